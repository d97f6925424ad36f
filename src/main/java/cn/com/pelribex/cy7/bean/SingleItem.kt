/*
 * Parcelable items that report a checked state and a display title.
 */
package cn.com.pelribex.cy7.bean

import android.os.Parcelable

//单选框item
interface SingleItem: Parcelable{
    fun isChecked():Boolean
    fun getTitle():String
}
