package cn.com.pelribex.cy7.http.bean.request

/**
 * 获得M码
 */
data class GetQrCodeRequest(var mcId: String,//门店直连易宝时，为易宝给商户的一码付编号；门店维度或店内码维度的码通过易宝网关接口下发时，为微信类型、支付宝类型或银联类型的商户号
                             var staffId: String,//员工id
                             var expireSeconds: Int = 7200//有效时长
)
