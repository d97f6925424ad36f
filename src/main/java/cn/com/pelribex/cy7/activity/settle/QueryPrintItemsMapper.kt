/*
 * Lets a QueryPrintResponse flatMap, through RxJava's Function interface, into print lines built
 * by PrintBillBuilder.buildQueryPrintByModel.
 */
package cn.com.pelribex.cy7.activity.settle

import cn.com.pelribex.cy7.print.PrintBillBuilder
import cn.com.pelribex.cy7.http.bean.response.print.QueryPrintResponse
import cn.com.pelribex.devices.print.bean.BasePrintItem
import io.reactivex.Observable
import io.reactivex.functions.Function

object QueryPrintItemsMapper : Function<QueryPrintResponse, Observable<List<BasePrintItem>>> {

    /**
     * Pure delegation: the builder's Observable is returned unchanged.
     */
    override fun apply(response: QueryPrintResponse): Observable<List<BasePrintItem>> {
        return PrintBillBuilder.buildQueryPrintByModel(response)
    }
}
