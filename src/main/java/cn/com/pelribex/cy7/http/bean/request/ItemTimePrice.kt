package cn.com.pelribex.cy7.http.bean.request

/**
 * 单品时价模版表
 */
class ItemTimePrice(var itemId:Long,    //单品ID
                    var itemSizeId:Long,   //单品尺寸ID
                    var timePrice:Double? = null,  //时价
                    var stdPrice:Double? = null    //标准价
)
