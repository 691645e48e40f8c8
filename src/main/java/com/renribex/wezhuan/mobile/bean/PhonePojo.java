/*
 * Pairs a content string with a code string, both kept as text.
 */
package com.renribex.wezhuan.mobile.bean;

public class PhonePojo {

    public String content;
    public String code;
}
