/*
 * Supplies per-category quantities to LeftCategoryAdapter, where 0.0 hides the label.
 */
package cn.com.pelribex.cy7.activity.addorder.neweatmore

/**
 * 数量供应者
 */
interface QuantityProvider {
    fun getQuantity(classItemId: Long): Double

}
