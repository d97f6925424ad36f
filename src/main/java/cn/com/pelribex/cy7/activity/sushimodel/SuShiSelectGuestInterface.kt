/*
 * Declares an empty interface that the selection fragment's host activity must implement.
 */
package cn.com.pelribex.cy7.activity.sushimodel

interface SuShiSelectGuestInterface {
}
