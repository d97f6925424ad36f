/*
 * Constructor defaults allow a no-argument call, leaving id null and name and code empty.
 */
package cn.com.pelribex.cy7.http.bean.request

class FastArea(
    var id: Long?= null,
    var name: String = "",
    var code: String = ""
)
