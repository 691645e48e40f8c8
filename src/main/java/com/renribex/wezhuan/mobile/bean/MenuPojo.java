/*
 * Holds one menu entry as flat public fields. Counters such as like, share and collect are
 * Strings, while template, displayType, parentID, uniqueID and status are ints.
 */
package com.renribex.wezhuan.mobile.bean;

public class MenuPojo {

    public int id;
    public String origin;
    public String keyword;
    public String title;
    public String introURL;
    public String password;
    public String tag;
    public int template;
    public int displayType;
    public String dataType;
    public int parentID;
    public int uniqueID;
    public String thumbPortrait;
    public String thumbHorizontal1;
    public String thumbHorizontal2;
    public String thumbHorizontal3;
    public String fee;
    public String introText;
    public String summary;
    public String like;
    public String share;
    public String collect;
    public String pv;
    public String order;
    /**
     * reserve1 through reserve10 are String slots whose meaning this class does not fix.
     */
    public String reserve1;
    public String reserve2;
    public String reserve3;
    public String reserve4;
    public String reserve5;
    public String reserve6;
    public String reserve7;
    public String reserve8;
    public String reserve9;
    public String reserve10;
    public String creator;
    public String createTime;
    public int status;

}
