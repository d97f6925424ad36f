/*
 * Carries the List<DepositResponse> generic type so Gson can rebuild typed lists.
 */
package cn.com.pelribex.cy7.activity.settle.pay.deposit

import cn.com.pelribex.cy7.http.bean.DepositResponse
import com.google.gson.reflect.TypeToken

class DepositResponseListType : TypeToken<List<DepositResponse>>()
