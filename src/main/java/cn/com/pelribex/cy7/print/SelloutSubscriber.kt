/*
 * Builds a sell-out list layout from a SelloutPrintResponse and emits it as one list through
 * RxJava. It prints a title, the formatted maxModifyTime, a three-column header and one row per
 * entry. It reuses the item, quantity and price column formatter for the item name, the period
 * label and the reason.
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
 * selloutPrint 打印内容 构建器（Subscriber）
 */
class SelloutSubscriber (
    private val response: SelloutPrintResponse
) : ObservableOnSubscribe<List<BasePrintItem>> {
    override fun subscribe(emitter: ObservableEmitter<List<BasePrintItem>>) {
        val list = arrayListOf<BasePrintItem>()

        PrintBillBuilder.style.addNoBlankLines(list)
        list.add(
            TextPrintBean.Builder().center(true).bold(true).size(FontSize.extraBig)
                .left("\u6cbd\u6e05\u5355")
                .build()
        )
        list.add(TextPrintBean.Builder().left("\u65f6\u95f4\uff1a" + response.maxModifyTime.formatJsonDateTime()).build())
        PrintBillBuilder.style.addDashLine32(list)
        // The header goes through the same formatItemNameQtyPrice as the rows, so its three labels
        // line up with the columns below.
        list.add(
            TextPrintBean.Builder().left(
                PrintBillBuilder.style.formatItemNameQtyPrice(
                "\u54c1\u9879",
                        "\u6cbd\u6e05\u65f6\u957f",
                        "\u6cbd\u6e05\u539f\u56e0"
            )
        ).build())
        PrintBillBuilder.style.addDashLine32(list)
        // itemSellouts and each selloutReason are asserted non-null. A null in either throws
        // before onNext, so no list is emitted, and the entry's type is turned into its period
        // label by dateRangeName.
        response.itemSellouts!!.forEach {
            list.add(TextPrintBean.Builder().left(
                PrintBillBuilder.style.formatItemNameQtyPrice(
                it.itemName, PrintTextFormatter.dateRangeName(it.type), it.selloutReason!!
            )
            ).build())
        }
        PrintBillBuilder.style.addConditionalBlankLines(list)
        emitter.onNext(list)
        emitter.onComplete()
    }
}
