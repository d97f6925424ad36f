/*
 * Builds a consumption voucher from a SettleResponse and emits it as one list of print items, then
 * completes. The title and a dash line come first, then the card number. The card-type and
 * member-name lines are optional. After them come fixed lines for stored-value and gift amounts
 * used, points redeemed, coupon money, points earned, remaining balance and remaining points.
 */
package cn.com.pelribex.cy7.print

import android.text.TextUtils
import cn.com.pelribex.cy7.http.bean.response.SettleResponse
import cn.com.pelribex.devices.print.base.FontSize
import cn.com.pelribex.devices.print.bean.BasePrintItem
import cn.com.pelribex.devices.print.bean.TextPrintBean
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class ConsumeReceiptEmitter(
    private val response: SettleResponse
) : ObservableOnSubscribe<List<BasePrintItem>> {
    override fun subscribe(emitter: ObservableEmitter<List<BasePrintItem>>) {
        val list = mutableListOf<BasePrintItem>()
        PrintBillBuilder.style.addNoBlankLines(list)
        list.add(TextPrintBean.Builder().left("消费凭证").center(true).bold(true).size(FontSize.extraBig).build())
        PrintBillBuilder.style.addDashLine32(list)

        // 交易信息
        list.add(TextPrintBean.Builder().left("卡号:" + response.cardNo).build())
        // TextUtils.isEmpty is true for both null and "". In either case both the card-type line
        // and the member-name line are left out, so the member name is shown only when a card name
        // exists, whatever userName holds.
        if (!TextUtils.isEmpty(response.cardName)) {
            list.add(TextPrintBean.Builder().left("卡类型:" + response.cardName).build())
            list.add(TextPrintBean.Builder().left("会员姓名:" + response.userName).build())
        }
        // The amounts and points are appended to their labels by plain string concatenation with
        // no decimal formatting. Each value prints in its own string form, unlike the order
        // receipt, which formats to two decimals.
        list.add(TextPrintBean.Builder().left("本次消费储值金额:" + response.consumeUseMoney).build())
        list.add(TextPrintBean.Builder().left("本次消费赠送金额:" + response.consumePeruseMoney).build())
        list.add(TextPrintBean.Builder().left("本次抵现积分:" + response.consumeScore).build())
        list.add(TextPrintBean.Builder().left("消费券金额:" + response.consumeTicketMoney).build())
        list.add(TextPrintBean.Builder().left("本次产生积分:" + response.addScore).build())
        list.add(TextPrintBean.Builder().left("卡余额:" + response.balanceMoney).build())
        list.add(TextPrintBean.Builder().left("剩余积分:" + response.balanceScore).build())

        // The closing style call comes before emission so the trailing spacing is part of the
        // emitted list.
        PrintBillBuilder.style.addConditionalBlankLines(list)
        emitter.onNext(list)
        emitter.onComplete()

    }
}
