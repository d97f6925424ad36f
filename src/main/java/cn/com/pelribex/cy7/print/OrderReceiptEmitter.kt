/*
 * Builds a customer order receipt from an OrderResponse and emits it as one list of print items
 * before completing. The header shows the point name, the current print time, an optional waiter
 * and the people count, then a column header. Already-ordered items from itemListAddEd are printed
 * first. Pending items follow, taken either from the small-class sorted list, with class headings
 * and numbering, or from the plain itemList. Totals close the receipt. Most rows go through
 * PrintBillBuilder.style.formatItemNameQtyPrice so name, quantity and subtotal line up in columns.
 */
package cn.com.pelribex.cy7.print

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.OrderResponse
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.ResourceUtils
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.formatMillis
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.devices.print.base.FontSize
import cn.com.pelribex.devices.print.bean.BasePrintItem
import cn.com.pelribex.devices.print.bean.TextPrintBean
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class OrderReceiptEmitter(
    private val response: OrderResponse
) : ObservableOnSubscribe<List<BasePrintItem>> {

    override fun subscribe(emitter: ObservableEmitter<List<BasePrintItem>>) {
        val list = mutableListOf<BasePrintItem>()
        PrintBillBuilder.style.addNoBlankLines(list)
        list.add(TextPrintBean.Builder().center(true).bold(true).size(
            FontSize.extraBig).left(ResourceUtils.getString(R.string.scorder)).build())
        list.add(TextPrintBean.Builder().left(ResourceUtils.getString(R.string.print_point)+response.pointName).build())
        // The time printed is the device clock at the moment of building, formatted "yyyy-MM-dd
        // HH:mm", not a time taken from the order.
        list.add(TextPrintBean.Builder().left(ResourceUtils.getString(R.string.print_time) + System.currentTimeMillis().formatMillis("yyyy-MM-dd HH:mm")).build())
        // The waiter line is skipped for a null or empty name. Every other header line is always
        // printed.
        if (!response.waiterName.isNullOrEmpty()) {
            list.add(TextPrintBean.Builder().left(ResourceUtils.getString(R.string.print_server_name) + response.waiterName).build())
        }
        list.add(TextPrintBean.Builder().left(ResourceUtils.getString(R.string.print_peo_qty)+response.peopleQty).build())
        PrintBillBuilder.style.addDashLine32(list)
        list.add(TextPrintBean.Builder().left(PrintBillBuilder.style.headerItemQtySubtotal()).build())
        PrintBillBuilder.style.addDashLine32(list)
        // The already-ordered section and its trailing space line appear only when itemListAddEd
        // holds at least one entry.
        if (!response.itemListAddEd.isNullOrEmpty()) {

            list.add(
                TextPrintBean
                    .Builder()
                    .center(true)
                    .bold(false)
                    .size(FontSize.normal)
                    .left(ResourceUtils.getString(R.string.have_order))
                    .build()
            )
            PrintBillBuilder.style.addDashLine32(list)
            response.itemListAddEd.forEach { ed ->

                if (ed.sortNo == 1 && ed.pkgFlg != 2) {
                    list.add(
                        TextPrintBean.Builder().center(false).bold(true).size(FontSize.normal).left(
                            ed.itemClassName2
                        ).build()
                    )
                }

                // The name is split on ".". When there are at least two pieces, only the second
                // piece is kept and the size name is added through prefixWithSpec. For example,
                // "3.Rice" keeps "Rice", and "1.A.B" keeps only "A". A name with no dot is used
                // whole, without the size name.
                val itemNames2 = ed.itemName.split(".")
                var fullName :String
                if (itemNames2.size > 1) {
                    fullName = itemNames2[1]
                    fullName = PrintTextFormatter.prefixWithSpec(fullName, ed.sizeName)
                } else {
                    fullName = ed.itemName;
                }

                // The quantity is formatted to two decimals with the unit name appended, so 2 with
                // unit "bowl" prints "2.00bowl". formatItemName receives pkgFlg and sortNo so the
                // name column can reflect package and position.
                list.add(
                    TextPrintBean.Builder()
                        .left(
                            PrintBillBuilder.style.formatItemNameQtyPrice(
                                PrintTextFormatter.formatItemName(fullName,ed.pkgFlg,ed.sortNo),
                                ed.lastQty.formatNumberTwoDecimals()+ed.unitName,
                                ed.lastSubtotal.formatNumberTwoDecimals(),
                            )
                        )
                        .build()
                )
                if (!ed.methodText.isNullOrEmpty()) {
                    list.add(TextPrintBean.Builder().left(ed.methodText).build())
                }
                // The detail intro is printed in small font with the "详：" prefix. Both the method
                // line and the intro line appear only when their text is non-empty.
                if (!ed.itemDetailIntro.isNullOrEmpty()) {
                    list.add(TextPrintBean.Builder().size(FontSize.small).left("详：" + ed.itemDetailIntro).build())
                }

            }
            PrintBillBuilder.style.addSpaceLine(list)
        }
        val itemSmallClassSortList = response.itemSmallClassSortList

        // The sorted layout needs both a non-empty itemSmallClassSortList and the AppPrefs switch.
        // If either condition fails, control falls to the plain itemList branch. When that list is
        // also empty, no pending-item section is printed at all.
        if (itemSmallClassSortList.isNullOrEmpty().not() && AppPrefs.isSmallClassSortEnabled()) {
            list.add(
                TextPrintBean
                    .Builder()
                    .center(true)
                    .bold(false)
                    .size(FontSize.normal)
                    .left(ResourceUtils.getString(R.string.no_order))
                    .build()
            )
            PrintBillBuilder.style.addDashLine32(list)
            response.itemSmallClassSortList.forEach { uom ->
                if (uom.sortNo == 1 && uom.pkgFlg != 2) {
                    list.add(
                        TextPrintBean
                            .Builder()
                            .center(false)
                            .bold(true)
                            .size(FontSize.normal)
                            .left(uom.className)
                            .build()
                    )
                }
                // The name prefix is built from two parts. "(套)" marks an entry that has a package
                // list, and a non-zero sortNo is put in front with a dot. So sortNo 2 with a
                // package gives "2.(套)Noodles", while sortNo 0 without a package leaves just the
                // item name.
                var sortNum =  if (uom.pkgList.isNullOrEmpty()) "" else "(套)"
                if (uom.sortNo != 0) {
                    sortNum = uom.sortNo.toString() + "." + sortNum
                }
                list.add(
                    TextPrintBean.Builder()
                        .left(
                            PrintBillBuilder.style.formatItemNameQtyPrice(
                                sortNum + uom.itemName,
                                uom.lastQty.formatNumberTwoDecimals() + uom.unitName,
                                uom.lastSubtotal.formatNumberTwoDecimals(),
                            )
                        )
                        .build()
                )
                if (!uom.methodText.isNullOrEmpty()) {
                    list.add(TextPrintBean.Builder().left(uom.methodText).build())
                }
                if (!uom.itemDetailIntro.isNullOrEmpty()) {
                    list.add(TextPrintBean.Builder().size(FontSize.small).left("详：" + uom.itemDetailIntro).build())
                }
                // Package members are indented with ">>" and numbered when their sortNo is
                // non-zero. Their subtotal column always shows 0.0 formatted, and only their
                // method text is printed, never a detail intro.
                uom.pkgList?.forEach { uop ->
                    var uopName = uop.name
                    if (uop.sortNo != 0) {
                        uopName = uop.sortNo.toString() + "." + uopName
                    }
                    list.add(
                        TextPrintBean
                            .Builder()
                            .left(
                                PrintBillBuilder.style.formatItemNameQtyPrice(
                                    ">>$uopName",
                                    uop.lastQty.formatNumberTwoDecimals() + uop.unitName,
                                    0.0.formatNumberTwoDecimals()
                                )
                            )
                            .build()
                    )
                    if (!uop.methodText.isNullOrEmpty()) {
                        list.add(TextPrintBean.Builder().left(uop.methodText).build())
                    }
                }
            }

        } else {
            val itemList = response.itemList
            if (itemList.isNullOrEmpty().not()) {
                list.add(
                    TextPrintBean
                        .Builder()
                        .center(true)
                        .bold(false)
                        .size(FontSize.normal)
                        .left(ResourceUtils.getString(R.string.no_order))
                        .build()
                )
                PrintBillBuilder.style.addDashLine32(list)
                // The plain list has no class headings and no numbers. Only the "(套)" marker
                // distinguishes package items, and package members print as ">>name" with a zero
                // subtotal.
                response.itemList.forEach { item ->
                    val sortNum = if (item.pkgList.isNullOrEmpty()) "" else "(套)"
                    list.add(
                        TextPrintBean
                            .Builder()
                            .left(
                                PrintBillBuilder.style.formatItemNameQtyPrice(
                                    "$sortNum${item.itemName}",
                                    item.lastQty.formatNumberTwoDecimals() + item.unitName,
                                    item.lastSubtotal.formatNumberTwoDecimals(),
                                )
                            )
                            .build()
                    )
                    if (!item.methodText.isNullOrEmpty()) {
                        list.add(TextPrintBean.Builder().left(item.methodText).build())
                    }
                    if (!item.itemDetailIntro.isNullOrEmpty()) {
                        list.add(TextPrintBean.Builder().size(FontSize.small).left("详：" + item.itemDetailIntro).build())
                    }

                    item.pkgList?.forEach { pkg->
                        val formatNameNum = PrintBillBuilder.style.formatItemNameQtyPrice(
                            ">>${pkg.name}",
                            pkg.lastQty.formatNumberTwoDecimals() + pkg.unitName,
                            0.0.formatNumberTwoDecimals(),
                        )
                        list.add(
                            TextPrintBean
                                .Builder()
                                .left(formatNameNum)
                                .build()
                        )
                        if (!pkg.methodText.isNullOrEmpty()) {
                            list.add(TextPrintBean.Builder().left(pkg.methodText).build())
                        }
                    }
                }
            }
        }


        PrintBillBuilder.style.addSpaceLine(list)
        PrintBillBuilder.style.addDashLine32(list)
        // The item total line is always printed, using itemSumMoney formatted to two decimals.
        list.add(
            TextPrintBean
                .Builder()
                .left(PrintBillBuilder.style.formatNameNum(ResourceUtils.getString(R.string.print_item_total),response.itemSumMoney.formatNumberTwoDecimals()))
                .build()
        )
        // The service fee and grand total lines are added only when
        // ConfigStore.autoSaveOrderMenuEnabled() is true. The grand total comes from
        // BigDecimalUtils.add rather than plain addition, so an item sum of 12.30 with a fee of
        // 1.20 prints 13.50.
        if (ConfigStore.autoSaveOrderMenuEnabled()) {
            list.add(
                TextPrintBean
                    .Builder()
                    .left(PrintBillBuilder.style.formatNameNum(ResourceUtils.getString(R.string.server_fee),response.scOrderServiceFee.formatNumberTwoDecimals()))
                    .build()
            )
            list.add(
                TextPrintBean
                    .Builder()
                    .left(PrintBillBuilder.style.formatNameNum(ResourceUtils.getString(R.string.print_total),BigDecimalUtils.add( response.itemSumMoney, response.scOrderServiceFee).formatNumberTwoDecimals()))
                    .build()
            )
        }
        PrintBillBuilder.style.addConditionalBlankLines(list)
        emitter.onNext(list)
        emitter.onComplete()
    }
}
