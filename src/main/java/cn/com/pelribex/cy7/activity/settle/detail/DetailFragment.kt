/*
 * Shows the bill detail of a settlement: the view binds to the activity-scoped SettleViewMode, and
 * its order items flow through a LiveData observer into DetailAdapter. Fee, minimum-charge and
 * edit controls are shown or hidden by comparing the stored server version against fixed
 * thresholds. Tapping an edit icon first checks the matching permission in AppPrefs, then asks the
 * parent fragment's SettleFragmentViewModel to fetch data, so the fragment must be hosted inside a
 * parent fragment.
 */
package cn.com.pelribex.cy7.activity.settle.detail

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import android.databinding.ViewDataBinding

import cn.com.pelribex.cy7.databinding.FragmentPreSettleDetailBinding
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.activity.settle.SettleFragmentViewModel
import cn.com.pelribex.cy7.activity.settle.SettleViewMode
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.bean.BillDetailBean

class DetailFragment : BaseBindingFragment<FragmentPreSettleDetailBinding, EmptyViewModel>() {

    override fun createBinding(inflater: LayoutInflater): FragmentPreSettleDetailBinding {
        return inflateBinding(inflater)
    }

    override fun createViewModel(): EmptyViewModel {
        return createEmptyViewModel()
    }

    override fun initView() {
        val activity = requireActivity()
        // Scoped to the activity, so this fragment shares one SettleViewMode instance with the
        // activity and its other fragments.
        val model = ViewModelProviders.of(activity).get(SettleViewMode::class.java)
        // parentFragment!! throws if this fragment is attached directly to the activity rather
        // than nested in another fragment.
        val fragmentModel = ViewModelProviders.of(parentFragment!!).get(SettleFragmentViewModel::class.java)
        binding.back.setOnClickListener { mActivity.onBackPressed() }
        binding.setViewModel(model)
        binding.executePendingBindings()
        // Starts empty; the observer below replaces the list each time the order items change.
        val adapter = DetailAdapter(ArrayList<BillDetailBean>())
        binding.rlItems.adapter = adapter
        model.getOrderItems().observe(this, AdapterObserver(adapter))
        // These compare versions part by part as numbers: "1.10.0" ranks above "1.2.0".
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.1") >= 0) {
            binding.minimumCharge.visibility = View.VISIBLE
            binding.svcFee.visibility = View.VISIBLE
        }
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.5") >= 0) {
            binding.cl.visibility = View.VISIBLE
        }
        // The edit-service-fee icon also appears for one exact version string matched by equality,
        // apart from the 1.2.7 threshold.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.7") >= 0 || "1.2.3.95" == AppPrefs.getServerVersion()) {
            binding.ivEditServe.visibility = View.VISIBLE
        } else {
            binding.ivEditServe.visibility = View.GONE
        }
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.7") >= 0) {
            binding.ivEditMin.visibility = View.VISIBLE
        } else {
            binding.ivEditMin.visibility = View.GONE
        }
        binding.ivEditServe.setOnClickListener {
            if (!AppPrefs.hasServiceFeeAuth()) {
                showMessage("服务费" + " 无使用权限")
            } else {
                fragmentModel.fetchBsidPoint(model.bsId)
            }
        }
        binding.ivEditMin.setOnClickListener {
            if (!AppPrefs.hasMinimumChargeAuth()) {
                showMessage("最低消费" + " 无使用权限")
            } else {
                fragmentModel.fetchPointDetail(model.bsId, model.pointId)
            }
        }
        // A null order hides the deposit row just as an order without a buffet deposit does.
        val order = model.orderRef.get()
        if (order != null && order.getBuffetDeposit() != null) {
            binding.deposit.visibility = View.VISIBLE
        } else {
            binding.deposit.visibility = View.GONE
        }
    }

    protected fun inflateBinding(inflater: LayoutInflater): FragmentPreSettleDetailBinding {
        return FragmentPreSettleDetailBinding.inflate(inflater)
    }

    protected fun createEmptyViewModel(): EmptyViewModel {
        return ViewModelProviders.of(this).get(EmptyViewModel::class.java)
    }

    /**
     * Generic so it can observe the LiveData without naming its element type; each change hands
     * the value to setNewData as a list of BillDetailBean.
     */
    class AdapterObserver<T>(private val adapter: DetailAdapter) : Observer<T> {
        override fun onChanged(t: T?) {
            adapter.setNewData(t as List<BillDetailBean?>)
        }
    }
}
