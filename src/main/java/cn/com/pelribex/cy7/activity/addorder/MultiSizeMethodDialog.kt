/*
 * Shows a bottom dialog where the user picks a size of an item, toggles cooking methods, enters
 * main and auxiliary-unit quantities and picks extra items, then reports the choice to an
 * OnMultiSizeSelectedListener. newInstance packs the arguments, and initView reads them to build
 * MultiSizeMethodViewModel through its factory. initView then wires three lists whose contents
 * come from the ViewModel's LiveData, while the ViewModel's selectedIndex and flags decide which
 * sections are visible. On confirm the input is checked, the listener is called and the dialog
 * closes, which also notifies the dismiss listener.
 */
package cn.com.pelribex.cy7.activity.addorder

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.activity.addorder.factory.MultiSizeMethodViewModelFactory
import cn.com.pelribex.cy7.activity.addorder.meal.MealItem
import cn.com.pelribex.cy7.activity.settle.SettleArgKeys
import cn.com.pelribex.cy7.base.BaseBottomDialogFragment
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.bean.MultiSizeBean
import cn.com.pelribex.cy7.bean.RightItemBean
import cn.com.pelribex.cy7.databinding.DialogMultiSizeMethodBinding
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.NumberFormatUtils
import cn.com.pelribex.cy7.utils.addAfterTextChanged
import cn.com.pelribex.cy7.views.InputWeightDialog
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

/**
 * 多规格+做法弹窗
 */
@Deprecated("由MultiDialog替代")
class MultiSizeMethodDialog : BaseBottomDialogFragment<ViewDataBinding>() {

    /**
     * Called from the confirm button only; if it is never set, a valid confirm still closes the
     * dialog without reporting anything.
     */
    private var listener: OnMultiSizeSelectedListener? = null
    private var dismissListener: MultiSizeDismissListener? = null
    private lateinit var mModel: MultiSizeMethodViewModel
    /**
     * Read from the "type" argument: 1 or 2 makes confirm report the selected size, any other
     * value reports a null size.
     */
    private var dialogType = 0

    private var rightItem: RightItemBean? = null
    private var mealItem: MealItem? = null

    interface MultiSizeDismissListener {
        fun onDismissed()
    }

