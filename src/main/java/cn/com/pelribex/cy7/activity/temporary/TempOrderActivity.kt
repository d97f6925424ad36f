/*
 * Shows a paged, pull-to-refresh list of temporary orders that the user can filter, search, delete
 * or open. onCreate links the adapter, radio groups, refresh layout and search box to
 * TempOrderViewModel calls. It then observes the view model's LiveData to fill the adapter and end
 * the refresh and load-more animations. Opening a row or creating a new order starts
 * AddOrderActivity for a result, and this screen closes afterwards when AppPrefs.isGotoSettle() is
 * true.
 */
package cn.com.pelribex.cy7.activity.temporary

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.AddOrderActivity
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.bean.AddOrderParameter
import cn.com.pelribex.cy7.databinding.TempOrderBinding
import cn.com.pelribex.cy7.http.bean.response.TempOrderBean
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.IntentExtras
import cn.com.pelribex.cy7.utils.SmartJump
import cn.com.pelribex.cy7.utils.applySchedulers
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout
import com.guanaj.easyswipemenulibrary.State
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 临时单
 */
class TempOrderActivity : BaseBindingActivity<TempOrderBinding, TempOrderViewModel>() {

    companion object {
        private val FLAG = 0

        /**
         * getFlag always returns 0, the value of the private FLAG constant.
         */
        fun getFlag() = FLAG
    }

    /**
     * Holds the debounced search subscription so onDestroy can dispose it.
     */
    private var searchDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adapter = TempOrderAdapter(mutableListOf())
        // Child clicks come from the views registered in TempOrderAdapter.convert: iv_del deletes
        // the row at that position, and any other registered child (rl_content) opens the order.
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                // The adapter row is removed only in the indexLiveData observer below, not here.
                R.id.iv_del -> viewModel.deleteTemp(position)
                else -> {
                    // an open swipe menu is closed first instead of opening the order
                    if (view.parent is EasySwipeMenuLayout) {
                        if (EasySwipeMenuLayout.getStateCache() == State.RIGHTOPEN) {
                            val parent = view.parent as EasySwipeMenuLayout
                            parent.resetStatus()
                            return@setOnItemChildClickListener
                        }
                    }
                    // Copies the row's ids and flags into the parameter handed to
                    // AddOrderActivity. The !! throws if scTempId is null, and pointId is copied
                    // only when present, so otherwise the parameter keeps its own value.
                    val bean: TempOrderBean = adapter.data[position]
                    val parameter = AddOrderParameter()
                    parameter.scTempId = bean.scTempId!!
                    parameter.tempRemark = bean.remark
                    parameter.isOrder = bean.isOrder
                    if (bean.pointId != null) {
                        parameter.pointId = bean.pointId
                    }
                    val intent = Intent(this, AddOrderActivity::class.java)
                    IntentExtras.putExtras(arrayOf<Pair<String, Any>>("addOrderParameter" to parameter), intent)
                    // When AddOrderActivity returns, this screen also closes if
                    // AppPrefs.isGotoSettle() is true; otherwise it stays on the list.
                    SmartJump.from(this).startForResult(intent, SmartJump.ResultCallback {
                        if (AppPrefs.isGotoSettle()) finish()
                    })
                }
            }
        }

        binding.apply {
            viewModel = this@TempOrderActivity.viewModel
            ivBack.setOnClickListener { finish() }
            tvNewBuild.setOnClickListener {
                val intent = Intent(this@TempOrderActivity, AddOrderActivity::class.java)
                // A fresh AddOrderParameter with default values starts a new order that is not
                // based on any temporary order.
                IntentExtras.putExtras(arrayOf<Pair<String, Any>>("addOrderParameter" to AddOrderParameter()), intent)
                SmartJump.from(this@TempOrderActivity).startForResult(intent, SmartJump.ResultCallback {
                    if (AppPrefs.isGotoSettle()) finish()
                })
            }
            // The listener is attached before the rgGroup.check call so that call can reach
            // clearOrderFilter the same way a user tap does.
            rgGroup.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rb_all -> this@TempOrderActivity.viewModel.clearOrderFilter()
                    R.id.rb_have_add -> this@TempOrderActivity.viewModel.filterOrdered()
                    R.id.rb_no_add -> this@TempOrderActivity.viewModel.filterUnordered()
                }
            }
            rgGroup.check(R.id.rb_all)
            // This group chooses which field (code, point or remark) the search applies to; no
            // button is checked here at start.
            rgGroup1.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.rb_code -> this@TempOrderActivity.viewModel.filterByCode()
                    R.id.rb_point -> this@TempOrderActivity.viewModel.filterByPoint()
                    R.id.rb_remark -> this@TempOrderActivity.viewModel.filterByRemark()
                }
            }
            rvList.adapter = adapter
            // Both listeners are registered before autoRefresh, so the automatic first refresh
            // reaches viewModel.refresh().
            smartRefresh.setOnRefreshListener {
                this@TempOrderActivity.viewModel.refresh()
            }

            smartRefresh.setOnLoadMoreListener {
                this@TempOrderActivity.viewModel.loadNextPage()
            }
            smartRefresh.autoRefresh()

            ivDel.setOnClickListener { this@TempOrderActivity.viewModel.clearSearch() }
            //搜索
            etInput.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Enter sends key events on both press and release, so acting only on
                    // ACTION_DOWN runs one search per press. Returning false leaves the event
                    // unconsumed, and currentFocus!! throws if no view has focus.
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                                .hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                        this@TempOrderActivity.viewModel.searchWithLoading()
                    }
                }
                false
            }
            bindSearchInput(etInput)
            executePendingBindings()
        }

        // setNewData replaces all rows with the emitted list instead of appending to them.
        viewModel.tempOrderList.observe(this, Observer { list ->
            adapter.setNewData(list)
        })
        // Only a false value ends the load-more animation; true is ignored, and a null value
        // throws through !!.
        viewModel.loadMoreLoading.observe(this, Observer { isLoading ->
            if (!isLoading!!) {
                binding.smartRefresh.finishLoadMore()
            }
        })
        viewModel.refreshLoading.observe(this, Observer { isLoading ->
            if (!isLoading!!) {
                binding.smartRefresh.finishRefresh()
            }
        })
        // The deleted index is removed from the adapter at once, then autoRefresh reloads the list
        // through the refresh listener.
        viewModel.indexLiveData.observe(this, Observer { index ->
            adapter.remove(index!!)
            binding.smartRefresh.autoRefresh()
        })
    }

    @SuppressLint("CheckResult")
    private fun bindSearchInput(etInput: EditText) {
        // A text change passes on only after 400 ms with no further typing, so typing a word
        // triggers one search. Each text that passes is stored in viewModel.searchText before
        // searchWithLoading runs.
        searchDisposable = RxTextView.textChanges(etInput).debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter { charSequence -> charSequence.toString().trim { it <= ' ' }.length >= 0 }
                .map { viewModel.searchText.set(it.toString()) }
                .applySchedulers().subscribe {
                    //刷新数据
                    viewModel.searchWithLoading()
                }
    }

    /**
     * ViewModelProviders scopes the view model to this activity, so the same instance survives
     * configuration changes.
     */
    protected override fun createViewModel(): TempOrderViewModel = ViewModelProviders.of(this).get(TempOrderViewModel::class.java)

    override fun getLayoutId(): Int = R.layout.activity_temp_order

    override fun onDestroy() {
        // Disposing before super.onDestroy stops pending debounced searches from calling the view
        // model after this screen ends.
        searchDisposable?.dispose()
        super.onDestroy()
    }

}
