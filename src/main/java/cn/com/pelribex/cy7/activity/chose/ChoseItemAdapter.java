/*
 * Renders each ChoseItem as a row of item_chose_show, showing its name and reflecting its checked
 * flag as the check view's selected state.
 */
package cn.com.pelribex.cy7.activity.chose;

import android.content.Context;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;

import java.util.List;

public class ChoseItemAdapter extends BaseRecyclerAdapter<ChoseItem> {

    public ChoseItemAdapter(Context context, List<ChoseItem> list) {
        super(context, list);
    }

    @Override
    protected void convert(BaseViewHolder2 holder, ChoseItem chose) {
        // Called again for each rebind, so a toggled flag shows after notifyItemChanged.
        holder.setText(R.id.tv_name, chose.getName())
                .setSelected(R.id.iv_check, chose.isChecked());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_chose_show;
    }
}
