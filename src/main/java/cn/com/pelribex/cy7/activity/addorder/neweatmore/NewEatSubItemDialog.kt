/*
 * Lists the sub-items (ShopCardBean) under one parent item id and lets the user change them. The
 * dialog has no view model of its own; the caller must set newEatViewModel before initView runs,
 * or the !! calls throw. filterShopCardsById pushes the filtered list into shopCardListLiveData,
 * and the observer reloads the adapter, dismissing the dialog when the list is empty. Each child
 * click is routed by view id to a view model call, then the list is re-filtered and the selection
 * is cleared. The request button opens ItemPageActivity with request code 1, and onActivityResult
 * parses the returned JSON and applies it.
 */
package cn.com.pelribex.cy7.activity.addorder.neweatmore

import android.arch.lifecycle.Observer
import android.content.Intent
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.SubItemAdapter
import cn.com.pelribex.cy7.activity.addorder.item.ItemPageActivity
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.base.BaseBindingDialogFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.bean.MultiReturnParameter
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.databinding.DialogSubItemBinding
import cn.com.pelribex.cy7.utils.isFloat
import cn.com.pelribex.cy7.views.InputDialog
import cn.com.pelribex.cy7.views.SplitDialog
import com.google.gson.Gson

/**
 * 底部子品项Dialog
 */
class NewEatSubItemDialog : BaseBindingDialogFragment<DialogSubItemBinding, EmptyViewModel>() {

    companion object {
        private val argKey = "id"
        fun newInstance(id: Long): NewEatSubItemDialog {
            val args = Bundle()
            args.putLong(argKey, id)
            val dialog = NewEatSubItemDialog()
            dialog.arguments = args
            return dialog
        }
    }

    var newEatViewModel: NewEatViewModel? = null

    /**
     * Set in createEmptyViewModel from the arguments; 0 when the key is missing.
     */
    var itemId: Long = 0   //上一页品项id
        private set

    private var clickedPosition: Int = 0

    override fun createBinding(inflater: LayoutInflater): DialogSubItemBinding = inflateDialogBinding(inflater)

    override fun createViewModel(): EmptyViewModel? = createEmptyViewModel()


    protected fun inflateDialogBinding(inflater: LayoutInflater?) = DialogSubItemBinding.inflate(inflater!!)
    protected fun createEmptyViewModel(): EmptyViewModel? {
        // Reading the id here is a side effect of view model creation, so itemId is only valid
        // once createViewModel has run.
        itemId = arguments!!.getLong(argKey, 0)
        return null
    }

    override fun initView() {
        val subItemBinding = binding as DialogSubItemBinding
        subItemBinding.executePendingBindings()
        subItemBinding.closeButton.setOnClickListener { this.dismiss() }

        // Fills shopCardListLiveData for the first time so the observer below has rows to show.
        newEatViewModel!!.filterShopCardsById(itemId) //过滤出当前品项id下的子品项

        // Starts empty; rows arrive through the observer.
        val subItemAdapter = SubItemAdapter(ArrayList(), -1)
        subItemBinding.recyclerView.adapter = subItemAdapter
        //观察子品项数据
        newEatViewModel!!.shopCardListLiveData.observe(this, Observer {
            // A null or empty list closes the dialog, but setNewData still runs with that value.
            if (it.isNullOrEmpty()) {
                this.dismiss()
            }
            subItemAdapter.setNewData(it)

        })

        //对子品项进行状态操作
        subItemAdapter.setOnItemChildClickListener { _, view, position ->
            clickedPosition = position
            // The cast assumes every adapter row is a ShopCardBean.
            val entity = subItemAdapter.data[position] as ShopCardBean
            when (view.id) {
                R.id.btn_request -> { //需求
                    launchItemPage(entity) //跳转到详情页
                }
                R.id.btn_sub -> { //减一份
                    newEatViewModel!!.addShopCardAt(position)
                }

                R.id.btn_add -> { //加一份
                    newEatViewModel!!.checkShopCardAt(position)
                }
                R.id.tv_name -> { //过数
                    val q = entity.qty
                    val dialog = SplitDialog.newInstance(q)
                    dialog.setCallback(object : InputDialog.InputCallback {
                        override fun onConfirm(text: String) {
                            // Text that does not parse as a number is ignored.
                            if (text.isFloat()) {
                                newEatViewModel!!.updateShopCardQty(position, text.toDouble()) //更新子品项数量
                            }

                        }
                    })
                    dialog.show(childFragmentManager, "splitDialog")
                }
                R.id.tv_del -> { //赠送/作废
                    newEatViewModel!!.applyShopCardAt(position) //更新赠送/作废状态
                }
                R.id.tv_num -> { //数量
                    val dialog = InputDialog()
                    dialog.setTitle("请输入品项数量")
                    // Concatenation gives the Double's text form, for example 2.0 becomes "2.0".
                    dialog.setDefaultValue("" + entity.qty)
                    // Allows digits and a decimal point, but the text is still checked with
                    // isFloat on confirm.
                    dialog.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                    dialog.setCallback(object : InputDialog.InputCallback {
                        override fun onConfirm(text: String) {
                            // Invalid text is skipped, but the list is still re-filtered below.
                            if (text.isFloat()) {
                                newEatViewModel!!.updateShopCardQtyWithParam(position, text.toDouble(), null) //更新子品项数量
                            }
                            // Needed because this callback runs after the dialog closes, long
                            // after the re-filter at the end of the click handler.
                            newEatViewModel!!.filterShopCardsById(itemId) //过滤出当前品项id下的子品项
                        }
                    })
                    dialog.show(childFragmentManager, "InputDialog")

                }
                else -> {
                }
            }

            // Runs right after every click, including ones that only opened a dialog or another
            // activity.
            newEatViewModel!!.filterShopCardsById(itemId) //过滤出当前品项id下的子品项
            // Clears the adapter's highlighted row after each action.
            subItemAdapter.setSelectedPosition(-1)

        }

    }

    private fun launchItemPage(shopCard: ShopCardBean) {
        // Records which card is being edited before the detail page opens.
        newEatViewModel?.editingShopCard = shopCard
        // Falls back to an empty string when newEatViewModel is null.
        val json = newEatViewModel?.buildShopCardJson(shopCard) ?: ""
        // Request code 1 must match the branch in onActivityResult.
        ItemPageActivity.startWithJson(this, json, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without an Intent is ignored, whatever the result code.
        if (data == null) return
        when (requestCode) {
            1 -> {
                // A missing extra or JSON that Gson cannot parse is swallowed, and the list stays
                // unchanged.
                try {
                    val json = data.getStringExtra(ItemPageActivity.respResultKey)
                    val parameter = Gson().fromJson(json, MultiReturnParameter::class.java)
                    newEatViewModel?.applyEditResult(parameter)
                    // Re-filters so the observer shows the edited card.
                    newEatViewModel?.filterShopCardsById(itemId)
                } catch (e: Throwable) {
                    // Failures are ignored
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
