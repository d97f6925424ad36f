/*
 * Renders a row of method category titles and highlights one position, the one stored in
 * selectedTabPosition, using selected state, blue text and a visible indicator view. Changing the
 * selection rebinds every row.
 */
package cn.com.pelribex.cy7.activity.addorder.request;

import android.content.Context;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.model.db.tables.DbMethodClazz;
import cn.com.pelribex.cy7.utils.ResourceUtils;

import java.util.List;

public class MethodTitleAdapter extends BaseRecyclerAdapter<DbMethodClazz>{
    private int selectedTabPosition = 0;

    public MethodTitleAdapter(Context context, List<DbMethodClazz> data) {
        super(context, data);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_common_method_title;
    }

    @Override
    protected void convert(BaseViewHolder2 holder, DbMethodClazz t) {
        // The selection is matched by layout position, not by item. After inserts or removals the
        // highlight stays on the same index, whichever category is now there.
        boolean selected = holder.getLayoutPosition() == selectedTabPosition;
        holder.setText(R.id.tv_name, t.getName())
                .setSelected(R.id.tv_name, selected)
                .setTextColor(R.id.tv_name, ResourceUtils.getColor(selected ? R.color.blue_normal : R.color.black_666))
                .setVisibility(R.id.view, selected ? View.VISIBLE : View.INVISIBLE);
    }

    public int getSelectedPosition() {
        return selectedTabPosition;
    }

    /**
     * Setting the same position returns early and skips a full rebind. Any other value is stored
     * and redraws every row. A value with no matching row leaves all titles unhighlighted.
     */
    public void setSelectedPosition(int selectedTabPosition) {
        if (this.selectedTabPosition == selectedTabPosition) {
            return;
        }
        this.selectedTabPosition = selectedTabPosition;
        notifyDataSetChanged();
    }
}
