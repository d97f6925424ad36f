/*
 * Lays out a checkout bill for printing from a FastBillResponse and emits it as one list of print
 * items through an RxJava emitter. The list is built from top to bottom: shop and title lines,
 * bill identifiers, item rows, discounts, payments and totals, remarks, an optional invoice QR
 * code, and the shop name as a footer. Several sections depend on stored preferences read through
 * AppPrefs, namely the code model and the server version. All column layout and dash lines go
 * through PrintBillBuilder.style, and the list is emitted once before the stream completes.
 */
package cn.com.pelribex.cy7.print

import android.text.TextUtils

import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.http.bean.response.print.FastBillResponse
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.devices.print.base.FontAlign
import cn.com.pelribex.devices.print.base.FontSize
import cn.com.pelribex.devices.print.bean.BasePrintItem
import cn.com.pelribex.devices.print.bean.QRPrintBean
import cn.com.pelribex.devices.print.bean.TextPrintBean

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * A serveWay of -1 suppresses the serve-way heading. The bill is only read, never modified.
 */
class FastBillReceiptSubscriber(
    private val serveWay: Int?,
    private val bill: FastBillResponse
) : ObservableOnSubscribe<List<BasePrintItem>> {

    /**
     * Each subscription builds a fresh list and reads the preferences again, so a preference
     * change affects the next print.
     */
    override fun subscribe(emitter: ObservableEmitter<List<BasePrintItem>>) {
        val list = mutableListOf<BasePrintItem>()

        // 品牌信息
        PrintBillBuilder.style.addNoBlankLines(list)
        // The shop name comes from the application singleton. It is printed here as a heading and
        // again at the end as a footer.
        list.add(
            TextPrintBean.Builder()
                .center(true)
                .bold(true)
                .size(FontSize.extraBig)
                .left(MyApplication.getInstance().shopName)
                .build()
        )
        list.add(
            TextPrintBean.Builder()
                .center(true)
                .bold(true)
                .size(FontSize.extraBig)
                .left("结账单")
                .build()
        )

        // Any value other than -1 prints a serve-way heading through
        // PrintTextFormatter.serveWayName. For example, 0 prints it and -1 skips it.
        if (serveWay != -1) {
            list.add(
                TextPrintBean.Builder()
                    .center(true)
                    .bold(true)
                    .size(FontSize.extraBig)
                    .left(PrintTextFormatter.serveWayName(serveWay!!))
                    .build()
            )
        }

        // Both branches print orderCode. Code model 4 labels it as a pickup code (取餐码), and every
        // other model labels it as a plate number (牌号).
        if (AppPrefs.getCodeModel() == 4) {
            list.add(
                TextPrintBean.Builder()
                    .center(true)
                    .bold(true)
                    .size(FontSize.extraBig)
                    .left("取餐码:" + bill.orderCode) // 要么牌号，要么取餐码
                    .build()
            )
        } else {
            list.add(
                TextPrintBean.Builder()
                    .center(true)
                    .bold(true)
                    .size(FontSize.extraBig)
                    .left("牌号:" + bill.orderCode) // 要么牌号，要么取餐码
                    .build()
            )

        }
        // The business and settlement numbers are printed without any emptiness check, unlike the
        // seat and table lines below.
        list.add(
            TextPrintBean.Builder()
                .left("营业NO:" + bill.bsCode)
                .build()
        )
        list.add(
            TextPrintBean.Builder()
                .left("结算NO:" + bill.tsCode)
                .build()
        )
        // A seat display name takes precedence over the table code. If both are empty, neither
        // line is printed.
        if (!TextUtils.isEmpty(bill.displayName)) {
            list.add(
                TextPrintBean.Builder()
                    .left("客位:" + bill.displayName) // 客位
                    .build()
            )
        } else {
            if (!TextUtils.isEmpty(bill.tableCode)) {
                list.add(
                    TextPrintBean.Builder()
                        .left("桌号:" + bill.tableCode) // 桌号
                        .build()
                )
            }
        }

        // The head count, cashier and print time are also printed unconditionally.
        list.add(
            TextPrintBean.Builder()
                .left("人数:" + bill.peopleQty)
                .build()
        )
        list.add(
            TextPrintBean.Builder()
                .left("收银员:" + bill.empName)
                .build()
        )
        list.add(
            TextPrintBean.Builder()
                .left("打印时间:" + bill.printDate)
                .build()
        )
        // 分割线
        PrintBillBuilder.style.addDashLine32(list)
        // Column headings for item, quantity, unit price and subtotal sit between two dash lines
        // and line up with the formatNumPriceTotal rows below.
        list.add(
            TextPrintBean.Builder()
                .left(PrintBillBuilder.style.headerItemQtyPriceSubtotalPadded())
                .build()
        )
        PrintBillBuilder.style.addDashLine32(list)

        // 点单菜品信息
        bill.itemList.forEach { item ->
            list.add(
                TextPrintBean.Builder()
                    .left(PrintTextFormatter.formatItemName(item.itemName,item.pkgFlg,0)) // 品名
                    .build()
            )
            // Each item first prints its name line and then a numbers row. An item with pkgFlg 2
            // shows only its quantity, with the price and subtotal columns left blank. Every other
            // item gets all three values with two decimals.
            if (item.pkgFlg != 2) {
                list.add(
                    TextPrintBean.Builder()
                        .left(
                            PrintBillBuilder.style.formatNumPriceTotal(
                                "" + item.count.formatNumberTwoDecimals(), // 数量
                                "" + item.price.formatNumberTwoDecimals(), // 单价
                                "" + item.lastTotal.formatNumberTwoDecimals() // 小计
                            )
                        )
                        .build()
                )
            } else {
                list.add(
                    TextPrintBean.Builder()
                        .left(
                            PrintBillBuilder.style.formatNumPriceTotal(
                                "" + item.count.formatNumberTwoDecimals(), // 数量
                                "",
                                ""
                            )
                        )
                        .build()
                )
            }
            //打印规格做法信息
            if (AppPrefs.getServerVersion().compareTo("1.2.0.3") == 0 && AppPrefs.getCodeModel() == 4 ||
                StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.3") >= 0
            ) {
                item.methodText?.let { method ->
                    if (!TextUtils.isEmpty(method)) {
                        list.add(
                            TextPrintBean.Builder()
                                .left(method) // 规格做法信息
                                .build()
                        )
                    }
                }
            }
        }

        // 优惠信息
        if (bill.discList != null && bill.discList.size > 0) {
            // The discount section, with its dash line and bold title, appears only when discList
            // is non-null and non-empty. Each discount then prints its name alone, without an
            // amount.
            PrintBillBuilder.style.addDashLine32(list)
            list.add(
                TextPrintBean.Builder()
                    .left("优惠信息")
                    .bold(true)
                    .build()
            )
            bill.discList.forEach { disc ->
                list.add(
                    TextPrintBean.Builder()
                        .left(disc.discName) // 优惠信息
                        .build()
                )
            }
        }

        // 结算方式和实收应收
        PrintBillBuilder.style.addDashLine32(list)
        // Payment rows use formatNameNum so that their names and amounts line up under this
        // 结算方式/金额 heading.
        list.add(
            TextPrintBean.Builder()
                .left(PrintBillBuilder.style.formatNameNum("结算方式", "金额"))
                .build()
        )
        PrintBillBuilder.style.addDashLine32(list)

        // There is one row per payment. A null or empty paywayList leaves nothing between the two
        // dash lines.
        if (bill.paywayList != null && bill.paywayList.size > 0) {
            bill.paywayList.forEach { pay ->
                list.add(
                    TextPrintBean.Builder()
                        .left(
                            PrintBillBuilder.style.formatNameNum(
                                pay.paywayName,
                                "" + pay.money.formatNumberTwoDecimals()
                            )
                        )
                        .build()
                )
            }
        }
        PrintBillBuilder.style.addDashLine32(list)
        // The summary rows use the same two-column formatNameNum layout, with amounts formatted to
        // two decimals.
        list.add(
            TextPrintBean.Builder()
                .left(
                    PrintBillBuilder.style.formatNameNum(
                        "合计",
                        "" + bill.origTotal.formatNumberTwoDecimals()
                    )
                )
                .build()
        )
        list.add(
            TextPrintBean.Builder()
                .left(
                    PrintBillBuilder.style.formatNameNum(
                        "总优惠",
                        "" + bill.discTotal.formatNumberTwoDecimals()
                    )
                )
                .build()
        )
        list.add(
            TextPrintBean.Builder()
                .left(
                    PrintBillBuilder.style.formatNameNum(
                        "应收",
                        "" + bill.takeMoney.formatNumberTwoDecimals()
                    )
                )
                .build()
        )
        list.add(
            TextPrintBean.Builder()
                .left(
                    PrintBillBuilder.style.formatNameNum(
                        "实收",
                        "" + bill.takeMoney.formatNumberTwoDecimals()
                    )
                )
                .build()
        )
        // The change line is printed even when giveChange is zero.
        list.add(
            TextPrintBean.Builder()
                .left(
                    PrintBillBuilder.style.formatNameNum(
                        "找零",
                        "" + bill.giveChange.formatNumberTwoDecimals()
                    )
                )
                .build()
        )

        //打印结算备注
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.6") >= 0) {
            // Settlement remarks are gated on server version 1.2.6 or later, compared as above.
            if (!TextUtils.isEmpty(bill.tsRemark)) {
                // Within the version gate, the settlement remark is still skipped when it is
                // empty.
                list.add(
                    TextPrintBean.Builder()
                        .left("结算备注:" + bill.tsRemark) // 结算备注
                        .build()
                )
            }
        }

        //打印单据备注
        if (!TextUtils.isEmpty(bill.bsRemark)) {
            // The bill remark has no version gate, unlike the settlement remark above.
            list.add(
                TextPrintBean.Builder()
                    .left("账单备注:" + bill.bsRemark) // 账单备注
                    .build()
            )
        }

        // 发票二维码信息
        if (!bill.invoiceUrl.isNullOrEmpty()) {

            // The invoice block, made of a dash line and a centred QR code of height 350, appears
            // only when invoiceUrl is non-empty.
            PrintBillBuilder.style.addDashLine32(list)
            list.add(
                QRPrintBean.Builder(bill.invoiceUrl)
                    .height(350)
                    .gravity(FontAlign.center)
                    .build()
            )
            // The invoice message is printed only inside the invoice block, so a message with no
            // URL is never printed.
            if (!bill.invoiceMsg.isNullOrEmpty()) {
                list.add(
                    TextPrintBean.Builder()
                        .left(bill.invoiceMsg)
                        .build()
                )
            }
        }

        // 分割线和品牌信息
        PrintBillBuilder.style.addDashLine32(list)
        // The footer repeats the shop name in plain left-aligned text, without the heading style.
        list.add(
            TextPrintBean.Builder()
                .left(MyApplication.getInstance().shopName)
                .build()
        )


        // 结尾填充
        PrintBillBuilder.style.addConditionalBlankLines(list)
        // After the trailing spacing, the list is emitted once through onNext, followed by
        // onComplete.
        emitter.onNext(list)
        emitter.onComplete()
    }
}
