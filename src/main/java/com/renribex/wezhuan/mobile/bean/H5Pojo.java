/*
 * Carries the texts and URLs that configure a promotion web page.
 */
package com.renribex.wezhuan.mobile.bean;

public class H5Pojo {
    public String pageIntro;//推广介绍
    public String projectName;//项目名称
    public String rewardNotes;//奖励说明
    public String pageUrl;//产品URl
    public String contactWe;
    public String beginnerUrl;
    public String buttonText;
    public String banner;
    public String incomeGuide;
    /**
     * isFinish is an int rather than a boolean, so its value must be tested as a number.
     */
    public int isFinish;
}
