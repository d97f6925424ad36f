/*
 * Holds one list of DbItemBox rows in itemBox.
 */
package cn.com.pelribex.cy7.http.bean.response.db

import cn.com.pelribex.cy7.model.db.tables.DbItemBox

data class DbItemBoxResponse(
        val itemBox: List<DbItemBox>
)
