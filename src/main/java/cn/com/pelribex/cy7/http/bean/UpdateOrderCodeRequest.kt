package cn.com.pelribex.cy7.http.bean

//拆单请求
data class UpdateOrderCodeRequest (
    //订单id
    var bsId: Long? = null
)
