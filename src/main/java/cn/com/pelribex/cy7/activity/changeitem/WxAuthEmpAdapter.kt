/*
 * Adapter that lists WxAuthEmpBean entries in item_mobile_authemp rows and keeps track of one
 * selected position. setSelectedPosition stores the new position and rebinds the whole list only
 * when it differs. convert then shows the selected or unselected state and icon variants depending
 * on whether the row's layout position matches. Apart from selection, the phone and WeChat icons
 * are shown or hidden according to hasCellphone and hasOpenId.
 */
package cn.com.pelribex.cy7.activity.changeitem

import android.content.Context
import android.view.View
import android.widget.ImageView
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.http.bean.WxAuthEmpBean

/**
 * 微信列表显示
 */
class WxAuthEmpAdapter constructor(context: Context?, mDatas: MutableList<WxAuthEmpBean>) : BaseRecyclerAdapter<WxAuthEmpBean>(context, mDatas) {

    /**
     * -1 means nothing is selected, because no layout position equals it.
     */
    private var selectedPosition = -1

    override fun getItemLayoutId(): Int {
        return R.layout.item_mobile_authemp
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    /**
     * The full refresh rebinds every row, so the previously selected row switches back to its
     * unselected look.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        if (this.selectedPosition != selectedPosition) {
            this.selectedPosition = selectedPosition
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: BaseViewHolder2?, item: WxAuthEmpBean?) {
        holder!!.setText(R.id.tv_name, item!!.name)
        // Each branch sets every selection state and both icons, so a recycled view never keeps
        // another row's selected look.
        if (holder.layoutPosition == selectedPosition) {
            holder.setSelected(R.id.rl, true)
            holder.setSelected(R.id.tv_name, true)
            holder.findView<ImageView>(R.id.iv_cellphone).setImageResource(R.drawable.ic_phone_select)
            holder.findView<ImageView>(R.id.iv_wechat).setImageResource(R.drawable.ic_wechat_select)
        } else {
            holder.setSelected(R.id.rl, false)
            holder.setSelected(R.id.tv_name, false)
            holder.findView<ImageView>(R.id.iv_cellphone).setImageResource(R.drawable.ic_phone_noselect)
            holder.findView<ImageView>(R.id.iv_wechat).setImageResource(R.drawable.ic_wechat_noselect)
        }
        // Visibility is decided separately from selection, so a selected row still hides an icon
        // whose flag is false.
        if (item.hasCellphone) {
            holder.findView<ImageView>(R.id.iv_cellphone).visibility = View.VISIBLE
        } else {
            holder.findView<ImageView>(R.id.iv_cellphone).visibility = View.GONE
        }
        if (item.hasOpenId) {
            holder.findView<ImageView>(R.id.iv_wechat).visibility = View.VISIBLE
        } else {
            holder.findView<ImageView>(R.id.iv_wechat).visibility = View.GONE
        }
    }
}
