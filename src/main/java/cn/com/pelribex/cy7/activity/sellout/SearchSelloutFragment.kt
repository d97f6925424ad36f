/*
 * Lets the user search the sellout limit items held by the activity-scoped SelloutViewModel and
 * passes a tapped result to the hosting activity through SelloutListener. Typed text is debounced,
 * blank input is dropped, and SearchResultMapper filters the view model's items; each resulting
 * list replaces the adapter data. A change to limitsLiveData only redraws the rows already shown.
 * setupKeyboard, called from initView, must run before attachKeyboard and releaseKeyboard, because
 * both dereference keyboardHelper with !!.
 */
package cn.com.pelribex.cy7.activity.sellout

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.SimpleItemAnimator
import android.view.LayoutInflater
import android.view.View

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.adapter.DividerDecoration
import cn.com.pelribex.cy7.bean.SelloutLimitBean
import cn.com.pelribex.cy7.databinding.FragmentSearchSelloutBinding
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.ConfigKeys
import cn.com.pelribex.cy7.utils.applySchedulers

import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

import java.util.ArrayList
import java.util.concurrent.TimeUnit
import com.g.a.a.a.c_2
import com.g.a.a.a.d_2
import com.g.a.a.d.a_2

class SearchSelloutFragment: BaseBindingFragment<FragmentSearchSelloutBinding, EmptyViewModel>(){

    /**
     * Each search result replaces its data, and the click handler reads rows back from
     * adapter.data by position.
     */
    val adapter = SelloutRightAdapter(arrayListOf())
    var callback: SelloutListener? = null
        private set
    /**
     * Stays null until setupKeyboard runs, and every later use dereferences it with !!.
     */
    private var keyboardHelper: a_2? = null
    /**
     * Captured in doOnSubscribe so that onDestroyView can cancel the text-change stream.
     */
    private var searchDisposable: Disposable? = null

    override fun createViewModel(): EmptyViewModel? {
        return emptyViewModel
    }

    override fun createBinding(inflater: LayoutInflater): FragmentSearchSelloutBinding {
        return inflateBinding(inflater)
    }

    override fun initView() {
        val viewModel = ViewModelProviders.of(mActivity).get(SelloutViewModel::class.java)
        val binding = mBinding
        binding.ivBack.setOnClickListener {
            mActivity.onBackPressed()
        }
        binding.rvSearch.adapter = adapter
        (binding.rvSearch.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.rvSearch.addItemDecoration(DividerDecoration(mContext,1,resources.getDrawable(R.drawable.divider_f5f5f5)))
        binding.executePendingBindings()
        // callback!! throws if bindContext has not run yet, and the cast assumes the adapter holds
        // only SelloutLimitBean rows.
        adapter.setOnItemClickListener { adapter, _, position ->
            callback!!.onLimitSelected(adapter.data[position]as SelloutLimitBean)
        }
        // The adapter data is not replaced here, so the current search results are redrawn with
        // whatever the shared beans now hold.
        viewModel.limitsLiveData.observe(this, Observer{
            adapter.notifyDataSetChanged()
        })

        setupKeyboard()

        // If "ab" is typed quickly, one search runs for "ab" after 400 ms with no further change.
        // Because blank text is filtered out, clearing the field leaves the previous results on
        // screen.
        RxTextView.textChanges(mBinding.etSearch)
            .debounce(400L,TimeUnit.MILLISECONDS,AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .filter(NonBlankPredicate)
            .map(SearchResultMapper(viewModel))
            .applySchedulers()
            .doOnSubscribe { searchDisposable = it }
            .subscribe(object : ToastLoadingObserver<List<SelloutLimitBean>>(null, null){
                // The whole match list replaces the adapter contents, so an empty list clears the
                // rows.
                override fun onNext(t: List<SelloutLimitBean>) {
                    super.onNext(t)
                    adapter.setNewData(t)
                }
            })
    }

    private fun setupKeyboard(){
        keyboardHelper = a_2(mActivity)
        keyboardHelper!!.a(intArrayOf(R.xml.kbd_qwerty_cy7, R.xml.kbd_number_cy7))
        if (!AppPrefs.isUseSysKeyboard()) {
            // the custom keyboard restores its last setting from MMKV and saves every change back
            keyboardHelper!!.a(mBinding.etSearch, object : c_2 {
                // Returns the stored keyboardPosition, or 1 if nothing has been saved yet.
                override fun a() = mmkv.decodeInt(ConfigKeys.keyboardPosition, 1)
                override fun b() = 0
                override fun c() = 2
                override fun d() = 10
                override fun e() = true
                override fun f() = 0

            })
            // Writes the reported position to the same key that a() reads. position!! throws if it
            // is null.
            keyboardHelper!!.a(d_2 { position -> mmkv.encode(ConfigKeys.keyboardPosition, position!!.toInt())  })
        }
    }

    /**
     * Trimming removes every char up to ' ', which covers spaces and control characters. So "  "
     * is rejected and " a " passes.
     */
    private object NonBlankPredicate : Predicate<CharSequence> {
        override fun test(t: CharSequence) = t.toString().trim { it <= ' ' }.isNotEmpty()
    }

    /**
     * Scans items in order and keeps only those with itemType 2 that match on numberKey, pinyin,
     * code or name. The first match short-circuits the checks, so an item is added at most once.
     * items!! throws if the view model has no list.
     */
    private class SearchResultMapper(private val viewModel: SelloutViewModel) : Function<CharSequence, ArrayList<SelloutLimitBean>> {
        override fun apply(t: CharSequence): ArrayList<SelloutLimitBean> {
            val items = viewModel.items
            val selectedItems = ArrayList<SelloutLimitBean>()
            for (i in items!!.indices) {
                val item = items[i]
                if(item.itemType == 2) {
                    //先按照首写匹配查询
                    val b = if (item.numberKey?.contains(t) == true)
                            true
                        else if (item.pinyin?.lowercase()?.contains(t.toString().lowercase())==true)
                            true
                        //按照编码查询
                        else if (item.code?.contains(t)==true)
                            true
                        //模糊搜索
                        else if (item.name?.contains(t) == true) true else false
                    if (b){
                        selectedItems.add(item)
                    }
                }
            }
            return selectedItems
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachKeyboard()
    }

    override fun onDestroyView() {
        // Disposing first stops any later debounced text event or result from reaching this view
        // after it is torn down.
        searchDisposable?.dispose()
        releaseKeyboard()
        super.onDestroyView()

    }

    private fun releaseKeyboard(){
        // Runs for both keyboard modes, so the system keyboard is hidden even when the custom one
        // was in use.
        hideKeyboard(mBinding.etSearch)
        keyboardHelper!!.a()
    }

    private fun attachKeyboard() {
        // Chooses the system keyboard or the custom keyboard from the same preference that
        // setupKeyboard checked.
        if (AppPrefs.isUseSysKeyboard())
            showKeyboard(mBinding.etSearch)
        else
            keyboardHelper!!.a(mBinding.etSearch)
    }

    protected fun inflateBinding(inflater: LayoutInflater): FragmentSearchSelloutBinding {
        return FragmentSearchSelloutBinding.inflate(inflater)
    }

    /**
     * Always null, so createViewModel supplies no view model. The shared SelloutViewModel comes
     * from the activity instead.
     */
    protected val emptyViewModel: EmptyViewModel?
        get() = null

    override fun bindContext(context: Context) {
        super.bindContext(context)
        // The hosting activity must implement SelloutListener. Otherwise this cast throws
        // ClassCastException on attach.
        callback = mActivity as SelloutListener
    }

}
