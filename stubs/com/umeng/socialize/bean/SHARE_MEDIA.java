// Stand-in for the share SDK's platform enum (com.umeng.socialize.bean.SHARE_MEDIA): the platforms the app names.
package com.umeng.socialize.bean;

/**
 * The real enum has many more constants, such as QQ and SINA.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
