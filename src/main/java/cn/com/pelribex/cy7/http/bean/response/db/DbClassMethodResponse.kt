/*
 * Holds one list of DbClassMethodClass rows in archClassMt.
 */
package cn.com.pelribex.cy7.http.bean.response.db

import cn.com.pelribex.cy7.model.db.tables.DbClassMethodClass

data class DbClassMethodResponse(
        val archClassMt: List<DbClassMethodClass>
)
