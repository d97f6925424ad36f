/*
 * Hosts employee selection. It first shows SelectEmployeeFragment for the code passed in the
 * "employee" extra, then swaps in SearchEmployeeFragment when onConfirm is called.
 * onEmployeeSelected returns the chosen code and name as RESULT_OK and finishes. The activity's
 * view model is built through a factory that receives employeeCode.
 */
package cn.com.pelribex.cy7.activity.open.selectemployee

import cn.com.pelribex.cy7.base.BaseViewModel

import android.databinding.ViewDataBinding

import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.bean.EmployeeItemBean
import cn.com.pelribex.cy7.utils.ActivityUtils

class SelectEmployeeActivity : BaseBindingActivity<ViewDataBinding, BaseViewModel>(), SelectEmployeeInterface  {
    private var employeeCode: String=""

    override fun createViewModel()=obtainViewModel()

    override fun onCreate(savedInstanceState: android.os.Bundle?){
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string rather than null.
        employeeCode = intent.getStringExtra("employee") ?: ""

        supportFragmentManager.beginTransaction().replace(R.id.fl_content, SelectEmployeeFragment.newInstance(employeeCode)).commit()
    }

    protected fun obtainViewModel(): SelectEmployeeViewModel = ViewModelProviders.of(this, SelectEmployeeViewModel.SelectEmployeeViewModelFactory(employeeCode)).get(SelectEmployeeViewModel::class.java)

    override fun getLayoutId() = R.layout.activity_select_employee

    override fun onConfirm() {
        // Uses replace rather than add, so only one fragment occupies fl_content at a time.
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, SearchEmployeeFragment()).commit()
    }

    override fun onEmployeeSelected(item: EmployeeItemBean) {
        val data =  Intent()
        // The caller reads the result under the keys "employeeCode" and "employeeName".
        data.putExtra("employeeCode", item.code)
        data.putExtra("employeeName", item.name)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onBackPressed() {
        // ActivityUtils gets first chance at the back press; the activity finishes only when that
        // call returns false.
        if (!ActivityUtils.handleBackPressed(this)) {
            finish()
        }
    }
}
