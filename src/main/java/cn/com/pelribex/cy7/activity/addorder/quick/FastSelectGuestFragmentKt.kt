/*
 * Lets the user pick a target seat (FastPoint) from area and point lists with a keyword search.
 * The view model is built from the "from" id in the arguments. It supplies the areas and points
 * LiveData and runs queryPoints whenever the area or keyword changes. Tapping a point stores it in
 * selectedPoint. The view model's "confirm" event then hands selectedPoint to the host activity
 * through FastSelectGuestInterface. bindContext must run before confirm so that callback is set,
 * and onDestroyView disposes the search subscription.
 */
package cn.com.pelribex.cy7.activity.addorder.quick

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.databinding.FragmentFastSelectGuestBinding
import cn.com.pelribex.cy7.http.bean.request.FastArea
import cn.com.pelribex.cy7.http.bean.request.FastPoint
import cn.com.pelribex.cy7.utils.applySchedulers

import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * 选择客位
 */
class FastSelectGuestFragmentKt : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {

    /**
     * Filled in provideViewModel from the "from" argument and passed to the view model factory.
     */
    private var fromId: Long = 0
    private var areaAdapter: FastAreaAdapter? = null
    private var pointAdapter: FastPointAdapter? = null
    /**
     * The last tapped point; it stays null until the first tap, and confirm is refused while it is
     * null.
     */
    var selectedPoint: FastPoint? = null
    /**
     * Set in bindContext by casting the host activity, so a host that does not implement
     * FastSelectGuestInterface fails there with a ClassCastException.
     */
    private var callback: FastSelectGuestInterface? = null
    private var searchDisposable: Disposable? = null

    companion object {

        /**
         * The id is stored under "from", the key provideViewModel reads back; a fragment built
         * without this factory has no arguments.
         */
        fun newInstance(fromId: Long): FastSelectGuestFragmentKt {
            val args = Bundle()
            args.putLong("from", fromId)
            val fragment = FastSelectGuestFragmentKt()
            fragment.setArguments(args)
            return fragment
        }


    }

    override fun createBinding(inflater: LayoutInflater?): ViewDataBinding? = inflateBinding(inflater)

    override fun createViewModel(): BaseViewModel? = provideViewModel()

