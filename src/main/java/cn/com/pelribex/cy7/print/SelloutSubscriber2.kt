/*
 * Builds the print layout for a sold-out list from a SelloutPrintResponse and emits it as one list
 * before completing. The rows are the title, the formatted maxModifyTime, and a dash-framed
 * header. After that comes one row per sold-out item, pairing its name with the text for its
 * duration type. The formatNameNum layout is reused here, so the second column holds the duration
 * text instead of a number.
 */
package cn.com.pelribex.cy7.print

import cn.com.pelribex.cy7.http.bean.SelloutPrintResponse
import cn.com.pelribex.cy7.utils.formatJsonDateTime
import cn.com.pelribex.devices.print.base.FontSize
import cn.com.pelribex.devices.print.bean.BasePrintItem
import cn.com.pelribex.devices.print.bean.TextPrintBean

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * 沽清单打印订阅。
 */
class SelloutSubscriber2(private val response: SelloutPrintResponse) :
    ObservableOnSubscribe<List<BasePrintItem>> {

    override fun subscribe(emitter: ObservableEmitter<List<BasePrintItem>>) {
        val data = mutableListOf<BasePrintItem>()
        val style = PrintBillBuilder.style
        style.addNoBlankLines(data)
        data.add(
            TextPrintBean.Builder()
                .center(true)
                .bold(true)
                .size(FontSize.extraBig)
                .left("沽清单")
                .build()
        )
        // maxModifyTime is passed through formatJsonDateTime before printing, rather than being
        // printed as received.
        data.add(
            TextPrintBean.Builder()
                .left("时间：${response.maxModifyTime.formatJsonDateTime()}")
                .build()
        )
        style.addDashLine32(data)
        data.add(
            TextPrintBean.Builder()
                .left(
                    style.formatNameNum("品项", "沽清时长")
                )
                .build()
        )
        style.addDashLine32(data)
        // itemSellouts must be non-null, because the assertion throws otherwise. Each item's type
        // is turned into duration text by PrintTextFormatter.dateRangeName.
        response.itemSellouts!!.forEach { bean ->
            data.add(
                TextPrintBean.Builder()
                    .left(
                        style.formatNameNum(
                            bean.itemName,
                            PrintTextFormatter.dateRangeName(bean.type)
                        )
                    )
                    .build()
            )
        }
        // No closing dash line follows the item rows here. The blank-line handling comes directly
        // after the last item, and then the list is emitted.
        style.addConditionalBlankLines(data)
        emitter.onNext(data)
        emitter.onComplete()
    }
}
