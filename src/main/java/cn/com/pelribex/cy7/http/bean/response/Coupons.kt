/*
 * Holds one coupon's six text fields and lets Android pass it between components in a Parcel,
 * writing and reading the fields in one fixed order.
 */
package cn.com.pelribex.cy7.http.bean.response

import android.os.Parcel
import android.os.Parcelable

data class Coupons(var name: String, var startDate: String, var expiredDate: String, var amount: String, var sendQuantity: String, var availableQuantity: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel, since reordering either
     * side would swap field values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(startDate)
        parcel.writeString(expiredDate)
        parcel.writeString(amount)
        parcel.writeString(sendQuantity)
        parcel.writeString(availableQuantity)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<Coupons> {
        override fun createFromParcel(parcel: Parcel): Coupons {
            // Arguments are read left to right, matching the write order; each !! throws if a slot
            // reads back null.
            return Coupons(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Coupons?> {
            return arrayOfNulls(size)
        }
    }
}
