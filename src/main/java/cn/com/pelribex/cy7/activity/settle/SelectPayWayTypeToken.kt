/*
 * Subclassing Gson's TypeToken records SelectPayWayBeanKt as the target type for parsing.
 */
package cn.com.pelribex.cy7.activity.settle

import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt
import com.google.gson.reflect.TypeToken

class SelectPayWayTypeToken : TypeToken<SelectPayWayBeanKt>()
