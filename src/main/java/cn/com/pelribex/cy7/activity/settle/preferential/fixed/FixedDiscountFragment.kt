/*
 * Screen for applying a fixed-amount discount to selected order items. The plan item and a
 * starting amount arrive through the arguments built by newInstance. initView asks the fragment's
 * own view model to load the plan, fills the shared items list when it arrives, and keeps the
 * select-all box, the row checkboxes and the price field in step. confirmDiscount validates the
 * amount against the checked items and the plan's limit. It then hands the request to the parent
 * fragment's view model, asking for an auth code or staff id first when needed, and closes when
 * that model signals finish.
 */
package cn.com.pelribex.cy7.activity.settle.preferential.fixed

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.widget.EditText
import android.view.LayoutInflater
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.changeitem.AuthorNumMobileDialog
import cn.com.pelribex.cy7.activity.changeitem.IdAndStringCallback
import cn.com.pelribex.cy7.activity.settle.SettleViewMode
import cn.com.pelribex.cy7.activity.settle.preferential.MorePreferentialViewModelKt
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.databinding.FragmentFixedBinding
import cn.com.pelribex.cy7.http.bean.DiscountItemResponse
import cn.com.pelribex.cy7.http.bean.QueryDisctypeDiscountPlanResponse
import cn.com.pelribex.cy7.http.bean.response.DiscplanItem
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.DoubleUtil
import cn.com.pelribex.cy7.utils.SimpleTextWatcher
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.utils.showAuthCodeDialog
import com.chad.library.adapter.base.BaseQuickAdapter

class FixedDiscountFragment : BaseBindingFragment<FragmentFixedBinding, FixedDiscountViewModel>() {

    /**
     * Backs the adapter directly, so checkFlg changes made here show after a notify call; loaded
     * rows are appended, not replacing what is there.
     */
    val items: MutableList<DiscountItemResponse> = ArrayList()
    var adapter: FixedDiscountAdapter? = null
        private set
    private lateinit var baseModel: SettleViewMode
    private lateinit var parendModel: MorePreferentialViewModelKt

