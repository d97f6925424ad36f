/*
 * Shows the selected plans and payment ways as list rows, with each row item being a
 * SelectedDiscWrapper. bindItem casts the binding and the item, then fills one shared name,
 * deduction label and delete icon. A tap on the delete icon is forwarded, with its row position,
 * to planListener or payWayListener.
 */
package cn.com.pelribex.cy7.activity.settle.preferential

import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.pelribex.cy7.base.adapter.BaseBindingAdapter
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt
import cn.com.pelribex.cy7.databinding.SelectedPreferBinding
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.PlanList
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals

class SelectedPreferAdapter : BaseBindingAdapter<ViewDataBinding, Any>() {

    /**
     * Both listeners are nullable, so a delete tap before a listener is set does nothing.
     */
    var payWayListener: OnPayWayListener? = null
    var planListener: OnPlanListener? = null

    override fun bindItem(binding:ViewDataBinding, position:Int, item:Any?) {
        // Items must be SelectedDiscWrapper and bindings must be SelectedPreferBinding; any other
        // type, or a null item, fails at the cast.
        bindBean(binding as SelectedPreferBinding, position, item as SelectedDiscWrapper)
    }
    override fun createBinding(inflater:LayoutInflater, parent:ViewGroup):ViewDataBinding {
        return inflateBinding(inflater, parent)
    }
    fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup):SelectedPreferBinding {
        return SelectedPreferBinding.inflate(inflater, parent, false)
    }

    /**
     * When both parts are set, bindPayWay runs second, so its name, label and click handler
     * overwrite the plan's.
     */
    protected fun bindBean(binding:SelectedPreferBinding, position:Int, bean:SelectedDiscWrapper) {
        bean.getPlanItem()?.let {
            bindPlan(binding, position, it)
        }
        bean.getPayItem()?.let {
            bindPayWay(binding, position, it)
        }
    }

    private fun bindPayWay(binding:SelectedPreferBinding, position:Int, payWay:SelectPayWayBeanKt) {
        binding.tvName.text = payWay.name
        val payMoney = payWay.payMoney
        // Only an exact zero hides the label; any other amount, negative included, is shown in
        // brackets after 减.
        if (payMoney == 0.0) {
            binding.tvPref.visibility = View.GONE
        } else {
            binding.tvPref.text = "[减" + formatNumberTwoDecimals(payMoney) + "]"
            binding.tvPref.visibility = View.VISIBLE
        }
        binding.ivDel.setOnClickListener({ payWayListener?.onPayWaySelected(position, payWay) })
    }

    private fun bindPlan(binding:SelectedPreferBinding, position:Int, plan: PlanList) {
        binding.tvName.text = plan.name
        val money = plan.money
        // A null money is treated like zero and hides the label.
        if (money == null || money == 0.0) {
            binding.tvPref.visibility = View.GONE
        } else {
            binding.tvPref.text = "[减" + formatNumberTwoDecimals(money) + "]"
            binding.tvPref.visibility = View.VISIBLE
        }
        binding.ivDel.setOnClickListener({planListener?.onPlanSelected(position, plan)})
    }


    interface OnPayWayListener{
        fun onPayWaySelected(position:Int, payWay:SelectPayWayBeanKt)
    }

    interface OnPlanListener{
        fun onPlanSelected(position:Int, plan: PlanList)
    }
}
