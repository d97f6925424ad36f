/*
 * Shows plain strings as a single-choice list on the shift item layout. The highlighted row is the
 * one whose layout position equals selectedPosition, which starts at -1.
 */
package cn.com.pelribex.cy7.activity.main.deposit;

import android.content.Context;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;

import java.util.List;

public class DepositSimpleStringAdapter extends BaseRecyclerAdapter<String> {
    private int selectedPosition = -1;

    public DepositSimpleStringAdapter(Context mContext, List<String> mData) {
        super(mContext, mData);
    }

    /**
     * Changing the index redraws the whole list so that only the new row is highlighted; an
     * unchanged index costs nothing.
     */
    public void setSelectedPosition(int position) {
        if (selectedPosition != position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }
    /**
     * -1 means no choice has been made yet.
     */
    public  int getSelectedPosition() {
        return   selectedPosition;
    }


    @Override
    protected void convert(BaseViewHolder2 holder, String item) {
        holder.setText(R.id.tv_name, item);
        // Each bind sets the selected state explicitly, because rows are recycled.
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
