/*
 * Callbacks for submitting a sign, count, pay way and takeout flag; the sign plate dialog picks
 * one by pay way id.
 */
package cn.com.pelribex.cy7.activity.addorder.quickxjd

import cn.com.pelribex.cy7.bean.SettlePayWayBean

interface SignPlateListener {
    fun submitNormal(sign: String, count: Int, payWay: SettlePayWayBean, takeout: Int)

    fun submitDiscount(sign: String, count: Int, payWay: SettlePayWayBean, takeout: Int)

    fun submitCoupon(sign: String, count: Int, payWay: SettlePayWayBean, takeout: Int)
}
