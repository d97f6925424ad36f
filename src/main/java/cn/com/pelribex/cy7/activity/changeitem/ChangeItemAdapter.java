/*
 * Renders order items for an item-change list, each with a name, a gift marker, the quantity and
 * unit, an optional auxiliary quantity and a change button. Tapping the change button reports the
 * row's current position to the IndexCallback set through setItemChangeListener.
 */
package cn.com.pelribex.cy7.activity.changeitem;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.http.bean.response.QueryOrderItems;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChangeItemAdapter extends BaseQuickAdapter {
    private IndexCallback itemChangeListener;

    public void setItemChangeListener(IndexCallback itemChangeListener) {
        this.itemChangeListener = itemChangeListener;
    }

    public ChangeItemAdapter(@Nullable List data) {
        super(R.layout.item_change, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, Object data) {
        // BaseQuickAdapter is used raw here, so each row object is cast to QueryOrderItems; any
        // other row type fails the cast.
        bindItem(holder, (QueryOrderItems) data);
    }

    protected void bindItem(final BaseViewHolder holder, QueryOrderItems data) {
        // With a size name the label is "name_size", for example "Rice_Big"; without one it is
        // just the item name.
        String goodsName = TextUtils.isEmpty(data.getItemSizeName()) ? data.getItemName() : data.getItemName() + "_" + data.getItemSizeName();
        // Business types 1 and 3 replace the whole label with a prefix plus the bare name,
        // dropping any size suffix. For type 1, "Rice" with size "Big" shows as "(拼)Rice".
        if (data.getBusiType() == 1) {
            goodsName = "(拼)" + data.getItemName();
        } else if (data.getBusiType() == 3) {
            goodsName = "(配)" + data.getItemName();
        }
        // The unit label is appended straight after the formatted quantity, with no space. The
        // auxiliary view is shown only when the auxiliary unit id is non-zero.
        holder.setText(R.id.tv_name, goodsName)
                .setVisible(R.id.iv_zeng, data.isPresent())
                .setText(R.id.tv_count, NumberFormatUtils.formatTwoDecimalsTrimmed(data.getLastQty()) + getItemUnitLabel(data))
                .setGone(R.id.tv_auxiliary, data.getAuxiliaryUnitId() != 0)
                .setText(R.id.tv_auxiliary,
                        NumberFormatUtils.formatTwoDecimalsTrimmed(data.getAuxiliaryUnitQty()) + data.getAuxiliaryUnitName());

        holder
                .getView(R.id.iv_changeItem)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemChangeListener != null) {
                            // The position is read at click time, so it stays correct after rows
                            // above are added or removed without a rebind.
                            itemChangeListener.onIndexSelected(holder.getLayoutPosition());
                        }
                    }
                });
    }

    private String getItemUnitLabel(QueryOrderItems item) {
        // The size name replaces the unit name only when the config switch is on and the item has
        // a size id; otherwise the unit name is used.
        if (ConfigStore.instance.showItemSizeName() && item.getItemSizeId() != null) {
            return item.getItemSizeName();
        }
        return item.getUnitName();
    }
}
