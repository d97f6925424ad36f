/*
 * Has only a no-argument constructor; both mutable fields start null.
 */
package cn.com.pelribex.cy7.http.bean.request

class InitDepositRecordRequest{
    var creatorId: Long? = null// 创建人id
    var depositType: String? = null
}
