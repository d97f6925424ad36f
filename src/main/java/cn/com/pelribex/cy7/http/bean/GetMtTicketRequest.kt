/*
 * Pairs a required bsId with a verifySource that is 9 when not given.
 */
package cn.com.pelribex.cy7.http.bean

data class GetMtTicketRequest(
        var bsId: Long,
        var verifySource: Int = 9
) {
}
