/*
 * Binds QueryOrderItems into rows of item_change_other through BaseQuickAdapter, which calls
 * convert for each row it shows; convert delegates to bindItem. A row shows the name with a prefix
 * chosen by business type, a gift marker, the remaining quantity with a unit, and an auxiliary
 * quantity. Taps on the change icon go to the StateCallback set through setChangeListener.
 */
package cn.com.pelribex.cy7.activity.changeitem;

import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.http.bean.response.QueryOrderItems;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChangeItemOtherAdapter extends BaseQuickAdapter<QueryOrderItems, BaseViewHolder> {
    /**
     * Stays null until setChangeListener is called, and clicks are ignored while it is null.
     */
    private StateCallback changeListener;

    @Override
    protected void convert(BaseViewHolder helper, QueryOrderItems item) {
        bindItem(helper, item);
    }

    public void setChangeListener(StateCallback changeListener) {
        this.changeListener = changeListener;
    }

    public ChangeItemOtherAdapter(@Nullable List<QueryOrderItems> data) {
        super(R.layout.item_change_other, data);
    }

    protected void bindItem(final BaseViewHolder holder, final QueryOrderItems items) {
        // busiType 1 prefixes "(拼)", busiType 3 prefixes "(配)", and any other type shows the bare
        // name; busiType 3 with name X gives "(配)X". The auxiliary line is shown only when the
        // item has a nonzero auxiliary unit id.
        holder.setText(R.id.tv_name, items.getBusiType() == 1 ? "(拼)" + items.getItemName() : ((items.getBusiType() == 3) ? "(配)" + items.getItemName() : items.getItemName()))
                .setVisible(R.id.iv_zeng, items.isPresent())
                .setText(R.id.tv_count, NumberFormatUtils.formatTwoDecimalsTrimmed(items.getLastQty()) + getUnitDisplay(items))
                .setGone(R.id.tv_auxiliary, items.getAuxiliaryUnitId() != 0L)
                .setText(R.id.tv_auxiliary, NumberFormatUtils.formatTwoDecimalsTrimmed(items.getAuxiliaryUnitQty()) + items.getAuxiliaryUnitName())
        ;

        // The listener is set again on each bind and reads the holder's layout position at click
        // time, so the reported index follows the row even after rows above it move.
        holder.getView(R.id.iv_changeItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (changeListener != null) {
                    changeListener.onCodeSelected(holder.getLayoutPosition());
                }
            }
        });
    }

    /**
     * Uses the size name only when the config enables it and the item has a size id; otherwise it
     * uses the unit name.
     */
    private String getUnitDisplay(QueryOrderItems items) {
        return ConfigStore.instance.showItemSizeName() && items.getItemSizeId() != null ? items.getItemSizeName() : items.getUnitName();
    }
}
