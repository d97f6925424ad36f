/*
 * Two sellout kinds, each carrying a Chinese display label.
 */
package cn.com.pelribex.cy7.activity.addorder.limitsellout

enum class SelloutType(val value: String) {
    ItemLimit("限量"),
    ItemSellout("沽清");
}
