// A small stand-in for the EasyHttp library, written for this app: only what the app calls.
// Requests are sent with OkHttp and their replies read with Gson (see request.PostRequest).
package com.zhouyou.http;

import com.zhouyou.http.request.PostRequest;

public final class EasyHttp {

    private EasyHttp() {
    }

    /** A POST of form parameters to url, sent by PostRequest.execute. */
    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
