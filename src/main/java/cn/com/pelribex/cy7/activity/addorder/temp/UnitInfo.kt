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
     * A presence flag is written to the parcel, then id, code and name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (this != null) 1 else 0)
        parcel.writeLong(id)
        parcel.writeString(code)
        parcel.writeString(name)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnitInfo?> = UnitCreator()
    }

    class UnitCreator : Parcelable.Creator<UnitInfo?> {
        /**
         * A flag of 0 gives null, and any other value gives a new UnitInfo with the id, code and
         * name read back.
         */
        override fun createFromParcel(parcel: Parcel) =
            if (parcel.readInt() == 0) null else UnitInfo().apply {
                id = parcel.readLong()
                code = parcel.readString()
                name = parcel.readString()
            }

        override fun newArray(size: Int) = arrayOfNulls<UnitInfo>(size)

    }

}
