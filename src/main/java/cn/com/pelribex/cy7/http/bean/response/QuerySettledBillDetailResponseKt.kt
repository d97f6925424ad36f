/*
 * Carries a settled bill's detail (dish, payment and final-price lists, table, guest counts,
 * related bills and discount notes) and parcels it between Android components. The parcel
 * constructor and writeToParcel must handle the same fields in the same order, and CREATOR builds
 * instances through that constructor.
 */
package cn.com.pelribex.cy7.http.bean.response

import android.os.Parcel
import android.os.Parcelable

class QuerySettledBillDetailResponseKt() : Parcelable {

    /**
     * 结算菜品信息
     */
    var itemList: List<SettledDetailItem>? = null
    /**
     * 结算方式信息
     */
    var paywayList: List<SettledPayWay>? = null
    /**
     * 结算最终价格信息
     */
    var tsList: List<SettledTs>? = null
    var remark: String? = null
    /**
     * 餐台信息
     */
    var pointName: String? = null
    var openTime: String? = null
    /**
     * 消费人数
     */
    var peopleQty: Int = 0
    /**
     * 桌号张数
     */
    var tableQty: Int = 0

    var bills: List<CheckedDocumentsBill>? = null
    var discountInfo: List<String>? = null
    var xiabuMember: String? = null
    var refundTokenId: String? = null

    // remark is not written to or read from the parcel
    constructor(parcel: Parcel) : this() {
        // writeTypedList stores a null list as length -1, and createTypedArrayList turns that back
        // into null, so each list's nullness survives the round trip.
        itemList = parcel.createTypedArrayList(SettledDetailItem.CREATOR)
        paywayList = parcel.createTypedArrayList(SettledPayWay.CREATOR)
        // SettledTs's companion object is its Creator, so the type name itself is passed here.
        tsList = parcel.createTypedArrayList(SettledTs)
        pointName = parcel.readString()
        openTime = parcel.readString()
        peopleQty = parcel.readInt()
        tableQty = parcel.readInt()
        bills = parcel.createTypedArrayList(CheckedDocumentsBill)
        discountInfo = parcel.createStringArrayList()
        xiabuMember = parcel.readString()
        refundTokenId = parcel.readString()
    }

    /**
     * Any field added, removed or moved here must change the same way in the parcel constructor,
     * or every later read picks up the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(itemList)
        parcel.writeTypedList(paywayList)
        parcel.writeTypedList(tsList)
        parcel.writeString(pointName)
        parcel.writeString(openTime)
        parcel.writeInt(peopleQty)
        parcel.writeInt(tableQty)
        parcel.writeTypedList(bills)
        parcel.writeStringList(discountInfo)
        parcel.writeString(xiabuMember)
        parcel.writeString(refundTokenId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuerySettledBillDetailResponseKt> {
        override fun createFromParcel(parcel: Parcel): QuerySettledBillDetailResponseKt {
            return QuerySettledBillDetailResponseKt(parcel)
        }

        override fun newArray(size: Int): Array<QuerySettledBillDetailResponseKt?> {
            return arrayOfNulls(size)
        }
    }
}
