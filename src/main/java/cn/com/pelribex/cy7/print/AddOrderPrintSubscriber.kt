/*
 * Builds the print layout for an add-order slip as a list of print items and hands it to an RxJava
 * subscriber. On subscribe it reads the serve way passed in, the order data in the
 * FastBillResponse and the current app preferences. It then appends a heading block, the order
 * details, an item table and closing spacing, using the shared PrintBillBuilder.style helpers and
 * PrintTextFormatter. The list is emitted once and then completed, so each new subscription
 * rebuilds it from the preference values current at that moment.
 */
package cn.com.pelribex.cy7.print

import android.text.TextUtils
import cn.com.pelribex.cy7.http.bean.response.print.FastBillResponse
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.devices.Constants
import cn.com.pelribex.devices.print.base.FontSize
import cn.com.pelribex.devices.print.bean.BasePrintItem
import cn.com.pelribex.devices.print.bean.TextPrintBean

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * 加单打印内容。
 */
internal class AddOrderPrintSubscriber(
    private val serveWayType: Int?,
    private val fastBillResponse: FastBillResponse,
) : ObservableOnSubscribe<List<BasePrintItem>> {
    override fun subscribe(emitter: ObservableEmitter<List<BasePrintItem>>) {
        // Every line goes into this one local list, and the list is emitted only after the last
        // item is appended, so a partly built slip is never emitted.
        val list: ArrayList<BasePrintItem> = ArrayList()
        PrintBillBuilder.style.addNoBlankLines(list)
        list.add(
            TextPrintBean.Builder()
                .center(true)
                .bold(true)
                .size(FontSize.extraBig)
                .left("加单")
                .build()
        )

        // PrintTextFormatter.serveWayName maps 1 to dine-in, 2 to take-away and every other value
        // to delivery.
        list.add(
            TextPrintBean.Builder()
                .center(true)
                .bold(true)
                .size(FontSize.extraBig)
                .left(PrintTextFormatter.serveWayName(serveWayType!!))
                .build()
        )
        // Code model 4, or an enabled pickup-code setting, labels the order code as a pickup code
        // (取餐码). Otherwise the same orderCode is printed under the plate-number label (牌号).
        if (AppPrefs.getCodeModel() == 4 || ConfigStore.pickupCodeEnabled()) {
            list.add(
                TextPrintBean.Builder()
                    .center(true)
                    .bold(true)
                    .size(FontSize.extraBig)
                    .left("取餐码:${fastBillResponse.orderCode}")
                    .build()
            )
        } else {
            list.add(
                TextPrintBean.Builder()
                    .center(true)
                    .bold(true)
                    .size(FontSize.extraBig)
                    .left("牌号:${fastBillResponse.orderCode}")
                    .build()
            )
        }

        // The waiter, time and whole-order remark lines use the builder's default size and are
        // added unconditionally.
        list.add(TextPrintBean.Builder().left("服务员:${fastBillResponse.empName}").build())
        list.add(TextPrintBean.Builder().left("时间:${fastBillResponse.printDate}").build())
        list.add(
            TextPrintBean.Builder().left("整单备注:${fastBillResponse.remark}").build()
        )
        PrintBillBuilder.style.addDashLine32(list)
        list.add(TextPrintBean.Builder().left(PrintBillBuilder.style.formatNameNum("品项", "数量")).build())
        for (printItemResponse in fastBillResponse.itemList) {
            // Device types P2_TL, P2_FY and YIMIN print item lines in the default size; every other
            // device uses FontSize.big.
            if (AppPrefs.getDeviceType() == Constants.P2_TL ||
                AppPrefs.getDeviceType() == Constants.P2_FY ||
                AppPrefs.getDeviceType() == Constants.YIMIN
            ) {
                // Passing sortNo 0 gives only the package prefix with no sequence number: a
                // package item "套餐A" with pkgFlg 1 becomes "(套)套餐A". The count becomes text by
                // concatenation with formatNumberTwoDecimals' result.
                list.add(
                    TextPrintBean.Builder().left(
                        PrintBillBuilder.style.formatNameAndValue(
                            PrintTextFormatter.formatItemName(
                                printItemResponse.itemName,
                                printItemResponse.pkgFlg,
                                0
                            ),
                            "" + printItemResponse.count.formatNumberTwoDecimals()
                        )
                    ).build()
                )
            } else {
                list.add(
                    TextPrintBean.Builder().left(
                        PrintBillBuilder.style.formatNameAndValue(
                            PrintTextFormatter.formatItemName(
                                printItemResponse.itemName,
                                printItemResponse.pkgFlg,
                                0
                            ),
                            "" + printItemResponse.count.formatNumberTwoDecimals()
                        )
                    ).size(FontSize.big).build()
                )
            }

            if (AppPrefs.getServerVersion().compareTo("1.2.0.3") == 0 && AppPrefs.getCodeModel() == 4
                || StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.3") >= 0
            ) {
                val methodText: kotlin.String? = printItemResponse.methodText
                val serveWayName: kotlin.String? = printItemResponse.serveWayName
                // The method text and the serve way name are joined into one line: "少辣" and "外带"
                // give "少辣<外带>", and a missing method gives just "<外带>".
                val sb = StringBuilder()
                if (!TextUtils.isEmpty(methodText)) {
                    sb.append(methodText)
                }
                if (!TextUtils.isEmpty(serveWayName)) {
                    sb.append("<")
                    sb.append(serveWayName)
                    sb.append(">")
                }
                // TextUtils.isEmpty treats null and "" as empty, so when both parts are missing no
                // blank line is added.
                if (!TextUtils.isEmpty(sb.toString())) {
                    list.add(
                        TextPrintBean.Builder()
                            .left(sb.toString())
                            .build()
                    )
                }
            }
        }
        PrintBillBuilder.style.addConditionalBlankLines(list)
        // A single onNext followed by onComplete delivers the finished list downstream as one
        // value.
        emitter.onNext(list)
        emitter.onComplete()
    }

}
