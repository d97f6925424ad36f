/*
 * Holds one list of DbItemPartAssociatedClass rows in associatedDTOList.
 */
package cn.com.pelribex.cy7.http.bean.response.db

import cn.com.pelribex.cy7.model.db.tables.DbItemPartAssociatedClass

data class DbItemPartAssociatedClassResponse(
        val associatedDTOList: List<DbItemPartAssociatedClass>
)
