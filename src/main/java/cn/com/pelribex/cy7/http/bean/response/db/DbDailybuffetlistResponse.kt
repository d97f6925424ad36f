/*
 * Carries four lists in one response: promote details with quantity limits, eater prices, promotes
 * and cooking items.
 */
package cn.com.pelribex.cy7.http.bean.response.db

import cn.com.pelribex.cy7.model.db.tables.DbCookingItem

data class DbDailybuffetlistResponse(
        val bmPromoteDetailList: List<DbBmPromoteDetail>,
        val bmPromoteEaterPriceDTOList: List<DbBmPromoteEaterPriceDTO>,
        val promoteDTOList: List<DbPromoteDTO>,
        val cookingItems: List<DbCookingItem>
)