    /**
     * Argument keys shared by newInstance, which writes them, and initView, which reads them back.
     */
    companion object {
        val itemKey = "item"
        val discountedPriceKey = "discountedPrice"

        /**
         * DiscplanItem goes in as Serializable, so initView must cast it back; creating the
         * fragment any other way leaves the cast at initView without a value.
         */
        fun newInstance(discplanItem: DiscplanItem, discountedPrice: Double): FixedDiscountFragment {
            val fragment = FixedDiscountFragment()
            val args = Bundle()
            args.putSerializable(itemKey, discplanItem)
            args.putDouble(discountedPriceKey, discountedPrice)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {

        // Activity-scoped model shared with the settle screen; it supplies bsId and pointId for
        // both loading and confirming.
        baseModel = ViewModelProviders.of(requireActivity()).get(SettleViewMode::class.java)
        // Scoped to the parent fragment, so this fragment must be hosted inside one; the parent
        // model carries out the discount and emits finishEvent.
        parendModel = ViewModelProviders.of(parentFragment!!).get(MorePreferentialViewModelKt::class.java)
        val item: DiscplanItem = arguments?.getSerializable(itemKey) as DiscplanItem
        // Nullable only because arguments may be null; a missing key gives 0.0.
        val discountedPrice: Double? = arguments?.getDouble(discountedPriceKey, 0.0)

        // 加载活动数据
        mModel.loadDiscountPlan(baseModel.bsId, baseModel.pointId, item)

        // Hides the keyboard before leaving so it does not stay open over the previous screen.
        mBinding.llBack.setOnClickListener {
            //隐藏键盘
            hideKeyboard(mBinding.etPrice)
            mActivity.onBackPressed()
        }

        // Shows the passed amount with two decimals, for example 12.5 as the formatted two-decimal
        // text.
        mBinding.etPrice.setText(discountedPrice?.let { formatNumberTwoDecimals(it) })

        // 点击全选
        mBinding.ivCheck.setOnClickListener {
            // Toggling the flag and then writing it to every row keeps the model flag and the rows
            // in agreement; the icon follows the new state.
            mModel.checkAll = !mModel.checkAll
            if (mModel.checkAll) {
                for (item in items) {
                    item.checkFlg = true
                }

                mBinding.ivCheck.setImageResource(R.drawable.checkbox_active)
            } else {
                for (item in items) {
                    item.checkFlg = false
                }
                mBinding.ivCheck.setImageResource(R.drawable.checkbox)
            }
            adapter?.notifyDataSetChanged()
        }

        mBinding.tvCommit.setOnClickListener {
            confirmDiscount(item)
        }

        adapter = FixedDiscountAdapter(items)
        mBinding.rvItem.adapter = adapter
        // Only taps on the row checkbox view are handled. Only that row is redrawn, then
        // select-all is recomputed, so checking the last unchecked row turns the header box on.
        adapter!!.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.rl_chenk -> {
                    items[position].checkFlg = !items[position].checkFlg
                    adapter!!.notifyItemChanged(position)
                    refreshSelectAll(items)
                }
            }
        }

        // Fires each time the plan loads, and rows are added only when canDiscountItemList is
        // non-empty.
        mModel.discountPlan.observe(this, Observer { response: QueryDisctypeDiscountPlanResponse? ->
            val itemList = response?.canDiscountItemList
            if (!itemList.isNullOrEmpty()) {
                items.addAll(response!!.canDiscountItemList)
                adapter!!.notifyDataSetChanged()

                // The price watcher skips its cap check until the plan is loaded, so the text is
                // re-set here to run that check on the amount shown since initView.
                updatePriceInput(mBinding.etPrice)
            }

            if (response != null && response.discountPlan != null) {
                // 设置金额上限值
                mBinding.tvMaxprice.setText(formatNumberTwoDecimals(response.discountPlan.disPriceLimit))
            }

            // Runs even when nothing loaded; on an empty list refreshSelectAll turns the header
            // box on, and the warning then closes the page once dismissed.
            refreshSelectAll(items)
            // 如果商品列表为空，提示并返回
            if (items.isEmpty()) {
                showWarningDialog("无定额优惠品项") {
                    mActivity.onBackPressed()
                }
            }
        })

        // 确认成功，关闭此页面
        parendModel.finishEvent.observe(this, Observer<Boolean> { mActivity.onBackPressed() })

        // Keeps the typed amount to at most 9999.99 and two decimal places; each edit made here
        // re-enters this callback, which then sees the corrected text.
        mBinding.etPrice.addTextChangedListener(object: SimpleTextWatcher(){

            override fun afterTextChanged(edt: Editable) {
                var temp = edt.toString()
                temp = temp.trim()

                val dotIndex = temp.indexOf(".")
                if(!temp.isEmpty()
                    && "." != temp
                    && mModel.discountPlan?.value?.discountPlan?.let{temp.toDouble() > 9999.99} == true){
                    mBinding.etPrice.setText("9999.99")
                    mBinding.etPrice.setSelection(mBinding.etPrice.text.length)
                    return
                }
                // Extra decimals are cut one at a time: for "12.345", dotIndex is 2 and 6-2-1 = 3
                // > 2, so index 5 is deleted, giving "12.34".
                if (dotIndex >= 0) {
                    if (temp.length - dotIndex - 1 > 2) {
                        edt.delete(
                            dotIndex + 3,
                            dotIndex + 4
                        )
                    }
                }
            }
        })
    }

