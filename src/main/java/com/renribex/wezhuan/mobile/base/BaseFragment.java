/*
 * Base presenter: holds the binding and activity and defines empty hooks for subclasses to
 * override. create finds the presenter class by reflection from a host's generic superclass and
 * instantiates it. attach then fills the fields and runs the creation hooks in a fixed order.
 */
package com.renribex.wezhuan.mobile.base;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import java.lang.reflect.ParameterizedType;

/**
 * A screen's presenter. Its host (BaseAct or BaseMvpFragment) creates it from the host's second type
 * argument, hands it the binding, the activity and the fragment under every name the presenters
 * read, and calls its hooks: the creation hooks once, onResume on resume, onDestroy and release on
 * destroy.
 */
public class BaseFragment<B extends ViewDataBinding> {

    protected B binding;
    protected B dataBinding;
    protected B mBind;
    protected AppCompatActivity activity;
    protected AppCompatActivity context;
    protected AppCompatActivity mContext;
    /** The hosting fragment, or null when an activity hosts this presenter. */
    protected Fragment fragment;

    /** Creates the presenter named by the host class's second type argument. */
    @SuppressWarnings("unchecked")
    static <P> P create(Class<?> hostClass) {
        Class<?> c = hostClass;
        // Climbs from the host class until its superclass is parameterized. For a direct subclass
        // of BaseAct<X, Y> this stops at once; a subclass of that subclass climbs one level. If no
        // ancestor is parameterized, c becomes null after Object and the loop throws
        // NullPointerException.
        while (!(c.getGenericSuperclass() instanceof ParameterizedType)) {
            c = c.getSuperclass();
        }
        ParameterizedType type = (ParameterizedType) c.getGenericSuperclass();
        // Index 1 is P; index 0 is the binding type.
        java.lang.reflect.Type presenter = type.getActualTypeArguments()[1];
        if (presenter instanceof ParameterizedType) {
            // a screen without its own presenter names BaseFragment<Binding> itself
            presenter = ((ParameterizedType) presenter).getRawType();
        }
        try {
            // Needs an accessible no-argument constructor. Failures to find or call it are
            // rethrown as IllegalStateException.
            return (P) ((Class<?>) presenter).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    void attach(B binding, AppCompatActivity activity, Fragment fragment) {
        // All three names point to one binding object, so subclasses may read whichever they use.
        this.binding = this.dataBinding = this.mBind = binding;
        this.activity = this.context = this.mContext = activity;
        this.fragment = fragment;
        // Hooks run in this order with loadData last, so views and listeners are set up before any
        // data is requested.
        onCreate();
        initPresenter();
        init();
        initView();
        initData();
        initListener();
        loadData();
    }

    public void onCreate() {
    }

    public void initPresenter() {
    }

    public void init() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void loadData() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public void release() {
    }

    public Context getContext() {
        return activity;
    }

    public Context getHostContext() {
        return activity;
    }

    public void startActivity(Class<?> activityClass) {
        // Uses the activity as the intent's context, so it works for fragment and activity hosts
        // alike. Before attach, activity is null and this throws NullPointerException.
        activity.startActivity(new Intent(activity, activityClass));
    }

    public void openActivity(Class<?> activityClass) {
        startActivity(activityClass);
    }
}
