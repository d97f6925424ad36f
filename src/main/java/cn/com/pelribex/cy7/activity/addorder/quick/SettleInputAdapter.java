/*
 * Shows a list of strings, one per row, by writing each string into the row's name text view using
 * the item_settle_input layout. SignPlateDialog uses it to show its keypad keys.
 */
package cn.com.pelribex.cy7.activity.addorder.quick;

import android.content.Context;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;

import java.util.List;

public class SettleInputAdapter extends BaseRecyclerAdapter<String> {

    public SettleInputAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder2 holder, String item) {
        holder.setText(R.id.tv_name,item);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_settle_input;
    }
}
