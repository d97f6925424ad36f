/*
 * Bundles four lists of database table rows into one immutable data class, so a single response
 * carries limits, point details, points and shifts together.
 */
package cn.com.pelribex.cy7.http.bean.response

import cn.com.pelribex.cy7.model.db.tables.DbMng
import cn.com.pelribex.cy7.model.db.tables.DbMngLimit
import cn.com.pelribex.cy7.model.db.tables.DbPointMng
import cn.com.pelribex.cy7.model.db.tables.DbShiftMng

data class MngListResponse(
    val pmSmallClassLimitList: List<DbMngLimit>,
    val pointMngDetailList: List<DbPointMng>,
    val pointMngList: List<DbMng>,
    val pointMngShiftList: List<DbShiftMng>
)
