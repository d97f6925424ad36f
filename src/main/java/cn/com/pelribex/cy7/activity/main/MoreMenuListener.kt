/*
 * Callbacks that MoreMenuPopup calls from its refresh and manage menu items.
 */
package cn.com.pelribex.cy7.activity.main

interface MoreMenuListener {

    /**
     * 刷新数据
     */
    fun onRefresh()

    /**
     * 管理菜单
     */
    fun onManage()

}
