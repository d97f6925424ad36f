/*
 * Builds fixed-width receipt text. The format methods pad each field with spaces to a target
 * display width and join the fields into one line. The add methods append TextPrintBean rows, such
 * as dash lines and blank lines, to a print list owned by the caller. Widths come from
 * getDisplayWidth, which counts any character above \xff as two columns, so columns stay aligned
 * when a line mixes Chinese and ASCII text. Most narrow layouts add up to 32 columns, the length
 * of addDashLine32, and the Wide variants to 46 or 47. Settings from AppPrefs and ConfigStore are
 * read at call time, only by the service-fee lines and addConditionalBlankLines. The class keeps
 * no state.
 */
package cn.com.pelribex.cy7.print

import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.devices.Constants
import cn.com.pelribex.devices.print.bean.BasePrintItem
import cn.com.pelribex.devices.print.bean.TextPrintBean

/**
 * 打印格式化工具。
 *
 * 提供统一的打印字符串拼接/对齐方法（定宽/补空格）。
 */
open class ReceiptFormatter {

    /**
     * Each header method returns one constant string and takes no input. All of them are open
     * except headerQtyPriceSubtotal, so a subclass can replace any of the others.
     */
    open fun headerQtyPriceSubtotalNote(): String {
        return "\u54c1\u9879\u3000\u6570\u3000  \u5355\u4ef7 \u3000\u5c0f\u8ba1\u3000\u4f1a"
    }

    /**
     * This one is not open, so it cannot be overridden. Its string is the
     * headerQtyPriceSubtotalNote string without the final escaped character.
     */
    fun headerQtyPriceSubtotal(): String {
        return "\u54c1\u9879\u3000\u6570\u3000  \u5355\u4ef7 \u3000\u5c0f\u8ba1\u3000"
    }

    open fun headerItemQtyPriceSubtotal(): String {
        return "\u54c1\u9879\u3000\u3000\u6570\u91cf\u3000\u3000\u5355\u4ef7\u3000\u3000\u5c0f\u8ba1\u3000\u3000"
    }

    open fun headerItemSpacedQtyPriceSubtotal(): String {
        return "\u54c1\u9879\u3000\u3000     \u6570\u91cf\u3000\u3000     \u5355\u4ef7\u3000\u3000     \u5c0f\u8ba1\u3000"
    }

    open fun headerItemQtyPriceSubtotalNote(): String {
        return "\u54c1\u9879\u3000\u3000\u6570\u91cf\u3000\u5355\u4ef7\u3000\u5c0f\u8ba1\u3000\u3000\u6ce8"
    }

    open fun headerItemQtyPriceSubtotalNoteSpaced(): String {
        return "\u54c1\u9879\u3000\u3000   \u6570\u91cf\u3000    \u5355\u4ef7\u3000     \u5c0f\u8ba1\u3000\u3000   \u6ce8"
    }

    open fun headerItemQty(): String {
        return "\u54c1\u9879\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u6570\u91cf\u3000\u3000"
    }

    open fun headerItemSpacedQty(): String {
        return "\u54c1\u9879\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000              \u6570\u91cf\u3000\u3000"
    }

    /**
     * This returns exactly the same string as headerItemQtyPriceSubtotal, so the two differ only
     * if a subclass overrides one of them.
     */
    open fun headerItemQtyPriceSubtotalPadded(): String {
        return "\u54c1\u9879\u3000\u3000\u6570\u91cf\u3000\u3000\u5355\u4ef7\u3000\u3000\u5c0f\u8ba1\u3000\u3000"
    }

    open fun headerQtyItemSubtotal(): String {
        return "\u6570\u91cf \u54c1\u9879\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u5c0f\u8ba1 "
    }

    open fun headerItemQtyPrice(): String {
        return "\u54c1\u9879\u3000\u3000\u3000\u3000\u3000\u3000\u6570\u91cf\u3000\u3000\u3000\u5355\u4ef7\u3000"
    }

