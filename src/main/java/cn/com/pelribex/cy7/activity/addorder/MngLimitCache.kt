/*
 * Loads limit IDs from mngLimitDao once, on first access of the object, then answers membership
 * checks.
 */
package cn.com.pelribex.cy7.activity.addorder

import cn.com.pelribex.cy7.model.db.AppDataBase

/**
 * MngLimit ID 列表缓存，首次使用时从数据库加载。
 */
object MngLimitCache {

    private val limitIds: List<Long> = AppDataBase.getInstance()
        .mngLimitDao()
        .queryAll()

    fun isLimited(dishId: Long): Boolean = limitIds.contains(dishId)
}
