/*
 * Wraps one list of content items together with the flag that tells which list it is.
 */
package com.renribex.wezhuan.mobile.bean;

import java.util.List;

public class PagePojo {


    public List<ContentInfoPojo> dataList;
    /**
     * 1 收藏 2 分享
     */
    public int flag;



}