    open fun headerItemPriceQty(): String {
        return "\u54c1\u9879\u3000\u3000\u3000\u3000\u3000\u3000  \u3000  \u5355\u4ef7 \u6570\u91cf"
    }

    open fun headerItemQtySubtotal(): String {
        return "\u54c1\u9879\u3000\u3000\u3000\u3000\u3000\u3000\u6570\u91cf\u3000\u3000\u3000\u5c0f\u8ba1\u3000"
    }

    /**
     * 调取小票底部不需要空行
     */
    fun addNoBlankLines(lists: MutableList<in BasePrintItem>) {
        // With a count of 0, repeat runs no iterations, so the list is left unchanged. The call
        // still goes through the same path as the other trailing-line helpers.
        addBlankLines(lists, 0)
    }

    /**
     * 设备类型不为18时，在小票底部增加5个空行
     */
    fun addConditionalBlankLines(lists: MutableList<in BasePrintItem>) {
        // Device type WangPlus gets no trailing blank lines; every other type gets 5 to feed paper
        // past the cutter.
        if (AppPrefs.getDeviceType() != Constants.WangPlus) {
            // The device type is read from AppPrefs on every call, so a change to that setting
            // affects the next receipt built.
            addBlankLines(lists, 5)
        }
    }

    /**
     * 增加32个-的虚线
     */
    open fun addDashLine32(list: MutableList<in BasePrintItem>) {
        // This is 32 dashes, the same width as most of the narrow format methods below, so it
        // spans a full narrow row.
        list.add(
            TextPrintBean.Builder().left("--------------------------------").build()
        )
    }

    /**
     * 增加48个-的虚线
     */
    open fun addDashLine48(list: MutableList<in BasePrintItem>) {
        // This is 48 dashes. The Wide formatters produce rows of 46 or 47 columns, so they end
        // short of this line.
        list.add(
            TextPrintBean.Builder()
                .left("------------------------------------------------").build()
        )
    }

    /**
     * 增加空行
     */
    fun addBlankLines(list: MutableList<in BasePrintItem>, count: Int) {
        // A zero or negative count adds nothing, because repeat runs its block only for 0 until
        // count.
        repeat(count) { addSpaceLine(list) }
    }

    /**
     * 增加空白的一行
     */
    fun addSpaceLine(list: MutableList<in BasePrintItem>) {
        // The row carries a single space rather than an empty string. Each call adds one
        // TextPrintBean, which the list accepts because it is a BasePrintItem.
        list.add(
            TextPrintBean.Builder().left(" ").build()
        )
    }

    /**
     * 打印宽度：非单字节字符按2个宽度计算
     */
    fun getDisplayWidth(s: String): Int {
        // Every character outside \x00-\xff becomes "**", so the length counts it as two columns.
        // For example, "ab" plus one Chinese character becomes "ab**", which is 4 wide. Latin-1
        // letters such as é still count as one column.
        return s.replace("[^\\x00-\\xff]".toRegex(), "**").length
    }

    open fun formatNumPriceTotal(num: String, price: String, total: String): String {
        var num = num
        var price = price
        var total = total
        if (getDisplayWidth(num) < 8) {
            var need = ""
            for (i in 0 until (8 - getDisplayWidth(num))) {
                need += " "
            }
            // The 8-space lead-in is added only when num is narrower than 8, so a quantity 8 or
            // more columns wide starts at column 0 with no padding. For example, "2" gets 7
            // trailing spaces plus the lead-in, making 16 columns. Price and total then get 8
            // columns each, for a 32-column row.
            num = "        $num$need"
        }
        if (getDisplayWidth(price) < 8) {
            var str = ""
            for (i in 0 until (8 - getDisplayWidth(price))) {
                str += " "
            }
            // Price and total are left-aligned. A value already 8 or more wide is kept whole and
            // pushes the following column to the right.
            price += str
        }
        if (getDisplayWidth(total) < 8) {
            var str = ""
            for (i in 0 until (8 - getDisplayWidth(total))) {
                str += " "
            }
            total += str
        }
        return num + price + total
    }

