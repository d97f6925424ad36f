/*
 * One parameter entry, where isDeful falls back to false if not given.
 */
package cn.com.pelribex.cy7.http.bean.response

data class PosInfo(
        val controlMode: String,
        val isDeful: Boolean = false,
        val paramkey: Long,
        val paramvalue: String) {

    /**
     * Shows paramvalue alone instead of the generated data-class field list.
     */
    override fun toString(): String {
      return paramvalue;
    }

}
