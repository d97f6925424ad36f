/*
 * Holds one item class's id, code, name and unserved quantity.
 */
package cn.com.pelribex.cy7.http.bean.response

class SettledCustomItem{
    var classId : Long = 0
    var classCode : String = ""
    var className : String = ""
    /**未起菜数量*/
    var unServeQty : Double = 0.0
}
