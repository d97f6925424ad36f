/*
 * Callbacks that PointMoreDialog invokes, one for each action id from 1 to 5, so the host can
 * carry out the chosen point action.
 */
package cn.com.pelribex.cy7.activity.main

interface PointMoreListener {

    /**
     *  搭台
     */
    fun onSetupTable()

    /**
     *  清扫完毕
     */
    fun onCleanFinished()

    /**
     *  解锁
     */
    fun onUnlock()

    /**
     *  加单
     */
    fun onAddOrder()

    /**
     *  扫描加单
     */
    fun onScanAddOrder()

}
