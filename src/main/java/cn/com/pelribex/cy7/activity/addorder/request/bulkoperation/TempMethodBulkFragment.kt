/*
 * Drives a bulk-operation screen where the user picks one temporary method, sets its quantity,
 * chooses a fee type and ratio, and toggles the cover and per-item fee flags. The fragment obtains
 * two view models: the activity-scoped RequestBulkViewModel kept in base, and a
 * CommonBulkViewModel from the parent fragment. initView wires a flexbox list, search filtering
 * and click listeners. Most listeners change the selected MakeMethod and pass it to
 * base.addMethod. Observers on methodsLive, selectedMethodsLive and feeEnabledLive then redraw the
 * list and the temporary-method row. base.loadData runs only after every observer is registered.
 */
package cn.com.pelribex.cy7.activity.addorder.request.bulkoperation

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.text.Editable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.request.TempMethodAdapter
import cn.com.pelribex.cy7.activity.addorder.ChargingTypePopup
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.databinding.FragmentTempMethodBulkAddBinding
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.SimpleTextWatcher
import cn.com.pelribex.cy7.utils.addAfterTextChanged
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.views.InputDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

/**
 * 请求批量Fragment的临时做法fragment
 */
class TempMethodBulkFragment : BaseBindingFragment<FragmentTempMethodBulkAddBinding, CommonBulkViewModel>() {

    override fun createBinding(inflate: LayoutInflater): FragmentTempMethodBulkAddBinding {
        return inflateBinding(inflate)
    }

    /**
     * createParentViewModel also assigns base as a side effect, so this call must come before
     * anything reads base.
     */
    override fun createViewModel(): CommonBulkViewModel {
        return createParentViewModel()
    }

    /**
     * Read only by the fee-ratio text in the selectedMethodsLive observer, where it is multiplied
     * by feePercentage percent; it starts at 0.0.
     */
    var amount: Double = 0.0


