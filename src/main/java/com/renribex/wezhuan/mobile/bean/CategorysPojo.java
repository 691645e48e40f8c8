/*
 * Pairs a category id with its display name.
 */
package com.renribex.wezhuan.mobile.bean;

public class CategorysPojo {

    public int id;
    public String categoryName;

}
