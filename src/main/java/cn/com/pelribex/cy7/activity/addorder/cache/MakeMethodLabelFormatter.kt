/*
 * Builds the display text for a MakeMethod and can be passed as a function value. It shows the
 * plain name without a surcharge, and otherwise adds price and quantity.
 */
package cn.com.pelribex.cy7.activity.addorder.cache

import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.utils.NumberFormatUtils

/**
 * [MakeMethod] 的文本构建器。
 */
internal object MakeMethodLabelFormatter : Function1<MakeMethod, CharSequence> {
    override fun invoke(makeMethod: MakeMethod): CharSequence = formatLabel(
            makeMethod = makeMethod
    )

    fun formatLabel(
            makeMethod: MakeMethod
    ): CharSequence =
            when {
                // Any nonzero raisePrice, negative included, gives name(+currency sign,
                // price×qty), with both numbers formatted by NumberFormatUtils. Exactly 0.0 shows
                // only the name.
                makeMethod.raisePrice != 0.0 -> {
                    "${makeMethod.name}(+\uffe5${NumberFormatUtils.formatTwoDecimalsTrimmed(makeMethod.raisePrice)}×${NumberFormatUtils.formatTwoDecimalsTrimmed(makeMethod.qty)})"
                }
                else -> makeMethod.name
            }
}
