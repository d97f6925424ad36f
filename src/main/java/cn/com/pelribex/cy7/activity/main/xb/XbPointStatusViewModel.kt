/*
 * Counts seats per status for the selected area and publishes the statuses that are worth showing.
 * refreshCounts runs one seat-DAO query per entry in a fixed status list. It uses the manager
 * queries, limited to reserved seat ids, when table management is on and ids exist, and the plain
 * queries otherwise. setSelectedId has to be called before a refresh for its area to apply;
 * otherwise the id stays 0.
 */
package cn.com.pelribex.cy7.activity.main.xb

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.utils.AppPrefs

class XbPointStatusViewModel(application: Application) :BaseViewModel(application){
    private var selectedId:Long = 0
    /**
     * The list order is the strip's display order, so 点菜 (9) appears before 已封台 (3).
     */
    private val statuses= mutableListOf<XbPointStatus>(
            XbPointStatus(0,"全部",0),
            XbPointStatus(1,"空闲",0),
            XbPointStatus(2,"开台",0),
            XbPointStatus(9,"点菜",0),
            XbPointStatus(3,"已封台",0),
            XbPointStatus(10,"已结算",0)
            )

    private val countsLiveData= MutableLiveData<List<XbPointStatus>>()
    fun getCountsLiveData(): MutableLiveData<List<XbPointStatus>> {
        return countsLiveData
    }

    fun setSelectedId(id:Long){
        selectedId = id
    }

    private fun loadSeatIds():List<Long>?{
        return if (AppPrefs.isManageTable()){
            AppPrefs.getReservePoints()
        }else{
            getmDatabase().seatDao().allSeatsId
        }
    }

    fun refreshCounts(){
        // The ids are loaded once per refresh. An empty or null result makes every status use the
        // plain queries.
        val ids = loadSeatIds()
        statuses.forEach { status->
            status.count = if(AppPrefs.isManageTable()&&ids!=null&&ids.isNotEmpty()){
                when(status.type){
                    0->getmDatabase().seatDao().getAllSeatsNumWithManager(selectedId, ids)
                    else->getmDatabase().seatDao().getSeatNumByStateWithManager(selectedId,status.type, ids)
                }
            }else{
                when(status.type){
                    0->getmDatabase().seatDao().getAllSeatsNum1(selectedId)
                    else->getmDatabase().seatDao().getSeatNumByState1(selectedId,status.type)
                }
            }
        }
        // Only non-zero statuses and 全部 are kept. For example, counts 5, 0, 3, 0, 0, 0 publish 全部
        // (5) and 开台 (3). The published items are the same objects that the next refresh
        // overwrites.
        countsLiveData.postValue(statuses.filter {
            it.count>0||it.type == 0
        })
    }

}
