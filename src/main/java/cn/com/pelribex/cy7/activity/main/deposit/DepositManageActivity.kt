/*
 * Lists deposit slips in a pull-to-refresh list, with a search box and a filter popup that both
 * send queries through DepositManageViewModel. The view model's LiveData drive the screen: the
 * item list switches between the list and an empty tip, and two boolean flags end the load-more
 * and refresh animations. Typed text goes through a debounced Rx stream whose subscription is kept
 * in searchDisposable and disposed in onDestroy, while Enter and the filter's confirm button
 * reload through the view model. Tapping an item opens DepositDetailActivity with that item, and
 * the register button opens DepositRegisterActivity only when the stored permission allows it.
 */
package cn.com.pelribex.cy7.activity.main.deposit

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.databinding.DepositManageBinding
import cn.com.pelribex.cy7.http.bean.request.DepositDetailItem
import cn.com.pelribex.cy7.utils.AppPrefs
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class DepositManageActivity : BaseBindingActivity<DepositManageBinding, DepositManageViewModel>() {

    private lateinit var adapter: DepositManageAdapter
    /**
     * Captured in onSubscribe of the search stream, so it is null until subscribeSearch has run.
     */
    private var searchDisposable: Disposable? = null

    override fun createViewModel(): DepositManageViewModel = obtainViewModel()

    protected fun obtainViewModel(): DepositManageViewModel {
        return ViewModelProviders.of(this).get(DepositManageViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_deposit_manager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel

        initViews()

        subscribeSearch()
    }

    override fun onDestroy() {
        // Ends the text-change subscription so no search result reaches the adapter after the
        // screen is gone.
        searchDisposable?.dispose()
        super.onDestroy()
    }

    private fun initViews() {
        adapter = DepositManageAdapter(ArrayList())
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            item?.run {
                // The extra and target class are set on the activity's own intent, and
                // startActivity receives that same object, so the tapped item travels with it.
                val intent = getIntent()
                intent.putExtra(DepositDetailActivity.getExtraKey(), item as DepositDetailItem)
                intent.setClass(this@DepositManageActivity, DepositDetailActivity::class.java)
                startActivity(getIntent())
            }
        }

        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.apply {
            rvList.layoutManager = manager
            rvList.adapter = adapter

            smartRefresh.setOnRefreshListener { this@DepositManageActivity.viewModel.refreshPage() }
            // Pull-up load-more calls pullRefresh, while pull-down refresh calls refreshPage.
            smartRefresh.setOnLoadMoreListener { this@DepositManageActivity.viewModel.pullRefresh() }
            ivBack.setOnClickListener { finish() }
            // Enter on key down hides the keyboard and reloads, and returning false lets the key
            // event continue to its default handling.
            etInput.setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(getCurrentFocus()!!.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS)
                    this@DepositManageActivity.viewModel.reload()
                }
                false
            }
        }
        binding.executePendingBindings()

        // A false refreshing flag ends the load-more animation, and the value must not be null
        // because of the !! cast.
        viewModel.getRefreshing().observe(this, android.arch.lifecycle.Observer<Boolean> { b ->
            if (!b!!) {
                binding.smartRefresh.finishLoadMore()
            }
        })

        // A false loading flag ends the pull-down refresh animation, so the two flags each control
        // the opposite gesture from what their names suggest.
        viewModel.getLoading().observe(this, android.arch.lifecycle.Observer<Boolean> { b ->
            if (!b!!) {
                binding.smartRefresh.finishRefresh()
            }
        })

        viewModel.getDepositItems().observe(this, android.arch.lifecycle.Observer<List<DepositDetailItem>> { l ->
            if (l == null || l.isEmpty()) {
                binding.tvTip.visibility = View.VISIBLE
                binding.smartRefresh.visibility = View.GONE
            } else {
                binding.tvTip.visibility = View.GONE
                binding.smartRefresh.visibility = View.VISIBLE
                adapter.setNewData(l)
            }
        })

        // Starts the first page load through the refresh listener set above.
        binding.smartRefresh.autoRefresh()

        binding.btnCommit.setOnClickListener {
            // Without the stored deposit-registration permission only a toast is shown, and no
            // screen is opened.
            if (!AppPrefs.hasRegDepositAuth()) {
                showToast("无登记押金权限")
            } else {
                val intent = intent
                intent.setClass(this@DepositManageActivity, DepositRegisterActivity::class.java)
                startActivity(intent)
            }
        }

        binding.tvFilter.setOnClickListener { openFilter() }
    }

    private fun subscribeSearch() {
        // Each text change waits 400 ms of quiet, blank text is dropped, and switchMap drops the
        // previous query when newer text arrives, so only the latest search can update the list.
        RxTextView.textChanges(binding.etInput)
                .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(NonBlankPredicate())
                .switchMap { charSequence ->
                    viewModel.queryDeposits(charSequence.toString())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError { e -> showToast(e.message) }
                            .onErrorResumeNext(Observable.empty())
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<DepositDetailItem>> {

                    override fun onSubscribe(d: Disposable) {
                        searchDisposable = d
                    }

                    override fun onNext(t: List<DepositDetailItem>) {
                        updateList(t)
                    }

                    // A failed query is reported inside switchMap and skipped, so the search box
                    // keeps triggering searches.
                    override fun onError(e: Throwable) {
                        showToast(e.message)
                    }

                    override fun onComplete() {}

                    private fun updateList(t: List<DepositDetailItem>) {
                        adapter.setNewData(t)
                    }
                })
    }

    // Accepts the input only if something is left after trimming characters <= ' ' from both ends
    class NonBlankPredicate : Predicate<Any> {
        @Throws(Exception::class)
        override fun test(charSequence: Any): Boolean {
            return hasNonBlank(charSequence as CharSequence)
        }

        /**
         * Moves start right past leading characters up to ' ', then moves end left past trailing
         * ones. For "  ab " start stops at 2, end stops at 3, and "ab" has length 2, so the result
         * is true. For "  " start passes end, the slice is empty and the result is false. An empty
         * string skips the loop entirely and also gives false.
         */
        private fun hasNonBlank(charSequence: CharSequence): Boolean {
            val text = charSequence.toString()
            val count = text.length
            var start = 0
            var end = count - 1
            var startFound = false
            while (start <= end) {
                val match = text[if (!startFound) start else end] <= ' '
                if (!startFound) {
                    if (!match) {
                        startFound = true
                    } else
                        start++
                } else {
                    if (!match)
                        break
                    end--
                }
            }

            return text.subSequence(start, end + 1).toString().length > 0
        }
    }

    /**
     * Shows the filter popup below the top of the container, then restores the window's full alpha
     * and clears the dim flag when the popup closes.
     */
    private fun openFilter() {
        val popup = DepositFilterPopup(this)

        // Dim the screen while the filter popup is shown
        val lp = getWindow().getAttributes()
        lp.alpha = 0.4f
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        getWindow().setAttributes(lp)
        popup.showAtLocation(binding.llContainer, Gravity.LEFT or Gravity.TOP, 0, 150)
        popup.setOnDismissListener {
            val lp = getWindow().getAttributes()
            lp.alpha = 1f
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            getWindow().setAttributes(lp)
        }
        popup.setListener(object : DepositFilterPopup.OnFilterConfirmListener {
            // The chosen shift, type, label and time range are stored in the view model before
            // refreshPage, so the reload uses the new filter.
            override fun onConfirm(shiftId: Long?, type: Int, label: String, beginTime: String, endTime: String) {
                viewModel.setQueryParams(shiftId, type, label, beginTime, endTime)
                viewModel.refreshPage()
            }
        })
    }
}
