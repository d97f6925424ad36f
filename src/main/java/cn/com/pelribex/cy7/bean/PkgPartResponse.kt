/*
 * Groups package classes and part data with selected and unselected part lists; only the two lists
 * are reassignable.
 */
package cn.com.pelribex.cy7.bean

data class PkgPartResponse(
    val itemPkgClassList: List<ItemPkgClass>,
    val itemPkgPartData: ItemPkgPartData,
    var itemPkgpartListSelected: List<ItemPkgpartSelected>,
    var itemPkgpartListUnSelected: List<ItemPkgpartUnSelected>
)
