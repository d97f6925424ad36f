/*
 * Handles the confirm button. It copies the edited texts into the shared ItemLimit, reports the
 * item as added or updated, and closes the dialog.
 */
package cn.com.pelribex.cy7.activity.limit

import android.view.View
import cn.com.pelribex.cy7.bean.SelloutLimitBean
import cn.com.pelribex.cy7.databinding.DialogLimitBinding
import cn.com.pelribex.cy7.http.bean.ItemLimit

class ConfirmClickListener(private val binding: DialogLimitBinding,private val itemLimit: ItemLimit,private val limit: SelloutLimitBean,private val dialog: LimitDialog): View.OnClickListener{
    override fun onClick(v: View) {
        itemLimit.restQuantity = binding.tvNum.text.toString().toDouble()
        // A negative remaining count shows a toast and leaves the dialog open.
        if(binding.tvNum.text.toString().toDouble() < 0){
            LimitDialog.showMessage(dialog,"请输入正确数量")
            return
        }
        if(itemLimit.isAutoRestore){
            itemLimit.limitQuantity = binding.tvNum1.text.toString().toDouble()
        }else{
            itemLimit.type = "0"
        }
        // The bean's isLimit tells whether a limit already existed, so new limits are added and
        // existing ones are updated.
        if(!limit.isLimit){
            dialog?.getListener()?.onLimitAdded(itemLimit)
        }else{
            dialog?.getListener()?.onLimitUpdated(itemLimit)
        }
        dialog.dismiss()
    }
}
