/*
 * Builds receipt layouts as lists of BasePrintItem for printing. Every build method reaches
 * initStyle, directly or through the method it delegates to, so the shared style field holds a
 * ReceiptFormatter picked from the stored device type. Most build methods then wrap a per-receipt
 * ObservableOnSubscribe in Observable.create, so the list is produced only when the caller
 * subscribes. A subscriber that reads the shared style, as QueryPrintSubscriber does, gets
 * whichever formatter the latest build call chose. The ByModel and WithCode variants branch on
 * device type SHANGMIV2SPLUS before choosing a subscriber, while buildDepositDetail builds and
 * returns its list at once.
 */
package cn.com.pelribex.cy7.print

import cn.com.pelribex.cy7.bean.ChargePrintBean
import cn.com.pelribex.cy7.bean.SalePrintBean
import cn.com.pelribex.cy7.bean.crm.Page
import cn.com.pelribex.cy7.http.bean.Item
import cn.com.pelribex.cy7.http.bean.OrderResponse
import cn.com.pelribex.cy7.http.bean.PrintScTempResponse
import cn.com.pelribex.cy7.http.bean.SelloutPrintResponse
import cn.com.pelribex.cy7.http.bean.request.DepositDetailItem
import cn.com.pelribex.cy7.http.bean.response.SettleResponse
import cn.com.pelribex.cy7.http.bean.response.print.AuditPrintResponse
import cn.com.pelribex.cy7.http.bean.response.print.FastBillResponse
import cn.com.pelribex.cy7.http.bean.response.print.GuestBillbySushiResponse
import cn.com.pelribex.cy7.http.bean.response.print.PresetBillItem
import cn.com.pelribex.cy7.http.bean.response.print.PresetBillResponse
import cn.com.pelribex.cy7.http.bean.response.print.PrintDepositResponse
import cn.com.pelribex.cy7.http.bean.response.print.QueryPrintResponse
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.devices.Constants
import cn.com.pelribex.devices.print.base.FontAlign
import cn.com.pelribex.devices.print.base.FontSize
import cn.com.pelribex.devices.print.bean.BasePrintItem
import cn.com.pelribex.devices.print.bean.QRPrintBean
import cn.com.pelribex.devices.print.bean.TextPrintBean
import io.reactivex.Observable

object PrintBillBuilder {
    // Receipt layout chosen by device type; readable by the subscribers, set only here
    internal lateinit var style: ReceiptFormatter
        private set


    fun buildPresetBill(response: PresetBillResponse): Observable<List<BasePrintItem>> {
        initStyle()
        // Observable.create runs PreCheckoutSubscriber only when a caller subscribes, and RxJava
        // hands anything thrown there to onError; every Observable-returning builder here follows
        // the same pattern.
        return Observable.create(PreCheckoutSubscriber(response))
    }

    fun buildQueryPrint(response: QueryPrintResponse): Observable<List<BasePrintItem>> {
        initStyle()
        return Observable.create(QueryPrintSubscriber(response))
    }

    /**
     * Conditions are checked top to bottom, so the first matching device type wins, and each call
     * builds a new formatter that replaces the previous one. For example, SHANGMIP1 fails the
     * first check, matches the second and gets PaddedFormatter; any type not listed falls through
     * to the base ReceiptFormatter.
     */
    private fun initStyle() {
        style = when {
            AppPrefs.getDeviceType() == Constants.HEZIZHIFU -> ReceiptItemFormatter()
            AppPrefs.getDeviceType() == Constants.SHANGMI ||
                    AppPrefs.getDeviceType() == Constants.SHANGMIV1S ||
                    AppPrefs.getDeviceType() == Constants.SHANGMIP1 ||
                    AppPrefs.getDeviceType() == Constants.SHANGMIV2SPLUS -> PaddedFormatter()
            AppPrefs.getDeviceType() == Constants.YIMIN -> ShortItemFormatter()
            else -> ReceiptFormatter()
        }
    }

    fun buildSettle(response: SettleResponse): Observable<List<BasePrintItem>> {
        initStyle()
        return Observable.create(ConsumeReceiptEmitter(response))
    }

    fun buildQueryPrintByModel(response: QueryPrintResponse): Observable<List<BasePrintItem>> {
        // Device type SHANGMIV2SPLUS is routed to buildQueryPrintV2, which calls initStyle itself,
        // so this branch must not call it as well.
        return if (AppPrefs.getDeviceType() == Constants.SHANGMIV2SPLUS) {
            buildQueryPrintV2(response)
        } else {
            initStyle()
            Observable.create(SettleBillSubscriber(response))
        }
    }

    fun buildQueryPrintV2(response: QueryPrintResponse): Observable<List<BasePrintItem>> {
        initStyle()
        return Observable.create(SettleBillSimpleSubscriber(response))
    }

    fun buildSalePrint(bean: SalePrintBean): Observable<List<BasePrintItem>> {
        initStyle()
        return Observable.create(SaleReceiptEmitter(bean))
    }

