/*
 * Shows the detail of a checked (settled) bill. The fragment holds no data of its own: `initView`
 * observes `billDetail` on the `CheckedBillDetailViewModel` that belongs to the host activity, and
 * each value that arrives goes through `showBillDetail`. That method fills the header views and
 * replaces the rows of the one adapter. The fragment's own view model is an empty placeholder, and
 * `binding` casts the base class's `mBinding`.
 */
package cn.com.pelribex.cy7.activity.bill.detail

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.activity.bill.CheckedBillDetailViewModel
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.databinding.FragmentCheckedDocumentsBinding
import cn.com.pelribex.cy7.http.bean.response.QuerySettledBillDetailResponseKt
import cn.com.pelribex.cy7.utils.ConfigStore

class CheckedDocumentsFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {

    /**
     * The adapter is made once, per fragment instance, with an empty list. `showBillDetail`
     * attaches it and refills it, and `getAdapter` hands out this same instance.
     */
    private val adapter =
        CheckedDocumentsAdapter(ArrayList())


    override fun createBinding(inflater: LayoutInflater): ViewDataBinding {
        return inflateBinding(inflater)
    }

    override fun createViewModel(): BaseViewModel {
        return createEmptyViewModel()
    }

    fun getAdapter(): CheckedDocumentsAdapter {
        return adapter
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The view model is scoped to the host activity, so this fragment reads the same bill
        // detail the activity loads. The observer is tied to the fragment's lifecycle.
        ViewModelProviders
            .of(hostActivity)
            .get(CheckedBillDetailViewModel::class.java)
            .run {
                billDetail.observe(this@CheckedDocumentsFragment, Observer {
                    // `billDetail` must never emit null, because the `!!` would throw.
                    showBillDetail(it!!)
                })
            }
    }

    private fun showBillDetail(bean: QuerySettledBillDetailResponseKt) {
        binding.tvPointname.text = bean.pointName
        binding.tvOpentime.text = "开台时间：${bean.openTime}"
        binding.tvPeopleqty.text = "人数：${bean.peopleQty}"
        binding.tvOpentime.visibility = View.GONE
        // The table count is made visible only when the seat setting is on. Otherwise the view
        // keeps whatever visibility the layout gives it.
        if (ConfigStore.instance.useSeatEnabled()) {
            binding.tvTableQty.visibility = View.VISIBLE
            binding.tvTableQty.text = "席数：${bean.tableQty}"
        }
        // This runs on every emission, so a new bill replaces the whole list through `setNewData`.
        binding.rvItems.adapter = adapter
        adapter.setNewData(bean.bills)
    }

    protected fun inflateBinding(inflater: LayoutInflater) =
        FragmentCheckedDocumentsBinding.inflate(inflater)

    /**
     * Scoped to this fragment alone, separate from the activity-scoped bill view model.
     */
    protected fun createEmptyViewModel() =
        ViewModelProviders.of(this, null).get(EmptyViewModel::class.java)

    /**
     * Each access casts the base binding, so it is valid only after `createBinding` has run.
     */
    private val binding: FragmentCheckedDocumentsBinding
        get() = mBinding as FragmentCheckedDocumentsBinding

    override fun clearCache() {viewCache?.clear()}

    private var viewCache:HashMap<Any, Any>? = null
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
