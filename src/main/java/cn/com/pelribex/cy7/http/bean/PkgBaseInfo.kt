package cn.com.pelribex.cy7.http.bean

/**
 * Name and unit of a package that a JuHe ticket can add.
 */
class PkgBaseInfo(var name: String?, var unitId: String?)
