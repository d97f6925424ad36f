/*
 * Recycler adapter listing deposits to refund, with single selection: the hosting dialog calls
 * setSelectedPosition on a tap, rows rebind to show the selected marker, and getSelected returns
 * the chosen DepositResponse.
 */
package cn.com.pelribex.cy7.activity.settle.pay.deposit;

import android.content.Context;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.http.bean.DepositResponse;

import java.math.BigDecimal;
import java.util.List;

public class CancelDepositAdapter extends BaseRecyclerAdapter<DepositResponse> {
    /**
     * -1 means nothing is selected; hasSelection tests for that.
     */
    private int checkedPosition = -1;
    private final BigDecimal amount;
    public CancelDepositAdapter(Context context, List<DepositResponse> items,BigDecimal amount) {
        super(context, items);
        this.amount=amount;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.checkedPosition = selectedPosition;
        // Rebinds every row, so the previously selected row loses its marker.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder2 holder, DepositResponse response) {
        // Every row shows the same refund amount passed to the constructor, not a per-deposit
        // value.
        holder.setText(R.id.tv_name, "退款" + response.getCode() + "押金,退款金额" +amount);

        // Compares the holder's current position, so the marker follows the row index rather than
        // the deposit object.
        if (holder.getAdapterPosition() == checkedPosition) {
            holder.setSelected(R.id.iv_state, true);

        } else {
            holder.setSelected(R.id.iv_state, false);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_cancel_deposit;
    }

    public boolean hasSelection() {
        return checkedPosition >= 0;
    }

    /**
     * Precondition: a row has been selected (hasSelection). With -1 the list index lookup fails.
     */
    public DepositResponse getSelected() {
        return items.get(checkedPosition);
    }
}
