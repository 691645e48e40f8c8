// A small stand-in for the EasyHttp library's ApiResult, written for this app: the reply's code,
// msg and data. The app's BaseResult maps code and data to its own fields.
package com.zhouyou.http.model;

public class ApiResult<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isOk() {
        return code == 0;
    }
}
