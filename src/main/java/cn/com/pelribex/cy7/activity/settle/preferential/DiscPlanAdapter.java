/*
 * Adapter for a list of discount plans in which at most one row is marked selected. The adapter
 * keeps the selected row index itself, so callers move the selection through setSelectedPosition.
 * Each row binds the plan name, the selected state of its state icon, and an auth label.
 */
package cn.com.pelribex.cy7.activity.settle.preferential;

import android.content.Context;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.http.bean.response.DiscplanItem;

import java.util.List;

public class DiscPlanAdapter extends BaseRecyclerAdapter<DiscplanItem> {

    /**
     * Row index of the selected plan; -1 matches no row, so nothing is shown as selected.
     */
    private int selectedPosition=-1;

    DiscPlanAdapter(Context mContext, List<DiscplanItem> mDatas) {
        super(mContext, mDatas);
    }

    /**
     * Skips the full-list rebind when the index is unchanged; otherwise every visible row is
     * redrawn so the old and new rows both update their state icon.
     */
    void setSelectedPosition(int selectedPosition) {
        if (this.selectedPosition != selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }
    }
    int getSelectedPosition(){
        return selectedPosition;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_disc_plan;
    }

    @Override
    protected void convert(BaseViewHolder2 holder, DiscplanItem itemData) {
        // A row counts as selected only when its current layout position equals the stored index.
        // The tv_auth view is shown only when getHasAuth() returns 0 and is hidden for any other
        // value.
        final boolean selected = holder.getLayoutPosition() == selectedPosition;
        holder.setText(R.id.tv_name, itemData.getName())
                .setSelected(R.id.iv_state, selected)
                .setVisibility(R.id.tv_auth, itemData.getHasAuth() == 0 ? View.VISIBLE : View.GONE);
    }
}
