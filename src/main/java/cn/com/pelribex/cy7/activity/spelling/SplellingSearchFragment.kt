/*
 * Searches and adds items in the splelling flow. Text typed into etSearch is debounced and passed
 * to the activity-scoped SplellingViewModel, whose filteredItems list fills a RightItemAdapter.
 * Picking an item either adds a ShopCardBean right away or, when needsOptions is true, stores the
 * item as selectedItem and opens ItemPageActivity with request code 2001. onActivityResult then
 * parses the returned MultiReturnParameter, and applyPickedItem builds the card from it. After
 * every add the search is rerun with an empty query, and filteredItems is cleared on back and in
 * onDestroyView.
 */
package cn.com.pelribex.cy7.activity.spelling

import com.tencent.mmkv.MMKV
import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.SimpleItemAnimator
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.item.ItemPageActivity
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.base.adapter.DividerDecoration
import cn.com.pelribex.cy7.bean.MultiReturnParameter
import cn.com.pelribex.cy7.bean.RightItemBean
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.databinding.FragmentSplellingSearchBinding
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.ConfigKeys
import cn.com.pelribex.cy7.utils.applySchedulers
import com.google.gson.Gson
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import com.g.a.a.a.c_2
import com.g.a.a.a.d_2
import com.g.a.a.d.a_2

class SplellingSearchFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {

    companion object {
        private var flagKey = "Flg"
        private var pointIdKey = "pointId"

        fun getFlagKey(): String = flagKey
        fun getPointIdKey(): String = pointIdKey
        /**
         * initView reads both arguments with !!, so the fragment has to be created through this
         * method.
         */
        fun newInstance(flag: Int, pointId: Long): SplellingSearchFragment {
            val mBundle = Bundle()
            mBundle.putInt(getFlagKey(), flag)
            mBundle.putLong(getPointIdKey(), pointId)
            val splellingSearchFragment = SplellingSearchFragment()
            splellingSearchFragment.arguments = mBundle
            return splellingSearchFragment
        }
    }

    private lateinit var baseModel: SplellingViewModel
    private lateinit var itemAdapter: RightItemAdapter
    override fun createBinding(inflater: LayoutInflater): ViewDataBinding = inflateBinding(inflater)

    override fun createViewModel(): BaseViewModel? = obtainSearchViewModel()

    private var flag: Int = 0
    private lateinit var keyboardUtil: a_2
    private var pointId: Long = 0
    private var searchDisposable: Disposable? = null

