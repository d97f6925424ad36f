/*
 * Shows a fragment where the user picks a target point, with area tabs, a point list, text search
 * and seat-code scanning, and hands the choice back through an Intent. The view model is built
 * from the "from" argument, and initView then wires the binding to it. Areas, points, confirm
 * actions and the empty-result flag arrive as LiveData and drive the adapters and toasts. The
 * search box and the scanner both end in reloadPoints on the view model. On confirm, an Intent
 * carrying the source and target points is passed to resultCallback and the host activity
 * finishes.
 */
package cn.com.pelribex.cy7.activity.addorder.copyitem

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.changeitem.IntentCallback
import cn.com.pelribex.cy7.activity.main.AreaHeaderAdapter
import cn.com.pelribex.cy7.activity.scan.ScanActivity
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.bean.PointBean
import cn.com.pelribex.cy7.databinding.FragmentSelectCopyGuestBinding
import cn.com.pelribex.cy7.http.bean.request.MergeBillItem
import cn.com.pelribex.cy7.model.db.tables.DbArea
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.IntentExtras
import cn.com.pelribex.cy7.utils.SmartJump
import cn.com.pelribex.cy7.utils.applySchedulers
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.Serializable
import java.util.concurrent.TimeUnit

class SelectCopyGuestFragmentKt : BaseBindingFragment<FragmentSelectCopyGuestBinding?, SelectCopyGuestViewModel?>() {
    private var areaAdapter: AreaHeaderAdapter? = null
    private var pointAdapter: PointAdapter? = null
    var selectedPoint: PointBean? = null
    private var fromId: Long = 0
    private var fromName: String? = null
    private var searchDisposable: Disposable? = null
    override fun createBinding(inflater: LayoutInflater?): FragmentSelectCopyGuestBinding {
        return inflateBinding(inflater)
    }

    override fun createViewModel(): SelectCopyGuestViewModel {
        return obtainViewModel()
    }

