/*
 * Provides a numeric keypad for entering the quantity to serve. Keys come from the key_input array
 * with two entries overwritten, and each press is passed to ServingDetailNotUpKeyListener, which
 * edits the view model's qty. The commit button calls serve and asks for confirmation first when
 * the entered quantity differs from the entry's serveFinishQty.
 */
package cn.com.pelribex.cy7.activity.serving

import android.arch.lifecycle.ViewModelProviders
import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.quick.SettleInputAdapter
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.databinding.FragmentServingDetailNotUpBinding

class ServingDetailNotUpFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {

    override fun createBinding(inflater: LayoutInflater): ViewDataBinding {
        return inflateBinding(inflater)
    }

    override fun createViewModel(): BaseViewModel? {
        return obtainViewModel()
    }

    override fun initView() {
        // The array needs at least twelve entries for the overwrites at indexes 9 and 11.
        var keys = resources.getStringArray(R.array.key_input)
        keys[9] = "." //换成点按键
        keys[11] = "退格"
        var model = ViewModelProviders.of(parentFragment!!).get(ServingDetailViewModel::class.java)
        val adapter = SettleInputAdapter(mContext, keys.toList())
        // The same modified array is handed to the listener so it can recognise the key at index
        // 11.
        adapter.setOnItemClickListener(ServingDetailNotUpKeyListener(keys, model))
        val binding = binding as FragmentServingDetailNotUpBinding
        binding.servingDetailViewModel = model
        binding.rvNum.adapter = adapter
        binding.btnCommit.setOnClickListener {
            // 上菜数跟唤醒数不一致时校验 是否上菜
            if (!model.qty.get().isNullOrBlank() && model.sc.serveFinishQty != model.qty.get()!!.toDouble())
                showConfirmCancelDialog("该菜品上菜数量与传菜数量不一致，是否确认上菜？", View.OnClickListener { model.serve() }, null)
            else
                model.serve()
        }
        binding.executePendingBindings()
    }

    protected fun inflateBinding(inflater: LayoutInflater): FragmentServingDetailNotUpBinding {
        return FragmentServingDetailNotUpBinding.inflate(inflater)
    }

    protected fun obtainViewModel(): Nothing? {
        return null
    }
}
