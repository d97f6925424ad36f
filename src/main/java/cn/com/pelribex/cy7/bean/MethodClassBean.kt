/*
 * Mutable record of name, id and type, plus an isNeed flag defaulting false.
 */
package cn.com.pelribex.cy7.bean

class MethodClassBean (
        var name:String?=null,
        var id:Long?=null,
        var type:Int?=null,
        var isNeed:Boolean=false
)
