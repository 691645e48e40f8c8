/*
 * Wraps a page of income records in dataList; the empty constructor leaves the list null.
 */
package com.renribex.wezhuan.mobile.bean;

import java.util.List;

public class IncomePagePojo {
  public List<IncomeInfoPojo> dataList;

  public IncomePagePojo() {
  }
}
