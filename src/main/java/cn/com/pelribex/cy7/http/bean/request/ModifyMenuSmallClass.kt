/*
 * Plain holder for an optional id and a name and code.
 */
package cn.com.pelribex.cy7.http.bean.request

class ModifyMenuSmallClass(var id: Long? = null, var name: String = "", var code: String = "")
