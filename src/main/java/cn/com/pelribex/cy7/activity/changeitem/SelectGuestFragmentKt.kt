/*
 * Shows a list of seats, filtered by area, and lets the user pick one target seat. The confirmed
 * choice then either opens a change-item screen, merges bills through the view model, reports the
 * seat to the host activity, or hands a copy-item intent back to a listener; the meaning of each
 * flag value is noted beside the flag field. Setup values come from the arguments bundle filled by
 * newInstance. View-model LiveData (areas, points, confirmEvent, mergeFailed, mergeDone) drives
 * the two adapters and the follow-up actions. A failed merge opens an authorization dialog, and
 * that dialog repeats mergeBill using the seat saved in targetPoint. Seats can be searched by
 * typing, which is debounced, or by scanning a code.
 */
package cn.com.pelribex.cy7.activity.changeitem

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.copyitem.CopyItemActivity
import cn.com.pelribex.cy7.activity.addorder.factory.SelectGuestViewModelFactory
import cn.com.pelribex.cy7.activity.main.AreaHeaderAdapter
import cn.com.pelribex.cy7.activity.scan.ScanActivity
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.bean.PointBean
import cn.com.pelribex.cy7.databinding.FragmentSelectGuestBinding
import cn.com.pelribex.cy7.http.bean.request.MergeBillItem
import cn.com.pelribex.cy7.model.db.tables.DbArea
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.IntentExtras
import cn.com.pelribex.cy7.utils.PointStateHelper
import cn.com.pelribex.cy7.utils.SmartJump
import cn.com.pelribex.cy7.utils.applySchedulers

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.io.Serializable
import java.util.concurrent.TimeUnit

import com.jakewharton.rxbinding2.widget.RxTextView

class SelectGuestFragmentKt : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {

    /**
     * Returns the concrete FragmentSelectGuestBinding, which initView later casts back from the
     * generic type.
     */
    override fun createBinding(inflater: LayoutInflater): ViewDataBinding {
        return inflateBinding(inflater)
    }

    /**
     * Delegates to createSelectGuestViewModel, which also reads fromPointId from the arguments.
     */
    override fun createViewModel(): BaseViewModel {
        return createSelectGuestViewModel()
    }

    private var headAdapter: AreaHeaderAdapter? = null
    private var mainAdapter: PointAdapter? = null
    /**
     * Copy of the selection taken when a merge is confirmed. The authorization callbacks retry the
     * merge with it, because PointBean is reset to null whenever the seat list is refreshed.
     */
    var targetPoint: PointBean? = null

    private var bsId: Long = 0
    private var fromName: String? = ""//原桌台名称
    private var flag: Int = -1//0 打开ChangeItemActivity  1 合并账单  2 回调宿主  3 打开CopyItemActivity

    //当前选中的客位
    var PointBean: PointBean? = null

    //原客位ID
    private var fromPointId: Long = 0
    private var searchDisposable: Disposable? = null
    private var dateItems: List<MergeBillItem>? = null

    private var listener: VoidCallback? = null
    private var resultListener: IntentCallback? = null

    private var host: PointSelectListener? = null

