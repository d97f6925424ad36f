/*
 * Carries a charge plan between Android components by flattening it into a Parcel with
 * writeToParcel and rebuilding it through CREATOR. Both sides must handle the same fields in the
 * same order, and each nullable flag is preceded by a 1 or 0 presence marker.
 */
package cn.com.pelribex.cy7.http.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 计费方案
 */
data class ChargePlan(
        val id: Long,
        val code: String,
        val name: String,
        val isEnable: Boolean,
        val chargeInterval: Int = 30,
        val addRulesFlg1: Int? = null,
        val addRulesFlg2: Int? = null
) : Parcelable {
    /**
     * String conversion yields only the plan name.
     */
    override fun toString(): String = name

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeInt((if (isEnable) 1 else 0))
        parcel.writeInt(chargeInterval)
        // A null flag writes just 0, and a present flag writes 1 and then its value, so
        // addRulesFlg1 = 5 writes 1, 5.
        if (addRulesFlg1 != null) {
            parcel.writeInt(1)
            parcel.writeInt(addRulesFlg1!!)
        } else {
            parcel.writeInt(0)
        }
        if (addRulesFlg2 != null) {
            parcel.writeInt(1)
            parcel.writeInt(addRulesFlg2!!)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ChargePlan> {
        override fun createFromParcel(parcel: Parcel): ChargePlan {
            // Reads mirror the write order, and the flags come back as null when their marker is
            // 0.
            return ChargePlan(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    (parcel.readInt() != 0),
                    parcel.readInt(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<ChargePlan?> {
            return arrayOfNulls(size)
        }
    }

}
