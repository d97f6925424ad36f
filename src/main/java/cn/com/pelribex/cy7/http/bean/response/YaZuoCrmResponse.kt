/*
 * Wraps a single YaZuoMemberInfo and parcels it with no fields of its own, so its Parcel layout
 * matches the member info's layout exactly.
 */
package cn.com.pelribex.cy7.http.bean.response

import android.os.Parcel
import android.os.Parcelable

data class YaZuoCrmResponse(var crmMemberInfo: YaZuoMemberInfo):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Delegating both directions to YaZuoMemberInfo keeps write and read symmetric; nothing
        // else goes into the stream.
        crmMemberInfo.writeToParcel(dest,0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<YaZuoCrmResponse> {
            override fun createFromParcel(parcel: Parcel): YaZuoCrmResponse {
                return YaZuoCrmResponse(
                        YaZuoMemberInfo.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<YaZuoCrmResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
