/*
 * Builds the simple pre-settlement bill (预结单) as a list of print items, emits it once to an RxJava
 * subscriber, then completes. It follows the same order as PresetBillFullPrinter: heading, top
 * lines, an optional service-fee line, items, bottom lines and remarks. It differs in using the
 * style's 48, Wide and Spaced helpers, and it adds no barcode, no payment note and no
 * big-guest-seat handling. Items are printed either as a flat list or grouped under class
 * headings, depending on classList.
 */
package cn.com.pelribex.cy7.print

import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.http.bean.response.print.PresetBillItem
import cn.com.pelribex.cy7.http.bean.response.print.PresetBillResponse
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.devices.print.base.FontSize
import cn.com.pelribex.devices.print.bean.BasePrintItem
import cn.com.pelribex.devices.print.bean.TextPrintBean

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * 预结单打印，精简版
 */
class PresetBillSimplePrinter(private val response: PresetBillResponse) : ObservableOnSubscribe<List<BasePrintItem>> {

     /**
      * MyApplication, AppPrefs and ConfigStore are read on each subscription, and each
      * subscription builds a new list.
      */
     override fun subscribe(emitter: ObservableEmitter<List<BasePrintItem>>) {
         val printItems = arrayListOf<BasePrintItem>()

         PrintBillBuilder.style.addNoBlankLines(printItems)

         // 抬头
         printItems.add(
             TextPrintBean.Builder()
                 .center(true).bold(true).size(FontSize.extraBig)
                 .left(MyApplication.getInstance().shopName).build()
         )
         printItems.add(
             TextPrintBean.Builder()
                 .center(true).bold(true).size(FontSize.extraBig)
                 .left("客用单").build()
         )
         // A null topList adds nothing, and every top line uses the default font.
         response.topList?.forEach {
             printItems.add(
                 TextPrintBean.Builder().left(it).build()
             )
         }
         // 服务费和最低消费（版本 >= 1.1.1 控制：有服务费/最低消费时打印）
         if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.1") >= 0 &&
             (response.svcFee > 0 || response.makeUpMoney > 0) &&
             (ConfigStore.showServiceFeeDisabled() || ConfigStore.showMinConsumeDisabled())) {
             // Uses the same three-part test as the full bill: server version at least 1.1.1, a
             // positive service fee or make-up amount, and either ConfigStore flag returning true.
             // The separator appears only together with the fee line.
             PrintBillBuilder.style.addDashLine48(printItems)
             printItems.add(TextPrintBean.Builder()
                 .left(PrintBillBuilder.style.formatServiceFeeLineWide("${response.svcFee.formatNumberTwoDecimals()}", "${response.makeUpMoney.formatNumberTwoDecimals()}"))
                 .build())
         }

         PrintBillBuilder.style.addDashLine48(printItems)
         // 所有商品项标题，商品项，商品项的备注
         printItems.add(
             TextPrintBean.Builder().left(PrintBillBuilder.style.headerItemQtyPriceSubtotalNoteSpaced()).build()
         )

         PrintBillBuilder.style.addDashLine48(printItems)

         val itemSmallClassSortList: List<PresetBillItem>? = response.itemSmallClassSortList
         val classList = response.classList
         // Only two layouts exist here: the flat itemList when classList is null or empty, and
         // items grouped by class otherwise.
         if (classList.isNullOrEmpty()) {
             response.itemList?.forEach {
                 val itemNameWithSpec = PrintTextFormatter.prefixWithSpec(it.itemName, it.sizeName)
                 printItems.add(TextPrintBean.Builder().left(PrintTextFormatter.formatItemName(itemNameWithSpec, it.pkgFlg, 0)).build())
                 // 数量，单价，合计
                 printItems.add(TextPrintBean.Builder().left(PrintBillBuilder.style.formatNumPriceTotalInfoWide("${it.lastQty.formatNumberTwoDecimals()}", it.showPrice(), it.showSubTotalPrice(), it.discFlg)).build())
                 // 需要加上当前商品的套餐子项等信息
                 PrintBillBuilder.addItemDetailLine(it, printItems)
             }
         } else {
             classList.forEach {
                 // Unlike the full bill, each class heading is always printed, in bold, with the
                 // class total.
                 printItems.add(
                     TextPrintBean.Builder()
                         .left(PrintBillBuilder.style.formatNameAmountPadded32(it.className, it.totalPrice))
                         .bold(true)
                         .build()
                 )
                 // The inner it is the item and shadows the class it of the outer loop; a null
                 // itemList leaves the class heading with no rows under it.
                 it.itemList?.forEach {
                     val itemNameWithSpec = PrintTextFormatter.prefixWithSpec(it.itemName, it.sizeName)
                     printItems.add(TextPrintBean.Builder().left(PrintTextFormatter.formatItemName(itemNameWithSpec, it.pkgFlg, 0)).build())
                     // 数量，单价，合计
                     printItems.add(TextPrintBean.Builder().left(PrintBillBuilder.style.formatNumPriceTotalInfoWide("${it.lastQty.formatNumberTwoDecimals()}", it.showPrice(), it.showSubTotalPrice(), it.discFlg)).build())
                     // 需要加上当前商品的套餐子项等信息
                     PrintBillBuilder.addItemDetailLine(it, printItems)
                 }
             }
         }
         PrintBillBuilder.style.addDashLine48(printItems)
         // 底部部分
         response.bottomList?.forEach {
             printItems.add(TextPrintBean.Builder().left(it).build())
         }
         // Null or empty remarks are skipped, so no bare label is printed.
         if (!response.billRemark.isNullOrEmpty()) {
             printItems.add(TextPrintBean.Builder().left("账单备注：${response.billRemark}").build())
         }
         if (!response.wholeOrderRemark.isNullOrEmpty()) {
             printItems.add(TextPrintBean.Builder().left("整单备注：${response.wholeOrderRemark}").build())
         }

         // The closing style call comes after all content, including the remarks, so nothing is
         // printed after it.
         PrintBillBuilder.style.addConditionalBlankLines(printItems)

         // Exactly one list is emitted before completion; a value sent after onComplete would be
         // dropped by RxJava.
         emitter.onNext(printItems)
         emitter.onComplete()
     }

}
