/*
 * Holds one user profile as flat public fields. It can be bound through BaseObservable, and
 * because it is Serializable it can be passed between screens in an Intent or Bundle.
 * ApprenticeInfoPojo carries a list of these.
 */
package com.renribex.wezhuan.mobile.bean;

import android.databinding.BaseObservable;

import java.io.Serializable;

public class UserInfoPojo extends BaseObservable implements Serializable {

    public int userId;
    public String userType;
    public String nickName;
    public String phoneNo;
    public int sex;
    public String headImgURL;
    /**
     * Java names are case-sensitive, so nickName and nickname are two independent fields, and
     * setting one leaves the other unchanged.
     */
    public String nickname;
    public String idCardNO;
    public String country;
    public String province;
    public String city;
    public String work;
    public String major;
    public String graduation;
    public String education;
    public String weight;
    public String height;
    public String interest;
    public String special;
    public String birthday;
    public String visitor;
    public int pv;
    public int share;
    public String intro;
    public String password;
    public String photo;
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

    public String openid;

    public String avatarUrl;

    public int id;
    public String name;
    public String wxid;
    public String token;
    public String address;
    public int coin;
    public int collect;
    public int like;
    public String email;
    public String wxAuthUrl;
    public int age;
    public String nation;
    public String phone;
    public int apprenticeCount;

    /**
     * masterid is an int here but a double in IncomeInfoPojo. appointmentPrice below is a String
     * here but a double in both IncomeInfoPojo and ApprenticeInfoPojo.
     */
    public int masterid;
    public double income;
    public double todayIncome;
    public double balance;
    public String appointmentPrice;

}
