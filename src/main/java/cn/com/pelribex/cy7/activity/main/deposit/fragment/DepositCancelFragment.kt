/*
 * Renders one deposit record, passed in through the constructor, into the deposit cancel layout.
 * The binding and view model come from the base class through createBinding and initViewModel.
 * initDetailView casts both back to their concrete types, hands the record to
 * DepositRegisterViewModel and copies its fields into the views. A label code on the record picks
 * the text, colour and background of a tag view, and onDestroyView empties the view cache after
 * the base teardown.
 */
package cn.com.pelribex.cy7.activity.main.deposit.fragment

import android.annotation.SuppressLint
import android.databinding.ViewDataBinding
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.main.deposit.DepositDetailFragment
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.base.createViewModel
import cn.com.pelribex.cy7.databinding.FragmentDepositCancelBinding
import cn.com.pelribex.cy7.http.bean.request.DepositDetailItem
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals

/**
 * 押金取消页面
 */
@SuppressLint("ValidFragment")
class DepositCancelFragment(private val detailItem: DepositDetailItem? = null) :
    DepositDetailFragment<ViewDataBinding, BaseViewModelKt>() {

    // 视图缓存
    private var viewCache: HashMap<Int, View>? = null

    /**
     * The base class calls this to get the binding; initDetailView casts it back to
     * FragmentDepositCancelBinding, so both must name the same binding type.
     */
    override fun createBinding(inflater: LayoutInflater): ViewDataBinding =
            inflateBinding(inflater)

    /**
     * Returns the concrete binding type so the cast in initDetailView holds.
     */
    protected fun inflateBinding(inflater: LayoutInflater): FragmentDepositCancelBinding {
        return FragmentDepositCancelBinding.inflate(inflater)
    }

    /**
     * Must return a DepositRegisterViewModel, because initDetailView casts mModel to
     * that type before it sets selectedItem.
     */
    override fun initViewModel(): BaseViewModelKt = obtainViewModel()

    /**
     * Returns the concrete view model type that initDetailView casts mModel to.
     */
    protected fun obtainViewModel(): DepositRegisterViewModel {
        return createViewModel<DepositRegisterViewModel>()
    }

    /**
     * Fills the view from detailItem. A null detailItem leaves every text
     * field null rather than failing, except the status, which then reads 完成.
     */
    override fun initDetailView() {
        (mModel as DepositRegisterViewModel).setSelectedItem(detailItem)
        (mBinding as FragmentDepositCancelBinding).apply {
            tvCode.text = detailItem?.code
            tvRelationPoint.text = detailItem?.relationPointName
            tvPeopleQty.text = detailItem?.peopleQty
            tvDepositType.text = detailItem?.depositTypeName
            tvContactTel.text = detailItem?.contactTel
            tvContactTel.text = detailItem?.contactTel
            tvBookPerson.text = detailItem?.bookPerson
            // Only a status of exactly 0 shows 正常; any other value, such as 1, shows 完成, as does a
            // null status.
            tvStatus.text = if (detailItem?.depositStatus != null && detailItem?.depositStatus == 0) {
                "正常"
            } else {
                "完成"
            }
            // A null or empty paywayDTOList leaves the field empty.
            tvPayway.text = detailItem?.paywayDTOList?.firstOrNull()?.paywayName
            // The amount comes from the record itself rather than its payway list, so a null
            // payMoney leaves the field empty.
            tvPayMoney.text =
                    detailItem?.payMoney?.formatNumberTwoDecimals()
            tvShift.text = detailItem?.shiftName
            tvDepositCode.text = detailItem?.depositCode
            tvOperateTime.text = detailItem?.operateTime
            tvOperator.text = detailItem?.operatorName
            // The remark goes into an editable field, so it is set with setText rather than text.
            etRemark.setText(detailItem?.remark)
            //押金标签
            if (!detailItem?.depositLabel.isNullOrEmpty()) {
                // The label is made visible first; an unknown code hides it again below.
                tvDepositLabel.visibility = View.VISIBLE
                // The !! cannot fail here, because a non-empty label implies detailItem is
                // non-null. Codes 1 and 3 use red with the refund drawable, and 2 and 4 use green
                // with the used drawable.
                if (detailItem!!.depositLabel == "1") {
                    tvDepositLabel.text = "部分退"
                    tvDepositLabel.setTextColor(Color.parseColor("#E63C40"))
                    tvDepositLabel.setBackgroundResource(R.drawable.shape_deposit_refund)
                } else if (detailItem.depositLabel == "2") {
                    tvDepositLabel.text = "部分用"
                    tvDepositLabel.setTextColor(Color.parseColor("#0CB869"))
                    tvDepositLabel.setBackgroundResource(R.drawable.shape_deposit_used)
                } else if (detailItem.depositLabel == "3") {
                    tvDepositLabel.text = "全退"
                    tvDepositLabel.setTextColor(Color.parseColor("#E63C40"))
                    tvDepositLabel.setBackgroundResource(R.drawable.shape_deposit_refund)
                } else if (detailItem.depositLabel == "4") {
                    tvDepositLabel.text = "全用"
                    tvDepositLabel.setTextColor(Color.parseColor("#0CB869"))
                    tvDepositLabel.setBackgroundResource(R.drawable.shape_deposit_used)
                } else {
                    // A label such as "5" is non-empty but unmapped, so the tag stays hidden.
                    tvDepositLabel.visibility = View.GONE
                }
            } else {
                tvDepositLabel.visibility = View.GONE
            }
            // Applies the pending binding changes now rather than on the next frame.
            executePendingBindings()
        }


    }

    /**
     * Empties viewCache if it has been created; a null cache makes this a no-op.
     */
    override fun clearCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base teardown, so the cache is cleared once the view is gone.
        clearCache()
    }
}
