/*
 * Matches RxJava's Function shape, so a stream of PrintDepositResponse values can flatMap into
 * print lines.
 */
package cn.com.pelribex.cy7.activity.settle

import cn.com.pelribex.cy7.print.PrintBillBuilder
import cn.com.pelribex.cy7.http.bean.response.print.PrintDepositResponse
import cn.com.pelribex.devices.print.bean.BasePrintItem
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Turns deposit data into the print lines built by PrintBillBuilder.
 */
object PrintDepositItemsMapper : Function<PrintDepositResponse, Observable<List<BasePrintItem>>> {

    /**
     * Adds no logic; it returns the builder's Observable as is.
     */
    override fun apply(response: PrintDepositResponse): Observable<List<BasePrintItem>> {
        return PrintBillBuilder.buildPrintDeposit(response)
    }
}
