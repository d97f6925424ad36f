/*
 * Lists settled bills grouped by seat, with pull-to-refresh, paging, a search box and a detail
 * screen for each row. Refresh and load-more call reload and loadMore on the view model, and the
 * Enter key calls queryFirstPage. Observed LiveData then fills the adapter and stops the refresh
 * indicators. Typing runs a separate debounced search through observeBills whose results also
 * replace the adapter data, so whichever source emits last is what shows. Returning from a detail
 * screen triggers a fresh refresh.
 */
package cn.com.pelribex.cy7.activity.bill.chinese

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.bill.CheckedBillDetailActivity
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.databinding.ActivityBillSettledBinding
import cn.com.pelribex.cy7.http.ErrorMessageMapper
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.response.SettledBillPointItem
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.utils.IntentExtras
import cn.com.pelribex.cy7.utils.SmartJump
import cn.com.pelribex.cy7.utils.ToastUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers

class SettledBillActivity : BaseBindingActivity<ActivityBillSettledBinding, SettledBillViewModel>() {

    class NonBlankPredicate : Predicate<CharSequence> {
        override fun test(t: CharSequence): Boolean {
            // Trimming every char up to a space drops whitespace-only input such as "  ", so no
            // search runs for it; clearing the box also runs no search and leaves the last results
            // shown.
            return t.toString().trim { it <= ' ' }.isNotEmpty()
        }

    }

    lateinit var adapter: SettledBillPointAdapter

    /**
     * Set from doOnSubscribe in initSearch so onDestroy can dispose the search stream.
     */
    private var searchDisposable: Disposable? = null

    override fun onDestroy() {
        searchDisposable?.dispose()
        super.onDestroy()
    }

    companion object {
        /**
         * These helpers cast the base class's generic binding and view model to this screen's
         * concrete types.
         */
        private fun SettledBillActivity.bindingOf(): ActivityBillSettledBinding {
            return mBinding as ActivityBillSettledBinding
        }

        private fun SettledBillActivity.viewModelOf(): SettledBillViewModel {
            return viewModel as SettledBillViewModel
        }
    }


    override fun createViewModel(): SettledBillViewModel {
        return ViewModelProviders.of(this).get(SettledBillViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.activity_bill_settled

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = bindingOf()
        // The view model is bound and applied at once, before initViews and initSearch wire
        // listeners that rely on it.
        binding.apply {
            viewModel = viewModelOf()
            executePendingBindings()
        }
        initViews()
        initSearch()
    }

    private fun initViews() {
        adapter = SettledBillPointAdapter(mutableListOf())
        // A position with no item is ignored.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener

            // Any return from the detail screen refreshes the list; the returned data is not read.
            val callback = object : SmartJump.ResultCallback {
                override fun onResult(data: Intent?) {
                    bindingOf().smartRefresh.autoRefresh()
                }
            }

            // Every value is passed as an extra; status is turned into a string first.
            val extras = arrayOf(
                    CheckedBillDetailActivity.ExtraKeys.pointNameKey to item.pointName,
                    CheckedBillDetailActivity.ExtraKeys.pointIdKey to item.pointId,
                    CheckedBillDetailActivity.ExtraKeys.bsCodeKey to item.bsCode,
                    CheckedBillDetailActivity.ExtraKeys.pointNameKey to item.pointName,
                    CheckedBillDetailActivity.ExtraKeys.pointIdKey to item.pointId,
                    CheckedBillDetailActivity.ExtraKeys.bsIdKey to item.bsId,
                    CheckedBillDetailActivity.ExtraKeys.bsCodeKey to item.bsCode,
                    CheckedBillDetailActivity.ExtraKeys.tsCodeKey to item.tsCode,
                    CheckedBillDetailActivity.ExtraKeys.timeKey to item.time,
                    CheckedBillDetailActivity.ExtraKeys.moneyKey to item.money,
                    CheckedBillDetailActivity.ExtraKeys.statusKey to item.status.toString(),
                    CheckedBillDetailActivity.ExtraKeys.cashierIdKey to item.cashierId,
                    CheckedBillDetailActivity.ExtraKeys.pointModifyTimeKey to item.pointModifyTime
            )
            val jumpIntent = Intent(this@SettledBillActivity, CheckedBillDetailActivity::class.java)
            IntentExtras.putExtras(extras, jumpIntent)
            SmartJump.from(this)
                    .startForResult(jumpIntent, callback)
        }

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        bindingOf().apply {
            rvList.layoutManager = layoutManager
            rvList.addItemDecoration(DividerItemDecoration(this@SettledBillActivity, DividerItemDecoration.VERTICAL))
            rvList.adapter = adapter

            // These only ask the view model for data; the indicators are stopped by the LiveData
            // observers below.
            smartRefresh.setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshlayout: RefreshLayout) {
                    viewModelOf().reload()
                }
            })
            smartRefresh.setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(refreshlayout: RefreshLayout) {
                    viewModelOf().loadMore()
                }
            })

            ivBack.setOnClickListener(View.OnClickListener {
                finish()
            })

            // Only the ACTION_DOWN of Enter hides the keyboard and queries the first page, so one
            // press runs a single query.
            editText.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                        viewModelOf().queryFirstPage()
                    }
                }
                // Returning false lets the EditText still handle the key itself.
                false
            }
        }

        viewModelOf().apply {
            // Only false ends the load-more indicator; true is ignored.
            loadMoreLiveData.observe(this@SettledBillActivity, Observer {
                if (!it!!) {
                    bindingOf().smartRefresh.finishLoadMore()
                }
            })
            // Loading going false ends the pull-to-refresh indicator.
            loadingLiveData.observe(this@SettledBillActivity, Observer {
                if (!it!!) {
                    bindingOf().smartRefresh.finishRefresh()
                }
            })
            // Each emission replaces the whole list rather than appending.
            billListLiveData.observe(this@SettledBillActivity, Observer {
                adapter.setNewData(it)
            })
        }

        // Registered after the observers, so the first reload's results reach them; autoRefresh
        // fires the refresh listener, which calls reload.
        bindingOf().smartRefresh.autoRefresh()
    }

    private fun initSearch() {
        // Text must stay unchanged for 400 ms before a search runs, so typing "abc" quickly gives
        // one query for "abc". Blank text is filtered out after the debounce. switchMap drops a
        // search still in flight when a newer term arrives.
        RxTextView.textChanges(bindingOf().editText)
                .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(NonBlankPredicate())
                .switchMap {
                    // A failed search shows a toast and ends as empty, so the outer stream
                    // survives for the next keystroke.
                    viewModelOf().observeBills(it.toString())
                            .doOnError { e -> ToastUtils.showShortToast(ErrorMessageMapper.handleException(e)) }
                            .onErrorResumeNext(Observable.empty<List<SettledBillPointItem>>())
                }
                .compose(RxTransformers().getSchedulerTransformer())
                .doOnSubscribe { searchDisposable = it }
                .subscribe(object : ToastLoadingObserver<List<SettledBillPointItem>>(null, null) {
                    // Search results replace the whole list shown.
                    override fun onNext(list: List<SettledBillPointItem>) {
                        adapter.setNewData(list)
                    }
                })
    }
}
