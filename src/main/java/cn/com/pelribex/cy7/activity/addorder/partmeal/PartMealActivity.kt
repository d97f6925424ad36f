/*
 * Runs the package (set meal) ordering screen. It reads the package card, point id, scId and mode
 * flags from the launching intent to build its view model, then shows a list fragment as the base
 * layer. Class, search and modify fragments are stacked on top as the AddPartInterface callbacks
 * request them. A picked item is either added straight to the view model or, when it needs
 * methods, units or extra choices, sent to ItemPageActivity, whose JSON result is applied on
 * return. The view model's selectedIndex records the stacked layer, and the back key acts only
 * while it is 0.
 */
package cn.com.pelribex.cy7.activity.addorder.partmeal

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.KeyEvent
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.item.ItemPageActivity
import cn.com.pelribex.cy7.activity.addorder.partmeal.modify.PartModifySearchFragment
import cn.com.pelribex.cy7.activity.addorder.partmeal.modify.PartNewModifyFragment
import cn.com.pelribex.cy7.activity.addorder.partmeal.oldmodify.PartModifyFragment
import cn.com.pelribex.cy7.activity.addorder.temp.TempAddActivityKt
import cn.com.pelribex.cy7.activity.settle.SettleArgKeys
import cn.com.pelribex.cy7.base.BaseBindingActivityKt
import cn.com.pelribex.cy7.bean.MultiReturnParameter
import cn.com.pelribex.cy7.bean.RightItemBean
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.databinding.ActivityAddOrderBinding
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.SmartJump
import com.google.gson.Gson