    open fun formatNumPriceTotalWide(num: String, price: String, total: String): String {
        var num = num
        var price = price
        var total = total
        if (getDisplayWidth(num) < 12) {
            var need = ""
            for (i in 0 until (12 - getDisplayWidth(num))) {
                need += " "
            }
            // The wide layout uses a 14-space lead-in, num padded to 12, price to 13 and total to
            // 8, which comes to 47 columns when no field overflows. The lead-in again depends on
            // num being narrower than 12.
            num = "              $num$need"
        }
        if (getDisplayWidth(price) < 13) {
            var str = ""
            for (i in 0 until (13 - getDisplayWidth(price))) {
                str += " "
            }
            price += str
        }
        if (getDisplayWidth(total) < 8) {
            var str = ""
            for (i in 0 until (8 - getDisplayWidth(total))) {
                str += " "
            }
            total += str
        }
        return num + price + total
    }

    open fun formatNumNameTotal(num: String, name: String, total: String): String {
        var num = num
        var name = name
        var total = total
        // This is the only formatter that cuts its fields first, and it cuts by character count,
        // not display width. Three Chinese characters are therefore kept at width 6.
        num = truncateToLength(num, 3)
        name = truncateToLength(name, 10)
        total = truncateToLength(total, 6)
        if (getDisplayWidth(num) < 4) {
            // need already holds one space before the loop, so num is padded to 5 columns, not 4.
            // For example, "2" gets 4 spaces.
            var need = " "
            for (i in 0 until (4 - getDisplayWidth(num))) {
                need += " "
            }
            num += need
        }
        // name is at most 10 characters, so it is at most 20 wide. It is therefore always padded
        // to 21.
        if (getDisplayWidth(name) < 21) {
            var str = ""
            for (i in 0 until (21 - getDisplayWidth(name))) {
                str += " "
            }
            name += str
        }
        if (getDisplayWidth(total) < 6) {
            var str = ""
            // The test is against 6 but the loop fills to 5, so total is right-aligned in 5
            // columns. For example, "12.5" becomes " 12.5". A 5-wide total gets no space, and a
            // 6-character total skips padding. With "2", a 4-wide name and "12.5", the row is 5 +
            // 21 + 5 = 31 columns.
            for (i in 0 until (5 - getDisplayWidth(total))) {
                str = " $str"
            }
            total = str + total
        }
        return num + name + total
    }

    open fun formatNameNum(name: String, num: String): String {
        var name = name
        var num = num
        if (getDisplayWidth(name) < 24) {
            var need = ""
            for (i in 0 until (24 - getDisplayWidth(name))) {
                need += " "
            }
            // name is left-aligned in 24 columns and num right-aligned in 8, for a 32-column row.
            // For example, name "Tea" gets 21 trailing spaces and num "3" gets 7 leading spaces.
            name += need
        }
        if (getDisplayWidth(num) < 8) {
            var str = ""
            for (i in 0 until (8 - getDisplayWidth(num))) {
                str += " "
            }
            num = str + num
        }
        return name + num
    }

    open fun formatNameNumWide(name: String, num: String): String {
        var name = name
        var num = num
        // This is the wide form of formatNameNum: name left-aligned in 35 columns and num
        // right-aligned in 11, for 46 columns.
        if (getDisplayWidth(name) < 35) {
            var need = ""
            for (i in 0 until (35 - getDisplayWidth(name))) {
                need += " "
            }
            name += need
        }
        if (getDisplayWidth(num) < 11) {
            var str = ""
            for (i in 0 until (11 - getDisplayWidth(num))) {
                str += " "
            }
            num = str + num
        }
        return name + num
    }

