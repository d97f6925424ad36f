/*
 * Sc holds one dish's serving-order record, with quantities and times for each stage (call-up,
 * present, prepare finish, serve finish), and lets Android pass it between components as a Parcel.
 * writeToParcel writes the fields in constructor order, and Creator.createFromParcel reads them
 * back by position in that same order, so the two lists must always change together. Booleans
 * travel as ints, and showName builds the label shown for the dish.
 */
package cn.com.pelribex.cy7.http.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 备单
 * @property createTime String? 第一次备单时间
 * @property callUpQty Double 叫起的份数
 * @property callUpTime String? 本次叫起时间
 * @property servingTime String? 上次备单时间(最后备单时间)
 * @property servingPty Double 上次备单数量(最后备单数量)
 * @property scId Long 备单id
 * @property itemId Long 菜品id
 * @property itemName String 菜品名称
 * @property itemSizeId Long 规格id，-1 表示没有规格
 * @property itemSizeName String 规格名称
 * @property isAdvanceWeighing Boolean true:需要称揩单的菜品 false:不需要称揩单的菜品
 * */
data class Sc(
        var scId: Long = 0L,
        var createTime: String? = "",
        var itemId: Long = 0L,
        var itemName: String = "",
        var itemSizeId: Long = -1L,
        var itemSizeName: String = "",
        var lastQty: Double = 0.0,//最后数量
        var notPresentCallUpTime: String? = "",
        var notPresentQty: Double = 0.0, //未呈现数量
        var presentQty: Double = 0.0, //呈现数量
        var presentCallUpTime: String? = "",
        var prepareFinishQty: Double = 0.0, //备餐完成数量
        var prepareFinishTime: String? = "",
        var serveFinishQty: Double = 0.0,//上菜数量
        var serveFinishTime: String? = "",
        var serveWayId: Int = 0,//上菜方式
        var servingPty: Double = 0.0,//预备的数量
        var servingTime: String? = "",//预备的时间
        var showWait: Boolean = false,
        var callUpQty: Double = 0.0,//叫起部份数
        var callUpTime: String? = "",//叫起部分时间
        var isAdvanceWeighing: Boolean = false,
        var checkFlg: Boolean = false
) : Parcelable {
    /**
     * A size of -1 (the default) means no size, so only the name is returned; otherwise the size
     * name is appended, e.g. itemName "Fish" and itemSizeName "Large" give "Fish(Large)".
     */
    fun showName(): String {
        return if (itemSizeId != -1L) {
            "$itemName($itemSizeName)" //菜名（规格名称）
        } else {
            itemName //菜名
        }

    }

    /**
     * Reading is purely positional, so adding, removing or reordering a line here without the same
     * change in createFromParcel shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(scId)
        // writeString accepts null, so the nullable time fields come back as null rather than as
        // an empty string.
        parcel.writeString(createTime)
        parcel.writeLong(itemId)
        parcel.writeString(itemName)
        parcel.writeLong(itemSizeId)
        parcel.writeString(itemSizeName)
        parcel.writeDouble(lastQty)
        parcel.writeString(notPresentCallUpTime)
        parcel.writeDouble(notPresentQty)
        parcel.writeDouble(presentQty)
        parcel.writeString(presentCallUpTime)
        parcel.writeDouble(prepareFinishQty)
        parcel.writeString(prepareFinishTime)
        parcel.writeDouble(serveFinishQty)
        parcel.writeString(serveFinishTime)
        parcel.writeInt(serveWayId)
        parcel.writeDouble(servingPty)
        parcel.writeString(servingTime)
        // The Boolean is stored as 1 or 0, and createFromParcel turns it back with != 0.
        parcel.writeInt(if (showWait) 1 else 0)
        parcel.writeDouble(callUpQty)
        parcel.writeString(callUpTime)
        parcel.writeInt(if (isAdvanceWeighing) 1 else 0)
        parcel.writeInt(if (checkFlg) 1 else 0)
    }

    /**
     * Returning 0 tells the framework that no file descriptors or other special objects are
     * written.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Sc> {
        override fun createFromParcel(parcel: Parcel): Sc {
            // itemName and itemSizeName are read with !!, so a null string in either position
            // throws NullPointerException.
            return Sc(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )
        }

        /**
         * The framework fills the returned null slots with Sc objects.
         */
        override fun newArray(size: Int): Array<Sc?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sc> = Creator()
    }
}
