/*
 * Holds lists of FastPoint and FastArea, each defaulting to an empty mutable list.
 */
package cn.com.pelribex.cy7.http.bean.request

class FastPointResponse(var pointListJson: List<FastPoint> = mutableListOf()
                        , var areas: List<FastArea> = mutableListOf())
