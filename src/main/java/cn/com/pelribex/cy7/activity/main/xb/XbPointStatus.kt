/*
 * A single filter entry for the seat-status strip: its status code, label and current seat count.
 */
package cn.com.pelribex.cy7.activity.main.xb

data class XbPointStatus(
        val type:Int,//状态：0为全部，1为空闲，2为开台，3为已封台，9为点菜，10为已结算
        val name:String,
        var count:Int
)
