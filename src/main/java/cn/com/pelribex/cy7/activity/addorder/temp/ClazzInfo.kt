package cn.com.pelribex.cy7.activity.addorder.temp

import android.os.Parcel
import android.os.Parcelable
import cn.com.pelribex.cy7.bean.SingleItem
import cn.com.pelribex.cy7.model.db.tables.DbItemClassBean
import cn.com.pelribex.cy7.views.CheckableItem

/**
 * 用于 零时菜判断的类，取自 数据库的ItemClass
 */
class ClazzInfo : DbItemClassBean(), SingleItem, CheckableItem {


    /**
     * Only the class fields are parcelled, not this flag.
     */
    private var checked = false

    override fun getTitle(): String = this.name

    override fun isChecked(): Boolean = checked

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // Writes a presence marker: 1 here, which the creator reads back to decide between a new
        // instance and null, then the class fields.
        parcel.writeInt(if (this != null) 1 else 0)
        parcel.writeValue(classId)
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(pinyin)
        parcel.writeLong(pid)
        parcel.writeInt(level)
        parcel.writeValue(tempItemID)
        parcel.writeLong(serveWayId)
        parcel.writeInt(archClassMt)
        parcel.writeInt(isPartClass)
        parcel.writeInt(isAssociatedPart)
    }

    class ClazzInfoCreator : Parcelable.Creator<ClazzInfo> {
        override fun createFromParcel(parcel: Parcel): ClazzInfo? {
            // A zero marker yields null; any other value yields a fresh ClazzInfo with the class
            // fields read back.
            return if (parcel.readInt() != 0) ClazzInfo().apply {
                classId = parcel.readValue(Long::class.java.classLoader) as Long?
                id = parcel.readValue(Long::class.java.classLoader) as Long?
                name = parcel.readString()
                code = parcel.readString()
                pinyin = parcel.readString()
                pid = parcel.readLong()
                level = parcel.readInt()
                tempItemID = parcel.readValue(Long::class.java.classLoader) as Long?
                serveWayId = parcel.readLong()
                archClassMt = parcel.readInt()
                isPartClass = parcel.readInt()
                isAssociatedPart = parcel.readInt()
            } else null
        }

        override fun newArray(i: Int): Array<ClazzInfo?> {
            return arrayOfNulls(i)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ClazzInfo> = ClazzInfoCreator()
    }
}
