/*
 * Produces the print items for a query-print receipt from a QueryPrintResponse, and
 * PrintBillBuilder wraps it with Observable.create. subscribe runs only when a caller subscribes,
 * and it reads the shared PrintBillBuilder.style, so it uses whichever formatter the latest
 * initStyle chose. It prints the title, the top lines, a header row, then one row per item, each
 * followed by an optional method and serve-way line. It emits the whole list once and then
 * completes.
 */
package cn.com.pelribex.cy7.print

import android.text.TextUtils
import cn.com.pelribex.cy7.http.bean.response.print.QueryPrintResponse
import cn.com.pelribex.cy7.print.PrintBillBuilder.style
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.devices.Constants
import cn.com.pelribex.devices.print.base.FontSize
import cn.com.pelribex.devices.print.bean.BasePrintItem
import cn.com.pelribex.devices.print.bean.TextPrintBean
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class QueryPrintSubscriber(private val bill: QueryPrintResponse) : ObservableOnSubscribe<List<BasePrintItem>> {
    override fun subscribe(emitter: ObservableEmitter<List<BasePrintItem>>) {
        val list = ArrayList<BasePrintItem>()
        style.addNoBlankLines(list)
        list.add(TextPrintBean.Builder().center(true).bold(true).size(FontSize.extraBig).left(bill.title).build())
        bill.topList.forEach {
            // When the big guest seat setting is on, only top lines that start with the prefix
            // shown print in big font, and all others print at the default size.
            if(ConfigStore.bigGuestSeatEnabled()){
                if(it.startsWith("客位")){
                    list.add(TextPrintBean.Builder().size(FontSize.big).left(it).build())
                }else{
                    list.add(TextPrintBean.Builder().left(it).build())
                }
            }else{
                list.add(TextPrintBean.Builder().left(it).build())
            }

        }
        style.addDashLine32(list)
        list.add(TextPrintBean.Builder().left(style.formatNameNum("品项", "数量")).build())
        bill.itemList.forEach {
            // busiType 1 gets the prefix shown in front of the name. pkgFlg must be non-null, or
            // the !! throws, and RxJava's create passes that to onError.
            val itemName: String = if (it.busiType == 1) {
                "(拼)" + it.itemName
            } else {
                it.itemName
            }
            // The listed device types print item rows at the default size, and every other type
            // prints them big.
            if(AppPrefs.getDeviceType() == Constants.P2_TL ||
                    AppPrefs.getDeviceType() == Constants.P2_FY||
                    AppPrefs.getDeviceType() == Constants.SHANGMIV2SE||
                    AppPrefs.getDeviceType() == Constants.SANHE ||
                    AppPrefs.getDeviceType()== Constants.YIMIN){
                list.add(TextPrintBean.Builder().left(style.formatNameAndValue(PrintTextFormatter.formatItemName(itemName,it.pkgFlg!!,0),"" + it.lastQty.formatNumberTwoDecimals())).build())
            }else{
                list.add(TextPrintBean.Builder().left(style.formatNameAndValue(PrintTextFormatter.formatItemName(itemName,it.pkgFlg!!,0), "" + it.lastQty.formatNumberTwoDecimals())).size(FontSize.big).build())
            }
            val method :String?= it.methodText
            val serverWay: String? = it.serveWayName
            // Method text comes first, then the serve way in angle brackets. Method "X" with serve
            // way "Y" gives "X<Y>", only "Y" gives "<Y>", and when both are empty no line is
            // added.
            val preStr = StringBuilder()
            if (!TextUtils.isEmpty(method)) {
                preStr.append(method)
            }
            if (!TextUtils.isEmpty(serverWay)) {
                preStr.append("<").append(serverWay).append(">")
            }
            if (!TextUtils.isEmpty(preStr.toString())) {
                list.add(TextPrintBean.Builder().left(preStr.toString()).build())
            }
        }
        style.addDashLine32(list)
        style.addConditionalBlankLines(list)
        emitter.onNext(list)
        emitter.onComplete()

    }

}
