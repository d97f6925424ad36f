/*
 * Lists serve ways with a selection indicator. The selected flag lives on each ServeWay, and
 * selectItem toggles the tapped item and clears every other one, so after a tap at most one item
 * is selected.
 */
package cn.com.pelribex.cy7.activity.addorder.request;

import android.content.Context;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.bean.ServeWay;

import java.util.List;

public class ServeWayAdapter extends BaseRecyclerAdapter<ServeWay> {

    /**
     * Starts at -1 before any tap. deselectOthers reads it, so it must be assigned before that
     * call.
     */
    private int selectedIndex = -1;

    public ServeWayAdapter(Context context, List<ServeWay> data) {
        super(context, data);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_serve_way;
    }

    @Override
    protected void convert(BaseViewHolder2 holder, ServeWay t) {
        holder.setText(R.id.tv_name, t.getName())
                .setSelected(R.id.iv_state, t.isSelected());
    }

    /**
     * With item 2 selected, selectItem(2) leaves nothing selected, while selectItem(0) selects 0
     * and clears 2. A position outside items fails on the list get.
     */
    public void selectItem(int position) {

        selectedIndex = position;

        items.get(selectedIndex).setSelected(!items.get(selectedIndex).isSelected());

        deselectOthers();

        notifyDataSetChanged();

    }

    /**
     * Skips only selectedIndex, which keeps that item's just-toggled value.
     */
    private void deselectOthers() {
        for (int i = 0; i < items.size(); i++) {
            if (i != selectedIndex) {
                items.get(i).setSelected(false);
            }
        }
    }
}
