/*
 * Holds an enable flag, a type code and a list of employee entries that defaults to empty.
 */
package cn.com.pelribex.cy7.http.bean

class WxAuth(
        var isEnableWxAuth: Boolean = false,
        var type: Int = 0,
        var wxAuthEmpList: List<WxAuthEmpBean>? = ArrayList()
)
