/*
 * Opens a single point and gathers the people count, remark, staff codes, VIP card number and
 * dining type, while listing the point's reservations. A fragment-scoped OpenPointViewModel does
 * the work, and the activity-scoped OpenPointSelfHelpViewModel sets the mode. When that shared
 * model holds a change request, the form is restored from it, the commit button and the
 * authorization dialog call modifyOpen, and any toast message closes the activity with RESULT_OK.
 * Otherwise openTable runs at start, the commit button calls onOpenClick, and each toast message
 * either returns to the caller or goes on to AddOrderActivity, depending on the jump flag. Several
 * sections are turned on only when the stored server version reaches a given threshold.
 */
package cn.com.pelribex.cy7.activity.open.selfhelp

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.AddOrderActivity
import cn.com.pelribex.cy7.activity.changeitem.AuthorNumDialog
import cn.com.pelribex.cy7.activity.changeitem.StringCallback
import cn.com.pelribex.cy7.activity.open.selectemployee.SelectEmployeeActivity
import cn.com.pelribex.cy7.activity.point.BillDetailActivity
import cn.com.pelribex.cy7.activity.point.OpenPointViewModel
import cn.com.pelribex.cy7.activity.point.ReserveAdapter
import cn.com.pelribex.cy7.activity.point.ReserveItem
import cn.com.pelribex.cy7.activity.point.DiningTypeAdapter
import cn.com.pelribex.cy7.activity.temporary.TempOrderActivity
import cn.com.pelribex.cy7.activity.verifyvip.VerifyVipActivity
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.DividerDecoration
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.bean.AddOrderParameter
import cn.com.pelribex.cy7.databinding.FragmentSinglePointBinding
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.request.ChangePeoRequest
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.model.db.tables.DbDinnerType
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.DensityUtils
import cn.com.pelribex.cy7.utils.IntentExtras
import cn.com.pelribex.cy7.utils.SmartJump

import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Predicate

import java.util.concurrent.TimeUnit

class SinglePointFragment : BaseBindingFragment<FragmentSinglePointBinding, OpenPointViewModel>() {
    private var reserveAdapter: ReserveAdapter? = null
    private var dinnerTypeAdapter: DiningTypeAdapter? = null
    /**
     * Intent extra key for the point id; the other extras are read with literal keys.
     */
    private val pointIdKey = "key_point_id"

    private var pointId = 0L
    private var cardNo: String? = null
    private var cardPassword: String? = null
    private var selfHelpModel: OpenPointSelfHelpViewModel? = null
    /**
     * Mirrors the last setInputEnabled call; while false, taps on dining types are ignored, so a
     * selected reservation's book type cannot be changed by hand.
     */
    private var enabled: Boolean = true
    /**
     * Read from the intent's "jumpflag" extra, -1 when absent; compared with
     * TempOrderActivity.getFlag() to decide whether a finished open returns to the caller or
     * continues to AddOrderActivity.
     */
    private var jumpFlag = 0
    /**
     * Holds the employee-name lookups started by bindTrimmedText; cleared in onDestroyView.
     */
    private val searchDisposables = CompositeDisposable()

    val selfHelpViewModel: OpenPointSelfHelpViewModel?
        get() = selfHelpModel


    override fun createBinding(inflater: LayoutInflater): FragmentSinglePointBinding {
        return inflateBinding(inflater)
    }

    override fun createViewModel(): OpenPointViewModel {
        return createPointViewModel()
    }

