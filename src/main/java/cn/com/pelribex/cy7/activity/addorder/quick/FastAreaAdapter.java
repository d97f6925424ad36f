/*
 * Shows a list of FastArea entries, writing each entry's name into its row and showing the iv_back
 * image only on the row whose layout position equals the stored selected position.
 */
package cn.com.pelribex.cy7.activity.addorder.quick;

import android.content.Context;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.http.bean.request.FastArea;

import java.util.List;

public class FastAreaAdapter extends BaseRecyclerAdapter<FastArea> {

    /**
     * Starts at 0, so the first row is marked before setSelectedPosition is ever called.
     */
    private int selectedPosition = 0;

    public FastAreaAdapter(Context context, List<FastArea> data) {
        super(context, data);
    }

    /**
     * Only stores the index and does not notify the adapter, so rows already on screen keep their
     * old marker until they are bound again.
     */
    public void setSelectedPosition(int position){
        selectedPosition = position;
    }


    @Override
    protected void convert(BaseViewHolder2 holder, FastArea item) {
        holder.setText(R.id.tv_name,item.getName())
                .setVisibility(R.id.iv_back,
                        holder.getLayoutPosition() == selectedPosition ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_main_header;
    }
}
