/*
 * A generic envelope with a message, a status and a payload obj of type T.
 */
package com.renribex.wezhuan.mobile.bean;

public class SuperBean<T> {
    public String msg;
    /**
     * Unlike BaseResult, status here is a String, so it must be compared as text.
     */
    public String status;
    public T obj;
}
