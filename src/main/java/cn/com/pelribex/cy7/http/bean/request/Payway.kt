/*
 * Moves one payment record between Android components as a Parcel. writeToParcel stores each
 * nullable number as an int flag, 0 for null or 1 followed by the value, and Creator reads the
 * fields back in the same order, so both sides must change together.
 */
package cn.com.pelribex.cy7.http.bean.request

import android.os.Parcel
import android.os.Parcelable

/**
 * @describe: 支付方式
 */
data class Payway (
    var bsId: Long? = null,
    var payMoney: Double? = null,
    var paywayId: Long? = null,
    var paywayTypeId: Long? = null,
    var takeMoney: Double? = null,
    var payName: String? = null
):Parcelable{
    override fun describeContents(): Int = 0

    /**
     * Field order here must match the argument order in createFromParcel, or values land in the
     * wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, bsId of 5 writes 1 then 5, while null writes only 0.
        if (bsId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(bsId!!)
        }

        if (payMoney == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(payMoney!!)
        }

        if (paywayId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(paywayId!!)
        }

        if (paywayTypeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(paywayTypeId!!)
        }

        if (takeMoney == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(takeMoney!!)
        }

        // No flag is needed because writeString itself records null.
        dest.writeString(payName)
    }

    companion object {
        /**
         * Android looks up this static CREATOR field by name when rebuilding a Payway.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Payway> = Creator()
    }

    class Creator : Parcelable.Creator<Payway> {
        /**
         * Each readInt consumes a flag before its value, so skipping one shifts every later field.
         */
        override fun createFromParcel(source: Parcel) = Payway(
            if (source.readInt() == 0) null else source.readLong(),
            if (source.readInt() == 0) null else source.readDouble(),
            if (source.readInt() == 0) null else source.readLong(),
            if (source.readInt() == 0) null else source.readLong(),
            if (source.readInt() == 0) null else source.readDouble(),
            source.readString()
        )

        override fun newArray(size: Int): Array<Payway?> {
            return arrayOfNulls(size)
        }
    }
}
