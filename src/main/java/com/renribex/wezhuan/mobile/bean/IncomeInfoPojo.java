/*
 * Holds one income or order record together with user, balance and sign-in figures as flat public
 * fields. Amounts mix three types: BigDecimal from startMoney to browseIncome and for totalIncome,
 * double for balance, income and money, and String for cash and canCash.
 */
package com.renribex.wezhuan.mobile.bean;

import java.math.BigDecimal;

public class IncomeInfoPojo {
    public int id;
    /**
     * These are longs, so they can hold values beyond the int limit of about 2.1 billion.
     */
    public long createTime;
    public long updateTime;
    public int deleteStatus;
    public String password;
    public String remark;
    public String orderId;
    public int operatorId;
    public String operatorName;
    public String reOrderId;
    public int orderStatus;
    public BigDecimal totalIncome;
    public String phone;
    public String openid;
    public int userId;
    public int siginDayCount;
    public String today;
    public String nickName;
    public String avatarUrl;
    public int uid;
    public double balance;
    public String canCash;
    public String cash;
    public int apprenticeCommission;
    public int shareCount;
    public String token;
    public double income;
    public String name;
    public double todayIncome;
    public int apprenticeCount;
    public int todayApprenticeCount;
    public String intro;
    public BigDecimal startMoney;
    public BigDecimal siginCondition;
    public BigDecimal increasing;
    public BigDecimal todayTransmitIncome;
    public BigDecimal apprenticeIncome;
    public BigDecimal browseIncome;
    public double money;
    public int fee;
    /**
     * masterid is a double here but an int in UserInfoPojo.
     */
    public double masterid;
    public double appointmentPrice;

}
