/*
 * Inflates the fragment's layout through data binding in onCreateView, then creates and attaches
 * the presenter in onViewCreated. The presenter's life is tied to the view: it is destroyed and
 * released in onDestroyView.
 */
package com.renribex.wezhuan.mobile.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment that inflates its layout through data binding and runs the presenter P on it.
 */
public abstract class BaseMvpFragment<B extends ViewDataBinding, P extends BaseFragment<B>> extends Fragment {

    protected B binding;
    protected P presenter;

    protected abstract int getLayoutResource();

    /** Called once the binding is set, before the presenter starts. */
    public void initView() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutResource(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        presenter = BaseFragment.create(getClass());
        // The host activity must be an AppCompatActivity, or this cast throws ClassCastException.
        presenter.attach(binding, (AppCompatActivity) getActivity(), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onDestroyView() {
        // Because release happens here, a view recreated from the back stack gets a new presenter
        // in onViewCreated.
        presenter.onDestroy();
        presenter.release();
        super.onDestroyView();
    }
}
