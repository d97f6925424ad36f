/*
 * Declares the two discount kinds as a plain enum with no fields.
 */
package cn.com.pelribex.cy7.activity.addorder.item.method

enum class DiscountType {
    FixAcount, // 固定金额
    ConsumptionRatio // 消费比例
}
