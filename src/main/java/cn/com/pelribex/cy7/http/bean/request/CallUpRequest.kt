/*
 * Gathers the call-up targets for one patrol point: items, departments, minor classes or major
 * classes.
 */
package cn.com.pelribex.cy7.http.bean.request

import cn.com.pelribex.cy7.http.bean.response.CallUpDepartItem
import cn.com.pelribex.cy7.http.bean.response.CallUpItem

class CallUpRequest {
    var pointId = 0L // 巡台点ID

    /**
     * Nullable, so an unset flag stays distinct from false.
     */
    var isPointCallUp: Boolean? = null

    var bsId: Long? = null
    var callUps : List<CallUpItem>? = null
    var callDeptList : List<CallUpDepartItem>? = null
    var callUpClassList : List<CallUpSmallClassRequest>? = null
    var callBigClassList : List<CallBigClassList>? = null
}
