/*
 * Hosts the screen where one order item is set up: quantity, auxiliary quantity, size, and a row
 * of tabbed detail pages built from the item's parameters. The start helpers pass a MultiParameter
 * either as a Serializable extra or as JSON, and onCreate loads it into the shared
 * ItemPageViewModel. Tapping commit hands the tab pages to the view model, and its showResultEvent
 * returns the result JSON with RESULT_OK. Two overlays, for selected methods and for method
 * search, are opened and closed by toggles, and back closes them before leaving. Scanning sets a
 * flag so that onResume applies the scanned value once.
 */
package cn.com.pelribex.cy7.activity.addorder.item

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.text.InputType
import android.view.View
import cn.com.pelribex.cy7.BuildConfig
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.MultiSizeAdapter
import cn.com.pelribex.cy7.activity.addorder.item.method.NewMethodFragment
import cn.com.pelribex.cy7.activity.addorder.item.method.SearchMethodFragment
import cn.com.pelribex.cy7.activity.addorder.neweatmore.NewEatFragment
import cn.com.pelribex.cy7.activity.scan.CameraLauncher
import cn.com.pelribex.cy7.activity.scan.SelectedValueHolder
import cn.com.pelribex.cy7.base.BaseBindingActivityKt
import cn.com.pelribex.cy7.bean.MultiParameter
import cn.com.pelribex.cy7.bean.MultiSizeBean
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.databinding.ItemPageBinding
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.NumberUtils
import cn.com.pelribex.cy7.views.InputDialog
import com.jakewharton.rxbinding2.view.RxView
import com.google.gson.Gson
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.Serializable
import java.math.BigDecimal

class ItemPageActivity : BaseBindingActivityKt<ItemPageBinding, ItemPageViewModel>(R.layout.activity_item_page) {

    companion object {
        private var beanKey: String = "item_bean"
        private var beanJsonKey: String = "item_bean_json"
        /**
         * Exposed as a plain Java field and also through getRespResultKey; callers read the result
         * JSON under this key from the returned Intent.
         */
        @JvmField var respResultKey: String = "resp_result"
        /**
         * The five type codes are returned unchanged by getCodeZero through getCodeFour.
         */
        val TYPE_METHOD_GROUP: Int = 0
        val TYPE_METHOD_SPECIAL: Int = 1
        val TYPE_METHOD_SHOP: Int = 2
        val TYPE_METHOD_COMMON: Int = 3
        val TYPE_METHOD_TEMP: Int = 4

        fun getBeanKey(): String {
            return beanKey
        }

        fun getBeanJsonKey(): String {
            return beanJsonKey
        }

        fun getRespResultKey(): String {
            return respResultKey
        }

        fun getCodeZero(): Int {
            return TYPE_METHOD_GROUP
        }

        fun getCodeOne(): Int {
            return TYPE_METHOD_SPECIAL
        }

        fun getCodeTwo(): Int {
            return TYPE_METHOD_SHOP
        }

        fun getCodeThree(): Int {
            return TYPE_METHOD_COMMON
        }

        fun getCodeFour(): Int {
            return TYPE_METHOD_TEMP
        }


        /**
         * The caller gets the outcome in its onActivityResult with this requestCode.
         */
        fun startWithBean(from: Activity, bean: MultiParameter, requestCode: Int) {
            val intent = Intent()
            intent.setClass(from, ItemPageActivity::class.java)
            intent.putExtra(beanKey, bean as Serializable)
            from.startActivityForResult(intent, requestCode)
        }


        /**
         * onCreate marks a parameter parsed from this JSON with isModify = true, which the
         * Serializable path does not do.
         */
        fun startWithJson(from: Activity, json: String?, requestCode: Int) {
            val intent = Intent()
            intent.setClass(from, ItemPageActivity::class.java)
            intent.putExtra(beanJsonKey, json)
            from.startActivityForResult(intent, requestCode)
        }


        /**
         * requireContext throws if the fragment is not attached, and the result is delivered to
         * the fragment's own onActivityResult.
         */
        fun startWithBean(from: Fragment, bean: MultiParameter, requestCode: Int) {
            val intent = Intent()
            intent.setClass(from.requireContext(), ItemPageActivity::class.java)
            intent.putExtra(beanKey, bean as Serializable)
            from.startActivityForResult(intent, requestCode)
        }


        fun startWithJson(from: Fragment, json: String?, requestCode: Int) {
            val intent = Intent()
            intent.setClass(from.requireContext(), ItemPageActivity::class.java)
            intent.putExtra(beanJsonKey, json)
            from.startActivityForResult(intent, requestCode)
        }

    }

