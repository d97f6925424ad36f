/*
 * Binds reserve list rows to each bill's contact name and phone plus a check mark;
 * setSelectedPosition leaves only one index selected.
 */
package cn.com.pelribex.cy7.activity.point

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.pelribex.cy7.base.adapter.BaseBindingAdapter
import cn.com.pelribex.cy7.databinding.ItemOpenReserveBinding
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2

class ReserveBindingAdapter :BaseBindingAdapter<ItemOpenReserveBinding, ReserveItem>() {
    protected override fun bindItem(binding: ItemOpenReserveBinding, position: Int, bean: ReserveItem?) {
        // A null item throws here. The check icon mirrors isSelected, which setSelectedPosition
        // rewrites.
        binding.ivCheck.isSelected = bean!!.isSelected
        binding.tvName.text =bean.reserveBill.contactName
        binding.tvMobile.text = bean.reserveBill.contactTel
        // The phone text set above is overwritten here; when the four-digit setting is on, the
        // number is passed through maskPhone.
        if (AppPrefs.isOrderCenter4Digit()) {
            binding.tvMobile.text = StringUtils2.maskPhone(bean.reserveBill.contactTel)
        } else {
            binding.tvMobile.text = bean.reserveBill.contactTel
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemOpenReserveBinding {
        return ItemOpenReserveBinding.inflate(inflater,parent,false)
    }

    /**
     * Selects the item at position and clears all others; an out-of-range position clears every
     * item. The whole list is redrawn because any row may change, even when getItems returns null.
     */
    fun setSelectedPosition(position: Int) {
        getItems()?.run {
            forEachIndexed { index, reserveItem -> reserveItem.isSelected =(index == position) }
        }
        notifyDataSetChanged()
    }
}
