/*
 * Carries one priced item between Android components as a Parcelable, with its page and parent
 * ids, money values, a single-item flag and a spec id. Its fields are written in a fixed order and
 * read back in that same order by CREATOR.
 */
package cn.com.pelribex.cy7.bean.crm7

import android.os.Parcel
import android.os.Parcelable

class AmountItem(
        var pageItemId: String? = null,
        var itemCode: String? = null,
        var itemName: String? = null,
        var money: String? = null,
        var remainMoney: String? = null,
        var singleItem: Int = 0, // 是否单品
        var fatherPageItemId: String? = null,
        var normId: String? = null //规格id
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the parcel format: createFromParcel reads the eight values
     * positionally, so adding or moving a field means changing both places together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageItemId)
        parcel.writeString(itemCode)
        parcel.writeString(itemName)
        parcel.writeString(money)
        parcel.writeString(remainMoney)
        parcel.writeInt(singleItem)
        parcel.writeString(fatherPageItemId)
        parcel.writeString(normId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AmountItem> = object : Parcelable.Creator<AmountItem> {
            override fun createFromParcel(parcel: Parcel): AmountItem {
                // Constructor arguments are positional, so the six strings, the int and the two
                // strings line up with the write order above.
                return AmountItem(parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readInt(),
                        parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<AmountItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
