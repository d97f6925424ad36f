/*
 * Parcelable list entry whose adapter item type is chosen from its color string. The parcel
 * constructor must read the fields in the same fixed order that writeToParcel writes them, so the
 * two have to change together.
 */
package cn.com.pelribex.cy7.http.bean.response

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

class CheckedDocumentsBill() :Parcelable, MultiItemEntity{
    /*创建人*/
    var creator : String? = ""
    /*颜色标记，决定条目类型*/
    var color : String? = ""
    var pos : String? = ""
    var ip : String? = ""
    /*模块名称*/
    var moduleName : String? =""
    /*创建时间*/
    var creatorTime : String?=""
    /*内容*/
    var content : String? = ""
    var unKitchenPrinting : Boolean? = null

    constructor(parcel: Parcel) : this() {
        creator = parcel.readString()
        color = parcel.readString()
        pos = parcel.readString()
        ip = parcel.readString()
        moduleName = parcel.readString()
        creatorTime = parcel.readString()
        content = parcel.readString()
        // readValue pairs with writeValue, so a null flag comes back as null; the as? cast also
        // yields null when the stored value is not a Boolean.
        unKitchenPrinting = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    /**
     * Green maps to 0 and orange to 1; any other color, including null or an empty string, maps to
     * 2.
     */
    override fun getItemType(): Int {
            return when(color){
                "green"-> 0
                "orange" -> 1
                else -> 2
            }
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(creator)
        parcel.writeString(color)
        parcel.writeString(pos)
        parcel.writeString(ip)
        parcel.writeString(moduleName)
        parcel.writeString(creatorTime)
        parcel.writeString(content)
        parcel.writeValue(unKitchenPrinting)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable needs a static CREATOR, and this named companion provides it so instances can be
     * rebuilt from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<CheckedDocumentsBill> {
        override fun createFromParcel(parcel: Parcel): CheckedDocumentsBill {
            return CheckedDocumentsBill(parcel)
        }

        override fun newArray(size: Int): Array<CheckedDocumentsBill?> {
            return arrayOfNulls(size)
        }
    }
}
