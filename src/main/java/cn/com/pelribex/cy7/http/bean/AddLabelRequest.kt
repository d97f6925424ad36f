package cn.com.pelribex.cy7.http.bean

//标签：memberId 组装类
data class AddLabelRequest(val labelString: String, val memberId: String)
