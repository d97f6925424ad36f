/*
 * Employee entry whose strings default to empty and flags to false, so no field starts as null.
 */
package cn.com.pelribex.cy7.http.bean

class WxAuthEmpBean {
    var hasCellphone: Boolean = false
    var hasOpenId: Boolean = false
    var id: Long = 0
    var name: String = ""
    var openId: String = ""
    var cellphone: String = ""

}
