/*
 * Lists payment ways by name and highlights at most one row. selectedPosition starts at -1, so
 * nothing is highlighted until setSelectedPosition is called.
 */
package cn.com.pelribex.cy7.activity.main.deposit;

import android.content.Context;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.http.bean.request.PayWayItem;

import java.util.List;

public class DepositPayWayAdapter extends BaseRecyclerAdapter<PayWayItem> {
    private int selectedPosition = -1;
    public DepositPayWayAdapter(Context mContext, List<PayWayItem> mData) {
        super(mContext, mData);
    }

    /**
     * Rebinds every row, but only when the index actually changes; setting 2 twice redraws once.
     * Passing -1, or any index past the end, clears the highlight.
     */
    public void setSelectedPosition(int position) {
        if (selectedPosition != position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }


    @Override
    protected void convert(BaseViewHolder2 holder, PayWayItem item) {
        holder.setText(R.id.tv_name, item.getName());
        // Both branches set the state, so a recycled view that was selected earlier is reset.
        if (holder.getLayoutPosition() == selectedPosition){
            holder.findView(R.id.tv_name).setSelected(true);
        }else{
            holder.findView(R.id.tv_name).setSelected(false);
        }
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_dining_type;
    }
}
