/*
 * Builds a shorter guest bill from a PresetBillResponse that shows item names and quantities
 * without prices, and emits it as one list through an RxJava emitter. subscribe uses the same
 * order as the full bill for title, top lines, header and item rows. It picks item rows from the
 * small-class sort list, the class list or the plain item list, in that order. After the items
 * come the bill remark and the whole-order remark, each behind its own dash line. When
 * AppPrefs.isSuShiMode() is true, a bar code from the constructor and a pay prompt sized by device
 * type follow. The list goes to onNext once, then onComplete.
 */
package cn.com.pelribex.cy7.print

import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.http.bean.response.print.PresetBillResponse
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.devices.Constants
import cn.com.pelribex.devices.print.base.FontSize
import cn.com.pelribex.devices.print.bean.BarPrintBean
import cn.com.pelribex.devices.print.bean.BasePrintItem
import cn.com.pelribex.devices.print.bean.TextPrintBean

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * 客用单（简版）打印内容构建，生成打印项列表并发射给订阅者
 */
internal class PresetBillSimpleSubscriber(
    private val response: PresetBillResponse,
    private val barCode: String?
) : ObservableOnSubscribe<List<BasePrintItem>> {

    override fun subscribe(e: ObservableEmitter<List<BasePrintItem>>) {
        val allList = ArrayList<BasePrintItem>()
        // style is read once into a local and used for every layout call below.
        val style = PrintBillBuilder.style

        // 1. 打印标题
        style.addNoBlankLines(allList)
        allList.add(TextPrintBean.Builder()
            .center(true)
            .bold(true)
            .size(FontSize.extraBig)
            .left(MyApplication.getInstance().getShopName())
            .build())

        allList.add(TextPrintBean.Builder()
            .center(true)
            .bold(true)
            .size(FontSize.extraBig)
            .left("客用单")
            .build())

        // 2. 打印顶部信息
        response.topList?.forEach { line ->
            // 客位信息字体更大一些
            if (ConfigStore.bigGuestSeatEnabled() && line.startsWith("客位")) {
                // Unlike the full bill, the big font for seat lines needs bigGuestSeatEnabled to
                // be true as well as the seat prefix.
                allList.add(TextPrintBean.Builder()
                    .size(FontSize.big)
                    .left(line)
                    .build())
            } else {
                allList.add(TextPrintBean.Builder()
                    .left(line)
                    .build())
            }
        }

        style.addDashLine32(allList)
        // 3. 打印表头
        allList.add(TextPrintBean.Builder()
            .left(style.headerItemQty())
            .build())

        style.addDashLine32(allList)

        val mItemSmallClassSortList = response.itemSmallClassSortList
        val mSubCategoryList = response.classList

        // The sort list is used only when it is non-empty and the preference is on. Otherwise
        // classList decides between the category path and the flat path.
        if (!mItemSmallClassSortList.isNullOrEmpty() && AppPrefs.isSmallClassSortEnabled()) {
            response.itemSmallClassSortList?.forEach loop1@{ smallBean ->
                val sortNo: Int? = smallBean.sortNo
                // A class header is added only for sortNo 1 with pkgFlg not 2. A null sortNo never
                // matches, so such entries get no header.
                if (sortNo == 1) {
                    if (smallBean.pkgFlg != 2) {
                        val nameValue = smallBean.itemClassName2
                        allList.add(TextPrintBean.Builder()
                            .center(false)
                            .bold(true)
                            .size(FontSize.normal)
                            .left(nameValue)
                            .build())
                    }
                }
                var itemName: String = smallBean.itemName
                // A name without a "." is used whole. Text after a second "." is kept.
                // 取名称中“.”之后的部分并拼接规格
                itemName = PrintTextFormatter.prefixWithSpec(itemName.substringAfter("."), smallBean.sizeName)
                // Name and quantity share one line. sortNo is passed to formatItemName here, while
                // the other paths pass 0.
                allList.add(TextPrintBean.Builder()
                    .left(style.formatItemNameLastQty(PrintTextFormatter.formatItemName(itemName, smallBean.pkgFlg, smallBean.sortNo), "${smallBean.lastQty.formatNumberTwoDecimals()}"))
                    .build())

                PrintBillBuilder.addItemDetailLine(smallBean, allList)
            }

        } else {

            if (mSubCategoryList.isNullOrEmpty()) {
                // A null or empty classList sends the items to the flat list. A null itemList then
                // prints no item rows.
                response.itemList?.forEach loop@{ item ->
                    val itemName = PrintTextFormatter.prefixWithSpec(item.itemName, item.sizeName)
                    allList.add(
                        TextPrintBean.Builder()
                            .left((style.formatItemNameLastQty(PrintTextFormatter.formatItemName(itemName, item.pkgFlg, 0), "${item.lastQty.formatNumberTwoDecimals()}")))
                            .build()
                    )

                    PrintBillBuilder.addItemDetailLine(item, allList)
                }
            } else {
                mSubCategoryList.forEach loop1@{ data ->
                    // 添加分类标题
                    if (!ConfigStore.bigGuestSeatEnabled()) {
                        // The class header is the name alone, without the padded total that the
                        // full bill shows. It is left out when the big guest seat option is on.
                        allList.add(TextPrintBean.Builder()
                            .left(data.className)
                            .bold(true) // 设置为粗体
                            .build())
                    }
                    // 添加该类别下的所有菜品
                    data.itemList?.forEach loop2@{ item ->
                        val itemName = PrintTextFormatter.prefixWithSpec(item.itemName, item.sizeName)
                        allList.add(TextPrintBean.Builder()
                            .left(style.formatItemNameLastQty(PrintTextFormatter.formatItemName(itemName, item.pkgFlg, 0), "${item.lastQty.formatNumberTwoDecimals()}"))
                            .build())

                        PrintBillBuilder.addItemDetailLine(item, allList)
                    }
                }
            }
        }
        
        // 打印账单备注
        if (!response.billRemark.isNullOrEmpty()) {
            // Each remark gets its own dash line, so two separators print when both remarks are
            // present and none when neither is.
            style.addDashLine32(allList)
            allList.add(TextPrintBean.Builder()
                .left("账单备注：" + response.billRemark)
                .build())
        }
        
        // 打印整单备注
        if (!response.wholeOrderRemark.isNullOrEmpty()) {
            style.addDashLine32(allList)
            allList.add(TextPrintBean.Builder()
                .left("整单备注：" + response.wholeOrderRemark)
                .build())
        }
        // Outside this mode no bar code and no prompt are printed, even when barCode is set.
        if (AppPrefs.isSuShiMode()) {
            // 打印条码图片
            barCode?.let{
                allList.add(BarPrintBean(it))
                // The blank line is added only together with the bar code, so a null barCode
                // leaves no gap before the prompt.
                style.addBlankLines(allList, 1)
            }

            // 设备类型为13、5、16时使用较小字号打印提示语
            val deviceType = AppPrefs.getDeviceType()
            // Device types SHANGMIV1S, SHANGMI and SHANGMIP1 get the smaller, indented, non-bold
            // prompt. All other types get the large centred one.
            if (deviceType != Constants.SHANGMIV1S && deviceType != Constants.SHANGMI && deviceType != Constants.SHANGMIP1) {
                allList.add(TextPrintBean.Builder()
                    .center(true)
                    .bold(true)
                    .size(FontSize.extraBig)
                    .left("请持此单到前台买单")
                    .build())
            } else {
                allList.add(TextPrintBean.Builder()
                    .size(FontSize.big)
                    .left("  请持此单到前台买单")
                    .build())
            }
        }

        // Trailing spacing is added after all content, whichever optional blocks above were
        // printed.
        style.addConditionalBlankLines(allList)

        e.onNext(allList)
        // Completion follows the single onNext, so subscribers receive exactly one list.
        e.onComplete()
    }

}
