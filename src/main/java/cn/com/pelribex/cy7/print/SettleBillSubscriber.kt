/*
 * Builds the full settlement receipt from a QueryPrintResponse and emits it as one list of print
 * items to the RxJava subscriber. Sections are appended top to bottom: header and server top
 * lines, an optional fee line, the item table, discounts, payments, bottom lines, an optional
 * invoice QR code and a closing shop name. Sections are separated with the 32-named dash lines,
 * and the non-wide formatters of PrintBillBuilder.style lay out the rows. Unlike
 * SettleBillSimpleSubscriber, the item table can be grouped by small class, with class headings
 * and numbering; an app preference and the response's sort list choose this mode. Guest-seat lines
 * can also be enlarged.
 */
package cn.com.pelribex.cy7.print

import android.text.TextUtils
import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.http.bean.response.print.PrintDisResponse
import cn.com.pelribex.cy7.http.bean.response.print.PrintItemResponse
import cn.com.pelribex.cy7.http.bean.response.print.PrintPayWayResponse
import cn.com.pelribex.cy7.http.bean.response.print.QueryPrintResponse
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.devices.print.base.FontAlign
import cn.com.pelribex.devices.print.base.FontSize
import cn.com.pelribex.devices.print.bean.BasePrintItem
import cn.com.pelribex.devices.print.bean.QRPrintBean
import cn.com.pelribex.devices.print.bean.TextPrintBean

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * 结账单打印内容。
 */
