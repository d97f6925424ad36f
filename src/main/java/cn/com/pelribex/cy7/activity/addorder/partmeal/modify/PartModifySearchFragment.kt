/*
 * Lets the user search the menu and swap the cart entry at a given position for another dish while
 * changing a part meal. Typed text is debounced, blank input is dropped, and each query goes to
 * the activity-shared AddPartMealViewModel's filterMenus, whose list fills the adapter or shows
 * the empty view. Tapping a simple dish replaces the cart slot at once with a quantity-one
 * ShopCardBean. Any other dish opens ItemPageActivity with request 1001, and onActivityResult
 * replaces the slot from the returned parameters. Both paths post to the "changeItem" LiveDataBus
 * channel and go back.
 */
package cn.com.pelribex.cy7.activity.addorder.partmeal.modify

import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.SimpleItemAnimator
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.item.ItemPageActivity
import cn.com.pelribex.cy7.activity.addorder.partmeal.AddPartInterface
import cn.com.pelribex.cy7.activity.addorder.partmeal.AddPartMealViewModel
import cn.com.pelribex.cy7.activity.addorder.search.SearchViewModel
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.adapter.DividerDecoration
import cn.com.pelribex.cy7.bean.MultiReturnParameter
import cn.com.pelribex.cy7.bean.RightItemBean
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.databinding.FragmentPartModifySearchBinding
import cn.com.pelribex.cy7.http.bean.request.ModifyMenu
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.ConfigKeys
import com.garlemex.LiveDataBus
import com.g.a.a.a.c_2
import com.g.a.a.a.d_2
import com.g.a.a.d.a_2
import com.google.gson.Gson
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * @description：换菜中的搜索
 */
class PartModifySearchFragment : BaseBindingFragment<FragmentPartModifySearchBinding, SearchViewModel>() {
    /**
     * Set in bindContext by casting the host activity, so a host that does not implement
     * AddPartInterface throws ClassCastException there.
     */
    private lateinit var activityListener: AddPartInterface
    private lateinit var rightAdapter: ModifyNewRightItemAdapter
    private lateinit var partMealViewModel: AddPartMealViewModel
    /**
     * Cart index to replace, read from the fragment arguments in initView; it stays 0 until then.
     */
    var position: Int = 0
    private lateinit var keyboardHelper: a_2
    /**
     * Remembered in openItemPage so that onActivityResult can check the limitQuantity of the dish
     * that was opened; it starts as an empty ModifyMenu.
     */
    private var selectedMenu: ModifyMenu = ModifyMenu()
    /**
     * Captured in onSubscribe and disposed in onDestroyView, so the text-change stream stops with
     * the view.
     */
    private var searchDisposable: Disposable? = null

    companion object {
        /**
         * The position goes into the arguments Bundle under "position", which Android keeps when
         * it recreates the fragment; initView reads it back with the same key.
         */
        fun newInstance(position: Int): PartModifySearchFragment {
            val args = Bundle()
            args.putInt("position", position)
            val fragment = PartModifySearchFragment()
            fragment.arguments = args
            return fragment
        }

    }

    override fun createBinding(inflater: LayoutInflater) = inflateBinding(inflater)

    override fun createViewModel() = getSearchViewModel()

