/*
 * Runs the screen that shares an existing point: the point id and name from the launching intent
 * seed the view model, and the user picks a dinner type and, on newer servers, two employees. When
 * the view model posts a share result, the screen confirms it, stores the new point id and opens
 * order entry for the new point. When order entry returns, the screen may open the bill detail for
 * that new point and then always closes itself. Employee pickers fill view-model fields through
 * onActivityResult, while typed codes are looked up live through bindSearch.
 */
package cn.com.pelribex.cy7.activity.open

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.AddOrderActivity
import cn.com.pelribex.cy7.activity.open.selectemployee.SelectEmployeeActivity
import cn.com.pelribex.cy7.activity.point.BillDetailActivity
import cn.com.pelribex.cy7.activity.point.DiningTypeAdapter
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.bean.AddOrderParameter
import cn.com.pelribex.cy7.databinding.SharePointBinding
import cn.com.pelribex.cy7.http.bean.request.SharePointResponse
import cn.com.pelribex.cy7.model.db.tables.DbDinnerType
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.applySchedulers
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import java.util.concurrent.TimeUnit

class SharePointActivity : BaseBindingActivity<SharePointBinding, SharePointViewModel>() {

    /**
     * Set only from the share result and read when order entry returns, so it stays null until a
     * share has succeeded.
     */
    private var pointId: Long? = null
    /**
     * Holds the code-search subscriptions so onDestroy can stop them all together.
     */
    private val searchDisposables = CompositeDisposable()

    companion object {
        val pointIdKey = "key_point_id"
        val pointNameKey = "key_point_name"
        private val employeeCodeKey = "employeeCode"
        private val employeeNameKey = "employeeName"
        val employeeKey = "employee"
        // The three request codes are distinct, so onActivityResult can tell the three callers
        // apart by requestCode alone.
        private val addOrderRequestCode = 0
        val firstEmployeeRequestCode = 2
        val secondEmployeeRequestCode = 3
    }

    override fun createViewModel(): SharePointViewModel {
        // A missing id falls back to 0 and a missing name to an empty string, so the factory
        // always gets non-null values.
        val pointIdExtra = intent.getLongExtra(pointIdKey, 0L)
        val pointName = intent.getStringExtra(pointNameKey)
        val factory = SharePointViewModelFactory(pointIdExtra, pointName ?: "")
        return ViewModelProviders.of(this, factory).get(SharePointViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.executePendingBindings()
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.etPeople.requestFocus()
        binding.ivAddDefitem.isSelected = true
        val adapter = DiningTypeAdapter(this, listOf())
        binding.rvDinnerType.adapter = adapter
        viewModel.switchState.observe(this, Observer {
            // The observed flag is expected to be non-null; it both reloads the dinner types for
            // that state and switches the expand label and icon.
            viewModel.loadDinnerTypes(it!!)
            if (it) {
                binding.tvExpand.text = "收起全部"
                binding.ivExpand.isSelected = true
            } else {
                binding.tvExpand.text = "展开全部"
                binding.ivExpand.isSelected = false
            }
        })
        adapter.setOnItemClickListener(object : ItemClickListener<DbDinnerType> {
            override fun onItemClick(holder: BaseViewHolder2, type: DbDinnerType, position: Int) {
                // Records the tapped row in the adapter, the label and the view model, so the
                // chosen id is the one that travels with the share.
                adapter.selectedPosition = position
                binding.tvDinnerType.text = type.name
                viewModel.dinnerTypeId = type.id
            }
        })
        viewModel.dinnerTypes.observe(this, Observer { list ->
            adapter.setData(list)
            // A default is applied only while nothing is selected, so later reloads keep the
            // user's choice. For example, with defaults [0, 1, 1] the index is 1 and the second
            // type is chosen; with no default, nothing is selected.
            if (adapter.selectedPosition == -1 && list != null) {
                val i = list.indexOfFirst {
                    it.isDefault == 1
                }
                if (i != -1) {
                    adapter.selectedPosition = i
                    binding.tvDinnerType.text = list[i].name
                    viewModel.dinnerTypeId = list[i].id
                }
            }
        })

        viewModel.sharePointResult.observe(this, Observer { res ->
            showConfirm("搭台成功") {
                // The new point id is stored after order entry starts, but before its result can
                // arrive, so onActivityResult still sees it.
                startAddOrder(res!!)
                pointId = res.pointId
            }
        })
        // Employee pickers and code search are only wired from server version 1.2.3 on.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.3") >= 0) {
            binding.ivSelectServer.setOnClickListener {
                val intent = Intent(this, SelectEmployeeActivity::class.java)
                intent.putExtra(employeeKey, viewModel.waiterCode.get())
                startActivityForResult(intent, firstEmployeeRequestCode)
            }
            binding.ivSelectSale.setOnClickListener {
                val intent = Intent(this, SelectEmployeeActivity::class.java)
                intent.putExtra(employeeKey, viewModel.remark.get())
                startActivityForResult(intent, secondEmployeeRequestCode)
            }
            bindSearch(binding.etServer, binding.tvServer)
            bindSearch(binding.etSale, binding.tvSale)
        }
    }

