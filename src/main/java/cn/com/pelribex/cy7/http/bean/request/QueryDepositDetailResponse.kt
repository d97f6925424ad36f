/*
 * Response that is itself a serializable DepositDetailItem list, without wrapper fields.
 */
package cn.com.pelribex.cy7.http.bean.request

import java.io.Serializable

class QueryDepositDetailResponse: ArrayList<DepositDetailItem>(), Serializable