    /**
     * Checks run in order and stop at the first failure, each setting showTip: plan loaded, amount
     * present, amount non-zero, at least one checked item, checked total not below the amount,
     * amount not above the plan limit. Only then is the discount sent, with type 2.
     */
    private fun confirmDiscount(item: DiscplanItem) {
        if (mModel.discountPlan.value == null) {
            mModel.showTip.value = "获取定额优惠品项失败，请退出重试"
        } else {
            val price = mBinding.etPrice
            val dstr = price.text.toString()
            if (TextUtils.isEmpty(dstr) || "." == dstr) {
                mModel.showTip.value = "优惠金额不能为空"
            } else {
                val discountedPrice = dstr.toDouble()
                if (discountedPrice == 0.0) {
                    mModel.showTip.value = "优惠金额不可为0"
                } else {
                    val checkItems =
                        mModel.toDisCountItems(items)
                    // 商品列表不空，且有至少一个商品选中
                    if (!checkItems.isNullOrEmpty() && !checkItems.filter { it.checkFlg }.isEmpty()) {
                        // 检查所有选中项金额总和与输入金额的关系
                        val itemsTotal = checkItems.filter { it.checkFlg }.map {
                            if (it.last_qty == null) {
                                it.scale
                            } else {
                                DoubleUtil.mul(it.scale, it.last_qty!!)
                            }
                        }
                            .sum()
                        if (itemsTotal < discountedPrice) {
                            mModel.showTip.value = "优惠金额不允许大于已选品项的合计金额，重新操作"
                        } else {
                            // 校验输入金额是否大于金额上限
                            val discountPlanResponse: QueryDisctypeDiscountPlanResponse? =
                                mModel.discountPlan.value
                            // Safe to unwrap here because the first branch already returned a tip
                            // when the plan was null.
                            if (discountedPrice > discountPlanResponse!!.discountPlan.disPriceLimit) {
                                mModel.showTip.value = "输入的金额超过优惠金额上限"
                            } else {
                                // 校验权限码，无权限验证进行权限验证，否则不验证
                                if (item.hasAuth == 0) {
                                    // Mobile auth lets the dialog return either a typed code or a
                                    // staff id, and each path sends its own field.
                                    if(ConfigStore.instance.mobileAuthEnabled()){
                                        AuthorNumMobileDialog.newInstance(getString(R.string.auth_code), parendModel.errorMessage.value, false, 7, parendModel.requestJson.get()!!).let{
                                            it.setListener(object: IdAndStringCallback{

                                                override fun onTextResult(authorNum: String) {
                                                    // Items are converted again when the callback fires,
                                                    // so the request uses the checkFlg values current at
                                                    // that moment, while the amount is the one validated
                                                    // before the dialog opened.
                                                    parendModel.discount(
                                                        baseModel.pointId,
                                                        baseModel.bsId,
                                                        item.id,
                                                        type = 2,
                                                        authCode = authorNum,
                                                        items = mModel.toDisCountItems(items).toMutableList(),
                                                        price = discountedPrice
                                                    )
                                                }

                                                // Inside the anonymous callback the fragment's list
                                                // is reached through the qualified this.
                                                override fun onIdResult(staffId: Long) {
                                                    parendModel.discount(
                                                        baseModel.pointId,
                                                        baseModel.bsId,
                                                        item.id,
                                                        type = 2,
                                                        items = mModel.toDisCountItems(this@FixedDiscountFragment.items).toMutableList(),
                                                        authId = staffId,
                                                        price = discountedPrice
                                                    )
                                                }
                                            })
                                            it.show(childFragmentManager, "AuthorNumMobileDialog")
                                        }
                                    }else{
                                        // Without mobile auth only a typed code can come back, and
                                        // it is sent as authCode.
                                        showAuthCodeDialog(childFragmentManager) {
                                            parendModel.discount(
                                                baseModel.pointId,
                                                baseModel.bsId,
                                                item.id,
                                                type = 2,
                                                authCode = it,
                                                items = mModel.toDisCountItems(items).toMutableList(),
                                                price = discountedPrice
                                            )
                                        }
                                    }
                                } else { // 无权限码
                                    parendModel.discount(
                                        baseModel.pointId,
                                        baseModel.bsId,
                                        item.id,
                                        type = 2,
                                        items = mModel.toDisCountItems(items).toMutableList(),
                                        price = discountedPrice
                                    )
                                }
                            }
                        }
                    } else {
                        mModel.showTip.value = "已选品项不允许为空，请重新选择或者返回上一级"
                    }
                }
            }
        }
    }

    /**
     * ANDs every checkFlg, so one unchecked row turns the header off, and an empty list leaves it
     * on.
     */
    private fun refreshSelectAll(items: List<DiscountItemResponse>) {
        var selectAll = true
        for (item in items) {
            selectAll =  selectAll and item.checkFlg
        }
        mModel.checkAll = selectAll
        if (selectAll) {
            mBinding.ivCheck.setImageResource(R.drawable.checkbox_active)
        } else {
            mBinding.ivCheck.setImageResource(R.drawable.checkbox)
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentFixedBinding {
        return FragmentFixedBinding.inflate(inflater)
    }

    override fun createViewModel(): FixedDiscountViewModel {
        // Scoped to this fragment, separate from the activity and parent models above.
        return ViewModelProviders.of(this).get(FixedDiscountViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** Re-sets the price text so its watcher checks it again against the loaded plan. */
    private fun updatePriceInput(editText: EditText) {
        editText.setText(editText.text)
    }

}
