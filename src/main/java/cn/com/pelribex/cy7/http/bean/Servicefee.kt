/*
 * Holds fee amounts, discount values, rates and type codes as a Parcelable. writeToParcel writes
 * the fourteen fields in declaration order: doubles as doubles, Int fields as ints and the Boolean
 * as a 0/1 int. The private constructor reads them back in the same order, so reordering or adding
 * a field on one side misaligns every value after it.
 */
package cn.com.pelribex.cy7.http.bean

import android.os.Parcel
import android.os.Parcelable

data class Servicefee(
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
        val wipe_money: Double,
        val service_scale:Double
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Servicefee> = object : Parcelable.Creator<Servicefee> {
            public override fun createFromParcel(source: Parcel): Servicefee = Servicefee(source)
            public override fun newArray(size: Int): Array<Servicefee?> = arrayOfNulls(size)
        }
    }

    /**
     * Arguments are positional, so the reads must follow the write sequence: four doubles, an int,
     * two doubles, a boolean int, three doubles, an int, then two doubles.
     */
    private constructor(source: Parcel) : this(
            source.readDouble(),
            source.readDouble(),
            source.readDouble(),
            source.readDouble(),
            source.readInt(),
            source.readDouble(),
            source.readDouble(),
            source.readInt() != 0,
            source.readDouble(),
            source.readDouble(),
            source.readDouble(),
            source.readInt(),
            source.readDouble(),
            source.readDouble()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeDouble(disc_fix)
            writeDouble(disc_money)
            writeDouble(disc_scale)
            writeDouble(disc_total)
            writeInt(disc_type)
            writeDouble(free_money)
            writeDouble(income_money)
            // On reading, any nonzero int restores true.
            writeInt(if (is_modify) 1 else 0)
            writeDouble(last_fee)
            writeDouble(minimum_charge)
            writeDouble(orig_fee)
            writeInt(type)
            writeDouble(wipe_money)
            writeDouble(service_scale)
        }
    }
}
