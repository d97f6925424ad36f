/*
 * Shows a list of seats (points) for the user to pick a target from. The list can be narrowed by
 * an area header, by text typed into guestInput, or by a scanned barcode. fromPointId is read from
 * the arguments when the view model is created, and the other arguments are read in initView.
 * Tapping a point toggles its check and stores it in selectedPoint, and every new point list
 * clears that selection again. A "confirm" event with flag 0 opens ChangeItemActivity for the
 * stored point and finishes the host activity, while the child bottom fragment is given the same
 * flag and source id.
 */
package cn.com.pelribex.cy7.activity.sushimodel

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.factory.SuShiSelectGuestViewModelFactory
import cn.com.pelribex.cy7.activity.changeitem.ChangeItemActivity
import cn.com.pelribex.cy7.activity.changeitem.IntentCallback
import cn.com.pelribex.cy7.activity.changeitem.VoidCallback
import cn.com.pelribex.cy7.activity.main.AreaHeaderAdapter
import cn.com.pelribex.cy7.activity.scan.ScanActivity
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.bean.PointBean
import cn.com.pelribex.cy7.databinding.FragmentSushiSelectGuestBinding
import cn.com.pelribex.cy7.http.bean.request.MergeBillItem
import cn.com.pelribex.cy7.model.db.tables.DbArea
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.IntentExtras
import cn.com.pelribex.cy7.utils.PointStateHelper
import cn.com.pelribex.cy7.utils.SmartJump
import cn.com.pelribex.cy7.utils.applySchedulers
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.Serializable
import java.util.concurrent.TimeUnit
import kotlin.Pair

class SuShiSelectGuestFragmentKt : BaseBindingFragment<FragmentSushiSelectGuestBinding, SuShiSelectGuestViewModel>() {


    private var fromPointId: Long = 0//  转台候选集自己的台号
    private var bsId: Long = 0
    /**
     * Taken from the "flag" argument. With 2, points in states 3, 5 and 8 cannot be tapped and
     * only state 0 is queried. With 0 or 1, getQueryTypes() is queried, and only 0 lets a confirm
     * navigate.
     */
    private var flag: Int = 0
    private var fromName: String? = null
    /**
     * Created in initView and disposed in onDestroyView, so the debounced search callback stops
     * reaching the binding and view model once the view is gone.
     */
    private var searchDisposable: Disposable? = null
    override fun createBinding(inflater: LayoutInflater?): FragmentSushiSelectGuestBinding = inflateBinding(inflater)
    override fun createViewModel(): SuShiSelectGuestViewModel = obtainViewModel()



    /**
     * Runs only from the confirm observer after selectedPoint was found non-null, which is why the
     * !! there holds. It hands the target point and the source point and bill ids to
     * ChangeItemActivity, then closes this activity.
     */
    private fun navigateToChangeItem() {
        val intent = Intent(activity, ChangeItemActivity::class.java)
        intent.putExtra("pointId", selectedPoint!!.id)
        intent.putExtra("pointName", selectedPoint!!.name)
        intent.putExtra("fromPointId", fromPointId)
        intent.putExtra("fromPointName", fromName)
        intent.putExtra("bsId", bsId)
        startActivity(intent)
        activity!!.finish()

    }

    private var mainAdapter: PointAdapter? = null


    /**
     * Cleared to null on every points emission, so a reloaded or filtered list never keeps an
     * earlier pick.
     */
    var selectedPoint: PointBean? = null
    /**
     * Called with onDone each time resetTrigger emits; may stay null, which the observer checks.
     */
    var itemListener: VoidCallback? = null
    var changeCallback: IntentCallback? = null

    /**
     * Null when newInstance was given no list, because the key is then absent from the arguments.
     */
    private var dateItems: List<MergeBillItem>? = null

    private fun createBottomFragment(): Fragment {
        return SuShiSelectGuestBottomFragment.newInstance(flag, fromPointId)
    }

    private var host: SuShiSelectGuestInterface? = null
    override fun bindContext(context: Context) {
        super.bindContext(context)

        // The cast throws ClassCastException if the hosting activity does not implement
        // SuShiSelectGuestInterface.
        host = activity as SuShiSelectGuestInterface
    }

