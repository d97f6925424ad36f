/*
 * A bottom dialog fragment typed on DialogChosePosBinding, whose view setup and destroy hook add
 * nothing to the base class behaviour.
 */
package cn.com.pelribex.cy7.activity.setting

import android.view.LayoutInflater
import cn.com.pelribex.cy7.base.BaseBottomDialogFragment
import cn.com.pelribex.cy7.databinding.DialogChosePosBinding

class PosChoseDialog : BaseBottomDialogFragment<DialogChosePosBinding>() {
    override fun createBinding(inflater: LayoutInflater): DialogChosePosBinding {
        TODO("Not yet implemented")
    }

    override fun initView() {
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
