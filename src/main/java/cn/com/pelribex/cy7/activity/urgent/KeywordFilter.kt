package cn.com.pelribex.cy7.activity.urgent

import cn.com.pelribex.cy7.bean.SelloutLimitBean
import io.reactivex.functions.Function
import java.util.ArrayList

class KeywordFilter(private val viewModel: UrgentViewModel) : Function<CharSequence, ArrayList<SelloutLimitBean>> {

    override fun apply(t: CharSequence): ArrayList<SelloutLimitBean> {
        return filter(t)
    }

    /**
     * Keeps only beans with itemType 2. The query is matched as typed, except against pinyin,
     * where both are lowercased. Throws if selloutBeans is null.
     */
    private fun filter(it: CharSequence): ArrayList<SelloutLimitBean> {
        val data = viewModel.selloutBeans
        val list = arrayListOf<SelloutLimitBean>()

        data!!.forEachIndexed { index, bean ->
            if (bean.itemType == 2) {
                if (bean.numberKey.contains(it) || bean.pinyin.lowercase().contains(it.toString().lowercase()) || bean.code.contains(it) || bean.name.contains(it)) {
                    list.add(bean)
                }
            }
        }

        return list
    }
}
