/*
 * Wraps a list of DiscipleaPojo apprentice rows in dataList.
 */
package com.renribex.wezhuan.mobile.bean;

import java.util.List;

public class TudiPojo {
    public List<DiscipleaPojo> dataList;
}
