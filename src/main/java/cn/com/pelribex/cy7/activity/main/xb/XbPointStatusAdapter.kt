/*
 * Draws the seat-status filter chips for a RecyclerView through the base binding adapter's
 * createBinding and bindItem hooks. The generic bindItem casts each binding to the item binding
 * and hands the row to the typed overload. That overload fills in the label and count, then gives
 * the count an oval badge coloured by status type. The selection is stored as a status type rather
 * than a position. setSelectedPosition turns a tapped position into that type, and the highlight
 * moves only when rows are bound again.
 */
package cn.com.pelribex.cy7.activity.main.xb

import android.databinding.ViewDataBinding
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.adapter.BaseBindingAdapter
import cn.com.pelribex.cy7.databinding.AdapterPointStatusXbBinding

class XbPointStatusAdapter :BaseBindingAdapter<ViewDataBinding, XbPointStatus>(){

    /**
     * The type of the selected status, so a recount that hides or shows others leaves the
     * highlight on it; null marks the first item, which on the main screen is type 0 ("全部").
     */
    private var selectedType: Int? = null


    override fun createBinding(inflater: LayoutInflater, group: ViewGroup): ViewDataBinding {
        return inflateItem(inflater,group)
    }

    /**
     * The type is read from the current items at the tapped position. If the items are null or the
     * position is out of range, this stores null, and the highlight falls back to position 0.
     */
    fun setSelectedPosition(position: Int){
        selectedType = getItems()?.getOrNull(position)?.type
    }

    fun inflateItem(inflater: LayoutInflater, parent: ViewGroup): AdapterPointStatusXbBinding{
        return AdapterPointStatusXbBinding.inflate(inflater,parent,false)
    }

    /**
     * This assumes every binding came from inflateItem and every row carries data. A null item
     * throws at data!!.
     */
    override fun bindItem(binding: ViewDataBinding, position: Int, data: XbPointStatus?) {
        val statusBinding = binding as AdapterPointStatusXbBinding
        bindItem(statusBinding,position,data!!)
    }

    protected fun bindItem(binding: AdapterPointStatusXbBinding, position: Int, bean: XbPointStatus){
        // The highlight follows the selected status to whatever position a recount gives it.
        binding.bgSelected.visibility = if (selectedType?.equals(bean.type) ?: (position == 0)) View.VISIBLE else View.GONE
        binding.tvStatus.text=bean.name
        binding.tvNum.text=bean.count.toString()
        applyStatusColor(bean.type,binding.tvNum)
    }

    /**
     * A new oval drawable is built on every call, so each row gets its own background. Types 1, 2,
     * 3, 9 and 10 get white text on their own colour. Type 0 and any other code get dark text on
     * white.
     */
    private fun applyStatusColor(status: Int,view: TextView){
        val shapeDrawable = GradientDrawable()
        shapeDrawable.shape = GradientDrawable.OVAL
        val textColor:Int
        when(status){
            1->{
                shapeDrawable.setColor(view.resources.getColor(R.color.point_status_kx_xb))
                textColor = Color.WHITE
            }
            2->{
                shapeDrawable.setColor(view.resources.getColor(R.color.point_status_kt_xb))
                textColor = Color.WHITE
            }
            3->{
                shapeDrawable.setColor(view.resources.getColor(R.color.point_status_ft_xb))
                textColor = Color.WHITE
            }
            9->{
                shapeDrawable.setColor(view.resources.getColor(R.color.point_status_dc_xb))
                textColor = Color.WHITE
            }
            10->{
                shapeDrawable.setColor(view.resources.getColor(R.color.point_status_jz_xb))
                textColor = Color.WHITE
            }
            else->{
                shapeDrawable.setColor(Color.WHITE)
                textColor = view.resources.getColor(R.color.black_333)
            }
        }
        view.background = shapeDrawable
        view.setTextColor(textColor)
    }
}
