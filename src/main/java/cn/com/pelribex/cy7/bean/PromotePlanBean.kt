package cn.com.pelribex.cy7.bean

import cn.com.pelribex.cy7.http.bean.response.db.DbBmPromoteEaterPriceDTO
import cn.com.pelribex.cy7.http.bean.response.db.DbPromoteDTO

/**
 *促销方案的javabean
 */
class PromotePlanBean {
    //方案
    var planBean : DbPromoteDTO? = null
    //不同人群的促销价格
    var ticketList : List<DbBmPromoteEaterPriceDTO>? = null
}
