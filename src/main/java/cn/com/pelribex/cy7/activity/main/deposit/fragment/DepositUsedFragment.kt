/*
 * Shows one deposit record in read-only fields and hands that record to DepositRegisterViewModel
 * so a later cancel uses it. The binding and view model come from the overridable inflateBinding
 * and getDepositViewModel. initDetailView casts them to FragmentDepositUsedBinding and
 * DepositRegisterViewModel, so any override must return those types or the casts throw. The record
 * arrives through the constructor rather than arguments.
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
import cn.com.pelribex.cy7.databinding.FragmentDepositUsedBinding
import cn.com.pelribex.cy7.http.bean.request.DepositDetailItem
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals

/**
 * Silences Android lint's check against fragments with non-default constructors.
 */
@SuppressLint("ValidFragment")
class DepositUsedFragment(private var depositItem: DepositDetailItem? = null) :
    DepositDetailFragment<ViewDataBinding, BaseViewModelKt>() {

    override fun createBinding(inflater: LayoutInflater): ViewDataBinding = inflateBinding(inflater)

    override fun initViewModel(): BaseViewModelKt = getDepositViewModel()

    /**
     * The item goes to the view model before any field is filled; with a null item every field is
     * left empty.
     */
    override fun initDetailView() {
        (mModel as DepositRegisterViewModel).setSelectedItem(depositItem)
        (mBinding as FragmentDepositUsedBinding).run {
            tvCode.text = depositItem?.code
            tvPointName.text = depositItem?.relationPointName
            tvPeopleQty.text = depositItem?.peopleQty
            tvDepositTypeName.text = depositItem?.depositTypeName
            tvContactTel.text = depositItem?.contactTel
            tvContactTel.text = depositItem?.contactTel
            tvPeople.text = depositItem?.bookPerson
            // Only depositStatus 0 gets the first text; any other value, including a null item or
            // null status, gets the second.
            tvStatusName.text = if (0 == depositItem?.depositStatus) "正常" else "完成"
            // A null or empty list leaves the field empty.
            tvPaywayName.text = depositItem?.paywayDTOList?.firstOrNull()?.paywayName
            tvPaywayMoney.text = depositItem?.payMoney?.formatNumberTwoDecimals()
            tvShiftName.text = depositItem?.shiftName
            tvDepositCode.text = depositItem?.depositCode
            tvOperateTime.text = depositItem?.operateTime
            tvOperateName.text = depositItem?.operatorName
            tvRemark.setText(depositItem?.remark)


            // A null or empty label hides the badge. Codes 1 to 4 pick text, color and background,
            // with 1 and 3 sharing the refund style and 2 and 4 the used style. Any other code,
            // such as "5", hides it too.
            if (depositItem?.depositLabel.isNullOrEmpty()) {
                tvDepositLabel.visibility = View.GONE
            } else {
                tvDepositLabel.visibility = View.VISIBLE

                when {
                    // The !! cannot throw here, because reaching this branch needs isNullOrEmpty
                    // to be false, which needs a non-null item.
                    depositItem!!.depositLabel.equals("1") -> {
                        tvDepositLabel.text = "部分退"
                        tvDepositLabel.setTextColor(Color.parseColor("#E63C40"))
                        tvDepositLabel.setBackgroundResource(R.drawable.shape_deposit_refund)
                    }
                    depositItem!!.depositLabel.equals("2") -> {
                        tvDepositLabel.text = "部分用"
                        tvDepositLabel.setTextColor(Color.parseColor("#0CB869"))
                        tvDepositLabel.setBackgroundResource(R.drawable.shape_deposit_used)
                    }
                    depositItem!!.depositLabel.equals("3") -> {
                        tvDepositLabel.text = "全退"
                        tvDepositLabel.setTextColor(Color.parseColor("#E63C40"))
                        tvDepositLabel.setBackgroundResource(R.drawable.shape_deposit_refund)
                    }
                    depositItem!!.depositLabel.equals("4") -> {
                        tvDepositLabel.text = "全用"
                        tvDepositLabel.setTextColor(Color.parseColor("#0CB869"))
                        tvDepositLabel.setBackgroundResource(R.drawable.shape_deposit_used)
                    }
                    else -> {
                        tvDepositLabel.visibility = View.GONE
                    }
                }
            }

            // Applies pending binding changes immediately instead of on the next frame.
            mBinding.executePendingBindings()
        }
    }

    /**
     * initDetailView casts whatever this returns to FragmentDepositUsedBinding.
     */
    protected open fun inflateBinding(inflater: LayoutInflater) =
        FragmentDepositUsedBinding.inflate(inflater)

    /**
     * initDetailView casts mModel to DepositRegisterViewModel, so this must return an instance of
     * that type.
     */
    protected open fun getDepositViewModel() =
        createViewModel<DepositRegisterViewModel>()
}
