/*
 * Callbacks that LoginDemoDialog invokes, one per button, before it dismisses itself.
 */
package cn.com.pelribex.cy7.activity.login

interface LoginActionListener {
    fun cancel()
    fun confirm()
    fun register()
    fun forgetPassword()
}
