/*
 * Parcelable data class written by hand: writeToParcel and CREATOR.createFromParcel must handle
 * the same fields in the same order, and each nullable field is preceded by a 1/0 presence flag.
 */
package cn.com.pelribex.cy7.http.bean.request

import android.os.Parcel
import android.os.Parcelable

data class Method(var id:Long,var isRelaCount:Boolean?=null,var name:String,var price:Double?=null,var qty:Double=1.0):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // When isRelaCount is set, two ints are written (flag 1, then the value); when it is null,
        // a single 0 is written, so false becomes 1,0.
        if (isRelaCount!=null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isRelaCount!!) 1 else 0)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        if (price!=null){
            parcel.writeInt(1)
            parcel.writeDouble(price!!)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeDouble(qty)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Method> {
        override fun createFromParcel(parcel: Parcel): Method {
            // Kotlin evaluates the arguments left to right, so these reads match the write order;
            // a null name read from the parcel throws here.
            return Method(
                    parcel.readLong(),
                    if(parcel.readInt() == 0)null else  parcel.readInt()!=0,
                    parcel.readString()!!,
                    if(parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readDouble())
        }

        override fun newArray(size: Int): Array<Method?> {
            return arrayOfNulls(size)
        }
    }

}
