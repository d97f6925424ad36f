/*
 * Binds DbUnit names into item_remark rows, shortening long names the same way as the category
 * adapter and marking the row at selectedPosition as selected.
 */
package cn.com.pelribex.cy7.activity.addorder.temp;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.model.db.tables.DbUnit;

/**
 * 临时菜单位列表适配器
 */
public class TempUnitAdapter extends BaseRecyclerAdapter<DbUnit> {

    /**
     * Starts at 0, so the first row shows as selected until setSelectedPosition runs; -1 clears
     * the mark.
     */
    private int selectedPosition;

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_remark;
    }

    @Override
    protected void convert(BaseViewHolder2 holder, DbUnit data) {
        String str = data.getName();
        if (str.length() >= 10) {
            str = str.substring(0, 8) + "..";
        }
        holder.setText(R.id.tv_remark, str)
                .setSelected(R.id.tv_remark, holder.getLayoutPosition() == selectedPosition);
    }

    /**
     * Passes null data to the base class; TempUnitFragment calls setData right after constructing
     * it.
     */
    protected TempUnitAdapter() {
        super(null);
    }
}
