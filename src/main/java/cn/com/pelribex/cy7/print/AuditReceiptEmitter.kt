/*
 * Builds the shift-closing audit receipt as a list of print items and hands it to the subscriber
 * as a single onNext followed by onComplete. The content comes from the AuditPrintResponse in
 * three blocks: free-text top lines, one line per payway, and free-text bottom lines. The blocks
 * are separated by dash lines from the shared PrintBillBuilder.style. Each subscription rebuilds
 * the list from scratch.
 */
package cn.com.pelribex.cy7.print

import cn.com.pelribex.cy7.http.bean.response.print.AuditPrintResponse
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.devices.print.base.FontSize
import cn.com.pelribex.devices.print.bean.BasePrintItem
import cn.com.pelribex.devices.print.bean.TextPrintBean
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class AuditReceiptEmitter(
    private val preview: Boolean,
    private val response: AuditPrintResponse
) : ObservableOnSubscribe<List<BasePrintItem>> {
    override fun subscribe(emitter: ObservableEmitter<List<BasePrintItem>>) {
        val list = mutableListOf<BasePrintItem>()
        PrintBillBuilder.style.addNoBlankLines(list)
        if (!preview) {
            list.add(TextPrintBean.Builder().left("预览打印").build())
        }
        // The title depends on the server version held in AppPrefs. When compareVersion against
        // "1.1.9" returns zero or more, the shorter "结班单" is printed; otherwise it prints "结班稽核单".
        list.add(
            TextPrintBean
                .Builder()
                .center(true)
                .bold(true)
                .size(FontSize.extraBig)
                .left(if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.9") >= 0) "结班单" else "结班稽核单")
                .build()
        )
        response.topList.forEach { s ->
            list.add(TextPrintBean.Builder().left(s).build())
        }
        PrintBillBuilder.style.addDashLine32(list)
        // The payway name and amount are joined by a full-width colon with no column padding, so
        // payway "Cash" with 20 prints "Cash：20".
        response.paywayList.forEach { payway ->
            list.add(TextPrintBean.Builder().left(payway.paywayName +"："+ payway.payMoney).build())
        }
        PrintBillBuilder.style.addDashLine32(list)
        response.bottomList.forEach { s ->
            list.add(TextPrintBean.Builder().left(s).build())
        }
        PrintBillBuilder.style.addConditionalBlankLines(list)
        // Exactly one list is emitted before completion, so downstream code gets the whole receipt
        // at once.
        emitter.onNext(list)
        emitter.onComplete()
    }

}
