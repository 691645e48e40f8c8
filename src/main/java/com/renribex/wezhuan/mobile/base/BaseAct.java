/*
 * Sets the activity's content through data binding, then creates the presenter named by the
 * subclass's second type argument and attaches it. That runs all of the presenter's creation hooks
 * inside onCreate. Resume and destroy are passed on to it.
 */
package com.renribex.wezhuan.mobile.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * An activity that inflates its layout through data binding and runs the presenter P on it.
 */
public abstract class BaseAct<B extends ViewDataBinding, P extends BaseFragment<B>> extends AppCompatActivity {

    protected B binding;
    protected P presenter;

    protected abstract int getLayoutId();

    /** Called once the binding is set, before the presenter starts. */
    public void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView and attach, since both hand it on.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        initView();
        presenter = BaseFragment.create(getClass());
        presenter.attach(binding, this, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onDestroy() {
        // The presenter is told before super.onDestroy, while the activity and its views still
        // exist.
        presenter.onDestroy();
        presenter.release();
        super.onDestroy();
    }
}
