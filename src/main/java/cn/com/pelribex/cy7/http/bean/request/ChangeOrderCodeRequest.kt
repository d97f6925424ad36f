/*
 * Names a cashier desk, its old serial number and the new one.
 */
package cn.com.pelribex.cy7.http.bean.request

data class ChangeOrderCodeRequest(
        /**款台id*/
        var bsId: Long,

        /**原流水号*/
        var orderCodeOld: String,

        /**新流水号*/
        var orderCodeNew: String
) {

}
