/*
 * Maps the chosen restore option onto itemLimit.type: rb_today gives "2" and any other id gives
 * "1". ConfirmClickListener overwrites it with "0" if auto-restore is off.
 */
package cn.com.pelribex.cy7.activity.limit

import android.widget.RadioGroup
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.ItemLimit

class RestoreTypeChangeListener(private var itemLimit: ItemLimit): RadioGroup.OnCheckedChangeListener{
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if(checkedId == R.id.rb_today){
            itemLimit.type = "2"
        }else{
            itemLimit.type = "1"
        }
    }

}
