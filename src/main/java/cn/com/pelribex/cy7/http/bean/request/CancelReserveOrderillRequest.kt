/*
 * Carries the id of the reservation order to cancel; it is required.
 */
package cn.com.pelribex.cy7.http.bean.request

data class CancelReserveOrderillRequest(
        /**
         * 预定单id
         */
        var orderId: Long,
)