internal class SettleBillSubscriber(private val queryResponse: QueryPrintResponse) :
    ObservableOnSubscribe<List<BasePrintItem>> {
    override fun subscribe(emitter: ObservableEmitter<List<BasePrintItem>>) {
        // The list is local to each subscribe call, so repeated subscriptions each build their own
        // copy.
        val list: ArrayList<BasePrintItem> = ArrayList()
        PrintBillBuilder.style.addNoBlankLines(list)
        val headBuilder = TextPrintBean.Builder()
            .center(true)
            .bold(true)
            .size(FontSize.extraBig)
        // headBuilder serves only the shop name; the title line below builds a fresh builder with
        // identical settings.
        list.add(headBuilder.left(MyApplication.getInstance().shopName).build())

        list.add(
            TextPrintBean.Builder().center(true).bold(true).size(FontSize.extraBig).left("结账单")
                .build()
        )
        val topList: Array<String> = queryResponse.topList
        for (top in topList) {
            // With the big guest-seat setting on, a top line starting with "客位" prints in
            // FontSize.big. Every other top line, and every line when the setting is off, uses the
            // default size.
            if (ConfigStore.bigGuestSeatEnabled() && top.startsWith("客位") == true) {
                list.add(TextPrintBean.Builder().size(FontSize.big).left(top).build())
            } else {
                list.add(TextPrintBean.Builder().left(top).build())
            }
        }
        // Versions compare part by part as numbers: "1.10.0" ranks above "1.1.1" and "1.9" below "1.10".
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.1") >= 0) {
            // Both amounts go into the one line even when only one of them is positive. The line
            // is skipped when both display settings are disabled.
            if (queryResponse.svcFee > 0 || queryResponse.makeUpMoney > 0) {
                if (!ConfigStore.showServiceFeeDisabled() || !ConfigStore.showMinConsumeDisabled()) {
                    PrintBillBuilder.style.addDashLine32(list)
                    list.add(
                        TextPrintBean.Builder()
                            .left(
                                PrintBillBuilder.style.formatServiceFeeLine(
                                    "" + queryResponse.svcFee.formatNumberTwoDecimals(),
                                    "" + queryResponse.makeUpMoney.formatNumberTwoDecimals()
                                )
                            )
                            .build()
                    )
                }
            }
        }
        PrintBillBuilder.style.addDashLine32(list)
        list.add(TextPrintBean.Builder().left(PrintBillBuilder.style.headerItemQtyPriceSubtotal()).build())
        PrintBillBuilder.style.addDashLine32(list)
        // Grouped mode needs both a non-empty sort list and the small-class preference; if either
        // check fails, the plain itemList is printed instead. The loop below calls
        // getItemSmallClassSortList again rather than reusing sortList.
        val sortList: kotlin.collections.MutableList<PrintItemResponse>? = queryResponse.getItemSmallClassSortList()
        if (sortList.isNullOrEmpty().not() && AppPrefs.isSmallClassSortEnabled()) {
            for (sort in queryResponse.getItemSmallClassSortList()) {
                // A bold class heading from itemClassName2 goes before the entry whose sortNo is
                // 1, unless that entry is a package sub-item (pkgFlg 2).
                if (sort.sortNo == 1 && sort.pkgFlg != 2) {
                    list.add(
                        TextPrintBean.Builder().center(false).bold(true)
                            .size(FontSize.normal).left(sort.itemClassName2).build()
                    )
                }
                //组内内容  按照小类前的编号来
                val strItem: kotlin.String = sort.itemName
                // The name is split at the first dot only: "3.红烧肉" gives "3" and "红烧肉", and
                // "1.2.鱼" gives "1" and "2.鱼". The part before the dot is dropped and the sortNo
                // field supplies the printed number. So "3.红烧肉" with sortNo 1 and pkgFlg 0 prints
                // "1.红烧肉".
                val itemName:kotlin.collections.List<kotlin.String> = strItem.split(".", limit = 2)
                if (itemName.size > 1) {
                    list.add(
                        TextPrintBean.Builder().left(
                            PrintTextFormatter.formatItemName(itemName[1],sort.pkgFlg!!,sort.sortNo)
                        ).build()
                    )
                } else {
                    // A name without a dot is printed in full with no number, since sortNo 0 is
                    // passed.
                    list.add(
                        TextPrintBean.Builder().left(
                            PrintTextFormatter.formatItemName(sort.itemName,sort.pkgFlg!!,0)
                        ).build()
                    )
                }
                // The quantity/price/total line is built the same way as in the ungrouped branch:
                // lastQty, showPrice and showTotalPrice.
                list.add(
                    TextPrintBean.Builder().left(
                        PrintBillBuilder.style.formatNumPriceTotal(
                            "" + sort.lastQty.formatNumberTwoDecimals(),
                            sort.showPrice(),
                            sort.showTotalPrice()
                        )
                    ).build()
                )
                // 菜品做法
                val methodText: kotlin.String? = sort.methodText
                if (!TextUtils.isEmpty(methodText)) {
                    list.add(TextPrintBean.Builder().left(methodText).build())
                }

            }

            } else {
            // Ungrouped mode prints items in itemList order, with package prefixes but no numbers.
            val itemList: MutableList<PrintItemResponse> =
                queryResponse.itemList
            for (response in itemList) {
                list.add(
                    TextPrintBean.Builder().left(
                        PrintTextFormatter.formatItemName(
                            response.itemName,
                            response.pkgFlg!!,
                            0
                        )
                    ).build()
                )
                list.add(
                    TextPrintBean.Builder().left(
                        PrintBillBuilder.style.formatNumPriceTotal(
                            "" + response.lastQty.formatNumberTwoDecimals(),
                            response.showPrice(),
                            response.showTotalPrice()
                        )
                    ).build()
                )
                // 菜品做法
                val methodText: kotlin.String? = response.methodText
                if (!TextUtils.isEmpty(methodText)) {
                    list.add(TextPrintBean.Builder().left(methodText).build())
                }
            }
        }

        val discList: MutableList<PrintDisResponse?>? = queryResponse.discList
        // A null or empty discList skips the whole section, including its dash line. Entries may
        // be null, and then dis?.discName hands null to left.
        if (discList != null && discList.isNotEmpty()) {
            PrintBillBuilder.style.addDashLine32(list)
            list.add(
                TextPrintBean.Builder().left("优惠信息").bold(true).build()
            )
            for (dis in discList) {
                list.add(TextPrintBean.Builder().left(dis?.discName).build())
            }
        }
        PrintBillBuilder.style.addDashLine32(list)
        list.add(
            TextPrintBean.Builder().left(PrintBillBuilder.style.formatNameNum("结算方式", "金额"))
                .build()
        )
        PrintBillBuilder.style.addDashLine32(list)
        val payList: MutableList<PrintPayWayResponse>? = queryResponse.payList
        // A null payList leaves the payment header with no rows beneath it.
        if (payList != null) {
            for (item in payList) {
                list.add(
                    TextPrintBean.Builder()
                        .left(
                            PrintBillBuilder.style.formatNameNum(
                                item.paywayName,
                                item.payMoney.formatNumberTwoDecimals()
                            )
                        )
                        .build()
                )
            }
        }
        PrintBillBuilder.style.addDashLine32(list)
        val bottoms: Array<String> = queryResponse.bottomList
        for (string in bottoms) {
            list.add(TextPrintBean.Builder().left(string).build())
        }
        // invoiceUrl
        val invoiceUrl = queryResponse.invoiceUrl
        // The QR block needs a non-empty invoiceUrl and a server version at or above 1.2.0 by
        // compareVersion. The QR code is built with height 350 and centred, and the invoice
        // message follows only when it is non-empty.
        if (invoiceUrl.isNullOrEmpty().not()) {
            // The second operand compares two fixed literals.
            if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.0") >= 0
                || "normal" == "shande"
            ) {
                PrintBillBuilder.style.addDashLine32(list)
                list.add(
                    QRPrintBean.Builder(queryResponse.invoiceUrl)
                        .height(350)
                        .gravity(FontAlign.center)
                        .build()
                )
                // 开票提示语
                if (queryResponse.invoiceMsg.isNullOrEmpty().not()) {
                    list.add(TextPrintBean.Builder().left(queryResponse.invoiceMsg).build())
                }
            }

        }
        // The closing dash line and shop name are added regardless of the invoice block.
        PrintBillBuilder.style.addDashLine32(list)
        list.add(TextPrintBean.Builder().left(MyApplication.getInstance().shopName).build())
        PrintBillBuilder.style.addConditionalBlankLines(list)
        // One onNext with the whole list, then onComplete.
        emitter.onNext(list)
        emitter.onComplete()
    }

}
