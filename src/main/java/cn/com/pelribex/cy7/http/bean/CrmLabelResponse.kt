package cn.com.pelribex.cy7.http.bean

// 会员标签 返回
data class CrmLabelResponse(val allLabelList: List<Label>?, val selectedLabelList: List<Label>?)
