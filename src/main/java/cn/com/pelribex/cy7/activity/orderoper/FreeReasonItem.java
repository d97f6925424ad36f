/*
 * Checkable list entry that wraps a DbFreeReason and takes its title from the reason's name, with
 * a checked flag kept separately.
 */
package cn.com.pelribex.cy7.activity.orderoper;

import cn.com.pelribex.cy7.model.db.tables.DbFreeReason;
import cn.com.pelribex.cy7.views.CheckableItem;

@Deprecated
public class FreeReasonItem implements CheckableItem {

    private DbFreeReason reason;
    private boolean checked;

    @Override
    public String getTitle() {
        // setReason must be called before this, since the title is read from the held reason.
        return reason.getName();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setReason(DbFreeReason reason) {
        this.reason = reason;
    }

    public DbFreeReason getReason() {
        return reason;
    }
}
