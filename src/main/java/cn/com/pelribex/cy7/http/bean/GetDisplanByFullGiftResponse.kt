/*
 * Carries a mutable fullGiftList of FullGiftDisplanBean entries, starting as an empty ArrayList.
 */
package cn.com.pelribex.cy7.http.bean

data class GetDisplanByFullGiftResponse(
    var fullGiftList :ArrayList<FullGiftDisplanBean> = ArrayList()
)
