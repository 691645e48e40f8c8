/*
 * Groups one response about apprentices: counts, prices, the users list and money figures, with
 * map carrying a second set of summary values as a MAPClz.
 */
package com.renribex.wezhuan.mobile.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 子弟
 */
public class ApprenticeInfoPojo {
    public int apprenticeCount;
    public String message;
    public int code;
    public String one;
    public String two;
    public String relay;
    public String apprenticePrice;
    public List<UserInfoPojo> users;
    public int todayApprenticeCount;
    public String profit;
    public String tribute;
    public MAPClz map;
    /**
     * Cash figures use BigDecimal for exact decimal sums, while apprenticeCommission and
     * appointmentPrice are doubles and profit and tribute are Strings.
     */
    public BigDecimal cash;
    public BigDecimal canCash;
    public BigDecimal income;
    public String firstActive;
    public String withdraw;
    public String avaluba;
    public double apprenticeCommission;
    public double appointmentPrice;

}
