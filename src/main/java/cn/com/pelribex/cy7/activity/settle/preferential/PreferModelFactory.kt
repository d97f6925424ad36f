/*
 * Returns a new SelectedPreferAdapter on every call and keeps no state.
 */
package cn.com.pelribex.cy7.activity.settle.preferential

object PreferModelFactory {

    fun createModel() :SelectedPreferAdapter{
        return SelectedPreferAdapter()
    }
}
