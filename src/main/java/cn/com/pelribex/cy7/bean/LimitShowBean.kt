/*
 * Row model for a multi-type list adapter, with optional limit and sellout entries for one small
 * class.
 */
package cn.com.pelribex.cy7.bean

import cn.com.pelribex.cy7.http.bean.ItemLimit
import cn.com.pelribex.cy7.http.bean.ItemSellout

import com.chad.library.adapter.base.entity.MultiItemEntity

class LimitShowBean : MultiItemEntity {
    var smallClassName:String?=null
    var qty:Int?=0
    var smallClassId:String?=null
    var itemLimit: ItemLimit?=null

    var itemSellout: ItemSellout?=null
    var itemShowType:Int=0

    /**
     * Returns itemShowType unchanged, so that field picks the row layout.
     */
    override fun getItemType(): Int {
        return itemShowType
    }

}
