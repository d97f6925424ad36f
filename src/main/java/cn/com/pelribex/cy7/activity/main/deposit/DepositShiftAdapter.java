/*
 * Shows DbShift names as a single-choice list. The chosen row is kept as one index in the adapter,
 * -1 meaning none, and callers read it back through getSelectedPosition.
 */
package cn.com.pelribex.cy7.activity.main.deposit;

import android.content.Context;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.model.db.tables.DbShift;

import java.util.List;

public class DepositShiftAdapter extends BaseRecyclerAdapter<DbShift> {
    private int selectedPosition = -1;

    public DepositShiftAdapter(Context mContext, List<DbShift> mData) {
        super(mContext, mData);
    }

    /**
     * A repeated index is ignored. A new one triggers notifyDataSetChanged, so the old row loses
     * its highlight and the new row gains it in the same pass.
     */
    public void setSelectedPosition(int position) {
        if (selectedPosition != position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }
    /**
     * Returns -1 until something is chosen, so callers must check it before indexing the data
     * list.
     */
    public  int getSelectedPosition() {
       return   selectedPosition;
    }


    @Override
    protected void convert(BaseViewHolder2 holder, DbShift item) {
        holder.setText(R.id.tv_name, item.getName());
        // Matching on layout position keeps exactly one highlighted row; the else branch clears
        // views reused from a selected row.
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