    private var headAdapter: AreaHeaderAdapter? = null
    override fun initView() {

        bsId = arguments!!.getLong("bsid")
        fromName = arguments!!.getString("fromName")
        flag = arguments!!.getInt("flag")
        val serializable = arguments!!.getSerializable("dateItems")
        // Unchecked cast; the list's element type is not verified at runtime.
        dateItems = if (serializable != null) serializable as List<MergeBillItem> else null

        binding.viewModel = viewModel
        binding.executePendingBindings()

        headAdapter = AreaHeaderAdapter(context!!, ArrayList())
        binding.rvHead.setAdapter(headAdapter)
        headAdapter!!.setOnItemClickListener(object : ItemClickListener<DbArea> {
            override fun onItemClick(holder: BaseViewHolder2, area: DbArea, position: Int) {
                // Moving the highlight needs a full notifyDataSetChanged so the previously
                // selected header is redrawn too.
                headAdapter!!.setSelectedPosition(position)
                headAdapter!!.notifyDataSetChanged()
                viewModel!!.filterByArea(area.id)
            }
        })
        viewModel!!.areas.observe(this, object : Observer<List<DbArea>> {
            override fun onChanged(areas: List<DbArea>?) {
                headAdapter!!.setData(areas)

            }
        })
        mainAdapter = PointAdapter(context!!, ArrayList())
        binding!!.rvMain.setAdapter(mainAdapter)
        mainAdapter!!.setOnItemClickListener(object : ItemClickListener<PointBean> {
            override fun onItemClick(holder: BaseViewHolder2, bean: PointBean, position: Int) {
                // The null check keeps a point without an id from ever matching fromPointId.
                if (bean.id != null && bean.id == fromPointId) {
                    showToast("请勿选择原客位")
                    return
                }
                // Points flagged isOpenSxqhxt are only rejected while the voucher counter setting
                // is on.
                if (ConfigStore.isVoucherCounterEnabled() && bean.isOpenSxqhxt) {
                    showToast("该客位是手信券核销台，不能进行并帐，单品转台等相关操作")
                    return
                }

                val state = bean.pointState
                // Example: with flag 2, a point in state 5 shows the lock toast and stays
                // unselected; with flag 0 the same point can be picked.
                if (flag == 2 && state == 3) {
                    showFailedToast("该客位为" + PointStateHelper.AppInfo2.getStateName() + "状态，不允许加单")
                    return
                } else if (flag == 2 && state == 5) {
                    showFailedToast("该客位为锁定状态，不允许加单")
                    return
                } else if (flag == 2 && state == 8) {
                    showFailedToast("该客位为清扫状态，不允许加单")
                    return
                }
                // A second tap on the same point unchecks it, yet selectedPoint is still set to
                // that point below.
                if (bean.isCheckde) {
                    bean.isCheckde = false
                } else {
                    bean.isCheckde = true
                }
                selectedPoint = bean
                mainAdapter!!.notifyDataSetChanged()

            }
        })
        viewModel!!.points.observe(this, object : Observer<List<PointBean>> {
            override fun onChanged(items: List<PointBean>?) {
                mainAdapter!!.updatePoints(items)
                selectedPoint = null
                // dataLoading is reused here as an "empty result" signal, but only while a scanned
                // searchCode is active; its observer below turns true into a no-result toast.
                if (viewModel.searchCode.isNotEmpty()) {
                    viewModel.dataLoading.value = items == null || items.isEmpty()
                }
            }
        })
        viewModel!!.confirmEvent.observe(this, object : Observer<String> {
            override fun onChanged(event: String?) {
                // Only the "confirm" string is acted on, and with flag 1 or 2 a chosen point leads
                // to no navigation from here.
                if (event == "confirm") {
                    if (selectedPoint == null) {
                        Toast.makeText(context, "请选择目标客位", Toast.LENGTH_SHORT).show()
                    } else if (flag == 0) {
                        navigateToChangeItem()
                    }
                }
            }
        })


        //↓返回键↓
        binding!!.ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity!!.finish()
            }
        })
        viewModel!!.resetTrigger.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                if (itemListener != null) {
                    itemListener!!.onDone()
                }

            }
        })

        // The bottom panel replaces whatever sits in fl_bottom, so re-running initView does not
        // stack a second copy.
        childFragmentManager.beginTransaction()
                .replace(R.id.fl_bottom, createBottomFragment())
                .commit()
        viewModel.dataLoading.observe(this, Observer { t ->
            if (t == true) {
                showToast(getString(R.string.search_seat_no_result))
            }
        })

        binding.ivBarcode.setOnClickListener {
            val pairs = arrayOf<Pair<String, Any?>>()
            val intent = Intent(context, ScanActivity::class.java)
            IntentExtras.putExtras(pairs, intent)
            SmartJump.from(this).startForResult(intent, object : SmartJump.ResultCallback {
                override fun onResult(result: Intent) {
                    val barcode = result.getStringExtra("scan_code")
                    if (barcode != null) {
                        // Detaching seatsSource keeps the old list from reaching points before the
                        // new search runs.
                        viewModel.points.removeSource(viewModel.seatsSource) //搜索时先清空
                        viewModel.searchCode = barcode
                        refreshData()
                        // Setting an ObservableField to its current value raises no change, so an
                        // equal code reloads the list directly instead.
                        if (barcode == viewModel.searchKeyword.get()) {
                            viewModel.reloadPoints()
                        } else {
                            viewModel.searchKeyword.set(barcode)
                        }
                    }
                }
            })
        }


        // 防止首次刷新两次
        var first=true
        // Text is debounced by 400 ms. RxTextView emits the current text on subscribe; the first
        // flag swallows that emission so opening the screen does not reload on top of the initial
        // load.
        searchDisposable = RxTextView.textChanges(binding.guestInput).debounce(400, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).map { text: CharSequence -> text.toString() }
                .applySchedulers()
                .subscribe {
                    // Any typed text that differs from the scanned code ends barcode mode, which
                    // stops empty results from producing the no-result toast.
                    if (!viewModel.searchCode.equals(it))
                        viewModel.searchCode = ""
                    if (it.isNotEmpty()) {
                        viewModel.searchVisible.set(true)
                    } else {
                        viewModel.searchVisible.set(false)
                    }
                   if (!first){
                       viewModel.reloadPoints()
                   }else
                       first=false
                }

        binding.guestInput.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // 软键盘的搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    viewModel.reloadPoints()
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false
            }

        })

    }

    protected fun inflateBinding(inflater: LayoutInflater?): FragmentSushiSelectGuestBinding {
        return FragmentSushiSelectGuestBinding.inflate(inflater!!)
    }

    protected fun obtainViewModel(): SuShiSelectGuestViewModel {
        // fromPointId must be set here, before the factory is built, because the view model
        // receives it at construction.
        fromPointId = this.arguments!!.getLong("from")
        return ViewModelProviders.of(this, SuShiSelectGuestViewModelFactory(fromPointId))
                .get(SuShiSelectGuestViewModel::class.java)
    }

     /**
      * Resets the area header to its first entry and the area id to 0, picks the state filter from
      * flag and asks the list to scroll to the top. A flag outside 0 to 2 leaves the state filter
      * unchanged.
      */
     fun refreshData() {
        // 刷新列表及选区层
        headAdapter!!.setSelectedPosition(0)
        headAdapter!!.notifyDataSetChanged()
        binding.rvHead.smoothScrollToPosition(0)
        viewModel.setAreaId(0)
        when (flag) {
            0 -> viewModel.setPointStates(getQueryTypes())
            1 -> viewModel.setPointStates(getQueryTypes())
            2 -> viewModel.setPointStates(listOf(0))
        }
        viewModel.scrollToTop.value = true
    }

    override fun onDestroyView() {
        searchDisposable?.dispose()
        super.onDestroyView()
    }

    /**
     * Both variants include state 2; the ConfigStore setting only decides whether 9 or 0 is the
     * second state queried.
     */
    private fun getQueryTypes(): List<Int> {
        if (ConfigStore.useExtendedQueryTypes()) {
            return listOf(2, 9)
        } else {
            return listOf(2, 0)
        }
    }

    companion object Factory {
        /**
         * "from" is read in obtainViewModel, while the other keys are read in initView.
         */
        fun newInstance(from: Long, from_name: String?, bsId: Long, flag: Int, dateItems: List<MergeBillItem>? ): SuShiSelectGuestFragmentKt {
            val selectGuestFragmentKt = SuShiSelectGuestFragmentKt()
            val bundle = Bundle()
            bundle.putLong("from", from)
            bundle.putString("fromName", from_name)
            bundle.putLong("bsid", bsId)
            bundle.putInt("flag", flag)
            // A null list is not stored, so initView reads it back as null.
            if (dateItems!=null) {
                bundle.putSerializable("dateItems", dateItems as Serializable)
            }
            selectGuestFragmentKt.arguments = bundle
            return selectGuestFragmentKt
        }
    }
}
