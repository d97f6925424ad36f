/*
 * Print payload of header strings and item lines; itemList starts empty but may be null.
 */
package cn.com.pelribex.cy7.http.bean

data class PrintScTempResponse(
    var scTempCode:String?=null,
    var pointName:String?=null,
    var time:String?=null,
    var userName:String?=null,
    var remark:String="",//备注
    var itemList:List<PrintScTempBean> ?=listOf(),
    var print:String= ""
)
