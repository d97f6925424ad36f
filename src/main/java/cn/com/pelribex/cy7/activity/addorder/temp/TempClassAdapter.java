/*
 * Shows dish categories in item_remark rows, shortening long names and marking at most one row,
 * chosen by adapter position, as selected.
 */
package cn.com.pelribex.cy7.activity.addorder.temp;

import android.content.Context;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.model.db.tables.DbItemClassBean;

import java.util.List;

/**
 * 临时菜页面-》所有菜品——》左侧菜类适配器
 */
public class TempClassAdapter extends BaseRecyclerAdapter<DbItemClassBean> {

    /**
     * -1 marks no row, because layout positions start at 0.
     */
    private int selectedPosition = -1;

    public TempClassAdapter(Context context, List<DbItemClassBean> data) {
        super(context, data);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinds every row, so the row that was selected before also loses its selected state.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_remark;
    }

    @Override
    protected void convert(BaseViewHolder2 holder, DbItemClassBean data) {
        String str = data.getName();
        // A name of 10 or more characters keeps its first 8 plus "..". A 12-character name
        // therefore shows as 10 characters, and a 9-character name shows in full.
        if (str.length() >= 10) {
            str = str.substring(0, 8) + "..";
        }
        holder.setText(R.id.tv_remark, str)
                .setSelected(R.id.tv_remark, holder.getLayoutPosition() == selectedPosition);
    }
}
