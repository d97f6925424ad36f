/*
 * Shows reservations as rows with a check mark, contact name and phone, and selects at most one
 * row at a time through toggleSelectedPosition. The selection is kept twice, as mSelectedPosition
 * and as each ReserveItem's flag; the toggle changes both together and asks for each affected row
 * to be redrawn, and convertReserve draws the check mark from the flag.
 */
package cn.com.pelribex.cy7.activity.point;

import android.support.annotation.Nullable;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.StringUtils2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ReserveAdapter extends BaseQuickAdapter{

    /**
     * Adapter index of the selected row, or -1 when no row is selected.
     */
    private int mSelectedPosition = -1;
    public ReserveAdapter(@Nullable List data) {
        super(R.layout.item_open_reserve, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertReserve(helper, (ReserveItem) item);
    }

    protected void convertReserve(BaseViewHolder helper, final ReserveItem item) {
        helper.getView(R.id.iv_check).setSelected(item.isSelected());
        helper.setText(R.id.tv_name, item.getReserveBill().getContactName());
        // With the four-digit preference on, the phone goes through StringUtils2.maskPhone before
        // display; otherwise it is shown as stored.
        if (AppPrefs.isOrderCenter4Digit()) {
            helper.setText(R.id.tv_mobile, StringUtils2.maskPhone(item.getReserveBill().getContactTel()));

        }else{
            helper.setText(R.id.tv_mobile, item.getReserveBill().getContactTel());
        }
        // The whole row reports taps as a child click, so the owner's child-click listener decides
        // when to call toggleSelectedPosition.
        helper.addOnClickListener(R.id.group_item);
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void toggleSelectedPosition(int position) {
        // Tapping the selected row again clears it: with row 3 selected, toggle(3) sets its flag
        // false, redraws it and sets the index back to -1.
        if (position == mSelectedPosition) {
            ((ReserveItem) getItem(position)).setSelected(false);
            notifyItemChanged(position);
            mSelectedPosition = -1;
            return;
        }
        // Clear the old row first, so going from row 2 to row 5 redraws both and leaves only row 5
        // checked.
        if (mSelectedPosition != -1) {
            ((ReserveItem) getItem(mSelectedPosition)).setSelected(false);
            notifyItemChanged(mSelectedPosition);
        }
        mSelectedPosition = position;
        ((ReserveItem) getItem(mSelectedPosition)).setSelected(true);
        notifyItemChanged(mSelectedPosition);
    }
}
