/*
 * Request naming a package by pkgId, with an optional scId and a pointId that defaults to 0.
 */
package cn.com.pelribex.cy7.bean

class PartPkgRequest{
    var pkgId:Long = 0
    var scId:Long? = null
    var pointId:Long? = 0
}
