/*
 * Shows a bottom-sheet dialog where the user toggles materials in a wrapping list, recalculates
 * the optional weight after every change, and on confirm asks the view model to lock stock. The
 * `MultiParameter` arrives through the fragment arguments set by `newInstance` and feeds the view
 * model factory. The view model holds the shared state: the list observer, the item click listener
 * and the confirm button all read or update it. When the model publishes a bill number, the dialog
 * builds a return parameter, passes it to the confirm listener and dismisses itself.
 */
package cn.com.pelribex.cy7.activity.addorder.dialog

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.activity.addorder.MaterialAdapterKt
import cn.com.pelribex.cy7.activity.addorder.factory.ModifyAdvanceWeightViewModelFactory
import cn.com.pelribex.cy7.base.BaseBottomDialogFragment
import cn.com.pelribex.cy7.bean.MultiParameter
import cn.com.pelribex.cy7.bean.MultiReturnParameter
import cn.com.pelribex.cy7.databinding.DialogModifyAdvanceWeightBinding
import cn.com.pelribex.cy7.http.bean.response.MaterialBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

/**
 * description: 更改可选重量弹框
 */
class ModifyAdvanceWeightDialog : BaseBottomDialogFragment<DialogModifyAdvanceWeightBinding>(){

    lateinit var parameter: MultiParameter
    private var listener: ConfirmListener? = null
    private var dismissListener: DismissListener? = null

    private lateinit var mModel: ModifyAdvanceWeightViewModel


    @SuppressLint("SetTextI18n")
    override fun initView() {
        val arguments = arguments
        // If the key is absent, `parameter` keeps any value assigned earlier through the public
        // field.
        if (arguments!!.getSerializable(argKey) != null) {
            this.parameter = arguments.getSerializable(argKey) as MultiParameter
        }
        val viewModelFactory = ModifyAdvanceWeightViewModelFactory(parameter)
        mModel = ViewModelProviders.of(this, viewModelFactory).get(ModifyAdvanceWeightViewModel::class.java)

        mBinding.viewModel = this@ModifyAdvanceWeightDialog.mModel

        // Each message the view model posts is shown as a toast.
        mModel.messageLiveData.observe(this@ModifyAdvanceWeightDialog, Observer { str -> showToast(str!!) })
        // The observers are registered before `initData` so that the data it posts reaches the
        // adapter and the weight label.
        setupMaterialList()

        mModel.initData()
        setupConfirmButton()
    }


    private fun setupMaterialList() {
        val materialBeans = ArrayList<MaterialBean>()
        val materialAdapter = MaterialAdapterKt(materialBeans)
        // The listener keeps the adapter and this dialog so that a tapped item can be toggled and
        // the weights recalculated.
        materialAdapter.onItemClickListener = MaterialItemClickListener(materialAdapter, this)

        val layoutManager = FlexboxLayoutManager(mContext)
        layoutManager.setFlexDirection(FlexDirection.ROW)
        layoutManager.setJustifyContent(JustifyContent.FLEX_START)
        mBinding.rvGainmaterialItem.adapter = materialAdapter
        mBinding.rvGainmaterialItem.layoutManager = layoutManager

        // Each new list replaces the adapter data and triggers a recalculation. The label is
        // prefixed with the first material's name. A null or empty list shows the bare label.
        mModel.materialDatas.observe(this@ModifyAdvanceWeightDialog, object : Observer<List<MaterialBean>> {
            override fun onChanged(list: List<MaterialBean>?) {
                if (list!=null&&list.size>0){
                    mBinding.tvOptionalWeight.text=list.get(0).materialName+"  可选重量："}else{
                    mBinding.tvOptionalWeight.text="可选重量："
                }

                materialAdapter.setNewData(list)
                mModel.calculateWeights()
            }
        })
        // A bill number arriving here marks a successful lock. The result is built from the
        // model's current state, sent to the listener, and the dialog closes.
        mModel.billNo.observe(this@ModifyAdvanceWeightDialog, object : Observer<String> {
            override fun onChanged(t: String?) {
                val returnParameter: MultiReturnParameter = mModel.buildReturnParameter()
                listener?.onConfirm(returnParameter)
                dismiss()
            }
        })
    }

    private class MaterialItemClickListener internal constructor(private val materialAdapter: MaterialAdapterKt, private val dialog: ModifyAdvanceWeightDialog) : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
            val bean = materialAdapter.getItem(position) as MaterialBean
            // The selection flag lives on the bean itself, so the adapter row and the model's
            // selected list read the same value.
            bean.setSelected(!bean.isSelected())
            materialAdapter.notifyItemChanged(position)
            dialog.mModel.calculateWeights()
        }
    }

    private fun setupConfirmButton() {
        mBinding.btnConfirm.setOnClickListener {
            // When `isShowAdvanceNum` is false, the button does nothing. With zero selected
            // materials, a prompt is shown instead of submitting. Otherwise `submitLockStock`
            // runs, and its outcome comes back through `billNo`.
            if (parameter.isShowAdvanceNum) {
                if (mModel.getSelectedMaterials().size <= 0) {
                    showToast("请选择秤重信息")
                } else {
                    mModel.submitLockStock()
                }
            }
        }
    }


    interface ConfirmListener {
        fun onConfirm(parameter: MultiReturnParameter)
    }

    override fun createBinding(inflater: LayoutInflater): DialogModifyAdvanceWeightBinding {
        return DialogModifyAdvanceWeightBinding.inflate(inflater)
    }

    fun setConfirmListener(mListener: ConfirmListener) {
        listener = mListener
    }

    fun setDismissListener(mListener: DismissListener) {
        dismissListener = mListener
    }

    interface DismissListener {
        fun onDismissed()
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // This fires on every dismissal, including the one that follows a confirm.
        dismissListener?.onDismissed()
    }

    companion object {
        /**
         * The same key is used to write the argument in `newInstance` and to read it in
         * `initView`.
         */
        val argKey = "multiDialogParameter"

        fun newInstance(multiParameter: MultiParameter): ModifyAdvanceWeightDialog {
            val args = Bundle()
            args.putSerializable(argKey, multiParameter)
            val fragment = ModifyAdvanceWeightDialog()
            fragment.arguments = args
            return fragment
        }
    }


}
