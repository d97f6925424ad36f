/*
 * Carries a deduction item between Android components as a Parcelable, with the same fields as
 * AmountItem plus a BigDecimal buy amount. writeToParcel and CREATOR share one field order, with
 * the amount written last as a Serializable.
 */
package cn.com.pelribex.cy7.bean.crm7

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

class DeductItem(
        var pageItemId: String? = null,
        var itemCode: String? = null,
        var itemName: String? = null,
        var money: String? = null,
        var remainMoney: String? = null,
        var singleItem: Int = 0, // 是否单品
        var fatherPageItemId: String? = null,
        var normId: String? = null, //规格id
        var buyMoney: BigDecimal
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageItemId)
        parcel.writeString(itemCode)
        parcel.writeString(itemName)
        parcel.writeString(money)
        parcel.writeString(remainMoney)
        parcel.writeInt(singleItem)
        parcel.writeString(fatherPageItemId)
        parcel.writeString(normId)
        // buyMoney goes last as a Serializable, since Parcel has no BigDecimal writer; it keeps
        // its exact scale and digits.
        parcel.writeSerializable(buyMoney)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeductItem> = object : Parcelable.Creator<DeductItem> {
            override fun createFromParcel(parcel: Parcel): DeductItem {
                // The final readSerializable must stay last to match the write order, and its
                // result is cast back to the non-null BigDecimal field.
                return DeductItem(parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readInt(),
                        parcel.readString(), parcel.readString(), parcel.readSerializable() as BigDecimal)
            }

            override fun newArray(size: Int): Array<DeductItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
