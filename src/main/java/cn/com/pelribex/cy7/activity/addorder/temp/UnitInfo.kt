package cn.com.pelribex.cy7.activity.addorder.temp

import android.os.Parcel
import android.os.Parcelable

import cn.com.pelribex.cy7.bean.SingleItem
import cn.com.pelribex.cy7.model.db.tables.DbUnit

/**
 * A unit row that can be shown in single-choice lists. Its title is the unit name.
 */
class UnitInfo : DbUnit(), SingleItem {

    private var checked = false;

    override fun getTitle(): String {
        return this.name
    }

    override fun isChecked(): Boolean {
        return checked;
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only a presence flag is written to the parcel, and name, id and code are not.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (this != null) 1 else 0)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnitInfo?> = UnitCreator()
    }

    class UnitCreator : Parcelable.Creator<UnitInfo?> {
        /**
         * A flag of 0 gives null, and any other value gives a new UnitInfo with no fields set.
         */
        override fun createFromParcel(parcel: Parcel) =
            if (parcel.readInt() == 0) null else UnitInfo()

        override fun newArray(size: Int) = arrayOfNulls<UnitInfo>(size)

    }

}
