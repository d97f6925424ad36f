/*
 * Holds one list of DbItemGroup relations in relationList.
 */
package cn.com.pelribex.cy7.http.bean.response.db

import cn.com.pelribex.cy7.model.db.tables.DbItemGroup

data class DbItemAndGroupResponse(
        val relationList: List<DbItemGroup>
)