    override fun createBinding(inflater: LayoutInflater): ViewDataBinding {
        return inflateBinding(inflater)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Bundle getters return 0 or false when a key is absent, so newInstance, which never sets
        // "isNomalAdd", yields false here.
        dialogType = arguments!!.getInt("type")
        val priceFlg = arguments!!.getInt("PriceFlg")
        val isNomalAdd = arguments!!.getBoolean("isNomalAdd")
        if (arguments!!.getSerializable(itemKey) != null) rightItem = arguments!!.getSerializable(itemKey) as RightItemBean
        if (arguments!!.getParcelable<Parcelable>(InputWeightDialog.getMealItemKey()) != null) mealItem = arguments!!.getParcelable<Parcelable>(InputWeightDialog.getMealItemKey()) as MealItem
        val factory = MultiSizeMethodViewModelFactory(rightItem, mealItem, dialogType, priceFlg, isNomalAdd)
        // The ViewModel is scoped to this fragment and built by the factory from the parsed
        // arguments, so initFields and loadSizes must run after this line.
        mModel = ViewModelProviders.of(this, factory).get(MultiSizeMethodViewModel::class.java)
        mModel.initFields() //初始化
        mModel.loadSizes(priceFlg, arguments?.getLong(SettleArgKeys.pointIdKey)) //加载规格

        val adapter = MultiSizeAdapter(context, arrayListOf())
        adapter.setOnItemClickListener(object : ItemClickListener<MultiSizeBean> {
            override fun onItemClick(holder: BaseViewHolder2?, data: MultiSizeBean, position: Int) {
                // Sold-out sizes (selloutFlg 1) ignore taps, so neither the selection nor the
                // shown unit price changes.
                if (data.selloutFlg != 1) {
                    adapter.setSelectedPosition(position)
                    (mBinding as DialogMultiSizeMethodBinding).unitPrice.text = "￥" + NumberFormatUtils.formatTwoDecimalsTrimmed(data.stdPrice)
                }
            }
        })
        val methodAdapter = SpecialMethodAdapterKt(arrayListOf())
        methodAdapter.setOnItemClickListener { _, view, position ->
            val item = methodAdapter.getItem(position) as MakeMethod
            // A method is toggled only when the ViewModel reports no conflict for that position;
            // otherwise the tap has no effect here.
            if (mModel.checkMethodConflict(position)) {
                item.isSelected = !item.isSelected
                methodAdapter.notifyItemChanged(position)
            }
        }

        // Flexbox row layouts let method chips and extra-item chips wrap onto new lines.
        val layoutManager = FlexboxLayoutManager(mContext)
        layoutManager.setFlexDirection(FlexDirection.ROW)
        layoutManager.setJustifyContent(JustifyContent.FLEX_START)

        val moreEatAdapter = MoreEatAdapter(arrayListOf())
        val moreEatLayoutManager = FlexboxLayoutManager(mContext)
        moreEatLayoutManager.setFlexDirection(FlexDirection.ROW)
        moreEatLayoutManager.setJustifyContent(JustifyContent.FLEX_START)

        val binding = mBinding as DialogMultiSizeMethodBinding
        binding.viewModel = mModel
        binding.rlItem.adapter = adapter
        binding.rlMethodItem.adapter = methodAdapter
        binding.rlMethodItem.layoutManager = layoutManager
        binding.tvUnit.text = mModel.unitName
        binding.tvAuxiliaryUnit.text = mModel.auxUnitName
        binding.etNum.setText(mModel.qtyText)
        binding.etAuxiliaryNum.setText(mModel.auxQtyText)
        // Typing a single "0" into the auxiliary quantity clears the field; "0.5" or "10" are
        // kept.
        binding.etAuxiliaryNum.addAfterTextChanged {
            if (it == "0") binding.etAuxiliaryNum.setText("")
        }
        binding.rlMoreEat.adapter = moreEatAdapter
        binding.rlMoreEat.layoutManager = moreEatLayoutManager

        binding.btnConfirm.setOnClickListener {
            //规格数量限制
            if (!mModel.checkQtyLimit(adapter.getSelectedPosition())) return@setOnClickListener
            val makeMethods = mModel.selectedMethods
            var qty = ""
            var auxQty = ""
            // When the quantity row is hidden, the main field is emptied so qty is always "" in
            // that case.
            if (binding.rlNum.visibility != View.VISIBLE) binding.etNum.setText("")

            qty = binding.etNum.text.toString()
            auxQty = binding.etAuxiliaryNum.text.toString()
            // A hidden quantity row skips the main check, but auxQty must always pass isFloat for
            // the confirm to go through.
            var flag = BigDecimalUtils.isFloat(qty) || binding.rlNum.visibility != View.VISIBLE
            flag = flag && BigDecimalUtils.isFloat(auxQty)

            val moreEatBeans = mModel.selectedItems
            if (flag) {
                if (dialogType == 1 || dialogType == 2) {
                    if (adapter.getData().size > 0) {
                        // Uses the adapter's selected position; the name from the unitName view
                        // and the ViewModel's isConfirmWeigh flag are copied onto that bean before
                        // it is passed on.
                        val bean = adapter.getData()[adapter.getSelectedPosition()]
                        bean.itemName = binding.unitName.text.toString()
                        bean.isConfirmWeigh = mModel.item.isConfirmWeigh
                        listener?.onSelected(bean, makeMethods, qty, auxQty, moreEatBeans)
                    } else {
                        // No sizes loaded for a type 1 or 2 dialog; the toast is shown, yet
                        // dismiss below still closes the dialog.
                        showToast("当前客位不可点")
                    }
                } else {
                    listener?.onSelected(null, makeMethods, qty, auxQty, moreEatBeans)
                }
                dismiss()
            } else {
                showToast("请输入正确的数量信息")
            }
        }
        // Flushes the viewModel binding now so views bound to it are filled before the dialog is
        // first drawn.
        binding.executePendingBindings()

        // Maps the ViewModel's index to section visibility: 1 shows sizes and methods, 2 only
        // sizes, 3 only methods, any other value hides both.
        mModel.selectedIndex.observe(this, Observer { index ->
            when (index) {
                1 -> {
                    binding.llMultiSize.visibility = View.VISIBLE
                    binding.llMethod.visibility = View.VISIBLE
                }
                2 -> binding.llMultiSize.visibility = View.VISIBLE
                3 -> binding.llMethod.visibility = View.VISIBLE
                else -> {
                    binding.llMultiSize.visibility = View.GONE
                    binding.llMethod.visibility = View.GONE
                }
            }
        })

        // The quantity row appears when the auxiliary unit or easy modify is on; only type 3
        // focuses it and opens the keyboard.
        if (mModel.supportsAuxUnit || mModel.easyModifyEnabled) {
            binding.rlNum.visibility = View.VISIBLE
            binding.view2.visibility = View.VISIBLE
            if (dialogType == 3) showKeyboard(binding.etNum)
        }

        if (mModel.supportsAuxUnit) {
            binding.rlAuxiliaryNum.visibility = View.VISIBLE
        }

        // Extra items need both data from the ViewModel and the stored permission.
        if (mModel.moreEatAvailable && AppPrefs.hasItemMoreEatAuth()) {
            binding.llMoreEat.visibility = View.VISIBLE
        }

        mModel.selectedSize.observe(this, Observer { index ->
            adapter.setSelectedPosition(index!!)
        })
        mModel.sizes.observe(this, Observer { list ->
            adapter.setData(list)
        })
        mModel.methods.observe(this, Observer { list ->
            methodAdapter.setNewData(list)
        })
        mModel.relatedItems.observe(this, Observer { list ->
            moreEatAdapter.setNewData(list)
        })

        // Forwards every ViewModel message as a toast; a null message throws.
        mModel.messageLiveData.observe(this, Observer { s ->
            showToast(s!!)
        })
    }

