/*
 * Deposit-split parameters: every constructor argument defaults to null except controlMode, which
 * defaults to 1.
 */
package cn.com.pelribex.cy7.http.bean.request

import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt

 class SplitDepositParam(var pointId: Long? = null ,
                         var authId: String? =null,
                         var lastTotal: Double? = null,
                         var takeMoney: Double? = null,
                         var giveChange: Double? = null,
                         var orderCode: Int? = null,
                         var controlMode: Int? = 1,
                         var depositParam: DepositParam? = null
 ) {
     /**
      * Declared in the body, so no constructor call sets it; it starts as an empty mutable list.
      */
     var paywayList: ArrayList<SelectPayWayBeanKt> = ArrayList()
}
