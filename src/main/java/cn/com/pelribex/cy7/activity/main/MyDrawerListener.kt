/*
 * Listens to a DrawerLayout and prints each callback to standard output, with the new state or
 * slide offset. The class is open, so subclasses can override only the callbacks they need.
 */
package cn.com.pelribex.cy7.activity.main

import android.support.v4.widget.DrawerLayout
import android.view.View

/**
 * DrawerLayout状态改变监听器
 */
open class MyDrawerListener : DrawerLayout.DrawerListener {
    override fun onDrawerStateChanged(newState: Int) {
        println("onDrawerStateChanged$newState")
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        println("onDrawerSlide$slideOffset")
    }

    override fun onDrawerClosed(drawerView: View) {
        println("onDrawerClosed")
    }

    override fun onDrawerOpened(drawerView: View) {
        println("onDrawerOpened")
    }
}