    override fun initView() {
        // init recyclerview
        val flexLayoutManager = FlexboxLayoutManager(mContext)
        // Items run left to right and wrap into new rows, packed toward the start edge.
        flexLayoutManager.setFlexDirection(FlexDirection.ROW)
        flexLayoutManager.setJustifyContent(JustifyContent.FLEX_START)
        // The adapter starts empty; the methodsLive observer fills it once data loads.
        val datas = emptyList<MakeMethod>()
        val tempMethodAdapter =
            TempMethodAdapter(datas, base.selectedMethodsLive, this)
        tempMethodAdapter.setOnItemClickListener(AddTempMethodClickListener(tempMethodAdapter, this))

        mBinding.run {
            // Sets the data-binding variable so layout expressions read from base.
            viewModel = base
            rvItems.layoutManager = flexLayoutManager
            rvItems.adapter = tempMethodAdapter
            // 搜索
            layoutSearch!!.etSearch.addAfterTextChanged {
                // An exception thrown while filtering is caught and dropped, and the list stays as
                // it was. Filtering goes through the fragment's viewModel, while the source list
                // is base.methodsLive.value.
                runCatching {
                    tempMethodAdapter.setNewData(this@TempMethodBulkFragment.viewModel.filterMethods(it, base.methodsLive.value))
                }
            }
            // Clearing the text fires the watcher above, so the list is filtered again with empty
            // text.
            layoutSearch.ivClear.setOnClickListener(ClearSearchClickListener(this))

            btnSub.setOnClickListener {
                base.selectedTempMethod()?.run {
                    // Quantity is changed on the selected object in place, then passed back
                    // through addMethod so the view model republishes it. Nothing here stops
                    // the quantity from going to zero or below.
                    qty -= 1
                    base.addMethod(this)
                }

            }

            // Each tap adds 1, so a quantity of 1.0 becomes 2.0 and is republished through
            // addMethod.
            llAdd.setOnClickListener {
                base.selectedTempMethod()?.run {
                    qty += 1
                    base.addMethod(this)
                }
            }
            ivDel.setOnClickListener {
                base.selectedTempMethod()?.run {
                    // Closing sets the quantity to 0 and does not clear the selection here. What
                    // happens to a zero-quantity method is left to addMethod.
                    qty = 0.0
                    base.addMethod(this)
                }
            }

            tvNum.setOnClickListener {
                val method = base.selectedTempMethod()!!
                val dialog = InputDialog()
                dialog.setTitle("请输入品项数量")
                // The dialog opens with the current quantity formatted to two decimals, such as
                // 1.50.
                dialog.setDefaultValue(method.qty.formatNumberTwoDecimals())
                dialog.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                dialog.setCallback(object : InputDialog.InputCallback {
                    override fun onConfirm(text: String) {
                        // Text that BigDecimalUtils.isFloat rejects is ignored, and the quantity
                        // keeps its old value.
                        if (BigDecimalUtils.isFloat(text)) {
                            method.qty = text.toDouble()
                            base.addMethod(method)
                        }
                    }
                })
                dialog.show(fragmentManager, "InputDialog")
            }

            // 收费类型
            tvFeeType.setOnClickListener(PricePopupClickListener(this, this@TempMethodBulkFragment, flexLayoutManager, tempMethodAdapter))

            // 消费比例
            etFee.addTextChangedListener(DecimalLimitWatcher())

            // 是否覆盖
            ivCover.isSelected = base.isCover
            // CoverClickListener is an inner class, so it reads and writes this fragment's base
            // directly.
            ivCover.setOnClickListener(CoverClickListener(this))

            // Applies the pending viewModel binding at once, not on the next frame.
            executePendingBindings()

            // 观察者
            base.run {
                // Each emission replaces the whole list, so a filter typed into the search box no
                // longer shows until the text changes again.
                methodsLive.observe(this@TempMethodBulkFragment, Observer {
                    tempMethodAdapter.setNewData(it)
                })

                selectedMethodsLive.observe(this@TempMethodBulkFragment, Observer {
                    // Only the first method whose isTmp equals true is used; a null or false isTmp
                    // is skipped.
                    val tmpMethod = it?.find {
                        it.isTmp == true
                    }
                    if(tmpMethod == null) {
                        // INVISIBLE hides the row but keeps its space in the layout, unlike GONE.
                        llTemp.visibility = View.INVISIBLE
                    }
                    tmpMethod?.run {
                        llTemp.visibility = View.VISIBLE
                        tvNum.text = qty.formatNumberTwoDecimals()

                        // Names longer than seven characters are cut, so "ABCDEFGHIJ" shows as
                        // "ABCDEFG...".
                        val name = if (name.length > 7) {
                            name.substring(0, 7) + "..."
                        } else {
                            name
                        }
                        // The fee-ratio price shows only for fee type 2, outside quick mode, on
                        // server 1.3.6 or later. For example, amount 50.0 with feePercentage 10
                        // shows +5.00. Versions are compared part by part as numbers, so "1.10.0"
                        // sorts above "1.3.6".
                        val priceText = if (tmpMethod.feeType == 2
                                && !AppPrefs.isQuickModel() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.6") >= 0) {
                            "$name\n+${(amount * tmpMethod.feePercentage * 0.01).formatNumberTwoDecimals()}"
                        } else if (tmpMethod.raisePrice != 0.0) {
                            "$name\n+${tmpMethod.raisePrice.formatNumberTwoDecimals()}"
                        } else {
                            name
                        }
                        // If the fee-ratio case does not apply and raisePrice is 3.5, the text is
                        // the name, a line break and +3.50. With raisePrice 0.0 only the name
                        // shows.
                        tvName.text = priceText

                        // The plus, minus and quantity controls share one visibility and appear or
                        // hide together.
                        val visibility = getButtonVisibility(tmpMethod)
                        llAdd.visibility = visibility
                        btnSub.visibility = visibility
                        tvNum.visibility = visibility
                    }
                })

                // 当单品消费比例开关打开，默认勾选
                base.feeEnabledLive.observe(this@TempMethodBulkFragment, Observer {
                    // Enabling shows the price row and forces ivFee on without touching relaCount.
                    // Disabling empties the ratio field before hiding the row.
                    if (it!!) {
                        llPrice.visibility = View.VISIBLE
                        ivFee.isSelected = true
                    } else {
                        etFee.setText("")
                        llPrice.visibility = View.GONE
                    }
                })

                // 勾选或取消勾选单品手续费，只改变viewmodel中的isFeeEnable数据，并不刷新列表
                llExtra.setOnClickListener(FeeToggleClickListener(base, this@TempMethodBulkFragment, tempMethodAdapter))
            }
        }
        // Loading starts last, after all listeners and observers are attached.
        base.loadData()
    }

    /**
     * 根据做法价格或者单品消费比例手续费显示或者隐藏临时做法按钮
     */
    private fun getButtonVisibility(tmpMethod: MakeMethod): Int {
        // For example, server 1.2.4 with raisePrice 2.0 gives VISIBLE. Server 1.3.0 with isNeedFee
        // false gives GONE, whatever raisePrice is.
        val showPriceFee = when {
            // Servers below 1.2.5 decide from raisePrice and later ones from isNeedFee. This is
            // again a numeric part-by-part version comparison.
            StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.5") < 0 && tmpMethod.raisePrice != 0.0 -> true
            StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.5") >= 0 && tmpMethod.isNeedFee -> true
            else -> false
        }
        val visibility = if (showPriceFee) {
            View.VISIBLE
        } else {
            View.GONE
        }
        return visibility
    }

    /**
     * Assigned in createParentViewModel; reading it before that throws because it is lateinit.
     */
    lateinit var base: RequestBulkViewModel


