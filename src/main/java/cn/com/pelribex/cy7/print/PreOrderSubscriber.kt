/*
 * Builds the print layout for a pre-order slip from a PrintScTempResponse and emits it to RxJava
 * as one list before completing. The header rows come first: the title, a code-and-point line, the
 * time and the operator, then a dash-framed column header. Next come the item rows in the big
 * font, each optionally followed by a kitchen note, and last an optional remark. All rows are
 * appended in print order to one list through the shared PrintBillBuilder.style.
 */
package cn.com.pelribex.cy7.print

import android.text.TextUtils

import cn.com.pelribex.cy7.http.bean.PrintScTempResponse
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.devices.print.base.FontSize
import cn.com.pelribex.devices.print.bean.BasePrintItem
import cn.com.pelribex.devices.print.bean.TextPrintBean

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * 预点单打印订阅。
 */
class PreOrderSubscriber(private val response: PrintScTempResponse) :
    ObservableOnSubscribe<List<BasePrintItem>> {

    override fun subscribe(emitter: ObservableEmitter<List<BasePrintItem>>) {
        val data = mutableListOf<BasePrintItem>()
        val style = PrintBillBuilder.style
        style.addNoBlankLines(data)
        data.add(
            TextPrintBean.Builder()
                .center(true)
                .bold(true)
                .size(FontSize.extraBig)
                .left("预点单")
                .build()
        )
        // Calling toString on a nullable value gives the text "null" instead of throwing, so a
        // missing code or point name prints as "null".
        data.add(
            TextPrintBean.Builder()
                .left(
                    style.formatStoreCodeAndPoint(
                        response.scTempCode.toString(),
                        response.pointName.toString()
                    )
                )
                .build()
        )
        // A null time or userName is printed as "null" by the string template.
        data.add(
            TextPrintBean.Builder()
                .left("时间：${response.time}")
                .build()
        )
        data.add(
            TextPrintBean.Builder()
                .left("操作人：${response.userName}")
                .build()
        )
        style.addDashLine32(data)
        data.add(
            TextPrintBean.Builder()
                .left(
                    style.formatNameNum("品项", "数量")
                )
                .build()
        )
        // itemList must not be null, because the non-null assertion throws on null before any row
        // is emitted.
        response.itemList!!.forEach { bean ->
            val itemName = if (bean.busiType == 1) {
                "(拼)${bean.itemName}"
            } else {
                bean.itemName
            }
            // Outside the busiType 1 case, itemName must be non-null because of the assertion.
            // With busiType 1, a null name still becomes "(拼)null".
            data.add(
                TextPrintBean.Builder()
                    .left(
                        style.formatNameAndValue(
                            PrintTextFormatter.formatItemName(itemName!!, bean.pkgFlg, 0),
                            "" + bean.lastQty.formatNumberTwoDecimals()
                        )
                    )
                    .size(FontSize.big)
                    .build()
            )
            val methodText = bean.methodText
            val serveWayName = bean.serveWayName
            // The kitchen note joins methodText with serveWayName in angle brackets. For example,
            // "少辣" and "打包" give "少辣<打包>", and serveWayName alone gives "<打包>". When both are
            // empty, the sub-line is left out.
            val methodKitchen = StringBuilder()
            if (!TextUtils.isEmpty(methodText)) {
                methodKitchen.append(methodText)
            }
            if (!TextUtils.isEmpty(serveWayName)) {
                methodKitchen.append("<").append(serveWayName).append(">")
            }
            if (!TextUtils.isEmpty(methodKitchen)) {
                data.add(
                    TextPrintBean.Builder()
                        .left(methodKitchen.toString())
                        .build()
                )
            }
        }
        style.addDashLine32(data)
        // A remark that is null, empty or only whitespace is skipped.
        if (!response.remark.isNullOrBlank()) {
            data.add(
                TextPrintBean.Builder()
                    .left("备注信息：${response.remark}")
                    .build()
            )
        }
        // The list is emitted once, after the closing blank-line handling.
        style.addConditionalBlankLines(data)
        emitter.onNext(data)
        emitter.onComplete()
    }
}
