/*
 * Builds fixed-width text rows for printed receipts by padding each field to a target width as
 * measured by getDisplayWidth. The header methods return fixed column titles spaced with
 * full-width spaces, so they line up with the padded rows. Most padding loops step two units at a
 * time. Each step adds one full-width space, and when the gap is odd the last step adds a
 * half-width fill instead. The item-name methods instead add two half-width spaces per missing
 * unit. Fields already at or over their width are left as they are, which pushes later columns to
 * the right.
 */
package cn.com.pelribex.cy7.print

import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.devices.print.bean.BasePrintItem
import cn.com.pelribex.devices.print.bean.TextPrintBean

class ReceiptItemFormatter :ReceiptFormatter(){
    /**
     * Each header is a constant laid out with full-width spaces to match the column widths that
     * the format methods pad to.
     */
    override fun headerQtyPriceSubtotalNote(): String {
        return "品项　数　单价　　小计　　会"
    }

    override fun headerItemQtyPriceSubtotal(): String {
        return "品项　　数量　　单价　　小计　"
    }

    override fun headerItemQtyPriceSubtotalNote(): String {
        return "品项　数　单价　　小计　　注"
    }

    override fun headerItemQty(): String {
        return "品项　　　　　　　　　数量　　"
    }

    override fun headerItemQtyPriceSubtotalPadded(): String {
        return "品项　　数量　单价　小计　　注"
    }

    override fun headerItemPriceQty(): String {
        return "品项　　　　　数量　　　单价　"
    }

    /**
     * Adds one left-aligned text item of full-width dashes; the list may hold any supertype of
     * BasePrintItem.
     */
    override fun addDashLine32(list: MutableList<in BasePrintItem>) {
        list.add(TextPrintBean.Builder().left("－－－－－－－－－－－－－－－").build())
    }

    // Pads with full-width spaces, two display units per step; an odd remainder gets a half-width space
    override fun formatNameNum(name: String, num: String): String {
        var name = name
        var num = num
        // A name of width 20 leaves an even gap of 4, filled by full-width spaces at i=0 and i=2;
        // names of 24 units or more pass through unchanged.
        if (getDisplayWidth(name) < 24) {
            var padding = ""
            var i = 0
            while (i < 24 - getDisplayWidth(name)) {
                if (i == 24 - getDisplayWidth(name) - 1) {
                    padding += " "
                } else {
                    padding += "　"
                }
                i += 2
            }
            name += padding
        }
        // Num is right-aligned in 6 units: width 3 leaves a gap of 3, so i=0 adds a full-width
        // space and i=2 adds a half-width one before the digits.
        var padding = ""
        if (getDisplayWidth(num) < 6) {

            var i = 0
            while (i < 6 - getDisplayWidth(num)) {
                if (i == 6 - getDisplayWidth(num) - 1) {
                    padding += " "
                } else {
                    padding += "　"

                }
                i += 2
            }
            num = padding + num
        }
        return name + num
    }

    override fun formatNumPriceTotal(num: String, price: String, total: String): String {
        var num = num
        var price = price
        var total = total
        // Here the odd last step adds two half-width spaces: a count of width 5 leaves a gap of 3,
        // filled with one full-width space and then two half-width ones.
        if (getDisplayWidth(num) < 8) {
            var padding = ""
            var i = 0
            while (i < 8 - getDisplayWidth(num)) {
                if (i == 8 - getDisplayWidth(num) - 1) {
                    padding += "  "
                } else {
                    padding += "　"
                }
                i += 2
            }
            // The four full-width spaces of indent are added only in this branch, so a count 8 or
            // more units wide is output with no indent.
            num = "　　　　" + num + padding
        }
        // Price and total are left-aligned, padded on the right to 8 and 6 units by the same
        // stepping rule.
        var padding = ""
        if (getDisplayWidth(price) < 8) {

            var i = 0
            while (i < 8 - getDisplayWidth(price)) {
                if (i == 8 - getDisplayWidth(price) - 1) {
                    padding += "  "
                } else {
                    padding += "　"
                }
                i += 2
            }
            price += padding
        }
        padding = ""
        if (getDisplayWidth(total) < 6) {
            var i = 0
            while (i < 6 - getDisplayWidth(total)) {
                if (i == 6 - getDisplayWidth(total) - 1) {
                    padding += "  "
                } else {
                    padding += "　"
                }
                i += 2
            }
            total += padding
        }
        return num + price + total
    }

