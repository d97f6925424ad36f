package cn.com.pelribex.cy7.http.bean.request

/**
 * 改价Dialog显示Item
 */
class ChangePriceViewItem(var item: ChangePriceItem?, var editLastPrice: Double)
