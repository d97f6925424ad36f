/*
 * Bill query result exposing only an internal bill list, empty by default.
 */
package cn.com.pelribex.cy7.http.bean.request

import cn.com.pelribex.cy7.http.bean.response.SettledBillXjdItem

/**
 * 验单信息 账单查询返回结果(按点号开台的)
 */
class QuerySettledBillXjdResponse {
    internal var billList: List<SettledBillXjdItem> = ArrayList() //账单列表
}