    override fun initView() {
        binding!!.viewModel = viewModel
        binding!!.executePendingBindings()
        // Scoped to mActivity rather than this fragment, so the cart edits made here act on the
        // same view model instance the host activity uses.
        partMealViewModel = ViewModelProviders.of(mActivity).get(AddPartMealViewModel::class.java) // 共享数据
        // Throws if the fragment was created without newInstance, because arguments would then be
        // null.
        position = arguments!!.getInt("position")
        binding!!.cancel.setOnClickListener { mActivity.onBackPressed() } //取消
        rightAdapter = ModifyNewRightItemAdapter(mutableListOf())
        binding!!.rvSearch.run {
            adapter = rightAdapter
            (binding!!.rvSearch.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            addItemDecoration(DividerDecoration(mContext, DividerItemDecoration.VERTICAL, this@PartModifySearchFragment.resources.getDrawable(R.drawable.divider_f5f5f5)))
        }
        rightAdapter.setOnItemChildClickListener { adapter, _, index ->
            binding!!.etSearch.setText("") //将搜索的内容置为空
            val data = adapter.getItem(index) as ModifyMenu // 获取当前点击的菜谱
            // Sold-out is checked first, then a limit of exactly 0.0; a null limitQuantity passes
            // through to the selection logic.
            if (data.selloutFlg == 1) showToast("菜品已经沽清") // 告知菜品已经沽清，不能选购
            else if (data.limitQuantity == 0.0) showToast("该品项限量值为0")
            else {
                val itemId = data.realItemId!!
                val methods = partMealViewModel.getMethodsByItemId(itemId)
                // The slot is replaced directly only when the item has no methods, no method
                // group, no auxiliary unit, no easy-disk quantity edit and no menu-item method
                // group; any one of these sends the user to the item page instead.
                if (methods.isEmpty() && !partMealViewModel.hasMethodGroup(itemId) && !data.isSupportAuxiliaryUnit() && !data.enableEasyDiskModifyQty && !partMealViewModel.hasMenuItemMethodGroup(itemId)) {
                    val itemSizeId = data.itemSizeId!!
                    val itemName = data.name!!
                    // The direct path always adds one unit at the menu price, with no chance to
                    // change the quantity.
                    val amount = 1.0
                    val price = data.price!!
                    val unit = data.unitName
                    val item = ShopCardBean(itemId, itemSizeId, itemName, amount, price, unit)
                    // Type 2 is also set on the item built in onActivityResult, so both paths
                    // store the same cart type.
                    item.type = 2
                    item.isChangeItem = true
                    partMealViewModel.replaceShopCardAt(item, position)
                    LiveDataBus.getInstance().getChannel("changeItem", String::class.java)!!.postValue("搜索更换菜品成功")
                    mActivity.onBackPressed()
                } else openItemPage(data) //点击菜品，跳转到对应的菜品界面
            }
        }
        keyboardHelper = a_2(mActivity)
        keyboardHelper.a(intArrayOf(R.xml.kbd_qwerty_cy7, R.xml.kbd_number_cy7))
        // This input setup runs only when the system keyboard preference is off; otherwise
        // attachKeyboard calls showKeyboard instead.
        if (!AppPrefs.isUseSysKeyboard()) {
            keyboardHelper.a(binding!!.etSearch, object : c_2 {
                override fun a(): Int {
                    // Returns the keyboardPosition saved in mmkv, defaulting to 1; the d_2
                    // callback below writes a received integer back under the same key, so the
                    // value carries over to the next open.
                    return mmkv.decodeInt(ConfigKeys.keyboardPosition, 1)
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
            keyboardHelper.a(d_2 { integer ->
                mmkv.encode(ConfigKeys.keyboardPosition, integer!!)
            })
        }
        // Only the latest text after 400 ms of quiet is searched: typing "ab" quickly yields one
        // query for "ab". switchMap disposes the previous query, so results from stale text never
        // reach the adapter.
        RxTextView.textChanges(binding!!.etSearch).debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())     //设置发射间隔
                .subscribeOn(AndroidSchedulers.mainThread())      //发射的执行的线程
                .filter(NonBlankFilter) // 过滤空字符串
                .switchMap { chars -> partMealViewModel.filterMenus(chars.toString()) }
                .subscribeOn(Schedulers.io())                     // 任务处理的线程
                .observeOn(AndroidSchedulers.mainThread())        //订阅的执行的线程
                .subscribe(object : Observer<List<ModifyMenu>> {
                    override fun onNext(method: List<ModifyMenu>) {
                        showResults(method)
                    }

                    override fun onSubscribe(d: Disposable) {
                        searchDisposable = d
                    }

                    /**
                     * 搜索结果为空时显示无结果提示
                     */
                    private fun showResults(menus: List<ModifyMenu>) {
                        rightAdapter.setNewData(menus)
                        // An empty result list shows llNothing; a non-empty one hides it, so the
                        // hint always matches the latest list.
                        if (menus.isEmpty()) {
                            binding!!.llNothing.visibility = View.VISIBLE
                        } else
                            binding!!.llNothing.visibility = View.GONE
                    }

                    override fun onError(e: Throwable) {
                        // The error message is shown as a toast, and the error ends this
                        // subscription.
                        showToast(e.message)
                    }

                    override fun onComplete() {}
                })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachKeyboard()
    }

    override fun onDestroyView() {
        // Disposing before super stops debounced callbacks from reaching binding after the view is
        // torn down.
        searchDisposable?.dispose()
        releaseKeyboard()
        super.onDestroyView()
    }

    /**
     * 隐藏键盘
     */
    private fun releaseKeyboard() {
        hideKeyboard(binding!!.etSearch)
        keyboardHelper.a()
    }

    /**
     * 显示键盘
     */
    private fun attachKeyboard() {
        if (AppPrefs.isUseSysKeyboard()) {
            showKeyboard(binding!!.etSearch)
        } else keyboardHelper.a(binding!!.etSearch)
    }

    /**
     * 打开菜品界面
     */
    private fun openItemPage(menu: ModifyMenu) {
        selectedMenu = menu
        val item = RightItemBean()
        item.id = menu.realItemId
        item.code = menu.code
        item.name = menu.name
        item.itemSizeId = menu.itemSizeId
        item.smallClassId = menu.smallClassId
        item.unitName = menu.unitName
        item.costPrice = menu.costPrice
        item.stdPrice = menu.price
        item.pinyin = menu.pinyin
        item.isEnableEasyDiskModifyQty = menu.enableEasyDiskModifyQty
        // auxiliaryUnitId is copied only when it is non-null, so otherwise the RightItemBean keeps
        // its own default.
        if (menu.auxiliaryUnitId != null) item.auxiliaryUnitId = menu.auxiliaryUnitId!!
        item.auxiliaryUnitName = menu.auxiliaryUnitName
        // itemToAdd is stored on the shared view model before createMultiParameter builds the
        // launch parameters from the same item.
        partMealViewModel.itemToAdd = item
        val parameter = partMealViewModel.createMultiParameter(item, true)
        // Request code 1001 is the only code handled in onActivityResult.
        ItemPageActivity.startWithBean(this, parameter, 1001)
    }

    /**
     * 处理换菜界面后的回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 操作套餐品项
            1001 -> if (resultCode == Activity.RESULT_OK) {
                // Any exception raised while parsing the returned JSON or building the new item is
                // printed and shown as a toast, so the fragment stays open and the cart is not changed.
                try {
                    val parameter = Gson().fromJson(
                            data!!.getStringExtra(ItemPageActivity.getRespResultKey()), MultiReturnParameter::class.java)
                    val itemAddBean = partMealViewModel.buildNewItem(parameter)
                    // 当前菜品是可限量菜品，这里需要判断是否超出了限量
                    val limitQuantity = selectedMenu.limitQuantity
                    // The check runs only for a positive limit. With a limit of 3, a mainNum of
                    // "4" gives 4 - 3 > 0, so a toast is shown and the method returns with the
                    // cart unchanged. A mainNum of "3" passes, and an empty mainNum skips the
                    // check.
                    if (limitQuantity != null && limitQuantity > 0) {
                        val mainNumStr = parameter.mainNum
                        if (!mainNumStr.isNullOrEmpty() && (mainNumStr!!.toDouble() - limitQuantity > 0)) {
                            showToast("超出限量数量")
                            return
                        }
                    }
                    // A null result from buildNewItem throws here and is also caught below.
                    itemAddBean!!.type = 2 //设置点菜类型
                    partMealViewModel.replaceShopCardAt(itemAddBean, position) //将购物车中该位置更换为搜索后选择的菜品
                    mActivity.onBackPressed()
                    LiveDataBus.getInstance().getChannel("changeItem", String::class.java)!!.postValue("搜索更换菜品成功")
                } catch (e: Exception) {
                    e.printStackTrace()
                    showToast("更换菜品失败")
                }
            }
        }
    }

    private object NonBlankFilter : Predicate<Any> {
        override fun test(t: Any): Boolean {
            // Characters at or below a space are trimmed, so "  " becomes length 0 and is dropped,
            // while " a " passes.
            return (t as CharSequence).toString().trim { it <= ' ' }.length > 0
        }
    }


    protected fun inflateBinding(inflater: LayoutInflater): FragmentPartModifySearchBinding {
        return FragmentPartModifySearchBinding.inflate(inflater)
    }

    override fun bindContext(context: Context) {
        super.bindContext(context)
        // mActivity must already be set by super.bindContext before this cast runs.
        this.activityListener = this.mActivity as AddPartInterface
    }


    protected fun getSearchViewModel(): SearchViewModel {
        // The view model is scoped to this fragment, unlike partMealViewModel, which is scoped to
        // the activity.
        return ViewModelProviders.of(this).get(SearchViewModel::class.java)
    }
}