class PartMealActivity :
    BaseBindingActivityKt<ActivityAddOrderBinding, AddPartMealViewModel>(R.layout.activity_add_order),
    AddPartInterface {

    /**
     * Request code that onActivityResult matches to results coming back from ItemPageActivity.
     */
    private val itemRequestCode = 2001
    /**
     * -1 means no scId extra was passed; any other value makes confirmSelection submit an edit
     * instead of returning a newly built package.
     */
    private var scId = -1L

    override fun createViewModel(): AddPartMealViewModel {

        // Forced non-null at the factory call, so starting this screen without the data extra
        // throws NullPointerException.
        val entity = intent.getParcelableExtra<ShopCardBean>(SettleArgKeys.dataKey)
        val pointId = intent.getLongExtra("pointId", 0L)
        val isModify = intent.getBooleanExtra("isModify", false)
        val isPromote = intent.getBooleanExtra("isPromote", false)
        val isWuuorderOrTemp = intent.getBooleanExtra("isWuuorderOrTemp", false)
        scId = intent.getLongExtra("scId", -1L)

        // scId is assigned first so the field and the view model hold the same value.
        val factory = AddPartMealViewModelFactory(entity!!, pointId, isModify, isPromote, isWuuorderOrTemp, scId)
        return ViewModelProviders.of(this, factory).get(AddPartMealViewModel::class.java)
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to 0 when the caller passes no person count.
        val persons = intent.getIntExtra("person",0)
        viewModel.setEaterQty(persons)
        // The list uses replace as the base layer; every later screen is added on top with a
        // back-stack entry.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_content, PartListFragment())
            .commit()
        // A message becomes a confirm dialog; the result is only set if the user confirms.
        viewModel.message.observe(this, Observer<String> { onMessage(it!!) })
        viewModel.closeFlag.observe(this, Observer<Boolean> { onClose(it) })
    }

    private fun onMessage(b: String) {
        showConfirm(b, object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Reuses the launching intent as the result, so the caller gets its own extras
                // back plus the message and backClear.
                intent.putExtra("Item", b)
                intent.putExtra("backClear",true)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
    }

    private fun onClose(b: Boolean?) {
        val intent = Intent()
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * In edit mode, submitPkgEdit runs and no result is set here. Otherwise any unweighed item
     * blocks the return with a toast naming it. A null package from buildPkgBean leaves the screen
     * open with no message.
     */
    override fun confirmSelection(b: Boolean) {
        if (scId != -1L) {
            viewModel.submitPkgEdit()
        } else {
            val unweighed = viewModel.findUnweighedItemName()
            if (!unweighed.isNullOrEmpty()) {
                showShortToast("请选择" + unweighed + "品项重量")

            } else {
                val intent = Intent()
                val cardBean = viewModel.buildPkgBean(b)
                if (cardBean != null) {
                    // The cast selects the Parcelable overload of putExtra, and a JSON copy of the
                    // same bean is sent alongside it.
                    intent.putExtra("Item", cardBean as Parcelable)
                    intent.putExtra("ItemJson", Gson().toJson(cardBean))
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    override fun showPartClassFragment() {
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_content, PartClassFragment())
            .addToBackStack(null)
            .commit()
        // Any non-zero selectedIndex turns off the custom back handling in onKeyDown.
        viewModel.selectedIndex = 1
    }

    override fun onSubmit() {
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_content, PartSearchFragment())
            .addToBackStack(null)
            .commit()
        viewModel.selectedIndex = 1
    }

    override fun showModifyFragment(partMealInfoBean: ShopCardBean, position: Int) {
        // The config flag picks the old or the new modify fragment; both get the same card and
        // position.
        if (ConfigStore.isOldModifyMode()) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_content, PartModifyFragment.newInstance(partMealInfoBean, position))
                .addToBackStack(null)
                .commit()
        } else {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_content, PartNewModifyFragment.newInstance(partMealInfoBean, position))
                .addToBackStack(null)
                .commit()
        }
        viewModel.selectedIndex = 2
    }

    override fun showSubItemDialog(rightitem: RightItemBean?) {
        val id = rightitem!!.id
        PartMealSubItemDialog.newInstance(id)
            .show(supportFragmentManager, "PartMealSubItemDialog")
    }

    override fun showModifySearchFragment(position: Int) {
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_content, PartModifySearchFragment.newInstance(position))
            .addToBackStack(null)
            .commit()
        viewModel.selectedIndex = 3
    }

    override fun onItemSelected(item: RightItemBean) {
        // Checks run in order: sold out, zero limit, temp item, buffet limit, and then whether an
        // item page is needed.
        if (item.selloutFlg == 1) {
            showToastResource(R.string.tip_item_is_sellout)
            return
        }
        // A limit of exactly 0.0 blocks the add unless the config allows it, and the toast shows a
        // maximum of 0.
        if (item.limitQuantity == 0.0 && !ConfigStore.allowAddOrderWhenLimitZeroEnabled()) {
            showShortToast(getString(R.string.item_max_add, "0"))
            return
        }
        if (item.isTemp) {
            // Temp items skip the item page: the card returned by TempAddActivityKt is marked type
            // 2 and added directly. A missing extra throws inside the callback.
            SmartJump.jump(this).startForData(Intent(this, TempAddActivityKt::class.java)) { data ->
                val cardBean = data.getParcelableExtra<ShopCardBean>(TempAddActivityKt.itemExtraKey)!!
                cardBean.type = 2
                viewModel.addShopCard(cardBean)
            }
            return
        }
        // A true result means the buffet limit stopped the add.
        if (viewModel.checkBuffetLimit(item.id, item.itemSizeId, item.qty)) return
        // Any method list, method group, auxiliary unit, easy-disk quantity edit or menu method
        // group sends the item to the item page. Otherwise it is added with no methods and no
        // return parameter.
        val needPage = viewModel.getMethodsByItemId(item.id).isNotEmpty()
                || viewModel.hasMethodGroup(item.id)
                || item.isSupportAuxiliaryUnit
                || item.isEnableEasyDiskModifyQty
                || viewModel.hasMenuItemMethodGroup(item.id)
        if (!needPage) {
            viewModel.addItem(item, null, null)
            Log.e("addItemsDetail----", System.currentTimeMillis().toString())
        } else {
            openItemPage(item)
        }
    }

    private fun openItemPage(item: RightItemBean) {
        // Kept so onActivityResult knows which item the returned parameters belong to.
        viewModel.itemToAdd = item
        val mp = viewModel.createMultiParameter(item)
        ItemPageActivity.startWithBean(this, mp, itemRequestCode)
    }

    private fun applyReturnParameter(toAdd: RightItemBean, returnParameter: MultiReturnParameter) {
        if (!returnParameter.auxiliaryNum.isNullOrEmpty()) {
            toAdd.auxiliaryUnitQty = returnParameter.auxiliaryNum!!.toDouble()
        }
        // mainNum takes priority over modifyNum. For example, mainNum "2" with modifyNum "3" gives
        // 2.0, and both empty gives 0.0.
        toAdd.mainQty = when {
            !returnParameter.mainNum.isNullOrEmpty() -> returnParameter.mainNum!!.toDouble()
            !returnParameter.modifyNum.isNullOrEmpty() -> returnParameter.modifyNum!!.toDouble()
            else -> 0.0
        }
        toAdd.serveWayId = returnParameter.serveWayId
        toAdd.serveWayName = viewModel.getServeWayName(returnParameter.serveWayId)

        viewModel.addItem(toAdd, returnParameter.makeMethods, returnParameter)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == itemRequestCode && resultCode == Activity.RESULT_OK) {
            // Any failure while parsing or adding is swallowed, and the screen stays as it was.
            runCatching {
                val j = data?.getStringExtra(ItemPageActivity.getRespResultKey())
                // Gson returns null for null or empty JSON, which the let below skips.
                val returnParameter = Gson().fromJson(j, MultiReturnParameter::class.java)
                returnParameter?.let { rp ->
                    val toAdd = viewModel.itemToAdd
                    if (toAdd != null) {
                        applyReturnParameter(toAdd, rp)
                    }
                }
            }

        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Acts only at the base list. In modify mode a locked price confirms and returns the
        // package; in every other case stock is unlocked and cleared. The default back handling
        // still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && viewModel.selectedIndex == 0) {
            if (viewModel.isModify()) {
                if (viewModel.isPriceLocked()) {
                    confirmSelection(true)
                } else {
                    viewModel.unlockStockThenClear()
                }
            } else {
                viewModel.unlockStockThenClear()
            }
            return super.onKeyDown(keyCode, event)
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }
}
