/*
 * Builds the customer-facing bill layout for a preset order and emits it as one list through
 * RxJava. subscribe lays out a shop header and the response's topList lines, then item rows from
 * one of three sources. It uses the small-class sorted list when that list is non-empty and the
 * preference is on. Otherwise it uses the flat itemList when classList is null or empty, or else
 * classList grouped under bold class names. Remarks follow, then, when AppPrefs.isSuShiMode() is
 * true, an optional barcode and a device-dependent notice, with separators from the 48-width style
 * helpers.
 */
package cn.com.pelribex.cy7.print

import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.http.bean.response.print.PresetBillResponse
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.devices.Constants
import cn.com.pelribex.devices.print.base.FontSize
import cn.com.pelribex.devices.print.bean.BarPrintBean
import cn.com.pelribex.devices.print.bean.BasePrintItem
import cn.com.pelribex.devices.print.bean.TextPrintBean
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * PresetBill 打印内容 构建器（Subscriber）
 */
class PresetBillSubscriber(
    private val response: PresetBillResponse,
    private val barCode: String?
) : ObservableOnSubscribe<List<BasePrintItem>> {

    override fun subscribe(emitter: ObservableEmitter<List<BasePrintItem>>) {
        val list = arrayListOf<BasePrintItem>()
        PrintBillBuilder.style.addNoBlankLines(list)
        list.add(
            TextPrintBean.Builder().center(true).bold(true).size(FontSize.extraBig)
                .left(MyApplication.getInstance().shopName)
                .build()
        )
        list.add(
            TextPrintBean.Builder().center(true).bold(true).size(FontSize.extraBig)
                .left("\u5ba2\u7528\u5355")
                .build()
        )
        // Each topList string becomes its own line as given; a null list adds none.
        response.topList?.forEach {
            list.add(TextPrintBean.Builder().left(it).build())
        }

        PrintBillBuilder.style.addDashLine48(list)
        list.add(TextPrintBean.Builder().left(PrintBillBuilder.style.headerItemSpacedQty()).build())
        PrintBillBuilder.style.addDashLine48(list)
        // The sorted branch needs both a non-empty itemSmallClassSortList and the preference. If
        // either is missing, the classList check chooses between the flat and grouped layouts, and
        // the sorted list is ignored even when present.
        if (!response.itemSmallClassSortList.isNullOrEmpty() && AppPrefs.isSmallClassSortEnabled()) {
            response.itemSmallClassSortList?.forEach {
                // A bold class heading goes before an item whose sortNo is 1, unless its pkgFlg is
                // 2. For example, sortNo values 1, 2, 3, 1 give two headings. sortNo is also
                // passed as the third argument to formatItemName.
                if (it.sortNo != null && it.sortNo.toInt() == 1 && it.pkgFlg != 2) {
                    list.add(
                        TextPrintBean.Builder()
                            .center(false)
                            .bold(true)
                            .size(FontSize.normal)
                            .left(it.itemClassName2)
                            .build()
                    )
                }
                // The rest of itemName after its first "." is read; a name with no dot is used
                // whole.
                it.itemName.substringAfter(".").let { itemName ->
                    val spec = PrintTextFormatter.prefixWithSpec(itemName, it.sizeName)
                    // Sorted rows use formatItemNameLastQty, while the other two branches use
                    // formatItemNameLastQtyWide, so the column layout differs by branch.
                    list.add(
                        TextPrintBean.Builder().left(
                            PrintBillBuilder.style.formatItemNameLastQty(
                                PrintTextFormatter.formatItemName(spec, it.pkgFlg, it.sortNo),
                                "" + it.lastQty.formatNumberTwoDecimals()
                            )
                        ).build()
                    )
                }

                // In all three branches each item's detail line follows directly after its row.
                PrintBillBuilder.addItemDetailLine(it, list)
            }
        } else if (response.classList.isNullOrEmpty()) {
            // 无分类时直接列出品项
            response.itemList?.forEach {
                // Here prefixWithSpec gets the full itemName, with no removal of text before the
                // first dot as in the sorted branch; a null itemList prints no rows.
                val name = PrintTextFormatter.prefixWithSpec(it.itemName, it.sizeName)
                list.add(
                    TextPrintBean.Builder().left(
                        PrintBillBuilder.style.formatItemNameLastQtyWide(
                            PrintTextFormatter.formatItemName(name, it.pkgFlg, 0),
                            "" + it.lastQty.formatNumberTwoDecimals()
                        )
                    ).build()
                )
                PrintBillBuilder.addItemDetailLine(it, list)
            }
        } else {
            // 按分类分组
            response.classList?.forEach { clazz ->
                list.add(TextPrintBean.Builder().left(clazz.className).bold(true).build())
                // A class whose itemList is null still prints its bold name, with no rows under
                // it.
                clazz.itemList?.forEach {
                    val name = PrintTextFormatter.prefixWithSpec(it.itemName, it.sizeName)
                    list.add(
                        TextPrintBean.Builder().left(
                            PrintBillBuilder.style.formatItemNameLastQtyWide(
                                PrintTextFormatter.formatItemName(name, it.pkgFlg, 0),
                                "" + it.lastQty.formatNumberTwoDecimals()
                            )
                        ).build()
                    )
                    PrintBillBuilder.addItemDetailLine(it, list)
                }
            }
        }

        // Each remark gets its own dash line above it, and only when it is non-empty; with neither
        // remark, no separator is added here.
        if (!response.billRemark.isNullOrEmpty()) {
            PrintBillBuilder.style.addDashLine48(list)
            list.add(TextPrintBean.Builder().left("\u8d26\u5355\u5907\u6ce8\uff1a" + response.billRemark).build())
        }
        if (!response.wholeOrderRemark.isNullOrEmpty()) {
            PrintBillBuilder.style.addDashLine48(list)
            list.add(TextPrintBean.Builder().left("\u6574\u5355\u5907\u6ce8\uff1a" + response.wholeOrderRemark).build())
        }
        if (AppPrefs.isSuShiMode()) {
            // When a barcode is given it is followed by one blank line; a null barCode skips both.
            barCode?.let {
                list.add(BarPrintBean(it))
                PrintBillBuilder.style.addBlankLines(list, 1)
            }

            // Device types SHANGMIV1S, SHANGMI and SHANGMIP1 get the notice at big size, left
            // aligned with two leading spaces; all others get it centered, bold and extra big.
            if (AppPrefs.getDeviceType() == Constants.SHANGMIV1S || AppPrefs.getDeviceType() == Constants.SHANGMI || AppPrefs.getDeviceType() == Constants.SHANGMIP1) {
                list.add(
                    TextPrintBean.Builder().size(FontSize.big)
                        .left("  \u8bf7\u6301\u6b64\u5355\u5230\u524d\u53f0\u4e70\u5355")
                        .build()
                )
            } else {
                list.add(
                    TextPrintBean.Builder().center(true).bold(true).size(FontSize.extraBig)
                        .left("\u8bf7\u6301\u6b64\u5355\u5230\u524d\u53f0\u4e70\u5355")
                        .build()
                )
            }
        }
        // Trailing blank lines are added, then the list is emitted once and the stream completes.
        PrintBillBuilder.style.addConditionalBlankLines(list)
        emitter.onNext(list)
        emitter.onComplete()
    }
}
