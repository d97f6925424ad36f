/*
 * Shows the parts of a package meal as an editable list and sends every edit to an
 * AddPartMealViewModel taken from the host activity's scope. initView wires all handlers and
 * observers. The model's shopCardList LiveData feeds the adapter. Row child clicks are dispatched
 * by view id to delete, split, quantity, modify and request actions. The limitStatus and
 * authMessage observers drive the price styling and an authorization dialog. Moves to other
 * screens go through the host activity, cast to AddPartInterface in bindContext, and the click
 * handlers that use listener!! need that cast to have run first.
 */
package cn.com.pelribex.cy7.activity.addorder.partmeal

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.support.v4.content.ContextCompat
import android.support.v7.widget.SimpleItemAnimator
import android.text.InputType
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.DetailPopupHelper
import cn.com.pelribex.cy7.activity.addorder.dialog.ModifyAdvanceWeightDialog
import cn.com.pelribex.cy7.activity.addorder.item.ItemPageActivity
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.activity.addorder.request.RequestActivity
import cn.com.pelribex.cy7.activity.changeitem.AuthorNumDialog
import cn.com.pelribex.cy7.activity.changeitem.StringCallback
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.bean.MultiReturnParameter
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.databinding.FragmentPartListBinding
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.ClickUtils
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.IntentExtras
import cn.com.pelribex.cy7.utils.SmartJump
import cn.com.pelribex.cy7.views.InputDialog
import cn.com.pelribex.cy7.views.SplitDialog
import com.google.gson.Gson

/**
 * The EmptyViewModel type argument only satisfies the base class; the real state lives in
 * baseModel, which is scoped to the activity and so is the same instance for anything else that
 * asks the same activity for it.
 */
class PartListFragment : BaseBindingFragment<FragmentPartListBinding, EmptyViewModel>() {
    protected fun inflateBinding(inflater: LayoutInflater): FragmentPartListBinding {
        return FragmentPartListBinding.inflate(inflater)
    }

    protected fun createEmptyViewModel(): EmptyViewModel {
        // Scoped to this fragment; passing a null factory makes ViewModelProviders fall back to
        // its default factory.
        return ViewModelProviders.of(this, null)[EmptyViewModel::class.java]
    }

    /**
     * Assigned at the start of initView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var baseModel: AddPartMealViewModel

    override fun createBinding(inflater: LayoutInflater): FragmentPartListBinding {
        return inflateBinding(inflater)
    }

    override fun createViewModel(): EmptyViewModel {
        return createEmptyViewModel()
    }

    /**
     * Set in bindContext by casting mActivity, which throws ClassCastException if the activity
     * does not implement AddPartInterface.
     */
    private var listener: AddPartInterface? = null

    /**
     * Starts empty; the shopCardList observer replaces its whole data set on each emission.
     */
    val adapter = PartListAdapter(ArrayList())

    private var clickedPosition = 0

