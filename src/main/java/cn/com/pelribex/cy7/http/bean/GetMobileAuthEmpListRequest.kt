package cn.com.pelribex.cy7.http.bean

/**
 * 获取当前商户的可授权员工列表
 */
data class GetMobileAuthEmpListRequest (
    var type : Int = 1
)
