/*
 * Carries a pay-way bean and a double amount across Android parcels. writeToParcel writes the bean
 * and then the double, and CREATOR reads them back in that same order, so the two methods must
 * stay aligned.
 */
package cn.com.pelribex.cy7.activity.settle

import android.os.Parcel
import android.os.Parcelable

import cn.com.pelribex.cy7.bean.SettlePayWayBean

data class PayBean(
    val bean: SettlePayWayBean,
    val need: Double
): Parcelable {
    companion object CREATOR : Parcelable.Creator<PayBean> {
        override fun createFromParcel(parcel: Parcel): PayBean {
            // The `!!` throws if the parcel held a null bean.
            return PayBean(parcel.readParcelable<SettlePayWayBean>(SettlePayWayBean::class.java.classLoader)!!, parcel.readDouble())
        }

        override fun newArray(size: Int): Array<PayBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(bean, flags)
        parcel.writeDouble(need)
    }
}
