/*
 * Holds one full-gift rule: its code, name, condition price, gift quantity text and list of
 * FullGiftBean items.
 */
package cn.com.pelribex.cy7.http.bean

import java.io.Serializable

class FullGiftDisplanBean : Serializable {
    var fullGiftMode: Int = 0
    var fullGiftRule: Int = 0
    var fullGiftType: Int = 0
    var fullGiftId: Long = 0
    var fullGiftName: String = ""
    var fullGiftCode: String = ""
    var fullGiftQty: String = ""
    var conditionPrice: Double = 0.0
    var fullGiftItem: List<FullGiftBean> = mutableListOf()

}
