/*
 * Describes a customer's queue ticket: card, party size, number-taking time, call number and call
 * state.
 */
package cn.com.pelribex.cy7.http.bean.response

class QueueupInfoResponse(

    /**顾客卡号*/
    val cardNo: String,
    val cardtypeid: String,
    /**人数*/
    val peoplenumber: Int,
    /**报号时间*/
    val takenotime : String,
    /**叫号数*/
    val orderno : String,
    /**叫号状态*/
    val orderstate : Int

)
