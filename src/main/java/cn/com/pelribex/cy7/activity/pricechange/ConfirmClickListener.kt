package cn.com.pelribex.cy7.activity.pricechange

import android.app.Activity
import android.content.Intent
import android.view.View
import cn.com.pelribex.cy7.databinding.PriceChangeBinding

class ConfirmClickListener(private val binding:PriceChangeBinding, private val activity : PriceChangeBeforeActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        // An empty field shows a toast and keeps the screen open, so no result is returned.
        if(binding.etPriceChange.text.isNullOrEmpty()){
            PriceChangeBeforeActivity.showError(activity, "请输入价格信息")
            return
        }
        val intent=Intent()
        // The price is returned as a Double under the "pricechange" key. Text that is not a
        // number, such as ".", shows the same toast and keeps the screen open.
        val price = binding.etPriceChange.text.toString().toDoubleOrNull()
        if(price == null){
            PriceChangeBeforeActivity.showError(activity, "请输入价格信息")
            return
        }
        intent.putExtra(PriceChangeBeforeActivity.getPriceExtraKey(),price)
        activity.setResult(Activity.RESULT_OK,intent)
        activity.finish()
    }
}
