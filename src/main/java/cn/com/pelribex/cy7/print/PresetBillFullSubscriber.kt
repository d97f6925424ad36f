/*
 * Builds the print layout of a full guest bill from a PresetBillResponse and hands it to an RxJava
 * emitter as one list. subscribe fills a single ArrayList in page order: first the shop name and
 * title and the top lines, then an optional service-fee line and a header between dash lines. The
 * item rows follow, and last come the totals, remark, bar code and pay prompt taken from the first
 * tail entry. Item rows come from one of three sources, tried in turn: the small-class sort list
 * when it is non-empty and the preference allows it, else the class list, else the plain item
 * list. Layout helpers come from PrintBillBuilder.style and PrintTextFormatter, and the finished
 * list is emitted once before completion.
 */
package cn.com.pelribex.cy7.print

import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.http.bean.response.print.PresetBillResponse
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.devices.print.base.FontSize
import cn.com.pelribex.devices.print.bean.BarPrintBean
import cn.com.pelribex.devices.print.bean.BasePrintItem
import cn.com.pelribex.devices.print.bean.TextPrintBean

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * 客用单打印内容构建，生成打印项列表并发射给订阅者
 */
internal class PresetBillFullSubscriber(private val response: PresetBillResponse) : ObservableOnSubscribe<List<BasePrintItem>> {