    private var dateItems: List<MergeBillItem>? = null
    override fun initView() {
        val args = arguments
        // Arguments must be set, as newInstance does, or the !! throws; absent keys read back as 0
        // or null.
        bsId = args!!.getLong("bsid")
        fromName = args.getString("fromName")
        flag = args.getInt("flag")
        dateItems = args.getSerializable("dateItems") as List<MergeBillItem>?
        val binding = mBinding
        binding!!.viewModel = mModel
        binding.executePendingBindings()
        areaAdapter = AreaHeaderAdapter(mContext, ArrayList())
        binding.rvHead.adapter = areaAdapter
        areaAdapter!!.setOnItemClickListener(object : ItemClickListener<DbArea> {
            override fun onItemClick(holder: BaseViewHolder2?, bean: DbArea, position: Int) {
                areaAdapter!!.setSelectedPosition(position)
                areaAdapter!!.notifyDataSetChanged()
                mModel!!.selectArea(bean.id)
            }
        })
        mModel!!.areas.observe(this, Observer<List<DbArea>> { dbAreas -> updateAreas(dbAreas) })
        pointAdapter = PointAdapter(mContext, ArrayList<PointBean>())
        binding.rvMain.adapter = pointAdapter
        pointAdapter!!.setOnItemClickListener(object : ItemClickListener<PointBean> {
            override fun onItemClick(holder: BaseViewHolder2?, bean: PointBean, position: Int) {
                // Flips the tapped point's checked state and records it as the point the confirm
                // action will send.
                bean.setCheckde(if (bean.isCheckde) false else true)
                selectedPoint = bean
                pointAdapter!!.notifyDataSetChanged()
            }
        })
        mModel!!.points.observe(this, Observer<List<PointBean>> { pointBeans -> updatePoints(pointBeans) })
        mModel!!.confirmAction.observe(this, Observer<String> { s -> handleAction(s) })
        binding.closeButton.setOnClickListener(View.OnClickListener { mActivity!!.finish() })
        mModel!!.accurateIsEmpty.observe(this, Observer<Boolean> { aBoolean -> handleLoading(aBoolean) })
        // Scan a seat code and use it as the search keyword
        binding.scanButton.setOnClickListener(View.OnClickListener {
            val fragment: Fragment = this
            val callback = SmartJump.ResultCallback { intent ->
                val code = intent.getStringExtra("scan_code") ?: return@ResultCallback
                // Stops the points LiveData from taking values from pointSource before the scanned
                // code replaces the seat code and keyword.
                mModel!!.points.removeSource(mModel!!.pointSource)
                mModel!!.seatCode = code
                resetSearch()
                // ObservableField.set does not notify when the new value equals the current one,
                // so an unchanged keyword needs an explicit reload.
                if (code == mModel!!.keyword.get()) {
                    mModel!!.reloadPoints()
                } else {
                    mModel!!.keyword.set(code)
                }
            }
            // No extras are sent to the scanner; the result is read only from the "scan_code"
            // extra.
            val pairs = arrayOf<Pair<String, Any?>>()
            val intent = Intent(fragment.context, ScanActivity::class.java)
            IntentExtras.putExtras(pairs, intent)
            SmartJump.from(fragment).startForResult(intent, callback)
        })
        var isFirst = true
        val searchObservable = RxTextView.textChanges(binding.searchEdit)
                .debounce(400, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).map { text: CharSequence -> text.toString() }
        searchDisposable = searchObservable.applySchedulers().subscribe(Consumer<String> { s ->
            if (mModel!!.seatCode != s) {
                mModel!!.seatCode = ""
            }
            // For example, typing "A" sets selectAllChecked to true, and clearing the box sets it
            // back to false.
            if (s.length > 0) {
                mModel!!.selectAllChecked.set(true)
            } else {
                mModel!!.selectAllChecked.set(false)
            }
            // The first emission is the initial text, not a user edit
            if (!isFirst) {
                mModel!!.reloadPoints()
            }
            isFirst = false
        })
        // Returning false leaves the default editor-action handling in place after the search
        // reload.
        binding.searchEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mModel!!.reloadPoints()
            }
            false
        }
    }

    override fun onDestroyView() {
        // The subscription touches mModel and the binding, so it is disposed together with the
        // view.
        searchDisposable?.dispose()
        super.onDestroyView()
    }

    fun resetSearch() {
        // Returns the area tabs to the first entry and area id 0, then sets point states by flag;
        // flag 0 and 1 share the same query types, and any other flag besides 2 leaves the states
        // unchanged.
        areaAdapter!!.setSelectedPosition(0)
        areaAdapter!!.notifyDataSetChanged()
        mBinding!!.rvHead.smoothScrollToPosition(0)
        mModel!!.setAreaId(0L)
        if (flag == 0) {
            mModel!!.setPointStates(getQueryTypes())
        } else if (flag == 1) {
            mModel!!.setPointStates(getQueryTypes())
        } else if (flag == 2) {
            mModel!!.setPointStates(listOf(0))
        }
        mModel!!.mBottomInit.setValue(true)
    }

    /**
     * Gives [2, 9] when ConfigStore enables extended query types, otherwise [2].
     */
    private fun getQueryTypes(): List<Int> = if (ConfigStore.useExtendedQueryTypes()) listOf(2, 9) else listOf(2)

    private fun updateAreas(dbAreas: List<DbArea>?) {
        areaAdapter!!.setData(dbAreas)
    }

    private fun updatePoints(pointBeans: List<PointBean>?) {
        // Every new list clears selectedPoint, so after a reload the user must tap a point again
        // before confirming.
        pointAdapter!!.setPoints(pointBeans)
        selectedPoint = null
        // With an empty seat code nothing is posted; otherwise a null or empty list sets
        // accurateIsEmpty to true, and handleLoading turns that into a toast.
        if (mModel!!.seatCode.length > 0) {
            mModel!!.accurateIsEmpty.setValue(pointBeans == null || pointBeans.isEmpty())
        }
    }

    var resultCallback: IntentCallback? = null
    private fun handleAction(action: String?) {
        // Only the "confirm" action is handled; any other value is ignored.
        if ("confirm" == action) {
            // Without a selection a toast is shown and the screen stays open.
            if (selectedPoint == null) {
                Toast.makeText(context, "请选择目标客位", Toast.LENGTH_SHORT).show()
            } else {
                // The Intent targets CopyItemActivity but is not started here; it is only handed
                // to resultCallback.
                val intent = Intent(mActivity, CopyItemActivity::class.java)
                intent.putExtra("pointId", selectedPoint!!.id)
                intent.putExtra("pointName", selectedPoint!!.name)
                intent.putExtra("fromPointId", fromId)
                intent.putExtra("fromPointName", fromName)
                intent.putExtra("bsId", bsId)
                if (resultCallback != null) {
                    resultCallback!!.onIntentResult(intent)
                }
                // The activity finishes even when no resultCallback is set, and then the Intent is
                // dropped.
                mActivity!!.finish()
            }
        }
    }

    /**
     * bsId and flag are filled from the arguments in initView; flag chooses the point states in
     * resetSearch.
     */
    private var bsId: Long = 0
    private var flag = 0
    private fun handleLoading(aBoolean: Boolean?) {
        // Null or false shows nothing.
        if (aBoolean == true) {
            showToast(getString(R.string.search_seat_no_result))
        }
    }

    companion object {
        /**
         * The keys written here must match those read in initView and
         * obtainViewModel; dateItems is omitted when null and then reads back as null.
         */
        fun newInstance(from: Long, fromName: String?, bsId: Long, flag: Int, changeFoodBeans: List<MergeBillItem>?): SelectCopyGuestFragmentKt {
            val bundle = Bundle()
            bundle.putLong("from", from)
            bundle.putString("fromName", fromName)
            bundle.putLong("bsid", bsId)
            bundle.putInt("flag", flag)
            if (changeFoodBeans != null) {
                bundle.putSerializable("dateItems", changeFoodBeans as Serializable?)
            }
            val fragment = SelectCopyGuestFragmentKt()
            fragment.setArguments(bundle)
            return fragment
        }
    }

    private fun inflateBinding(inflater: LayoutInflater?): FragmentSelectCopyGuestBinding {
        // The inflater must be non-null, or the !! throws.
        return FragmentSelectCopyGuestBinding.inflate(inflater!!)
    }

    private fun obtainViewModel(): SelectCopyGuestViewModel {
        val args = arguments
        // fromId is read here, not in initView, because the view model factory needs
        // it and createViewModel must run before any field set later would be available.
        fromId = args!!.getLong("from")
        // The provider is scoped to this fragment, so the factory runs only when no view model
        // exists yet; an existing instance keeps the fromId it was created with.
        return ViewModelProviders.of(this, CopyGuestViewModelFactory(fromId)).get(SelectCopyGuestViewModel::class.java)
    }
}
