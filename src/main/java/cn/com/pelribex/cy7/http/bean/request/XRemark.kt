/*
 * Remark with id and name, carried between components through a hand-written Parcelable
 * implementation.
 */
package cn.com.pelribex.cy7.http.bean.request

import android.os.Parcel
import android.os.Parcelable

/**
 * @desc 备注
 */
data class XRemark(var id: Long, var name: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id before name; createFromParcel reads them back in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<XRemark> = Creator()
    }
    class Creator: Parcelable.Creator<XRemark> {
        override fun createFromParcel(parcel: Parcel): XRemark {
            // The !! throws if the parcel held a null name.
            return XRemark(parcel.readLong(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<XRemark?> {
            return arrayOfNulls(size)
        }

    }
}
