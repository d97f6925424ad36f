/*
 * Base RecyclerView adapter for one row layout built with data binding. onCreateViewHolder asks
 * the subclass for a binding and wraps its root view in a holder. onBindViewHolder later recovers
 * that binding from the root view and passes it to bindItem with the item. A row click turns the
 * holder's current layout position into an item and routes it through onItemClick to the
 * registered listener. setItems only replaces the list reference, so the caller must notify the
 * adapter of changes itself.
 */
package cn.com.pelribex.cy7.base.adapter

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseBindingAdapter<V : ViewDataBinding, T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<T>? = null
    private var clickListener: OnItemClickListener<T>? = null
    private var longClickListener : OnItemLongClickListener<T>? = null


    fun setItems(items: List<T>?) {
        this.items = items
    }

    fun getItems(): List<T>? {
        return items
    }

    fun setOnItemClickListener(listener: OnItemClickListener<T>?) {
        this.clickListener = listener
    }

    /**
     * Click handlers are attached once per holder, not per bind, so they look up the position when
     * the click happens.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = createBinding(inflater, parent)
        val holder = BindingViewHolder(binding.root)
        holder.itemView.setOnClickListener { v ->
            val pos = holder.layoutPosition
            // layoutPosition is NO_POSITION (-1) while a row is being removed or laid out; the
            // guard stops items!![-1] from throwing.
            if (pos != RecyclerView.NO_POSITION) this@BaseBindingAdapter.onItemClick(v, pos, items!![pos])
        }
        longClickListener?.let {
            holder.itemView.setOnLongClickListener { v ->
                val pos = holder.layoutPosition
                if (pos != RecyclerView.NO_POSITION) it.onItemLongClick(v, pos, items!![pos])
                true
            }
        }
        return holder
    }

    /**
     * item is taken from the list by position; it is declared nullable, so T may be a nullable
     * type.
     */
    protected abstract fun bindItem(binding: V, position: Int, item: T?)
    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): V


    /**
     * Open so a subclass can handle clicks itself; by default it forwards to the listener if one
     * is set, or does nothing.
     */
    open fun onItemClick(view: View, position: Int, item: T) {
        clickListener?.onItemClick(view,position,items!![position])
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = getBinding(holder)
        // items!! holds because RecyclerView binds only positions below getItemCount, which is 0
        // while the list is null.
        bindItem(binding, position, items!![position])
        // Applies the values bindItem set now, rather than on the next frame, so the row is
        // measured with its final content.
        binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return items?.size ?:0
    }

    private fun getBinding(holder: RecyclerView.ViewHolder): V {
        // Throws if createBinding returned a binding whose root is not tagged as a data-binding
        // root.
        return DataBindingUtil.getBinding(holder.itemView)!!
    }

    interface OnItemClickListener<T> {
        fun onItemClick(view: View, position: Int, item: T?)
    }

    interface OnItemLongClickListener<T> {
        fun onItemLongClick(view: View, position: Int, item: T?)
    }
}
