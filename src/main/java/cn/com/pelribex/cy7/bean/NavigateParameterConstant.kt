/*
 * Groups three distinct negative Int codes, -1 to -3, that callers compare on return.
 */
package cn.com.pelribex.cy7.bean

/**
 * 用来标志返回时当前点击的是哪一个选项
 */

object NavigateParameterConstant {
    val SelectPayWay: Int = -1
    val SelectPlan: Int = -2

    val SelectMemberPayWay: Int = -3
}
