package cn.com.pelribex.cy7.activity.settle

import cn.com.pelribex.cy7.bean.SettlePayWayBean
import cn.com.pelribex.cy7.model.db.tables.DbRealPayWayGroup

/**
 * 用于在界面显示支付方式信息的实体类
 */
data class PayWayWrap(
        val isGroup: Boolean = false,
        val group: DbRealPayWayGroup? = null,
        val item: SettlePayWayBean? = null,
        val sortOrder: Int = 0
)
