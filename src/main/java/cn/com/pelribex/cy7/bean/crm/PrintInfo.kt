/*
 * Holds a response with a numeric code, content text and a message, mapped from JSON fields by
 * Gson.
 */
package cn.com.pelribex.cy7.bean.crm

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PrintInfo(
        @Expose
        @SerializedName("code")
        var code: Int,
        @Expose
        @SerializedName("content")
        var content: String,
        @Expose
        @SerializedName("msg")
        var msg: String
)
