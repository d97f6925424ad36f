package cn.com.pelribex.cy7.activity.crm7

import cn.com.pelribex.cy7.activity.Crm7Activity

/**
 * CRM7 售卡/充值 page; the page itself is Crm7Activity's, which reads the card number from
 * "cardNo" and the route from "to" (1 sell card, 2 recharge, anything else the home page).
 */
class Crm7ActivityKt : Crm7Activity() {
    companion object {
        val keyCardNo = "cardNo"
        val keyType = "to"
        val typeSale = 1
        val typeCharge = 2
    }
}
