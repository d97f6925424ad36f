package cn.com.pelribex.cy7.activity.serving

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

internal class ServingDetailHasItemClickListener(private val hasAdapter: ServingDetailHasAdapter, private val model: ServingDetailViewModel) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A null item at this position throws before rollback is called.
        val item = hasAdapter.getItem(position)
        model.rollback(item!!)
    }
}
