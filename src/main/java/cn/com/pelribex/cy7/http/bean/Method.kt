/*
 * Holds a fee option; isRelaCount is private and is reached only through the explicit getter and
 * setter, and feeType defaults to 1.
 */
package cn.com.pelribex.cy7.http.bean

class Method (var fee: Double, var id: Long, private var isRelaCount: Int, var name: String, var isNeedFee: Boolean, var feeType: Int = 1, var feePercentage: Double) {

    fun isRelaCount(): Int {
        return isRelaCount
    }

    fun setRelaCount(isRelaCount: Int) {
        this.isRelaCount = isRelaCount
    }
}