    open fun formatNumPriceTotalVip(num: String, price: String, total: String, vipprice: String): String {
        var num = num
        var price = price
        var total = total
        if (getDisplayWidth(num) < 6) {
            var need = ""
            for (i in 0 until (6 - getDisplayWidth(num))) {
                need += " "
            }
            // The lead-in is 7 spaces, num is padded to 6, price to 7 and total to 7, which is 27
            // columns. vipprice is appended unpadded, so the row length depends on it.
            num = "       $num$need"
        }
        if (getDisplayWidth(price) < 7) {
            var str = ""
            for (i in 0 until (7 - getDisplayWidth(price))) {
                str += " "
            }
            price += str
        }
        if (getDisplayWidth(total) < 7) {
            var str = ""
            for (i in 0 until (7 - getDisplayWidth(total))) {
                str += " "
            }
            total += str
        }
        return num + price + total + vipprice
    }

    open fun formatNumPriceTotalInfo(num: String, price: String, total: String, info: String): String {
        var num = num
        var price = price
        var total = total
        var info = info
        if (getDisplayWidth(num) < 6) {
            var need = ""
            for (i in 0 until (6 - getDisplayWidth(num))) {
                need += " "
            }
            // An 8-space lead-in, then num 6, price 6, total 8 and info 4, all left-aligned, give
            // 32 columns when no field overflows.
            num = "        $num$need"
        }
        if (getDisplayWidth(price) < 6) {
            var str = ""
            for (i in 0 until (6 - getDisplayWidth(price))) {
                str += " "
            }
            price += str
        }
        if (getDisplayWidth(total) < 8) {
            var str = ""
            for (i in 0 until (8 - getDisplayWidth(total))) {
                str += " "
            }
            total += str
        }
        if (getDisplayWidth(info) < 4) {
            var str = ""
            for (i in 0 until (4 - getDisplayWidth(info))) {
                str += " "
            }
            info += str
        }
        return num + price + total + info
    }

    open fun formatNumPriceTotalInfoWide(num: String, price: String, total: String, info: String): String {
        var num = num
        var price = price
        var total = total
        var info = info
        if (getDisplayWidth(num) < 10) {
            var need = ""
            for (i in 0 until (10 - getDisplayWidth(num))) {
                need += " "
            }
            // A 12-space lead-in, then num 10, price 10, total 10 and info 4, give 46 columns. As
            // in the other variants, the lead-in is skipped once num is 10 or more wide.
            num = "            $num$need"
        }
        if (getDisplayWidth(price) < 10) {
            var str = ""
            for (i in 0 until (10 - getDisplayWidth(price))) {
                str += " "
            }
            price += str
        }
        if (getDisplayWidth(total) < 10) {
            var str = ""
            for (i in 0 until (10 - getDisplayWidth(total))) {
                str += " "
            }
            total += str
        }
        if (getDisplayWidth(info) < 4) {
            var str = ""
            for (i in 0 until (4 - getDisplayWidth(info))) {
                str += " "
            }
            info += str
        }
        return num + price + total + info
    }

    open fun formatItemNameLastQty(itemName: String, lastQty: String): String {
        var itemName = itemName
        var lastQty = lastQty
        // Both fields are left-aligned, 24 + 8 = 32 columns. lastQty is padded on the right,
        // unlike the right-aligned num in formatNameNum.
        if (getDisplayWidth(itemName) < 24) {
            var str = ""
            for (i in 0 until (24 - getDisplayWidth(itemName))) {
                str += " "
            }
            itemName += str
        }
        if (getDisplayWidth(lastQty) < 8) {
            var str = ""
            for (i in 0 until (8 - getDisplayWidth(lastQty))) {
                str += " "
            }
            lastQty += str
        }
        return itemName + lastQty
    }

    open fun formatItemNameLastQtyWide(itemName: String, lastQty: String): String {
        var itemName = itemName
        var lastQty = lastQty
        // This is the wide form: 38 + 8 = 46 columns, both fields left-aligned.
        if (getDisplayWidth(itemName) < 38) {
            var str = ""
            for (i in 0 until (38 - getDisplayWidth(itemName))) {
                str += " "
            }
            itemName += str
        }
        if (getDisplayWidth(lastQty) < 8) {
            var str = ""
            for (i in 0 until (8 - getDisplayWidth(lastQty))) {
                str += " "
            }
            lastQty += str
        }
        return itemName + lastQty
    }

