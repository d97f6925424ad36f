/*
 * Shows dining types in a RecyclerView and highlights at most one row by setting the selected
 * state on its name view. The selected index starts at -1, so nothing is highlighted at first. The
 * index changes only through setSelectedPosition, which redraws the list. convert compares each
 * holder's layout position with that index.
 */
package cn.com.pelribex.cy7.activity.point;

import android.content.Context;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.model.db.tables.DbDinnerType;

import java.util.List;

/**
 * 用餐类型的Adapter
 */

public class DiningTypeAdapter extends BaseRecyclerAdapter<DbDinnerType> {

    private int selectedPosition = -1;

    public DiningTypeAdapter(Context context, List<DbDinnerType> data) {
        super(context, data);
    }

    /**
     * 设置当前选中项下标
     */
    public void setSelectedPosition(int selectedPosition) {
        // Redraws every row only when the index actually changes, so repeated calls with the same
        // value do nothing. Passing -1 clears the highlight.
        if (this.selectedPosition != selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }
    }

    /**
     * 获取当前选中下标
     */
    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder2 holder, DbDinnerType data) {
        holder.setText(R.id.tv_name, data.getName());
        // Both branches set the flag explicitly because a recycled holder would otherwise keep the
        // previous row's selected state.
        if (holder.getLayoutPosition() == selectedPosition) {
            holder.findView(R.id.tv_name).setSelected(true);
        } else {
            holder.findView(R.id.tv_name).setSelected(false);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_dining_type;
    }
}
