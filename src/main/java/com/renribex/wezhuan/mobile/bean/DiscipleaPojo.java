/*
 * One apprentice row: id, phone, commission as a double, and that person's own apprentice count.
 */
package com.renribex.wezhuan.mobile.bean;

public class DiscipleaPojo {
    public int id;
    public String phone;
    public double apprenticeCommission;
    public int apprenticeCount;
}
