/*
 * A mutable holder for an item action. Every field has a default, so it can be created empty and
 * filled in later.
 */
package cn.com.pelribex.cy7.http.bean

import cn.com.pelribex.cy7.http.bean.response.MaterialBean

class ActionBean {
    var itemId: Long = 0//商品
    var sizeId: Long = 0
    var itemName: String = ""
    var actionType = 1
    var billNo: String? = ""
    var lockNum: Double = 1.0
    var materialList: List<MaterialBean> = listOf()
}
