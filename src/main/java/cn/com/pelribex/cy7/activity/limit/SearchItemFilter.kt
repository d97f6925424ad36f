package cn.com.pelribex.cy7.activity.limit

import cn.com.pelribex.cy7.bean.SelloutLimitBean
import io.reactivex.functions.Function

internal class SearchItemFilter(private val viewModel: LimitViewModel) : Function<Any, ArrayList<SelloutLimitBean>> {

    override fun apply(text: Any): ArrayList<SelloutLimitBean> = this.filterBeans(text as CharSequence)

    // Keeps items of type 2 whose number key, lower-cased pinyin, code or name contains the key.
    private fun filterBeans(key: CharSequence): ArrayList<SelloutLimitBean> {
        val list = this.viewModel.selloutBeans
        val result = ArrayList<SelloutLimitBean>()

        // selloutBeans must be loaded before the first search runs, or this throws.
        val size = list!!.size
        var i = 0
        while (i < size) {
            val selloutLimitBean = list[i]
            if (selloutLimitBean.itemType == 2) {
                // Pinyin and the key are both lower-cased for the pinyin match, so "ab" and "AB"
                // both match pinyin "AB". The other fields are compared case-sensitively.
                if ((selloutLimitBean.numberKey != null && selloutLimitBean.numberKey.contains(key))
                    || (selloutLimitBean.pinyin != null && selloutLimitBean.pinyin.lowercase().contains(key.toString().lowercase()))
                    || (selloutLimitBean.code != null && selloutLimitBean.code.contains(key))
                    || (selloutLimitBean.name != null && selloutLimitBean.name.contains(key))
                ) {
                    result.add(selloutLimitBean)
                }
            }
            ++i
        }
        return result
    }
}
