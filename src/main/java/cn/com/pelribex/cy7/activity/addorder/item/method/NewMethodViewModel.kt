/*
 * Checks selections against a per-group quantity limit.
 */
package cn.com.pelribex.cy7.activity.addorder.item.method

import android.app.Application
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod

class NewMethodViewModel(application: Application): BaseViewModelKt(application) {

    /**
     * Sums the quantities already chosen in group xid, counting a quantity of 0 as 1. A null xid
     * matches nothing and a limit of 0 means no limit. For example, with limit 3 and quantities 0
     * and 1.5, the sum is 2.5, and adding 1 gives 3.5 > 3, so it shows a toast and returns the
     * message. An empty string means the selection is allowed.
     */
    fun checkGroupLimit(currentSelectCount: Double, groupLimit : Int, xid: Long?, selectedMethods: List<MakeMethod>): String {
        var existCountInGroup = 0.0
        val selectedMethodsInGroup = selectedMethods.filter{(xid!=null && xid == it.groupId) }
        selectedMethodsInGroup.forEach{existCountInGroup += if(it.qty == 0.0) 1.0 else it.qty}
        if(groupLimit !=0 && existCountInGroup + currentSelectCount > groupLimit){
            showToast(getString(R.string.than_current_group_limit))
            return getString(R.string.than_current_group_limit)
        }
        return  ""
    }
}
