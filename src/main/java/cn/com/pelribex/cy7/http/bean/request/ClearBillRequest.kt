package cn.com.pelribex.cy7.http.bean.request

/**
 * 挂单界面清单接口，请求参数
 */
data class ClearBillRequest(
    /**
     * 销售单ID
     */
    val ssIdList: List<Long>,
    /**
     * 桌台ID(选中是否包台使用)
     */
    val pointId: Long?,
    /**
     * 点单ID(选中是否包台使用)
     */
    val bsId: Long
)
