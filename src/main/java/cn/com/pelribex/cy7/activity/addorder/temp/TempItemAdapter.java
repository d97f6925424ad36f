/*
 * Binds each TempItem into an item_temp row showing a shortened name and a price line built from
 * the currency sign, the price from NumberFormatUtils, a slash and the unit name. The name, group
 * and price views of the row at selectedPosition are all marked selected together.
 */
package cn.com.pelribex.cy7.activity.addorder.temp;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.http.bean.response.TempItem;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;

import java.util.List;

/**
 * 临时菜页面-》所有菜品——》菜品列表适配器
 */
public class TempItemAdapter extends BaseRecyclerAdapter<TempItem> {

    /**
     * -1 marks no row; the fragment resets to it whenever a new item list arrives.
     */
    private int selectedPosition = -1;

    public TempItemAdapter(List<TempItem> data) {
        super(data);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_temp;
    }

    @Override
    protected void convert(BaseViewHolder2 holder, TempItem data) {
        String str = data.getTempName();
        // A name of 20 or more characters keeps its first 18 plus "..", so a 25-character name
        // shows as 20 characters.
        if (str.length() >= 20) {
            str = str.substring(0, 18) + "..";
        }
        holder.setText(R.id.tv_name, str)
                .setSelected(R.id.tv_name, holder.getLayoutPosition() == selectedPosition)
                .setSelected(R.id.cl_group, holder.getLayoutPosition() == selectedPosition)
                .setText(R.id.tv_price, "￥" + NumberFormatUtils.formatTwoDecimalsTrimmed(data.getTempPrice()) + "/" + data.getTempUnitName())
                .setSelected(R.id.tv_price, holder.getLayoutPosition() == selectedPosition);
    }
}
