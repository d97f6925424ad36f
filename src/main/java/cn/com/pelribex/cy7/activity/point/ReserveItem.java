/*
 * Pairs one ReserveBill with the selection flag that ReserveAdapter draws as a check mark and
 * flips in toggleSelectedPosition.
 */
package cn.com.pelribex.cy7.activity.point;

import cn.com.pelribex.cy7.http.bean.response.ReserveBill;

public class ReserveItem {
    private ReserveBill reserveBill;
    private boolean selected;

    public ReserveBill getReserveBill() {
        return reserveBill;
    }

    public void setReserveBill(ReserveBill reserveBill) {
        this.reserveBill = reserveBill;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
