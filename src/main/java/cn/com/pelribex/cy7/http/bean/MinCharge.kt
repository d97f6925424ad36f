/*
 * Carries order discount and fee figures as a Parcelable, so they can travel in an Android Parcel;
 * writeToParcel and Creator.createFromParcel must keep the same field order and types.
 */
package cn.com.pelribex.cy7.http.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 订单折扣信息
 */
data class MinCharge(
        val disc_fix: Double,
        val disc_money: Double,
        val disc_scale: Double,
        val disc_total: Double,
        val disc_type: Int,
        val free_money: Double,
        val income_money: Double,
        val is_modify: Boolean,
        val last_fee: Double,
        val minimum_charge: Double,
        val orig_fee: Double,
        val type: Int,
        val wipe_money: Double) : Parcelable {
    override fun describeContents()= 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(disc_fix)
        parcel.writeDouble(disc_money)
        parcel.writeDouble(disc_scale)
        parcel.writeDouble(disc_total)
        parcel.writeInt(disc_type)
        parcel.writeDouble(free_money)
        parcel.writeDouble(income_money)
        // is_modify is written as the int 1 or 0 and is read back as true for any nonzero value.
        parcel.writeInt(if (is_modify) 1 else 0)
        parcel.writeDouble(last_fee)
        parcel.writeDouble(minimum_charge)
        parcel.writeDouble(orig_fee)
        parcel.writeInt(type)
        parcel.writeDouble(wipe_money)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where the Android Parcelable mechanism looks
         * for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MinCharge> = Creator()
    }

    class Creator : Parcelable.Creator<MinCharge> {
        override fun createFromParcel(`in`: Parcel): MinCharge {
            // Reads values in the exact order writeToParcel wrote them, which also matches the
            // constructor parameter order; reordering either side would shift values into the
            // wrong fields.
            return MinCharge(`in`.readDouble(),`in`.readDouble(),`in`.readDouble(),
                    `in`.readDouble(),`in`.readInt(),`in`.readDouble(),`in`.readDouble(),
                    `in`.readInt() != 0,`in`.readDouble(),`in`.readDouble(),`in`.readDouble(),
                    `in`.readInt(),`in`.readDouble())

        }

        override fun newArray(size: Int): Array<MinCharge?> {
            return arrayOfNulls(size)
        }
    }

}
