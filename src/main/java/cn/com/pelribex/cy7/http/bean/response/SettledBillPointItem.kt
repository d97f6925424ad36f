/*
 * Holds one settled bill entry for a point (ids, settle time, amount, status, codes, cashier and
 * modify time) and parcels it for passing between Android components. Strings default to empty and
 * numbers to zero, so a fresh instance never holds null.
 */
package cn.com.pelribex.cy7.http.bean.response

import android.os.Parcel
import android.os.Parcelable

class SettledBillPointItem() : Parcelable {
    /**点单名称*/
    var pointName: String = ""
    /**点单id*/
    var pointId: Long = 0
    /**附属的单据id*/
    var bsId: Long = 0
    /**结账时间*/
    var time: String = ""
    /**附属的单据金额*/
    var money: Double = 0.0
    /**状态*/
    var status: Int = 0
    /**单据时间戳编码*/
    var tsCode: String = ""
    /**老后台桌号与单据号的组合*/
    var bsCode: String = ""
    /**结账人id*/
    var cashierId = 0L
    /**结账人姓名*/
    var cashierName: String = ""
    /**修改时间*/
    var pointModifyTime: Long = 0L

    /**
     * Reads fields in the order writeToParcel writes them. If the parcel holds a null string, the
     * !! assertions throw NullPointerException instead of leaving a field null.
     */
    constructor(source: Parcel) : this() {
        pointName = source.readString()!!
        pointId = source.readLong()
        bsId = source.readLong()
        time = source.readString()!!
        money = source.readDouble()
        status = source.readInt()
        tsCode = source.readString()!!
        bsCode = source.readString()!!
        cashierId = source.readLong()
        cashierName = source.readString()!!
        pointModifyTime = source.readLong()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pointName)
        dest.writeLong(pointId)
        dest.writeLong(bsId)
        dest.writeString(time)
        dest.writeDouble(money)
        dest.writeInt(status)
        dest.writeString(tsCode)
        dest.writeString(bsCode)
        dest.writeLong(cashierId)
        dest.writeString(cashierName)
        dest.writeLong(pointModifyTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SettledBillPointItem> =
            object : Parcelable.Creator<SettledBillPointItem> {
                override fun createFromParcel(source: Parcel): SettledBillPointItem {
                    return SettledBillPointItem(source)
                }

                override fun newArray(size: Int): Array<SettledBillPointItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
