package cn.com.pelribex.cy7.http.bean

//支付方式
data class PaywayDTO(
        var paywayName: String? = ""
)
