/*
 * Shows the list of settled bills, with pull-to-refresh, load-more and a search box, and keeps its
 * logic in CheckedBillViewModel. The view model's LiveData drive the screen: billListLive fills
 * the adapter, the refreshing and loadingMore flags end the refresh layout's animations, and
 * detailIntentLive opens the detail screen. Gestures go back to the view model as calls. Typed
 * search text runs through an Rx pipeline into the same adapter. That subscription is kept in a
 * field and disposed in onDestroy.
 */
package cn.com.pelribex.cy7.activity.bill

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.modifyordercode.UpdateOrderCodeDialog
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.databinding.ActivityBillCheckedBinding
import cn.com.pelribex.cy7.http.bean.response.SettledBillItem
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 已结算的账单
 */
class CheckedBillActivityKt: BaseBindingActivity<ActivityBillCheckedBinding, CheckedBillViewModel>() {

    private lateinit var adapter: SettledOrderAdapterKt
    /**
     * Set in onSubscribe and disposed in onDestroy, so search results stop reaching the adapter
     * once the screen is gone.
     */
    private var searchDisposable: Disposable? = null

    override fun createViewModel(): CheckedBillViewModel {
        return ViewModelProviders.of(this).get(CheckedBillViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bill_checked
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Gives the layout its view model before initViews; the pending bindings are flushed at
        // the end of the binding block.
        mBinding.viewModel = viewModel
        initViews()
        setupSearch()
    }

    override fun onDestroy() {
        searchDisposable?.dispose()
        super.onDestroy()
    }

    private fun initViews() {
        adapter = SettledOrderAdapterKt(ArrayList())
        // Only the position is passed on; the view model resolves the bill and posts an intent on
        // detailIntentLive, which is observed further down.
        adapter.setOnItemClickListener { adapter, view, position ->
            viewModel.openBillDetail(position)
        }
        // A tap on a child view inside a row opens the order-code dialog for that row's bill,
        // using its bsId.
        adapter.setOnItemChildClickListener { _, _, position ->
            val bean = adapter.data[position] as SettledBillItem

            UpdateOrderCodeDialog.newInstance(bean.bsId).show(supportFragmentManager, "dialog")
        }

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val itemDeco = DividerItemDecoration(this, LinearLayoutManager.VERTICAL)
        mBinding.run {
            rvList.layoutManager = layoutManager
            rvList.addItemDecoration(itemDeco)
            rvList.adapter = adapter
            // The spinner keeps going until refreshing emits false, which the observer below turns
            // into finishRefresh.
            refreshLayout.setOnRefreshListener {
                this@CheckedBillActivityKt.viewModel.onRefreshComplete()
            }

            refreshLayout.setOnLoadMoreListener {
                this@CheckedBillActivityKt.viewModel.onLoadMore()
            }

            btnBack.setOnClickListener { finish() }

            // Enter sends both a down and an up event, so checking ACTION_DOWN reloads only once
            // per press; returning false lets the text field still handle the key.
            etSearch.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .hideSoftInputFromWindow(
                                    currentFocus!!.windowToken,
                                    InputMethodManager.HIDE_NOT_ALWAYS)

                    this@CheckedBillActivityKt.viewModel.reloadBills()
                }
                return@setOnKeyListener false
            }

            mBinding.executePendingBindings()
        }

        viewModel.loadingMore.observe(this, Observer {
            // Only false ends the animation; true is ignored, because the layout starts its own
            // spinner.
            if (!it!!) {
                mBinding.refreshLayout.finishLoadMore()
            }
        })
        viewModel.refreshing.observe(this, Observer {
            if (!it!!) {
                mBinding.refreshLayout.finishRefresh()
            }
        })
        // Each emission replaces the whole list in the adapter; search results in setupSearch
        // write to the same adapter, so the latest emission wins.
        viewModel.billListLive.observe(this, Observer { adapter.setNewData(it) })
        // 显示 Bill 详情
        viewModel.detailIntentLive.observe(this, Observer {
            // The view model supplies the extras and the target class is set here.
            it!!.setClass(this, CheckedBillDetailActivity::class.java)
            startActivity(it)
        })

        // Starts the refresh animation and fires the refresh listener, which loads the first page.
        mBinding.refreshLayout.autoRefresh()
    }

    private fun setupSearch() {
        // Text changes are debounced by 400 ms, so typing "ab" and then "abc" within that time
        // gives one search, for "abc". Blank or whitespace-only text is filtered out. switchMap
        // drops a pending request when newer text arrives.
        RxTextView.textChanges(mBinding.etSearch)
                .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter { charSequence -> charSequence.toString().trim().length > 0 }
                .switchMap { charSequence ->
                    Observable.wrap(viewModel.fetchBillsBySearch(charSequence.toString()))
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError { e -> showMessage(e.message) }
                            .onErrorResumeNext(Observable.empty())
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.Observer<List<SettledBillItem>> {
                    override fun onSubscribe(d: Disposable) {
                        searchDisposable = d
                    }

                    // Search results replace the adapter's list in the same way as billListLive
                    // does.
                    override fun onNext(list: List<SettledBillItem>) {
                        adapter.setNewData(list)
                    }

                    // A failed search request is reported inside switchMap and skipped, so typing
                    // keeps triggering searches.
                    override fun onError(e: Throwable) {
                        showMessage(e.message)
                    }

                    override fun onComplete() {
                    }
                })
    }
}
