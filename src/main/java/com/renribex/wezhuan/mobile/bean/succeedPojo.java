/*
 * Holds a single msg string and nothing else.
 */
package com.renribex.wezhuan.mobile.bean;

public class succeedPojo {

    public String msg;
}
