/*
 * Holds one row of a list shown through a multi-type adapter; a row can carry nested rows of the
 * same type in pkgList.
 */
package cn.com.pelribex.cy7.http.bean.request

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.math.BigDecimal

class MergeBillViewItem : MultiItemEntity {
    var isPkgDetal: Int = 0
    var lastSubtotal: BigDecimal? = null
    var pkgFlg=0
    var position:Int=0
    var itemSizeId:Long?=-1
    var itemName:String?=""
    var lastQty:BigDecimal=BigDecimal.valueOf(0)
    var unitName:String?=""
    @set:JvmName("setItemType")
    var itemKind:Int?=1
    var name:String?=""
    var orderTime:String?=""
    var itemId:Long?=0
    var itemSizeName:String?=""
    var pkgList:MutableList<MergeBillViewItem> =mutableListOf()
    /**
     * The adapter's view type comes from isPkgDetal, not from itemKind, even though the itemKind
     * setter is exported as setItemType.
     */
    override fun getItemType(): Int {
        return  isPkgDetal
    }


}
