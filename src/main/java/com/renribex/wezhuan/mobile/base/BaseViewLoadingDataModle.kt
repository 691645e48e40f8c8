/*
 * Loads a paged list for a data-bound screen and shows each stage of the load. A pull-to-refresh,
 * a load-more gesture or a call to refresh() sets action, startAction adjusts page, and
 * initListNet subscribes to the request from getServiceApi. The subscriber's start, success and
 * error callbacks go to setUpStart, setUpListData and setUpError. Each of these picks the
 * page-manager view, the recycler state and the adapter update from the current action. The fields
 * action, page, count and isAutoRefreshData are shared state that is read when the callbacks run,
 * not captured per request. Subclasses supply the recycler view, the adapter and the request, and
 * may override the start, success, empty and error hooks.
 */
package com.renribex.wezhuan.mobile.base

import android.databinding.BaseObservable
import android.databinding.ViewDataBinding
import com.renribex.wezhuan.mobile.bean.Results
import com.renribex.wezhuan.mobile.bean.SuperBean
import com.renribex.wezhuan.mobile.http.rx.helper.RxJavaHttpHelper
import com.renribex.wezhuan.mobile.http.rx.scheduler.RxSchedulersHelper
import com.renribex.wezhuan.mobile.kotlin.base.RxSubscriber
import com.renribex.wezhuan.mobile.utils.LogUtils
import com.renribex.wezhuan.mobile.widget.recyclerview.BaseDataBindingAdapter
import com.renribex.wezhuan.mobile.widget.recyclerview.PullRecyclerView
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

abstract class BaseViewLoadingDataModle<M : BaseObservable, B : ViewDataBinding> : BaseViewModle<B>(), ViewModleRecycle, PullRecyclerView.OnLoadMoreListener {


    lateinit var recyclerView: PullRecyclerView
    /**
     * When true, a first load shows no page-level loading, empty or error view; refresh() sets it
     * and nothing in this class clears it.
     */
    private var isAutoRefreshData: Boolean = false
    //第一次加载
    val ACTION_FIRSTLOAD = 1
    //刷新
    val ACTION_REFRSHING = 2
    //加载更多
    val ACTION_LOADING = 3
    var action = ACTION_FIRSTLOAD
    /**
     * Page size: a first-load result shorter than count marks the last page, for example 7 rows
     * with count 10 calls finishLoad(true, false).
     */
    open var count = 10
    open var page = 1
    var isFirstIn = true
    //为 false 时请求结果不交给适配器
    private var isRefreshDataNotShowLoading = true

    /**
     * initRecyclerView runs before getPullRecyclerView so a subclass can prepare the view before
     * the listener and adapter are attached.
     */
    override fun initUI() {
        initRecyclerView()
        recyclerView = getPullRecyclerView()
        recyclerView.setOnLoadMoreListener(this)
        recyclerView.adapter = getBaseDataBindingAdapter()
    }

    override fun initNet() {
        //nothing to do
    }

    abstract fun initRecyclerView()

    /**
     * Refresh and first load restart at page 1, while load-more advances page before sending. For
     * example, page 3 becomes 4, and an empty or failed answer steps it back to 3.
     */
    fun startAction() {
        if (action == ACTION_REFRSHING)
            page = 1
        else if (action == ACTION_LOADING)
            page++
        else if (action == ACTION_FIRSTLOAD)
            page = 1
        initListNet()
    }

