/*
 * Lets the user pick one temporary cooking method for an order item, then adjust its quantity, fee
 * type and extra price, and shows that choice again from the shared view model. The list is filled
 * from base.fetchedMethods. Clicking an item marks it as temporary and passes it to
 * base.addMethod, and the selectedMethods observer then redraws the temporary row. Search text is
 * filtered by mViewModel against the latest fetched list. initView reads base, which
 * createViewModel sets, and it calls queryTempMethods only after every observer is registered.
 */
package cn.com.pelribex.cy7.activity.addorder.request

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.text.Editable
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.ChargingTypePopup
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.databinding.FragmentTempMethodAddBinding
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.SimpleTextWatcher
import cn.com.pelribex.cy7.utils.addAfterTextChanged
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.views.InputDialog
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class TempMethodFragment : BaseBindingFragment<FragmentTempMethodAddBinding, CommonViewModel>() {
    lateinit var base: RequestViewModel
    /**
     * Base amount for consumption-ratio fees; it stays 0.0 unless set from outside, which makes
     * that surcharge show as 0.
     */
    var price = 0.0

    override fun createBinding(inflater: LayoutInflater): FragmentTempMethodAddBinding {
        return FragmentTempMethodAddBinding.inflate(inflater)!!
    }

    override fun createViewModel(): CommonViewModel {
        // base is scoped to the activity, while mViewModel is scoped to the parent fragment. base
        // must be set here because initView reads it.
        base = ViewModelProviders.of(requireActivity()).get(RequestViewModel::class.java)
        return ViewModelProviders.of(parentFragment!!).get(CommonViewModel::class.java)
    }

    override fun initView() {
        val layoutManager = FlexboxLayoutManager(mContext).apply {
            setFlexDirection(FlexDirection.ROW)
            setJustifyContent(JustifyContent.FLEX_START)
        }
        // The adapter also gets base.selectedMethods and this fragment, which it can use to follow
        // the current selection.
        val adapter = TempMethodAdapter(emptyList(), base.selectedMethods, this)
        adapter.setOnItemClickListener { _, _, position ->
            if (base.getTempMethod() == null) {//tempMethod只有1个
                // The adapter's own item is changed, not a copy, so qty and isTmp also stay on the
                // entry in the list.
                val method = adapter.getItem(position)?.apply {
                    qty = 1.0
                    isTmp = true
                }
                base.addMethod(method)
            } else {
                showToast("临时做法只能添加一种，请重新选择")
            }
        }
        mBinding.apply {
            viewModel = base
            rvItems.layoutManager = layoutManager
            rvItems.adapter = adapter
            // runCatching drops any exception from searchMethods, such as when fetchedMethods has
            // no value yet, so typing never crashes the screen.
            layoutSearch!!.etSearch.addAfterTextChanged { str ->
                runCatching {
                    adapter.setNewData(mViewModel.searchMethods(str, base.fetchedMethods.value))
                }
            }
            layoutSearch.ivClear.setOnClickListener {
                layoutSearch.etSearch.text.clear()
            }
            // The minus, plus and delete buttons change qty in place and then call addMethod again
            // with the same object, so base decides what a new qty means, including 0.
            btnSub.setOnClickListener {
                base.getTempMethod()?.let { method ->
                    method.qty -= 1
                    base.addMethod(method)
                }
            }
            btnAdd.setOnClickListener {
                base.getTempMethod()?.let { method ->
                    method.qty += 1
                    base.addMethod(method)
                }
            }
            ivDel.setOnClickListener {
                base.getTempMethod()?.let { method ->
                    method.qty = 0.0
                    base.addMethod(method)
                }
            }
            // The dialog writes qty only when isFloat accepts the text; any other input leaves the
            // quantity as it was.
            tvNum.setOnClickListener {
                val method = base.getTempMethod()!!
                val inputDialog = InputDialog()
                inputDialog.apply {
                    setTitle("请输入品项数量")
                    setDefaultValue(formatNumberTwoDecimals(method.qty))
                    setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER)
                    setCallback { text ->
                        if (BigDecimalUtils.isFloat(text)) {//如果是数字
                            method.qty = text.toDouble()
                            base.addMethod(method)
                        }
                    }
                }
                inputDialog.show(fragmentManager, "InputDialog")
            }
            tvFeeType.setOnClickListener {
                val bubble = ChargingTypePopup(mContext)
                bubble.setListener(object : ChargingTypePopup.OnChargingTypeListener {
                    override fun onFixedAmountClick() {
                        tvFeeType.text = getString(R.string.fixed_amount)
                        // 1 stands for a fixed amount and 2 for a consumption ratio; the label in
                        // the selected observer checks the same 2.
                        base.setFeeType(1)
                        tvPercent.visibility = View.GONE
                    }

                    override fun onConsumptionRatioClick() {
                        tvFeeType.text = getString(R.string.consumption_ratio)
                        base.setFeeType(2)
                        tvPercent.visibility = View.VISIBLE
                    }

                })
                bubble.showAsDropDown(tvFeeType, 0, 10, Gravity.BOTTOM)
            }
            //小数点后最多保留两位
            etRemark.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    val string = s.toString()
                    val indexOf = string.indexOf(".")
                    if (indexOf >= 0) {
                        // Trims to two decimals. For "1.234", indexOf is 1 and 5-1-1=3>2, so the
                        // character at index 4 is deleted, giving "1.23". Each deletion fires this
                        // watcher again, so a longer pasted tail is cut one character at a time.
                        if (string.length - indexOf - 1 > 2) {
                            s!!.delete(indexOf + 3, indexOf + 4)
                        }
                    }
                }
            })
        }.executePendingBindings()
        //上面数据源
        base.fetchedMethods.observe(this, Observer {
            adapter.setNewData(it)
        })
        //商品已选数据源
        base.selectedMethods.observe(this, Observer {
            // Only the first entry flagged isTmp is shown, which matches the one-temporary-method
            // rule in the click handler.
            val tempMethod = it?.firstOrNull {
                it.isTmp
            }
            if (tempMethod == null) {
                mBinding.llTemp.visibility = View.INVISIBLE
            }
            tempMethod?.let { method ->
                mBinding.llTemp.visibility = View.VISIBLE
                mBinding.tvNum.text = formatNumberTwoDecimals(method.qty)
                // Names longer than 7 characters are cut. A 9-character name shows its first 7
                // characters followed by "...".
                val nameText = if (method.name.length > 7) {
                    method.name.substring(0, 7) + "..."
                } else {
                    method.name
                }
                // A percentage fee applies only outside quick mode and when the server version
                // compares at or above the threshold. Example: price 50 and feePercentage 10 give
                // 50*10*0.01 = 5.00. Otherwise a non-zero raisePrice is shown, and if there is
                // none, only the name.
                val feePrice = if (method.feeType == 2 && !AppPrefs.isQuickModel() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.6") >= 0) {
                    //类型2的费率
                    "$nameText\n+" + formatNumberTwoDecimals(price * method.feePercentage * 0.01)
                } else if (method.raisePrice != 0.00) {
                    "$nameText\n+" + formatNumberTwoDecimals(method.raisePrice)
                } else {
                    nameText
                }
                mBinding.tvName.text = feePrice
                //是否需要加价，如果需要加价才显示
                val visibility = getFeeVisibility(method)
                mBinding.btnAdd.visibility = visibility
                mBinding.btnSub.visibility = visibility
                mBinding.tvNum.visibility = visibility
            }
        })
        // Turning the switch off clears etRemark before hiding the price row, so no stale amount
        // stays in the field.
        base.switchValue.observe(this, Observer {
            if (it!!) {
                mBinding.llPrice.visibility = View.VISIBLE
                mBinding.ivQuantityAddPrice.isSelected = true
            } else {
                mBinding.etRemark.setText("")
                mBinding.llPrice.visibility = View.GONE
            }
        })
        //点开关
        mBinding.llAdd.setOnClickListener {
            // Flips the selected state and reports the new value to base, so the icon and
            // setRelaCount stay in step.
            val ivQuantityAddPrice = mBinding.ivQuantityAddPrice
            if (ivQuantityAddPrice.isSelected) {
                ivQuantityAddPrice.isSelected = false//不选中
            } else {
                ivQuantityAddPrice.isSelected = true
            }
            base.setRelaCount(ivQuantityAddPrice.isSelected)
        }
        base.queryTempMethods()//请求做法方式
    }

    /**
     * && binds tighter than ||. Below the version threshold the quantity controls show when
     * raisePrice is non-zero; at or above it they show when isNeedFee is true.
     */
    private fun getFeeVisibility(method: MakeMethod): Int =
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.5") < 0 && method.raisePrice != 0.00 || StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.5") >= 0 && method.isNeedFee) {
            View.VISIBLE
        } else {
            View.GONE
        }
}
