/*
 * Lets the user pick a discount percentage from a preset list or type one in, then returns it to
 * the caller. The view model's LiveData fills the adapter, and tapping a row copies that row's
 * percent into the text field. Confirm validates the text and finishes with RESULT_OK and an Int
 * extra named percent. Invalid input only shows a toast and keeps the screen open.
 */
package cn.com.pelribex.cy7.activity.settle.preferential.all

import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseBindingActivityKt
import cn.com.pelribex.cy7.databinding.ActivityAllDiscBinding

class AllDisActivity : BaseBindingActivityKt<ActivityAllDiscBinding, AllDiscViewModel>(R.layout.activity_all_disc) {
    private val adapter by lazy { AllDiscAdapter() }

    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)

        val b : ActivityAllDiscBinding = binding as ActivityAllDiscBinding

        b.back.setOnClickListener({finish()})

        // percentAdapter() returns the same lazy adapter instance, so the list, click handler and
        // observer share one adapter.
        b.rv.adapter = percentAdapter()

        // This uses the row's percent, not its label, so tapping 88折 puts 88 into the field.
        percentAdapter().setOnItemClickListener { adapter, view, position ->
            b.editText.setText(percentAdapter().getItem(position)!!.getPercent().toString())
        }

        b.confirm.setOnClickListener {
            val text = b.editText.text.toString()
            if (text.isBlank()) {
                showShortToast("折扣比例必须在[0-100]之间")
            } else {
                // toIntOrNull() yields null on non-numeric or out-of-range text; such input is
                // rejected below.
                val percent = text.toIntOrNull()
                // Accepted values run from 1 to 100 inclusive. For example, 90 is returned as 90,
                // while 0 or 150 keeps the screen open.
                if (percent == null || percent <= 0 || percent > 100) {
                    showShortToast("折扣比例必须在[0-100]之间")
                } else {
                    val data = Intent()
                    data.putExtra("percent", percent)
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            }
        }

        // 立即执行绑定
        binding.executePendingBindings()
        (viewModel as AllDiscViewModel).getPercents().observe(this, android.arch.lifecycle.Observer { adapter.setNewData(it) })
    }

    override fun createViewModel(): AllDiscViewModel = ViewModelProviders.of(this, null).get(AllDiscViewModel::class.java)

    fun percentAdapter(): AllDiscAdapter = adapter
}
