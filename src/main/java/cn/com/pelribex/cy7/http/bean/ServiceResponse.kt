/*
 * Carries a response of fee-related data (a fee plan, points, a service fee, a list of charge
 * plans, a minimum charge and a final total) between Android components as a Parcelable.
 * writeToParcel writes each nullable field as an int presence flag followed by the nested object's
 * own parcel data. It writes the charge plan list as a flag, then a count, then each element, and
 * writes the double last. The private Parcel constructor reads in exactly that order, so both
 * sides must change together.
 */
package cn.com.pelribex.cy7.http.bean

import android.os.Parcel
import android.os.Parcelable

data class ServiceResponse(
        val serviceFeeInfo: BizBsChargePlanDTO? = null,
        val pointMng: PointMng?,
        val servicefee: Servicefee?,
        val chargePlanList: List<ChargePlan>?,
        val minimunCharge: MinCharge?,
        val itemLastTotal: Double
):Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceResponse> = object : Parcelable.Creator<ServiceResponse> {
            public override fun createFromParcel(source: Parcel): ServiceResponse = ServiceResponse(source)
            public override fun newArray(size: Int): Array<ServiceResponse?> = arrayOfNulls(size)
        }
    }

    // Each nullable field is preceded by a presence flag (1 = present, 0 = null)
    private constructor(source: Parcel) : this(
            if (source.readInt() != 0) BizBsChargePlanDTO.CREATOR.createFromParcel(source) as BizBsChargePlanDTO else null,
            if (source.readInt() != 0) PointMng.CREATOR.createFromParcel(source) as PointMng else null,
            if (source.readInt() != 0) Servicefee.CREATOR.createFromParcel(source) as Servicefee else null,
            if (source.readInt() != 0) {
                // An empty list is written with flag 1 and size 0, so it comes back as an empty
                // list rather than null.
                val size = source.readInt()
                val list = ArrayList<ChargePlan>(size)
                repeat(size) {
                    list.add(ChargePlan.CREATOR.createFromParcel(source) as ChargePlan)
                }
                list
            } else null,
            if (source.readInt() != 0) MinCharge.CREATOR.createFromParcel(source) as MinCharge else null,
            source.readDouble()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            if (serviceFeeInfo != null) {
                writeInt(1)
                // Nested objects always get flags 0, whatever flags this call received.
                serviceFeeInfo.writeToParcel(dest, 0)
            } else {
                writeInt(0)
            }

            if (pointMng != null) {
                writeInt(1)
                pointMng.writeToParcel(dest, 0)
            } else {
                writeInt(0)
            }

            if (servicefee != null) {
                writeInt(1)
                servicefee.writeToParcel(dest, 0)
            } else {
                writeInt(0)
            }

            // The let block returns Unit, which is non-null, so the elvis branch runs only when
            // the list itself is null; a list of 3 plans writes 1, 3, then the three plans.
            chargePlanList?.let { list ->
                writeInt(1)
                writeInt(list.size)
                for (chargePlan in list) {
                    chargePlan.writeToParcel(dest, 0)
                }
            } ?: writeInt(0)

            if (minimunCharge != null) {
                writeInt(1)
                minimunCharge.writeToParcel(dest, 0)
            } else {
                writeInt(0)
            }

            // Written last to match the constructor's closing readDouble.
            writeDouble(itemLastTotal)
        }
    }
}