    override fun initView() {
        val binding = mBinding as FragmentSplellingSearchBinding
        flag = arguments!!.getInt(flagKey)
        pointId = arguments!!.getLong(pointIdKey)
        binding.viewModel = viewModel as SplellingSearchViewModel
        binding.executePendingBindings()
        // The model comes from mActivity rather than this fragment, so selectedItem, the cart and
        // filteredItems are shared with the activity.
        baseModel = ViewModelProviders.of(mActivity).get(SplellingViewModel::class.java)
        binding.btnBack.setOnClickListener {
            mActivity.onBackPressed()
            // This clears the shared results so they do not remain in the activity-scoped model
            // after leaving the screen.
            baseModel.filteredItems.value = null
        }
        itemAdapter = RightItemAdapter(mActivity, ArrayList())
        binding.rvSearch.adapter = itemAdapter
        (binding.rvSearch.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.rvSearch.addItemDecoration(DividerDecoration(mContext, LinearLayoutManager.VERTICAL, resources.getDrawable(R.drawable.divider_f5f5f5)))
        itemAdapter.setItemListener(object : RightItemListener {
            override fun onItemSelected(bean: RightItemBean) {
                // selectedItem must be set before the activity starts, because onActivityResult
                // reads it with !!.
                if (baseModel.needsOptions(bean)) {
                    baseModel.selectedItem = bean
                    val parameter = baseModel.buildMultiParameter(bean, flag, pointId)
                    ItemPageActivity.startWithBean(
                            this@SplellingSearchFragment,
                            parameter, 2001
                    )
                } else {
                    // An item without options is added with quantity "1" and no make methods.
                    val shopCard = baseModel.createShopCardFromItem(bean, null, "1")
                    baseModel.addShopCard(shopCard)
                    baseModel.searchItems("", true)
                }
            }

        })
        keyboardUtil = a_2(mActivity)
        keyboardUtil.a(intArrayOf(R.xml.kbd_qwerty_cy7, R.xml.kbd_number_cy7))
        // This block runs only when the system-keyboard preference is off; setupKeyboard checks
        // the same preference. The a() override reads the value that the d_2 callback below stores
        // under keyboardPosition, and it falls back to 1 when nothing is stored.
        if (!AppPrefs.isUseSysKeyboard()) {
            keyboardUtil.a(binding.etSearch, object : c_2 {
                override fun e(): Boolean {
                    return true
                }

                override fun a(): Int {
                    return MMKV.defaultMMKV().decodeInt(ConfigKeys.keyboardPosition, 1)
                }

                override fun b(): Int {
                    return 0
                }

                override fun c(): Int {
                    return 2
                }

                override fun d(): Int {
                    return 10
                }

                override fun f(): Int {
                    return 0
                }


            })
            keyboardUtil.a(d_2 { v -> MMKV.defaultMMKV().encode(ConfigKeys.keyboardPosition, v!!) })
        }

        // Searches fire only after 400 ms without typing. The filter drops text that is blank
        // after trimming, so "  " never reaches searchItems. The Disposable is kept so
        // onDestroyView can stop the stream.
        searchDisposable = RxTextView.textChanges(binding.etSearch)
                .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter { it.toString().trim { it <= ' ' }.length > 0 }
                .applySchedulers()
                .subscribe({
                    baseModel.searchItems(it.toString(),false)
                })
        // The observer is tied to this fragment's lifecycle.
        baseModel.filteredItems.observe(this, Observer { list ->
            itemAdapter.setData(list)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupKeyboard()
    }

    override fun onDestroyView() {
        // Disposing first stops a pending debounced search from calling searchItems once the view
        // is gone.
        searchDisposable?.dispose()
        hideKeyboard()
        baseModel.filteredItems.value = null
        super.onDestroyView()
    }

    private fun hideKeyboard() {
        hideKeyboard((mBinding as FragmentSplellingSearchBinding).etSearch)
        keyboardUtil.a()
    }

    private fun setupKeyboard() {
        if (AppPrefs.isUseSysKeyboard()) {
            showKeyboard((mBinding as FragmentSplellingSearchBinding).etSearch)
        } else {
            keyboardUtil.a((mBinding as FragmentSplellingSearchBinding).etSearch)
        }
    }


    protected fun inflateBinding(inflater: LayoutInflater): FragmentSplellingSearchBinding {
        return FragmentSplellingSearchBinding.inflate(inflater)
    }


    protected fun obtainSearchViewModel(): SplellingSearchViewModel {
        return ViewModelProviders.of(this).get(SplellingSearchViewModel::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // This matches the request code passed in onItemSelected. A missing extra, bad JSON, a
            // null selectedItem or a non-numeric quantity ends in the catch block, where it is
            // logged and nothing is added.
            2001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        val gson = Gson()
                        val parameter = gson.fromJson(data!!.getStringExtra(ItemPageActivity.getRespResultKey()), MultiReturnParameter::class.java)
                        val bean = baseModel.selectedItem!!
                        applyPickedItem(bean, parameter)
                    } catch (e: Exception) {
                        Log.e("errors", e.toString())
                    }
                }
            }
        }
    }

    fun applyPickedItem(item: RightItemBean, parameter: MultiReturnParameter) {
        // An empty mainNum defaults to "1". A value of zero or less, such as "0" or "-2", shows a
        // toast and returns without adding anything.
        val mainNum = if (TextUtils.isEmpty(parameter.mainNum)) "1" else parameter.mainNum!!
        if (mainNum.toDouble() <= 0) {
            showToastRes(R.string.tip_item_must_than_zero)
            return
        }

        if (!TextUtils.isEmpty(parameter.auxiliaryNum)) {
            // The auxiliary quantity is written onto the picked item itself, so it stays on
            // selectedItem and is copied into the card below.
            item.auxiliaryUnitQty = parameter.auxiliaryNum!!.toDouble()
        }

        val bean: ShopCardBean?
        if (parameter.multiSizeBean != null) {
            // For a size choice, the unit name and auxiliary quantity are copied from the item to
            // the size bean before the card is built. This path skips the sell-out check.
            val multiSizeBean = parameter.multiSizeBean
            multiSizeBean!!.unitName = item.unitName
            multiSizeBean.auxiliaryUnitQty = item.auxiliaryUnitQty
            bean = baseModel.createShopCardFromSize(multiSizeBean, parameter.makeMethods, mainNum)
        } else {
            // A selloutFlg of 1 blocks a plain item from being added.
            if (item.selloutFlg == 1) {
                showToastRes(R.string.tip_item_is_sellout)
                return
            }
            bean = baseModel.createShopCardFromItem(item, parameter.makeMethods, mainNum)
        }

        baseModel.addShopCard(bean)

        // This reruns the search with an empty query after the add, in the same way onItemSelected
        // does.
        baseModel.searchItems("",true)
    }
}
