/*
 * Adapts the HTTP library's ApiResult so that its code is read from status and its payload from
 * obj.
 */
package com.renribex.wezhuan.mobile.bean;

import com.zhouyou.http.model.ApiResult;

public class BaseResult<T> extends ApiResult<T> {

  T obj;
  int status;

  @Override
  public int getCode() {
    return status;
  }

  @Override
  public void setCode(int code) {
    this.status = code;
  }

  @Override
  public T getData() {
    return obj;
  }

  @Override
  public void setData(T data) {
    this.obj = data;
  }

  /**
   * Success means exactly 200, so a status of 0 or 201 counts as failure.
   */
  @Override
  public boolean isOk() {
    return status == 200;
  }

}