    @SuppressLint("ClickableViewAccessibility", "CheckResult")
    override protected fun initView() {
        baseModel = ViewModelProviders.of(mActivity)[AddPartMealViewModel::class.java]
        mBinding.viewModel = baseModel
        mBinding.rlItems.adapter = adapter
        // When the model is in modify mode and its price is locked, back goes through
        // confirmSelection(true) and keeps the selection; in every other case the stock is
        // unlocked and the list cleared before leaving.
        mBinding.btnBack.setOnClickListener {
            if (baseModel.isModify()) {
                if (baseModel.isPriceLocked()) {
                    listener!!.confirmSelection(true)
                } else {
                    baseModel.unlockStockThenClear()
                    mActivity.onBackPressed()
                }
            } else {
                baseModel.unlockStockThenClear()
                mActivity.onBackPressed()
            }
        }
        mBinding.btnConfirm.setOnClickListener {
            listener!!.showPartClassFragment()
        }
        // The price-change icon is hidden in only one case: the detail price-type config is on,
        // the meal is not a promotion and mealBean.isNotFollowAmount() is false. Every other
        // combination shows it.
        if (ConfigStore.instance.pkgPartPriceTypeDetailEnabled()) {
            if (!baseModel.isPromote()) {
                if (!baseModel.mealBean.isNotFollowAmount()) {
                    mBinding.ivChange.visibility = View.GONE
                } else {
                    mBinding.ivChange.visibility = View.VISIBLE
                }
            } else {
                mBinding.ivChange.visibility = View.VISIBLE
            }
        } else {
            mBinding.ivChange.visibility = View.VISIBLE
        }
        mBinding.ivChange.setOnClickListener {
            // Needs the add-order price permission, otherwise a no-permission message is shown;
            // input that fails BigDecimalUtils.isFloat is dropped without any message.
            if (AppPrefs.isAddOrderPriceAuth()) {
                val changePriceDialog = ChangePriceDialog.newInstance(baseModel.mealBean)
                changePriceDialog.inputCallback = object : InputDialog.InputCallback {
                    override fun onConfirm(s: String) {
                        if (BigDecimalUtils.isFloat(s)) {
                            baseModel.setPkgPrice(s.toDouble())
                        }
                    }
                }
                changePriceDialog.show(childFragmentManager, "ChangePriceDialog")
            } else {
                showConfirmDialog("品项变价 无使用权限", null)
            }
        }
        // Assigning the flags replaces any paint flags already set, so anti-aliasing is listed
        // again next to the strike-through.
        mBinding.tvOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        mBinding.tvTitle.text = baseModel.mealBean.name
        // Flushes the viewModel binding now, so the bound views show baseModel's values before the
        // listeners below are attached.
        mBinding.executePendingBindings()

        (mBinding!!.rlItems.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        adapter.setShowDetail(true)
        // Tied to the fragment lifecycle; each new list is passed to the adapter as a whole rather
        // than applied as a diff.
        baseModel.shopCardList.observe(this, Observer {
            adapter.setNewData(it)
        })
        // Clicks within 100 ms of the last one are ignored. A row acts only when no row is
        // long-press selected (-1) or when the clicked row is the selected one; a click on any
        // other row just clears the selection.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (ClickUtils.isFastClick(100)) return@setOnItemChildClickListener
            if (adapter.getSelectedPosition() == position || adapter.getSelectedPosition() == -1) {
                clickedPosition = position
                val shopCardBean = this.adapter.data[position]
                // All six conditions must hold for weight-based editing. Example: an item with
                // easy-disk qty editing and advance weighing, sizeId -1, preset weighing enabled,
                // not quick mode and not isWuuorderOrTemp. For such rows, quantity changes open
                // the weight dialog instead of a plain number.
                val canModifyWithWeight = shopCardBean.isEnableEasyDiskModifyQty &&
                        shopCardBean.isAdvanceWeighing &&
                        ConfigStore.instance.supportPresetWeighingEnabled() &&
                        shopCardBean.sizeId == -1L &&
                        !AppPrefs.isQuickModel() &&
                        !baseModel.isWuuorderOrTemp

                when (view.id) {
                    R.id.tv_del -> {
                        // A weighed row that has a bill number is removed through
                        // lockStockAndRemove. The return leaves the lambda, so the selection reset
                        // at the end is skipped on this path.
                        if (canModifyWithWeight && !shopCardBean.billNo.isNullOrEmpty()) {
                            baseModel.lockStockAndRemove(shopCardBean, position)
                            return@setOnItemChildClickListener
                        } else {
                            baseModel.removeItemAt(position)
                        }
                    }
                    R.id.tv_name -> {
                        // Weighed rows cannot be split; as with delete, the early return also
                        // skips the selection reset.
                        if (canModifyWithWeight) {
                            return@setOnItemChildClickListener
                        } else {
                            // The dialog is prefilled with the row's current qty, and the parsed
                            // amount is passed to splitItem together with the row position.
                            val splitDialog = SplitDialog.newInstance(shopCardBean.qty)
                            splitDialog.setCallback(object : InputDialog.InputCallback {
                                override fun onConfirm(s: String) {
                                    if (BigDecimalUtils.isFloat(s)) {
                                        baseModel.splitItem(position, s.toDouble())
                                    }
                                }
                            })
                            splitDialog.show(childFragmentManager, "splitDialog")
                        }
                    }
                    R.id.tv_modify -> {
                        listener!!.showModifyFragment(shopCardBean, position)
                    }
                    R.id.btn_request -> {
                        openItemDetail(shopCardBean)
                    }
                    // A weighed row with materials is refused with a toast. Other weighed rows
                    // open the weight dialog. Rows that are not weighed take a decimal number and
                    // call updateQty with a null parameter.
                    R.id.tv_num -> {
                        if (canModifyWithWeight) {
                            if (shopCardBean.haveMaterial()) {
                                showToast("该品项不支持修改数量，请先删除后重新选择")
                            } else {
                                showModifyWeightDialog(shopCardBean, position)
                            }
                        } else {
                            val inputDialog = InputDialog().apply {
                                setTitle("请输入品项数量")
                                setDefaultValue(shopCardBean.qty.toString())
                                setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                                setCallback(object : InputDialog.InputCallback {
                                    override fun onConfirm(s: String) {
                                        if (BigDecimalUtils.isFloat(s)) {
                                            val qtyNum = s.toDouble()
                                            baseModel.updateQty(shopCardBean, qtyNum, null)
                                        }
                                    }
                                })
                            }
                            inputDialog.show(childFragmentManager, "InputDialog")
                        }
                    }
                    // For weighed rows, both plus and minus open the weight dialog rather than
                    // stepping the quantity by one.
                    R.id.btn_add -> {
                        if (canModifyWithWeight) {
                            showModifyWeightDialog(shopCardBean, position)
                        } else {
                            baseModel.increaseQty(position, false)
                        }
                    }
                    R.id.btn_sub -> {
                        if (canModifyWithWeight) {
                            showModifyWeightDialog(shopCardBean, position)
                        } else {
                            baseModel.decreaseQty(position, false)
                        }
                    }
                    R.id.iv_detail -> {
                        showItemIntro(view, shopCardBean.intro)
                    }
                    else -> {

                    }
                }
                // Reached after every handled id except the two early returns above, so a
                // completed action also ends the long-press selection.
                adapter.setSelectedPosition(-1)
            } else {
                adapter.setSelectedPosition(-1)
            }
        }
        // Marks the pressed row as selected and returns true to consume the event, so no click
        // follows the long press.
        adapter.setOnItemChildLongClickListener { _, view, position ->
            adapter.setSelectedPosition(position)
            return@setOnItemChildLongClickListener true
        }
        // Emits at most once per 1000 ms. With the bingsheng config on and quick mode off, the
        // model validates and submits; otherwise the selection is confirmed directly with false.
        ClickUtils.throttleClicks(mBinding!!.btnRefresh, 1000).subscribe {
            if (ConfigStore.instance.bingshengEnabled() && !AppPrefs.isQuickModel()) {
                baseModel.validateAndSubmit()
            } else {
                listener?.confirmSelection(false)
            }
        }

        // Stores the ACTION_DOWN point. An ACTION_UP within 5 px of it on both axes counts as a
        // tap and clears the row selection. Returning false lets the RecyclerView still scroll and
        // deliver clicks.
        mBinding!!.rlItems.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                downX = event.x
                downY = event.y
            }
            if (event.action == MotionEvent.ACTION_UP) {
                if (v.id != 0 && kotlin.math.abs(downX - event.x) <= 5 && kotlin.math.abs(downY - event.y) <= 5) {
                    adapter.setSelectedPosition(-1)
                }
            }
            return@setOnTouchListener false
        }
        // Status 1 shows the up icon with price_one and status 2 the down icon with price_two; any
        // other value, null included, hides the icon and resets the price colour.
        baseModel.limitStatus.observe(this, Observer {
            when (it) {
                1 -> {
                    mBinding.iv.visibility = View.VISIBLE
                    mBinding.iv.setImageResource(R.drawable.icon_up)
                    mBinding.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.price_one))
                }
                2 -> {
                    mBinding.iv.visibility = View.VISIBLE
                    mBinding.iv.setImageResource(R.drawable.ic_down)
                    mBinding.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.price_two))
                }
                else -> {
                    mBinding.iv.visibility = View.GONE
                    mBinding.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.black_333))
                }
            }
        })
        // A non-empty message has its <br/> tags turned into newlines and is shown for
        // authorization; null or empty confirms the selection, so an empty message counts as
        // passing.
        baseModel.authMessage.observe(this, Observer {
            if (!it.isNullOrEmpty()) {
                showAuthorDialog(it.replace("<br/>", "\n"))
            } else {
                listener?.confirmSelection(false)
            }
        })
        initBulkViews()
        initSkipKitchenPrint()
    }

    companion object {

    }

    /**
     * Rows of type 1 open RequestActivity through SmartJump, and the result gives item id (default
     * -1), serve way name, select-all flag (default false) and chosen requests. Other rows open
     * ItemPageActivity with request code 1, which onActivityResult handles.
     */
    private fun openItemDetail(shopCard: ShopCardBean) {
        if (shopCard.type == 1) {
            val callback = object : SmartJump.ResultCallback {
                override fun onResult(result: Intent) {
                    val itemID = result.getLongExtra(RequestActivity.itemIdKey, -1)
                    val serveWayName = result.getStringExtra(RequestActivity.serverWayNameKey)
                    val selectAll = result.getBooleanExtra(RequestActivity.allKey, false)
                    val requests = result.getParcelableArrayListExtra<ShopCardBean>(RequestActivity.selectRequestKey)
                    baseModel.applyServeWayAndMethods(shopCard, itemID, serveWayName, selectAll, requests)
                }
            }
            val pairs = arrayOf<Pair<String, Any?>>(RequestActivity.itemIdKey to shopCard)
            val intent = Intent(context, RequestActivity::class.java)
            IntentExtras.putExtras(pairs, intent)
            SmartJump.from(this).startForResult(intent, callback)
        } else {
            baseModel.setItemToModify(shopCard)
            ItemPageActivity.startWithJson(this, baseModel.toJsonParam(shopCard), 1)
        }
    }

    /**
     * Code 1 matches the ItemPageActivity start in openItemDetail. Missing data or a missing
     * string gives a null from Gson, so nothing is applied. runCatching swallows parse errors,
     * leaving the model unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                runCatching {
                    Gson().fromJson(data?.getStringExtra(ItemPageActivity.getRespResultKey()), MultiReturnParameter::class.java)?.let {
                        baseModel.applyModifyResult(it)
                    }
                }
            }
            else -> {
            }
        }
    }

    private fun initBulkViews() {
        // The server version is compared part by part as numbers, so "1.3.10" sorts above
        // "1.3.3". Bulk operation is shown only when there is no mealScId (-1).
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.3") >= 0 && baseModel.mealScId == -1L) {
            mBinding.bulkOperation.visibility = View.VISIBLE
        } else {
            mBinding.bulkOperation.visibility = View.GONE
        }
        mBinding.bulkOperation.setOnClickListener { toggleBulkOperation() }
        // Splitting needs more than one checked row, as hasMultipleChecked requires; otherwise a
        // hint toast is shown.
        mBinding.tvSplled.setOnClickListener {
            if (!baseModel.hasMultipleChecked()) {
                showToast(getString(R.string.please_select_two_item))
            } else {
                baseModel.splitChecked()
            }
        }
        // Each emission flips bulk mode, so a split made while bulk mode is on turns it back off.
        baseModel.splitDone.observe(this, Observer {
            toggleBulkOperation()
        })
    }

    private fun initSkipKitchenPrint() {
        // This needs a mealScId (not -1), while bulk operation needs mealScId == -1, so the two
        // controls are never visible at the same time.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.9") >= 0 && baseModel.mealScId != -1L) {
            mBinding.tvSkipKitchenPrint.visibility = View.VISIBLE
        } else {
            mBinding.tvSkipKitchenPrint.visibility = View.GONE
        }
        mBinding.tvSkipKitchenPrint.setOnClickListener {
            // The label is chosen from the state read back after the toggle, so it names the
            // action the next click will take.
            baseModel.setSkipKitchenPrint(!baseModel.isSkipKitchenPrint())
            if (baseModel.isSkipKitchenPrint()) {
                mBinding.tvSkipKitchenPrint.text = "取消免厨打"
            } else {
                mBinding.tvSkipKitchenPrint.text = "免厨打"
            }
        }
    }

    /**
     * The dialog starts from the row's current parameters. On confirm, mainNum becomes the new qty
     * and the full parameter goes with it; mainNum must be non-null there.
     */
    private fun showModifyWeightDialog(shopCardBean: ShopCardBean, position: Int) {
        val oldParameter = baseModel.createMultiParameterFromCard(shopCardBean)
        val dialog = ModifyAdvanceWeightDialog.newInstance(oldParameter)
        dialog.setConfirmListener(object : ModifyAdvanceWeightDialog.ConfirmListener {
            override fun onConfirm(parameter: MultiReturnParameter) {
                baseModel.updateQty(shopCardBean, parameter.mainNum!!.toDouble(), parameter)
            }
        })
        // Uses the fragment's own fragmentManager, unlike the other dialogs here, which use
        // childFragmentManager.
        dialog.show(fragmentManager!!, "ModifyAdvanceWeightDialog")
    }

    /**
     * Starts false and is changed only by toggleBulkOperation.
     */
    private var bulkMode = false

    /**
     * Entering bulk mode turns on multi-select, shows the split button, makes prices editable and
     * shows the total. Leaving unchecks all rows and keeps the total only in fixed-price or
     * alternate-price mode, or when a person count is set.
     */
    fun toggleBulkOperation() {
        bulkMode = !bulkMode
        if (bulkMode) {
            adapter.setMultiSelect(true)
            mBinding.bulkOperation.setText(R.string.cancel_bulk_operation)
            mBinding.tvSplled.visibility = View.VISIBLE
            baseModel.priceEditable.set(true)
            baseModel.showTotal.set(true)
        } else {
            baseModel.setAllChecked(false)
            adapter.setMultiSelect(false)
            mBinding.bulkOperation.setText(R.string.bulk_operation)
            baseModel.priceEditable.set(false)
            if (!baseModel.isFixedPriceMode() && !baseModel.isAlternatePriceMode() && !baseModel.hasPersonCount()) {
                baseModel.showTotal.set(false)
            } else {
                baseModel.showTotal.set(true)
            }
        }
    }

    /**
     * Hold the ACTION_DOWN position that the list's touch listener compares against on ACTION_UP.
     */
    private var downY = 0f
    private var downX = 0f

    /**
     * A null intro shows nothing; any other text, the empty string included, is passed to the
     * popup.
     */
    private fun showItemIntro(view: View, s: String?) {
        if (s != null) {
            val detailPopupHelper = DetailPopupHelper()
            detailPopupHelper.showDetail(requireContext(), view, s)
        }
    }

    /**
     * The number entered in the dialog is passed to authorizeDiscount.
     */
    private fun showAuthorDialog(s: String) {
        val stringDialog = AuthorNumDialog.newInstanceWithMessage("授权", s)
        stringDialog.setCallback(object : StringCallback {
            override fun onResult(authorNum: String) {
                baseModel.authorizeDiscount(authorNum)
            }
        })
        stringDialog.show(fragmentManager, "AuthorNumDialog")
    }

    /**
     * Runs the base binding first, then caches the activity as the navigation listener used by the
     * click handlers.
     */
    override protected fun bindContext(context: Context) {
        super.bindContext(context)
        listener = mActivity as AddPartInterface
    }
}
