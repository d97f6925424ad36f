package cn.com.pelribex.cy7.print

import cn.com.pelribex.cy7.bean.SalePrintBean
import cn.com.pelribex.devices.print.base.FontSize
import cn.com.pelribex.devices.print.bean.BasePrintItem
import cn.com.pelribex.devices.print.bean.TextPrintBean
import d.a.p
import d.a.q

/**
 * Builds a sale slip. Card number, owner and mobile each print as a label line followed by a value
 * line, not joined on one line.
 */
class SaleReceiptEmitter(
    private val bean: SalePrintBean
) : q<List<BasePrintItem>> {
    override fun subscribe(emitter: p<List<BasePrintItem>>) {
        val list = mutableListOf<BasePrintItem>()
        PrintBillBuilder.addNoBlankLines(list)
        // The title is centered, bold and extra big. Every other line uses the builder defaults.
        list.add(TextPrintBean.Builder().left(bean.head).center(true).bold(true).size(
            FontSize.extraBig).build())
        PrintBillBuilder.addDashLine32(list)
        PrintBillBuilder.addSpaceLine(list)
        list.add(TextPrintBean.Builder().left(bean.start_operator+bean.operator).build())
        list.add(TextPrintBean.Builder().left(bean.start_date+bean.date).build())
        PrintBillBuilder.addDashLine32(list)
        list.add(TextPrintBean.Builder().left(bean.title_cardno).build())
        list.add(TextPrintBean.Builder().left(bean.cardNo).build())
        // The values are added as they are, with no empty check, so every label line always prints
        // even when its value is empty.
        list.add(TextPrintBean.Builder().left(bean.title_owner).build())
        list.add(TextPrintBean.Builder().left(bean.owner).build())
        list.add(TextPrintBean.Builder().left(bean.title_mobile).build())
        list.add(TextPrintBean.Builder().left(bean.mobile).build())
        PrintBillBuilder.addConditionalBlankLines(list)
        emitter.a(list)
    }
}
