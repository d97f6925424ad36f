/*
 * Builds a fresh MenutempNewRequest on each call and reads the shared DoubleRef at call time; both
 * doubles go through toString into BigDecimal.
 */
package cn.com.pelribex.cy7.activity.addorder.partmeal

import cn.com.pelribex.cy7.http.bean.request.MenutempNewRequest
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

private class MenutempRequestFactory(private val parameter: Ref.DoubleRef,
    private val second: Double,
) : () -> MenutempNewRequest {
    override fun invoke(): MenutempNewRequest {
        return MenutempNewRequest(BigDecimal(parameter.element.toString()), BigDecimal(second.toString()))
    }
}