    /**
     * Only one temporary method may be selected. Tapping an item while one exists shows a toast
     * and changes nothing.
     */
    class AddTempMethodClickListener(private val tempAdapter: TempMethodAdapter, private val fragment: TempMethodBulkFragment) : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
            if (fragment.base.selectedTempMethod() == null) {
                // getItem returns null for a position outside the data. Then the flags are
                // skipped, but addMethod is still called with null.
                val tempMethod = tempAdapter.getItem(position)
                // A newly picked temporary method starts at quantity 1 and is flagged isTmp, which
                // is what the selectedMethodsLive observer looks for to show the llTemp row.
                tempMethod?.run {
                    // The adapter's own item object is changed in place, not a copy.
                    qty = 1.0
                    isTmp = true
                }
                fragment.base.addMethod(tempMethod)
            } else {
                fragment.showToast("临时做法只能添加一种，请重新选择")
            }
        }

    }

    /**
     * 清除品项搜索框中的文字
     */
    class ClearSearchClickListener(private val binding: FragmentTempMethodBulkAddBinding) : View.OnClickListener {
        override fun onClick(view: View?) {
            binding.layoutSearch.etSearch.text.clear()
        }
    }

    /**
     * 消费比例限制为两位小数
     */
    class DecimalLimitWatcher : SimpleTextWatcher() {
        /**
         * Only digits after the first dot are counted. "1.234" has dot index 1 and three decimals,
         * so delete(4, 5) leaves "1.23". The edit runs the watcher again, so longer tails shrink
         * one character at a time until two decimals remain.
         */
        override fun afterTextChanged(s: Editable?) {
            val string = s.toString()
            val indexOf = string.indexOf(".")
            if (indexOf >= 0) {
                if (string.length - indexOf - 1 > 2) {
                    s!!.delete(indexOf + 3, indexOf + 4)
                }
            }
        }
    }

    /**
     * 设置收费类型为定额(1)或者消费比例(2)
     */
    class PricePopupClickListener(private val binding: FragmentTempMethodBulkAddBinding,
                                  private val fragment: TempMethodBulkFragment,
                                  private val manager: FlexboxLayoutManager,
                                  private val adapter: TempMethodAdapter) : View.OnClickListener {
        /**
         * Fixed amount stores feeType 1 and hides tvPercent. Consumption ratio stores feeType 2
         * and shows tvPercent, which is the value the fee-ratio price text checks for.
         */
        override fun onClick(view: View?) {
            val pop = ChargingTypePopup(fragment.mContext)
            pop.setListener(object : ChargingTypePopup.OnChargingTypeListener {
                override fun onFixedAmountClick() {
                    binding.tvFeeType.text = fragment.getString(R.string.fixed_amount)
                    fragment.base.feeType = 1
                    binding.tvPercent.visibility = View.GONE
                }

                override fun onConsumptionRatioClick() {
                    binding.tvFeeType.text = fragment.getString(R.string.consumption_ratio)
                    fragment.base.feeType = 2
                    binding.tvPercent.visibility = View.VISIBLE
                }

            })
            // The popup opens below tvFeeType with a vertical offset of 10.
            pop.showAsDropDown(binding.tvFeeType, 0, 10, 80)
        }
    }

    /**
     *  勾选或者取消单品手续费，并更新viewmodel中的状态
     */
    class FeeToggleClickListener(private val model: RequestBulkViewModel,
                                 private val fragment: TempMethodBulkFragment,
                                 private val adapter: TempMethodAdapter) : View.OnClickListener {
        /**
         * Flips ivFee's selected state and copies the new state to model.relaCount.
         */
        override fun onClick(view: View?) {
            fragment.mBinding.ivFee.run {
                if (isSelected) {
                    isSelected = false
                } else isSelected = true
                // Only the view model's relaCount (按数量加价) is updated here. The list is not refreshed.
                model.relaCount = isSelected
            }
        }

    }

    /**
     * 是否覆盖开关，并更改viewmodel中的参数isCover
     */
    inner class CoverClickListener(private val binding: FragmentTempMethodBulkAddBinding) : View.OnClickListener{
        /**
         * Flips base.isCover first, then mirrors it onto ivCover, so the icon always follows the
         * view model value.
         */
        override fun onClick(view: View?) {
            binding.ivCover.run {
                if (base.isCover) {
                    base.isCover = false
                } else base.isCover = true

                binding.ivCover.isSelected = base.isCover
            }
        }
    }


    /**
     * Inflates the layout without a parent; the non-null assertion throws if inflate returns null.
     */
    protected fun inflateBinding(inflater: LayoutInflater): FragmentTempMethodBulkAddBinding {
        return FragmentTempMethodBulkAddBinding.inflate(inflater)!!
    }

    protected open fun createParentViewModel(): CommonBulkViewModel {
        // The activity-scoped RequestBulkViewModel is assigned to base here, and createViewModel
        // runs this before initView reads base; touching base any earlier throws
        // because it is lateinit.
        base = ViewModelProviders.of(requireActivity()).get(RequestBulkViewModel::class.java)
        // The returned CommonBulkViewModel is scoped to the parent fragment, so fragments under
        // the same parent share it. parentFragment!! throws if this fragment is not nested in
        // another.
        return ViewModelProviders.of(parentFragment!!).get(CommonBulkViewModel::class.java)

    }
}
