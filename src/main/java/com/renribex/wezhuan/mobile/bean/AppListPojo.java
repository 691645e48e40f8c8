/*
 * Holds one app entry as flat public fields with no logic of its own. It extends BaseObservable so
 * data-binding layouts can reference it. It implements Serializable so a whole entry can be passed
 * between screens in an Intent or Bundle.
 */
package com.renribex.wezhuan.mobile.bean;

import android.databinding.BaseObservable;

import java.io.Serializable;

public class AppListPojo extends BaseObservable implements Serializable {

    /**
     * Only appID, helpContent, status, liveValidTime, the six mine-prefixed fields, template,
     * feedback, help and about are ints. Every other field is a String, so counts such as like,
     * share and collect arrive as text and must be parsed before any arithmetic.
     */
    public int appID;
    public String name;
    public String URL;
    public String type;
    public String classify;
    public String icon;
    public String tag;
    public String thumbPortrait;
    public String thumbHorizontal1;
    public String thumbHorizontal2;
    public String thumbHorizontal3;
    public String logo;
    public String helpURL;
    public int helpContent;
    public String aboutURL;
    public String aboutContent;
    public String introText;
    public String manufacturer;
    public String like;
    public String share;
    public String collect;
    public String pv;
    public String order;
    public String color;
    public String reserve1;
    public String reserve2;
    public String liveFreeTime;
    public String reserve3;
    public String reserve4;
    public String liveFee;
    public String reserve5;
    public String creator;
    public String createTime;
    public String validTime;
    public int status;
    public String feeMonth;
    public int liveValidTime;
    public String accountBalance;
    public int mineCollect;
    public int mineFocus;
    public int mineComment;
    public int mineTemplate;
    public int mineConsume;
    public int mineAccount;
    public int template;
    public int feedback;
    public int help;
    public String license;
    public String group;
    public String DB;
    public int about;
    public String summary;

}
