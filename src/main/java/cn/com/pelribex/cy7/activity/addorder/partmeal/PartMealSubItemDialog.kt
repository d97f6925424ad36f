/*
 * Shows the cart entries that match one item id and lets the user change each entry's quantity,
 * delete it, or edit its requests. The id arrives through the fragment arguments and is read in
 * createViewModel, which returns null, so initView relies on that read having happened. The dialog
 * uses the AddPartMealViewModel scoped to the host activity: it calls filterSameItems(itemId),
 * observes sameItemList, and dismisses itself once that list is null or empty. Quantity edits go
 * either straight to the view model or, for entries that qualify for easy input, through
 * ModifyAdvanceWeightDialog. Edits made in ItemPageActivity come back as JSON under request code
 * 1.
 */
package cn.com.pelribex.cy7.activity.addorder.partmeal

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.dialog.ModifyAdvanceWeightDialog
import cn.com.pelribex.cy7.activity.addorder.item.ItemPageActivity
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.activity.addorder.request.RequestActivity
import cn.com.pelribex.cy7.base.BaseBindingDialogFragment
import cn.com.pelribex.cy7.bean.MultiReturnParameter
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.databinding.DialogSubItemBinding
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.ClickUtils
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.IntentExtras
import cn.com.pelribex.cy7.utils.SmartJump
import cn.com.pelribex.cy7.views.InputDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson

class PartMealSubItemDialog : BaseBindingDialogFragment<DialogSubItemBinding, EmptyViewModel>() {

    companion object {
        /**
         * Single bundle key shared by newInstance, which writes the id, and createViewModel, which
         * reads it.
         */
        private var argumentKey:String = "id"

        fun getArgumentKey(): String {
            return argumentKey
        }

        fun newInstance(selection: Long): PartMealSubItemDialog {
            val dialog = PartMealSubItemDialog()
            val bundle = Bundle()
            bundle.putLong(
                    getArgumentKey(), selection
            )
            dialog.arguments = bundle
            return dialog
        }
    }
    private lateinit var baseModel:AddPartMealViewModel

    private var itemId = 0L
    private var selectedPosition = 0

    fun getItemId(): Long {
        return itemId
    }

    override fun createViewModel(): EmptyViewModel? {
        // The !! throws if the fragment was built without an arguments bundle; a bundle without
        // the key yields 0.
        itemId = arguments!!.getLong(argumentKey,0L)
        return null
    }

