/*
 * Holds one point's type id, area id, code, id, names and pinyin, all nullable and settable after
 * construction.
 */
package cn.com.pelribex.cy7.http.bean.request

import java.io.Serializable

class FastPoint(
    var pointtypeid: Long? = null, //外卖点餐位类型id
    var areaid: Long? = null, //外卖点餐位区域id
    var code: String? = null, //外卖点餐位编号
    var id: Long? = null, //外卖点餐位标
    var name: String? = null, //外卖点餐位名称
    var displayName: String? = null, //外卖点餐位显示名称
    var pinyin: String? = null //外卖点餐位名称拼音
) : Serializable {
    /**
     * Not a constructor parameter, so each new instance starts false; being non-transient, it is
     * serialized with the other fields.
     */
    var isCheckde: Boolean = false
}
