package cn.com.pelribex.cy7.http.bean

// 会员标签 请求
data class CrmLabelRequest(val memberId: String)
