/*
 * Dialog with a close button that only dismisses, and a pick button labelled at runtime that fires
 * the listener's onAction before dismissing. The base class is typed with ViewDataBinding, so
 * initView casts the binding back to CleanDialogBinding. The cast holds because createBinding
 * returns only that type. A null listener means the pick button just dismisses.
 */
package cn.com.pelribex.cy7.activity.main

import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import cn.com.pelribex.cy7.base.BaseDialogFragment
import cn.com.pelribex.cy7.databinding.CleanDialogBinding

class CleanDialog : BaseDialogFragment<ViewDataBinding>()  {

    private var listener: ActionListener? = null

   protected  fun inflateBinding(inflater: LayoutInflater): CleanDialogBinding {
        return CleanDialogBinding.inflate(inflater)
    }

   override fun createBinding(inflater: LayoutInflater): ViewDataBinding {
        return inflateBinding(inflater)
    }

    fun setListener(listener: ActionListener?) {
        this.listener = listener
    }

    public fun getListener(): ActionListener? {
        return listener
    }

   override fun initView() {

       val dialogBinding = binding as CleanDialogBinding

       dialogBinding.btnClose.setOnClickListener {
            // 取消
            dismiss()
        }
       dialogBinding.tvPick.setOnClickListener {
            listener?.onAction()
            dismiss()
        }
       dialogBinding.tvPick.setText("清扫完毕")
        dialogBinding.executePendingBindings()
    }




}
