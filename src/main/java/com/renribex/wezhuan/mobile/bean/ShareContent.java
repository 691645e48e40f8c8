/*
 * Describes what to share: title, description, URL, and a thumbnail given either by URL or by the
 * int thumbRes.
 */
package com.renribex.wezhuan.mobile.bean;

public class ShareContent {
    public String title;
    public String desc;
    public String shareUrl;
    public String thumbUrl;
    public int thumbRes;
}