    protected fun inflateBinding(inflater: LayoutInflater): DialogMultiSizeMethodBinding {
        return DialogMultiSizeMethodBinding.inflate(inflater)
    }

    fun setListener(mListener: OnMultiSizeSelectedListener) {
        this.listener = mListener
    }

    fun setDismissListener(mListener: MultiSizeDismissListener) {
        this.dismissListener = mListener
    }

    /**
     * Runs on each dismissal, including the one after a valid confirm, so the dismiss listener
     * fires after onSelected.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        dismissListener?.onDismissed()
    }

    interface OnMultiSizeSelectedListener {
        // qty 普通菜品数量
        // auxQty辅助单位的数量
        fun onSelected(item: MultiSizeBean?, methods: ArrayList<MakeMethod>, qty: String, auxQty: String, items: ArrayList<RightItemBean>)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private val itemKey = "item"
        private val mealItemKey = "mealitem"

        /**
         * Gives the Bundle key that newInstance stores the MealItem under.
         */
        fun getKey(): String {
            return mealItemKey
        }

        /**
         * @param item 菜品
         * @param type 弹窗类型
         */
        fun newInstance(item: MealItem, type: Int): MultiSizeMethodDialog {
            val args = Bundle()
            args.putInt("type", type)
            // PriceFlg 0 is passed to the factory and to loadSizes; pointIdKey is never set here,
            // so initView reads 0 for it.
            args.putInt("PriceFlg", 0)  //点餐菜品标记
            args.putParcelable(getKey(), item)
            val fragment = MultiSizeMethodDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
