/*
 * Process-wide cache of reservation details keyed by seat id. saveReserveInfo creates the map, so
 * before it runs, and after clear, updates and removals do nothing and lookups return null.
 */
package cn.com.pelribex.cy7.activity.point

import android.util.Log
import cn.com.pelribex.cy7.bean.TableStatusData
import cn.com.pelribex.cy7.http.bean.response.SeatStateResponse

object ReserveMap {
    private var reserveMap: MutableMap<Long, ReserveInfo>? = null
    /**
     * Stores the details under seatId, or under data.id when seatId is null, replacing any entry
     * for that key; exceptions are swallowed.
     */
    fun updateReserveInfo(data: TableStatusData, seatId: Long? = null) {
        Log.e("BsReserveMap", "updateReserveInfo " + data.id)
        runCatching {
            reserveMap?.put(seatId ?: data.id, with(data) {
                ReserveInfo(bookPerson, contactTel, bookOrderId, reservePeopleQty, expectArriveTime, bookFlg)
            })
        }
    }

    fun removeReserveInfo(seatId: Long) {
        Log.e("BsReserveMap", "removeReserveInfo " + seatId)
        reserveMap?.remove(seatId)
    }

    fun saveReserveInfo(response: SeatStateResponse) {
        Log.e("BsReserveMap", "saveReserveInfo, point size=" + (response.pointList?.size ?: 0) + ", virtual size=" + (response.virtualPointList?.size ?: 0))
        // only seats and virtual seats in state 4 carry reserve info
        reserveMap = mutableMapOf(*(response.pointList?.filter { it.pointState == 4 }?.map {
            it.id to with(it) {
                ReserveInfo(bookPerson, contactTel, bookOrderId, reservePeopleQty, expectArriveTime, bookFlg)
            }
        } ?: emptyList()) .toTypedArray(), *(response.virtualPointList?.filter { it.pointState == 4 }?.map {
            it.pointId to with(it) {
                ReserveInfo(bookPerson, contactTel, bookOrderId, reservePeopleQty, expectArriveTime, bookFlg)
            }
        } ?: emptyList()).toTypedArray())
    }

    fun getReserveInfo(seatId: Long): ReserveInfo? {
        return reserveMap?.get(seatId)
    }

    fun clear() {
        Log.e("BsReserveMap", "destroy")
        reserveMap?.clear()
        reserveMap = null
    }

    // callers written as ReserveMap.instance name this object
    val instance get() = this
}
