/*
 * Renders a list of strings and tracks one chosen index for single selection. It reuses the shift
 * row layout, and -1 stands for no selection.
 */
package cn.com.pelribex.cy7.activity.main.deposit;

import android.content.Context;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;

import java.util.List;

public class DepositStringAdapter extends BaseRecyclerAdapter<String> {
    private int selectedPosition = -1;

    public DepositStringAdapter(Context mContext, List<String> mData) {
        super(mContext, mData);
    }

    /**
     * The equality check avoids needless full rebinds; a new index refreshes every visible row.
     */
    public void setSelectedPosition(int position) {
        if (selectedPosition != position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }
    /**
     * Callers get -1 when nothing is chosen and should guard before using it as a list index.
     */
    public  int getSelectedPosition() {
    return   selectedPosition;
}


    @Override
    protected void convert(BaseViewHolder2 holder, String item) {
        holder.setText(R.id.tv_name, item);
        // Rows whose position differs are reset to unselected, so recycled views never keep a
        // stale highlight.
        if (holder.getLayoutPosition() == selectedPosition){
            holder.findView(R.id.tv_name).setSelected(true);
        }else{
            holder.findView(R.id.tv_name).setSelected(false);
        }
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_deposit_shift;
    }
}