    private fun startAddOrder(it: SharePointResponse) {
        val intent = Intent(this, AddOrderActivity::class.java)
        val parameter = AddOrderParameter()
        parameter.pointId = it.pointId
        // The original point goes in as the source, and the point from the response goes in as the
        // target.
        parameter.source_pointId = viewModel.pointId
        parameter.bsid = it.bsId
        parameter.displayName = it.pointDisplayName
        // Expects the people field to hold an integer string; a null or non-numeric value throws
        // here.
        parameter.person = viewModel.peopleQty.get()!!.toInt()
        parameter.fromOpen = true
        parameter.continued = viewModel.continuedBill
        intent.putExtra("addOrderParameter", parameter)
        startActivityForResult(intent, addOrderRequestCode)
    }

    // looks up the employee name for the typed code and shows it in the text view
    private fun bindSearch(i: EditText, t: TextView) {
        // Waits 400 ms after the last keystroke, then blank input clears the label and is dropped.
        // switchMap drops the result of an older lookup once newer text arrives, and a failed
        // lookup becomes an empty stream, so the search keeps running after an error.
        searchDisposables.add(RxTextView.textChanges(i)
                .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(TextNotBlankPredicate(t))
                .switchMap { c -> Observable.fromCallable { viewModel.getEmployeeName(c.toString()) }.applySchedulers().onErrorResumeNext(Observable.empty()) }
                .subscribe(TextViewUpdater(t)))

    }

    private class TextViewUpdater(private val view: TextView) : Consumer<String> {
        override fun accept(it: String?) {
            view.text = it
        }

    }

    // clears the view when the input is blank and lets only non-blank input through
    private class TextNotBlankPredicate(private val view: TextView) : Predicate<CharSequence> {
        override fun test(charSequence: CharSequence): Boolean {
            // Trimming every character up to a space also strips control characters, so input made
            // only of whitespace or control characters counts as blank.
            if (charSequence.toString().trim { it <= ' ' }.isEmpty()) {
                view.text = ""
            }
            return charSequence.toString().trim { it <= ' ' }.length > 0
        }

    }


    override fun getLayoutId() = R.layout.activity_share_point

    override fun onDestroy() {
        // Stops the pending lookups so they cannot write to the views after the screen is gone.
        searchDisposables.clear()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == addOrderRequestCode) {
            // Whether order entry succeeds or not, the screen finishes; only a successful return
            // with the matching preference also opens the bill detail, passing the new point, the
            // source point and the virtual flag.
            if (resultCode == Activity.RESULT_OK && AppPrefs.isAfterCompletionOrderIntoGuestDetails()) {
                val detailIntent = Intent(this, BillDetailActivity::class.java)
                detailIntent.putExtra("pointId", pointId)
                detailIntent.putExtra("SOURCE_ID", viewModel.pointId)
                detailIntent.putExtra("virtual", true)
                startActivity(detailIntent)
            }
            finish()
        } else if (requestCode == firstEmployeeRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // On success, the picker's result intent must carry the code and name extras; the
                // first picker fills waiterCode and salesmanCode.
                val employeeCode = data!!.getStringExtra(employeeCodeKey)
                val employeeName = data.getStringExtra(employeeNameKey)
                viewModel.waiterCode.set(employeeCode)
                viewModel.salesmanCode.set(employeeName)
            }
        } else if (requestCode == secondEmployeeRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                val employeeCode = data!!.getStringExtra(employeeCodeKey)
                val employeeName = data.getStringExtra(employeeNameKey)
                // The second picker writes its code into remark and its name into extraNote.
                viewModel.remark.set(employeeCode)
                viewModel.extraNote.set(employeeName)

            }
        }
    }
}
