/*
 * TestConnectRequest subclass that adds posId, which is 1 unless a value is passed.
 */
package cn.com.pelribex.cy7.http.bean.request

class SetPosRequest : TestConnectRequest {

    var posId: Long? = 1

    constructor()

    constructor(posId: Long?) {
        this.posId = posId
    }
}