    fun formatServiceFeeLine(svcFee: String, makeUpMoney: String): String {
        var serviceFee = "服务费:$svcFee"
        var minConsume = "最低消费补齐:$makeUpMoney"
        // The label "服务费:" is three double-width characters plus an ASCII colon, so 7 wide. A fee
        // of "12.00" makes 12, which gets 2 spaces to reach 14. "最低消费补齐:" is 13 wide, so "0.00"
        // reaches 17 and gets 1 space to fill 18.
        if (getDisplayWidth(serviceFee) < 14) {
            var str = ""
            for (i in 0 until (14 - getDisplayWidth(serviceFee))) {
                str += " "
            }
            serviceFee += str
        }
        if (getDisplayWidth(minConsume) < 18) {
            var str = ""
            for (i in 0 until (18 - getDisplayWidth(minConsume))) {
                str += " "
            }
            minConsume += str
        }
        var result = serviceFee
        // When AppPrefs.isServiceFeeOnly() is true, only the padded fee part is returned.
        // Otherwise the fee part is kept only if ConfigStore.showServiceFeeDisabled() returns
        // true, and the minimum-consumption part is appended only if showMinConsumeDisabled()
        // returns true. If both return false, the result is an empty string.
        if (!AppPrefs.isServiceFeeOnly()) {
            result = if (ConfigStore.showServiceFeeDisabled()) result else ""
            if (ConfigStore.showMinConsumeDisabled()) result += minConsume
        }
        return result
    }

    fun formatServiceFeeLineWide(svcFee: String, makeUpMoney: String): String {
        var serviceFee = "服务费:$svcFee"
        var minConsume = "最低消费补齐:$makeUpMoney"
        // Same selection rules as formatServiceFeeLine, but the fee part fills 28 columns, so with
        // both parts the row is 46 wide.
        if (getDisplayWidth(serviceFee) < 28) {
            var str = ""
            for (i in 0 until (28 - getDisplayWidth(serviceFee))) {
                str += " "
            }
            serviceFee += str
        }
        if (getDisplayWidth(minConsume) < 18) {
            var str = ""
            for (i in 0 until (18 - getDisplayWidth(minConsume))) {
                str += " "
            }
            minConsume += str
        }
        var result = serviceFee
        if (!AppPrefs.isServiceFeeOnly()) {
            result = if (ConfigStore.showServiceFeeDisabled()) result else ""
            if (ConfigStore.showMinConsumeDisabled()) result += minConsume
        }
        return result
    }

    fun formatQtyPriceTotals(qtyTotal: String, priceTotal: String): String {
        var qty = "数量合计:$qtyTotal"
        var pay = "金额合计:$priceTotal"
        // Each labelled part, 9 columns of label plus its value, is padded to 16, for a 32-column
        // row. For example, "数量合计:" with "3" is 10 wide and gets 6 spaces.
        if (getDisplayWidth(qty) < 16) {
            var str = ""
            for (i in 0 until (16 - getDisplayWidth(qty))) {
                str += " "
            }
            qty += str
        }
        if (getDisplayWidth(pay) < 16) {
            var str = ""
            for (i in 0 until (16 - getDisplayWidth(pay))) {
                str += " "
            }
            pay += str
        }
        return qty + pay
    }

    fun formatItemTotalLine(itemTotal: String, memberTotal: String): String {
        // Only the first part carries a label. memberTotal is used as given and padded to 18, so
        // any label for it must be passed in by the caller. 14 + 18 = 32 columns.
        var itemCost = "品项费:$itemTotal"
        var member = memberTotal
        if (getDisplayWidth(itemCost) < 14) {
            var str = ""
            for (i in 0 until (14 - getDisplayWidth(itemCost))) {
                str += " "
            }
            itemCost += str
        }
        if (getDisplayWidth(member) < 18) {
            var str = ""
            for (i in 0 until (18 - getDisplayWidth(member))) {
                str += " "
            }
            member += str
        }
        return itemCost + member
    }

