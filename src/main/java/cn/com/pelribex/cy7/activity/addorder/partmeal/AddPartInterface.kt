/*
 * Every method returns Unit, so fragments only signal the host, passing a ShopCardBean with its
 * list position, a bare position, a possibly null RightItemBean or a flag.
 */
package cn.com.pelribex.cy7.activity.addorder.partmeal

import cn.com.pelribex.cy7.bean.RightItemBean
import cn.com.pelribex.cy7.bean.ShopCardBean

/**
 * What the part-meal fragments ask of their host screen (PartMealActivity).
 */
interface AddPartInterface {
    fun confirmSelection(b: Boolean)

    fun showPartClassFragment()

    fun onSubmit()

    fun showModifyFragment(partMealInfoBean: ShopCardBean, position: Int)

    fun showSubItemDialog(rightitem: RightItemBean?)

    fun showModifySearchFragment(position: Int)

    fun onItemSelected(item: RightItemBean)
}
