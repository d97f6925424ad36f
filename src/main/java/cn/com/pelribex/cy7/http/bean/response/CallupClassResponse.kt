/*
 * Groups a point name with three non-null lists into one Serializable response object.
 */
package cn.com.pelribex.cy7.http.bean.response

import java.io.Serializable

data class CallupClassResponse(
        val pointName: String,
        val callUpClassList: List<CallUpClassList>,
        val callBigClassList: List<CallBigClassList>,
        val callUpList: List<CallUpList>) : Serializable
