/*
 * An account entry with unpaid, remaining and available amounts held as BigDecimal. As a
 * MultiItemEntity it reports a view type for multi-type list adapters.
 */
package cn.com.pelribex.cy7.http.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.math.BigDecimal

/**
 * 账户 Bean
 * @param companyName 总公司名称
 */
data class AccountsResponseItem(
    val companyName: String? = null,
    val name: String?,
    val id: String,
    val code: String?,
    val unpaidSum: BigDecimal,//	未付金额
    val remainingSum: BigDecimal,//	余额
    val availableSum: BigDecimal,//	可用余额
    val isEnable: Boolean = false,
    val contactTel: String? = null
): MultiItemEntity {
    /**
     * Enabled accounts report type 1 and all others report 0, so an adapter can pick a separate
     * layout for each.
     */
    override fun getItemType(): Int = if (isEnable) 1 else 0

}
