/*
 * Hosts the item limit and sellout screen. It loads LimitFragment into fl_content, sends item
 * clicks to limit or sellout dialogs, and passes each resulting ItemLimit to LimitViewModel to
 * add, update or remove. When bingshengEnabled is on, it checks the sellout permission and keeps
 * the first result chosen in batch or single mode in batchLimit or singleLimit. Later items then
 * get a copy of that result without a dialog, until clearBatchLimit or clearSingleLimit resets it.
 * When the view model emits on either result LiveData, an authorization-code dialog opens and the
 * entered code goes back through submitLimits or submitSellouts.
 */
package cn.com.pelribex.cy7.activity.limit

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.changeitem.AuthorNumDialog
import cn.com.pelribex.cy7.activity.changeitem.StringCallback
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.bean.SelloutLimitBean
import cn.com.pelribex.cy7.databinding.ActivitySelloutBinding
import cn.com.pelribex.cy7.http.bean.ItemLimit
import cn.com.pelribex.cy7.utils.ActivityUtils
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.ConfigStore

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class LimitActivity : BaseBindingActivity<ActivitySelloutBinding, LimitViewModel>(), LimitInterface {
    override fun createViewModel(): LimitViewModel =  initViewModel()
    /**
     * Template taken from the first sellout dialog result. While it is non-null,
     * onSelloutItemClicked applies a copy to each clicked item and skips the dialog. Only
     * clearSingleLimit sets it back to null.
     */
    var singleLimit: ItemLimit? = null
    /**
     * Template taken from the first bingsheng limit result in batch mode. It is reused only when
     * the click passes batch as true, and only clearBatchLimit resets it.
     */
    var batchLimit: ItemLimit? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportFragmentManager.beginTransaction().replace(R.id.fl_content, LimitFragment.newInstance()).commit()

        // The emitted value is ignored. Each emission opens a new authorization dialog.
        viewModel.limitResultLiveData.observe(this, Observer {
            showLimitAuthDialog()

        })
        viewModel.selloutResultLiveData.observe(this, Observer {
            showUnlimitAuthDialog()

        })
    }

    /**
     * 显示授权弹窗
     */
    private fun showLimitAuthDialog() {
        // Both authorization dialogs use the same fragment tag and differ only in which submit
        // method receives the code.
        val dialog = AuthorNumDialog.newInstance("请输入授权码")
        dialog.setCallback(object : StringCallback {
            override fun onResult(authorNum: String) {
                viewModel.submitLimits(authorNum)
            }
        })
        dialog.show(supportFragmentManager, "AuthorNumDialog")
    }

    /**
     * 显示授权弹窗
     */
    private fun showUnlimitAuthDialog() {
        val dialog = AuthorNumDialog.newInstance("请输入授权码")
        dialog.setCallback(object : StringCallback {
            override fun onResult(authorNum: String) {
                viewModel.submitSellouts(authorNum)
            }
        })
        dialog.show(supportFragmentManager, "AuthorNumDialog")
    }

    protected fun initViewModel(): LimitViewModel {
        return ViewModelProviders.of(this).get(LimitViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sellout
    }

    /**
     * Uses add rather than replace and puts the transaction on the back stack. LimitFragment stays
     * underneath, so a back press can return to it.
     */
    override fun showSearchFragment() {
        supportFragmentManager.beginTransaction()
                .add(R.id.fl_content, SearchLimitFragment())
                .addToBackStack(null).commit();
    }

    /**
     * batch：为true时将首次选择的值保存起来，应用到之后选中的其他商品中
     */
    override fun onLimitItemClicked(bean: SelloutLimitBean, batch: Boolean) {
        // When the flag is off, the plain LimitDialog is shown and no sellout permission check is
        // made.
        if (ConfigStore.instance.bingshengEnabled()) {
            // A sellout item without the sellout permission stops here, before any dialog opens or
            // any view-model call is made.
            if(bean.isSellout && !AppPrefs.hasItemSelloutAuth()) {
                showWarning("无品项沽清权限", null)
                return
            }
            if (batchLimit != null && batch) {
                // The Gson round trip builds a new object, so setting the item fields below
                // changes the copy and leaves batchLimit unchanged for later items.
                val itemLimit = Gson().fromJson<ItemLimit>(Gson().toJson(batchLimit), object : TypeToken<ItemLimit>() {}.type)
                itemLimit?.itemId = bean.id.toString()
                itemLimit?.itemSizeId = bean.sizeId.toString()
                itemLimit?.itemName = bean.name
                itemLimit?.sizeName = bean.sizeName
                itemLimit?.isPackage = bean.isPackage == 1
                // An item that already has a limit is updated. Otherwise the copy is added as a
                // new limit.
                if (bean.isLimit) {
                    viewModel.updateLimit(itemLimit!!)
                } else {
                    viewModel.addLimit(itemLimit!!)
                }
            } else {
                val dialog = LimitBingShengDialog.newInstance(bean)
                dialog.setListener(object : LimitBingShengDialog.OnItemLimitListener {
                    override fun onLimitSet(itemLimit: ItemLimit) {
                        // The dialog can set the rest quantity to 0.0, so the sellout permission
                        // is checked again here, and nothing is submitted without it.
                        if(itemLimit.restQuantity == 0.0 && !AppPrefs.hasItemSelloutAuth()){
                            showWarning("无品项沽清权限", null)
                            return
                        }
                        // Only newly added limits are forced to auto-restore. Updates keep
                        // whatever the dialog set.
                        itemLimit.isAutoRestore =true
                        viewModel.addLimit(itemLimit)
                        // Only the first result in a batch becomes the template. Later results
                        // never overwrite it.
                        if (batchLimit == null && batch) {
                            batchLimit = itemLimit
                        }
                    }

                    override fun onLimitUpdated(itemLimit: ItemLimit) {
                        if(itemLimit.restQuantity == 0.0 && !AppPrefs.hasItemSelloutAuth()){
                            showWarning("无品项沽清权限", null)
                            return
                        }
                        viewModel.updateLimit(itemLimit)
                        if (batchLimit == null && batch) {
                            batchLimit = itemLimit
                        }
                    }

                    override fun onLimitCancelled(itemLimit: ItemLimit) {
                        // itemId and itemSizeId must be non-null numeric strings, or the !! or
                        // toLong call throws.
                        viewModel.removeLimit(itemLimit.itemId!!.toLong(), itemLimit.itemSizeId!!.toLong())
                    }
                })
                dialog.show(supportFragmentManager, "selectSelloutDialog")
            }
        } else {
            val dialog = LimitDialog.newInstance(bean)
            dialog.setListener(object : LimitDialog.OnLimitChangeListener {
                override fun onLimitAdded(itemLimit: ItemLimit) {
                    viewModel.addLimit(itemLimit)
                }

                override fun onLimitUpdated(itemLimit: ItemLimit) {
                    viewModel.updateLimit(itemLimit)
                }

                override fun onLimitRemoved(itemLimit: ItemLimit) {
                    viewModel.removeLimit(itemLimit.itemId!!.toLong(), itemLimit.itemSizeId!!.toLong())
                }
            })
            dialog.show(supportFragmentManager, "LimitDialog")
        }
    }

    /**
     * 选中了沽清的商品，需要弹出去一个窗口来
     */
    override fun onSelloutItemClicked(bean: SelloutLimitBean) {
        // When the flag is off, a sellout click does nothing.
        if (ConfigStore.instance.bingshengEnabled()) {
            if (singleLimit != null) {
                // Same deep copy as the batch path, so singleLimit stays as it was first chosen.
                val itemLimit = Gson().fromJson<ItemLimit>(Gson().toJson(singleLimit), object : TypeToken<ItemLimit>() {}.type)
                itemLimit?.itemId = bean.id.toString()
                itemLimit?.itemSizeId = bean.sizeId.toString()
                itemLimit?.itemName = bean.name
                itemLimit?.sizeName = bean.sizeName
                itemLimit?.isPackage = bean.isPackage == 1
                if (bean.isLimit) {
                    viewModel.updateLimit(itemLimit!!)
                } else {
                    viewModel.addLimit(itemLimit!!)
                }
            } else {
                var dialog = LimitSelectSelloutDialog.newInstance(bean)
                dialog!!.setSelectListener(object : LimitSelectSelloutDialog.SelectListener {
                    // A sold-out choice is added as a new limit, while a with-stock choice is sent
                    // as an update. Either one becomes the template if none is stored yet.
                    override fun onSelectSoldOut(itemLimit: ItemLimit) {
                        viewModel.addLimit(itemLimit)
                        if (singleLimit == null) {
                            singleLimit = itemLimit

                        }
                    }

                    override fun onSelectWithStock(itemLimit: ItemLimit) {
                        viewModel.updateLimit(itemLimit)
                        if (singleLimit == null) {
                            singleLimit = itemLimit
                        }
                    }

                })
                dialog.show(supportFragmentManager, "LimitDialog")
            }
        }

    }
    override fun resetAuth() {
        // Submits with an empty authorization code directly, without showing a dialog.
        viewModel.submitLimits("")
    }

    override fun clearBatchLimit() {
        batchLimit = null
    }
    override fun clearSingleLimit() {
        singleLimit = null
    }
    override fun onBackPressed() {
        // The activity finishes only when ActivityUtils does not handle the back press itself.
        if(!ActivityUtils.handleBackPressed(this)){
            finish()
        }
    }
}
