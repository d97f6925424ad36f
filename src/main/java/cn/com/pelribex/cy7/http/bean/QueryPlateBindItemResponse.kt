/*
 * Query reply holding plate bind items; the list stays null until assigned.
 */
package cn.com.pelribex.cy7.http.bean

class QueryPlateBindItemResponse{
    var plateBindItemList:List<PlateBindItem>? = null
}
