/*
 * Holds menu items and their small classes, each defaulting to an empty list.
 */
package cn.com.pelribex.cy7.http.bean.request

class MenutempNewResponse(
        var items: List<ModifyMenu> = arrayListOf(),
        var itemSmallClassList: List<ModifyMenuSmallClass> = arrayListOf()
)
