/*
 * Holds one item line of a request, with optional ids, names, prices, quantity and nested method
 * and package lists, and makes it Parcelable so it can travel through Android Parcels.
 * writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads them back
 * in that same order, so the two must always change together. Each nullable number, flag and list
 * is preceded by an int marker: 1 means a value follows, 0 means null. Nested lists are written as
 * the marker, then the count, then each element's own parcel form.
 */
package cn.com.pelribex.cy7.http.bean.request

import android.os.Parcel
import android.os.Parcelable

/**
 * Every constructor parameter has a default, so Item() builds an empty line; discFlg and priceType
 * are non-null and start at 0.
 */
data class Item(var itemId:Long? = null,//单品id
                var itemSizeId:Long? = null,//单品尺寸id
                var itemName:String? = null,//单品名称
                var itemSizeName:String? = null,//单品尺寸名称
                var unitId:Long? = null,//单品单位id
                var unitName:String? = null,//单品单位名称
                var serveWayId:Long? = null,//  上菜方式
                var costPrice:Double? = null,//成本价
                var origPrice:Double? = null,//原价
                var promotePrice:Double? = null,// 特价
                var salePrice:Double? = null,//方案售价
                var memberPrice:Double? = null,//会员售价
                var qty:Double? = null,//数量
                var saleTypeId:Int? = null,//销售类型: 0-非称重（续价） 1-称重
                var discFlg: Int = 0,//不打折：0，打9折：1
                var isCanDiscount:Boolean? = null,//是否可打折
                var itemType:Int? = null,// 单品类型
                var methodList:List<Method>? = null,//做法
                var pkgList:List<Pkg>? = null,//套餐子单品
                var priceType:Int = 0//价格来源: 0-无价格来源 1-按成本价 2-按原价 3-按会员价 4-按方案售价  5-按特价
): Parcelable {
        /**
         * flags is not used; the nested elements are written with flags 0. For example, itemId=5
         * and itemSizeId=null produce the int 1, the long 5, then the int 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel){
                if (itemId != null) {
                    writeInt(1)
                    writeLong(itemId!!)
                } else {writeInt(0)}
                if (itemSizeId != null) {
                    writeInt(1)
                    writeLong(itemSizeId!!)
                } else {writeInt(0)}
                // Strings carry no presence marker because Parcel.writeString accepts null and
                // readString returns it.
                writeString(itemName)
                writeString(itemSizeName)
                if (unitId != null) {
                    writeInt(1)
                    writeLong(unitId!!)
                } else {writeInt(0)}
                writeString(unitName)
                if (serveWayId != null) {
                    writeInt(1)
                    writeLong(serveWayId!!)
                } else {writeInt(0)}
                if (costPrice != null) {
                    writeInt(1)
                    writeDouble(costPrice!!)
                } else {writeInt(0)}
                if (origPrice != null) {
                    writeInt(1)
                    writeDouble(origPrice!!)
                } else {writeInt(0)}
                if (promotePrice != null) {
                    writeInt(1)
                    writeDouble(promotePrice!!)
                } else {writeInt(0)}
                if (salePrice != null) {
                    writeInt(1)
                    writeDouble(salePrice!!)
                } else {writeInt(0)}
                if (memberPrice != null) {
                    writeInt(1)
                    writeDouble(memberPrice!!)
                } else {writeInt(0)}
                if (qty != null) {
                    writeInt(1)
                    writeDouble(qty!!)
                } else {writeInt(0)}
                if (saleTypeId != null) {
                    writeInt(1)
                    writeInt(saleTypeId!!)
                } else {writeInt(0)}
                // discFlg is non-null, so it is written bare and read back with a plain readInt.
                writeInt(discFlg)
                if (isCanDiscount != null) {
                    writeInt(1)
                    // The Boolean is stored as an int; the reader maps 0 to false and any other
                    // value to true.
                    writeInt(if(isCanDiscount!!)1 else 0)
                } else {writeInt(0)}
                if (itemType != null) {
                    writeInt(1)
                    writeInt(itemType!!)
                } else {writeInt(0)}
                // An empty list writes 1 then 0 and is read back as an empty list, not as null.
                if (methodList != null) {
                    writeInt(1)
                    writeInt(methodList!!.size)
                    methodList!!.forEach {
                        it.writeToParcel(parcel, 0)
                    }
                } else {writeInt(0)}
                if (pkgList != null) {
                    writeInt(1)
                    writeInt(pkgList!!.size)
                    pkgList!!.forEach {
                        it.writeToParcel(parcel, 0)
                    }
                } else {writeInt(0)}
                // This is the last value written; createFromParcel's final readInt consumes it.
                writeInt(priceType)
            }
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Rebuilds an Item by reading values in exactly the order writeToParcel wrote them.
         */
        class Creator : Parcelable.Creator<Item> {
                override fun createFromParcel(parcel: Parcel): Item {
                    // Kotlin evaluates arguments left to right, so each positional argument takes
                    // the next values from the parcel; reordering the arguments or fields would
                    // shift every read after that point.
                    return Item(
                        if (parcel.readInt()!=0)parcel.readLong() else null,
                        if (parcel.readInt()!=0)parcel.readLong() else null,
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt()!=0)parcel.readLong() else null,
                        parcel.readString(),
                        if (parcel.readInt()!=0)parcel.readLong() else null,
                        if (parcel.readInt()!=0)parcel.readDouble() else null,
                        if (parcel.readInt()!=0)parcel.readDouble() else null,
                        if (parcel.readInt()!=0)parcel.readDouble() else null,
                        if (parcel.readInt()!=0)parcel.readDouble() else null,
                        if (parcel.readInt()!=0)parcel.readDouble() else null,
                        if (parcel.readInt()!=0)parcel.readDouble() else null,
                        if (parcel.readInt()!=0)parcel.readInt() else null,
                        parcel.readInt(),
                        if (parcel.readInt()!=0)if (parcel.readInt() == 0) false else true else null,
                        if (parcel.readInt()!=0)parcel.readInt() else null,
                        if (parcel.readInt()!=0)with(parcel){
                            // The count follows the presence marker, matching the writer's marker,
                            // size, elements layout.
                            val size = readInt()
                            mutableListOf<Method>().apply {
                                (0 until size).forEach {
                                    // Each Method reads its own data from the shared parcel, so
                                    // the next field is read correctly only if Method's reader
                                    // consumes exactly what its writeToParcel wrote.
                                    add(Method.CREATOR.createFromParcel(parcel))
                                }
                            }
                        } else null,
                        if (parcel.readInt()!=0)with(parcel){
                            val size = readInt()
                            mutableListOf<Pkg>().apply {
                                (0 until size).forEach {
                                    // Pkg elements follow the same rule as Method.
                                    add(Pkg.CREATOR.createFromParcel(parcel))
                                }
                            }
                        } else null,
                        parcel.readInt()
                    )
                }

                /**
                 * Supports Parcelable arrays by returning an array of nulls of the requested size.
                 */
                override fun newArray(size: Int): Array<Item?> {
                    return arrayOfNulls(size)
                }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Item> = Creator()
        }
    }
