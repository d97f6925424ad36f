/*
 * Shows a two-type list in which group headers (DiscGroupItem) and discount plans (DiscplanItem)
 * share one adapter. For each type the base class calls a create override and a bind override.
 * Each override casts the generic binding and item to the concrete type, then hands off to an
 * inflate or bind helper. getModelClass reports DiscplanItem's class to the base class.
 */
package cn.com.pelribex.cy7.activity.settle.preferential

import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.pelribex.cy7.base.adapter.MultiTypeBindingAdapter
import cn.com.pelribex.cy7.databinding.ItemPreferentialGroupBinding
import cn.com.pelribex.cy7.databinding.ItemPreferentialBinding
import cn.com.pelribex.cy7.http.bean.response.DiscGroupItem
import cn.com.pelribex.cy7.http.bean.response.DiscplanItem

class PreferentialAdapter : MultiTypeBindingAdapter<ViewDataBinding, ViewDataBinding, Any, Any>() {
    /**
     * [cn.com.pelribex.cy7.http.bean.response.DiscplanItem]
     */
    private val itemClass = DiscplanItem::class.java

    override fun bindFirstType(binding: ViewDataBinding, position: Int, item: Any) {
        // If a first-type row's item is not a DiscGroupItem, or its binding is another class, this
        // line throws ClassCastException.
        bindGroupHead(binding as ItemPreferentialGroupBinding, position, item as DiscGroupItem)
    }

    override fun createFirstBinding(inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding {
        return inflateGroupBinding(inflater, parent)
    }

    override fun bindSecondType(binding: ViewDataBinding, position: Int, item: Any) {
        bindPlanEntry(binding as ItemPreferentialBinding, position, item as DiscplanItem)
    }

    override fun createSecondBinding(inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding {
        return inflatePlanBinding(inflater, parent)
    }

    override fun getModelClass(): Class<*> {
        return itemClass
    }

    /**
     * The parent only supplies layout params here; passing false leaves attaching the row view to
     * the list.
     */
    fun inflateGroupBinding(inflater: LayoutInflater, parent: ViewGroup) = ItemPreferentialGroupBinding.inflate(inflater, parent, false)

    fun inflatePlanBinding(inflater: LayoutInflater, parent: ViewGroup) = ItemPreferentialBinding.inflate(inflater, parent, false)


    protected fun bindGroupHead(binding: ItemPreferentialGroupBinding, position: Int, head: DiscGroupItem) {
        binding.tvName.setText(head.name)
    }

    protected fun bindPlanEntry(binding: ItemPreferentialBinding, position: Int, item: DiscplanItem) {
        binding.tvName.setText(item.name)
        binding.tvName.setSelected(item.isSelect)
        // An unselected plan hides the use icon with GONE, so the icon takes no space.
        val visibility = if (item.isSelect) View.VISIBLE else View.GONE
        binding.ivUse.visibility = visibility
    }

}
