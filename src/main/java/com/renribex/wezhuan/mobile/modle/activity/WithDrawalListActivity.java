/*
 * Withdrawal records screen. It wires the back arrow and puts the records fragment into its
 * container.
 */
package com.renribex.wezhuan.mobile.modle.activity;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.base.BaseAct;
import com.renribex.wezhuan.mobile.base.BaseFragment;
import com.renribex.wezhuan.mobile.databinding.WithdrawalListBinding;
import com.renribex.wezhuan.mobile.modle.content.WithDrawalFragment;
import com.renribex.wezhuan.mobile.utils.EditTextUtils;

/**
 * 提现记录
 */
public class WithDrawalListActivity extends BaseAct<WithdrawalListBinding, BaseFragment<WithdrawalListBinding>> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal_list;
    }

    @Override
    public void initView() {
        EditTextUtils.init(binding.titleBar, this);
        // replace drops any fragment already in the container. commit is asynchronous, so the
        // fragment attaches after initView returns, not during it.
        getSupportFragmentManager().beginTransaction()
                .replace(binding.fragmentContainer.getId(), WithDrawalFragment.newInstance(0)).commit();
    }
}
