/*
 * Binds category names into header rows and marks one row as selected by showing its back image.
 * The selection is a plain index that the owner moves when a row is tapped.
 */
package cn.com.pelribex.cy7.activity.spelling;

import android.content.Context;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;

import java.util.List;

public class CategoryHeaderAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Starts at 0, so the first row shows as selected before any tap.
     */
    private int selectedIndex = 0;

    public CategoryHeaderAdapter(Context context, List<String> data) {
        super(context, data);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // Rebinds every row so the old selection's image is hidden and the new one shown.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder2 holder, String item) {
        holder.setText(R.id.tv_name, item)
                .setVisibility(R.id.iv_back, holder.getLayoutPosition() == selectedIndex ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_main_header;
    }
}
