/*
 * Renders the class-name header, marking one row as selected by its position.
 */
package cn.com.pelribex.cy7.activity.call;

import android.content.Context;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;

import java.util.List;

public class CallUpStringAdapter extends BaseRecyclerAdapter<String> {
    /**
     * Starts at 0, so the first class name is highlighted before any tap.
     */
    private int selectedPosition=0;
    public CallUpStringAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition=position;
        // The whole list is redrawn because both the old and the new selected rows change look.
        notifyDataSetChanged();
    }
    public int getSelectedPosition(){
        return selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder2 holder, String data) {
        // The selection is matched by layout position, not by the string, so duplicate names stay
        // distinct.
        holder.findView(R.id.tv_name).setSelected(holder.getLayoutPosition()==selectedPosition);
        // Unselected rows use INVISIBLE rather than GONE, so the marker keeps its space and the
        // row layout does not shift.
        holder.setText(R.id.tv_name, data)
                .setVisibility(R.id.iv_back,
                        holder.getLayoutPosition() == selectedPosition ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_main_header;
    }
}
