/*
 * Records one logged HTTP entry with a sequence index, time text, type code, body and URL.
 */
package com.renribex.wezhuan.mobile.bean;

import java.io.Serializable;

public class HttpLogBean implements Serializable {
    public static final String REQUEST_TYPE = "request";
    public static final String PUSH_CONTENT  = "push_content";
    public static final String RESPONSE_TYPE = "response";
    public int index;
    public String time;
    public int type;
    public String content;
    public String url;

    /**
     * String conversion yields only the body, so printing the bean shows content alone, and a null
     * content gives null here.
     */
    @Override
    public String toString() {
        return content;
    }
}
