/*
 * Matches RxJava's Function shape, so a stream of PresetBillResponse values can flatMap into print
 * lines.
 */
package cn.com.pelribex.cy7.activity.settle

import cn.com.pelribex.cy7.print.PrintBillBuilder
import cn.com.pelribex.cy7.http.bean.response.print.PresetBillResponse
import cn.com.pelribex.devices.print.bean.BasePrintItem
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Turns preset bill data into the print lines built by PrintBillBuilder.
 */
object PresetBillItemsMapper : Function<PresetBillResponse, Observable<List<BasePrintItem>>> {

	/**
	 * Adds nothing itself; it returns exactly the Observable the builder makes.
	 */
	override fun apply(response: PresetBillResponse): Observable<List<BasePrintItem>> {
		return PrintBillBuilder.buildPresetBill(response)
	}
}
