package cn.com.pelribex.cy7.base.adapter

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class MultiTypeBindingAdapter<VH : ViewDataBinding,VI : ViewDataBinding,H,I> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType and compared in onCreateViewHolder and
     * onBindViewHolder.
     */
    private val firstViewType: Int = 0
    private val secondViewType: Int = 1
    private var items:List<Any>? = null
    private var firstClickListener:FirstTypeClickListener<H>? = null
    private var secondClickListener : SecondTypeClickListener<I>? = null
    private var firstLongClickListener:FirstTypeLongClickListener<H>? = null
    private var SecondLongClickListener : SecondTypeLongClickListener<I>? = null

    open fun setItems(items:List<Any>?){
        this.items = items
    }

    open fun getItems():List<Any>? = items

    fun setFirstClickListener(listener: FirstTypeClickListener<H>?){
        firstClickListener = listener
    }

    fun setSecondClickListener(listener: SecondTypeClickListener<I>?){
        secondClickListener = listener
    }

    // Items whose class equals getModelClass() use the second layout, all others the first.
    override fun getItemViewType(position: Int): Int {
        // javaClass is compared for exact equality, so an instance of a subclass of the model
        // class is treated as the first type.
        return if (getItems()!![position].javaClass == getModelClass()) {
            secondViewType
        }else{
            firstViewType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder : RecyclerView.ViewHolder
        if(viewType == firstViewType){
            val inflater = LayoutInflater.from(parent.context)
            val binding = createFirstBinding(inflater,parent)
            val itemHolder = ItemViewHolder(binding.root)
            // The handler reads the holder's layout position when the click happens, so it follows
            // moves that happened after the holder was created.
            binding.root.setOnClickListener{
                this@MultiTypeBindingAdapter.onFirstTypeClick(
                        binding.root,
                        itemHolder.layoutPosition,
                        getItems()!![itemHolder.layoutPosition] as H)
            }
            firstLongClickListener?.let {
                binding.root.setOnLongClickListener { view ->
                    it.onFirstTypeLongClick(view, itemHolder.layoutPosition, getItems()!![itemHolder.layoutPosition] as H)
                    // Returning true consumes the long press, so a plain click does not also fire.
                    true
                }
            }
            holder = itemHolder
        }else{
            val inflater = LayoutInflater.from(parent.context)
            val binding = createSecondBinding(inflater,parent)
            val itemHolder = ItemViewHolder(binding.root)
            binding.root.setOnClickListener{
                this@MultiTypeBindingAdapter.onSecondTypeClick(binding.root,itemHolder.layoutPosition,getItems()!![itemHolder.layoutPosition] as I)
            }
            SecondLongClickListener?.let {
                itemHolder.itemView.setOnLongClickListener { view ->
                    it.onSecondTypeLongClick(view,itemHolder.layoutPosition,getItems()!![itemHolder.layoutPosition] as I)
                    true
                }
            }
            holder = itemHolder
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is worked out again from the item at this position. It matches the type the
        // holder was created with as long as the list has not changed since then.
        if(getItemViewType(position) == firstViewType){
            // The binding is recovered from the row root set up in createFirstBinding; !! throws
            // if that root carries no binding.
            val binding = DataBindingUtil.getBinding<VH>(holder.itemView)
            bindFirstType(binding!!, position, getItems()!![position] as H)
            // Applies the values set by bindFirstType now rather than on the next frame.
            binding.executePendingBindings()
        }else{
            val binding = DataBindingUtil.getBinding<VI>(holder.itemView)
            bindSecondType(binding!!, position, getItems()!![position] as I)
            binding.executePendingBindings()
        }

    }

    /**
     * Open so a subclass can intercept clicks; by default it forwards to the listener if one is
     * set.
     */
    open fun onFirstTypeClick(view: View,position: Int,item:H){
        firstClickListener?.onFirstTypeClick(view,position, item)
    }


    open fun onSecondTypeClick(view: View,position: Int,item:I){
        secondClickListener?.onSecondTypeClick(view,position,item)
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so no index into the list is ever requested.
        return getItems()?.size ?:0
    }

    /**
     * Class whose exact instances are shown with the second layout.
     */
    protected abstract fun getModelClass(): Class<*>
    protected abstract fun bindFirstType(binding: VH, position: Int, item: H)
    abstract fun createFirstBinding(inflater: LayoutInflater, parent: ViewGroup): VH
    protected abstract fun bindSecondType(binding: VI, position: Int, item: I)
    abstract fun createSecondBinding(inflater: LayoutInflater, parent: ViewGroup): VI

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface FirstTypeLongClickListener<H>{
        fun onFirstTypeLongClick(view: View, position: Int, item:H)
    }

    interface SecondTypeLongClickListener<I>{
        fun onSecondTypeLongClick(view: View, position: Int, item:I)
    }

    interface FirstTypeClickListener<H>{
        fun onFirstTypeClick(view: View, position: Int, item:H)
    }

    interface SecondTypeClickListener<I>{
        fun onSecondTypeClick(view: View,position: Int,item:I)
    }

}
