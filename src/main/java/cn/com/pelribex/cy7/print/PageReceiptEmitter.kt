/*
 * Prints a generic CRM page: a centered large title and a dash line, then for each detail block
 * its title, another dash line and one line per item. Each item string holds caret-separated
 * pieces, and only the first two are kept, joined without a separator. The finished list is
 * emitted once and the stream completes.
 */
package cn.com.pelribex.cy7.print

import cn.com.pelribex.cy7.bean.crm.Page
import cn.com.pelribex.devices.print.base.FontSize
import cn.com.pelribex.devices.print.bean.BasePrintItem
import cn.com.pelribex.devices.print.bean.TextPrintBean
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.util.regex.Pattern

class PageReceiptEmitter(
    private val page: Page
) : ObservableOnSubscribe<List<BasePrintItem>> {
    override fun subscribe(emitter: ObservableEmitter<List<BasePrintItem>>) {
        val list = mutableListOf<BasePrintItem>()
        PrintBillBuilder.style.addNoBlankLines(list)
        list.add(
            TextPrintBean
                .Builder()
                .center(true)
                .bold(true)
                .size(FontSize.extraBig)
                .left(page.title)
                .build()
        )
        PrintBillBuilder.style.addDashLine32(list)

        page.details.forEach { detail ->
            list.add(TextPrintBean.Builder().left(detail.getmTitle()).build())
            PrintBillBuilder.style.addDashLine32(list)
            detail.getmItems().forEach { item ->
                // 以 "^" 分隔，拼接前两段
                val pair = item.item.split(Pattern.quote("^").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // Zero or one piece prints that piece, or an empty line, so both "" and "^" print
                // blank. Two or more pieces print the first two joined without a separator, so
                // "Name^Value^Extra" prints "NameValue" and the rest is dropped.
                list.add(
                    if (pair.size <= 1) {
                        TextPrintBean.Builder().left(pair.getOrElse(0) { "" }).build()
                    } else {
                        TextPrintBean.Builder().left(pair[0] + pair[1]).build()
                    }
                )
            }
        }
        PrintBillBuilder.style.addConditionalBlankLines(list)
        emitter.onNext(list)
        emitter.onComplete()
    }

}
