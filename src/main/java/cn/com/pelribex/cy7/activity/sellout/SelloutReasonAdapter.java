/*
 * Shows DbSelloutReason entries as rows of reason text and highlights at most one row through the
 * selected state of its text view. The chosen position lives in the adapter, and convert compares
 * it with each row's layout position as the row is bound.
 */
package cn.com.pelribex.cy7.activity.sellout;

import android.content.Context;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.model.db.tables.DbSelloutReason;

import java.util.List;

public class SelloutReasonAdapter extends BaseRecyclerAdapter<DbSelloutReason> {

    //当前选中的位置，-1 表示未选中
    private int selectedPosition=-1;

    public SelloutReasonAdapter(Context mContext, List<DbSelloutReason> mData) {
        super(mContext, mData);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position){
        // Setting the same position again skips the full rebind; passing -1 clears the highlight.
        if (selectedPosition != position){
            selectedPosition=position;
            notifyDataSetChanged();
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_sellout_type;
    }

    @Override
    protected void convert(BaseViewHolder2 holder, DbSelloutReason data) {
        holder.setText(R.id.tv_name,data.getReason());
        // Both branches are needed because a recycled view keeps the flag from its previous row.
        if (holder.getLayoutPosition()==selectedPosition){
            holder.findView(R.id.tv_name).setSelected(true);
        }else {
            holder.findView(R.id.tv_name).setSelected(false);
        }
    }
}