    override fun initView() {
        // Scoped to the activity rather than the fragment, so the change request and deposit edit
        // are shared with whatever else takes this model from the same activity; the click
        // handlers below read it through non-null assertions, so it must be set here first.
        selfHelpModel = ViewModelProviders.of(activity).get(OpenPointSelfHelpViewModel::class.java)
        binding.run {
            viewModel = this@SinglePointFragment.viewModel
            ivAddDefitem.isSelected = true
            recyclerReserve.layoutManager = LinearLayoutManager(activity).apply { orientation = LinearLayoutManager.VERTICAL }
            recyclerReserve.addItemDecoration(DividerDecoration(activity, LinearLayoutManager.VERTICAL, resources.getDrawable(R.drawable.divider_d9d9d9)))
            // Inside run, this is the binding, so the listener gets the binding plus the fragment
            // and checks the mode at click time, not at creation.
            buttonCommit.setOnClickListener(SearchClickListener(this, this@SinglePointFragment))
            // Applies the viewModel variable immediately rather than on the next frame.
            executePendingBindings()
        }

        // 需要授权时弹出授权码输入框
        viewModel.vipVerifyFailed.observe(this, Observer { showAuthorDialog() })

        reserveAdapter = ReserveAdapter(mutableListOf<Any>())
        binding.recyclerReserve.adapter = reserveAdapter
        reserveAdapter!!.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.group_item) {
                // Tapping the already selected reservation clears and unlocks the form and resets
                // the dining-type selection to -1, so the dinnerTypeList observer will apply the
                // default again when the list is next delivered.
                if (reserveAdapter!!.selectedPosition == position) {
                    binding.run {
                        etPerson.setText("")
                        etRemark.setText("")
                        setInputEnabled(true)
                        dinnerTypeAdapter!!.selectedPosition = -1
                        this@SinglePointFragment.viewModel.refreshDinnerTypes()

                    }
                } else {
                    binding.run {
                        // Picking another reservation fills people count, remark and salesman code
                        // from its bill, then locks the form; the salesman code comes from
                        // getWaiterCode applied to marketEmpId.
                        etPerson.setText(
                            (reserveAdapter!!.data[position] as ReserveItem).reserveBill.peopleQty.toString() + ""
                        )
                        etRemark.setText((reserveAdapter!!.data[position] as ReserveItem).reserveBill.remark)
                        etSale.setText(this@SinglePointFragment.viewModel.getWaiterCode((reserveAdapter!!.data[position] as ReserveItem).reserveBill.marketEmpId))
                        ivAddDefitem.isSelected = true
                    }
                    // Runs after etSale is filled: below server 1.3.6, disabling clears etServer,
                    // tvServer and tvSale but not etSale, so the reservation's salesman code stays
                    // visible.
                    setInputEnabled(false)
                    // 设置默认选中的餐桌类型
                    val allTypes = viewModel.dinnerTypeList.value!!
                    val bookType = (reserveAdapter!!.data[position] as ReserveItem).reserveBill.bookType
                    val ids = arrayListOf<Long>()
                    for (type in allTypes) {
                        ids.add(type.id)
                    }
                    if (ids.contains(bookType)) {
                        val index = ids.indexOf(bookType)
                        dinnerTypeAdapter!!.selectedPosition = index
                        binding.textDinnerType.text = allTypes[index].name
                        viewModel.setDinnerTypeId(allTypes[index].id)
                    }
                }
                // Called in both branches, after the form has been updated for the tapped row.
                reserveAdapter!!.toggleSelectedPosition(position)
            }
        }

        dinnerTypeAdapter = DiningTypeAdapter(activity, mutableListOf())

        binding.recyclerDinnerType.adapter = dinnerTypeAdapter
        dinnerTypeAdapter!!.setOnItemClickListener(object : ItemClickListener<DbDinnerType> {
            override fun onItemClick(
                viewHolder: BaseViewHolder2,
                outcome: DbDinnerType?,
                position: Int
            ) {
                // Ignored while a reservation is selected, since setInputEnabled(false) cleared
                // enabled.
                if (enabled) {
                    dinnerTypeAdapter!!.selectedPosition = position
                    binding.textDinnerType.text = outcome?.name
                    viewModel.setDinnerTypeId(outcome!!.id)
                }
            }
        }
        )

        // Each new reservation list replaces the adapter's rows wholesale.
        viewModel.reserveList.observe(this, Observer { data ->
            reserveAdapter!!.setNewData(data)
            reserveAdapter!!.notifyDataSetChanged()
        })

        // observe toast
        viewModel.toastMessage.observe(this, Observer({ message ->
            if (selfHelpModel!!.hasChangeRequest()) {
                // In change mode every toast, failure or success, ends the screen with RESULT_OK.
                activity!!.setResult(Activity.RESULT_OK)
                activity!!.finish()
            } else if (message != null && message.contains("失败")) {
                // A message containing "失败" is first shown in a confirmation dialog; confirming it
                // routes exactly as a success does below.
                showConfirmDialog(message, View.OnClickListener { v ->
                    if (jumpFlag == TempOrderActivity.getFlag()) {
                        activity!!.setResult(Activity.RESULT_OK)
                        activity!!.finish()
                    } else {
                        navigateToAddOrder()
                    }
                })

            } else {
                // When opened with TempOrderActivity.getFlag(), the screen returns to the caller
                // instead of going on to add items.
                if (jumpFlag == TempOrderActivity.getFlag()) {
                    activity!!.setResult(Activity.RESULT_OK)
                    activity!!.finish()
                } else {
                    navigateToAddOrder()
                }
            }
        }
        ))

        // The dinner-type panel is shown only from this server version on.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.8") >= 0) {
            binding.run {
                // Below 1.1.8 these views keep the visibility the layout gives them, and neither
                // dining-type observer is registered.
                relativeDinnerType.visibility = View.VISIBLE
                llDinnerType.visibility = View.VISIBLE
            }
            viewModel.dinnerTypeList.observe(this, Observer { data ->
                dinnerTypeAdapter!!.setData(data)
                // Runs only when nothing is selected, as at first load or after a reservation was
                // deselected. Every entry with isDefault == 1 is applied in turn, so when several
                // are flagged the last one wins.
                if (dinnerTypeAdapter!!.selectedPosition == -1) {
                    for (type in viewModel.dinnerTypeList.value!!) {
                        if (type.isDefault == 1) {
                            val index =
                                viewModel.dinnerTypeList.value!!.indexOf(type)
                            dinnerTypeAdapter!!.selectedPosition = index
                            binding.textDinnerType.text =
                                viewModel.dinnerTypeList.value!![index].name
                            viewModel.setDinnerTypeId(viewModel.dinnerTypeList.value!![index].id)
                        }
                    }
                }
            })

            viewModel.expandDinnerTypes.observe(this, Observer { data ->
                val size = viewModel.refreshDinnerTypes()
                if (size > 0) {
                    val layoutParams = binding.llDinnerType.layoutParams
                    if (data!!) {
                        // Rows of four at 40dp each plus 10dp, with a partial row counted as full:
                        // 8 types give 2*40+10 = 90dp, and 9 types give 2*40+40+10 = 130dp. The
                        // collapsed height is a fixed 90dp.
                        val height = if (size % 4 == 0) size / 4 * 40 + 10 else size / 4 * 40 + 40 + 10
                        layoutParams.height = DensityUtils.dpToPx(height)
                        binding.run {
                            textExpand.text = "收起全部"
                            imageExpand.isSelected = true
                        }
                    } else {
                        layoutParams.height = DensityUtils.dpToPx(90)
                        binding.run {
                            textExpand.text = "展开全部"
                            imageExpand.isSelected = false
                        }
                    }
                    // The params object is set again so the new height takes effect through a
                    // layout pass.
                    binding.llDinnerType.layoutParams = layoutParams
                }
            })

        }

        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.0") >= 0) {
            // From 1.2.0 a card number passed by the caller pre-fills the VIP field and is
            // forwarded to the model; an empty or missing extra leaves both untouched.
            cardNo = activity!!.intent.getStringExtra("cardNo")
            if (!TextUtils.isEmpty(cardNo)) {
                binding.tvVipQuery.text = cardNo
                viewModel.setCardNo(cardNo!!)
            }
            binding.rlVipQuery.setOnClickListener {
                val intent = Intent(context, VerifyVipActivity::class.java)
                // VerifyVipActivity receives jumpFlag 2 and the card text currently shown, which
                // may be the number set from the intent.
                IntentExtras.putExtras(
                    arrayOf<Pair<String, Any?>>(Pair("jumpFlag", 2), Pair("cardNo", binding.tvVipQuery.text.toString())),
                    intent
                )
                SmartJump.from(this@SinglePointFragment).startForIntent(intent, object : SmartJump.IntentCallback {
                    override fun onIntent(data: Intent) {
                        // Both fields are overwritten with whatever comes back, but the shown card
                        // and the model change only when the returned number is non-empty.
                        cardNo = data.getStringExtra("cardNo")
                        cardPassword = data.getStringExtra("cardPassword")
                        if (!TextUtils.isEmpty(cardNo)) {
                            binding.tvVipQuery.text = cardNo
                            viewModel.setCardNo(cardNo!!)
                        }
                    }
                })
            }

        }

        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.3") >= 0) {
            // Both search icons open SelectEmployeeActivity seeded with their field's text and
            // write the returned employeeCode back into that field, which then feeds the name
            // lookup bound below.
            binding.ivSearching.setOnClickListener {
                val intent = Intent(context, SelectEmployeeActivity::class.java)
                IntentExtras.putExtras(arrayOf<Pair<String, Any?>>(Pair("employee", binding.etServer.text.toString())), intent)
                SmartJump.from(this@SinglePointFragment).startForIntent(intent, object : SmartJump.IntentCallback {
                    override fun onIntent(data: Intent) {
                        val waitCode = data.getStringExtra("employeeCode")
                        binding.etServer.setText(waitCode)
                    }
                })
            }
            binding.ivSearching2.setOnClickListener {
                val intent = Intent(context, SelectEmployeeActivity::class.java)
                IntentExtras.putExtras(arrayOf<Pair<String, Any?>>(Pair("employee", binding.etSale.text.toString())), intent)
                SmartJump.from(this@SinglePointFragment).startForIntent(intent, object : SmartJump.IntentCallback {
                    override fun onIntent(data: Intent) {
                        val salesCode = data.getStringExtra("employeeCode")
                        binding.etSale.setText(salesCode)
                    }
                })
            }
        }

        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.3") >= 0) {
            // Each code field drives the name label beside it: etServer to tvServer, etSale to
            // tvSale.
            bindTrimmedText(binding.etServer, binding.tvServer)
            bindTrimmedText(binding.etSale, binding.tvSale)
        }

        // Read after all observers are registered; -1 marks a missing point id or area id.
        pointId = activity!!.intent.getLongExtra(pointIdKey, -1L)
        jumpFlag = activity!!.intent.getIntExtra("jumpflag", -1)
        val pointName = activity!!.intent.getStringExtra("key_point_name")
        val areaId = activity!!.intent.getLongExtra("key_point_areaid", -1L)

        // In change mode the point id comes from the request and openTable is skipped; otherwise
        // the intent values open the point.
        if (selfHelpModel!!.hasChangeRequest()) {
            val request = selfHelpModel!!.changeRequest
            pointId = request!!.pointId
        } else {
            viewModel.openTable(pointId, pointName, areaId)
        }
        if (selfHelpModel!!.hasChangeRequest()) {
            val request = selfHelpModel!!.changeRequest
            // Restored last, after the dining-type adapter exists, because restoreFromRequest
            // writes its selection.
            restoreFromRequest(request!!)
        }
    }

    override fun onDestroyView() {
        // Stops pending employee-name lookups together with the view.
        searchDisposables.clear()
        super.onDestroyView()
    }

    /**
     * This hides the VIP, default-item, continue and inner sections and copies the request's
     * people count, staff, point and remark into the model. The dinner type is selected only if
     * its id is found among all the dining types.
     */
    fun restoreFromRequest(mChangePeoRequest: ChangePeoRequest) {
        binding.rlVipQuery.visibility = View.GONE
        binding.clShowAddDefItem.visibility = View.GONE
        binding.clShowContinue.visibility = View.GONE
        binding.clShowInner.visibility = View.GONE

        viewModel.peopleCount.set(mChangePeoRequest.peopleQty.toString())
        viewModel.updateWaiter(mChangePeoRequest.waiterId)
        viewModel.updateSalesman(mChangePeoRequest.salesmanId)
        viewModel.pointId = mChangePeoRequest.pointId
        viewModel.remark.set(mChangePeoRequest.remark)

        // The request's dinnerTypeId is looked up in allDinnerTypes, and its position in that list
        // becomes the adapter's selected position.
        for (type in viewModel.allDinnerTypes) {
            if (type.id == mChangePeoRequest.dinnerTypeId) {
                val index = viewModel.allDinnerTypes.indexOf(type)
                dinnerTypeAdapter!!.selectedPosition = index
                binding.textDinnerType.text =
                    viewModel.allDinnerTypes[index].name
                viewModel.setDinnerTypeId(viewModel.allDinnerTypes[index].id)
            }
        }
    }

    private fun inflateBinding(inflater: LayoutInflater): FragmentSinglePointBinding {
        return FragmentSinglePointBinding.inflate(inflater)
    }

    private fun createPointViewModel(): OpenPointViewModel {
        return ViewModelProviders.of(this).get(OpenPointViewModel::class.java)
    }


    /**
     * Shown when vipVerifyFailed fires; the entered code goes to modifyOpen with the change
     * request's bsId and depositEdit, so a change request must be present.
     */
    private fun showAuthorDialog() {
        val dialog = AuthorNumDialog.newInstance("请输入授权码")
        dialog.setCallback(object : StringCallback {
            override fun onResult(value: String) {
                viewModel.modifyOpen(
                    value,
                    selfHelpViewModel!!.changeRequest!!.bsId,
                    selfHelpViewModel!!.depositEdit
                )
            }
        })
        dialog.show(fragmentManager, "AuthorNumDialog")
    }

    private class SearchClickListener internal constructor(
        private val binding: FragmentSinglePointBinding,
        private val fragment: SinglePointFragment
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            // Change mode resends the open with an empty authorization code; if that triggers
            // vipVerifyFailed, the code dialog retries with the entered code.
            if (fragment.selfHelpViewModel!!.hasChangeRequest()) {
                fragment.viewModel.modifyOpen(
                    "",
                    fragment.selfHelpViewModel!!.changeRequest!!.bsId,
                    fragment.selfHelpViewModel!!.depositEdit
                )
            } else {
                // Otherwise the normal open runs, with the commit button passed as its view
                // argument.
                fragment.viewModel.onOpenClick(binding.buttonCommit)
            }
        }
    }

    /**
     * 输入停顿后查询员工名称并显示到控件
     */
    private fun bindTrimmedText(text: EditText, view: TextView) {
        // Waits 400 ms after the last keystroke, drops blank text while clearing the label, looks
        // up the employee name and writes it into the label; each subscription is added to
        // searchDisposables as it starts.
        RxTextView.textChanges(text)
            .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .filter(NotBlankFilter(view))
            .map { charSequence -> viewModel.queryEmployeeName(charSequence.toString()) }
            .compose(RxTransformers().getSchedulerTransformer())
            .doOnSubscribe { searchDisposables.add(it) }
            .subscribe(TextSubscriber(view))
    }

    private class NotBlankFilter(private val view: TextView) : Predicate<CharSequence> {

        override fun test(charSequence: CharSequence): Boolean {
            // Whitespace-only input counts as blank: for "  " the label is cleared and the event
            // dropped, while " 12 " passes on untrimmed to the lookup.
            if (charSequence.toString().trim { it <= ' ' }.length == 0) {
                view.setText("")
            }
            return charSequence.toString().trim { it <= ' ' }.length > 0
        }
    }

    /**
     * Passes null to both ToastLoadingObserver arguments; each looked-up name replaces the label's
     * text.
     */
    private class TextSubscriber(private val view: TextView) : ToastLoadingObserver<String>(null, null) {
        override fun onNext(value: String) {
            view.text = value
        }
    }

    private fun setInputEnabled(enabled: Boolean) {
        // Stored first so the dining-type click guard follows the same state as the inputs.
        this.enabled = enabled
        binding.run {
            etPerson.isEnabled = enabled
            rlVipQuery.isClickable = enabled
            ivInner.isEnabled = enabled
            ivContinue.isEnabled = enabled
            etRemark.isEnabled = enabled
            ivAddDefitem.isEnabled = enabled
        }
        // Only below server 1.3.6 are the staff fields cleared and locked; from 1.3.6 they stay
        // editable while a reservation is selected. Enabling clears etSale, and disabling clears
        // etServer and both labels.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.6") < 0) {
            if (enabled) {
                binding.run {
                    etSale.setText("")
                }
            } else {
                binding.run {
                    tvServer.text = ""
                    etServer.setText("")
                    tvSale.text = ""
                }
            }
            binding.run {
                etServer.isEnabled = enabled
                tvServer.isEnabled = enabled
                etSale.isEnabled = enabled
                tvSale.isEnabled = enabled
                ivSearching.isClickable = enabled
                ivSearching.isEnabled = enabled
                ivSearching2.isClickable = enabled
                ivSearching2.isEnabled = enabled
            }
        }
    }

    private fun navigateToAddOrder() {
        val parameter = AddOrderParameter()
        parameter.pointId = viewModel.pointId
        parameter.person = viewModel.getPeopleCount()
        parameter.bsid = viewModel.billId
        parameter.fromOpen = true
        // isReserve keeps the parameter's default when no reservation list has arrived, and is
        // true only when at least one reservation exists.
        if (viewModel.reserveList.value != null) {
            parameter.isReserve = viewModel.reserveList.value!!.size > 0
        }
        val intent = Intent(context, AddOrderActivity::class.java)
        IntentExtras.putExtras(arrayOf<Pair<String, Any?>>(Pair("addOrderParameter", parameter)), intent)
        // The result code is not checked: whatever AddOrderActivity returns, the bill detail may
        // be opened, depending on the preference, and the host activity finishes.
        SmartJump.from(this).startForResult(intent, object : SmartJump.ResultCodeCallback {
            override fun onResult(resultCode: Int, data: Intent?) {
                // activity is checked because the callback may arrive after the fragment has lost
                // its activity.
                if (activity != null && AppPrefs.isAfterCompletionOrderIntoGuestDetails()) {
                    val detailIntent = Intent(activity, BillDetailActivity::class.java).apply {
                        putExtra("pointId", viewModel.pointId)
                        putExtra("virtual", false)
                    }
                    startActivity(detailIntent)
                }
                if (activity != null) {
                    activity!!.finish()
                }
            }
        })
    }
}
