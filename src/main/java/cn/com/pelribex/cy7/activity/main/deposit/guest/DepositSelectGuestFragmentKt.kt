/*
 * Shows a screen for linking a deposit to one guest seat: area headers filter a seat list held in
 * DepositSelectGuestViewModel, and the tapped PointBean goes to the host activity through
 * PointSelectListener when the view model fires a "confirm" event. newInstance packs the
 * arguments; obtainViewModel reads "from" for the view model factory, and initView reads the rest
 * and wires the observers. Seats can be searched three ways: a debounced text box, the keyboard
 * search action, and a barcode scan. A scan also resets the area and state filters through
 * loadGuests and sets searchCode, so an empty result then shows a toast. The text-change
 * subscription lives from initView until onDestroyView disposes it.
 */
package cn.com.pelribex.cy7.activity.main.deposit.guest

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.factory.DepositSelectGuestViewModelFactory
import cn.com.pelribex.cy7.activity.changeitem.PointSelectListener
import cn.com.pelribex.cy7.activity.changeitem.VoidCallback
import cn.com.pelribex.cy7.activity.main.AreaHeaderAdapter
import cn.com.pelribex.cy7.activity.scan.ScanActivity
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.bean.PointBean
import cn.com.pelribex.cy7.databinding.FragmentDepositSelectGuestBinding
import cn.com.pelribex.cy7.http.bean.request.DepositDetailItem
import cn.com.pelribex.cy7.model.db.tables.DbArea
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.SmartJump
import cn.com.pelribex.cy7.utils.applySchedulers
import cn.com.pelribex.cy7.utils.IntentExtras

import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * The binding and view model are typed as base classes, so every use casts them to
 * FragmentDepositSelectGuestBinding and DepositSelectGuestViewModel.
 */
class DepositSelectGuestFragmentKt : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {

    /**
     * Filled in obtainViewModel and passed to the view model factory; bsId and fromName are read
     * later in initView.
     */
    private var fromId: Long = 0
    private var bsId: Long = 0
    private var fromName: String? = null
    private var areaAdapter: AreaHeaderAdapter? = null
    private var guestAdapter: PointDepositAdapter? = null
    //决定加载哪些状态的客位，见 loadGuests
    private var flag = 0
    private var searchDisposable: Disposable? = null
    /**
     * The last tapped seat; it is cleared whenever a new seat list arrives, so a confirm after any
     * reload asks the user to pick again.
     */
    var selectedPoint :PointBean? = null

    override fun createBinding(inflater: LayoutInflater?): ViewDataBinding {
        return inflateBinding(inflater)
    }

    override fun createViewModel(): BaseViewModel {
        return obtainViewModel()
    }

