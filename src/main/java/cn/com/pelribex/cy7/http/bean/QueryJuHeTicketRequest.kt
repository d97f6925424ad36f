/*
 * Request body for the JuHe ticket query, where the bill, code and remaining-amount fields stay
 * null unless set.
 */
package cn.com.pelribex.cy7.http.bean

import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.ConfigStore

/**
 * Identity defaults call AppPrefs and ConfigStore each time an instance is built without them.
 */
data class QueryJuHeTicketRequest(
    //来源bs表的id
    var bsId: Long? =null,
    //券码
    var couponCode:String? = null,
    //获取券码的方式
    var methodOfCode:Int? = null,
    //本单剩余金额
    var remainMoney:Double? = null,
    //产生聚合券的订单来源
    var ticketComeFrom:Int = 4,
    //查询位置
    var queryPosition:Int =4,
    //查询类型
    var queryType:Int = 2,


    var userId: Long = AppPrefs.getUserId(),
    var devId: String = AppPrefs.getDevId(),
    var posId: Long = ConfigStore.getPosId(),
    var devCode: String = AppPrefs.getDevCode(),
    var devType: Int = 4,
)
