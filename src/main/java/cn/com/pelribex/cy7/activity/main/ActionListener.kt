/*
 * Declares one callback with no arguments, onAction, for a single action.
 */
package cn.com.pelribex.cy7.activity.main

interface ActionListener {
    fun onAction()
}
