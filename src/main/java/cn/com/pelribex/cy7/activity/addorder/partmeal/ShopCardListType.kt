/*
 * Carries the full MutableList<ShopCardBean> type to Gson despite generic erasure.
 */
package cn.com.pelribex.cy7.activity.addorder.partmeal

import cn.com.pelribex.cy7.bean.ShopCardBean
import com.google.gson.reflect.TypeToken

private class ShopCardListType : TypeToken<MutableList<ShopCardBean>>() {
}
