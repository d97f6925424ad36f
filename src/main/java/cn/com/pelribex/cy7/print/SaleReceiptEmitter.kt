/*
 * Builds a card-sale receipt from a SalePrintBean and emits it as one list of print items before
 * completing. The title is followed by both a dash line and a space line. The operator and date
 * use prefix-plus-value lines. Card number, owner and mobile are each printed as a title line from
 * the bean followed by the value on its own line.
 */
package cn.com.pelribex.cy7.print

import cn.com.pelribex.cy7.bean.SalePrintBean
import cn.com.pelribex.devices.print.base.FontSize
import cn.com.pelribex.devices.print.bean.BasePrintItem
import cn.com.pelribex.devices.print.bean.TextPrintBean
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class SaleReceiptEmitter(
    private val bean: SalePrintBean
) : ObservableOnSubscribe<List<BasePrintItem>> {
    override fun subscribe(emitter: ObservableEmitter<List<BasePrintItem>>) {
        val list = mutableListOf<BasePrintItem>()
        PrintBillBuilder.style.addNoBlankLines(list)
        list.add(TextPrintBean.Builder().left(bean.head).center(true).bold(true).size(
            FontSize.extraBig).build())
        PrintBillBuilder.style.addDashLine32(list)
        PrintBillBuilder.style.addSpaceLine(list)
        // The prefix and value are concatenated with nothing added, so separators must already be
        // in the start_* fields.
        list.add(TextPrintBean.Builder().left(bean.start_operator+bean.operator).build())
        list.add(TextPrintBean.Builder().left(bean.start_date+bean.date).build())
        PrintBillBuilder.style.addDashLine32(list)
        // These are three title/value pairs, so each field takes two printed lines. Their order
        // here sets the order on paper.
        list.add(TextPrintBean.Builder().left(bean.title_cardno).build())
        list.add(TextPrintBean.Builder().left(bean.cardNo).build())
        list.add(TextPrintBean.Builder().left(bean.title_owner).build())
        list.add(TextPrintBean.Builder().left(bean.owner).build())
        list.add(TextPrintBean.Builder().left(bean.title_mobile).build())
        list.add(TextPrintBean.Builder().left(bean.mobile).build())
        // The closing style call runs before onNext so its spacing is included in the single
        // emitted list.
        PrintBillBuilder.style.addConditionalBlankLines(list)
        emitter.onNext(list)
        emitter.onComplete()
    }
}
