/*
 * Holds a share item's text, link, image and coin fields, and can be bound through BaseObservable.
 */
package com.renribex.wezhuan.mobile.bean;

import android.databinding.BaseObservable;

public class SharePojo extends BaseObservable {

    public String shareDomain;
    public int id;
    public String title;
    public String intro;
    public String remark;
    public String linkUrl;
    public String linkName;
    public int linkType;
    public int subtractPercentage;
    public String imgUrl;
    /**
     * coin is a String, while count and subtractPercentage are ints.
     */
    public String coin;
    public int count;
    public String bandWebWxUrl;

    public String url;
    public String ip;

}
