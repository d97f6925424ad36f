/*
 * Carries one point's charge settings and passes them across Android components as a Parcelable.
 * writeToParcel writes the fields in declaration order, and the Parcel constructor reads them back
 * in that same order. The two must change together. CREATOR rebuilds instances through that
 * constructor.
 */
package cn.com.pelribex.cy7.http.bean

import android.os.Parcel
import android.os.Parcelable

data class PointMng(
    val create_shop_id: Long,
    val free_service_charge: Double,
    val minimum_charge: Double,
    val minimum_charge_type: Int? = 0,
    val point_id: Long,
    val point_mng_id: String? = null,
    val service_charge: Double,
    val service_charge_toplimit: Double,
    val service_charge_type: Int
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. For minimum_charge_type, a
     * leading 0 means null; otherwise the next int is the value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readDouble(),
        parcel.readDouble(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readLong(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(create_shop_id)
        parcel.writeDouble(free_service_charge)
        parcel.writeDouble(minimum_charge)
        // A flag int comes before the value so that null survives the round trip: 7 is written as
        // 1 then 7, and null as a single 0.
        minimum_charge_type?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeLong(point_id)
        parcel.writeString(point_mng_id)
        parcel.writeDouble(service_charge)
        parcel.writeDouble(service_charge_toplimit)
        parcel.writeInt(service_charge_type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PointMng> {
        override fun createFromParcel(parcel: Parcel): PointMng {
            return PointMng(parcel)
        }

        override fun newArray(size: Int): Array<PointMng?> {
            return arrayOfNulls(size)
        }
    }


}
