/*
 * Screen for changing order items from a source point to a target point. It reads both point ids
 * and bsId from the launching intent, asks the view model to load the source point's order, and
 * shows two lists fed by the model's LiveData. Tapping a row in the first list sets a change
 * quantity; tapping a row in the second passes a code to the model to restore it. Confirm submits
 * the change, and the model may answer by asking for an authorization code or by reporting a
 * preferential error, each of which leads to a second submit with different arguments.
 */
package cn.com.pelribex.cy7.activity.changeitem

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.changeitem.dialog.ChangeItemInfoDialog
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.databinding.ChangeItemBinding
import cn.com.pelribex.cy7.http.bean.response.QueryOrderItems
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2

class ChangeItemActivity : BaseBindingActivity<ChangeItemBinding, ChangeItemModelKt>() {

    companion object {
        /**
         * Intent extra keys. The three ids are read as Long and fall back to -1 when absent; the
         * two names are shown as-is.
         */
        const val EXTRA_FROM_POINT_ID = "fromPointId"
        const val EXTRA_POINT_ID = "pointId"
        const val EXTRA_BS_ID = "bsId"
        const val EXTRA_FROM_POINT_NAME = "fromPointName"
        const val EXTRA_POINT_NAME = "pointName"
    }

    /**
     * Stay 0 only until onCreate overwrites them from the intent.
     */
    private var fromPointId = 0L
    private var pointId = 0L
    private var bsId = 0L

    private val adapter by lazy { ChangeItemAdapter(arrayListOf<QueryOrderItems>()) }
    private val otherAdapter by lazy { ChangeItemOtherAdapter(arrayListOf<QueryOrderItems>()) }

    override fun createViewModel(): ChangeItemModelKt {
        return ViewModelProviders.of(this).get(ChangeItemModelKt::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_change_item
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.model = viewModel
        mBinding.detailList.adapter = adapter
        mBinding.otherDetailList.adapter = otherAdapter
        mBinding.backButton.setOnClickListener { finish() }
        mBinding.confirmText.setOnClickListener {
            // The first submit always sends an empty authorization code and true; false is only
            // sent after the user accepts the preferential-error prompt.
            viewModel.submitChange(fromPointId, pointId, bsId, "", true)
        }
        mBinding.chooseAllText.setOnClickListener {
            viewModel.switchList(true)
        }
        mBinding.closeAllText.setOnClickListener {
            viewModel.switchList(false)
        }
        mBinding.executePendingBindings()
        // Clicks cannot be delivered while onCreate runs, so these ids are set before any listener
        // above can use them.
        fromPointId = intent.getLongExtra(EXTRA_FROM_POINT_ID, -1)
        pointId = intent.getLongExtra(EXTRA_POINT_ID, -1)
        bsId = intent.getLongExtra(EXTRA_BS_ID, -1)
        mBinding.fromPointText.text = intent.getStringExtra(EXTRA_FROM_POINT_NAME)
        mBinding.pointText.text = intent.getStringExtra(EXTRA_POINT_NAME)
        // Loading starts before the observers below are registered; LiveData hands an observer the
        // latest value once the activity is started, so an early result is still shown.
        viewModel.loadOrder(fromPointId)
        adapter.setItemChangeListener(object : IndexCallback {
            override fun onIndexSelected(index: Int) {
                changeItem(adapter.getItem(index) as QueryOrderItems)
            }
        })
        otherAdapter.setChangeListener(object : StateCallback {
            override fun onCodeSelected(code: Int) {
                viewModel.restoreItem(code)
            }
        })
        viewModel.orderItems.observe(this, Observer<MutableList<QueryOrderItems>> {
            adapter.setNewData(it)
        })
        viewModel.changedItems.observe(this, Observer<MutableList<QueryOrderItems>> {
            otherAdapter.setNewData(it)
        })
        // The emitted Boolean is ignored: any emission, true or false, opens the code dialog.
        viewModel.authRequired.observe(this, Observer<Boolean> {
            showAuthDialog()
        })
        viewModel.preferentialError.observe(this, Observer<String> {
            showConfirmCancel(it, View.OnClickListener {
                // Cancel passes no listener, so declining simply leaves the change unsubmitted.
                viewModel.submitChange(fromPointId, pointId, bsId, "", false)
            }, null)
        })
    }

    private fun changeItem(item: QueryOrderItems) {
        // Version check compares each dot-separated part numerically, so "1.2.10" ranks above
        // "1.2.8".
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.8") >= 0 && (item.pkgs.isNullOrEmpty() || !item.isNotFollowAmount)) {
            val dialog = ChangeItemInfoDialog.newInstance(item)
            dialog.setOnConfirmListener(object : ChangeItemInfoDialog.OnConfirmListener {
                override fun onConfirm(changeNumber: Double, auxiliaryChangeNumber: Double) {
                    viewModel.adjustChangeQty(item, changeNumber, auxiliaryChangeNumber)
                }
            })
            dialog.show(this.supportFragmentManager, "ChangeItemInfoDialog")
        } else {
            viewModel.adjustChangeQty(item, item.lastQty, item.auxiliaryUnitQty)
        }
    }

    private fun showAuthDialog() {
        val dialog = AuthorNumDialog.newInstance(getString(R.string.hint_auth_code))
        dialog.setCallback(object : StringCallback {
            override fun onResult(code: String) {
                // Resubmits with the entered code and true, so the preferential check can still
                // raise its prompt afterwards.
                viewModel.submitChange(fromPointId, pointId, bsId, code, true)
            }
        })
        dialog.show(this.supportFragmentManager, "AuthorNumDialog")
    }
}
