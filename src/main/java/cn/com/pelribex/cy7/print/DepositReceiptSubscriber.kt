/*
 * Builds the printable layout of a deposit registration slip from a PrintDepositResponse and hands
 * it to an RxJava emitter as one list of print items. Only the first entry of topList feeds the
 * header fields, the remark and the QR code. Only the first entry of payList feeds the amount and
 * payment method. Shared spacing and dash lines come from PrintBillBuilder.style, and the finished
 * list is emitted once before the stream completes.
 */
package cn.com.pelribex.cy7.print

import cn.com.pelribex.cy7.http.bean.response.print.PrintDepositResponse
import cn.com.pelribex.cy7.http.bean.response.print.Topbean
import cn.com.pelribex.cy7.utils.formatJsonDateTime
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.devices.print.base.FontAlign
import cn.com.pelribex.devices.print.base.FontSize
import cn.com.pelribex.devices.print.bean.BasePrintItem
import cn.com.pelribex.devices.print.bean.QRPrintBean
import cn.com.pelribex.devices.print.bean.TextPrintBean

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class DepositReceiptSubscriber(
    private val response: PrintDepositResponse
) : ObservableOnSubscribe<List<BasePrintItem>> {

    /**
     * The whole layout is rebuilt on each subscription, so subscribing twice prints two
     * independent copies of the same response.
     */
    override fun subscribe(emitter: ObservableEmitter<List<BasePrintItem>>) {
        val list = mutableListOf<BasePrintItem>()
        // A style spacing helper runs before the centred, bold, extra-big title, so the title is
        // never the first item in the list.
        PrintBillBuilder.style.addNoBlankLines(list)
        list.add(
            TextPrintBean
                .Builder()
                .center(true)
                .bold(true)
                .size(FontSize.extraBig)
                .left("押金登记单")
                .build()
        )
        // A null or empty topList yields no first element. A null first element skips the whole
        // header block.
        val topbean: Topbean? = response.topList?.firstOrNull()

        // Each header field below gets its own line, and only when it has a value, so a sparse
        // record prints a shorter header instead of empty labels.
        topbean?.let { top ->
            if (!top.code.isNullOrEmpty()) {
                list.add(
                    TextPrintBean
                        .Builder()
                        .left("编号：" + top.code)
                        .build()
                )
            }
            // A zero head count is treated like a missing one. For example, peopleQty 0 prints no
            // 人数 line.
            if (top.peopleQty != null && top.peopleQty != 0) {
                list.add(
                    TextPrintBean
                        .Builder()
                        .left("人数：" + top.peopleQty)
                        .build()
                )
            }
            // The time is formatted with formatJsonDateTime only after the emptiness check has
            // passed.
            if (!top.registerTime.isNullOrEmpty()) {
                list.add(
                    TextPrintBean
                        .Builder()
                        .left("操作时间：" + top.registerTime!!.formatJsonDateTime())
                        .build()
                )
            }
            if (!top.registerOperatorName.isNullOrEmpty()) {
                list.add(
                    TextPrintBean
                        .Builder()
                        .left("操作员：" + top.registerOperatorName)
                        .build()
                )
            }
            if (!top.relationPointName.isNullOrEmpty()) {
                list.add(
                    TextPrintBean
                        .Builder()
                        .left("客位：" + top.relationPointName)
                        .build()
                )
            }
            if (!top.bookPerson.isNullOrEmpty()) {
                list.add(
                    TextPrintBean
                        .Builder()
                        .left("预定人：" + top.bookPerson)
                        .build()
                )
            }
            if (!top.contactTel.isNullOrEmpty()) {
                list.add(
                    TextPrintBean
                        .Builder()
                        .left("联系电话：" + top.contactTel)
                        .build()
                )
            }
        }

        // This dash line is added even when there is no header data, so the title is then followed
        // directly by a separator.
        PrintBillBuilder.style.addDashLine32(list)
        // As with topList, an empty payList is skipped. Amount and payment
        // method are printed only as a pair.
        response.payList?.firstOrNull()?.let { payway ->
            list.add(
                TextPrintBean
                    .Builder()
                    .left("押金金额：" + payway.payMoney.formatNumberTwoDecimals())
                    .build()
            )
            // Only the first payment entry is printed. Any further entries in payList are ignored.
            list.add(
                TextPrintBean
                    .Builder()
                    .left("结算方式：" + payway.paywayName)
                    .build()
            )
        }

        PrintBillBuilder.style.addDashLine32(list)
        // The 备注 label is always printed. With no topbean or an empty remark, the label stands
        // alone with no text after it.
        if (!topbean?.remark.isNullOrEmpty()) {
            list.add(
                TextPrintBean
                    .Builder()
                    .left("备注：" + topbean?.remark)
                    .build()
            )
        } else {
            list.add(
                TextPrintBean
                    .Builder()
                    .left("备注：")
                    .build()
            )
        }

        // The QR code and its caption need a non-null topbean with a non-empty code. For example,
        // a code of "" prints neither.
        topbean?.code?.let {
            if (!it.isNullOrEmpty()) {
                list.add(
                    QRPrintBean.Builder(topbean?.code)
                        .height(350)
                        .gravity(FontAlign.center)
                        .build()
                )
                // The same code is repeated as centred text under the QR image.
                list.add(
                    TextPrintBean
                        .Builder()
                        .center(true)
                        .left(topbean?.code)
                        .build()
                )
            }
        }

        // Trailing spacing is added last, then the list is emitted once through onNext, followed
        // by onComplete.
        PrintBillBuilder.style.addConditionalBlankLines(list)
        emitter.onNext(list)
        emitter.onComplete()
    }
}
