/*
 * Mutable holder for a payment's trade state, order id and pay type id.
 */
package cn.com.pelribex.cy7.bean

class SocketPayData(var isHaveCashPayWay: Int, var trade_state: Int, var orderid: String?, var paytypeid: String?)
