/*
 * Holds one resettle record (ids, reason, creation time and remarks) and makes it Parcelable so it
 * can travel in Android intents or bundles. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them. Changing the order or the field types on one side only would
 * shift every value read after the change.
 */
package cn.com.pelribex.cy7.activity.bill

import android.os.Parcel
import android.os.Parcelable

class ResettleBean() : Parcelable {
    var resettleId: Long = 0L
    var billId: Long = 0L
    var shopId: Long = 0L
    var reason = ""
    var createTime: Long = 0L
    var remarks: String? = null

    constructor(source: Parcel) : this() {
        resettleId = source.readLong()
        billId =  source.readLong()
        shopId =  source.readLong()
        // reason is non-null when written, so a null here means a mismatched parcel, and the
        // non-null assertion throws.
        reason =  source.readString()!!
        createTime =  source.readLong()
        // remarks may be null on both sides, so no assertion is applied.
        remarks =  source.readString()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(resettleId)
        writeLong(billId)
        writeLong(shopId)
        writeString(reason)
        writeLong(createTime)
        writeString(remarks)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ResettleBean> = object : Parcelable.Creator<ResettleBean> {
            override fun createFromParcel(source: Parcel): ResettleBean = ResettleBean(source)
            override fun newArray(size: Int): Array<ResettleBean?> = arrayOfNulls(size)
        }
    }
}
