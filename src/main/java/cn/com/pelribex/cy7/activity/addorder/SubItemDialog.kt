/*
 * Shows the cart lines for one item id and lets the user edit, delete, re-count, split or open
 * follow-up screens for them. The id comes from the fragment arguments through loadArguments,
 * which runs from createViewModel, and initView needs it to be set. initView takes the cart's view
 * model from the host activity, asks it to post the lines through postItemsById, and observes
 * selectedCardsLive. The dialog closes when that list is null or empty. Each click changes the
 * shared model and posts the lines again. Screens started for a result come back through
 * onActivityResult, where codes 1, 2 and 7 apply their changes at clickPosition, the cart index
 * recorded by the last click.
 */
package cn.com.pelribex.cy7.activity.addorder

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.dialog.ModifyAdvanceWeightDialog
import cn.com.pelribex.cy7.activity.addorder.item.ItemPageActivity
import cn.com.pelribex.cy7.activity.addorder.meal.AddMealActivityKt
import cn.com.pelribex.cy7.activity.addorder.partmeal.PartMealActivity
import cn.com.pelribex.cy7.activity.addorder.quickxjd.XAddOrderViewModel
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.activity.addorder.request.RequestActivity
import cn.com.pelribex.cy7.activity.settle.SettleArgKeys
import cn.com.pelribex.cy7.base.BaseBindingDialogFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.bean.MultiReturnParameter
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.databinding.DialogSubItemBinding
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.views.InputDialog
import cn.com.pelribex.cy7.views.SplitDialog
import com.google.gson.Gson
import java.io.Serializable

/**
 * The dialog has no view model of its own, because createViewModel returns null. All cart state
 * lives in the host activity's model.
 */
class SubItemDialog : BaseBindingDialogFragment<ViewDataBinding, BaseViewModel>() {


    /**
     * Assigned in initView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var baseModel: AddOrderViewModel

    /**
     * Read from the arguments in loadArguments. It stays 0 when the key is missing.
     */
    var itemId = 0L
        private set

    companion object {
        /**
         * Both newInstance and loadArguments use this key, so they must see the same value.
         */
        var argKey = "id"
            get() = field
        /**
         * This is the supported way to create the dialog. Without arguments, loadArguments fails
         * on bundle!!.
         */
        fun newInstance(id: Long): SubItemDialog {
            val args = Bundle()
            args.putLong(argKey, id)
            val subIntemDialog = SubItemDialog()
            subIntemDialog.arguments = args
            return subIntemDialog
        }
    }

    override fun createBinding(inflater: LayoutInflater?): ViewDataBinding {
        return inflateBinding(inflater)
    }

    /**
     * Called only so that itemId gets loaded. The result is always null.
     */
    override fun createViewModel(): BaseViewModel? {
        return loadArguments()
    }


    protected fun loadArguments(): EmptyViewModel? {
        val bundle = arguments
        itemId = bundle!!.getLong(argKey, 0)
        return null
    }


