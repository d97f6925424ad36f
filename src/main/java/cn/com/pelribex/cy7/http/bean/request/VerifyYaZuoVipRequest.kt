package cn.com.pelribex.cy7.http.bean.request

// 云班牙座获取会员信息
data class VerifyYaZuoVipRequest(
    var pointId: Long,
    var bsId: Long
)
