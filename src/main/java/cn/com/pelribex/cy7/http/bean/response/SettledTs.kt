/*
 * Holds one bill's price breakdown: original amount, service and minimum fees, totals, each kind
 * of discount, the wipe amount, and the ids linking it to a bill and a point. It is Parcelable, so
 * the parcel constructor and writeToParcel must mirror each other field for field. The order is
 * eleven doubles followed by tsId, bsId, tsRemark and pointId.
 */
package cn.com.pelribex.cy7.http.bean.response

import android.os.Parcel
import android.os.Parcelable

class SettledTs() : Parcelable {
    /**上传时未优惠总价*/
    var origMoney: Double = 0.0
    /**服务费*/
    var serviceFee: Double = 0.0
    /**起步费*/
    var minFee : Double = 0.0
    /**包含服务费的总金额*/
    var origTotal: Double = 0.0
    /**账单折扣金额*/
    var discMoney: Double = 0.0
    /**账单限时优惠金额*/
    var discFixMoney: Double = 0.0
    /**账单手动改价金额，不包含正负数*/
    var promoteMoney: Double = 0.0
    /**账单会员减免金额*/
    var memberMoney: Double = 0.0
    /**账单赠送金额*/
    var presentMoney: Double = 0.0
    /**抹零金额*/
    var wipeMoney: Double = 0.0
    /**总的优惠金额*/
    var discTotal: Double = 0.0
    var tsId: String = "0"
    var bsId: Long = 0
    var tsRemark: String = "" //子账单优惠标签备注
    var pointId: Long = 0

    constructor(parcel: Parcel) : this() {
        origMoney = parcel.readDouble()
        serviceFee = parcel.readDouble()
        minFee = parcel.readDouble()
        origTotal = parcel.readDouble()
        discMoney = parcel.readDouble()
        discFixMoney = parcel.readDouble()
        promoteMoney = parcel.readDouble()
        memberMoney = parcel.readDouble()
        presentMoney = parcel.readDouble()
        wipeMoney = parcel.readDouble()
        discTotal = parcel.readDouble()
        // Both strings default to non-null values, so writeToParcel never writes null here. A
        // parcel from elsewhere that carries null makes !! throw.
        tsId = parcel.readString()!!
        bsId = parcel.readLong()
        tsRemark = parcel.readString()!!
        pointId = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(origMoney)
        parcel.writeDouble(serviceFee)
        parcel.writeDouble(minFee)
        parcel.writeDouble(origTotal)
        parcel.writeDouble(discMoney)
        parcel.writeDouble(discFixMoney)
        parcel.writeDouble(promoteMoney)
        parcel.writeDouble(memberMoney)
        parcel.writeDouble(presentMoney)
        parcel.writeDouble(wipeMoney)
        parcel.writeDouble(discTotal)
        parcel.writeString(tsId)
        parcel.writeLong(bsId)
        parcel.writeString(tsRemark)
        parcel.writeLong(pointId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, which Kotlin compiles to a static CREATOR field holding it.
     * Android can therefore find it, and callers can pass SettledTs itself as the Creator.
     */
    companion object CREATOR : Parcelable.Creator<SettledTs> {
        override fun createFromParcel(parcel: Parcel): SettledTs {
            return SettledTs(parcel)
        }

        override fun newArray(size: Int): Array<SettledTs?> {
            return arrayOfNulls(size)
        }
    }

}
