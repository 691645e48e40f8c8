/*
 * Checks that a string is a mainland mobile number. Null is rejected.
 */
package com.renribex.wezhuan.mobile.utils;

/**
 * Mainland mobile numbers: 11 digits starting with 1.
 */
public class PhoneUtils {

    public static boolean isPhone(String phone) {
        // matches must cover the whole string, so spaces, a +86 prefix or a 12th digit all fail.
        // For example, "13800000000" passes and "2380000000" fails.
        return phone != null && phone.matches("1\\d{10}");
    }
}
