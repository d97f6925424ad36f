/*
 * Shows a bottom-sheet dialog that reads a serialized MultiParameter from its arguments, builds a
 * MultiDialogViewModel from it and binds several RecyclerView lists to that view model's LiveData.
 * initView creates the view model, calls updateShowFlags and loadData, and only then attaches the
 * list observers; LiveData hands the latest value to each observer once it becomes active. Item
 * clicks flip isSelected on the clicked bean, in most lists only after the view model allows it.
 * The confirm button either calls lockStock, whose later billNo value sends an advance result, or
 * builds a result at once. Results leave through ResultListener, and each dismissal is passed to
 * DismissListener from onDismiss.
 */
package cn.com.pelribex.cy7.activity.addorder.dialog

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.DialogInterface
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.MaterialAdapterKt
import cn.com.pelribex.cy7.activity.addorder.MethodGroupAdapter
import cn.com.pelribex.cy7.activity.addorder.MoreEatAdapter
import cn.com.pelribex.cy7.activity.addorder.MultiSizeAdapter
import cn.com.pelribex.cy7.activity.addorder.SpecialMethodAdapterKt
import cn.com.pelribex.cy7.activity.addorder.factory.MultiDialogViewModelFactory
import cn.com.pelribex.cy7.base.BaseBottomDialogFragment
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.bean.MultiParameter
import cn.com.pelribex.cy7.bean.MultiReturnParameter
import cn.com.pelribex.cy7.bean.MultiSizeBean
import cn.com.pelribex.cy7.bean.section.MethodGroupSection
import cn.com.pelribex.cy7.databinding.DialogMultiBinding
import cn.com.pelribex.cy7.http.bean.response.MaterialBean
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.NumberFormatUtils
import cn.com.pelribex.cy7.utils.addAfterTextChanged
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class MultiDialog : BaseBottomDialogFragment<ViewDataBinding>() {
    private lateinit var viewModel: MultiDialogViewModel
    private var resultListener: ResultListener? = null
    private var dismissListener: DismissListener? = null
    /**
     * Created in initSizeList and read later by the confirm handler and buildSelectedSize, so
     * initSizeList must run before the button can be pressed.
     */
    lateinit var sizeAdapter: MultiSizeAdapter
    lateinit var parameter: MultiParameter
    interface ResultListener {
        fun onResult(parameter: MultiReturnParameter)
    }
    interface DismissListener {
        fun onDismissed()
    }
    companion object {
        /**
         * The argument key that newInstance writes and initView reads; getKey returns the same
         * string to callers.
         */
        private var parameterKey = "multiDialogParameter"
        fun newInstance(parameter: MultiParameter): MultiDialog {
            val args = Bundle()
            args.putSerializable(parameterKey, parameter)
            val fragment = MultiDialog()
            fragment.arguments = args
            return fragment
        }
        fun getKey(): String = parameterKey
    }

    override fun createBinding(inflater: LayoutInflater): ViewDataBinding {
        return DialogMultiBinding.inflate(inflater)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Throws if the fragment has no arguments, which happens when it is built without
        // newInstance.
        arguments!!.let {
            if (it.getSerializable(parameterKey) != null){
                parameter = it.getSerializable(parameterKey) as MultiParameter
            }
        }
        // ViewModelProviders returns the existing view model for this fragment if there is one, so
        // the factory, and with it this parameter, is used only on first creation.
        val factory = MultiDialogViewModelFactory(parameter)
        viewModel = ViewModelProviders.of(this,factory).get(MultiDialogViewModel::class.java)
        val binding = mBinding as DialogMultiBinding
        binding.viewModel = viewModel
        // When the default-zero setting is off, a field that holds exactly "0" is cleared. "0"
        // becomes empty, but "10" or "0.5" stay because the whole text is compared.
        if(!ConfigStore.instance.auxiliaryDefaultZeroEnabled()){
            binding.etName.addAfterTextChanged {
                if ("0"==it.toString()){
                    binding.etName.setText("")
                }
            }
        }
        // The quantity field gets focus only for type 3 and only when either quantity field is
        // shown.
        if(parameter.isShowNum||parameter.isShowModifyNum){
            if(parameter.type == 3){
                setFocus(binding.etNum)
            }
        }
        viewModel.messageLiveData.observe(this, Observer {
            showToast(it!!)
        })
        // The show flags are updated before loadData, so data loading sees the flags for this
        // parameter.
        viewModel.updateShowFlags()
        viewModel.loadData()
        initSizeList()
        initMethodList()
        initMoreEatList()
        initMethodGroupList()
        initMaterialList()
        initConfirmButton()
    }

    private fun initSizeList(){
        sizeAdapter = MultiSizeAdapter(context,ArrayList())
        sizeAdapter.setOnItemClickListener(object :ItemClickListener<MultiSizeBean>{
            override fun onItemClick(holder: BaseViewHolder2, bean: MultiSizeBean, position: Int) {
                // Sold-out rows (selloutFlg == 1) ignore clicks. Any other row becomes selected,
                // shows its stdPrice as the unit price and reloads the method groups for that size
                // id.
                if(bean.selloutFlg!=1){
                    sizeAdapter.selectedPosition=position
                    val binding = mBinding as DialogMultiBinding
                    binding.unitPrice.text = "￥" + NumberFormatUtils.formatTwoDecimalsTrimmed(bean.stdPrice)
                    viewModel.loadMethodGroups(bean.id)
                }
            }
        })
        (mBinding as DialogMultiBinding).rvItem.adapter = sizeAdapter
        viewModel.sizeList.observe(this, Observer {
            sizeAdapter.setData(it)
        })
        // The view model can also set the selection. Its value replaces whatever row was last
        // clicked.
        viewModel.selectedPosition.observe(this, Observer {
            sizeAdapter.selectedPosition = it!!
        })
    }

    private fun initMethodList(){
        val adapter = SpecialMethodAdapterKt(ArrayList())
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) as MakeMethod
            // The toggle happens only when checkMethodLimit accepts this position, so a refused
            // click leaves the item and the view unchanged.
            if (viewModel.checkMethodLimit(position)) {
                item.isSelected = !item.isSelected
                adapter.notifyItemChanged(position)
            }
        }
        val layoutManager = FlexboxLayoutManager(mContext)
        layoutManager.setFlexDirection(FlexDirection.ROW)
        layoutManager.setJustifyContent(JustifyContent.FLEX_START)
        (mBinding as DialogMultiBinding).rlMethodItem.adapter = adapter
        (mBinding as DialogMultiBinding).rlMethodItem.layoutManager = layoutManager
        viewModel.methodList.observe(this, Observer {
             adapter.setNewData(it)
        })
    }
    private fun initMoreEatList(){
        val adapter = MoreEatAdapter(ArrayList())
        val layoutManager = FlexboxLayoutManager(mContext)
        layoutManager.setFlexDirection(FlexDirection.ROW)
        layoutManager.setJustifyContent(JustifyContent.FLEX_START)
        (mBinding as DialogMultiBinding).rlMoreEat.adapter = adapter
        (mBinding as DialogMultiBinding).rlMoreEat.layoutManager = layoutManager
        viewModel.rightItems.observe(this, Observer { adapter.setNewData(it) })
    }
    private fun initMethodGroupList(){
        val binding = mBinding as DialogMultiBinding
        // Three columns per row.
        val layoutManager = GridLayoutManager(mActivity as Context,3)
        binding.rvMethodGroup.layoutManager = layoutManager
        val adapter = MethodGroupAdapter(ArrayList<MethodGroupSection>())
        adapter.setOnItemClickListener { _, _, position ->
            val sectionItem = adapter.getItem(position) as MethodGroupSection
            // selectMethod decides whether the click counts; the MakeMethod held in the section's
            // t is toggled only when it returns true.
            if (viewModel.selectMethod(sectionItem)) {
                val innerMethod = sectionItem.t as MakeMethod
                innerMethod.isSelected = !innerMethod.isSelected
                adapter.notifyItemChanged(position)
            }
        }
        binding.rvMethodGroup.adapter = adapter
        viewModel.methodGroupSections.observe(this, Observer { adapter.setNewData(it) })
        // Lets the view model ask for a single row to be redrawn by index, for example after it
        // changes selections in another section.
        viewModel.sectionIndex.observe(this, Observer { adapter.notifyItemChanged(it!!) })
    }

    private fun initMaterialList(){
        val adapter = MaterialAdapterKt(ArrayList())
        // Material clicks have no view-model check: the item toggles and updateMaterialTotals
        // recomputes from the new state.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) as MaterialBean
            item.isSelected = !item.isSelected
            adapter.notifyItemChanged(position)
            viewModel.updateMaterialTotals()
        }
        val layoutManager = FlexboxLayoutManager(mContext)
        layoutManager.setFlexDirection(FlexDirection.ROW)
        layoutManager.setJustifyContent(JustifyContent.FLEX_START)
        (mBinding as DialogMultiBinding).rvGainmaterialItem.adapter = adapter
        (mBinding as DialogMultiBinding).rvGainmaterialItem.layoutManager = layoutManager
        viewModel.materialDatas.observe(this, Observer {
            adapter.setNewData(it)
            // With at least one material, the label starts with the first material's name. A null
            // or empty list shows only the label text.
            if(it!=null&&it.size>0){
                (mBinding as DialogMultiBinding).tvGainMaterialItem.text = "${it[0].materialName}  可选重量："
            }else{
                (mBinding as DialogMultiBinding).tvGainMaterialItem.text = "可选重量："
            }
        })
        // A billNo value marks that lockStock has finished. Each value builds the advance result,
        // sends it and closes the dialog.
        viewModel.billNo.observe(this, Observer {
            val resultParameter = viewModel.buildAdvanceReturnParameter()
            resultListener?.onResult(resultParameter)
            dismiss()
        })
    }
    private fun initConfirmButton(){
        (mBinding as DialogMultiBinding).btnConfirm.setOnClickListener {
            // 检查提交条件
            if (!viewModel.checkSubmit(sizeAdapter)) {
                // The advance path needs at least one selected material. Its result is not sent
                // here but from the billNo observer, so the dialog stays open until then.
                if (parameter.isShowAdvanceNum) {
                    if (viewModel.getSelectedMaterials().size <= 0) {
                        showToast("请选择称重信息")
                    } else {
                        viewModel.lockStock()
                    }
                } else {
                    // 直接提交数据
                    val resultParameter = viewModel.buildReturnParameter()
                    // In multi-size mode a result is sent only when sizes are loaded. dismiss
                    // below still runs on every direct-submit path, including the one that shows
                    // the toast and sends nothing.
                    if (parameter.isShowMultiSize) {
                        if (sizeAdapter.getData().isNotEmpty()) {
                            resultParameter.multiSizeBean = buildSelectedSize()
                            resultListener?.onResult(resultParameter)
                        } else {
                            showToast(getString(R.string.current_seat_not_available))
                        }
                    } else {
                        resultListener?.onResult(resultParameter)
                    }
                    dismiss()
                }
            }
        }
    }

    private fun buildSelectedSize(): MultiSizeBean {
        // Picks the adapter's currently selected row, so selectedPosition must index into the
        // loaded data. Its itemName is then set from the displayed unit name and its
        // isConfirmWeigh from the view model's itemBean, which must be non-null.
        val selectedSize = sizeAdapter.getData()[sizeAdapter.selectedPosition]
        selectedSize.itemName = (mBinding as DialogMultiBinding).unitName.text.toString()
        selectedSize.isConfirmWeigh = viewModel.itemBean!!.isConfirmWeigh
        return selectedSize
    }

    /**
     * Results go out through a safe call, so they are dropped if no listener is set.
     */
    fun setResultListener(listener: ResultListener) {
        this.resultListener = listener
    }

    fun setDismissListener(listener: DismissListener) {
        this.dismissListener = listener
    }
    /**
     * The base class handles the dismissal first; the listener is told afterwards, whether the
     * dialog was closed by code or by the user.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismissed()
    }
}