    fun buildChargePrint(bean: ChargePrintBean): Observable<List<BasePrintItem>> {
        initStyle()
        return Observable.create(ChargeReceiptEmitter(bean))
    }

    fun buildPresetBillWithCode(response: PresetBillResponse, billType: String?): Observable<List<BasePrintItem>> {
        // Device type SHANGMIV2SPLUS goes to buildPresetBillV2; billType is accepted there but not
        // passed to PresetBillSimplePrinter.
        return if (AppPrefs.getDeviceType() == Constants.SHANGMIV2SPLUS) {
            buildPresetBillV2(response, billType)
        } else {
            initStyle()
            Observable.create(PresetBillFullPrinter(response, billType))
        }
    }

    fun buildPresetBillV2(response: PresetBillResponse, billType: String?): Observable<List<BasePrintItem>> {
        initStyle()
        return Observable.create(PresetBillSimplePrinter(response))
    }

    fun buildPresetBillByModel(response: PresetBillResponse, billType: String?): Observable<List<BasePrintItem>> {
        // Here device type SHANGMIV2SPLUS takes buildPresetBillAlt, which passes billType on,
        // unlike buildPresetBillWithCode.
        return if (AppPrefs.getDeviceType() == Constants.SHANGMIV2SPLUS) {
            buildPresetBillAlt(response, billType)
        } else {
            initStyle()
            Observable.create(PresetBillSimpleSubscriber(response, billType))
        }
    }

    fun buildPresetBillAlt(response: PresetBillResponse, billType: String?): Observable<List<BasePrintItem>> {
        initStyle()
        return Observable.create(PresetBillSubscriber(response, billType))
    }

    /**
     * Unlike the ByModel and WithCode variants, this builder does not branch on device type and
     * always uses PresetBillFullSubscriber.
     */
    fun buildPresetBillByCode(response: PresetBillResponse, code: String): Observable<List<BasePrintItem>> {
        initStyle()
        return Observable.create(PresetBillFullSubscriber(response))
    }

    /**
     * Appends one small-font line with the item's detail intro, after the prefix shown, only when
     * the intro is neither null nor empty and the preference allows it; otherwise the list is left
     * as it was. The in-projected type lets callers pass a list of BasePrintItem or of any
     * supertype.
     */
    internal fun addItemDetailLine(it: PresetBillItem, list: MutableList<in BasePrintItem>) {
        if (!it.itemDetailIntro.isNullOrEmpty() && AppPrefs.isShowItemDetailIntro()) {
            list.add(
                TextPrintBean.Builder()
                    .size(FontSize.small)
                    .left("详：" + it.itemDetailIntro)
                    .build()
            )
        }
    }

    fun buildPage(page: Page): Observable<List<BasePrintItem>> {
        initStyle()
        return Observable.create(PageReceiptEmitter(page))
    }


    fun buildAuditPrint(response: AuditPrintResponse, isCook: Boolean): Observable<List<BasePrintItem>> {
        initStyle()
        return Observable.create(AuditReceiptEmitter(isCook, response))
    }

    /**
     * The three fast-bill builders take the same arguments and differ only in the subscriber they
     * create; printType is passed on unchanged, null included.
     */
    fun buildFastBill(response: FastBillResponse, printType: Int?): Observable<List<BasePrintItem>> {
        initStyle()
        return Observable.create(FastBillReceiptSubscriber(printType, response))
    }

    fun buildFastBillAlt(response: FastBillResponse, printType: Int?): Observable<List<BasePrintItem>> {
        initStyle()
        return Observable.create(FastBillSubscriber(printType, response))
    }

    fun buildFastBillV2(response: FastBillResponse, printType: Int?): Observable<List<BasePrintItem>> {
        initStyle()
        return Observable.create(AddOrderPrintSubscriber(printType, response))
    }

    fun buildGuestBill(response: GuestBillbySushiResponse): Observable<List<BasePrintItem>> {
        initStyle()
        return Observable.create(GuestBillSushiPrinter(response))
    }

    fun buildScTempPrint(response: PrintScTempResponse): Observable<List<BasePrintItem>> {
        initStyle()
        return Observable.create(PreOrderSubscriber(response))
    }

    /**
     * Both sellout builders take the same response; this one creates SelloutSubscriber2 and the
     * Alt variant creates SelloutSubscriber.
     */
    fun buildSelloutPrint(response: SelloutPrintResponse): Observable<List<BasePrintItem>> {
        initStyle()
        return Observable.create(SelloutSubscriber2(response))
    }

    fun buildSelloutPrintAlt(response: SelloutPrintResponse): Observable<List<BasePrintItem>> {
        initStyle()
        return Observable.create(SelloutSubscriber(response))
    }

    fun buildOrderPrint(response: OrderResponse): Observable<List<BasePrintItem>> {
        initStyle()
        return Observable.create(OrderSubscriber(response))
    }

