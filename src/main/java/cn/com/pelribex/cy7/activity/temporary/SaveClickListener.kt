/*
 * Passes the typed remark and the current seat id (-1 if none) to the dialog's save listener, when
 * one is set, then dismisses the dialog.
 */
package cn.com.pelribex.cy7.activity.temporary

import android.view.View
import cn.com.pelribex.cy7.databinding.DialogSaveTempBinding

/** 保存按钮的点击事件 */
class SaveClickListener(private val binding: DialogSaveTempBinding,private var dialog: SaveTempDialog) : View.OnClickListener{
    override fun onClick(v: View?) {
        SaveTempDialog.getOnSaveListener(dialog)?.onSave(binding.etRemark.text.toString(),dialog.getPointId())
        dialog.dismiss()
    }
}
