/*
 * Wraps a stored resettle reason as a selectable list item whose title is its name and whose check
 * state is a mutable flag. The view model and the dialog toggle this flag. Parceling writes a
 * single marker int, and the creator reads it back.
 */
package cn.com.pelribex.cy7.activity.bill

import android.os.Parcel
import android.os.Parcelable
import cn.com.pelribex.cy7.bean.SingleItem
import cn.com.pelribex.cy7.model.db.tables.DbResettleReason

class ResettleReasonBean : DbResettleReason(), SingleItem {
    var checked: Boolean = false
    override fun getTitle(): String {
        return name
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.writeInt(1)
    }

    class ParcelCreator : Parcelable.Creator<ResettleReasonBean> {
        override fun createFromParcel(source: Parcel?): ResettleReasonBean? {
            // A null source reads as 0, which returns null; a marker of 1 yields a new, unchecked
            // bean.
            val flag = source?.readInt() ?: 0
            if (flag == 0) return null
            return ResettleReasonBean()
        }

        override fun newArray(size: Int): Array<out ResettleReasonBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResettleReasonBean> = ParcelCreator()
    }
}