    /**
     * Set only in setupTabs, so it stays null when no parameter arrived, and commit and
     * applyItemId then do nothing.
     */
    private  var detailAdapter: DetailFragmentAdapter? = null

    /**
     * Non-null only when the eat-more tab was added; its cache is cleared whenever another tab is
     * shown.
     */
    private var newEatFragment: NewEatFragment? = null

    /**
     * Created on the first sizeList emission; later emissions only replace its data.
     */
    private var sizeAdapter: MultiSizeAdapter? = null

    /**
     * Holds the open search overlay so the toggle can remove it; null while closed.
     */
    private var searchMethodFragment: SearchMethodFragment? = null

    /**
     * Holds the open selected-method overlay so the toggle can remove it; null while closed.
     */
    private var selectedMethodFragment: SelectedMethodFragment? = null

    /**
     * Raised just before the camera opens and consumed on the next onResume, so the scan value is
     * applied once.
     */
    private var pendingRefresh: Boolean = false

    override fun createViewModel(): ItemPageViewModel {
        return ViewModelProviders.of(this).get(ItemPageViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.viewModel = viewModel
        mBinding.ivBack.setOnClickListener(View.OnClickListener {
            onBackPressed()
        })
        mBinding.tvBack.setOnClickListener(View.OnClickListener {
            onBackPressed()
        })
        if (BuildConfig.FLAVOR == "alinfc") {
            mBinding.ivScan.visibility = View.GONE
        } else {
            mBinding.ivScan.visibility = View.VISIBLE
        }
        mBinding.executePendingBindings()
        observeViewModel()
        // Both extras are read in turn, so if both are present the JSON one, applied second, wins.
        val serializableExtra: Serializable? = intent.getSerializableExtra(ItemPageActivity.beanKey)
        if (serializableExtra != null) {
            try {
                viewModel.parameter = serializableExtra as MultiParameter
            } catch (e: Throwable) {
                // a malformed extra is ignored
            }
        }
        val stringExtra = intent.getStringExtra(ItemPageActivity.beanJsonKey)
        if (stringExtra != null) {
            try {
                val multiParameter = Gson().fromJson(stringExtra, MultiParameter::class.java)
                viewModel.parameter = multiParameter
                // The flag is set on the same object already stored in the view model, so the view
                // model sees it.
                multiParameter.isModify = true
            } catch (e: Throwable) {
                // a malformed extra is ignored
            }
        }
        // The rules are checked in order and each applicable one returns early, so the
        // half-portion check runs only when minQty is 0. With minQty 0.5 and no multiple rule, 0.5
        // is accepted even if halves are disabled.
        mBinding.tvLabel.setOnClickListener(View.OnClickListener {
            if (viewModel.advanceNumEnabled.get()) {
                showInputDialog("请输入品项数量", viewModel.mainNum.get()) { num ->
                    // multiples of the minimum quantity only
                    if (viewModel.parameter != null && viewModel.parameter!!.multiplyFlg && viewModel.parameter!!.minQty != 0.0) {
                        // minQty goes through its string form so the divisor is exact:
                        // BigDecimal(0.1) would carry binary error, BigDecimal("0.1") does not.
                        // With minQty 0.5, input 1.5 leaves remainder 0 and passes, while 1.2
                        // leaves 0.2 and is rejected.
                        val remainder = BigDecimal(num).remainder(BigDecimal(viewModel.parameter!!.minQty.toString()))
                        if (NumberUtils.format(remainder) != "0") {
                            showToast("该菜品设置了最小数量为【" + NumberUtils.format(viewModel.parameter!!.minQty) + "】的倍数加单")
                            return@showInputDialog
                        }
                        viewModel.mainNum.set(num)
                        return@showInputDialog
                    }
                    // at least the minimum quantity
                    if (viewModel.parameter != null && viewModel.parameter!!.minQty != 0.0) {
                        // For example, with minQty 2, an input of 1.5 is rejected and 2 or 3 is
                        // accepted.
                        if (num.toDouble() < viewModel.parameter!!.minQty) {
                            showToast("该菜品设置了最小数量【" + NumberUtils.format(viewModel.parameter!!.minQty) + "】")
                            return@showInputDialog
                        }
                        viewModel.mainNum.set(num)
                        return@showInputDialog
                    }
                    val parameter = viewModel.parameter
                    // With halves disabled, 0.5 is rejected, but 1.5 passes because only values
                    // below 1 are checked.
                    if (parameter != null && parameter.enableHalf == 0 && num.toDouble() < 1) {
                        showToast("菜品不允许半份")
                        return@showInputDialog
                    }
                    viewModel.mainNum.set(num)
                }
            }
        })
        // The auxiliary quantity has no rule beyond the dialog's number check.
        mBinding.tvValue.setOnClickListener(View.OnClickListener {
            if (viewModel.auxEnabled.get()) {
                showInputDialog("请输入辅助数量", viewModel.auxNum.get()) { value ->
                    viewModel.auxNum.set(value)
                }
            }
        })
        // Nothing happens before the tabs exist.
        mBinding.tvCommit.setOnClickListener(View.OnClickListener {
            val adapter = detailAdapter
            if (adapter != null) {
                val items = adapter.list
                if (items != null) {
                    viewModel.loadFragments(items)
                }
            }
        })
        mBinding.tvSelected.setOnClickListener(View.OnClickListener {
            toggleSelectedMethod()
        })
        // The scanner opens only once the camera, audio and storage permissions are granted.
        RxView.clicks(mBinding.ivScan)
                .compose(RxPermissions(this).ensure("android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"))
                .subscribe { granted ->
                    if (granted) {
                        openScanner()
                    } else {
                        showToast("权限未授予，无法使用相机")
                    }
                }
        // Tabs appear in a fixed order: weight, eat-more, method, serve way. The method tab is
        // always added, so the list is never empty and setupTabs can read tabs[0].
        val parameter = viewModel.parameter
        if (parameter != null) {
            mBinding.tvTitle.setText(parameter.title)
            val tabs = ArrayList<TabPage>()
            if (parameter.isShowAdvanceNum) {
                tabs.add(TabPage("可选重量", WeightFragment()))
            }
            // The eat-more tab is also left out in quick mode.
            if (parameter.isShowNewEat && !AppPrefs.isQuickModel()) {
                newEatFragment = NewEatFragment()
                tabs.add(TabPage("一品多吃", newEatFragment!!))
            }
            tabs.add(TabPage("做法", NewMethodFragment.newInstance(viewModel.parameter?.isPartItem)))
            if (parameter.isShowServeWay) {
                tabs.add(TabPage("上菜方式", ServeFragment()))
            }
            setupTabs(tabs)
        }
        // A true value toggles the search overlay, and false or null acts as back.
        viewModel.cancelEvent.observe(this, Observer<Boolean> { toggle ->
            if (toggle == true) {
                toggleSearchMethod()
            } else {
                onBackPressed()
            }
        })
        // 0 and 8 are the values of View.VISIBLE and View.GONE.
        viewModel.toastEvent.observe(this, Observer<Boolean> { show ->
            mBinding.tvAddTempMethod.visibility = if (show == true) 0 else 8
        })
        mBinding.tvAddTempMethod.setOnClickListener(View.OnClickListener {
            viewModel.cancelEvent.value = true
        })
    }

    /**
     * The new overlay gets the method tab's view model from the adapter, so both show the same
     * method state. It is null if no tabs were built.
     */
    private fun toggleSelectedMethod() {
        if (mBinding.groupFt.visibility == View.VISIBLE) {
            selectedMethodFragment?.let { fragment ->
                supportFragmentManager.beginTransaction().remove(fragment).commit()
                selectedMethodFragment = null
            }
            mBinding.groupFt.visibility = View.GONE
        } else {
            mBinding.groupFt.visibility = View.VISIBLE
            val fragment = SelectedMethodFragment()
            fragment.methodViewModel = detailAdapter?.getNewMethodViewModel()
            supportFragmentManager.beginTransaction().replace(R.id.group_ft, fragment, "SelectedMethodFragment").commit()
            selectedMethodFragment = fragment
        }
    }

    private fun openScanner() {
        pendingRefresh = true
        // Clearing first stops an earlier scan's value from being applied after this one.
        SelectedValueHolder.clearSelectedValue()
        CameraLauncher.launchCamera(this)
    }

    /**
     * This runs when the camera screen returns, and the flag limits applyScanValue to that return.
     */
    override fun onResume() {
        super.onResume()
        if (pendingRefresh) {
            pendingRefresh = false
            viewModel.applyScanValue()
        }
    }

    private fun toggleSearchMethod() {
        if (mBinding.flSearchMethod.visibility == View.VISIBLE) {
            searchMethodFragment?.let { fragment ->
                supportFragmentManager.beginTransaction().remove(fragment).commit()
                searchMethodFragment = null
            }
            mBinding.flSearchMethod.visibility = View.GONE
        } else {
            mBinding.flSearchMethod.visibility = View.VISIBLE
            val fragment = SearchMethodFragment()
            supportFragmentManager.beginTransaction().replace(R.id.fl_search_method, fragment, "SearchMethodFragment").commit()
            searchMethodFragment = fragment
        }
    }

    /**
     * The callback runs only when BigDecimalUtils.isFloat accepts the text, so other input is
     * dropped without a message.
     */
    private fun showInputDialog(title: String, defaultValue: String?, callback: (String) -> Unit) {
        val dialog = InputDialog()
        dialog.setShowKeyboard(true)
        dialog.setTitle(title)
        dialog.setDefaultValue(defaultValue)
        // A numeric keypad that allows a decimal point.
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        dialog.setCallback(object : InputDialog.InputCallback {
            override fun onConfirm(text: String) {
                if (BigDecimalUtils.isFloat(text)) {
                    callback(text)
                }
            }
        })
        dialog.show(supportFragmentManager, "InputDialog")
    }

    private fun observeViewModel() {
        viewModel.sizeList.observe(this, Observer<List<MultiSizeBean>> { list ->
            if (sizeAdapter == null) {
                val adapter = MultiSizeAdapter(this, list)
                adapter.setOnItemClickListener(SizeClickCallback(adapter))
                // The first selection comes from the size id the view model already holds.
                adapter.setSelectedPosition(adapter.findPositionById(viewModel.getSelectedSizeId()))
                sizeAdapter = adapter
                mBinding.rvSize.adapter = adapter
            } else {
                sizeAdapter?.setData(list)
            }
        })
        // Any emission, whatever its value, sends the result JSON back and closes the screen.
        viewModel.showResultEvent.observe(this, Observer<Boolean> {
            val resultData = Intent()
            resultData.putExtra(respResultKey, viewModel.getResultJson())
            setResult(Activity.RESULT_OK, resultData)
            finish()
        })
    }

    /**
     * Every tab fragment is told the new item id, whichever tab is showing.
     */
    private fun applyItemId(id: Long) {
        detailAdapter?.list?.let { items ->
            for (item in items) {
                item.fragment.onItemIdChanged(id)
            }
        }
    }

    private fun setupTabs(tabs: List<TabPage>) {
        // A limit of 5 pages on each side is more than the four possible tabs, so all tab
        // fragments stay alive and keep their state.
        mBinding.viewPager.offscreenPageLimit = 5
        for (item in tabs) {
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(item.title))
        }
        // Tabs and pager update each other. Selecting an already selected tab fires
        // onTabReselected, not onTabSelected, so the two listeners do not loop.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mBinding.viewPager.currentItem = tab.position
                val title = tabs[tab.position].title
                updateTabVisibility(tabs, title)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                mBinding.tabLayout.getTabAt(position)?.select()
            }
        })
        detailAdapter = DetailFragmentAdapter(supportFragmentManager, tabs)
        mBinding.viewPager.adapter = detailAdapter
        // The listener does not fire for the first tab, so its visibility is applied by hand here.
        updateTabVisibility(tabs, tabs[0].title)
    }

    /**
     * On the eat-more tab the selected-method button and method count are hidden. Any other tab
     * shows them again and clears the eat-more cache, including at first setup.
     */
    private fun updateTabVisibility(list: List<TabPage>, s: String) {
        if ("一品多吃" == s) {
            mBinding.tvSelected.visibility = View.GONE
            mBinding.spNum.visibility = View.GONE
            mBinding.tvMethodNum.visibility = View.GONE
        } else {
            mBinding.tvSelected.visibility = View.VISIBLE
            mBinding.spNum.visibility = View.VISIBLE
            mBinding.tvMethodNum.visibility = View.VISIBLE
            newEatFragment?.clearCache()
        }
    }

    /**
     * Back closes the selected-method overlay first, then the search overlay, and only then leaves
     * the screen.
     */
    override fun onBackPressed() {
        if (mBinding.groupFt.visibility == View.VISIBLE) {
            toggleSelectedMethod()
        } else if (mBinding.flSearchMethod.visibility == View.VISIBLE) {
            toggleSearchMethod()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * A sold-out size, where the flag is 1, ignores taps. Otherwise the price is updated first,
     * and the item id goes to the tabs only when the view model reports that the size selection
     * applied.
     */
    inner class SizeClickCallback(val adapter: MultiSizeAdapter) : ItemClickListener<MultiSizeBean> {
            override fun onItemClick(holder: BaseViewHolder2, bean: MultiSizeBean, position: Int) {
                if (bean.getSelloutFlg() != 1) {
                    adapter.setSelectedPosition(position)
                    viewModel.updatePrice(bean.getStdPrice().toDouble())
                    if (viewModel.selectSize(bean)) {
                        applyItemId(bean.getId().toLong())
                    }
                }
            }
        }
}