    fun initListNet() {
        val call = getServiceApi()
        if (call != null) {
            val request: Observable<List<M>> = call.compose(RxJavaHttpHelper.handleResult<List<M>>())
                    .compose(RxSchedulersHelper.applyIoTransformer())
            // Callbacks run on the main thread because they change views and adapter data.
            request.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : RxSubscriber<List<M>>(viewContext, false) {
                        override fun onStart() {
                            super.onStart()
                            setUpStart()
                        }

                        override fun onSuccess(t: List<M>) {
                            // isFirstIn is cleared on both success and error.
                            isFirstIn = false
                            setUpListData(t)
                        }

                        override fun onError(message: String) {
                            LogUtils.log(message)
                            isFirstIn = false
                            this@BaseViewLoadingDataModle.setUpError(message)
                        }
                    })
        }
    }

    /**
     * 设置开始时候的状态
     */
    private fun setUpStart() {
        if (action == ACTION_FIRSTLOAD) {
            if (!isAutoRefreshData)
                showPageManagerLoading()
        } else if (action == ACTION_REFRSHING) {
            recyclerView.setRefreshState(true)
        } else if (action == ACTION_LOADING) {
            recyclerView.startLoadMore()
        }
    }

    /**
     * 成功
     *
     * @param listInfoPojos
     */
    private fun setUpListData(listInfoPojos: List<M>) {
        onDataResult(listInfoPojos)
        if (action == ACTION_FIRSTLOAD) {
            // An empty first page still shows content when headDataReady is true; otherwise the
            // empty view appears unless this is an auto refresh.
            if (listInfoPojos.isEmpty()) {
                recyclerView.finishLoad(true, false)
                if (headDataReady()) {
                    showPageManagerContent()
                    return
                }
                if (!isAutoRefreshData)
                    showPageManagerEmpty()
                return
            } else {
                if (listInfoPojos.size < count)
                    recyclerView.finishLoad(true, false)
                else if (listInfoPojos.size >= count)
                    recyclerView.finishLoad(true, true)
                showPageManagerContent()
                // When this flag is false the adapter keeps its rows, but onDataResult and
                // updateData still receive the list.
                if (isRefreshDataNotShowLoading)
                    getBaseDataBindingAdapter().setData(listInfoPojos)
                onViewModelSuccess(action)
            }

        } else if (action == ACTION_REFRSHING) {
            if (!listInfoPojos.isEmpty()) {
                showPageManagerContent()
                if (isRefreshDataNotShowLoading)
                    getBaseDataBindingAdapter().setData(listInfoPojos)
            } else {
                // The rows from before the refresh are dropped.
                if (isRefreshDataNotShowLoading)
                    getBaseDataBindingAdapter().setData(listInfoPojos)
                if (headDataReady()) {
                    showPageManagerContent()
                } else {
                    showPageManagerEmpty()
                }
            }
            recyclerView.setRefreshState(false)
            onViewModelSuccess(action)
        } else if (action == ACTION_LOADING) {
            // Load-more appends with addData, and an empty page rolls page back so the next
            // load-more asks for the same page again.
            if (!listInfoPojos.isEmpty()) {
                onViewModelSuccess(action)
                if (isRefreshDataNotShowLoading)
                    getBaseDataBindingAdapter().addData(listInfoPojos)
                showPageManagerContent()
            } else {
                page--
            }
        }
        // Every path reaches this line except an empty first load, which returns early.
        recyclerView.updateData(listInfoPojos, count)
    }

    /**
     * 失败
     *
     * @param errorInfo
     */
    private fun setUpError(errorInfo: String) {
        // A failed auto refresh returns at once, so page stays as set, no error view shows and
        // onViewModelError is not called.
        if (action == ACTION_FIRSTLOAD) {
            if (isAutoRefreshData) {
                return
            } else {
                page = 1
                showPageManagerError()
            }
        } else if (action == ACTION_REFRSHING) {
            // A failed refresh resets page to 1 and reports the error to the recycler view.
            page = 1
            recyclerView.onRefreshError()
        } else if (action == ACTION_LOADING) {
            page--
            recyclerView.onLoadMoreError()
        }
        onViewModelError(action, errorInfo)
    }

    open fun onViewModelError(action: Int, errorInfo: String) {

    }

    open fun onViewModelEmpty(action: Int) {}

    /**
     * 数据加载完成
     *
     * @param action 请求事件
     */
    open fun onViewModelSuccess(action: Int) {

    }

    /**
     * The loading view shows only when the page manager is enabled, but onViewModelStart is called
     * either way.
     */
    protected fun showPageManagerLoading() {
        initPageManager()
        if (isPageManagerEnabled()) {
            pageManager!!.showLoading()
        }
        onViewModelStart()
    }

    open fun onViewModelStart() {

    }

    /**
     * Subclasses return true when header content exists, so empty list results still show the
     * content view.
     */
    open fun headDataReady(): Boolean {
        return false
    }

    /**
     * Every empty view also calls onViewModelEmpty with the current action.
     */
    override fun showPageManagerEmpty() {
        super.showPageManagerEmpty()
        onViewModelEmpty(action)
    }

    fun setRefreshDataNotShowLoading(isRefreshDataNotShowLoading: Boolean) {
        this.isRefreshDataNotShowLoading = isRefreshDataNotShowLoading
    }

    /**
     * Retry shows the loading view and repeats the request with the current action and page
     * unchanged.
     */
    override fun getRetryAction(): Runnable? {
        return object : Runnable {
            override fun run() {
                showPageManagerLoading()
                initListNet()
            }
        }
    }

    /**
     * 拿到网络结果
     *
     * @param t
     */
    open fun onDataResult(t: List<M>) {

    }

    protected fun onEmpty() {

    }

    /**下拉刷新
     *
     */
    override fun onRefresh() {
        action = ACTION_REFRSHING
        startAction()
    }

    /**上拉加载更多
     *
     */
    override fun onLoadMore() {
        action = ACTION_LOADING
        startAction()
    }

    fun setIsAutoRefreshData(isAutoRefreshData: Boolean) {
        this.isAutoRefreshData = isAutoRefreshData
    }

    fun isAutoRefreshData(): Boolean {
        return isAutoRefreshData
    }

    /**刷新数据
     *
     */
    fun refresh() {
        // Uses the first-load path with isAutoRefreshData set, so page resets to 1 without the
        // loading view, and the empty or error views are suppressed.
        action = ACTION_FIRSTLOAD
        isAutoRefreshData = true
        startAction()
    }

    /**
     * 返回一个PullRecyclerView
     *
     * @return
     */
    abstract fun getPullRecyclerView(): PullRecyclerView

    /**
     * 返回一个BaseDataBindingAdapter
     *
     * @return
     */
    abstract fun getBaseDataBindingAdapter(): BaseDataBindingAdapter<*>

    /**
     * 返回一个网络请求
     *
     * @return
     */
    abstract fun getServiceApi(): Observable<SuperBean<Results<List<M>>>>

}
