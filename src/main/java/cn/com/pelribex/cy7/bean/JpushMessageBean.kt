/*
 * Data holder wrapping a single device identifier string, devId.
 */
package cn.com.pelribex.cy7.bean

data class JpushMessageBean (
        val devId: String
)
