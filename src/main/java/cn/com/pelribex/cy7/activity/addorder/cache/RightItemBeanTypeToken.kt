package cn.com.pelribex.cy7.activity.addorder.cache

import cn.com.pelribex.cy7.bean.RightItemBean

import com.google.gson.reflect.TypeToken

/**
 * a type token of [RightItemBean].
 */
class RightItemBeanTypeToken : TypeToken<RightItemBean>()
