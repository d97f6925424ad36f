/*
 * Callback contract for the host activity; the search fragment casts its host to this type and
 * reports right-item clicks through it.
 */
package cn.com.pelribex.cy7.activity.addorder.itempkgage

import cn.com.pelribex.cy7.bean.ItemPkgageBean
import cn.com.pelribex.cy7.bean.RightItemBean

interface ItemPkgageInterface {
    fun onSubmit()
    fun onItemPkgageClick(item: ItemPkgageBean)
    fun onRightItemClick(rightItem: RightItemBean)
}
