/*
 * Shows a search screen that filters the sellout items held in the activity's shared
 * LimitViewModel as the user types, and reports a tapped result to the hosting activity through
 * LimitInterface. Text changes are debounced for 400 ms, blank text is dropped by BlankTextFilter,
 * and SearchItemFilter builds the matching list, which replaces the adapter's data. The listener
 * is set in bindContext. The keyboard is created in initView, attached in onViewCreated and
 * released in onDestroyView, and those later steps dereference it with !!, so setupKeyboard must
 * have run first.
 */
package cn.com.pelribex.cy7.activity.limit

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v7.widget.SimpleItemAnimator
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.base.adapter.DividerDecoration
import cn.com.pelribex.cy7.bean.SelloutLimitBean
import cn.com.pelribex.cy7.databinding.FragmentSearchSelloutBinding
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.ConfigKeys
import cn.com.pelribex.cy7.utils.applySchedulers
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import com.g.a.a.a.c_2
import com.g.a.a.a.d_2
import com.g.a.a.d.a_2

class SearchLimitFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {
    /**
     * Set only in bindContext, so item clicks before that would throw on the !! in the click
     * listener.
     */
    var listener: LimitInterface? = null
        private set
    private var keyboard: a_2? = null
    private var searchDisposable: Disposable? = null
    val adapter = LimitRightAdapter(ArrayList())

    override fun createBinding(inflater: LayoutInflater): ViewDataBinding = inflateBinding(inflater)
    override fun createViewModel(): BaseViewModel? = createEmptyViewModel()

    override fun initView() {
        // Scoped to the activity, so this is the same instance the activity uses, and
        // SearchItemFilter reads its selloutBeans.
        val viewModel = ViewModelProviders.of(mActivity).get(LimitViewModel::class.java)
        val searchBinding = (binding as FragmentSearchSelloutBinding)
        searchBinding.ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                mActivity.onBackPressed()
            }
        })
        val searchList = searchBinding.rvSearch
        searchList.adapter = adapter
        val animatedList = searchBinding.rvSearch
        (animatedList.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false)
        searchBinding.rvSearch.addItemDecoration(DividerDecoration(mContext, 1, getResources().getDrawable(R.drawable.divider_f5f5f5)))
        binding.executePendingBindings()
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The batch flag is always false here, so a search result is always handled as a
                // single-item limit.
                listener!!.onLimitItemClicked(baseAdapter.getData().get(position) as SelloutLimitBean, false)
            }
        })

        val itemsLiveData = viewModel.selloutItemsLiveData
        // A change to the shared items only redraws the rows already shown. The search is not
        // re-run until the text changes again.
        itemsLiveData.observe(this) { items ->
            this@SearchLimitFragment.adapter.notifyDataSetChanged()
        }

        setupKeyboard()
        // RxTextView emits the current text on subscribe. That empty text is filtered out, so the
        // list starts empty. Typing "ab" quickly yields one search 400 ms after the last key.
        // Clearing the field emits nothing, so the previous results stay visible.
        val searchResults = RxTextView.textChanges((binding as FragmentSearchSelloutBinding).etSearch).debounce(400L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).filter(BlankTextFilter.instance).map(SearchItemFilter(viewModel))
        // The subscription is kept so that onDestroyView can dispose it.
        searchResults.applySchedulers().doOnSubscribe { searchDisposable = it }.subscribe(object : ToastLoadingObserver<List<SelloutLimitBean>>(null, null) {
            override fun onNext(t: List<SelloutLimitBean>) {
                super.onNext(t)
                this@SearchLimitFragment.adapter.setNewData(t)
            }
        })
    }

    private fun setupKeyboard() {
        this.keyboard = a_2(mActivity)
        this.keyboard!!.a(intArrayOf(R.xml.kbd_qwerty_cy7, R.xml.kbd_number_cy7))
        // The custom keyboard is bound to the field, and its position is saved, only when the
        // system keyboard preference is off.
        if (!AppPrefs.isUseSysKeyboard()) {
            this.keyboard!!.a((binding as FragmentSearchSelloutBinding).etSearch, object : c_2 {
                override fun a(): Int {
                    // The value is read from mmkv under keyboardPosition with a default of 1. The
                    // callback below writes back under the same key, so the stored value persists
                    // between sessions.
                    return this@SearchLimitFragment.mmkv.decodeInt(ConfigKeys.keyboardPosition, 1)
                }

                override fun b(): Int {
                    return 0
                }

                override fun c(): Int {
                    return 2
                }

                override fun d(): Int {
                    return 10
                }

                override fun e(): Boolean {
                    return true
                }

                override fun f(): Int {
                    return 0
                }
            })
            this.keyboard!!.a(object : d_2 {
                override fun a(position: Int) {
                    val s = ConfigKeys.keyboardPosition
                    this@SearchLimitFragment.mmkv.encode(s, position)
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachKeyboard()
    }

    override fun onDestroyView() {
        // Disposing first stops a pending debounced search from calling setNewData after the view
        // is gone.
        searchDisposable?.dispose()
        releaseKeyboard()
        super.onDestroyView()
    }

    private fun releaseKeyboard() {
        hideKeyboard((binding as FragmentSearchSelloutBinding).etSearch)
        // This throws if setupKeyboard never ran.
        this.keyboard!!.a()
    }

    private fun attachKeyboard() {
        if (AppPrefs.isUseSysKeyboard()) {
            showKeyboard((binding as FragmentSearchSelloutBinding).etSearch)
        } else {
            this.keyboard!!.a((binding as FragmentSearchSelloutBinding).etSearch)
        }
    }

    protected fun inflateBinding(inflater: LayoutInflater): FragmentSearchSelloutBinding {
        return FragmentSearchSelloutBinding.inflate(inflater)
    }

    protected fun createEmptyViewModel(): EmptyViewModel? {
        // Returning null means the fragment has no view model of its own. The shared
        // LimitViewModel is fetched in initView instead.
        return null
    }

    override fun bindContext(context: Context) {
        super.bindContext(context)
        // A host activity that does not implement LimitInterface fails here with a
        // ClassCastException.
        this.listener = mActivity as LimitInterface
    }
}