    override fun subscribe(e: ObservableEmitter<List<BasePrintItem>>) {
        // Items collect here in print order and nothing is emitted until the list is complete, so
        // the subscriber gets the whole bill in one onNext call.
        val allList = ArrayList<BasePrintItem>()

        // 1. 打印标题
        PrintBillBuilder.style.addNoBlankLines(allList)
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
            if (line.startsWith("客位")) {
                // Any top line that starts with the seat prefix is printed in the big font here,
                // with no config check. Other lines keep the builder's default size.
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
        // 服务端版本不低于1.1.1、存在服务费或补足金额且满足门店配置时，打印服务费信息
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.1") >= 0 && (response.svcFee > 0 || response.makeUpMoney > 0) && (ConfigStore.showServiceFeeDisabled() || ConfigStore.showMinConsumeDisabled())) {
            // All three tests must pass. The server version must compare at or above "1.1.1",
            // svcFee or makeUpMoney must be above zero, and either ConfigStore call must return
            // true. With svcFee 0 and makeUpMoney 0 the block is skipped whatever the version.
            PrintBillBuilder.style.addDashLine32(allList)
            allList.add(TextPrintBean.Builder()
                .left(PrintBillBuilder.style.formatServiceFeeLine("${response.svcFee.formatNumberTwoDecimals()}", "${response.makeUpMoney.formatNumberTwoDecimals()}"))
                .build())
        }
        PrintBillBuilder.style.addDashLine32(allList)
        // 3. 打印表头
        allList.add(TextPrintBean.Builder()
            .left(PrintBillBuilder.style.headerItemPriceQty())
            .build())

        PrintBillBuilder.style.addDashLine32(allList)

        val mItemSmallClassSortList = response.itemSmallClassSortList
        val mSubCategoryList = response.classList

        // Both tests are needed. A non-empty small-class list is ignored when the preference is
        // off, and the code then falls through to the class list or the flat item list.
        if (!mItemSmallClassSortList.isNullOrEmpty() && AppPrefs.isSmallClassSortEnabled()) {
            response.itemSmallClassSortList?.forEach loop1@{ smallBean ->
                val sortNo: Int? = smallBean.sortNo
                // A bold class-name header is added only before entries whose sortNo is 1 and
                // whose pkgFlg is not 2. A null sortNo never equals 1, so such entries print with
                // no header.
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
                // The text after the first "." is kept, so "3.Tea" gives "Tea". A name without a
                // "." is used as it is.
                // 取名称中“.”之后的部分并拼接规格
                itemName = PrintTextFormatter.prefixWithSpec(itemName.substringAfter("."), smallBean.sizeName)
                // sortNo is passed through to formatItemName here, while the other two branches
                // pass 0.
                allList.add(TextPrintBean.Builder()
                    .left(PrintTextFormatter.formatItemName(itemName, smallBean.pkgFlg, smallBean.sortNo))
                    .build())

                val formatNum = "${smallBean.lastQty.formatNumberTwoDecimals()}"
                val priceAmount: String = smallBean.showPrice()

                val totalPriceValue: String = smallBean.showSubTotalPrice()
                val discType: String = smallBean.discFlg
                // Quantity, unit price, subtotal and discount flag go on a second line under the
                // name. The other branches put name, price and quantity on one line.
                allList.add(TextPrintBean.Builder()
                    .left(PrintBillBuilder.style.formatNumPriceTotalInfo(formatNum, priceAmount, totalPriceValue, discType))
                    .build())
                // The item's detail lines are appended right after its own rows, so they stay
                // under the item they belong to.
                PrintBillBuilder.addItemDetailLine(smallBean, allList)
            }

        } else {

            if (!mSubCategoryList.isNullOrEmpty()) {
                mSubCategoryList.forEach loop1@{ data ->
                    // 添加分类标题
                    if (!ConfigStore.bigGuestSeatEnabled()) {
                        // When the big guest seat option is on, the class header is left out and
                        // the items of each class run on without a heading.
                        allList.add(TextPrintBean.Builder()
                            .left(PrintBillBuilder.style.formatNameAmountPadded20(data.className, data.totalPrice))
                            .bold(true) // 设置为粗体
                            .build())
                    }
                    // 添加该类别下的所有菜品
                    data.itemList?.forEach loop2@{ item ->
                        val itemName = PrintTextFormatter.prefixWithSpec(item.itemName, item.sizeName)
                        allList.add(TextPrintBean.Builder()
                            .left(PrintBillBuilder.style.formatItemPriceQty(PrintTextFormatter.formatItemName(itemName, item.pkgFlg, 0), item.showPrice(), "${item.lastQty.formatNumberTwoDecimals()}"))
                            .build())

                        PrintBillBuilder.addItemDetailLine(item, allList)
                    }
                }
            } else {
                // This runs only when the sort-list path is not taken and classList is null or
                // empty. A null itemList here prints no item rows.
                response.itemList?.forEach loop@{ item ->
                    allList.add(
                        TextPrintBean.Builder()
                            .left((PrintBillBuilder.style.formatItemPriceQty(PrintTextFormatter.formatItemName(PrintTextFormatter.prefixWithSpec(item.itemName, item.sizeName), item.pkgFlg, 0), item.showPrice(), "${item.lastQty.formatNumberTwoDecimals()}")))
                            .build()
                    )

                    PrintBillBuilder.addItemDetailLine(item, allList)
                }
            }
        }
        PrintBillBuilder.style.addDashLine32(allList)
        // 4. 打印总计信息
        response.tailList?.let { tailList ->
            if (tailList.isNotEmpty()) {
                // Only the first tail entry is read. A null or empty tailList skips totals,
                // remark, bar code and prompt together.
                val data = tailList[0]

                allList.add(TextPrintBean.Builder()
                    .left(PrintBillBuilder.style.formatQtyPriceTotals(data.quantityTotal.formatNumberTwoDecimals(), data.priceTotal.formatNumberTwoDecimals()))
                    .build())


                // 打印整单备注
                if (!data.wholeOrderRemark.isNullOrEmpty()) {
                    allList.add(TextPrintBean.Builder()
                        .left("整单备注：" + data.wholeOrderRemark)
                        .build())
                }
                PrintBillBuilder.style.addBlankLines(allList, 1)

                // 打印条码图片(使用点代码生成条码)
                allList.add(BarPrintBean(data.pointCode))

                // 打印点代码文本(居中显示)
                allList.add(TextPrintBean.Builder()
                    .center(true)
                    .left(data.pointCode)
                    .build())
                // The same pointCode feeds both the bar code image and the centred text under it.
                // A blank line then separates them from the closing prompt.
                PrintBillBuilder.style.addBlankLines(allList, 1)
                allList.add(TextPrintBean.Builder()
                    .center(true)
                    .bold(true)
                    .size(FontSize.extraBig)
                    .left("请持此单到前台买单")
                    .build())
            }
        }
        // Trailing spacing is added after every printed item, whatever addConditionalBlankLines
        // decides to add.
        PrintBillBuilder.style.addConditionalBlankLines(allList)
        // 打印结束：发射最终打印列表
        e.onNext(allList)
        // onComplete follows the single onNext, so the observable ends after delivering exactly
        // one list.
        e.onComplete()
    }

}
