/*
 * Runs a live search over stop-food items and lets the user toggle each result between stopped and
 * unstopped. Text typed into the search field is debounced and passed to the activity-scoped
 * StopFoodViewModel, and each result list is bound to a reused StopFoodAdapter. Tapping a row's
 * stop control sends that item's id back to the same view model. When the system keyboard
 * preference is off, a custom keyboard is built in initView and remembers the user's last layout
 * in mmkv. onDestroyView disposes the search subscription and hides whichever keyboard is in use.
 */
package cn.com.pelribex.cy7.activity.stopfood

import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.widget.TextView
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.databinding.FragmentSearchStopFoodBinding
import cn.com.pelribex.cy7.http.bean.response.StopFoodItem
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.ConfigKeys
import com.jakewharton.rxbinding2.widget.RxTextView
import com.keyboard.lib.base.config.KeyboardConfig
import com.keyboard.lib.base.config.OnPositionChangedListener
import com.keyboard.lib.base.helper.KeyboardHelper
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class StopFoodSearchFragment : BaseBindingFragment<FragmentSearchStopFoodBinding, EmptyViewModel>() {

    /**
     * Stays null until the first result list arrives, then the same instance is reused for every
     * later search.
     */
    var adapter: StopFoodAdapter? = null
    private var keyboard: KeyboardHelper? = null
    /**
     * Captured in onSubscribe so onDestroyView can cancel the search stream.
     */
    private var searchDisposable: Disposable? = null

    override fun createViewModel(): EmptyViewModel? = null

    override fun createBinding(inflater: LayoutInflater): FragmentSearchStopFoodBinding =
            FragmentSearchStopFoodBinding.inflate(inflater)

    override fun initView() {
        // Taken from the host activity rather than this fragment, so it is the same instance
        // anything else asking the activity for StopFoodViewModel receives.
        val viewModel = ViewModelProviders.of(mActivity).get(StopFoodViewModel::class.java)
        mBinding.ivBack.setOnClickListener { mActivity.onBackPressed() }

        // With the system keyboard preferred, keyboard stays null, and hideKeyboard checks for
        // that.
        if (!AppPrefs.isUseSysKeyboard()) {
            keyboard = KeyboardHelper(mActivity)
            keyboard!!.setKeyboardXmls(R.xml.kbd_qwerty_cy7, R.xml.kbd_number_cy7)
            keyboard!!.register(mBinding.etSearch, object : KeyboardConfig {
                override fun keyboardIndex(): Int {
                    // last keyboard chosen by the user, the number keyboard by default
                    val keyboardIndex = mmkv.decodeInt(ConfigKeys.keyboardPosition, 1)

                    return keyboardIndex
                }

                override fun keyboardAlignStyle(): Int {
                    val keyboardAlignStyle = 0

                    return keyboardAlignStyle
                }

                override fun ceilAlignStyle(): Int {
                    val ceilAlignStyle = 2

                    return ceilAlignStyle
                }

                override fun keyboardHeightPercent(): Int {
                    val keyboardHeightPercent = 10

                    return keyboardHeightPercent
                }

                override fun extKeyboardHideSystemInput(): Boolean {
                    val extKeyboardHideSystemInput = true

                    return extKeyboardHideSystemInput
                }

                override fun horizontalGap(): Int {
                    val horizontalGap = 0

                    return horizontalGap
                }
            })
            // Saves the chosen layout under the same key keyboardIndex reads, so the next
            // registration opens on that layout.
            keyboard!!.setOnPositionChangedListener(object : OnPositionChangedListener {
                override fun onPositionChanged(position: Int?) {
                    mmkv.encode(ConfigKeys.keyboardPosition, position!!)
                }
            })
        }

        // Typing "ab" quickly and then pausing emits only "ab", once 400 ms pass without a change.
        // Text that trims to empty is dropped, so clearing the field leaves the previous results
        // on screen. switchMap abandons a search still running when newer text arrives.
        RxTextView.textChanges(mBinding.etSearch)
                .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter { charSequence -> charSequence.toString().trim { it <= ' ' }.length > 0 }
                .switchMap {
                    viewModel.searchFoods(it.toString())
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<StopFoodItem>> {
                    override fun onSubscribe(d: Disposable) {
                        searchDisposable = d
                    }

                    override fun onNext(stopFoodItems: List<StopFoodItem>) = bindItems(stopFoodItems, viewModel)

                    // An error ends the subscription, so later typing starts no new searches.
                    override fun onError(e: Throwable) {
                        showToast(e.message)
                    }

                    override fun onComplete() {
                    }

                })


        bindKeyboard()
    }

    /**
     * The first call creates the adapter and attaches it to the RecyclerView, while later calls
     * only swap its data. Each call installs a fresh "no results" empty view and rebinds the click
     * listener.
     */
    private fun bindItems(foodList: List<StopFoodItem>, viewModel: StopFoodViewModel) {
        if (adapter == null) {
            adapter = StopFoodAdapter(foodList)
            mBinding.rvSearch.adapter = adapter
        } else {
            adapter!!.replaceData(foodList)
        }
        val emptyView = layoutInflater.inflate(R.layout.layout_no_item, null)
        (emptyView.findViewById<TextView>(R.id.empty_text))!!.text = "搜索无结果"
        adapter!!.setEmptyView(emptyView)
        adapter!!.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_stop_table) {
                // An "unStopFood" item's id goes in the first id list, and a "stopFood" item's id
                // goes in unStopItemIds. Any other type is ignored.
                when (adapter?.items?.get(position)?.type) {
                    "unStopFood" -> viewModel.updateStopFood(0, listOf(adapter?.items?.get(position)?.id) as MutableList<String>,
                            isSearch = true)
                    "stopFood" -> viewModel.updateStopFood(0, unStopItemIds = listOf(adapter?.items?.get(position)?.id) as MutableList<String>,
                            isSearch = true)
                }
            }
        }
    }


    /**
     * Hides the system input for the field, and also the custom keyboard when one was created.
     */
    private fun hideKeyboard() {
        hideKeyboard(mBinding.etSearch)
        if (keyboard != null) {
            keyboard!!.hideKeyboard()
        }
    }

    /**
     * Runs at the end of initView and takes the same preference branch that created keyboard, so
     * keyboard is set whenever it is used here.
     */
    private fun bindKeyboard() {
        if (AppPrefs.isUseSysKeyboard())
            showKeyboard(mBinding.etSearch)
        else keyboard!!.showKeyboard(mBinding.etSearch)
    }


    /**
     * Disposing first stops search results from reaching a binding whose view is being destroyed.
     */
    override fun onDestroyView() {
        searchDisposable?.dispose()
        hideKeyboard()
        super.onDestroyView()
    }

}