    /**
     * Same scheme as formatNumPriceTotal, but the count is padded to 4 units after three
     * full-width spaces of indent, the total is padded to 8 units, and vipprice is appended
     * unpadded.
     */
    override fun formatNumPriceTotalVip(num: String, price: String, total: String, vipprice: String): String {
        var num = num
        var price = price
        var total = total
        if (getDisplayWidth(num) < 4) {
            var padding = ""
            var i = 0
            while (i < 4 - getDisplayWidth(num)) {
                if (i == 4 - getDisplayWidth(num) - 1) {
                    padding += "  "
                } else {
                    padding += "　"

                }
                i += 2
            }
            num = "　　　" + num + padding
        }
        var padding = ""
        if (getDisplayWidth(price) < 8) {
            var i = 0
            while (i < 8 - getDisplayWidth(price)) {
                if (i == 8 - getDisplayWidth(price) - 1) {
                    padding += "  "
                } else {
                    padding += "　"
                }
                i += 2
            }
            price += padding
        }
        padding = ""
        if (getDisplayWidth(total) < 8) {
            var i = 0
            while (i < 8 - getDisplayWidth(total)) {
                if (i == 8 - getDisplayWidth(total) - 1) {
                    padding += "  "
                } else {
                    padding += "　"
                }
                i += 2
            }
            total += padding
        }
        return num + price + total + vipprice
    }

    /**
     * Pads exactly like formatNumPriceTotalVip, with info taking the last column unpadded.
     */
    override fun formatNumPriceTotalInfo(num: String, price: String, total: String, info: String): String {
        var num = num
        var price = price
        var total = total
        if (getDisplayWidth(num) < 4) {
            var padding = ""
            var i = 0
            while (i < 4 - getDisplayWidth(num)) {
                if (i == 4 - getDisplayWidth(num) - 1) {
                    padding += "  "
                } else {
                    padding += "　"
                }
                i += 2
            }
            num = "　　　" + num + padding
        }
        var padding = ""
        if (getDisplayWidth(price) < 8) {
            var i = 0
            while (i < 8 - getDisplayWidth(price)) {
                if (i == 8 - getDisplayWidth(price) - 1) {
                    padding += "  "
                } else {
                    padding += "　"
                }
                i += 2
            }
            price += padding
        }
        padding = ""
        if (getDisplayWidth(total) < 8) {
            var i = 0
            while (i < 8 - getDisplayWidth(total)) {
                if (i == 8 - getDisplayWidth(total) - 1) {
                    padding += "  "
                } else {
                    padding += "　"
                }
                i += 2
            }
            total += padding
        }
        return num + price + total + info
    }

    override fun formatItemNameLastQty(itemName: String, lastQty: String): String {
        var itemName = itemName
        var lastQty = lastQty
        // Unlike the stepping loops, each missing unit adds two half-width spaces, so a name of
        // width 20 runs 2 iterations and gains 4 spaces.
        if (getDisplayWidth(itemName) < 22) {
            var padding = ""
            for (i in 0 until 22 - getDisplayWidth(itemName)) {
                padding += "  "
            }
            itemName += padding
        }
        var padding = ""
        // The quantity is padded on the right toward 8 units the same way; a value of width 8 or
        // more is kept unchanged.
        if (getDisplayWidth(lastQty) < 8) {
            for (i in 0 until 8 - getDisplayWidth(lastQty)) {
                padding += "  "
            }
            lastQty += padding
        }
        return itemName + lastQty
    }

    /**
     * Three left-aligned columns, padded to 14, 10 and 6 units, with two half-width spaces per
     * missing unit; for example, a price of width 4 gains 4 spaces.
     */
    override fun formatItemNameQtyPrice(itemName: String, lastQty: String, price: String): String {
        var itemName = itemName
        var lastQty = lastQty
        var price = price
        if (getDisplayWidth(itemName) < 14) {
            var padding = ""
            for (i in 0 until 14 - getDisplayWidth(itemName)) {
                padding += "  "
            }
            itemName += padding
        }
        var padding = ""
        if (getDisplayWidth(lastQty) < 10) {
            for (i in 0 until 10 - getDisplayWidth(lastQty)) {
                padding += "  "
            }
            lastQty += padding
        }
        padding = ""
        if (getDisplayWidth(price) < 6) {
            for (i in 0 until 6 - getDisplayWidth(price)) {
                padding += "  "
            }
            price += padding
        }
        return itemName + lastQty + price
    }

    override fun formatNameAmountPadded20(name: String, amount: Double?): String {
        val builder = StringBuilder(name)
        // Padding stops at 18 units before the amount; amount must not be null, since amount!!
        // throws on null.
        if (getDisplayWidth(name) < 18) {
            // For a name of width 15 the gap is 3: i=0 appends a full-width space, i=2 appends two
            // half-width spaces, and then the amount follows.
            var i = 0
            while (i < 18 - getDisplayWidth(name)) {
                if (i == 18 - getDisplayWidth(name) - 1) {
                    builder.append("  ")
                } else {
                    builder.append("　")
                }
                i += 2
            }
        }
        return builder.append(amount!!.formatNumberTwoDecimals()).toString()
    }
}