    private var bottomInitCallback: VoidCallback? = null
    private var selectGuestInterface: PointSelectListener? = null
    private var depositDetail: DepositDetailItem? = null
    override fun initView() {
        // The arguments bundle is required here; newInstance always sets it.
        bsId = arguments!!.getLong("bsid")
        fromName = arguments!!.getString("fromName")
        flag = arguments!!.getInt("flag")
        // "dateItems" is only present when newInstance was given a non-null DepositDetailItem.
        if (arguments!!.getSerializable("dateItems") != null) {
            depositDetail = arguments!!.getSerializable("dateItems") as DepositDetailItem
        }
        val binding = binding as FragmentDepositSelectGuestBinding
        binding.viewModel = viewModel as DepositSelectGuestViewModel
        binding.executePendingBindings()
        // With no deposit detail, each label is followed by an empty string.
        binding.tvDepositCode.text = "押金单号:"+(depositDetail?.code ?: "")
        binding.tvDepositPeople.text = "人数:"+(depositDetail?.peopleQty ?: "")
        binding.tvDeposited.text = "已关联押金单:"+(depositDetail?.depositCode ?: "")
        areaAdapter = AreaHeaderAdapter(mContext, ArrayList())
        binding.rvHead.adapter = areaAdapter
        areaAdapter!!.setOnItemClickListener(object : ItemClickListener<DbArea> {
            override fun onItemClick(holder: BaseViewHolder2, area: DbArea, i: Int) {
                // The header highlight moves to the tapped position before the view model switches
                // area and reloads.
                areaAdapter!!.setSelectedPosition(i)
                areaAdapter!!.notifyDataSetChanged()
                (viewModel as DepositSelectGuestViewModel).setAreaIdAndReload(area.id)
            }
        })
        (viewModel as DepositSelectGuestViewModel?)!!.areas.observe(this,
            Observer<List<DbArea>> { list -> areaAdapter!!.setData(list) })
        guestAdapter = PointDepositAdapter(mContext, ArrayList())
        binding.rvMain.adapter = guestAdapter
        guestAdapter!!.setOnItemClickListener(object : ItemClickListener<PointBean> {
            override fun onItemClick(holder: BaseViewHolder2, t: PointBean, i: Int) {
                // Flips the tapped seat's check flag, records it as selectedPoint and shows its
                // name; notifyDataSetChanged redraws all rows so the flag change appears.
                if(t.isCheckde){
                    t.isCheckde = false;
                }else{
                    t.isCheckde = true
                }
                selectedPoint = t
                guestAdapter!!.notifyDataSetChanged()
                binding.tvDepositPoint.text = "关联客位：${t.name}"
            }

        })
        val viewModel = viewModel as DepositSelectGuestViewModel?
        viewModel!!.points.observe(this,
            Observer<List<PointBean>> { points ->
                guestAdapter!!.setPoints(points)
                selectedPoint = null
                // accurateIsEmpty is only updated while a scanned code is active; for example, a
                // scan that matches no seat gives an empty list and sets it true, and its observer
                // below shows the no-result toast.
                if (viewModel.searchCode.length > 0) {
                    viewModel.accurateIsEmpty.value = points == null || points.isEmpty()
                }
            })
        viewModel.confirmEvent.observe(this, Observer<String> {
            // Any event value other than "confirm" is ignored.
            if (it.equals("confirm")){
                if (selectedPoint != null) {
                    selectGuestInterface!!.onPointSelected(selectedPoint!!)
                } else {
                    Toast.makeText(context, "请选择目标客位", Toast.LENGTH_SHORT).show()
                }
            }
        })
        binding.ivBack.setOnClickListener{
            mActivity.finish()
        }
        // refreshDone fires when a refresh finishes, which lets the host finish its bottom
        // setup.
        viewModel.refreshDone.observe(this@DepositSelectGuestFragmentKt, Observer<Boolean> {
            bottomInitCallback?.onDone()
        })
        viewModel.accurateIsEmpty.observe(this@DepositSelectGuestFragmentKt, Observer<Boolean> {
            if (it == true) {
                showToast(getString(R.string.search_seat_no_result))
            }
        })
        binding.ivBarcode.setOnClickListener( object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(context, ScanActivity::class.java)
                IntentExtras.putExtras(emptyArray<Pair<String, Any?>>(), intent)
                SmartJump.from(this@DepositSelectGuestFragmentKt).startForResult(intent) { result ->
                    result.getStringExtra("scan_code")?.let { code->
                        val vm = viewModel as DepositSelectGuestViewModel
                        // Removing seatSource from the points mediator stops the list from
                        // following that source before the filters are reset.
                        vm.points.removeSource(vm.seatSource)
                        vm.searchCode = code
                        loadGuests()
                        // If the box already holds the scanned code, setting the same value again
                        // would not notify, so the list is reloaded directly; otherwise the new
                        // text is written to searchText.
                        if(code.equals(vm.searchText.get())){
                            vm.reloadPoints()
                        }else{
                            vm.searchText.set(code)
                        }
                    }
                }


            }
        })
        // RxTextView.textChanges emits the current text on subscribe; firstChange makes that first
        // value skip reloadPoints. Debounce means quickly typing "A12" gives one emission 400 ms
        // after the last key.
        var firstChange = true
        searchDisposable = RxTextView.textChanges(binding.editTextSearch)
            .debounce(400, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .map { obj: CharSequence -> obj.toString() }
            .applySchedulers()
            .subscribe  { s ->
                val vm = viewModel as DepositSelectGuestViewModel
                // searchCode marks a scanned code; once the box text differs from it, the
                // exact-match mode is dropped so the empty-result toast stops firing.
                if(!vm.searchCode.equals(s)){
                    vm.searchCode = ""
                }
                // The clear button is visible only while the box is non-empty.
                if (s.toString().isNotEmpty()) {
                    vm.clearVisible.set(true)
                } else {
                    vm.clearVisible.set(false)
                }
                if (!firstChange) {
                    vm.reloadPoints()
                }
                firstChange = false
            }
        binding.editTextSearch.setOnEditorActionListener { _, id, event ->
            if (id == EditorInfo.IME_ACTION_SEARCH) {
                val viewModel = viewModel as DepositSelectGuestViewModel
                viewModel.reloadPoints()
            }
            // Returning false lets the editor's default handling of the action run as well.
            false
        }
    }

    override fun onDestroyView() {
        // Disposing before the view is gone keeps later text changes from reaching the view model.
        searchDisposable?.dispose()
        super.onDestroyView()
    }

    /**
     * Called after a scan: the header goes back to the first position, the area filter is set to 0
     * and the state codes are chosen by flag.
     */
    fun loadGuests() {
        areaAdapter!!.setSelectedPosition(0)
        areaAdapter!!.notifyDataSetChanged()
        (binding as FragmentDepositSelectGuestBinding).rvHead.smoothScrollToPosition(0)
        val vm = viewModel as DepositSelectGuestViewModel
        vm.setAreaId(0)
        // Flags 0 and 1 both use getStatusCodes and flag 2 uses [0]; any other flag leaves the
        // view model's state codes unchanged before mBottomInit is set.
        if(flag == 0){
            vm.setStateCodes(getStatusCodes())
        }else if(flag == 1){
            vm.setStateCodes(getStatusCodes())
        }else if(flag == 2){
            vm.setStateCodes(listOf(0))
        }
        vm.mBottomInit.value = true
    }

    private fun getStatusCodes(): List<Int> {
        // With extended query types enabled the list is [2, 9], otherwise [2].
        return if (ConfigStore.instance.useExtendedQueryTypes()) listOf(2, 9) else listOf(2)
    }

    override fun bindContext(context: Context?) {
        super.bindContext(context)
        // The host activity has to implement PointSelectListener, or the cast throws when the
        // fragment is attached.
        selectGuestInterface = mActivity as PointSelectListener
    }

    protected fun inflateBinding(inflater: LayoutInflater?): FragmentDepositSelectGuestBinding {
        return FragmentDepositSelectGuestBinding.inflate(inflater!!)
    }

    protected fun obtainViewModel(): DepositSelectGuestViewModel {
        // Read here rather than in initView because the factory needs fromId when
        // the view model is created.
        fromId = arguments!!.getLong("from")
        // ViewModelProviders keeps one instance for this fragment's scope, so the factory and
        // fromId only take effect when it is first created; later calls return the existing view
        // model.
        return ViewModelProviders.of(this, DepositSelectGuestViewModelFactory(fromId))
            .get(DepositSelectGuestViewModel::class.java)
    }

    companion object factory {
        /**
         * fromId is stored under "from", the key obtainViewModel reads; dateItems is left out of
         * the bundle when null.
         */
        fun newInstance(fromId: Long, fromName: String?, bsId: Long, flag: Int, dateItems: DepositDetailItem?): DepositSelectGuestFragmentKt {
            val args = Bundle()
            args.putLong("from", fromId)
            args.putString("fromName", fromName)
            args.putLong("bsid", bsId)
            args.putInt("flag", flag)
            if (dateItems != null) {
                args.putSerializable("dateItems", dateItems)
            }
            val fragment = DepositSelectGuestFragmentKt()
            fragment.arguments = args
            return fragment
        }
    }
}
