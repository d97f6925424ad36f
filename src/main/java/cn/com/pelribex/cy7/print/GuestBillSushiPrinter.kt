/*
 * Turns a GuestBillbySushiResponse into an ordered list of print items and hands it to an RxJava
 * subscriber as a single value, followed by completion. The list is built top to bottom: the shop
 * name and sale type as centred bold headings, the response's top lines, a column header and one
 * row per item between separators, the bottom lines, the response's barcode, and a closing note
 * whose layout depends on the device type read from AppPrefs. Style calls on PrintBillBuilder open
 * and close the list.
 */
package cn.com.pelribex.cy7.print

import cn.com.pelribex.cy7.http.bean.response.print.GuestBillbySushiResponse
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.devices.Constants
import cn.com.pelribex.devices.print.base.FontSize
import cn.com.pelribex.devices.print.bean.BarPrintBean
import cn.com.pelribex.devices.print.bean.BasePrintItem
import cn.com.pelribex.devices.print.bean.TextPrintBean

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * 客用单清单，速食
 */
class GuestBillSushiPrinter(
    private val response: GuestBillbySushiResponse
) : ObservableOnSubscribe<List<BasePrintItem>> {

    /**
     * Each subscription builds a fresh list, so subscribing twice yields two independent lists
     * rather than one list that keeps growing.
     */
    override fun subscribe(emitter: ObservableEmitter<List<BasePrintItem>>) {
        val printItems = arrayListOf<BasePrintItem>()

        PrintBillBuilder.style.addNoBlankLines(printItems)

        // 抬头
        printItems.add(
            TextPrintBean.Builder()
                .center(true).bold(true).size(FontSize.extraBig)
                .left(response.shopName).build()
        )
        printItems.add(
            TextPrintBean.Builder()
                .center(true).bold(true).size(FontSize.extraBig)
                .left(response.saleTypeName).build()
        )
        response.topList.forEach {
            printItems.add(
                TextPrintBean.Builder().left(it).build()
            )
        }
        PrintBillBuilder.style.addDashLine32(printItems)
        // 商品项标题，商品项
        printItems.add(
            TextPrintBean.Builder().left(PrintBillBuilder.style.headerItemQtyPrice()).build()
        )
        PrintBillBuilder.style.addDashLine32(printItems)
        response.itemList.forEach {
            // Quantity and price both pass through formatNumberTwoDecimals before the style lays
            // out the row, so each item produces exactly one text line here.
            printItems.add(TextPrintBean.Builder().left(PrintBillBuilder.style.formatItemNameQtyPrice("${it.itemName}", "${it.lastQty.formatNumberTwoDecimals()}", "${it.price.formatNumberTwoDecimals()}")).build())
        }
        PrintBillBuilder.style.addDashLine32(printItems)
        // 底部部分
        response.bottomList.forEach {
            printItems.add(TextPrintBean.Builder().left(it).build())
        }
        // 速食清单的话，底部会有条码
        printItems.add(
            BarPrintBean(response.barcode)
        )
        PrintBillBuilder.style.addBlankLines(printItems, 1)
        // Device types SHANGMIV1S, SHANGMI and SHANGMIP1 get the smaller, indented note, matching
        // PresetBillFullPrinter.
        if (AppPrefs.getDeviceType() == Constants.SHANGMIV1S || AppPrefs.getDeviceType() == Constants.SHANGMI || AppPrefs.getDeviceType() == Constants.SHANGMIP1) {
            printItems.add(
                TextPrintBean.Builder().size(FontSize.big).left("  请持此单到前台买单").build()
            )
        } else {
            printItems.add(
                TextPrintBean.Builder().center(true).bold(true).size(FontSize.extraBig).left("请持此单到前台买单").build()
            )
        }

        PrintBillBuilder.style.addConditionalBlankLines(printItems)

        // Exactly one list is emitted. onComplete must come after onNext, because RxJava drops any
        // value emitted after completion.
        emitter.onNext(printItems)
        emitter.onComplete()
    }

}