    override fun initView() {
        arguments!!.apply {
            bsId = getLong("bsid")
            fromName = getString("fromName")
            flag = getInt("flag")
            val items = getSerializable("dateItems")
            // The bundle only holds "dateItems" when newInstance got a non-null list. Otherwise
            // this stays null and is passed to mergeBill as null.
            dateItems = if (items != null) items as List<MergeBillItem> else null
        }

        with(mBinding as FragmentSelectGuestBinding) {
            setModel(mModel as SelectGuestViewModel)
            executePendingBindings()
        }

        (mBinding as FragmentSelectGuestBinding).apply {
            with(mModel as SelectGuestViewModel) {

                //区域列表
                val head = AreaHeaderAdapter(mContext, arrayListOf<DbArea>()).also {
                    headAdapter = it
                }
                rvHead.adapter = head
                //列表项的点击事件 选择全部或者某个区域
                head.setOnItemClickListener(object : ItemClickListener<DbArea> {
                    override fun onItemClick(holder: BaseViewHolder2, data: DbArea, position: Int) {
                        // Moves the highlight to the tapped area, then asks the view model to
                        // filter seats by that area's id.
                        headAdapter!!.setSelectedPosition(position)
                        headAdapter!!.notifyDataSetChanged()
                        (mModel as SelectGuestViewModel).selectArea(data.id)
                    }
                })
                //列表刷新监听
                areas.observe(this@SelectGuestFragmentKt, Observer {
                    headAdapter!!.setData(it)
                })


                //客位列表
                val main = PointAdapter(mContext, arrayListOf<PointBean>()).also {
                    mainAdapter = it
                }
                rvMain.adapter = main

                main.setOnItemClickListener(object : ItemClickListener<PointBean> {
                    override fun onItemClick(holder: BaseViewHolder2, data: PointBean, position: Int) {
                        // Rejects tapping the seat the operation started from. A null id never
                        // matches, so such a seat passes this check.
                        if (data.id != null && data.id == this@SelectGuestFragmentKt.fromPointId) {
                            showToast("请勿选择原客位")
                            return
                        }
                        if (ConfigStore.voucherDeskEnabled() && data.isOpenSxqhxt) {
                            showToast("该客位是手信券核销台，不能进行并帐，单品转台等相关操作")
                            return
                        }

                        val pointState = data.pointState
                        // The state checks below apply only when flag is 2. The state number comes
                        // from the tapped item, and each listed state blocks the selection with
                        // its own failure toast.
                        if (flag == 2 && pointState == 3) {
                            showFailedToast("该客位为${PointStateHelper.stateName}状态，不允许加单")
                            return
                        }
                        if (flag == 2 && pointState == 5) {
                            showFailedToast("该客位为锁定状态，不允许加单")
                            return
                        }
                        if (flag == 2 && pointState == 8) {
                            showFailedToast("该客位为清扫状态，不允许加单")
                            return
                        }
                        //选择客位
                        if (data.isCheckde) {
                            data.isCheckde = false
                        } else {
                            data.isCheckde = true
                        }
                        this@SelectGuestFragmentKt.PointBean = data
                        mainAdapter!!.notifyDataSetChanged()

                   }

                })

                points.observe(this@SelectGuestFragmentKt, Observer {
                    // Each new seat list drops the previous selection, so confirm asks for a seat
                    // again until one is tapped.
                    mainAdapter!!.setPoints(it)

                    this@SelectGuestFragmentKt.PointBean = null
                    // accurateText is non-empty only after a scan result, so the no-result flag is
                    // raised only for scanned codes, not for typed keywords.
                    if (accurateText.isNotEmpty()) {
                        accurateIsEmpty.value = it == null || it.isEmpty()
                    }
                })

                //确认选择
                confirmEvent.observe(this@SelectGuestFragmentKt, Observer {
                    // Only the "confirm" event value acts. Any other value emitted on confirmEvent
                    // is ignored.
                    if (it == "confirm") {
                        if (PointBean == null) {
                            Toast.makeText(this@SelectGuestFragmentKt.context, "请选择目标客位", Toast.LENGTH_SHORT).show()
                        } else {

                            if (flag == 0) {//转台
                                val intent = Intent(mActivity, ChangeItemActivity::class.java).apply {
                                    putExtra("pointId", PointBean!!.id)
                                    putExtra("pointName", PointBean!!.name)
                                    putExtra("fromPointId", this@SelectGuestFragmentKt.fromPointId)
                                    putExtra("fromPointName", this@SelectGuestFragmentKt.fromName)
                                    putExtra("bsId", this@SelectGuestFragmentKt.bsId)
                                }
                                startActivity(intent)
                                mActivity.finish()
                            } else if (flag == 1) {//合并
                                // Saved before merging so that a merge rejected for lack of
                                // authorization can be retried against the same seat.
                                this@SelectGuestFragmentKt.targetPoint = PointBean
                                (mModel as SelectGuestViewModel).mergeBill(this@SelectGuestFragmentKt.fromPointId,
                                        PointBean!!.id,
                                        this@SelectGuestFragmentKt.bsId, "", this@SelectGuestFragmentKt.dateItems, null)
                            } else if (flag == 2) {
                                // host is taken from the activity in bindContext, so flag 2 needs
                                // an activity that implements PointSelectListener.
                                host!!.onPointSelected(PointBean!!)
                            } else if (flag == 3) {
                                val intent = Intent(mActivity, CopyItemActivity::class.java).apply {
                                    putExtra("pointId", PointBean!!.id)
                                    putExtra("pointName", PointBean!!.name)
                                    putExtra("fromPointId", this@SelectGuestFragmentKt.fromPointId)
                                    putExtra("fromPointName", this@SelectGuestFragmentKt.fromName)
                                    putExtra("bsId", this@SelectGuestFragmentKt.bsId)
                                }
                                // For flag 3 the intent is not started here. It goes to
                                // resultListener, if one is set, and the activity finishes either
                                // way.
                                resultListener?.onIntentResult(intent)
                                mActivity.finish()
                            }
                        }
                    }
                })

                //合并需要授权
                mergeFailed.observe(this@SelectGuestFragmentKt, Observer {
                    // Raised by the view model when a merge needs authorization. The dialog then
                    // retries mergeBill with a code or a staff id.
                    showAuthorizationDialog()
                })
                btnBack.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        mActivity.finish()
                    }
                })
                // The host learns of a finished merge only through this callback. It does nothing
                // when setListener was never called.
                mergeDone.observe(this@SelectGuestFragmentKt, Observer {
                    //通知宿主 合并成功
                    listener?.onDone()
                })

            }
            //底部操作栏
            childFragmentManager.beginTransaction()
                    .replace(R.id.fl_bottom, createBottomFragment()).commit()

            (mModel as SelectGuestViewModel).accurateIsEmpty.observe(this@SelectGuestFragmentKt, Observer {
                // Compared with true because the LiveData value is a nullable Boolean.
                if (it == true) {
                    showToast(getString(R.string.search_seat_no_result))
                }
            })

            //扫码搜索客位
            btnScan.setOnClickListener {
                val fragment: Fragment = this@SelectGuestFragmentKt
                val callback = SmartJump.ResultCallback { intent ->
                    val code = intent.getStringExtra("scan_code")
                    if (code != null) {
                        with(mModel as SelectGuestViewModel) {
                            // Detaches points from pointSource, then resets area and state filters
                            // through refreshList before the scanned code is searched.
                            points.removeSource(pointSource)
                            accurateText = code
                            refreshList()
                            // When the scanned code equals the current keyword the keyword does
                            // not change, so seats are reloaded directly here. A different code
                            // replaces the keyword instead.
                            if (code == searchKeyword.get()) {
                                reloadSeats()
                            } else {
                                searchKeyword.set(code)
                            }
                        }
                    }
                }
                val intent = Intent(fragment.context, ScanActivity::class.java)
                IntentExtras.putExtras(arrayOf<Pair<String, Any?>>(), intent)
                // SmartJump delivers the ScanActivity result to the callback above, which reads
                // the "scan_code" extra.
                SmartJump.from(fragment).startForResult(intent, callback)
            }

            // RxTextView.textChanges emits the current text as soon as it is subscribed. This flag
            // skips the reload for that first emission, so opening the screen does not search an
            // empty keyword.
            var first = true
            // The 400 ms debounce means quick typing such as "a" then "ab" within 400 ms produces
            // a single emission, "ab". RxBinding requires subscription on the main thread, which
            // is why subscribeOn names it.
            searchDisposable = RxTextView.textChanges(etSearch)
                    .debounce(400, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .map { text: CharSequence -> text.toString() }
                    .applySchedulers()
                    .subscribe(Consumer<String> { keyword ->
                        with(mModel as SelectGuestViewModel) {
                            //关键字变化后清除扫码结果
                            if (accurateText != keyword) {
                                // A scanned code stays active only while the field text equals it.
                                // Editing the text drops back to keyword search.
                                accurateText = ""
                            }
                            if (keyword.isNotEmpty()) {
                                emptyStateVisible.set(true)
                            } else {
                                emptyStateVisible.set(false)
                            }
                            if (!first) reloadSeats()
                        }
                        first = false
                    })

            // The search key reloads at once instead of waiting for the debounce. Returning false
            // leaves the event to the default IME handling.
            etSearch.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    (mModel as SelectGuestViewModel).reloadSeats()
                }
                false
            }
        }

    }

    override fun onDestroyView() {
        // Disposed before the view is torn down, so no debounced emission calls the view model
        // after the views are gone.
        searchDisposable?.dispose()
        super.onDestroyView()
    }

    private fun createBottomFragment(): Fragment {
        return SelectGuestBottomFragment.newInstance(flag, fromPointId)
    }

    /**
     * 恢复默认区域和客位状态筛选
     */
    fun refreshList() {
        // Puts the area highlight back on the first entry and sets area id 0 in the view model.
        headAdapter!!.setSelectedPosition(0)
        headAdapter!!.notifyDataSetChanged()
        (mBinding as FragmentSelectGuestBinding).rvHead.smoothScrollToPosition(0)
        val vm = mModel as SelectGuestViewModel
        vm.setAreaId(0)

        // Flags 0 and 1 use buildStatusList and flag 2 filters on state 0. Any other flag, such as
        // 3, keeps the current state filter.
        if (flag == 0){
            vm.setStateFilter(buildStatusList())
        } else if (flag == 1){
            vm.setStateFilter(buildStatusList())
        } else if (flag == 2) {
            vm.setStateFilter(listOf(0))
        }
        // Signals the bottom fragment that filters were reset.
        vm.mBottomInit.value = true

    }

    private fun buildStatusList(): List<Int> {
        // Either one state or two states, depending on a ConfigStore setting.
        return if (ConfigStore.useExtendedQueryTypes()) {
            listOf(2, 9)
        } else {
            listOf(2)
        }
    }

    /**
     * 获取授权码
     */
    private fun showAuthorizationDialog() {
        // Uses the dialog that accepts a mobile code or a staff choice only when both ConfigStore
        // switches are on; otherwise the plain code-entry dialog is used. requestJson must hold a
        // value here or the non-null assertion throws.
        if (ConfigStore.mergeBillAuthEnabled() && ConfigStore.mobileAuthEnabled()) {
            val dialog = AuthorNumMobileDialog.newInstance(getString(R.string.auth_code),
                    (mModel as SelectGuestViewModel).errorMessage.value, false, 100,
                    (mModel as SelectGuestViewModel).requestJson.get()!!)
            dialog.setListener(object : IdAndStringCallback {
                // A typed authorization code retries the merge with that code and no staff id.
                override fun onTextResult(authorNum: String) {
                    if (targetPoint != null) {
                        (mModel as SelectGuestViewModel).mergeBill(fromPointId, targetPoint!!.id, bsId, authorNum, dateItems, null)
                    }
                }

                // A staff choice retries the merge with a null code and the chosen staff id.
                override fun onIdResult(staffId: Long) {
                    if (targetPoint != null) {
                        (mModel as SelectGuestViewModel).mergeBill(fromPointId, targetPoint!!.id, bsId, null, dateItems, staffId)
                    }
                }
            })
            dialog.show(fragmentManager!!, "AuthorNumMobileDialog")
        } else {
            // The plain dialog yields only a string code, which is passed to mergeBill with a null
            // staff id.
            val dialog = AuthorNumDialog.newInstance("请输入授权码")
            dialog.setCallback(StringCallback { value ->
                if (targetPoint != null) {
                    (mModel as SelectGuestViewModel).mergeBill(fromPointId, targetPoint!!.id, bsId, value, dateItems, null)
                }
            })
            dialog.show(fragmentManager, "AuthorNumDialog")
        }
    }

    /*绑定Activity及其依赖项*/
    override fun bindContext(context: Context?) {
        super.bindContext(context)
        // The cast throws if the hosting activity does not implement PointSelectListener, whatever
        // the flag.
        host = mActivity as PointSelectListener
    }

    protected fun inflateBinding(inflater: LayoutInflater?): FragmentSelectGuestBinding {
        return FragmentSelectGuestBinding.inflate(inflater!!)
    }

    protected fun createSelectGuestViewModel(): SelectGuestViewModel {

        arguments!!.apply {
            // Reads fromPointId here because SelectGuestViewModelFactory takes it as a constructor
            // argument.
            fromPointId = getLong("from")
        }
        // ViewModelProviders returns the existing view model for this fragment when there is one,
        // so the factory runs only on first creation.
        return ViewModelProviders.of(this, SelectGuestViewModelFactory(fromPointId))[SelectGuestViewModel::class.java]
    }

    fun setListener(listener: VoidCallback?) {
        // Receives the merge-done notification sent when mergeDone fires.
        this.listener = listener
    }

    fun setResultListener(resultListener: IntentCallback?) {
        // Receives the copy-item intent built when flag is 3.
        this.resultListener = resultListener
    }

    companion object {
        /**
         * Packs all setup values into the arguments under the keys that initView and
         * createSelectGuestViewModel read back, so they survive fragment recreation.
         */
        fun newInstance(fromPointId: Long, fromName: String?, bsId: Long, flag: Int, dateItems: List<MergeBillItem>?): SelectGuestFragmentKt {
            return SelectGuestFragmentKt().apply {
                val bundle = Bundle()
                // Stored under "from" and read in createSelectGuestViewModel, before
                // initView runs, because the view model factory needs the origin
                // seat id at creation time.
                bundle.putLong("from", fromPointId)
                bundle.putString("fromName", fromName)
                bundle.putLong("bsid", bsId)
                bundle.putInt("flag", flag)

                if (null != dateItems) {
                    // The list is cast to Serializable to be stored in the bundle, which throws if
                    // the passed list type is not Serializable.
                    bundle.putSerializable("dateItems", dateItems as Serializable)
                }
                arguments = bundle
            }
        }
    }
}