    /**
     * Joins method and material text with a comma and leaves out whichever is null or empty.
     * Method "A" with material "B" gives "A,B", an empty method with material "B" gives "B", and
     * when both are empty the result is an empty string, never null.
     */
    internal fun formatMethodAndMaterial(it: Item): String {
        var methodAndMaterial = ""
        if (!it.methodText.isNullOrEmpty()) {
            methodAndMaterial += it.methodText
            if (!it.materialText.isNullOrEmpty()) {
                methodAndMaterial += "," + it.materialText
            }
        } else if (!it.materialText.isNullOrEmpty()) {
            methodAndMaterial += it.materialText
        }
        return methodAndMaterial
    }

    fun buildOrderPrintAlt(response: OrderResponse): Observable<List<BasePrintItem>> {
        initStyle()
        return Observable.create(OrderReceiptEmitter(response))
    }

    /**
     * Builds a deposit slip synchronously and returns the list directly. It calls initStyle first,
     * so style is set even when no other build has run. The state value picks both the title and
     * the amount line: states 1, 2 and 4 each have their own. Any other state gets neither a title
     * nor an amount line, but the slip still prints all the other lines.
     */
    fun buildDepositDetail(bean: DepositDetailItem): List<BasePrintItem> {
        initStyle()
        val list = arrayListOf<BasePrintItem>()
        style.addNoBlankLines(list)
        when (bean.state) {
            1 -> {
                list.add(
                    TextPrintBean.Builder()
                        .center(true).bold(true).size(FontSize.extraBig)
                        .left("押金登记单").build()
                )
            }
            2 -> {
                list.add(
                    TextPrintBean.Builder()
                        .center(true).bold(true).size(FontSize.extraBig)
                        .left("押金退款单").build()
                )
            }
            4 -> {
                list.add(
                    TextPrintBean.Builder()
                        .center(true).bold(true).size(FontSize.extraBig)
                        .left("押金使用单").build()
                )
            }
        }
        // Each header field prints only when it is non-null and non-empty, so a missing field
        // leaves no bare label.
        if (!bean.code.isNullOrEmpty()) {

            list.add(TextPrintBean.Builder().left("编号:${bean.code}").build())
        }
        if (!bean.peopleQty.isNullOrEmpty()) {
            list.add(TextPrintBean.Builder().left("人数:${bean.peopleQty}").build())
        }
        if (!bean.operateTime.isNullOrEmpty()) {
            list.add(TextPrintBean.Builder().left("操作时间:${bean.operateTime}").build())
        }
        if (!bean.operatorName.isNullOrEmpty()) {
            list.add(TextPrintBean.Builder().left("操作员:${bean.operatorName}").build())
        }
        if (!bean.relationPointName.isNullOrEmpty()) {
            list.add(TextPrintBean.Builder().left("客位:${bean.relationPointName}").build())
        }
        if (!bean.contactTel.isNullOrEmpty()) {
            list.add(TextPrintBean.Builder().left("联系电话:${bean.contactTel}").build())
        }
        style.addDashLine32(list)
        when (bean.state) {
            1 -> {
                // Requires paywayDTOList to be non-null with at least one entry. A null list
                // throws NullPointerException, and an empty list throws IndexOutOfBoundsException.
                list.add(
                    TextPrintBean.Builder().left("押金金额:${bean.paywayDTOList!!.get(0)?.payMoney}").build()
                )
            }
            2 -> {
                // States 2 and 4 take the amount from the bean's own payMoney, not from the first
                // payway entry.
                list.add(TextPrintBean.Builder().left("退款金额:${bean.payMoney}").build())
            }
            4 -> {
                list.add(TextPrintBean.Builder().left("使用金额:${bean.payMoney}").build())
            }
        }
        // Runs for every state, so the non-empty paywayDTOList requirement also holds for states
        // 2, 4 and any unlisted state; a null payway name prints as empty.
        list.add(
            TextPrintBean.Builder().left("结算方式:${bean.paywayDTOList!!.get(0)?.paywayName?:""}")
                .build()
        )
        style.addDashLine32(list)
        // The remark line is always printed, with nothing after the label when remark is null.
        list.add(TextPrintBean.Builder().left("备注:${bean.remark ?: ""}").build())
        // Only a state-1 slip with a non-empty code gets the QR code and, below it, the code
        // itself as centered text.
        if (bean.state == 1) {
            if (!bean.code.isNullOrEmpty()) {
                list.add(
                    QRPrintBean.Builder(bean.code)
                        .height(350).gravity(
                            FontAlign.center
                        )
                        .build()
                )
                list.add(TextPrintBean.Builder().center(true).left(bean.code).build())
            }
        }
        style.addConditionalBlankLines(list)
        return list
    }

    fun buildPrintDeposit(response: PrintDepositResponse): Observable<List<BasePrintItem>> {
        initStyle()
        return Observable.create(DepositReceiptSubscriber(response))
    }

}
