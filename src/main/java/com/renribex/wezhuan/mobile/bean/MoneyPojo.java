/*
 * Summarizes apprentice counts, today's and total income as doubles, and a link, and can be bound
 * through BaseObservable.
 */
package com.renribex.wezhuan.mobile.bean;

import android.databinding.BaseObservable;

public class MoneyPojo extends BaseObservable {

    public int allApprentices;
    public int todayApprentices;
    public double todayIncome;
    public double totalIncome;
    public String link;

}
