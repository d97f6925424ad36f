/*
 * Shows a live-filtered employee list. Typed text is debounced, blank input is dropped, and the
 * rest is matched against the activity-scoped employee list, with each result replacing the
 * adapter data. Tapping a row passes the item to the host activity through
 * SelectEmployeeInterface. The keyboard helper is set up in initView, attached in onViewCreated
 * and released in onDestroyView, which also disposes the search subscription.
 */
package cn.com.pelribex.cy7.activity.open.selectemployee

import cn.com.pelribex.cy7.base.BaseViewModel

import android.databinding.ViewDataBinding

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.SimpleItemAnimator
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.adapter.DividerDecoration
import cn.com.pelribex.cy7.bean.EmployeeItemBean
import cn.com.pelribex.cy7.databinding.FragmentSearchEmployeeBinding
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.ConfigKeys
import cn.com.pelribex.cy7.utils.applySchedulers
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import java.util.concurrent.TimeUnit
import com.g.a.a.a.c_2
import com.g.a.a.a.d_2
import com.g.a.a.d.a_2

class SearchEmployeeFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {
    /**
     * Starts empty and is filled only by search results.
     */
    val adapter = EmployeeAdapter(ArrayList())
    private var keyboardHelper: a_2? = null
    /**
     * Captured in doOnSubscribe so onDestroyView can stop the search stream.
     */
    private var searchDisposable: Disposable? = null
    var mListener: SelectEmployeeInterface? = null
    override fun createBinding(inflater: LayoutInflater) = inflateBinding(inflater)

    override fun createViewModel() = getSearchViewModel()
    override fun bindContext(context: Context) {
        super.bindContext(context)
        // Throws ClassCastException if the host activity does not implement
        // SelectEmployeeInterface.
        mListener = activity as SelectEmployeeInterface
    }

    override fun initView() {
        // Scoped to the activity rather than this fragment, so the mapper reads the same employee
        // list the activity's view model holds.
        val ref = Ref.ObjectRef<SelectEmployeeViewModel>()
        ref.element = ViewModelProviders.of(activity).get(SelectEmployeeViewModel::class.java)
        val searchBinding = binding as FragmentSearchEmployeeBinding
        searchBinding.setViewModel(viewModel as FragmentSearchViewModel?)
        searchBinding.back.setOnClickListener {
            activity.onBackPressed()
        }

        searchBinding.rvSearch.adapter = adapter
        //禁止刷新的闪烁效果
        val simpleItemAnimator = searchBinding.rvSearch.itemAnimator as SimpleItemAnimator
        simpleItemAnimator.supportsChangeAnimations = false
        searchBinding.rvSearch.addItemDecoration(
            DividerDecoration(
                context, DividerItemDecoration.VERTICAL,
                resources.getDrawable(R.drawable.divider_f5f5f5)
            )
        )

        binding.executePendingBindings()
        // Any child click clears the field, but empty text fails BlankTextPredicate and emits
        // nothing, so the last results stay visible.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            searchBinding.etSearch.setText("")
        }
        // position indexes the adapter's current data, which is the latest result list.
        adapter.setOnItemClickListener { adapter, view, position ->
            mListener!!.onEmployeeSelected(adapter!!.data[position] as EmployeeItemBean)
        }
        // keyboardHelper is non-null only after this call; attachKeyboard and releaseKeyboard
        // dereference it with !!.
        initKeyboard()

        // Typing "a" then "ab" within 400 ms emits only "ab" once the text rests for 400 ms; the
        // initial empty text that textChanges emits is filtered out.
        val searchObs = RxTextView.textChanges(searchBinding.etSearch)
            .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .filter(BlankTextPredicate)
            .map(EmployeeSearchMapper(ref))

        // Each emitted list replaces the adapter data wholesale.
        searchObs.applySchedulers().doOnSubscribe { searchDisposable = it }.subscribe(object : ToastLoadingObserver<List<EmployeeItemBean>>(null, null) {
            override fun onNext(t: List<EmployeeItemBean>) {
                super.onNext(t)
                adapter.setNewData(t)
            }
        })
    }


    /**
     * The helper always gets both keyboard XML resources, but it is bound to the search field only
     * when the system keyboard preference is off.
     */
    private fun initKeyboard() {
        keyboardHelper = a_2(activity)
        keyboardHelper!!.a(intArrayOf(R.xml.kbd_qwerty_cy7, R.xml.kbd_number_cy7))

        if (!AppPrefs.isUseSysKeyboard()) {
            keyboardHelper!!.a((binding as FragmentSearchEmployeeBinding).etSearch,
                object : c_2 {
                    // Reads the stored keyboardPosition value from mmkv, defaulting to 1 when
                    // nothing is stored.
                    override fun a(): Int {
                        return mmkv.decodeInt(ConfigKeys.keyboardPosition, 1)
                    }

                    override fun b() = 0

                    override fun c() = 2

                    override fun d() = 10

                    override fun e() = true

                    override fun f() = 0
                })
            keyboardHelper!!.a(object : d_2 {
                override fun a(integer: Int?) {
                    // Writes the value passed back to the same key, so the next opening reads it;
                    // a null value throws.
                    mmkv.encode(ConfigKeys.keyboardPosition, integer!!)
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists: it shows the system keyboard or binds the helper to the
        // field, depending on the same preference as initKeyboard.
        attachKeyboard()
    }

    override fun onDestroyView() {
        // Disposed first so no result reaches the adapter after the view is torn down.
        searchDisposable?.dispose()
        releaseKeyboard()
        super.onDestroyView()
    }

    private fun releaseKeyboard() {
        // Hides the keyboard, then calls the helper in both keyboard modes.
        hideKeyboard((binding as FragmentSearchEmployeeBinding).etSearch)
        keyboardHelper!!.a()
    }

    private fun attachKeyboard() {
        if (AppPrefs.isUseSysKeyboard()) {
            showKeyboard((binding as FragmentSearchEmployeeBinding).etSearch)
        } else {
            keyboardHelper!!.a((binding as FragmentSearchEmployeeBinding).etSearch)
        }
    }

    protected fun inflateBinding(inflater: LayoutInflater) =  FragmentSearchEmployeeBinding.inflate(inflater) as FragmentSearchEmployeeBinding

    /**
     * Scoped to this fragment, unlike SelectEmployeeViewModel, which is scoped to the activity.
     */
    protected fun getSearchViewModel() = ViewModelProviders.of(this).get(FragmentSearchViewModel::class.java)

}
