/*
 * Shows a searchable list of SelloutLimitBean items drawn from the activity-scoped
 * UrgentViewModel, with input from either the system keyboard or a KeyboardHelper keyboard, chosen
 * by AppPrefs.isUseSysKeyboard(). initView wires the list, an item click that forwards the picked
 * bean to the host activity through callback, and an Rx pipeline from the search field: text
 * changes are debounced, blank queries are dropped, KeywordFilter runs on the rest, and its result
 * replaces the adapter's data. bindKeyboard dereferences keyboardHelper with !!, so setupKeyboard,
 * called from initView, has to have run before onViewCreated. onDestroyView disposes the search
 * subscription and hides both keyboards.
 */
package cn.com.pelribex.cy7.activity.urgent

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.SimpleItemAnimator
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.base.adapter.DividerDecoration
import cn.com.pelribex.cy7.bean.SelloutLimitBean
import cn.com.pelribex.cy7.databinding.FragmentSearchSelloutBinding
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.ConfigKeys
import cn.com.pelribex.cy7.utils.applySchedulers
import com.jakewharton.rxbinding2.widget.RxTextView
import com.keyboard.lib.base.config.KeyboardConfig
import com.keyboard.lib.base.config.OnPositionChangedListener
import com.keyboard.lib.base.helper.KeyboardHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 搜索管理
 */
class SearchUrgentFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {
    /**
     * Starts empty; its data is replaced only by search results in onNext below.
     */
    val adapter = UrgentRightAdapter(arrayListOf())
    var callback: SelloutItemListener? = null
        private set
    private var keyboardHelper: KeyboardHelper? = null
    /**
     * Captured in doOnSubscribe so onDestroyView can end the search subscription; null if it never
     * subscribed.
     */
    private var searchDisposable: Disposable? = null

    override fun createBinding(inflater: LayoutInflater): ViewDataBinding = inflateBinding(inflater)

    override fun createViewModel(): BaseViewModel? = provideViewModel()

    override fun initView() {
        // Scoped to mActivity, so this fragment reads the same UrgentViewModel instance, and its
        // selloutBeans, that the activity's provider hands to anyone else asking.
        val viewModel = ViewModelProviders.of(mActivity).get(UrgentViewModel::class.java)

        (binding as FragmentSearchSelloutBinding).run {

            backImage.setOnClickListener { mActivity.onBackPressed() }

            rvSearch.run {
                adapter = this@SearchUrgentFragment.adapter
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }

            rvSearch.addItemDecoration(DividerDecoration(mContext, DividerItemDecoration.VERTICAL, resources.getDrawable(R.drawable.divider_f5f5f5)))

            // Flushes pending data-binding changes immediately instead of waiting for the next
            // frame.
            binding.executePendingBindings()

            // Position indexes adapter.data, which is the latest filtered list; callback!! throws
            // if bindContext has not set it yet.
            adapter.setOnItemClickListener { adapter, _, position ->
                callback!!.onItemUrgentChanged(adapter.data[position] as SelloutLimitBean, false)
            }

            // Only redraws the rows already shown; it does not re-run the search or replace the
            // adapter's list.
            viewModel.selloutLiveData.observe(this@SearchUrgentFragment, Observer<List<SelloutLimitBean>> { t -> adapter.notifyDataSetChanged() })

            setupKeyboard()

            // Debounce waits 400 ms after the last keystroke, so typing "ab" quickly yields one
            // query "ab". Blank text is filtered out, so clearing the field leaves the previous
            // results on screen. KeywordFilter throws when selloutBeans is null, and that error
            // reaches the observer instead of onNext.
            RxTextView.textChanges(searchEditText)
                    .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .filter(NonBlankPredicate)
                    .map(KeywordFilter(viewModel))
                    .applySchedulers()
                    .doOnSubscribe { searchDisposable = it }
                    .subscribe(object : ToastLoadingObserver<List<SelloutLimitBean>>(null, null) {
                        // Calls super first so ToastLoadingObserver's own onNext handling runs
                        // before the list is swapped.
                        override fun onNext(t: List<SelloutLimitBean>) {
                            super.onNext(t)
                            adapter.setNewData(t)
                        }
                    })
        }
    }

    private fun setupKeyboard() {
        keyboardHelper = KeyboardHelper(mActivity)
        keyboardHelper!!.setKeyboardXmls(*intArrayOf(
                R.xml.kbd_qwerty_cy7,
                R.xml.kbd_number_cy7
        ))

        // With the system keyboard preferred, the custom keyboard is created but never registered
        // to the search field.
        if (!AppPrefs.isUseSysKeyboard()) {
            keyboardHelper!!.register((binding as FragmentSearchSelloutBinding).searchEditText, object : KeyboardConfig {
                override fun keyboardIndex(): Int {
                    // Restores the saved keyboard position, defaulting to 1 on first use;
                    // onPositionChanged below writes it back under the same key.
                    return mmkv.decodeInt(ConfigKeys.keyboardPosition, 1)
                }

                override fun keyboardAlignStyle(): Int {
                    return 0
                }

                override fun ceilAlignStyle(): Int {
                    return 2
                }

                override fun keyboardHeightPercent(): Int {
                    return 10
                }

                override fun extKeyboardHideSystemInput(): Boolean {
                    return true
                }

                override fun horizontalGap(): Int {
                    return 0
                }

            })

            keyboardHelper!!.setOnPositionChangedListener(object : OnPositionChangedListener {
                override fun onPositionChanged(integer: Int?) {
                    // integer!! throws if the library ever reports a null position.
                    mmkv.encode(ConfigKeys.keyboardPosition, integer!!)
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindKeyboard()
    }

    override fun onDestroyView() {
        // Stops further search results from reaching the adapter once the view is torn down.
        searchDisposable?.dispose()
        releaseKeyboard()
        super.onDestroyView()
    }

    /**
     * Hides both the system input and the custom keyboard, whichever of them bindKeyboard showed.
     */
    private fun releaseKeyboard() {
        hideKeyboard((binding as FragmentSearchSelloutBinding).searchEditText)
        keyboardHelper!!.hideKeyboard()
    }

    private fun bindKeyboard() {
        if (AppPrefs.isUseSysKeyboard()) {
            showKeyboard((binding as FragmentSearchSelloutBinding).searchEditText)
        } else {
            keyboardHelper!!.showKeyboard((binding as FragmentSearchSelloutBinding).searchEditText)
        }
    }

    protected fun inflateBinding(inflater: LayoutInflater): FragmentSearchSelloutBinding {
        return FragmentSearchSelloutBinding.inflate(inflater)
    }

    /**
     * Returns null, so the fragment has no view model of its own; initView fetches UrgentViewModel
     * from the activity instead.
     */
    protected fun provideViewModel(): EmptyViewModel? {
        return null
    }

    override fun bindContext(context: Context) {
        super.bindContext(context)
        // Throws ClassCastException if the host activity does not implement SelloutItemListener.
        callback = mActivity as SelloutItemListener
    }
}
