/*
 * Shows a static description screen whose only control is a back button. launch opens it from any
 * activity, and the base class gets an EmptyViewModel from getEmptyViewModel because the screen
 * keeps no state of its own.
 */
package cn.com.pelribex.cy7.activity.scan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.base.BaseBindingActivityKt
import cn.com.pelribex.cy7.databinding.ActivityAddStickDescBinding
import cn.com.pelribex.cy7.utils.getEmptyViewModel

class AddStickDescActivity : BaseBindingActivityKt<ActivityAddStickDescBinding, EmptyViewModel>(R.layout.activity_add_stick_desc) {

    companion object Launcher {

        fun launch(context: Activity){
            context.startActivity(Intent(context, AddStickDescActivity::class.java))
        }
    }

    override fun createViewModel(): EmptyViewModel  = obtainViewModel()

    protected fun obtainViewModel(): EmptyViewModel = getEmptyViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back icon behaves like the system back key and closes this screen.
        binding.ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }


        })
    }
}
