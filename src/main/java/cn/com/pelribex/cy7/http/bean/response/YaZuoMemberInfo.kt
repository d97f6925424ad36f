/*
 * Holds a member profile with balances and a coupon list, and parcels it as a fixed sequence:
 * seven strings, two doubles, a string, an int, then a counted list of Coupons. The creator reads
 * that sequence back in the same order. getbirthdayShow formats the birthday for display.
 */
package cn.com.pelribex.cy7.http.bean.response

import android.os.Parcel
import android.os.Parcelable

data class YaZuoMemberInfo(
        var mobile: String,
        var gender: String,
        var name: String,
        var birthType: String,
        var birthday: String,
        var cardNo: String,
        var cardType: String,
        var storeBalance: Double,
        var integralBalance: Double,
        var expiredDate: String,
        var total: Int,
        var list: MutableList<Coupons>): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<YaZuoMemberInfo> {
            override fun createFromParcel(parcel: Parcel): YaZuoMemberInfo {
                // A null string read from the parcel is replaced with "" when the object is built,
                // so the non-null constructor parameters always get a value.
                val mobile = parcel.readString()
                val gender = parcel.readString()
                val name = parcel.readString()
                val birthType = parcel.readString()
                val birthday = parcel.readString()
                val cardNo = parcel.readString()
                val cardType = parcel.readString()
                val storeBalance = parcel.readDouble()
                val integralBalance = parcel.readDouble()
                val expiredDate = parcel.readString()
                val total = parcel.readInt()
                // This count comes from list.size in writeToParcel. It is separate from total,
                // which is read just before it and may differ from the list length.
                val size1 = parcel.readInt()
                val list = mutableListOf<Coupons>()
                // Each Coupons instance consumes its own stretch of the parcel, so the loop must
                // run exactly size1 times to stay aligned.
                for(i in 0 until size1){
                    list.add(Coupons.CREATOR.createFromParcel(parcel))
                }
                return YaZuoMemberInfo(
                        mobile?:"", gender?:"", name?:"", birthType?:"", birthday?:"", cardNo?:"", cardType?:"", storeBalance,
                        integralBalance, expiredDate?:"", total, list
                )
            }

            override fun newArray(size: Int): Array<YaZuoMemberInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Adds a calendar tag to a non-empty birthday. For example, birthday "03-15" with birthType
     * "2" gives "03-15(阴历)", and any birthType other than "1" or "2" gives just "03-15". An empty
     * birthday gives "".
     */
    fun getbirthdayShow():String {
        return if(birthday.isEmpty()) "" else
            "$birthday${
            when(birthType){
                "1"-> "(阳历)"
                "2"->"(阴历)"
                else -> ""
            }
        }"
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mobile)
        dest.writeString(gender)
        dest.writeString(name)
        dest.writeString(birthType)
        dest.writeString(birthday)
        dest.writeString(cardNo)
        dest.writeString(cardType)
        dest.writeDouble(storeBalance)
        dest.writeDouble(integralBalance)
        dest.writeString(expiredDate)
        dest.writeInt(total)
        // The list length is written before the items so the reader knows how many Coupons to
        // rebuild.
        dest.writeInt(list.size)
        list.forEach {
            it.writeToParcel(dest,0)
        }
    }
}
