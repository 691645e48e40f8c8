/*
 * Holds profile fields (name, gender, location, image URLs) and token fields, all as Strings, with
 * a toString that prints them for logging. It can be bound through BaseObservable and passed
 * between screens because it is Serializable.
 */
package com.renribex.wezhuan.mobile.bean;

import android.databinding.BaseObservable;

import java.io.Serializable;

public class WxPojo extends BaseObservable implements Serializable {

    public String screen_name;
    public String gender;
    public String openid;
    public String profile_image_url;
    public String country;
    /**
     * access_token and accessToken are distinct fields, and nothing in this class copies one into
     * the other.
     */
    public String access_token;
    public String iconurl;
    public String name;
    public String expiration;
    public String language;
    public String expires_in;
    public String province;
    public String city;
    public String sex;
    public String uid;

    public String accessToken;
    public String refreshToken;
    public String unionid;
    /**
     * Builds a one-line dump of all eighteen fields, each value in single quotes. An unset field
     * prints as 'null', so a profile with only openid set to abc shows openid='abc' and 'null' for
     * every other field.
     */
    @Override
    public String toString() {
        return "WxPojo{" +
                "unionid='" + unionid + '\'' +
                ", screen_name='" + screen_name + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", gender='" + gender + '\'' +
                ", openid='" + openid + '\'' +
                ", profile_image_url='" + profile_image_url + '\'' +
                ", country='" + country + '\'' +
                ", access_token='" + access_token + '\'' +
                ", iconurl='" + iconurl + '\'' +
                ", name='" + name + '\'' +
                ", expiration='" + expiration + '\'' +
                ", language='" + language + '\'' +
                ", expires_in='" + expires_in + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", sex='" + sex + '\'' +
                ", uid='" + uid + '\'' +
                '}';
    }
}
