/*
 * Builds the compact settlement receipt from a QueryPrintResponse and emits it as a single list of
 * print items. The layout runs in this order: shop name and title, the server-supplied top lines,
 * an optional service fee line, the item table, discounts, payments, the bottom lines, an optional
 * invoice QR code, and the shop name again. Throughout, it uses the 48-named dash lines and the
 * Wide formatters of PrintBillBuilder.style. Unlike SettleBillSubscriber, it has no small-class
 * grouping and no enlarged guest-seat line.
 */
package cn.com.pelribex.cy7.print

import android.text.TextUtils
import cn.com.pelribex.cy7.base.MyApplication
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

internal class SettleBillSimpleSubscriber(private val queryResponse: QueryPrintResponse) :
    ObservableOnSubscribe<List<BasePrintItem>> {

    override fun subscribe(emitter: ObservableEmitter<List<BasePrintItem>>) {
        val list: MutableList<BasePrintItem> = ArrayList()
        PrintBillBuilder.style.addNoBlankLines(list)

        // pb serves only the shop name line; the title below creates its own builder with the same
        // settings.
        val pb = TextPrintBean.Builder().center(true).bold(true).size(FontSize.extraBig)
        list.add(
            pb.left(MyApplication.getInstance().shopName).build()
        )

        list.add(
            TextPrintBean.Builder().center(true).bold(true).size(FontSize.extraBig).left("结账单")
                .build()
        )
        // Each topList entry becomes one default-style print item, in the order given.
        queryResponse.topList.forEach { list += TextPrintBean.Builder().left(it).build() }

        // The fee line needs all three gates. First, compareVersion must place the server at or
        // above 1.1.1. Second, the service fee or the make-up money must be positive. Third, at
        // least one of the two display settings must not be disabled. For example, svcFee 0 and
        // makeUpMoney 5 with only the service-fee display disabled still prints, and both amounts
        // appear in the line.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.1") >= 0) {
            if (queryResponse.svcFee > 0 || queryResponse.makeUpMoney > 0) {
                if (!ConfigStore.showServiceFeeDisabled() || !ConfigStore.showMinConsumeDisabled()) {
                    PrintBillBuilder.style.addDashLine48(list)
                    list += TextPrintBean.Builder()
                        .left(
                            PrintBillBuilder.style.formatServiceFeeLineWide(
                                "" + queryResponse.svcFee.formatNumberTwoDecimals(),
                                "" + queryResponse.makeUpMoney.formatNumberTwoDecimals()
                            )
                        )
                        .build()
                }
            }
        }
        PrintBillBuilder.style.addDashLine48(list)
        list += TextPrintBean.Builder().left(PrintBillBuilder.style.headerItemSpacedQtyPriceSubtotal()).build()
        PrintBillBuilder.style.addDashLine48(list)
        // Each item yields a name line, then a quantity/price/total line, then a method line only
        // when the method text is non-empty.
        queryResponse.itemList.forEach {

            list.add(
                TextPrintBean.Builder()

                    .left(
                        PrintTextFormatter.formatItemName(
                            it.itemName,
                            it.pkgFlg!!,
                            0
                        )
                    ).build()
            )
            // The quantity column is filled from lastQty, and the price and total columns come
            // from the item's showPrice and showTotalPrice.
            list += TextPrintBean.Builder().left(
                PrintBillBuilder.style
                    .formatNumPriceTotalWide(
                    num = "" + it.lastQty.formatNumberTwoDecimals(),
                    price = it.showPrice(),
                    total = it.showTotalPrice()
                )
            ).build()
            // 菜品做法
            val methodText = it.methodText
            if (!TextUtils.isEmpty(methodText)) {
                list.add(
                    TextPrintBean.Builder()
                        .left(methodText)
                        .build()
                )
            }
        }
        // The discount header and its dash line are written inside the loop only at index 0, so a
        // null or empty discList prints no discount section at all.
        queryResponse.discList?.forEachIndexed { index, disc ->
            if (index == 0) {
                PrintBillBuilder.style.addDashLine48(list)
                list += TextPrintBean.Builder()
                    .left("优惠信息")
                    .bold(true)
                    .build()
            }
            list += TextPrintBean.Builder().left(disc.discName).build()
        }

        PrintBillBuilder.style.addDashLine48(list)
        list += TextPrintBean.Builder().left(PrintBillBuilder.style.formatNameNumWide("结算方式", "金额")).build()
        PrintBillBuilder.style.addDashLine48(list)
        // A null payList leaves the payment header with no rows beneath it.
        queryResponse.payList?.forEach {
            list += TextPrintBean.Builder()
                .left(
                    PrintBillBuilder.style.formatNameNumWide(
                        it.paywayName,
                        it.payMoney.formatNumberTwoDecimals()
                    )
                )
                .build()
        }
        PrintBillBuilder.style.addDashLine48(list)
        queryResponse.bottomList.forEach {
            list += TextPrintBean.Builder().left(it).build()
        }
        // invoiceUrl
        val invoiceUrl = queryResponse.invoiceUrl
        // The QR block needs both a non-empty invoiceUrl and a server version at or above 1.2.0 by
        // compareVersion. The code is built with height 350 and centred, and invoiceMsg follows
        // only when it is non-empty.
        if (invoiceUrl.isNullOrEmpty().not()) {
            if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.0") >= 0
                || "normal" == "shande"
            ) {
                PrintBillBuilder.style.addDashLine48(list)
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
        // The closing dash line and shop name are added whether or not the invoice block was.
        PrintBillBuilder.style.addDashLine48(list)
        list += TextPrintBean.Builder().left(MyApplication.getInstance().shopName).build()
        PrintBillBuilder.style.addConditionalBlankLines(list)

        // The finished list goes out as one value, followed by completion.
        emitter.onNext(list)
        emitter.onComplete()
    }

}
