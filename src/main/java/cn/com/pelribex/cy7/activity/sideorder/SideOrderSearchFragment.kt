/*
 * Searches items for a side order and adds the chosen one to the activity-scoped
 * SideOrderViewModel. Typed text is debounced, blank text is dropped, and the rest goes to
 * filterItems, whose searchResults feed the RightItemAdapter list. A tapped item is either added
 * at once or, if it needs extra input, sent to ItemPageActivity with request 2002 and added when
 * that returns. After each add, the filter is reset and the input cleared. Teardown disposes the
 * text subscription, releases the keyboard and clears searchResults.
 */
package cn.com.pelribex.cy7.activity.sideorder

import com.tencent.mmkv.MMKV
import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.SimpleItemAnimator
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.item.ItemPageActivity
import cn.com.pelribex.cy7.activity.spelling.RightItemAdapter
import cn.com.pelribex.cy7.activity.spelling.RightItemListener
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.adapter.DividerDecoration
import cn.com.pelribex.cy7.bean.MultiReturnParameter
import cn.com.pelribex.cy7.bean.RightItemBean
import cn.com.pelribex.cy7.databinding.FragmentSideorderSearchBinding
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.ConfigKeys
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.applySchedulers
import com.jakewharton.rxbinding2.widget.RxTextView
import com.g.a.a.a.c_2
import com.g.a.a.a.d_2
import com.g.a.a.d.a_2
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class SideOrderSearchFragment : BaseBindingFragment<FragmentSideorderSearchBinding, SideOrderSearchViewModel>() {

    companion object {
        /**
         * Argument keys; newInstance must be used, since initView reads both
         * arguments with a non-null assertion.
         */
        var flagKey = "Flg"
        var pointIdKey = "pointId"

        /**
         * Both values are later passed to createMultiParameter when a chosen item needs extra
         * input.
         */
        fun newInstance(flg : Int, pointId : Long): SideOrderSearchFragment {
            val args = Bundle()
            args.putInt(flagKey, flg)
            args.putLong(pointIdKey, pointId)
            val fragment = SideOrderSearchFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentSideorderSearchBinding = inflateBinding(inflater)

    override fun createViewModel(): SideOrderSearchViewModel = createSearchViewModel()
    private var flag = 0
    private var pointId : Long = 0L

    /**
     * These lateinit fields are assigned only in initView, so releaseKeyboard, setupKeyboard and
     * onDestroyView throw UninitializedPropertyAccessException if it has not run.
     */
    private lateinit var keyboardUtil : a_2
    private lateinit var sideOrderViewModel: SideOrderViewModel
    private lateinit var itemAdapter : RightItemAdapter
    /**
     * Kept so onDestroyView can stop the text search; stays null if initView never subscribed.
     */
    private var searchDisposable : Disposable? = null

    override fun initView() {
        flag = arguments!!.getInt(flagKey)
        pointId = arguments!!.getLong(pointIdKey)

        val binding: FragmentSideorderSearchBinding = this.binding
        binding.setSideOrderSearchViewModel(this.viewModel)
        binding.executePendingBindings()


        // Taken from the host activity's scope, so search results and added items are shared with
        // the activity's other fragments and outlive this one.
        sideOrderViewModel =ViewModelProviders.of(hostActivity).get(SideOrderViewModel::class.java)
        binding.ivBack.setOnClickListener {
            hostActivity.onBackPressed()
            // LiveData replays its last value to new observers, so clearing it keeps a later
            // search screen from opening with old results.
            sideOrderViewModel.searchResults.value = null
        }
        itemAdapter = RightItemAdapter(hostActivity, arrayListOf())
        binding.rvSearch.adapter = itemAdapter
        (binding.rvSearch.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false // 禁止默认动画
        binding.rvSearch.addItemDecoration(
                DividerDecoration(mContext, DividerItemDecoration.VERTICAL, resources.getDrawable(R.drawable.divider_f5f5f5))
        )

        itemAdapter.setItemListener(object : RightItemListener {
            override fun onItemSelected(bean: RightItemBean) {
                // A limit of exactly 0.0 blocks the add unless the config allows it, and the toast
                // formats item_max_add with "0".
                if (bean.limitQuantity == 0.0 && !ConfigStore.instance.allowAddOrderWhenLimitZeroEnabled()) {
                    showToast(getString(R.string.item_max_add, "0"))
                    return
                }
                if (sideOrderViewModel.requiresExtraInput(bean)) {
                    sideOrderViewModel.setSelected(bean)
                    val param = sideOrderViewModel.createMultiParameter(bean, flag, pointId)
                    // The flag is set on the parameter before launch, so ItemPageActivity receives
                    // it.
                    param.isForceDisableEatMore = true
                    ItemPageActivity.startWithBean(this@SideOrderSearchFragment, param, 2002)
                }
                else {
                    // Items needing no extra input are added as a shop card with the string "1" as
                    // the third argument and no second value.
                    val shopCard = sideOrderViewModel.createShopCard(bean, null, "1")
                    sideOrderViewModel.addOrderItem(shopCard)
                    // Followed by clearing the text; the resulting empty change is dropped by
                    // BlankTextFilter, so it triggers no second filterItems call.
                    sideOrderViewModel.filterItems("", true)
                    this@SideOrderSearchFragment.binding.editText.setText("")
                }
            }
        })

        keyboardUtil = a_2(hostActivity)
        keyboardUtil.a(intArrayOf(R.xml.kbd_qwerty_cy7, R.xml.kbd_number_cy7))
        // The custom keyboard hooks are registered only when the system keyboard is not chosen;
        // otherwise setupKeyboard shows the system one.
        if (!AppPrefs.isUseSysKeyboard()) {
            keyboardUtil.a(binding.editText, object : c_2 {
                override fun b(): Int {
                    return 0
                }

                override fun a(): Int {
                    // Reads the value the d_2 callback below stores under the same key, falling
                    // back to 1 when nothing has been stored yet.
                    return MMKV.defaultMMKV().decodeInt(ConfigKeys.keyboardPosition, 1)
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
            keyboardUtil.a(object : d_2 {
                override fun a(integer: Int?) {
                    // A null argument throws here, because of the non-null assertion.
                    MMKV.defaultMMKV().encode(ConfigKeys.keyboardPosition, integer!!)
                }
            })
        }

        //输入框变化
        val observable = RxTextView.textChanges(binding.editText)
                .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(BlankTextFilter)
        // Only text left unchanged for 400 ms is searched, so typing "ab" quickly gives one search
        // for "ab"; the text that textChanges emits on subscribe is empty at first and is filtered
        // out.
        searchDisposable = observable.applySchedulers().subscribe(object : Consumer<CharSequence> {
            override fun accept(charSequence: CharSequence) {
                sideOrderViewModel.filterItems(charSequence.toString(), false)
            }
        })

        //本地搜索结果
        sideOrderViewModel.searchResults.observe(this, Observer<List<RightItemBean>> {
            // The list is replaced each time the shared results change, including changes made by
            // other fragments of the activity.
            itemAdapter.setData(it)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onViewCreated's super call, which is assumed to have run
        // initView so keyboardUtil and binding exist.
        setupKeyboard()
    }

    /**
     * Cleanup comes before the super call: disposing first stops further filterItems calls, then
     * the keyboard is released while binding is still used.
     */
    override fun onDestroyView() {
        searchDisposable?.dispose()
        releaseKeyboard()
        sideOrderViewModel.searchResults.value = null
        super.onDestroyView()
    }

    private fun releaseKeyboard() {
        // Hides the system keyboard and also calls keyboardUtil, so the release holds whichever
        // keyboard setupKeyboard chose.
        hideKeyboard(binding.editText)
        keyboardUtil.a()
    }

    private fun setupKeyboard() {
        // Mirrors initView's check, so the system keyboard opens for editText only when the custom
        // hooks were not registered.
        if (AppPrefs.isUseSysKeyboard()) {
            showKeyboard(binding.editText)
        } else {
            keyboardUtil.a(binding.editText)
        }
    }

    protected fun inflateBinding(inflater: LayoutInflater): FragmentSideorderSearchBinding
            = FragmentSideorderSearchBinding.inflate(inflater)

    protected fun createSearchViewModel(): SideOrderSearchViewModel
            = ViewModelProviders.of(this).get(SideOrderSearchViewModel::class.java)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only an OK result with data adds the item; a cancelled return leaves the order
            // unchanged.
            2002 -> if (resultCode == Activity.RESULT_OK && data != null) {
                try {
                    // The JSON string is parsed into MultiReturnParameter and combined with the
                    // bean saved by setSelected before launch.
                    val respStr = data.getStringExtra(ItemPageActivity.getRespResultKey())
                    val multiParam = Gson().fromJson(respStr, MultiReturnParameter::class.java)
                    val bean = sideOrderViewModel.getSelected()
                    val shopCard = sideOrderViewModel.createShopCardFromParameter(bean, multiParam)
                    sideOrderViewModel.addOrderItem(shopCard)
                    sideOrderViewModel.filterItems("", true)
                    binding.editText.setText("")
                } catch (e: Exception) {
                    Log.e("errors", e.toString())
                }
            }
        }
    }

}
