/*
 * Renders one row per wrapper in the discount group list, taking the icon, name, selection state
 * and count badge from whichever source the wrapper carries and routing row taps to one of four
 * nullable listeners. The base class calls createBinding to inflate a row and bindItem to fill it,
 * and the typed bindItem hands off to a binder for each source. Click handlers read the listener
 * fields when the tap happens, so a listener set after rows are bound still receives their taps.
 */
package cn.com.pelribex.cy7.activity.settle.preferential

import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.adapter.BaseBindingAdapter
import cn.com.pelribex.cy7.databinding.AdapterDiscGroupXbBinding
import cn.com.pelribex.cy7.http.bean.response.DiscGroupItem
import cn.com.pelribex.cy7.http.bean.response.DiscplanItem
import cn.com.pelribex.cy7.model.db.tables.DbRealPayWayGroup

/**
 * Binds XbDiscGroupWrap rows to AdapterDiscGroupXbBinding; each row shows whichever of four sources
 * its wrapper holds and reports clicks to the matching listener.
 */
class DiscGroupAdapter : BaseBindingAdapter<ViewDataBinding, Any>() {

    /**
     * Receives taps on rows built from discGroup; null means those taps are ignored.
     */
    private var groupListener: OnGroupClickListener? = null

    /**
     * Receives taps on rows built from payGroup; null means those taps are ignored.
     */
    private var realPayWayGroupListener: OnRealPayWayGroupClickListener? = null

    /**
     * Receives taps on rows built from planItem; null means those taps are ignored.
     */
    private var discplanListener: OnDiscplanClickListener? = null

    /**
     * Receives taps on rows built from memberGroup; null means those taps are ignored.
     */
    private var subGroupListener: OnSubGroupClickListener? = null

    /**
     * Casts without checks, so every item must be a XbDiscGroupWrap and every binding an
     * AdapterDiscGroupXbBinding, or this throws ClassCastException.
     */
    override fun bindItem(binding: ViewDataBinding, position: Int, item: Any?) {
        bindItem(binding as AdapterDiscGroupXbBinding, position, item as XbDiscGroupWrap)
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup): ViewDataBinding {
        // The binding returned here is the one later passed to bindItem, which casts it back to
        // AdapterDiscGroupXbBinding.
        return inflateBinding(inflater, group)
    }

    fun getGroupListener(): OnGroupClickListener? {
        return groupListener
    }

    /**
     * Despite the general name, this sets only the listener for discGroup rows.
     */
    fun setOnItemClickListener(listener: OnGroupClickListener?) {
        this.groupListener = listener
    }

    fun setDiscplanListener(listener: OnDiscplanClickListener?) {
        this.discplanListener = listener
    }


    fun getRealPayWayGroupListener(): OnRealPayWayGroupClickListener? {
        return realPayWayGroupListener
    }

    fun setSubGroupListener(listener: OnSubGroupClickListener?) {
        this.subGroupListener = listener
    }


    fun getDiscplanListener(): OnDiscplanClickListener? {
        return discplanListener
    }


    fun setRealPayWayGroupListener(listener: OnRealPayWayGroupClickListener?) {
        this.realPayWayGroupListener = listener
    }


    fun getSubGroupListener(): OnSubGroupClickListener? {
        return subGroupListener
    }

    fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): AdapterDiscGroupXbBinding {
        // attachToParent is false so the row view is created but not added to the parent.
        return AdapterDiscGroupXbBinding.inflate(inflater, parent, false)
    }

    /**
     * 绑定数据
     */
    protected fun bindItem(
        binding: AdapterDiscGroupXbBinding,
        i: Int,
        bean: XbDiscGroupWrap
    ) {
        // The four sources are checked in this order, and each non-null one binds the same views.
        // If a wrapper holds more than one, the last binder wins the icon, name and click handler;
        // for example, both discGroup and planItem set ends as a star row that reports to
        // discplanListener.
        val discGroup = bean.discGroup
        if (discGroup != null) {
            bindDiscGroupItem(binding, i, discGroup, bean)
        }

        val realPayGroup = bean.payGroup
        if (realPayGroup != null) {
            bindRealPayWayGroup(binding, i, realPayGroup, bean)
        }

        val planItem = bean.planItem
        if (planItem != null) {
            bindDiscplanItem(binding, i, planItem, bean)
        }

        val memberGroup = bean.memberGroup
        if (memberGroup != null) {
            bindSubGroupItem(binding, i, memberGroup, bean)
        }
    }

    private fun bindDiscplanItem(
        binding: AdapterDiscGroupXbBinding,
        position: Int,
        item: DiscplanItem,
        bean: XbDiscGroupWrap
    ) {
        // A plan row gets the star icon, while the other three sources all use the folder icon.
        binding.iconImage.setImageResource(R.drawable.ic_pref_star)
        binding.tvName.text = item.name
        // position is captured when the row is bound, so the listener gets the index the row had
        // at that time.
        binding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                discplanListener?.onClick(position, item)
            }
        })
        binding.groupItem.isSelected = bean.isSelect
        // Plan rows never show a count badge.
        binding.tvCount.visibility = View.GONE
    }

    /**
     * 绑定分组item
     */
    private fun bindDiscGroupItem(
        binding: AdapterDiscGroupXbBinding,
        position: Int,
        item: DiscGroupItem,
        bean: XbDiscGroupWrap
    ) {
        binding.iconImage.setImageResource(R.drawable.ic_pref_folder)
        binding.tvName.text = item.name
        binding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                groupListener?.onClick(position, item)
            }
        })
        binding.tvName.isSelected = bean.isSelect
        binding.groupItem.isSelected = bean.isSelect
        // Only a positive count shows the badge; for example, count 3 shows "3", while 0 or a
        // negative value hides it.
        if (bean.count > 0) {
            binding.tvCount.apply {
                visibility = View.VISIBLE
                text = bean.count.toString()
            }

        } else {
            binding.tvCount.visibility = View.GONE
        }
    }

    private fun bindRealPayWayGroup(
        binding: AdapterDiscGroupXbBinding,
        position: Int,
        item: DbRealPayWayGroup,
        bean: XbDiscGroupWrap
    ) {
        binding.iconImage.setImageResource(R.drawable.ic_pref_folder)
        binding.tvName.text = item.name
        binding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                realPayWayGroupListener?.onClick(position, item)
            }
        })
        binding.tvName.isSelected = bean.isSelect
        binding.groupItem.isSelected = bean.isSelect
        if (bean.count > 0) {
            binding.tvCount.apply {
                visibility = View.VISIBLE
                text = bean.count.toString()
            }

        } else {
            binding.tvCount.visibility = View.GONE
        }
    }


    /**
     * Same layout as a discGroup row, but the tap goes to subGroupListener instead of
     * groupListener.
     */
    private fun bindSubGroupItem(
        binding: AdapterDiscGroupXbBinding,
        position: Int,
        item: DiscGroupItem,
        bean: XbDiscGroupWrap
    ) {
        binding.iconImage.setImageResource(R.drawable.ic_pref_folder)
        binding.tvName.text = item.name
        binding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                subGroupListener?.onClick(position, item)
            }
        })
        binding.tvName.isSelected = bean.isSelect
        binding.groupItem.isSelected = bean.isSelect
        if (bean.count > 0) {
            binding.tvCount.apply {
                visibility = View.VISIBLE
                text = bean.count.toString()
            }
        } else {
            binding.tvCount.visibility = View.GONE
        }
    }

    /**
     * item点击监听
     */
    interface OnGroupClickListener {
        /**
         * Receives the bound position and the DiscGroupItem behind the tapped row.
         */
        fun onClick(position: Int, item: DiscGroupItem)
    }

    interface OnRealPayWayGroupClickListener {
        fun onClick(position: Int, item: DbRealPayWayGroup)
    }


    interface OnDiscplanClickListener {
        fun onClick(position: Int, item: DiscplanItem)
    }

    /**
     * Shares the item type with OnGroupClickListener, so callers tell group and sub-group taps
     * apart by which listener fires.
     */
    interface OnSubGroupClickListener {
        fun onClick(position: Int, item: DiscGroupItem)
    }

}
