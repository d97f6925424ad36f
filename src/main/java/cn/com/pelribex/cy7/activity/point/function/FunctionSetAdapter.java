/*
 * Renders one row of the function settings lists: the name, the mapped icon, and an action icon
 * and label that depend on the selected flag. A selected value of 1 shows the delete icon with the
 * label 删除. Any other value shows the add icon with an empty label.
 */
package cn.com.pelribex.cy7.activity.point.function;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.point.FunctionIconMapper;
import cn.com.pelribex.cy7.model.db.tables.DbFunction;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FunctionSetAdapter extends BaseItemDraggableAdapter<DbFunction, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, DbFunction item) {
        bindFunction(helper,item);
    }

    public FunctionSetAdapter(List data) {
        super(R.layout.item_function_set, data);
    }

    protected void bindFunction(BaseViewHolder holder, DbFunction data) {
        holder.setText(R.id.tv_name, data.getName())
                .setImageResource(R.id.iv_icon, FunctionIconMapper.getIconRes(data.getId()))
                .setImageResource(R.id.iv, data.getSelected() == 1 ? R.drawable.btn_del : R.drawable.btn_add_list)
                .setText(R.id.tv_del, data.getSelected() == 1 ? "删除" : "");
    }

}
