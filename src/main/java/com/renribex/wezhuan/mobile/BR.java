package com.renribex.wezhuan.mobile;

/** Binding variable ids: the positions of the names in DataBinderMapper's name list. */
public class BR {
    public static final int _all = 0;
    public static final int authmaodule = 1;
    public static final int itemData = 2;
    public static final int itemPosition = 3;
    public static final int pojo = 4;
    public static final int select = 5;
    public static final int tagIntid = 6;
    public static final int tagid = 7;
    public static final int tagname = 8;
    public static final int text = 9;
    public static final int viewModle = 10;
    public static final int viewmodle = 11;
}
