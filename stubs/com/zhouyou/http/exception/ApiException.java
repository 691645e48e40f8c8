// A small stand-in for the EasyHttp library's ApiException, written for this app: the reply's
// code and msg, or -1 (or the HTTP status) and a message when the request itself failed.
package com.zhouyou.http.exception;

public class ApiException extends Exception {

    private final int code;

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
