/*
 * Binds a list of areas into header rows, showing each area's name and making the back image
 * visible only on the row whose layout position equals the stored selected position.
 */
package cn.com.pelribex.cy7.activity.main;

import android.content.Context;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.model.db.tables.DbArea;

import java.util.List;

public class AreaHeaderAdapter extends BaseRecyclerAdapter<DbArea> {

    private int selectedPosition = 0;

    public AreaHeaderAdapter(Context context, List<DbArea> data) {
        super(context, data);
    }

    /**
     * Only stores the index; rows already drawn keep their old back-image visibility until convert
     * binds them again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_main_header;
    }

    @Override
    protected void convert(BaseViewHolder2 holder, DbArea item) {
        holder.setText(R.id.tv_name, item.getName())
                .setVisibility(R.id.iv_back, holder.getLayoutPosition() == selectedPosition ? View.VISIBLE : View.INVISIBLE);
    }
}
