/*
 * Supplies only the layout for a BaseAct screen typed on DiscipleListBinding and
 * DiscipleListFragment; everything else comes from those types and BaseAct.
 */
package com.renribex.wezhuan.mobile.modle.activity;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.base.BaseAct;
import com.renribex.wezhuan.mobile.databinding.DiscipleListBinding;
import com.renribex.wezhuan.mobile.modle.account.DiscipleListFragment;

/**
 * 徒弟列表
 */

public class DiscipleAListctivity extends BaseAct<DiscipleListBinding,DiscipleListFragment> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_disciplea_list;
    }
}
