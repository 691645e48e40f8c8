/*
 * A generic paging envelope that carries page number, page size, total, page count, and a dataList
 * typed by T.
 */
package com.renribex.wezhuan.mobile.bean;

public class Results<T> {

    public int pageNo;
    public int pageSize;
    public int total;
    /**
     * pages is stored as received and is not computed from total and pageSize.
     */
    public int pages;

    public T dataList;


}
