package cn.com.pelribex.cy7.bean.crm7

/**
 * What the CRM7 member card page hands back through its consumeScc bridge (JSON): the card and
 * member that paid and the amount taken from the card. Written from its readers.
 */
class ConsumeBean {
    var cardNo: String? = null
    var memberId: String? = null
    var consumeMoney: Double = 0.0
}
