/*
 * Holds a fixed set of status filter items chosen by a flag. Each item gets a seat count for
 * fromPointId. Items other than type 0 with no seats are dropped, and the result is posted to
 * itemsLiveData. loadFilterItems and fromPointId must be set before filterAndPost produces
 * anything useful.
 */
package cn.com.pelribex.cy7.activity.changeitem.xb

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.cy7.activity.main.xb.XbPointStatus
import cn.com.pelribex.cy7.base.BaseViewModel

class XbSelectGuestBottomViewModel(application: Application) : BaseViewModel(application) {

    private var items: List<XbPointStatus> = listOf()

    val itemsLiveData = MutableLiveData<List<XbPointStatus>>()

    var fromPointId: Long = 0

    fun filterAndPost() {
        // The counts are written into the held XbPointStatus objects themselves, so items keep the
        // latest counts between calls.
        items.forEach {
            // Type 0 counts all seats at the point. Any other type counts only the seats in that
            // state.
            it.count = when (it.type) {
                0 -> {
                    database.seatDao().getAllSeatsNum(fromPointId)
                }
                else -> {
                    database.seatDao().getSeatNumByState1(it.type, fromPointId)
                }
            }
        }
        val list = ArrayList<XbPointStatus>()
        items.forEach {
            // Type 0 is always kept, even with zero seats. Any other type with a count of 0 or
            // less is left out, for example a type 3 item with count 0.
            if (!(it.count <= 0 && it.type != 0)) {
                list.add(it)
            }
        }

        itemsLiveData.postValue(list)
    }

    /**
     * Flag 0 or 1 gives two items, of types 2 and 9. Flag 2 gives six items, starting with type 0.
     * Any other flag leaves items as they were, which is empty at first, so filterAndPost would
     * then post an empty list.
     */
    fun loadFilterItems(flag: Int) {
        when (flag) {
            0, 1 -> {
                items =
                    listOf(
                        XbPointStatus(2, "开台", 0),
                        XbPointStatus(9, "点菜", 0)
                    )
            }
            2 -> {
                items =
                    listOf(
                        XbPointStatus(0, "全部", 0),
                        XbPointStatus(1, "空闲", 0),
                        XbPointStatus(2, "开台", 0),
                        XbPointStatus(9, "点菜", 0),
                        XbPointStatus(3, "已封台", 0),
                        XbPointStatus(10, "已结算", 0)
                    )
            }
        }
    }
}
