/*
 * Requires a patrol point id at construction; the team flag starts false.
 */
package cn.com.pelribex.cy7.http.bean.request

class CallupClassRequest(
        var pointId: Long//巡台点ID
) {
    var isTeamSc: Boolean = false
}