    override fun initView() {
        // Scoped to the host activity, so the dialog shares the same model instance as the screen
        // that opened it. XAddOrderViewModel is stored in an AddOrderViewModel field, so it has to
        // be a subtype of it.
        baseModel = if (AppPrefs.isXjdModel()) {
            ViewModelProviders.of(hostActivity).get(XAddOrderViewModel::class.java)
        } else {
            ViewModelProviders.of(hostActivity).get(AddOrderViewModel::class.java)
        }
        binding.executePendingBindings()
        (binding as DialogSubItemBinding).closeButton.setOnClickListener { dismiss() }
        baseModel.postItemsById(itemId)
        val subItemAdapter = SubItemAdapter(ArrayList(), -1)
        (binding as DialogSubItemBinding).recyclerView.adapter = subItemAdapter
        // On null or empty data the dialog is dismissed, but the value is still passed to
        // setNewData, because nothing returns after dismiss.
        baseModel.selectedCardsLive.observe(this, Observer {
            if (it == null || it.isEmpty()) {
                dismiss()
            }
            subItemAdapter.setNewData(it)
        })

        // position indexes this dialog's list. If the clicked line can't be found in
        // shopCardsLive, clickPosition becomes -1.
        subItemAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = subItemAdapter.data[position] as ShopCardBean
            // The line's place in the whole cart, which removeShopCard, updateShopCardPrice and
            // setMethodsAndServeWay index, not its place in this dialog's list.
            clickPosition = baseModel.shopCardsLive.value!!.indexOf(item)
            // All six conditions must hold. Preset-weight lines then use the weight dialog instead
            // of the plain add, subtract and quantity paths, and can't be split by name.
            val isPresetWeight = item.isEnableEasyDiskModifyQty && item.isAdvanceWeighing && ConfigStore.getInstance().supportPresetWeighingEnabled() && item.sizeId == -1L && !AppPrefs.isQuickModel() && !baseModel.orderParameter.isWuuorderOrTemp()
            // Unless a branch returns early, the list is posted again and the adapter selection is
            // reset to -1 after the when block.
            when (view.id) {
                R.id.tv_modify -> {
                    // This is read from selectedCardsLive by the dialog position, so it matches
                    // item only while the adapter holds that same list.
                    val shopCard = baseModel.selectedCardsLive.value!![position]
                    val intent = Intent(hostActivity, AddMealActivityKt::class.java)
                    // Lines with pkgType 1 open PartMealActivity in modify mode instead, and it
                    // also gets the line under SettleArgKeys.dataKey.
                    if (shopCard.pkgType == 1) {
                        intent.setClass(hostActivity, PartMealActivity::class.java)
                        intent.putExtra(SettleArgKeys.dataKey, item)
                        intent.putExtra("isModify", true)
                    }
                    intent.putExtra("Item", shopCard)
                    intent.putExtra("pointId", baseModel.orderParameter.getRealPointId() as Serializable)
                    // Request code 2 comes back to onActivityResult, which replaces the line at
                    // clickPosition with the edited one.
                    startActivityForResult(intent, 2)

                }
                R.id.btn_request -> startItemFlow(item)

                R.id.tv_del -> {
                    // Preset-weight and pkgType 1 lines are deleted through lockAndDeleteItem by
                    // dialog position and skip the refresh below. Other lines are removed by their
                    // cart index.
                    if (isPresetWeight || item.pkgType == 1) {
                        baseModel.lockAndDeleteItem(item, position)
                        return@setOnItemChildClickListener
                    } else {
                        baseModel.removeShopCard(clickPosition)
                    }
                }

                R.id.btn_sub -> {
                    if (isPresetWeight) {
                        showModifyDialog(item, position, true)
                        return@setOnItemChildClickListener
                    }
                    // Without a preset weight, subtracting goes straight to the model by dialog
                    // position.
                    baseModel.deleteItem(position, true)
                }

                R.id.btn_add -> {
                    if (isPresetWeight) {
                        showModifyDialog(item, position, false)
                        return@setOnItemChildClickListener
                    }
                    baseModel.confirmItemAdd(position, true)
                }


                R.id.tv_name -> {
                    // Splitting is blocked in sushi mode, for preset-weight lines, and for lines
                    // not marked isEnableModify.
                    if (AppPrefs.isSuShiMode() || isPresetWeight || !item.isEnableModify) {
                        return@setOnItemChildClickListener
                    }
                    val splitDialog = SplitDialog.newInstance(item.qty)
                    splitDialog.setCallback(object : InputDialog.InputCallback {
                        override fun onConfirm(input: String) {
                            // Input that fails isFloat is dropped silently. Valid input is applied
                            // by cart index, not dialog position.
                            if (BigDecimalUtils.isFloat(input)) {
                                baseModel.updateShopCardPrice(clickPosition, input.toDouble())
                            }
                        }
                    })
                    splitDialog.show(childFragmentManager, "splitDialog")
                }

                R.id.tv_num -> {
                    //预设数量
                    if (isPresetWeight) {
                        showModifyDialog(item, position, false)
                        return@setOnItemChildClickListener
                    }

                    val inputDialog = InputDialog()
                    inputDialog.setAllowExtraDecimal(true)
                    inputDialog.setTitle("请输入品项数量")
                    inputDialog.setDefaultValue(item.qty.toString() + "")
                    // Number plus decimal-flag input lets the keyboard accept values like 1.5.
                    inputDialog.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                    inputDialog.setCallback(object : InputDialog.InputCallback {
                        override fun onConfirm(input: String) {
                            if (BigDecimalUtils.isFloat(input)) {
                                // The quantity is applied by dialog position. The lines are posted
                                // again even when the input was rejected.
                                baseModel.updateItemQty(position, input.toDouble(), null, true)
                            }
                            baseModel.postItemsById(itemId)
                        }
                    })
                    inputDialog.show(childFragmentManager, "InputDialog")
                }
                else -> {
                }
            }
            // For branches that open a dialog or screen, this runs right away, before the user
            // confirms. Their callbacks post the lines again after the change.
            baseModel.postItemsById(itemId)
            subItemAdapter.setSelectedPosition(-1)
        }
    }

    /**
     * Lines of type 1 open RequestActivity with code 7. Other lines become the model's current
     * line and open ItemPageActivity with their JSON and code 1. A null JSON is sent as an empty
     * string.
     */
    private fun startItemFlow(item: ShopCardBean) {
        if (item.type == 1) {
            val intent = Intent(hostActivity, RequestActivity::class.java)
            intent.putExtra(RequestActivity.itemIdKey, item)
            startActivityForResult(intent, 7)
        } else {
            baseModel.setCurrentShopCard(item)
            val itemJson = baseModel.toMultiParamJson(item) ?: ""
            ItemPageActivity.startWithJson(this, itemJson, 1)
        }
    }

    /**
     * Kept between a click and the matching activity result, because codes 2 and 7 apply their
     * change at this cart index.
     */
    private var clickPosition: Int = 0

    private fun showModifyDialog(item: ShopCardBean, position: Int, isSub: Boolean) {
        // Subtracting on a line whose materialList has exactly one entry deletes the whole line
        // instead of opening the dialog.
        if (item.materialList != null && item.materialList.size == 1 && isSub) {
            baseModel.lockAndDeleteItem(item, position)
        } else {
            val oldParameter = baseModel.buildFromShopCard(item)
            val dialog = ModifyAdvanceWeightDialog.newInstance(oldParameter)
            dialog.setConfirmListener(object : ModifyAdvanceWeightDialog.ConfirmListener {
                override fun onConfirm(parameter: MultiReturnParameter) {
                    // The dialog's mainNum becomes the new quantity (null if mainNum is null), and
                    // the full parameter is passed along. The change is made by dialog position.
                    baseModel.updateItemQty(position, parameter.mainNum?.toDouble(), parameter, true)
                    baseModel.postItemsById(itemId)
                }

            })
            // Shown on the parent fragmentManager, unlike the other dialogs here. The !! throws if
            // the fragment is detached.
            dialog.show(fragmentManager!!, "ModifyAdvanceWeightDialog")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result without data is ignored, even RESULT_OK.
        if (data == null) return
        when (requestCode) {
            1 -> {
                // resultCode is not checked here. runCatching swallows any parsing or model
                // failure, and when one happens the lines are not posted again.
                runCatching{
                    val resultStr = data.getStringExtra(ItemPageActivity.getRespResultKey())
                    val parameter = Gson().fromJson(resultStr, MultiReturnParameter::class.java)

                    baseModel.applyMultiReturn(parameter)
                    baseModel.postItemsById(itemId)
                }

            }

            7 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The serve-way id defaults to -1 when the extra is missing.
                    val uid = data.getLongExtra(RequestActivity.serverWayKey, -1L)
                    val uName = data.getStringExtra(RequestActivity.serverWayNameKey)
                    val isMain = data.getBooleanExtra(RequestActivity.allKey, false)
                    val methodList = data.getParcelableArrayListExtra<MakeMethod>(RequestActivity.selectRequestKey)
                    baseModel.setMethodsAndServeWay(clickPosition, uid, uName, isMain, methodList)
                    baseModel.postItemsById(itemId)

                }
            }
            2 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The old line is removed before the edited one is added, so clickPosition
                    // still points at the line that was clicked. With backClear true, the line is
                    // only removed.
                    baseModel.removeShopCard(clickPosition)
                    val clear = data.getBooleanExtra("backClear", false)
                    if (!clear) {
                        val shopCard = data.getParcelableExtra<ShopCardBean>("Item") as ShopCardBean
                        baseModel.addShopCard(shopCard)
                    }
                    baseModel.postItemsById(itemId)
                }
            }
        }
    }


    protected fun inflateBinding(inflater: LayoutInflater?): DialogSubItemBinding {
        return DialogSubItemBinding.inflate(inflater!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
