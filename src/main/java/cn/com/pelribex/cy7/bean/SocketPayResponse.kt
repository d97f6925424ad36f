/*
 * Wraps one required SocketPayData with routing and status fields; every other field is nullable
 * and may be absent.
 */
package cn.com.pelribex.cy7.bean

class SocketPayResponse(
    var bsCodes: List<String>?,
    var businessType: Int?,
    var data: SocketPayData,
    var id: String?,
    var isBackStageSettle: Boolean?,
    var isOnlyCloseOnlineWin: String?,
    var method: String?,
    var posId: String?,
    var returnCode: Int?,
    var settled: Boolean?,
    var tsPayWayId: String?
) {

}
