/*
 * Holds one package line item (prices, quantity, item, size, serving and unit ids, and a list of
 * Method entries) and makes it Parcelable so it can be passed between Android components.
 * writeToParcel puts each field into the parcel in a fixed order, and createFromParcel in the
 * companion reads them back in that same order to rebuild a Pkg. Nullable numbers and the Boolean
 * carry an int presence marker before their value, while strings rely on Parcel's own null
 * handling. The method list writes its size and then each Method through Method's own
 * writeToParcel.
 */
package cn.com.pelribex.cy7.http.bean.request

import android.os.Parcel
import android.os.Parcelable

/**
 * raisePriceType is the only non-null field and defaults to 1, so it is written and read without a
 * presence marker.
 */
data class Pkg(var costPrice: Double? = null,
               var isPkgRaiseByQty: Boolean? = null,
               var itemId: Long? = null,
               var itemName: String? = null,
               var itemSizeId: Long? = null,
               var itemSizeName: String? = null,
               var methodList: MutableList<Method>? = null,
               var origPrice: Double? = null,
               var pkgRaisePrice: Double? = null,
               var promotePrice: Double? = null,
               var qty: Double? = null,
               var salePrice: Double? = null,
               var serveWayId: Long? = null,
               var unitId: Long? = null,
               var raisePriceType: Int = 1) : Parcelable {
    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value writes an int marker first, 1 when present and 0 for null, then the
        // value only when present; e.g. costPrice = 12.5 writes 1 then 12.5, while null writes
        // just 0.
        costPrice?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        isPkgRaiseByQty?.let {
            parcel.writeInt(1)
            // The Boolean is stored as an int after its marker, so true gives 1,1, false gives 1,0
            // and null gives 0.
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        itemId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        // Strings take no marker because Parcel.writeString accepts null and readString returns
        // it.
        parcel.writeString(itemName)
        itemSizeId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(itemSizeName)
        // An empty list writes 1 then 0 and is read back as an empty list, not as null.
        methodList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (method in it) {
                // Each element's layout is whatever Method writes, and createFromParcel reads it
                // with Method.createFromParcel, so those two must stay in step.
                method.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        origPrice?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        pkgRaisePrice?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        promotePrice?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        qty?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        salePrice?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        serveWayId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        unitId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeInt(raisePriceType)
    }

    companion object CREATOR : Parcelable.Creator<Pkg> {
        override fun createFromParcel(parcel: Parcel): Pkg {
            // Reads must follow the write order exactly; a marker read in the wrong place shifts
            // every later read and corrupts the rest of the object.
            val costPrice = if ((parcel.readInt() != 0)) parcel.readDouble() else null
            val isPkgRaiseByQty = if ((parcel.readInt() != 0)) parcel.readInt() != 0 else null
            val itemId = if (parcel.readInt() != 0) parcel.readLong() else null
            val itemName = parcel.readString()
            val itemSizeId = if (parcel.readInt() != 0) parcel.readLong() else null
            val itemSizeName = parcel.readString()
            // The size read after the marker drives repeat, so a size of 0 yields an empty
            // ArrayList.
            val methodList = if (parcel.readInt() != 0) ArrayList<Method>().apply {
                repeat(parcel.readInt()) {
                    add(Method.createFromParcel(parcel))
                }
            } else null

            val origPrice = if ((parcel.readInt() != 0)) parcel.readDouble() else null
            val pkgRaisePrice = if ((parcel.readInt() != 0)) parcel.readDouble() else null
            val promotePrice = if ((parcel.readInt() != 0)) parcel.readDouble() else null
            val qty = if ((parcel.readInt() != 0)) parcel.readDouble() else null
            val salePrice = if ((parcel.readInt() != 0)) parcel.readDouble() else null
            val serveWayId = if ((parcel.readInt() != 0)) parcel.readLong() else null
            val unitId = if ((parcel.readInt() != 0)) parcel.readLong() else null
            val raisePriceType = parcel.readInt()
            return Pkg(costPrice,
                    isPkgRaiseByQty,
                    itemId,
                    itemName,
                    itemSizeId,
                    itemSizeName,
                    methodList,
                    origPrice,
                    pkgRaisePrice,
                    promotePrice,
                    qty,
                    salePrice,
                    serveWayId,
                    unitId,
                    raisePriceType)
        }

        /**
         * newArray only allocates a null-filled array of the requested size for the Parcelable
         * framework.
         */
        override fun newArray(size: Int): Array<Pkg?> {
            return arrayOfNulls(size)
        }
    }
}
