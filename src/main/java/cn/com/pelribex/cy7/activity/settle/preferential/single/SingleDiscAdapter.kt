/*
 * Shows a list of BsItem rows in a RecyclerView, each inflated from item_single_disc and filled
 * with name, price, remark, discount and total. Callers replace the whole list through setItems,
 * which redraws every row.
 */
package cn.com.pelribex.cy7.activity.settle.preferential.single

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.response.BsItem

class SingleDiscAdapter : RecyclerView.Adapter<SingleViewHolder>() {
    /**
     * Owned by the adapter and handed by reference to every SingleViewHolder, so holders see the
     * same list that setItems clears and refills.
     */
    private val items: MutableList<BsItem> = mutableListOf()

    init {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleViewHolder {
        return SingleViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_single_disc,
                parent,
                false
            ), items
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SingleViewHolder, position: Int) {
        val item = items[position]
        holder
            .setText(R.id.tv_name, item.showName)
            .setText(R.id.tv_price, item.totalMoney)
            .setText(R.id.tv_remark, item.remark)
            .setGone(R.id.tv_remark, item.showRemark())
            .setText(R.id.tv_disc, item.disValue)
            .setText(R.id.tv_total, item.lastTotal)
    }

    /**
     * A null list leaves the adapter empty instead of keeping the old rows.
     */
    fun setItems(list: List<BsItem>?) {
        items.clear()
        if (list != null) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

}
