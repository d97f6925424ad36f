package cn.com.pelribex.cy7.http.bean.request

/**
 * 改价请求参数
 */
class ChangePriceRequest (var bsId : Long,
        var pointId : Long,
        var authCode : String,
        var itemList : List<ChangeItem>?)
