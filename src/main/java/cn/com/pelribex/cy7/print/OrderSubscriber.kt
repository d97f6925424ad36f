/*
 * Builds the print layout for an order ticket from an OrderResponse and emits it as one list
 * through RxJava. subscribe adds a title, the point name, the current device time, an optional
 * waiter, the people count, one row per item with an optional method and material line, and an
 * item total. It uses PrintBillBuilder.style for separators and column layout, and ResourceUtils
 * for label strings.
 */
package cn.com.pelribex.cy7.print

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.OrderResponse
import cn.com.pelribex.cy7.utils.ResourceUtils
import cn.com.pelribex.cy7.utils.formatMillis
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.devices.print.base.FontSize
import cn.com.pelribex.devices.print.bean.BasePrintItem
import cn.com.pelribex.devices.print.bean.TextPrintBean
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * 点菜单 打印内容 构建器（Subscriber）
 */
class OrderSubscriber (
    private val response: OrderResponse
) : ObservableOnSubscribe<List<BasePrintItem>> {
    override fun subscribe(emitter: ObservableEmitter<List<BasePrintItem>>) {
        val list = arrayListOf<BasePrintItem>()

        PrintBillBuilder.style.addNoBlankLines(list)
        list.add(
            TextPrintBean.Builder().center(true).bold(true).size(FontSize.extraBig)
                .left(ResourceUtils.getString(R.string.scorder))
                .build()
        )
        list.add(TextPrintBean.Builder().left(ResourceUtils.getString(R.string.print_point) + response.pointName).build())
        // The time printed is the device clock at subscription, formatted as yyyy-MM-dd HH:mm, not
        // a time taken from the response.
        list.add(
            TextPrintBean.Builder().left(
                ResourceUtils.getString(R.string.print_time) + System.currentTimeMillis().formatMillis(
                    "yyyy-MM-dd HH:mm"
                )
            ).build()
        )
        // The waiter line is left out when waiterName is null or empty, while the people count
        // line is added unconditionally.
        if (!response.waiterName.isNullOrEmpty())
            list.add(TextPrintBean.Builder().left(ResourceUtils.getString(R.string.print_server_name) + response.waiterName).build())
        list.add(TextPrintBean.Builder().left(ResourceUtils.getString(R.string.print_peo_qty) + response.peopleQty).build())

        PrintBillBuilder.style.addDashLine32(list)
        list.add(TextPrintBean.Builder().left(PrintBillBuilder.style.headerItemQtySubtotal()).build())

        PrintBillBuilder.style.addDashLine32(list)
        // Each row takes lastQty and lastSubtotal through formatNumberTwoDecimals, with pkgFlg and
        // a third argument of 0 passed to formatItemName.
        response.itemList.forEach {
            list.add(
                TextPrintBean.Builder().left(
                    PrintBillBuilder.style.formatItemNameQtyPrice(
                        PrintTextFormatter.formatItemName(it.itemName, it.pkgFlg, 0),
                        it.lastQty.formatNumberTwoDecimals(),
                        it.lastSubtotal.formatNumberTwoDecimals()
                    )
                ).build()
            )
            // A null or empty result from formatMethodAndMaterial adds no line; otherwise the text
            // goes directly under its item row.
            PrintBillBuilder.formatMethodAndMaterial(it).let {
                if (!it.isNullOrEmpty()) {
                    list.add(TextPrintBean.Builder().left(it).build())
                }
            }
        }
        PrintBillBuilder.style.addDashLine32(list)
        // The total uses itemSumMoney from the response rather than adding up the lastSubtotal
        // values of the rows.
        list.add(
            TextPrintBean.Builder().left(
                PrintBillBuilder.style.formatNameNum(
                    ResourceUtils.getString(R.string.print_item_total),
                    response.itemSumMoney.formatNumberTwoDecimals()
                )
            ).build()
        )
        // Trailing blank lines are added, then the list is emitted once and the stream completes.
        PrintBillBuilder.style.addConditionalBlankLines(list)
        emitter.onNext(list)
        emitter.onComplete()
    }
}
