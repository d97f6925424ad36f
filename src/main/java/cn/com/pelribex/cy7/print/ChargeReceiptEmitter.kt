/*
 * Turns a ChargePrintBean into an ordered list of print items for a top-up receipt and emits it
 * once before completing. The bean carries both the label prefixes and the values, so this class
 * only fixes the line order and styling. It produces a centered large title, then operator, serial
 * number and date. After a dash line come the card number and the money lines.
 */
package cn.com.pelribex.cy7.print

import cn.com.pelribex.cy7.bean.ChargePrintBean
import cn.com.pelribex.devices.print.base.FontSize
import cn.com.pelribex.devices.print.bean.BasePrintItem
import cn.com.pelribex.devices.print.bean.TextPrintBean
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class ChargeReceiptEmitter(
    private val bean: ChargePrintBean
) : ObservableOnSubscribe<List<BasePrintItem>> {
    override fun subscribe(emitter: ObservableEmitter<List<BasePrintItem>>) {
        val list = mutableListOf<BasePrintItem>()
        PrintBillBuilder.style.addNoBlankLines(list)
        list.add(TextPrintBean.Builder().left(bean.head).center(true).bold(true).size(
            FontSize.extraBig).build())
        PrintBillBuilder.style.addSpaceLine(list)
        // Each line concatenates a label prefix field with its value and adds no separator, so any
        // colon must already be in the prefix. For example, prefix "Operator:" and operator "07"
        // print "Operator:07".
        list.add(TextPrintBean.Builder().left(bean.start_operator+bean.operator).build())
        list.add(TextPrintBean.Builder().left(bean.start_seriano+bean.serialNo).build())
        list.add(TextPrintBean.Builder().left(bean.start_date+bean.date).build())
        PrintBillBuilder.style.addDashLine32(list)
        // The card number is the one field printed as a title line followed by the value on its
        // own line, instead of prefix plus value.
        list.add(TextPrintBean.Builder().left(bean.title_cardno).build())
        list.add(TextPrintBean.Builder().left(bean.cardNo).build())
        list.add(TextPrintBean.Builder().left(bean.start_owner+bean.customName).build())
        list.add(TextPrintBean.Builder().left(bean.start_chargemoney+bean.chargeMoney).build())
        list.add(TextPrintBean.Builder().left(bean.start_chargetype+bean.chargeType).build())
        list.add(TextPrintBean.Builder().left(bean.start_giftmoney+bean.giftMoney).build())
        list.add(TextPrintBean.Builder().left(bean.start_leftmoney+bean.leftMoney).build())
        // The closing style call and the single onNext/onComplete match the other receipt
        // emitters, so every receipt ends the same way.
        PrintBillBuilder.style.addConditionalBlankLines(list)
        emitter.onNext(list)
        emitter.onComplete()
    }

}
