/*
 * Renders the item list of the discount screen, where each XbDiscItemWrap row shows a discount
 * plan, a pay way or a member entry, sets name and selection state, and sends taps on groupItem to
 * the matching one of three nullable listeners. Member entries backed by a member plan or pay item
 * also show a remaining coupon count and turn the row off when that count is 0. Because row views
 * are reused, the plan and pay way binders reset the count area and enabled flags that a coupon
 * row may have changed.
 */
package cn.com.pelribex.cy7.activity.settle.preferential

import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.pelribex.cy7.base.adapter.BaseBindingAdapter
import cn.com.pelribex.cy7.bean.SettlePayWayBean
import cn.com.pelribex.cy7.databinding.AdapterDiscItemXbBinding
import cn.com.pelribex.cy7.http.bean.XiabuMemberCoupon
import cn.com.pelribex.cy7.http.bean.response.DiscplanItem
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals

class DiscItemAdapter : BaseBindingAdapter<ViewDataBinding, Any>() {

    private var discplanListener: OnDiscplanItemClickListener? = null

    private var payWayListener: OnPayWayClickListener? = null

    private var memberListener: OnMemberItemClickListener? = null

    override fun bindItem(binding: ViewDataBinding, position: Int, item: Any?) {
        // Casts without checks, so every item must be a XbDiscItemWrap and every binding an
        // AdapterDiscItemXbBinding, or this throws ClassCastException.
        bindItem(binding as AdapterDiscItemXbBinding, position, item as XbDiscItemWrap)
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup): ViewDataBinding {
        return inflateBinding(inflater, group)
    }

    fun getDiscplanListener(): OnDiscplanItemClickListener? {
        return discplanListener
    }

    /**
     * Despite the general name, this sets only the listener for planItem rows.
     */
    fun setOnItemClickListener(listener: OnDiscplanItemClickListener?) {
        this.discplanListener = listener
    }

    fun setMemberListener(listener: OnMemberItemClickListener?) {
        this.memberListener = listener
    }

    fun getPayWayListener(): OnPayWayClickListener? {
        return payWayListener
    }

    fun setPayWayListener(listener: OnPayWayClickListener?) {
        this.payWayListener = listener
    }

    fun getMemberListener(): OnMemberItemClickListener? {
        return memberListener
    }


    fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): AdapterDiscItemXbBinding {
        // attachToParent is false so the row view is created but not added to the parent.
        return AdapterDiscItemXbBinding.inflate(inflater, parent, false)
    }

    /**
     * 绑定数据
     */
    protected fun bindItem(
        binding: AdapterDiscItemXbBinding,
        i: Int,
        bean: XbDiscItemWrap
    ) {
        // Sources are checked in this order, and later binders overwrite the name and click
        // handler set by earlier ones when a wrapper holds more than one.
        val discItem = bean.planItem
        if (discItem != null) {
            bindDiscplanItem(binding, i, discItem, bean)
        }

        val realPayItem = bean.payItem
        if (realPayItem != null) {
            bindPayWay(binding, i, realPayItem, bean)
        }

        val memberItem = bean.memberItem
        if (memberItem != null) {
            bindMemberItem(binding, i, memberItem, bean)
        }
    }

    private fun bindDiscplanItem(
        binding: AdapterDiscItemXbBinding,
        position: Int,
        item: DiscplanItem,
        bean: XbDiscItemWrap
    ) {
        binding.tvName.text = item.name
        binding.tvName.isSelected = bean.isSelect
        binding.groupItem.isSelected = bean.isSelect
        // Unlike the group adapter, the click handler goes on groupItem rather than the root view.
        binding.groupItem.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                discplanListener?.onClick(position, item)
            }
        })
        // These resets undo what bindCoupon may have done when this view last showed a member
        // coupon with zero left.
        binding.rlRestCount.visibility = View.GONE
        binding.groupItem.isEnabled = true
        binding.tvName.isEnabled = true
    }


    /**
     * 绑定支付方式item
     */
    private fun bindPayWay(
        binding: AdapterDiscItemXbBinding,
        position: Int,
        item: SettlePayWayBean,
        bean: XbDiscItemWrap
    ) {
        binding.tvName.text = item.name
        binding.tvName.isSelected = bean.isSelect
        binding.groupItem.isSelected = bean.isSelect
        binding.groupItem.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                payWayListener?.onClick(position, item)
            }
        })
        binding.rlRestCount.visibility = View.GONE
        binding.groupItem.isEnabled = true
        binding.tvName.isEnabled = true
    }

    private fun bindMemberItem(
        binding: AdapterDiscItemXbBinding,
        position: Int,
        item: MemberDiscWrapper,
        bean: XbDiscItemWrap
    ) {
        // Picks one source by priority: member plan, then pay item, then plan item. If all three
        // are null, the row's views keep whatever they showed before.
        if (item.getMemberPlanItem() != null) {
            val xiabuMemberCoupon = item.getMemberPlanItem()!!.xiabuMemberCouponDTO
            binding.tvName.text = item.getMemberPlanItem()!!.name
            binding.groupItem.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The whole MemberDiscWrapper is reported, not the inner item, so the listener
                    // must check which source it holds.
                    memberListener?.onClick(position, item)
                }
            })
            bindCoupon(binding, xiabuMemberCoupon)
        } else if (item.getPayItem() != null) {
            val xiabuMemberCoupon = item.getPayItem()!!.xiabuMemberCouponDTO
            binding.tvName.text = item.getPayItem()!!.name
            binding.groupItem.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    memberListener?.onClick(position, item)
                }
            })
            bindCoupon(binding, xiabuMemberCoupon)
        } else if (item.getPlanItem() != null) {
            // Only this plan branch applies the wrapper's selection state; the two coupon branches
            // leave isSelected untouched.
            binding.tvName.text = item.getPlanItem()!!.name
            binding.tvName.isSelected = bean.isSelect
            binding.groupItem.isSelected = bean.isSelect
            binding.groupItem.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    memberListener?.onClick(position, item)
                }
            })
            binding.rlRestCount.visibility = View.GONE
        }
    }

    /**
     * 显示券剩余数量，数量为0时置灰不可点
     */
    private fun bindCoupon(binding: AdapterDiscItemXbBinding, coupon: XiabuMemberCoupon) {
        binding.rlRestCount.visibility = View.VISIBLE
        // The shown text comes from formatNumberTwoDecimals applied to the coupon count.
        binding.tvRestCount.text = formatNumberTwoDecimals(coupon.yazuoCouponNum)
        // For example, a count of 0 turns off the row and its labels, and a disabled groupItem
        // does not fire its click listener, while a count of 5 turns them all back on.
        if (coupon.yazuoCouponNum == 0) {
            binding.groupItem.isEnabled = false
            binding.tvName.isEnabled = false
            binding.tvRest.isEnabled = false
            binding.tvRestCount.isEnabled = false
            binding.count.isEnabled = false
        } else {
            binding.groupItem.isEnabled = true
            binding.tvName.isEnabled = true
            binding.tvRest.isEnabled = true
            binding.tvRestCount.isEnabled = true
            binding.count.isEnabled = true
        }
    }


    /**
     * item点击监听
     */
    interface OnDiscplanItemClickListener {
        fun onClick(position: Int, item: DiscplanItem)
    }


    interface OnPayWayClickListener {
        fun onClick(position: Int, item: SettlePayWayBean)
    }

    interface OnMemberItemClickListener {
        /**
         * Receives the bound position and the MemberDiscWrapper of the tapped row.
         */
        fun onClick(position: Int, item: MemberDiscWrapper)
    }
}
