/*
 * Carries a ticket kind id and a use count through an Android Parcel; writeToParcel and
 * createFromParcel must keep the same field order.
 */
package cn.com.pelribex.cy7.bean

import android.os.Parcel
import android.os.Parcelable

class SettleCrmTicket() : Parcelable {

    var ticketKindId: String? = null
    /**
     * Stays one when the no-argument constructor is used.
     */
    var useCount: Int = 1

    constructor(ticketKindId: String?, useCount: Int) : this() {
        this.ticketKindId = ticketKindId
        this.useCount = useCount
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ticketKindId)
        parcel.writeInt(useCount)
    }

    companion object CREATOR : Parcelable.Creator<SettleCrmTicket> {
        override fun createFromParcel(parcel: Parcel): SettleCrmTicket {
            // Reads the string and then the int, the same order writeToParcel writes them;
            // swapping them would misread the data.
            return SettleCrmTicket(parcel.readString(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<SettleCrmTicket?> {
            return arrayOfNulls(size)
        }
    }
}
