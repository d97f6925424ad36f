/*
 * Holds one mutable RFID string in a single-field data class.
 */
package cn.com.pelribex.cy7.http.bean

data class RfidBeanRequest(
        var rfid:String
)
