/*
 * Supplies the area list, with a leading virtual area of id 0, and the seat list for the current
 * area and state filter, and it loads and saves the set of reserved seat ids. seats is a
 * MediatorLiveData with exactly one attached source, seatSource, which refreshSeats swaps whenever
 * setAreaId changes the filter. Selected ids are read from AppPrefs into selectedIds by
 * loadSelectedIds. saveSelection keeps only the ids present in the seat table and writes them back
 * to AppPrefs as Gson JSON.
 */
package cn.com.pelribex.cy7.activity.tableselect

import android.app.Application
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import cn.com.pelribex.cy7.activity.main.BasePointViewModel
import cn.com.pelribex.cy7.bean.ManageTables
import cn.com.pelribex.cy7.model.db.tables.DbArea
import cn.com.pelribex.cy7.model.db.tables.DbSeat
import cn.com.pelribex.cy7.utils.AppPrefs
import com.google.gson.Gson
import kotlin.jvm.JvmField

class ManageTableViewModel(application: Application) :
    BasePointViewModel(application) {
    /**
     * Stays empty until loadSelectedIds sets it from the reserved points in AppPrefs.
     */
    @JvmField
    var selectedIds: MutableLiveData<HashSet<Long>>? = null
    @JvmField
    var areas: MediatorLiveData<List<DbArea>?>? = null
    @JvmField
    var seats: MediatorLiveData<List<DbSeat>>? = null
    private var areaId: Long = 0
    /**
     * This must always be the source currently attached to seats, because refreshSeats removes it
     * by reference before replacing it.
     */
    private var seatSource: LiveData<List<DbSeat>>
    private var state: Int = 0

    init {
        selectedIds = MutableLiveData<HashSet<Long>>()
        areas = MediatorLiveData<List<DbArea>?>()
        seats = MediatorLiveData<List<DbSeat>>()
        // The initial source of all seats matches the areaId 0, state 0 case in refreshSeats.
        seatSource = getmDatabase().seatDao().getAllSeats()
        areas!!.addSource(
            getmDatabase().areaDao().getAllAreas(),
            object : Observer<List<DbArea>?> {
                override fun onChanged(o: List<DbArea>?) {
                    updateAreas(o)
                }

                fun updateAreas(list: List<DbArea>?) {
                    var _list = list
                    val l = ArrayList<DbArea>()
                    // 额外添加一个全部的虚拟区域, 设置它的Id为0, 排在最前面
                    l.add(0, DbArea(0L, "全部"))
                    // A null list from the DAO leaves just the virtual entry.
                    if (_list != null) {
                        l.addAll(_list)
                    }
                    _list = l
                    areas!!.setValue(_list)
                }
            })
        seats!!.addSource(
            seatSource,
            object : Observer<List<DbSeat>?> {
                override fun onChanged(o: List<DbSeat>?) {
                    updateSeats(o)
                }

                fun updateSeats(list: List<DbSeat>?) {
                    seats!!.postValue(list
                    )
                }
            })
    }

    fun loadSelectedIds() {
        // Duplicate ids collapse into one in the HashSet.
        val reversePoints: List<Long> = AppPrefs.getReservePoints()
        val hints: HashSet<Long> = HashSet<Long>()
        hints.addAll(reversePoints)
        selectedIds!!.setValue(hints)
    }

    /**
     * Only ids that still match a seat in any area are saved.
     */
    fun saveSelection(maps: HashSet<Long>) {
        val manageTable = ManageTables()
        manageTable.tableIds = ArrayList()
        val items: MutableIterator<*> = maps.iterator()
        // This is a direct query that runs on the calling thread. For example, given ids {3, 7}
        // when the seat table holds ids 3 and 5, only 3 is stored.
        val seatIds: List<Long> = getmDatabase().seatDao().getAllSeatsId()
        while (items.hasNext()) {
            val id: Long? = items.next() as Long?
            if (seatIds.contains(id)) {
                manageTable.tableIds.add(id)
            }
        }
        AppPrefs.setReservePoints(Gson().toJson(manageTable))
    }

    fun setAreaId(id: Long) {
        areaId = id
        // Every area change swaps the seat query.
        refreshSeats()
    }

    private fun refreshSeats() {
        // The old source is removed first so that its query stops posting into seats.
        seats!!.removeSource(seatSource)
        // The filter is chosen as follows: area 0 and state 0 give all seats; both non-zero filter
        // by area and state; only an area filters by area; only a state filters by state. For
        // example, areaId 5 with state 0 calls getSeatsByAreaId(5).
        if (areaId == 0L && state == 0) {
            seatSource = getmDatabase().seatDao().getAllSeats()
        } else if (areaId != 0L && state != 0) {
            seatSource = getmDatabase().seatDao().getSeatsByIdAndState(areaId, state)
        } else if (areaId != 0L) {
            seatSource = getmDatabase().seatDao().getSeatsByAreaId(areaId)
        } else {
            seatSource = getmDatabase().seatDao().getSeatsByState(state)
        }
        seats!!
            .addSource(
                seatSource,
                object : Observer<List<DbSeat>?> {
                    override fun onChanged(o: List<DbSeat>?) {
                        updateSeats(o)
                    }

                    fun updateSeats(list: List<DbSeat>?) {
                        seats!!.postValue(list)
                    }
                })
    }
}
