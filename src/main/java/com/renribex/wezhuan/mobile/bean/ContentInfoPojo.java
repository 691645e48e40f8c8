/*
 * Holds one content item: text details, images, a video title, play and share counts, and a price
 * stored as a double.
 */
package com.renribex.wezhuan.mobile.bean;

public class ContentInfoPojo {

    public int id;
    public String title;
    public String authorName;
    public String imgUrl;
    public String descs;
    public int playCount;
    public int shareCount;
    public String vedioImg;
    public String vedioTitle;
    public double price;

    public String content;
}
