/*
 * Builds the print layout for a settled fast-order bill as a list of BasePrintItem and hands it to
 * RxJava in a single emission. subscribe reads the FastBillResponse and billType given at
 * construction. It appends items from top to bottom: shop header, order details, item rows,
 * discounts, payment lines, totals, remarks, contact lines, then optional member and invoice
 * sections. It relies on PrintBillBuilder.style for dash lines, blank lines and column layout. The
 * finished list goes out in one onNext followed by onComplete.
 */
package cn.com.pelribex.cy7.print

import android.text.TextUtils
import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.http.bean.response.print.FastBillResponse
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.devices.print.base.FontAlign
import cn.com.pelribex.devices.print.base.FontSize
import cn.com.pelribex.devices.print.bean.BasePrintItem
import cn.com.pelribex.devices.print.bean.QRPrintBean
import cn.com.pelribex.devices.print.bean.TextPrintBean
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * fastOrder 打印内容 构建器（Subscriber）
 */
class FastBillSubscriber(
    private val billType: Int?,
    private val response: FastBillResponse
) : ObservableOnSubscribe<List<BasePrintItem>> {
    override fun subscribe(emitter: ObservableEmitter<List<BasePrintItem>>) {
        // A fresh list is made on each subscription, so subscribing again rebuilds the layout from
        // the current response and preferences instead of adding to an earlier one.
        val list = arrayListOf<BasePrintItem>()

        PrintBillBuilder.style.addNoBlankLines(list)
        list.add(
            TextPrintBean.Builder().center(true).bold(true).size(FontSize.extraBig)
                .left(MyApplication.getInstance().shopName)
                .build()
        )
        list.add(
            TextPrintBean.Builder().center(true).bold(true).size(FontSize.extraBig)
                .left("\u7ed3\u8d26\u5355")
                .build()
        )
        // The bill-type line is skipped both when billType is null and when it is -1; any other
        // value is passed to PrintTextFormatter.serveWayName for its label.
        if (billType != null && billType != -1)
            list.add(TextPrintBean.Builder().bold(true).size(FontSize.extraBig).left("\u5355\u636e\u7c7b\u578b:" + PrintTextFormatter.serveWayName(billType)).build())
        list.add(TextPrintBean.Builder().bold(true).size(FontSize.extraBig).left("\u53d6\u9910\u7801:" + response.orderCode).build())
        list.add(TextPrintBean.Builder().left("\u6253\u5370\u65f6\u95f4:" + response.printDate).build())

        PrintBillBuilder.style.addDashLine32(list)
        list.add(TextPrintBean.Builder().left(PrintBillBuilder.style.headerQtyItemSubtotal()).build())
        PrintBillBuilder.style.addDashLine32(list)
        // Each item gives one row of count, name and subtotal, with numbers passed through
        // formatNumberTwoDecimals. Items with pkgFlg 2 get an empty subtotal column, and every
        // other pkgFlg prints lastTotal.
        response.itemList.forEach {
            if (it.pkgFlg != 2)
                list.add(TextPrintBean.Builder().left(PrintBillBuilder.style.formatNumNameTotal(
                    "" + it.count.formatNumberTwoDecimals(),
                    PrintTextFormatter.formatItemName(it.itemName, it.pkgFlg, 0),
                    "" + it.lastTotal.formatNumberTwoDecimals()
                )).build())
            else
                list.add(TextPrintBean.Builder().left(PrintBillBuilder.style.formatNumNameTotal(
                "" + it.count.formatNumberTwoDecimals(),
                PrintTextFormatter.formatItemName(it.itemName, it.pkgFlg, 0),
                ""
            )).build())
            //支持做法显示
            if ((AppPrefs.getServerVersion().compareTo("1.2.0.3") == 0 && AppPrefs.getCodeModel() == 4) || StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.3") >= 0) {
                val methodText = it.methodText
                // Null or empty method text adds no line; otherwise the text is indented by five
                // spaces under its item row.
                if (!TextUtils.isEmpty(methodText))
                    list.add(TextPrintBean.Builder().left("     " + methodText).build())
            }
        }

        // A null or empty discList adds neither the dash line nor the bold heading, so the
        // discount section appears only when there is at least one entry.
        response.discList?.let {
            if(it.size>0){
                PrintBillBuilder.style.addDashLine32(list)
                list.add(TextPrintBean.Builder().left("\u4f18\u60e0\u4fe1\u606f").bold(true).build())
                it.forEach {
                    list.add(TextPrintBean.Builder().left(it.discName).build())
                }
            }
        }

        PrintBillBuilder.style.addDashLine32(list)
        list.add(TextPrintBean.Builder().left(PrintBillBuilder.style.formatNameNum("\u7ed3\u7b97\u65b9\u5f0f", "\u91d1\u989d")).build())

        PrintBillBuilder.style.addDashLine32(list)
        // The payment rows sit between two dash lines that are added unconditionally, so a null or
        // empty paywayList leaves the two separators with nothing between them.
        response.paywayList?.let {
            if(it.size>0){
                it.forEach {
                    list.add(TextPrintBean.Builder().left(PrintBillBuilder.style.formatNameNum(it.paywayName, "" + it.money.formatNumberTwoDecimals())).build())
                }
            }
        }
        PrintBillBuilder.style.addDashLine32(list)

        // The totals block reads origTotal, discTotal, takeMoney and giveChange straight from the
        // response; no sums are computed from the item or payment rows.
        list.add(TextPrintBean.Builder().left(PrintBillBuilder.style.formatNameNum("\u5408\u8ba1", "" + response.origTotal.formatNumberTwoDecimals())).build())

        list.add(TextPrintBean.Builder().left(PrintBillBuilder.style.formatNameNum("\u603b\u4f18\u60e0", "" + response.discTotal.formatNumberTwoDecimals())).build())

        list.add(TextPrintBean.Builder().left(PrintBillBuilder.style.formatNameNum("\u5e94\u6536","" +  response.takeMoney.formatNumberTwoDecimals())).build())

        list.add(
            TextPrintBean.Builder().left(
                PrintBillBuilder.style.formatNameNum(
                    "\u5b9e\u6536",
                    "" + response.takeMoney.formatNumberTwoDecimals()
                )
            ).build()
        )

        list.add(TextPrintBean.Builder().left(PrintBillBuilder.style.formatNameNum("\u627e\u96f6","" + response.giveChange.formatNumberTwoDecimals())).build())
        // The settlement remark is printed only from server version 1.2.6 on.
        if(StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.6") >= 0){
            // A null or empty tsRemark adds nothing, even when the server version passes the
            // check.
            if(!TextUtils.isEmpty(response.tsRemark))
                list.add(TextPrintBean.Builder().left("\u7ed3\u7b97\u5907\u6ce8:" + response.tsRemark).build())
        }
        // Unlike the settlement remark above, the bill remark has no version check and only needs
        // to be non-empty.
        if(!TextUtils.isEmpty(response.bsRemark))
            list.add(TextPrintBean.Builder().left("\u8d26\u5355\u5907\u6ce8:" + response.bsRemark).build())

        PrintBillBuilder.style.addDashLine32(list)
        list.add(TextPrintBean.Builder().left("\u5b98\u7f51: www.brand.example").build())
        list.add(TextPrintBean.Builder().left("\u52a0\u76df\u70ed\u7ebf:4000-000-000").build())
        list.add(TextPrintBean.Builder().left("\u5ba2\u670d\u70ed\u7ebf:400-000-0000").build())
        // One dash line separates the contact lines from the member and invoice section when
        // either canNo or invoiceUrl is non-empty. The else-if keeps it to a single line when both
        // are present.
        if(!response.canNo.isNullOrEmpty())
           PrintBillBuilder.style.addDashLine32(list)
        else if(!response.invoiceUrl.isNullOrEmpty())
           PrintBillBuilder.style.addDashLine32(list)

        if(!response.canNo.isNullOrEmpty()){
            list.add(TextPrintBean.Builder().left("\u4f1a\u5458\u5361\u53f7\uff1a" + response.canNo).build())
        }
        // The invoice block needs a non-empty invoiceUrl. It prints a fixed notice line, then the
        // URL as a QR code 300 high and centered, then invoiceMsg only if that is non-empty.
        if(!response.invoiceUrl.isNullOrEmpty()){
            list.add(TextPrintBean.Builder().left("\u60a8\u53ef\u4ee5\u901a\u8fc7\u626b\u4e0b\u65b9\u4e8c\u7ef4\u7801\u5f00\u5177\u53d1\u7968\u3002\u4e8c\u7ef4\u7801\u6709\u6548\u671f\u4e3a30\u5929\uff0c\u5982\u9700\u5f53\u65e5\u53d1\u7968\uff0c\u8bf7\u5728\u6d88\u8d39\u5f53\u65e5\u626b\u7801\u7533\u8bf7\uff0c\u53d1\u7968\u5f00\u5177\u8fc7\u7a0b\u4e2d\u5982\u9047\u5230\u95ee\u9898\uff0c\u8bf7\u901a\u8fc7\u4e0a\u65b9\u5ba2\u6237\u70ed\u7ebf\u5bfb\u6c42\u5e2e\u52a9\u3002").build())
            list.add(QRPrintBean.Builder(response.invoiceUrl)
                .height(300)
                .gravity(FontAlign.center)
                .build())
            if(!response.invoiceMsg.isNullOrEmpty()){
                list.add(TextPrintBean.Builder().left(response.invoiceMsg).build())
            }
        }

        // Trailing blank lines come from the style, then the list is emitted once and the stream
        // completes; nothing is added after onNext.
        PrintBillBuilder.style.addConditionalBlankLines(list)
        emitter.onNext(list)
        emitter.onComplete()
    }
}
