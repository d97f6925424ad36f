/*
 * Holds a member's card number, name and balance or payment amounts as nullable values, and moves
 * them between Android components through a Parcel. The Parcel constructor reads fields in the
 * same order that writeToParcel writes them. CREATOR rebuilds instances from that stream.
 */
package cn.com.pelribex.cy7.http.bean.response

import android.os.Parcel
import android.os.Parcelable

class XiabuMember() :Parcelable {
    var cardNo: String? = null
    var name: String? = null
    var storeBalance: Double? = null
    var storePay: Double? = null
    var scorePay: Double? = null
    var integralBalance:Double? = null
    var addScore:Double? = null
    /**
     * The reads must follow writeToParcel's order exactly, or each value lands in the wrong field.
     */
    constructor(source: Parcel) : this() {
        cardNo = source.readString()
        name = source.readString()
        // If the stream holds a null or a non-Double value here, "as?" gives null instead of
        // throwing.
        storeBalance = source.readValue(Double::class.java.classLoader) as? Double
        storePay = source.readValue(Double::class.java.classLoader) as? Double
        scorePay = source.readValue(Double::class.java.classLoader) as? Double
        integralBalance = source.readValue(Double::class.java.classLoader) as? Double
        addScore = source.readValue(Double::class.java.classLoader) as? Double
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardNo)
        dest.writeString(name)
        // writeValue records a type tag before the number, so a null Double survives the round
        // trip as null rather than 0.0.
        dest.writeValue(storeBalance)
        dest.writeValue(storePay)
        dest.writeValue(scorePay)
        dest.writeValue(integralBalance)
        dest.writeValue(addScore)
    }
    /**
     * The companion is named CREATOR, so the Java class gets the static CREATOR field that Android
     * looks up when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<XiabuMember> {
        override fun createFromParcel(source: Parcel): XiabuMember {
            return XiabuMember(source)
        }

        override fun newArray(size: Int): Array<XiabuMember?> {
            return arrayOfNulls(size)
        }
    }
}