    override fun initView() {
        // The cast holds because inflateBinding always creates a FragmentFastSelectGuestBinding.
        var binding = mBinding as FragmentFastSelectGuestBinding
        var viewModel = viewModel as FastSelectGuestViewModel
        binding.viewModel = viewModel
        // Binds the view model at once instead of waiting for the next frame.
        binding.executePendingBindings()
        initAreaList()
        initPointList()

        (viewModel as FastSelectGuestViewModel).event.observe(this, Observer {
            // Only the "confirm" event is handled; any other value is ignored.
            when (it) {
                "confirm" -> {
                    if (selectedPoint == null) {
                        Toast.makeText(context, "请选择目标客位", Toast.LENGTH_SHORT).show()
                    } else {
                        callback!!.returnResult(selectedPoint!!)
                    }
                }
            }
        })

        (binding as FragmentFastSelectGuestBinding).backButton.setOnClickListener { mActivity.finish() }
        (viewModel as FastSelectGuestViewModel).noResult.observe(this, Observer {
            // noResult is only set while the keyword is non-empty, so an empty search never shows
            // this toast.
            if (it == true) {
                showToast(getString(R.string.search_seat_no_result))
            }
        })
        // RxTextView emits the current text as soon as it is subscribed; this flag lets that first
        // value update the keyword without firing a query.
        var emitFirstEvent = true
        // Debouncing by 400 ms means quick typing such as "A", "A1", "A12" yields a single
        // emission of "A12" after the user pauses.
        val textChanges = RxTextView.textChanges((binding as FragmentFastSelectGuestBinding).searchInput)
            .debounce(400, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .map { it.toString() }
        // Drops any earlier subscription so a repeated initView does not leave two search streams
        // running.
        searchDisposable?.dispose()
        searchDisposable = textChanges.applySchedulers()
            .subscribe {
                // Any typed text that differs from the stored keyword replaces the stored keyword.
                if (viewModel.keyword != it) viewModel.keyword = it
                if (it.isNotEmpty()) {
                    viewModel.hasKeyword.set(true)
                } else {
                    viewModel.hasKeyword.set(false)
                }
                // the first emission is the initial text, so it does not trigger a query
                if (!emitFirstEvent) {
                    viewModel.queryPoints()
                }
                emitFirstEvent = false
            }
        // The keyboard's search action queries at once, skipping the debounce; returning false
        // leaves the default IME handling in place.
        binding.searchInput.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.queryPoints()
            }
            return@OnEditorActionListener false
        })
    }

    private fun initPointList() {
        // Starts empty; rows arrive through the points observer below.
        pointAdapter = FastPointAdapter(mContext, ArrayList<FastPoint>())
        (mBinding as FragmentFastSelectGuestBinding).rvMain.adapter = pointAdapter
        pointAdapter!!.setItemClickListener(object : ItemClickListener<FastPoint> {
            // FastPointAdapter unchecks every point before calling this, so a tap always checks the
            // tapped point and makes it selectedPoint.
            override fun onItemClick(holder: BaseViewHolder2?, point: FastPoint, position: Int) {
                if (point.isCheckde) {
                    point.isCheckde = false
                } else {
                    point.isCheckde = true
                }
                selectedPoint = point
                // Full refresh because the adapter cleared the other points' checked flags and the
                // list must redraw.
                pointAdapter!!.notifyDataSetChanged()
            }
        })
        val viewModel = viewModel as FastSelectGuestViewModel
        // Each new result list replaces the adapter's rows; a selectedPoint from an earlier list
        // is kept.
        viewModel.points.observe(this, Observer {
            pointAdapter!!.setPoints(it)
            if (viewModel.keyword.isNotEmpty()) {
                // With a non-empty keyword, a null or empty result sets noResult to true and any
                // other result sets it to false; with an empty keyword, noResult keeps its
                // previous value.
                viewModel.noResult.setValue(it.isNullOrEmpty())
            }
        })
    }

    private fun initAreaList() {
        areaAdapter = FastAreaAdapter(mContext, ArrayList<FastArea>())
        (mBinding as FragmentFastSelectGuestBinding).rvHead.adapter = areaAdapter
        areaAdapter!!.setOnItemClickListener(object : ItemClickListener<FastArea> {
            override fun onItemClick(holder: BaseViewHolder2?, area: FastArea, position: Int) {
                // The highlight moves to the tapped area, and the full refresh redraws the
                // previous one without it.
                areaAdapter!!.setSelectedPosition(position)
                areaAdapter!!.notifyDataSetChanged()
                (viewModel as FastSelectGuestViewModel).areaId = area.id!!
                (viewModel as FastSelectGuestViewModel).queryPoints()
            }
        })
        (viewModel as FastSelectGuestViewModel).areas.observe(this, Observer {
            // Replaces the area rows whenever the view model publishes a new list.
            areaAdapter!!.setData(it)
        })
    }

    override fun bindContext(context: Context?) {
        super.bindContext(context)
        // mActivity is assumed to be set by the base class before this cast.
        callback = mActivity as FastSelectGuestInterface
    }

    override fun onDestroyView() {
        // Disposing here stops debounced emissions from touching a destroyed view.
        searchDisposable?.dispose()
        searchDisposable = null
        super.onDestroyView()
    }


    protected fun inflateBinding(inflater: LayoutInflater?): FragmentFastSelectGuestBinding = FragmentFastSelectGuestBinding.inflate(inflater!!)

    protected fun provideViewModel(): FastSelectGuestViewModel {
        // arguments!! throws if the fragment was not created through newInstance.
        fromId = arguments!!.getLong("from")
        // ViewModelProviders returns the existing instance for this fragment after recreation, so
        // the factory and fromId only matter the first time.
        val viewModel = ViewModelProviders.of(
            this,
            FastSelectGuestViewModelFactory(fromId)
        ).get(FastSelectGuestViewModel::class.java)
        return viewModel
    }
}
