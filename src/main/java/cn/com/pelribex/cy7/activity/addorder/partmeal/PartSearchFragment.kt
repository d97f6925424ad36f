/*
 * Shows a searchable list of items for the part-meal order screen and lets the user change
 * quantities or open a request screen from the results. Typed text is debounced and handed to the
 * activity-scoped AddPartMealViewModel, and its results replace the adapter's data. Row button
 * clicks either go to the hosting activity or update that same view model. The fragment then
 * observes the view model's itemChangedId and redraws only the affected rows. Input uses either
 * the system keyboard or a custom KeyboardHelper, chosen by a stored preference.
 */
package cn.com.pelribex.cy7.activity.addorder.partmeal

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.SimpleItemAnimator
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.request.RequestActivity
import cn.com.pelribex.cy7.activity.addorder.search.SearchViewModel
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.adapter.DividerDecoration
import cn.com.pelribex.cy7.bean.RightItemBean
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.databinding.FragmentAddOrderSearchBinding
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.ConfigKeys
import cn.com.pelribex.cy7.utils.IntentExtras
import cn.com.pelribex.cy7.utils.SmartJump
import cn.com.pelribex.cy7.utils.applySchedulers
import cn.com.pelribex.cy7.views.InputDialog
import com.jakewharton.rxbinding2.widget.RxTextView
import com.softkeyboard.lib.core.config.KeyboardConfig
import com.softkeyboard.lib.core.helper.KeyboardHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class PartSearchFragment : BaseBindingFragment<FragmentAddOrderSearchBinding, SearchViewModel>() {
    override fun createBinding(inflater: LayoutInflater): FragmentAddOrderSearchBinding
            = FragmentAddOrderSearchBinding.inflate(inflater)

    override fun createViewModel(): SearchViewModel
            = ViewModelProviders.of(this).get(SearchViewModel::class.java)

    override fun initView() {
        // Scoped to the hosting activity rather than this fragment, so its state survives this
        // fragment and is shared with anything else that gets it from the same activity; it must
        // be set before the adapter, which receives it.
        model = ViewModelProviders.of(mActivity).get(AddPartMealViewModel::class.java)
        itemAdapter = PartRightItemAdapter(ArrayList(), model)

        mBinding.apply {
            viewModel = this@PartSearchFragment.mViewModel
            backButton.setOnClickListener { mActivity.onBackPressed() }
            rvSearch.adapter = itemAdapter
            (rvSearch.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            val drawable = resources.getDrawable(R.drawable.divider_f5f5f5)
            rvSearch.addItemDecoration(DividerDecoration(mContext, LinearLayoutManager.VERTICAL, drawable))

            // Applies the viewModel binding now instead of on the next frame.
            executePendingBindings()
        }

        // Every child click clears the search box; the resulting empty text is dropped by the
        // blank filter in the search pipeline, so the current results stay on screen.
        itemAdapter.setOnItemChildClickListener { adapter, view, position ->
            mBinding!!.searchInput.setText("")
            when (view.id) {
                R.id.btn_add -> mParent.onItemSelected(itemAdapter.getItem(position)!!)
                R.id.btn_sub -> model.decrementItem(itemAdapter.getItem(position)!!)
                R.id.tv_num -> {
                    val pickItem = (adapter.getItem(position) as RightItemBean?)!!

                    // Spelled items, packages and multi-size items cannot have their quantity
                    // typed in, so the tap is ignored for them.
                    if (pickItem.isSpelled
                            || pickItem.isPackage == 1
                            || pickItem.enableMutiSize == 1)
                        return@setOnItemChildClickListener

                    val dialog = InputDialog()
                    dialog.setTitle("请输入品项数量")
                    dialog.setDefaultValue("${pickItem.qty}")
                    dialog.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                    // Text that BigDecimalUtils.isFloat rejects leaves the quantity unchanged.
                    dialog.setCallback(InputDialog.InputCallback { text ->
                        if (BigDecimalUtils.isFloat(text)) {
                            model.updateItemQty(pickItem, text.toDouble())
                        }
                    })
                    dialog.show(childFragmentManager, "InputDialog")
                }
            }
        }

        itemAdapter.setOnItemChildLongClickListener { _, view, position ->
            val item = itemAdapter.getItem(position)
            val list = model.findMatchingShopCards(item!!)
            // Only acts when exactly one shop card matches the item; zero or several matches do
            // nothing.
            if (list.size == 1) {
                when (view.id) {
                    R.id.tv_name -> {
                        val shopCard = list[0]
                        // Applies the returned values to the card captured when the screen was
                        // launched; a missing id arrives as -1 and a missing cancel flag as false.
                        val callback = SmartJump.ResultCallback {
                            val id = it.getLongExtra(RequestActivity.itemIdKey, -1)
                            val serverWayName = it.getStringExtra(RequestActivity.serverWayNameKey)
                            val isRequestCanceled = it.getBooleanExtra(RequestActivity.allKey, false)
                            val shopCards = it.getParcelableArrayListExtra<ShopCardBean>(RequestActivity.selectRequestKey)
                            model.applyServeWayAndMethods(
                                    shopCard,
                                    id,
                                    serverWayName,
                                    isRequestCanceled,
                                    shopCards)
                        }
                        // The same shop card is sent under two keys.
                        val pairs = arrayOf(Pair(RequestActivity.itemIdKey, shopCard), Pair("a", shopCard))
                        val intent = Intent(context, RequestActivity::class.java)
                        IntentExtras.putExtras(pairs, intent)
                        SmartJump.from(this@PartSearchFragment).startForResult(intent, callback)
                    }
                }
            }
            // Returns false whatever the view or match count.
            return@setOnItemChildLongClickListener false
        }

        // Bound to this fragment's lifecycle, so updates stop when the fragment is destroyed.
        model.itemChangedId.observe(this, Observer { itemId: Long? -> refreshItem(itemId!!) })

        keyboardHelper = KeyboardHelper(mActivity)
        keyboardHelper!!.setKeyboards(intArrayOf(R.xml.kbd_qwerty_cy7, R.xml.kbd_number_cy7))
        // The custom keyboard is attached only when the system keyboard preference is off; its
        // last position is read from and written back to mmkv, defaulting to 1.
        if (!AppPrefs.isUseSysKeyboard()) {
            keyboardHelper!!.attach(mBinding!!.searchInput, object : KeyboardConfig {
                override fun getTopMargin() = 0
                override fun getLeftMargin() = 0
                override fun getColumnCount() = 2
                override fun getSpacing() = 10
                override fun isShowPreview() = true
                override fun savedPosition() = mmkv.decodeInt(ConfigKeys.keyboardPosition, 1)
            })
            keyboardHelper!!.setOnPositionChangedListener { position -> mmkv.encode(ConfigKeys.keyboardPosition, position) }
        }

        // Waits for 400 ms without typing, drops blank text, and uses switchMap so a newer query
        // discards the results of an older one still running. The subscription is kept so
        // onDestroyView can dispose it.
        RxTextView.textChanges(mBinding!!.searchInput)
                .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter { charSequence -> charSequence.toString().trim { it <= ' ' }.length > 0 }
                .switchMap { charSequence -> model.filterRightItems(charSequence.toString()) }
                .applySchedulers()
                .doOnSubscribe { searchDisposable = it }
                .subscribe(object : ToastLoadingObserver<List<RightItemBean>>(null, null) {
                    override fun onNext(rightItemBeans: List<RightItemBean>) {
                        itemAdapter.setNewData(rightItemBeans)
                    }
                })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows whichever keyboard the preference selects each time the view is created.
        updateKeyboard()
    }

    // Refreshes the visible rows (and up to five below them) that show the given item.
    private fun refreshItem(id: Long) {
        val lm = mBinding!!.rvSearch.layoutManager
        var start = (lm as LinearLayoutManager).findFirstVisibleItemPosition()
        // End is exclusive and clamped to the data size: with rows 3 to 7 visible and 20 items,
        // end is 12 and positions 3 through 11 are checked. With 10 items, end is 10 instead.
        var end = Math.min(lm.findLastVisibleItemPosition() + 5, itemAdapter.data.size)
        // findFirstVisibleItemPosition returns a negative value when no row is laid out, and then
        // nothing is refreshed.
        if (start >= 0) {
            while (start < end) {
                val bean = itemAdapter.data[start]
                // Rows whose id is null never match.
                if (bean.id?.equals(id) == true)
                    itemAdapter.notifyItemChanged(start)
                start++
            }
        }
    }

    override fun onDestroyView() {
        // Stops the search stream before the view goes away, so no result is delivered to a dead
        // adapter.
        searchDisposable?.dispose()
        releaseKeyboard()
        super.onDestroyView()
    }

    private fun releaseKeyboard() {
        hideKeyboard(mBinding!!.searchInput)
        // Assumes initView has already created the helper; otherwise the !! throws.
        keyboardHelper!!.release()
    }

    private fun updateKeyboard() {
        // Reads the same preference as initView, so the custom keyboard shown here is the one
        // attached there.
        if (AppPrefs.isUseSysKeyboard())
            showKeyboard(mBinding!!.searchInput)
        else
            keyboardHelper!!.show(mBinding!!.searchInput)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
        }
    }

    private lateinit var model: AddPartMealViewModel
    private lateinit var itemAdapter: PartRightItemAdapter
    private var keyboardHelper: KeyboardHelper? = null
    private var searchDisposable: Disposable? = null

    override fun bindContext(context: Context) {
        super.bindContext(context)
        // Throws ClassCastException if the hosting activity does not implement AddPartInterface;
        // the add button relies on this reference.
        mParent = mActivity as AddPartInterface
    }

    private lateinit var mParent: AddPartInterface

    companion object

}