    override fun initView() {
        // Scoped to hostActivity rather than this fragment, so cart changes made here reach the
        // same view model the activity's other screens use.
        baseModel = ViewModelProviders.of(hostActivity).get<AddPartMealViewModel>(AddPartMealViewModel::class.java)
        binding.executePendingBindings()
        binding.close.setOnClickListener { dismiss() }
        baseModel.filterSameItems(itemId)
        val subItemAdapter = PartMealSubItemAdapter(ArrayList())
        binding.recyclerView.adapter=subItemAdapter
        // On an empty or null list dismiss() is called, but setNewData still runs with the same
        // list afterwards.
        baseModel.sameItemList.observe(this, Observer {  carts ->
            if (carts.isNullOrEmpty()) dismiss()
            subItemAdapter.setNewData(carts)
        })

        subItemAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                //防止快速点击
                if (ClickUtils.isFastClick(100L)) return
                selectedPosition = position
                val bean = subItemAdapter.data[position] as ShopCardBean
                // All six conditions must hold; for example, an entry with a chosen size (sizeId
                // other than -1) or quick mode switched on falls back to the plain quantity
                // handlers.
                val isEasyInput = bean.isEnableEasyDiskModifyQty && bean.isAdvanceWeighing
                        && ConfigStore.supportPresetWeighingEnabled()
                        && bean.sizeId == -1L
                        && !AppPrefs.isQuickModel()
                                && !baseModel.isWuuorderOrTemp
                when (view!!.id) {
                    R.id.btn_sub -> {
                        // Returning skips the trailing filterSameItems call; the weight dialog's
                        // confirm listener refreshes instead.
                        if (isEasyInput) {
                            editQuantity(bean, position, true)
                            return
                        }
                        baseModel.decreaseQty(position, true)
                    }
                    // Easy-input entries and entries with pkgType 1 go through lockStockAndRemove
                    // and return without refreshing; all others use removeItemAt and fall through
                    // to the refresh.
                    R.id.tv_del -> if (isEasyInput || bean.pkgType==1) {
                        baseModel.lockStockAndRemove(bean,position)
                        return
                    } else baseModel.removeItemAt(position)
                    R.id.btn_add -> {
                        if (isEasyInput) {
                            editQuantity(bean, position, false)
                            return
                        }
                        baseModel.increaseQty(position, true)
                    }
                    // Easy-input entries that carry materials cannot be retyped and only show a
                    // toast; other easy-input entries open the weight dialog; everything else gets
                    // a free numeric field that accepts decimals.
                    R.id.tv_num -> if (isEasyInput) {
                        val haveMaterial = bean.haveMaterial()
                        if (haveMaterial) showToast("该品项不支持修改数量，请先删除后重新选择") else editQuantity(bean, position, false)
                    } else {
                        val dialog = InputDialog()
                        dialog.setTitle("请输入品项数量")
                        dialog.setDefaultValue("" + bean.qty)
                        dialog.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        dialog.setCallback(object : InputDialog.InputCallback {
                            override fun onConfirm(text: String) {
                                // Text that isFloat rejects is dropped with no message, and the
                                // quantity stays as it was.
                                if (BigDecimalUtils.isFloat(text)) {
                                    baseModel.updateQty(bean, java.lang.Double.parseDouble(text), null)
                                    baseModel.filterSameItems(getItemId())
                                }
                            }
                        })
                        dialog.show(childFragmentManager, "InputDialog")
                    }
                    R.id.btn_request -> openItem(bean)
                }
                // Runs after every branch that did not return, including tv_num, where it fires
                // before the input dialog has been confirmed.
                baseModel.filterSameItems(getItemId())
            }
        })
    }

    /**
     * Type 1 entries open RequestActivity for a result and pass the returned id, serve-way name,
     * all flag and selected sub-items to applyServeWayAndMethods, with -1 and false as defaults.
     * Other entries are marked for modification and open ItemPageActivity with request code 1,
     * whose reply onActivityResult handles.
     */
    private fun openItem(bean:ShopCardBean) {
        if (bean.type == 1) {
            val callback = object : SmartJump.ResultCallback {
                override fun onResult(data: Intent) {
                    val itemId = data.getLongExtra(
                            RequestActivity.itemIdKey, -1
                    )
                    val preference =
                            data.getStringExtra(RequestActivity.serverWayNameKey)
                    val useAll =
                            data.getBooleanExtra(RequestActivity.allKey, false)
                    val subList =
                            data.getParcelableArrayListExtra<ShopCardBean>(RequestActivity.selectRequestKey)
                    baseModel.applyServeWayAndMethods(bean, itemId, preference, useAll, subList)
                }
            }
            Intent(context, RequestActivity::class.java).let {
                // The bean itself is put under itemIdKey, while the result callback reads a Long
                // back from that same key.
                IntentExtras.putExtras(
                        arrayOf(Pair(RequestActivity.itemIdKey, bean)),
                        it
                )
                SmartJump.from(this).startForResult(it, callback)
            }
        } else {
            baseModel.setItemToModify(bean)
            ItemPageActivity.startWithJson(
                this,
                    baseModel.toJsonParam(bean),
                1
            )
        }
    }


    /**
     * A decrease on an entry with exactly one material removes the whole entry instead of opening
     * the dialog. Otherwise the dialog starts from the entry's current values, and its mainNum
     * becomes the new quantity.
     */
    private fun editQuantity(bean:ShopCardBean, position: Int, isDecrease:Boolean) {
        if (bean.materialList != null && bean.materialList.size == 1 && isDecrease) {
            baseModel.lockStockAndRemove(bean,position)
        } else {
            var args = baseModel.createMultiParameterFromCard(bean)
            val dialog = ModifyAdvanceWeightDialog.newInstance(args)
            dialog.setConfirmListener(object : ModifyAdvanceWeightDialog.ConfirmListener {
                override fun onConfirm(p: MultiReturnParameter) {
                    baseModel.updateQty(bean, java.lang.Double.valueOf(p.mainNum), p)
                    baseModel.filterSameItems(getItemId())
                }
            })
            // Shown on the parent fragment manager, unlike InputDialog, which uses
            // childFragmentManager.
            dialog.show(fragmentManager!!, "ModifyAdvanceWeightDialog")
        }
    }

    /**
     * Only request code 1 with non-null data is handled. A parse failure is caught and ignored,
     * and a null parse result changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            when (requestCode) {
                1 -> {
                    try {
                        val result = Gson().fromJson(data.getStringExtra(ItemPageActivity.getRespResultKey()), MultiReturnParameter::class.java)
                        result?.let {
                            baseModel.applyModifyResult(it)
                            baseModel.filterSameItems(itemId)
                        }
                    } catch (e: Throwable) {
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createBinding(inflater: LayoutInflater): DialogSubItemBinding =  DialogSubItemBinding.inflate(inflater)
}
