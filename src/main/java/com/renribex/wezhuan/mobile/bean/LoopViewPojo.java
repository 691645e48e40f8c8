/*
 * Describes one banner, either through the lowercase banner fields or through book id, name,
 * chapters and bannerUrl. The constructor fills only bannerpicurl and leaves the other fields null
 * or zero.
 */
package com.renribex.wezhuan.mobile.bean;

public class LoopViewPojo {

    public String bannerid;
    public String bannertitle;
    public String bannerdesc;
    public String bannerpicurl;
    public String bannerlinkurl;

    public int id;
    public int bookId;
    public String bookName;
    public int chapters;
    public String bannerUrl;//图片
    public LoopViewPojo(String bannerpicurl) {
        this.bannerpicurl = bannerpicurl;
    }
}
