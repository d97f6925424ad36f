/*
 * Pairs a display label with the percent the activity copies into its input field.
 */
package cn.com.pelribex.cy7.activity.settle.preferential.all

data class AllDiscBean (private val name:String = "0折",
                        private val percent:Int = 0) {

    fun getName():String = name

    fun getPercent():Int = percent
}
