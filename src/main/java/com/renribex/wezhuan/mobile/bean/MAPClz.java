/*
 * Holds the map block of ApprenticeInfoPojo. Here firstActive is an int, although
 * ApprenticeInfoPojo declares it a String.
 */
package com.renribex.wezhuan.mobile.bean;

public class MAPClz {
    public String apprenticeCount;
    public String apprenticePrice;
    public String withdraw;
    public String relay;
    public String avaluba;
    public int firstActive;

}
