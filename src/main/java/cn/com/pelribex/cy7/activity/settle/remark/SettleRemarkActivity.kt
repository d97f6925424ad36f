/*
 * Lets the user edit a settlement remark passed in under the "data" extra and, on commit, returns
 * the non-empty text to the caller under the same key with RESULT_OK; the back button finishes
 * without setting a result.
 */
package cn.com.pelribex.cy7.activity.settle.remark

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.databinding.SettleBinding

class SettleRemarkActivity : BaseBindingActivity<SettleBinding, EmptyViewModel>() {
    companion object {
        val extraKey = "data"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_settle_remark
    }

    override fun createViewModel(): EmptyViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = binding as SettleBinding
        binding.executePendingBindings()
        // Held in a var so the commit handler can overwrite it with the edited text before sending
        // it back.
        var remark: String? = intent.getStringExtra(extraKey)
        binding.etInfo.setText(remark)
        binding.ivBack.setOnClickListener { finish() }
        binding.tvCommit.setOnClickListener {
            remark = binding.etInfo.text.toString()
            // Empty input shows a toast and keeps the screen open, so an empty remark is never
            // returned.
            if (TextUtils.isEmpty(remark)) {
                showShortToast("请输入结算备注")
            } else {
                val intent = Intent()
                intent.putExtra(extraKey, remark)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }
}
