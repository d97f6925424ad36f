/*
 * Builds the guest bill (客用单) for a PresetBillResponse as a list of print items, emits it once to
 * an RxJava subscriber, then completes. The shop name comes from MyApplication rather than the
 * response, and the barcode is a separate constructor argument. AppPrefs and ConfigStore are read
 * during subscribe, so the layout follows the settings at subscription time, not at construction.
 * The item section uses one of three layouts: a small-class sorted list, a flat item list, or
 * items grouped under their class. Each layout adds per-item detail through
 * PrintBillBuilder.addItemDetailLine. In sushi mode, a barcode and a payment note are appended
 * after the remarks.
 */
package cn.com.pelribex.cy7.print

import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.http.bean.response.print.PresetBillResponse
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.devices.Constants
import cn.com.pelribex.devices.print.base.FontSize
import cn.com.pelribex.devices.print.bean.BarPrintBean
import cn.com.pelribex.devices.print.bean.BasePrintItem
import cn.com.pelribex.devices.print.bean.TextPrintBean

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class PresetBillFullPrinter(
    private val response: PresetBillResponse,
    private val barcode: String?
) : ObservableOnSubscribe<List<BasePrintItem>> {

    override fun subscribe(emitter: ObservableEmitter<List<BasePrintItem>>) {
        val printItems = arrayListOf<BasePrintItem>()

        PrintBillBuilder.style.addNoBlankLines(printItems)

        // 抬头
        printItems.add(
            TextPrintBean.Builder()
                .center(true).bold(true).size(FontSize.extraBig)
                .left(MyApplication.getInstance().shopName).build()
        )
        printItems.add(
            TextPrintBean.Builder()
                .center(true).bold(true).size(FontSize.extraBig)
                .left("客用单").build()
        )
        val topList = response.topList
        // A null topList adds no lines. When the big-guest-seat setting is on, only lines starting
        // with "客位" get the big font; for example, "客位：4" prints big and "桌号：A1" stays at the
        // default size.
        topList?.forEach {
            if (ConfigStore.bigGuestSeatEnabled() && it.startsWith("客位")) printItems.add(
                TextPrintBean.Builder().size(FontSize.big).left(it).build()
            ) else printItems.add(
                TextPrintBean.Builder().left(it).build()
            )
        }
        // 服务费和最低消费（版本 >= 1.1.1 控制：有服务费/最低消费时打印）
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.1") >= 0 &&
            (response.svcFee > 0 || response.makeUpMoney > 0) &&
            (ConfigStore.showServiceFeeDisabled() || ConfigStore.showMinConsumeDisabled())) {
            // Reached only when all three tests hold: the server version is at least 1.1.1, the
            // service fee or make-up amount is positive, and either ConfigStore flag returns true.
            // For example, a server version of "1.1.0" skips this block even with svcFee 10. This
            // extra separator appears only together with the fee line.
            PrintBillBuilder.style.addDashLine32(printItems)
            printItems.add(TextPrintBean.Builder()
                .left(PrintBillBuilder.style.formatServiceFeeLine("${response.svcFee.formatNumberTwoDecimals()}", "${response.makeUpMoney.formatNumberTwoDecimals()}"))
                .build())
        }

        PrintBillBuilder.style.addDashLine32(printItems)
        // 所有商品项标题，商品项，商品项的备注
        printItems.add(
            TextPrintBean.Builder().left(PrintBillBuilder.style.headerItemQtyPriceSubtotalNote()).build()
        )

        PrintBillBuilder.style.addDashLine32(printItems)

        val itemSmallClassSortList = response.itemSmallClassSortList
        val classList = response.classList
        // The sorted layout needs both a non-empty itemSmallClassSortList and the preference. If
        // the preference is off, a non-empty sorted list is ignored and the choice falls through
        // to classList.
        if (!itemSmallClassSortList.isNullOrEmpty() && AppPrefs.isSmallClassSortEnabled()) {
            response.itemSmallClassSortList?.forEach {
                // 一级分类
                if (it.sortNo != null && it.sortNo == 1 && it.pkgFlg != 2) {
                    // Only entries with sortNo 1 and a pkgFlg other than 2 open a bold heading
                    // from itemClassName2. The entries that follow print under that heading until
                    // the next such entry, so the result depends on the list's order.
                    printItems.add(TextPrintBean.Builder()
                        .center(false)
                        .bold(true)
                        .size(FontSize.normal)
                        .left(it.itemClassName2)
                        .build())
                }
                // 商品名称取 "." 之后的部分; a name without a "." is used whole.
                val itemNameLast = it.itemName.substringAfter(".")
                // substringAfter splits at the first dot only; for example, "12.Salmon" gives
                // "Salmon" and "A.B.C" gives "B.C".
                val itemNameWithSpec = PrintTextFormatter.prefixWithSpec(itemNameLast, it.sizeName)
                // This layout passes the entry's sortNo to formatItemName, while the other two
                // layouts pass 0.
                printItems.add(TextPrintBean.Builder().left(PrintTextFormatter.formatItemName(itemNameWithSpec, it.pkgFlg, it.sortNo)).build())
                // 数量，单价，合计
                printItems.add(TextPrintBean.Builder().left(PrintBillBuilder.style.formatNumPriceTotalInfo("${it.lastQty.formatNumberTwoDecimals()}", it.showPrice(), it.showSubTotalPrice(), it.discFlg)).build())
                // 需要加上当前商品的套餐子项等信息
                PrintBillBuilder.addItemDetailLine(it, printItems)
            }
        } else if (classList.isNullOrEmpty()) {
            // Used when classList is null or empty; if itemList is also null, no item rows are
            // printed.
            response.itemList?.forEach {
                val itemNameWithSpec = PrintTextFormatter.prefixWithSpec(it.itemName, it.sizeName)
                printItems.add(TextPrintBean.Builder().left(PrintTextFormatter.formatItemName(itemNameWithSpec, it.pkgFlg, 0)).build())
                // 数量，单价，合计
                printItems.add(TextPrintBean.Builder().left(PrintBillBuilder.style.formatNumPriceTotalInfo("${it.lastQty.formatNumberTwoDecimals()}", it.showPrice(), it.showSubTotalPrice(), it.discFlg)).build())
                // 需要加上当前商品的套餐子项等信息
                PrintBillBuilder.addItemDetailLine(it, printItems)
            }
        } else {
            classList.forEach {
                // When the big-guest-seat setting is on, the class heading with its total is left
                // out, but the class's items are still printed.
                if (!ConfigStore.bigGuestSeatEnabled())
                    printItems.add(
                        TextPrintBean.Builder()
                            .left(PrintBillBuilder.style.formatNameAmountPadded20(it.className, it.totalPrice))
                            .bold(true)
                            .build()
                    )
                // The inner it is the item and shadows the class it of the outer loop.
                it.itemList?.forEach {
                    val itemNameWithSpec = PrintTextFormatter.prefixWithSpec(it.itemName, it.sizeName)
                    printItems.add(TextPrintBean.Builder().left(PrintTextFormatter.formatItemName(itemNameWithSpec, it.pkgFlg, 0)).build())
                    // 数量，单价，合计
                    printItems.add(TextPrintBean.Builder().left(PrintBillBuilder.style.formatNumPriceTotalInfo("${it.lastQty.formatNumberTwoDecimals()}", it.showPrice(), it.showSubTotalPrice(), it.discFlg)).build())
                    // 需要加上当前商品的套餐子项等信息
                    PrintBillBuilder.addItemDetailLine(it, printItems)
                }
            }
        }
        PrintBillBuilder.style.addDashLine32(printItems)
        // 底部部分
        val bottomList = response.bottomList
        bottomList?.forEach {
            printItems.add(TextPrintBean.Builder().left(it).build())
        }
        // isNullOrEmpty skips both a null and an empty remark, so a bare label is never printed.
        if (!response.billRemark.isNullOrEmpty()) {
            printItems.add(TextPrintBean.Builder().left("账单备注：${response.billRemark}").build())
        }
        if (!response.wholeOrderRemark.isNullOrEmpty()) {
            printItems.add(TextPrintBean.Builder().left("整单备注：${response.wholeOrderRemark}").build())
        }
        // 速食清单的话，底部会有条码
        if (AppPrefs.isSuShiMode()) {
            // The barcode comes from the constructor, not the response, and is passed on as given,
            // even when it is null.
            printItems.add(
                BarPrintBean(barcode)
            )
            PrintBillBuilder.style.addBlankLines(printItems, 1)
            // For device types SHANGMIV1S, SHANGMI and SHANGMIP1, the note uses the big font with
            // two leading spaces instead of centred bold extra-big text.
            if (AppPrefs.getDeviceType() == Constants.SHANGMIV1S || AppPrefs.getDeviceType() == Constants.SHANGMI || AppPrefs.getDeviceType() == Constants.SHANGMIP1) {
                printItems.add(
                    TextPrintBean.Builder().size(FontSize.big).left("  请持此单到前台买单").build()
                )
            } else {
                printItems.add(
                    TextPrintBean.Builder().center(true).bold(true).size(FontSize.extraBig).left("请持此单到前台买单").build()
                )
            }
        }

        PrintBillBuilder.style.addConditionalBlankLines(printItems)

        // One list is emitted, then the stream completes.
        emitter.onNext(printItems)
        emitter.onComplete()
    }

}
