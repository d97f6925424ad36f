/*
 * Builds the print layout for a pre-checkout bill from a PresetBillResponse and hands it to RxJava
 * as one List<BasePrintItem>, followed by onComplete. Rows are appended to a single mutable list
 * in print order: the title, the top lines, an optional item-total and fee block chosen by server
 * version and amounts, a column header, the item rows in one of three layouts, the bottom lines,
 * the payment QR codes, and the invoice text and QR. Every row goes through the shared
 * PrintBillBuilder.style, so all rows use one layout helper. The blank-line calls run first and
 * last, around everything else.
 */
package cn.com.pelribex.cy7.print

import cn.com.pelribex.cy7.http.bean.response.print.PresetBillResponse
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
 * 预结单打印订阅。
 */
class PreCheckoutSubscriber(private val response: PresetBillResponse) :
    ObservableOnSubscribe<List<BasePrintItem>> {

    /**
     * Runs synchronously when subscribed. It emits exactly one list and then completes, so
     * subscribers see a single complete bill rather than a stream of rows.
     */
    override fun subscribe(emitter: ObservableEmitter<List<BasePrintItem>>) {
        val data = mutableListOf<BasePrintItem>()
        // The style is read once so that every helper call in this bill uses the same instance.
        val style = PrintBillBuilder.style
        style.addNoBlankLines(data)
        data.add(
            TextPrintBean.Builder()
                .center(true)
                .bold(true)
                .size(FontSize.extraBig)
                .left("预结单")
                .build()
        )
        // A null topList adds no lines. A line starting with "客位" is printed in the big font only
        // while bigGuestSeatEnabled is on; otherwise it is printed like every other line.
        response.topList?.forEach { line ->
            if (ConfigStore.bigGuestSeatEnabled() && line.startsWith("客位")) {
                data.add(
                    TextPrintBean.Builder()
                        .size(FontSize.big)
                        .left(line)
                        .build()
                )
            } else {
                data.add(TextPrintBean.Builder().left(line).build())
            }
        }

        // This flag controls three things: the member-price note on the total line, the header
        // variant with a note column, and the discount-price fourth column on each item row.
        val isPrintDiscount = response.isPrintDiscount

        // 服务费与补差金额
        if (
            StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.1") >= 0 &&
            (response.svcFee > 0 || response.makeUpMoney > 0)
        ) {
            // This branch is taken when compareVersion of the server version against "1.1.1" is
            // non-negative and at least one amount is positive. Example: svcFee 5.0 and
            // makeUpMoney 0.0 on server "1.1.4" gives a dash line, the item-total line and, if a
            // config flag allows, the fee line. On server "1.1.2" only the dash line and the fee
            // line are added.
            style.addDashLine32(data)
            // The item-total line is added only when the server version also compares at or above
            // "1.1.4".
            if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.4") >= 0) {
                data.add(
                    TextPrintBean.Builder()
                        .left(
                            style.formatItemTotalLine(
                                "" + response.itemTotal.formatNumberTwoDecimals(),
                                if (isPrintDiscount) "会员价:${response.memberTotal}" else ""
                            )
                        )
                        .build()
                )
            }
            // The fee line is added when either config check returns true. It always carries both
            // amounts together, each formatted to two decimals.
            if (ConfigStore.getInstance().showServiceFeeDisabled() ||
                ConfigStore.getInstance().showMinConsumeDisabled()
            ) {
                data.add(
                    TextPrintBean.Builder()
                        .left(
                            style.formatServiceFeeLine(
                                "" + response.svcFee.formatNumberTwoDecimals(),
                                "" + response.makeUpMoney.formatNumberTwoDecimals()
                            )
                        )
                        .build()
                )
            }
        } else if (
            StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.4") >= 0 &&
            response.svcFee == 0.0 && response.makeUpMoney == 0.0
        ) {
            // This branch is reached only when both amounts are exactly 0.0 and the server
            // compares at or above "1.1.4", so it prints the total without a fee line. A negative
            // amount, or a server below "1.1.1" with positive fees, matches neither branch, and no
            // block is printed.
            style.addDashLine32(data)
            data.add(
                TextPrintBean.Builder()
                    .left(
                        style.formatItemTotalLine(
                            "" + response.itemTotal.formatNumberTwoDecimals(),
                            if (isPrintDiscount) "会员价:${response.memberTotal}" else ""
                        )
                    )
                    .build()
            )
        }

        // 表头
        style.addDashLine32(data)
        // The header variant has to match the row format chosen below, which takes a fourth column
        // only when isPrintDiscount is true.
        data.add(
            TextPrintBean.Builder()
                .left(
                    if (isPrintDiscount) {
                        style.headerQtyPriceSubtotalNote()
                    } else {
                        style.headerQtyPriceSubtotal()
                    }
                )
                .build()
        )
        style.addDashLine32(data)

        // 按小类排序打印
        val itemSmallClassList = response.itemSmallClassSortList
        val classList = response.classList
        // One of three item layouts is chosen. Small-class order is used when the sort list is
        // non-empty and the preference is on. Otherwise a flat itemList is used when classList is
        // null or empty. Otherwise rows are grouped under each class with its total.
        if (!itemSmallClassList.isNullOrEmpty() && AppPrefs.isSmallClassSortEnabled()) {
            response.itemSmallClassSortList?.forEach { bean ->
                // 每个小类的第一项前打印小类名称
                if (bean.sortNo == 1 && bean.pkgFlg != 2) {
                    data.add(
                        TextPrintBean.Builder()
                            .center(false)
                            .bold(true)
                            .size(FontSize.normal)
                            .left(bean.itemClassName2)
                            .build()
                    )
                }
                // Takes the rest after the first ".", or the whole itemName when it has no dot.
                val name = PrintTextFormatter.prefixWithSpec(bean.itemName.substringAfter("."), bean.sizeName)
                // This layout passes the real sortNo to formatItemName, whereas the other two pass
                // 0. This branch adds no closing dash line, while the other two layouts do.
                data.add(
                    TextPrintBean.Builder()
                        .left(PrintTextFormatter.formatItemName(name, bean.pkgFlg, bean.sortNo))
                        .build()
                )

                // When isPrintDiscount is false, an empty string is passed as the fourth column,
                // so the row has only quantity, price and total.
                data.add(
                    TextPrintBean.Builder()
                        .left(
                            style.formatNumPriceTotalVip(
                                "" + bean.lastQty.formatNumberTwoDecimals(),
                                bean.showPrice(),
                                bean.showTotalPrice(),
                                if (isPrintDiscount) "" + bean.discountPrice.formatNumberTwoDecimals() else ""
                            )
                        )
                        .build()
                )
            }
        } else {
            if (classList.isNullOrEmpty()) {
                // A null itemList adds no rows, but the dash line after the loop is still printed.
                response.itemList?.forEach { bean ->
                    val name = PrintTextFormatter.prefixWithSpec(bean.itemName, bean.sizeName)
                    data.add(
                        TextPrintBean.Builder()
                            .left(PrintTextFormatter.formatItemName(name, bean.pkgFlg, 0))
                            .build()
                    )
                    data.add(
                        TextPrintBean.Builder()
                            .left(
                                style.formatNumPriceTotalVip(
                                    "" + bean.lastQty.formatNumberTwoDecimals(),
                                    bean.showPrice(),
                                    bean.showTotalPrice(),
                                    if (isPrintDiscount) "" + bean.discountPrice.formatNumberTwoDecimals() else ""
                                )
                            )
                            .build()
                    )
                }
                style.addDashLine32(data)
            } else {
                classList?.forEach { classBean ->
                    if (!ConfigStore.bigGuestSeatEnabled()) {
                        data.add(
                            TextPrintBean.Builder()
                                .left(
                                    style.formatNameAmountPadded20(
                                        classBean.className,
                                        classBean.totalPrice
                                    )
                                )
                                .bold(true)
                                .build()
                        )
                    }
                    classBean.itemList?.forEach { item ->
                        val name = PrintTextFormatter.prefixWithSpec(item.itemName, item.sizeName)
                        data.add(
                            TextPrintBean.Builder()
                                .left(PrintTextFormatter.formatItemName(name, item.pkgFlg, 0))
                                .build()
                        )
                        data.add(
                            TextPrintBean.Builder()
                                .left(
                                    style.formatNumPriceTotalVip(
                                        "" + item.lastQty.formatNumberTwoDecimals(),
                                        item.showPrice(),
                                        item.showTotalPrice(),
                                        if (isPrintDiscount) "" + item.discountPrice.formatNumberTwoDecimals() else ""
                                    )
                                )
                                .build()
                        )
                    }
                }
                style.addDashLine32(data)
            }
        }

        // 尾部
        response.bottomList?.forEach { line ->
            data.add(TextPrintBean.Builder().left(line).build())
        }

        // 二维码
        response.qrCodeList?.forEach { qr ->
            data.add(
                TextPrintBean.Builder()
                    .center(true)
                    .left(qr.payRemark)
                    .build()
            )
            // Each payment QR comes right after its centered payRemark text, at a fixed height of
            // 350.
            data.add(
                QRPrintBean.Builder(qr.payUrl)
                    .height(350)
                    .gravity(FontAlign.center)
                    .build()
            )
        }
        // Both a null and an empty invoiceMsg are skipped.
        response.invoiceMsg?.let { msg ->
            if (msg.isNotEmpty()) {
                data.add(
                    TextPrintBean.Builder()
                        .center(true)
                        .left(response.invoiceMsg)
                        .build()
                )
            }
        }
        // The invoice QR is added only for a non-null, non-empty URL, and uses the same height and
        // centering as the payment QR codes.
        response.invoiceUrl?.let { url ->
            if (url.isNotEmpty()) {
                data.add(
                    QRPrintBean.Builder(response.invoiceUrl)
                        .height(350)
                        .gravity(FontAlign.center)
                        .build()
                )
            }
        }

        // The closing blank-line handling runs after every row has been added. Only then is the
        // finished list emitted.
        style.addConditionalBlankLines(data)
        emitter.onNext(data)
        emitter.onComplete()
    }
}
