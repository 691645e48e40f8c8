/*
 * itemData is 2, index 2 in DataBinderMapper's name list.
 */
package com.renribex.wezhuan.mobile;

/** Binding variable ids: the positions of the names in DataBinderMapper's name list. */
public class BR {
    public static final int itemData = 2;
}
