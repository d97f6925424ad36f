/*
 * The three serving states that ServingItemView.setState maps to a style.
 */
package cn.com.pelribex.cy7.views

enum class ServingState {
    NOT,
    HALF,
    ALL
}
