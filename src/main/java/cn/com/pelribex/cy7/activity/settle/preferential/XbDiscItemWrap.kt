package cn.com.pelribex.cy7.activity.settle.preferential

import cn.com.pelribex.cy7.bean.SettlePayWayBean
import cn.com.pelribex.cy7.http.bean.response.DiscplanItem

/**
 * 优惠item包装类
 */
data class XbDiscItemWrap(
    var planItem: DiscplanItem? = null,
    var payItem: SettlePayWayBean? = null,
    var memberItem: MemberDiscWrapper? = null,
    var isSelect: Boolean = false,
    var sortOrder: Int = 0,
    var name: String = ""
)
