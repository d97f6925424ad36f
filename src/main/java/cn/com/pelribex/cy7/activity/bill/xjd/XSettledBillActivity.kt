/*
 * Shows settled bills in a paged list with pull-to-refresh, and opens either a bill's detail
 * screen or a change-order dialog from that list. Refresh and load-more gestures call the view
 * model. The view model's LiveData then feeds the adapter, stops the refresh indicators and starts
 * navigation. Typing in the search box runs a separate debounced Rx search whose results also
 * replace the adapter data, so whichever source emits last decides what the list shows. The search
 * subscription is kept in searchDisposable and disposed in onDestroy.
 */
package cn.com.pelribex.cy7.activity.bill.xjd

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.databinding.SettledBillBinding
import cn.com.pelribex.cy7.http.bean.response.SettledBillXjdItem
import cn.com.pelribex.cy7.http.transform.RxTransformers
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class XSettledBillActivity : BaseBindingActivity<SettledBillBinding, XSettledBillViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_bill_xsettled
    }

    override fun createViewModel(): XSettledBillViewModel {
        return ViewModelProviders.of(this).get(XSettledBillViewModel::class.java)
    }

    lateinit var adapter: XSettledBillPointAdapter

    /**
     * Assigned in onSubscribe of the search stream and null until setupSearch subscribes, hence
     * the safe call in onDestroy.
     */
    private var searchDisposable: Disposable? = null

    override fun onDestroy() {
        // Disposed before super.onDestroy so that a pending debounced search cannot deliver
        // results to the adapter after the activity is torn down.
        searchDisposable?.dispose()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.viewModel = viewModel
        adapter = XSettledBillPointAdapter(arrayListOf())
        // A row tap passes only the position; the view model resolves the bill and replies through
        // detailIntent, which is observed further down.
        adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { _, _, position -> viewModel.openBillDetail(position) })
        adapter.setOnItemChildClickListener(ChangeOrderClickListener(adapter, this))

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.rvList.layoutManager = layoutManager
        mBinding.rvList.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        mBinding.rvList.adapter = adapter

        mBinding.smartRefresh.setOnRefreshListener {
            viewModel.reloadFirstPage()
        }
        mBinding.smartRefresh.setOnLoadMoreListener {
            viewModel.loadNextPage()
        }
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        // Enter key: hide the keyboard and search again
        mBinding.etText.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // The key listener fires on both press and release, so acting only on ACTION_DOWN
                // runs one search per Enter press.
                if (event.action == KeyEvent.ACTION_DOWN) {
                    (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                            .hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    viewModel.refresh()
                }
            }
            // Returning false leaves the key event unconsumed, so the edit text still gets its own
            // handling of Enter.
            false
        }
        // Triggers the refresh gesture programmatically, so the first page loads through the
        // reloadFirstPage listener set above.
        mBinding.smartRefresh.autoRefresh()
        mBinding.executePendingBindings()
        viewModel.loadingMore.observe(this, Observer {
            // Only a false value finishes the load-more footer; a true value leaves it unchanged.
            if (!it!!) mBinding.smartRefresh.finishLoadMore()
        })
        viewModel.loading.observe(this, Observer {
            if (!it!!) mBinding.smartRefresh.finishRefresh()
        })
        viewModel.billsLiveData.observe(this, Observer { adapter.setNewData(it) })
        viewModel.detailIntent.observe(this, Observer {
            it!!.apply {
                // The view model supplies the intent and its extras; only the target class is
                // filled in here before the detail screen is started.
                setClass(this@XSettledBillActivity, XSettledBillDetailActivity::class.java)
                startActivity(this)
            }
        })
        setupSearch()
    }

    private fun setupSearch() {
        // The search runs only after the text has stayed unchanged for 400 ms, and blank text is
        // filtered out, so clearing the box neither reloads nor empties the list. switchMap drops
        // an older search once newer text arrives. Each search's error becomes a toast plus an
        // empty stream, which keeps the outer subscription alive for later input.
        RxTextView.textChanges(mBinding.etText)
            .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .filter { it.toString().trim().isNotEmpty() }
            .switchMap { text ->
                Observable.wrap(viewModel.searchBills(text.toString()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { showShortToast(it.message) }
                    .onErrorResumeNext(Observable.empty<List<SettledBillXjdItem>>())
            }
            .compose(RxTransformers().getSchedulerTransformer())
            .subscribe(object : io.reactivex.Observer<List<SettledBillXjdItem>> {

                override fun onSubscribe(d: Disposable) {
                    searchDisposable = d
                }

                override fun onNext(list: List<SettledBillXjdItem>) {
                    adapter.setNewData(list)
                }

                // A failed search is reported inside switchMap and skipped, so only an error outside
                // a single search ends this subscription.
                override fun onError(e: Throwable) {
                    showShortToast(e.message)
                }

                override fun onComplete() {
                }

            })
    }

    private class ChangeOrderClickListener(private val pointAdapter: XSettledBillPointAdapter, private val activity: XSettledBillActivity) : BaseQuickAdapter.OnItemChildClickListener {

        override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
            // Any child-view click in a row looks up that row's bill in the adapter data and opens
            // the change-order dialog with its bsId and orderCode.
            val bean: SettledBillXjdItem = pointAdapter.data[position] as SettledBillXjdItem
            ChangeOrderDialog.newInstance(bean.bsId, bean.orderCode).show(activity.supportFragmentManager, "ChangeOrderDialog")
        }

    }

}