    open fun formatItemNameQtyPrice(itemName: String, lastQty: String, price: String): String {
        var itemName = itemName
        var lastQty = lastQty
        var price = price
        // The three fields are left-aligned in 16, 10 and 6 columns, for a total of 32.
        if (getDisplayWidth(itemName) < 16) {
            var need = ""
            for (i in 0 until (16 - getDisplayWidth(itemName))) {
                need += " "
            }
            itemName += need
        }
        if (getDisplayWidth(lastQty) < 10) {
            var need = ""
            for (i in 0 until (10 - getDisplayWidth(lastQty))) {
                need += " "
            }
            lastQty += need
        }
        if (getDisplayWidth(price) < 6) {
            var str = ""
            for (i in 0 until (6 - getDisplayWidth(price))) {
                str += " "
            }
            price += str
        }
        return itemName + lastQty + price
    }

    open fun formatItemPriceQty(itemName: String, price: String, lastQty: String): String {
        var itemName = itemName
        var price = price
        var lastQty = lastQty
        // The fields are left-aligned in 22, 6 and 4 columns, for a total of 32. Note that price
        // comes before quantity here, unlike in formatItemNameQtyPrice.
        if (getDisplayWidth(itemName) < 22) {
            var str = ""
            for (i in 0 until (22 - getDisplayWidth(itemName))) {
                str += " "
            }
            itemName += str
        }
        if (getDisplayWidth(price) < 6) {
            var str = ""
            for (i in 0 until (6 - getDisplayWidth(price))) {
                str += " "
            }
            price += str
        }
        if (getDisplayWidth(lastQty) < 4) {
            var str = ""
            for (i in 0 until (4 - getDisplayWidth(lastQty))) {
                str += " "
            }
            lastQty += str
        }
        return itemName + price + lastQty
    }

    open fun formatNameAndValue(name: String, value: String): String {
        // This delegates straight to formatNameNum, so the result matches it unless a subclass
        // overrides one of the two.
        return formatNameNum(name, value)
    }

    open fun formatNameAmountPadded20(name: String, amount: Double?): String {
        val builder = StringBuilder(name)
        // When name is already 20 or more wide, the range is empty and the amount follows directly
        // with no space. amount!! throws NullPointerException if a null amount is passed.
        for (i in 0 until (20 - getDisplayWidth(name))) {
            builder.append(" ")
        }
        return builder.append(amount!!.formatNumberTwoDecimals()).toString()
    }

    open fun formatNameAmountPadded32(name: String, amount: Double?): String {
        val builder = StringBuilder(name)
        // The same as the 20-column version, but with name padded to 32. The amount text is added
        // after that, so the row is always wider than 32.
        for (i in 0 until (32 - getDisplayWidth(name))) {
            builder.append(" ")
        }
        return builder.append(amount!!.formatNumberTwoDecimals()).toString()
    }

    fun formatStoreCodeAndPoint(scTempCode: String, pointName: String): String {
        var left = "编号:$scTempCode"
        var foot = "客位:$pointName"
        // "编号:" is 5 wide and "客位:" is 5 wide. The code part is padded to 20 and the point part to
        // 12, for 32 columns.
        if (getDisplayWidth(left) < 20) {
            var str = ""
            for (i in 0 until (20 - getDisplayWidth(left))) {
                str += " "
            }
            left += str
        }
        if (getDisplayWidth(foot) < 12) {
            var str = ""
            for (i in 0 until (12 - getDisplayWidth(foot))) {
                str += " "
            }
            foot += str
        }
        return left + foot
    }

    /**
     * Lengths are UTF-16 character counts, not display widths. A string at or under maxLength
     * comes back as it is. A negative maxLength makes substring throw
     * StringIndexOutOfBoundsException for any non-empty string.
     */
    fun truncateToLength(str: String, maxLength: Int): String = when {
        str.isEmpty() -> ""
        str.length > maxLength -> {
            str.substring(0, maxLength)
        }
        else -> {
            str
        }
    }
}
