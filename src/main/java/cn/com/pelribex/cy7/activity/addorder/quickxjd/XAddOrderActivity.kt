/*
 * Hosts a quick order entry screen. A category fragment sits at the bottom of the R.id.fl
 * container, and scan, search and card-read fragments are stacked over it. Item taps become cart
 * changes through XAddOrderViewModel. The view model's LiveData streams drive what happens next:
 * toasts, the loading state, and the jump to quick cash, verification or settlement screens. The
 * sign plate dialog records signCode, orderType, signChoice and authorNum, which later observers
 * and onActivityResult read to pick the next screen. Each launched screen returns under a
 * companion request code that onActivityResult dispatches on.
 */
package cn.com.pelribex.cy7.activity.addorder.quickxjd

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.Gravity
import android.view.View

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.ClassFragmentKt
import cn.com.pelribex.cy7.activity.addorder.OrderCallback
import cn.com.pelribex.cy7.activity.addorder.SubItemDialog
import cn.com.pelribex.cy7.activity.addorder.cache.ShoppingCart
import cn.com.pelribex.cy7.activity.addorder.dialog.MultiDialog
import cn.com.pelribex.cy7.activity.addorder.factory.AddOrderViewModelFactory
import cn.com.pelribex.cy7.activity.addorder.meal.AddMealActivityKt
import cn.com.pelribex.cy7.activity.addorder.quickxjd.cash.XQuickCashActivity
import cn.com.pelribex.cy7.activity.addorder.quickxjd.scan.XQuickPickPayActivity
import cn.com.pelribex.cy7.activity.addorder.quickxjd.scan.XQuickScanPayActivity
import cn.com.pelribex.cy7.activity.addorder.readcard.ReadAddFragment
import cn.com.pelribex.cy7.activity.addorder.scanadd.ScanAddA3Fragment
import cn.com.pelribex.cy7.activity.addorder.scanadd.ScanAddFragment
import cn.com.pelribex.cy7.activity.addorder.scanadd.ScanAddShangmiFragment
import cn.com.pelribex.cy7.activity.addorder.search.SearchFragment
import cn.com.pelribex.cy7.activity.addorder.temp.TempAddActivityKt
import cn.com.pelribex.cy7.activity.changeitem.AuthorNumDialog
import cn.com.pelribex.cy7.activity.changeitem.StringCallback
import cn.com.pelribex.cy7.activity.main.BaseMainActivity
import cn.com.pelribex.cy7.activity.main.MainViewModel
import cn.com.pelribex.cy7.activity.settle.SettleActivity
import cn.com.pelribex.cy7.activity.settle.pay.verify.newmt.VerifyXjdMeiTuanActivity
import cn.com.pelribex.cy7.activity.spelling.SplellingActivity
import cn.com.pelribex.cy7.activity.verfymeal.VerifyMealActivity
import cn.com.pelribex.cy7.activity.verifycoupon.XjdVerifyCouponJuHeActivity
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.bean.AddOrderParameter
import cn.com.pelribex.cy7.bean.MultiReturnParameter
import cn.com.pelribex.cy7.bean.RightItemBean
import cn.com.pelribex.cy7.bean.SettlePayWayBean
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.databinding.DrawerContentBinding
import cn.com.pelribex.cy7.http.bean.request.FastCashSettleRequest
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.devices.Constants

class XAddOrderActivity : BaseMainActivity<ViewDataBinding>(), OrderCallback {

    /**
     * Creating the main view model also assigns baseModel and pointId as a side effect. baseModel
     * is lateinit, so this must have run before onCreate registers its observers, or the first
     * access throws UninitializedPropertyAccessException.
     */
    override fun createViewModel(): BaseViewModel = getMainViewModel()

    /**
     * Resolved in getMainViewModel from the "table_id" extra, with AppPrefs as the fallback. It is
     * only read when the addOrderLive observer opens a verify screen; the other paths read
     * AppPrefs directly.
     */
    private var pointId: Long = 0
    private lateinit var baseModel: XAddOrderViewModel
    /**
     * Reads the point id held by the view model, not the pointId field. Both start from the same
     * value because getMainViewModel passes pointId into AddOrderParameter.
     */
    override fun getCurrentId(): Long = getBasePointId()
    /**
     * Kept so that successful settlement, verification and coupon results can dismiss the dialog.
     * It stays null until showSignPlateDialog runs, and the ?. calls do nothing until then.
     */
    private var signPlateDialog: XSignPlateDialog? = null
    /**
     * The amount from the last discount or coupon submission. showAuthCodeDialog reuses it when it
     * resubmits the order with an authorisation code.
     */
    private var authorNum: Int = 0
    private var needAuthor = false
    /**
     * signCode and orderType are set only by the discount and coupon paths of the sign plate
     * dialog. They are forwarded to SettleActivity as the "sign" and "type" extras.
     */
    private var signCode: String? = null
    private var orderType: Int = 1
    /**
     * Set to 1 by the discount path and 2 by the coupon path, and 0 at start. The orderAllResult
     * observer opens the coupon screen only for 2; any other value goes to
     * VerifyXjdMeiTuanActivity.
     */
    private var signChoice: Int? = 0

    fun setSignChoice(signChoice: Int?) {
        this.signChoice = signChoice
    }

    fun getSignChoice(): Int? {
        return signChoice
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The category fragment is added without a back stack entry. Every later fragment is added
        // over it with addToBackStack, so pressing back pops down to this layer and never removes
        // it.
        fragment = ClassFragmentKt.newInstance()
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fl, fragment)
            .commit()
        // initFromParameter returns LiveData. Any non-null value opens the sign plate dialog, and
        // showSignPlateDialog reads the value again, relying on it still being non-null.
        baseModel.initFromParameter().observe(this, Observer {
            it?.let {
                showSignPlateDialog()
            }
        })
        // The !! throws if activity_xjd_add_order has no group_top view.
        findViewById<View>(R.id.group_top)!!.visibility = View.GONE
        baseModel.messageLiveData.observe(this, Observer {
            showShortToast(it)
        })
        baseModel.contentLiveData.observe(this, Observer {
            showConfirm(it, null)
        })
        // Unlike contentLiveData, which shows a confirm with no action, confirming a tip closes
        // the activity.
        baseModel.tipLiveData.observe(this, Observer {
            showConfirm(it) {
                finish()
            }
        })
        baseModel.loadingState.observe(this, Observer {
            // A null loading value throws here. true shows the loading indicator and false hides
            // it.
            if (it!!) {
                showLoading()
            } else {
                hideLoading()
            }
        })
        // The emitted FastCashSettleRequest picks the payment screen in startQuickCash. That
        // screen's result comes back under requestQuickCash.
        baseModel.loadBsidPoint().observe(this, Observer {
            startQuickCash(it!!)
        })
        // The emitted value is ignored; every emission opens the authorisation code prompt.
        baseModel.countLive.observe(this, Observer {
            showAuthCodeDialog()
        })

        // Type 1 goes to the coupon screen and every other type to VerifyMealActivity. Both
        // intents use VerifyMealActivity's key constants and the pointId field.
        baseModel.addOrderLive.observe(this, Observer {
            if (it != null && it.type == 1) {
                val intent = Intent(this, XjdVerifyCouponJuHeActivity::class.java)
                intent.putExtra(VerifyMealActivity.BSID, it.bsId!!)
                intent.putExtra(VerifyMealActivity.POINT_ID, pointId)
                startActivity(intent)
            } else {
                val intent = Intent(this, VerifyMealActivity::class.java)
                intent.putExtra(VerifyMealActivity.BSID, it!!.bsId!!)
                intent.putExtra(VerifyMealActivity.POINT_ID, pointId)
                startActivity(intent)
            }
        })
        // The emitted value is unused. Each successful add reloads the order detail and saves
        // state for the AppPrefs point id; clearSolidRecord in onActivityResult undoes that in the
        // Xjd model.
        baseModel.addOrderLiveData.observe(this, Observer {
            baseModel.queryOrderDetail(false)
            baseModel.saveSolidState(AppPrefs.getPointId())
        })
        // The route depends on lastTotal and signChoice. For example, lastTotal 12.5 with
        // signChoice 2 opens the coupon screen under request code 5, while signChoice 0 or 1 opens
        // the other verify screen under code 4. The test is an exact equality on a Double, so a
        // residue such as 0.001 still goes to verification.
        baseModel.orderAllResult.observe(this, Observer {
            // nothing left to pay: go straight to settlement
            if (it!!.lastTotal == 0.0) {
                startActivityForResult(Intent(this, SettleActivity::class.java).apply {
                    putExtra("pointId", AppPrefs.getPointId())
                    putExtra("sign", signCode)
                    putExtra("type", orderType)
                }, requestSettle)
            } else {
                if (signChoice == 2) {
                    val orderBody = Intent(this, XjdVerifyCouponJuHeActivity::class.java)
                    orderBody.putExtra(XjdVerifyCouponJuHeActivity.BS_ID, it.bsId)
                    orderBody.putExtra(XjdVerifyCouponJuHeActivity.POINT_ID, AppPrefs.getPointId())
                    orderBody.putExtra(XjdVerifyCouponJuHeActivity.LAST_TOTAL, it.lastTotal!!)
                    // LAST_TOTAL and NEED_PAY both carry the same remaining amount.
                    orderBody.putExtra(XjdVerifyCouponJuHeActivity.NEED_PAY, it.lastTotal!!)
                    startActivityForResult(orderBody, getCouponRequestCode())
                } else {
                    val intent = Intent(this, VerifyXjdMeiTuanActivity::class.java).apply {
                        putExtra(VerifyXjdMeiTuanActivity.bsidKey, it.bsId)
                        putExtra(VerifyXjdMeiTuanActivity.pointIdKey, AppPrefs.getPointId())
                        putExtra(VerifyXjdMeiTuanActivity.lastTotalKey, it.lastTotal!!)
                        // A fixed display name goes with the verification request; the bsCode
                        // extra below comes from the order result.
                        putExtra(VerifyXjdMeiTuanActivity.nameKey, "美团")
                        putExtra(VerifyXjdMeiTuanActivity.bsCodeKey, it.bsCode)
                        putExtra(VerifyXjdMeiTuanActivity.needKey, it.lastTotal!!)
                    }
                    startActivityForResult(intent, getMeituanRequestCode())
                }
            }
        })
        // If a settled date is still stored, settlement restarts here when the activity is
        // created. It uses the sign and type kept in AppPrefs, because the signCode and
        // orderType fields are fresh at this point.
        if (!AppPrefs.getSettledDate().isNullOrEmpty()) {
            startActivityForResult(Intent(this, SettleActivity::class.java).apply {
                putExtra("pointId", AppPrefs.getPointId())
                putExtra("sign", AppPrefs.getSignNo())
                putExtra("type", AppPrefs.getTypeValue())
            }, requestSettle)
        }
    }

    /**
     * Only the first payway decides the screen, and an empty or null paywayList throws. For
     * example, type id 507 with payway id 25 opens XQuickPickPayActivity, 507 with any other id
     * opens XQuickScanPayActivity, and every other type opens XQuickCashActivity.
     */
    private fun startQuickCash(it: FastCashSettleRequest) {
        // setClass below only replaces the target component, so the "request" extra put here stays
        // on the intent whichever screen is chosen.
        val intent = Intent(this, XQuickCashActivity::class.java).apply {
            putExtra("request", it)
        }
        when {
            it.paywayList!![0].paywayTypeId == 507L -> {
                intent.setClass(
                    this@XAddOrderActivity,
                    if (it.paywayList!![0].paywayId == 25L) XQuickPickPayActivity::class.java else XQuickScanPayActivity::class.java
                )
            }
            else -> {
                intent.setClass(this@XAddOrderActivity, XQuickCashActivity::class.java)
            }
        }
        // All three screens share requestQuickCash, so onActivityResult treats their results
        // identically.
        startActivityForResult(intent, requestQuickCash)
    }

    private fun showAuthCodeDialog() {
        // The callback receives the typed code as a String and resubmits the fast order.
        val dialog = AuthorNumDialog.newInstance(getString(R.string.hint_auth_code))
        dialog.setCallback(object : StringCallback {
            override fun onResult(code: String) {
                // This resubmits the fast order with the authorisation code typed in, using the
                // amount and type stored when the order was first submitted; needAuthor is the
                // member price flag, false as in that first submit.
                baseModel.submitFastOrder(authorNum, needAuthor, code, "", -1, "", orderType)
            }
        })
        dialog.show(supportFragmentManager, "AuthorNumDialog")

    }

    /**
     * Pushed with a back stack entry, so back returns to whatever fragment was showing before.
     */
    override fun onSubmit() {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fl, SearchFragment())
            .addToBackStack(null)
            .commit()
    }

    /**
     * The loading flag is ignored; every call reloads the items.
     */
    override fun onLoadingChanged(loading: Boolean) {
        baseModel.loadItems()
    }

    /**
     * There are three submit paths. The normal path settles fast cash directly. The discount and
     * coupon paths first record sign, type, choice and amount, then submit the order with the
     * member price flag false and empty code fields. They record those values before submitting so
     * that the observers reacting to the submission (orderAllResult, countLive) read the current
     * values.
     */
    private fun showSignPlateDialog() {
        val orderResponse = baseModel.initFromParameter().value
        signPlateDialog = XSignPlateDialog.newInstance(
            orderResponse!!.orderCode
        ).apply {
            setListener(object : SignPlateListener {
                override fun submitNormal(
                    sign: String,
                    amount: Int,
                    way: SettlePayWayBean,
                    type: Int
                ) {
                    // This path does not touch signCode, orderType or signChoice. Any values left
                    // by an earlier discount or coupon submission stay in place.
                    baseModel.settleFastCash(sign, amount, type, way)
                }

                override fun submitDiscount(
                    sign: String,
                    amount: Int,
                    way: SettlePayWayBean,
                    type: Int
                ) {
                    orderType = type
                    signCode = sign
                    // Choice 1 makes the orderAllResult observer pick VerifyXjdMeiTuanActivity
                    // when money remains.
                    setSignChoice(1)
                    authorNum = amount
                    baseModel.submitFastOrder(amount, false, "", "", -1, "", type)
                }

                override fun submitCoupon(
                    sign: String,
                    amount: Int,
                    way: SettlePayWayBean,
                    type: Int
                ) {
                    orderType = type
                    signCode = sign
                    // Choice 2 is the only value that makes the orderAllResult observer open
                    // XjdVerifyCouponJuHeActivity.
                    setSignChoice(2)
                    authorNum = amount
                    baseModel.submitFastOrder(amount, false, "", "", -1, "", type)
                }
            })
        }
        // The dialog is not dismissed by any of its submit paths here. Only successful settle,
        // verify, Meituan or coupon results dismiss it.
        signPlateDialog!!.show(supportFragmentManager, "XSignPlateDialog")
    }

    override fun onClear() {
        val transaction = supportFragmentManager
            .beginTransaction()
        if ("normal" == "shangmi" && !AppPrefs.getDeviceModel().contains("L2") && AppPrefs.getDeviceType() != Constants.SHANGMIV2SE
            && AppPrefs.getDeviceType() != Constants.SHANGMIV2SPLUS
        ) {
            transaction.add(R.id.fl, ScanAddShangmiFragment())
                .addToBackStack(null).commit()
            return
        }
        when {
            // A3 devices get their own scan fragment; every other device gets ScanAddFragment.
            // Both are pushed with a back stack entry.
            AppPrefs.getDeviceType() == Constants.A3 -> {
                transaction.add(R.id.fl, ScanAddA3Fragment())
                    .addToBackStack(null).commit()
            }
            else -> {
                transaction.add(R.id.fl, ScanAddFragment())
                    .addToBackStack(null).commit()
            }
        }
    }

    override fun onSave() {
        // onSave and onCancel differ only in the argument to loadFastFind, 0 here and 1 in
        // onCancel.
        baseModel.loadFastFind(0)
    }

    override fun onCancel() {
        baseModel.loadFastFind(1)
    }

    override fun onReset() {
        // The "readcard" tag must match the lookup in onNewIntent, or card intents never reach
        // this fragment's reader.
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fl, ReadAddFragment(), "readcard")
            .addToBackStack(null).commit()
    }

    override fun onRefreshItems() {

    }

    override fun onShowDetail() {

    }

    override fun onHideDetail() {

    }

    override fun getLayoutId(): Int = R.layout.activity_xjd_add_order

    /**
     * The checks run in order. Sold-out items are refused first. Next, an item with limitQuantity
     * exactly 0.0 is refused unless the config allows adding at a zero limit. Then the size and
     * method dialog opens if needed. Otherwise the item is added directly.
     */
    override fun onItemAdded(item: RightItemBean) {
        if (item.selloutFlg == 1) {
            showToastResource(R.string.tip_item_is_sellout)
        } else if (item.limitQuantity == 0.0 && !ConfigStore.instance.allowAddOrderWhenLimitZeroEnabled()) {
            showShortToast(getString(R.string.item_max_add, "0"))
        } else if (item.enableMutiSize == 1 ||
            (baseModel.findMethodsByItemId(item.id).size > 0 && item.isPackage == 0 && !ConfigStore.instance.methodGroupEnabled()) || baseModel.hasMethodGroup(item.id!!)
        ) {
            // For example, an item with enableMutiSize 0 and two make methods, not a package, with
            // method groups disabled, opens this dialog. So does any item for which hasMethodGroup
            // is true.
            val multiSizeParameter = baseModel.buildMultiParameter(item)
            multiSizeParameter.isNomalAdd = false
            val multiSizeMethodDialog = MultiDialog
                .newInstance(multiSizeParameter)
            multiSizeMethodDialog.setResultListener(object : MultiDialog.ResultListener {
                override fun onResult(p: MultiReturnParameter) {
                    // A chosen size is added as a size item carrying the item's unit name. Without
                    // a size, the chosen methods go through addItemToOrder, so temp and package
                    // routing still applies.
                    if (p.multiSizeBean != null) {
                        p.multiSizeBean!!.unitName = item.unitName
                        baseModel.addSizeItem(p.multiSizeBean, p.makeMethods, null)
                    } else {
                        addItemToOrder(item, p.makeMethods)
                    }

                }
            })
            multiSizeMethodDialog.show(supportFragmentManager, "MultiSizeMethodDialog")
        } else {
            addItemToOrder(item,null)
        }
    }

    override fun onItemChanged(i: Int, add: Boolean, autoSubmit: Int) {

    }

    override fun onItemChecked(bean: RightItemBean?) {
    }

    override fun onItemRemoved(item: RightItemBean) {
        // With several cart entries for the id, or a package, the user picks an entry in
        // SubItemDialog. Otherwise the item goes to baseModel.addItem.
        if (ShoppingCart.getInstance().hasMultipleEntries(item.id!!) || item.isPackage == 1) {
            SubItemDialog.newInstance(item.id!!)
                .show(supportFragmentManager, "SubItemDialog")
        } else {
            baseModel.addItem(item)
        }
    }

    /**
     * Packages are refused before the sold-out check. The dialog test matches onItemAdded but
     * drops the isPackage clause, which is already excluded, and there is no limit check. The
     * result becomes a ShopCardBean sent to SplellingActivity; nothing is added to the cart here.
     */
    override fun onItemEdited(item: RightItemBean) {
        if (item.isPackage == 1) {
            showToastResource(R.string.pkg_not_supported_splled)
        } else if (item.selloutFlg == 1) {
            showToastResource(R.string.tip_item_is_sellout)
        } else if (item.enableMutiSize == 1 ||
            (baseModel.findMethodsByItemId(item.id).size > 0 && !ConfigStore.instance.methodGroupEnabled()) || baseModel.hasMethodGroup(
                item.id!!
            )
        ) {
            val multiSizeParameter = baseModel.buildMultiParameter(item)
            multiSizeParameter.isNomalAdd = false
            val multiSizeMethodDialog = MultiDialog
                .newInstance(multiSizeParameter)
            multiSizeMethodDialog.setResultListener(object : MultiDialog.ResultListener {
                override fun onResult(p: MultiReturnParameter) {
                    val cardBean = if (p.multiSizeBean != null) {
                        p.multiSizeBean!!.unitName = item.unitName
                        baseModel.buildShopCardFromSize(p.multiSizeBean, p.makeMethods)
                    } else {
                        baseModel.buildShopCardFromItem(item, p.makeMethods)
                    }
                    startActivity(Intent(this@XAddOrderActivity, SplellingActivity::class.java).apply {
                        putExtra("shopCardBean", cardBean)
                    })
                }
            })
            multiSizeMethodDialog.show(supportFragmentManager, "MultiSizeMethodDialog")
        } else {
            val cardBean = baseModel.buildShopCardFromItem(item, null)
            startActivity(Intent(this@XAddOrderActivity, SplellingActivity::class.java).apply {
                putExtra("shopCardBean", cardBean)
            })
        }
    }

    override fun formatItemText(item: RightItemBean, qty: Double): String {
        // Returns whatever text addItemByQty produces for the item and quantity.
        return baseModel.addItemByQty(item, qty)
    }

    override fun onItemDeleted(item: RightItemBean?) {
        // Always opens the entry picker; a null item or item id throws.
        SubItemDialog.newInstance(item!!.id!!)
            .show(supportFragmentManager, "SubItemDialog")
    }

    /**
     * Builds a factory around an AddOrderParameter carrying pointId and binds XAddOrderViewModel
     * to this activity. ViewModelProviders returns the existing instance across configuration
     * changes and uses the factory only on first creation. The base class's MainViewModel is still
     * returned.
     */
    override fun getMainViewModel(): MainViewModel {
        pointId = intent.getLongExtra(tableIdKey, -1)
        // -1 is the default when the intent has no "table_id" extra. In that case the point id
        // stored in AppPrefs is used instead.
        if (pointId == -1L) {
            pointId = AppPrefs.getPointId()
        }
        val param = AddOrderParameter()
        param.pointId = pointId
        val factory = AddOrderViewModelFactory(param)
        baseModel =
            ViewModelProviders.of(this, factory).get(XAddOrderViewModel::class.java)
        return super.getMainViewModel()
    }

    /**
     * Called through getCurrentId, so it too needs baseModel assigned.
     */
    fun getBasePointId() = baseModel.getPointId()
    override fun getShopCards(): ArrayList<ShopCardBean> {
        // Hands out the view model's shopCards property as it is.
        return baseModel.shopCards
    }


    override fun onBack() {
        (binding as DrawerContentBinding).drawerRoot.openDrawer(Gravity.LEFT)
    }

    override fun getItemCount(): Int {
        // Returns getItemStatus() from the view model as the count.
        return baseModel.getItemStatus()
    }

    private fun addItemToOrder(
        bean: RightItemBean,
        makeMethods: ArrayList<MakeMethod>?
    ) {
        // Temp items open TempAddActivityKt and ignore the chosen make methods. For other items, a
        // calculated quantity of 0.0 means nothing is added.
        if (bean.isTemp) {
            navigateTo(TempAddActivityKt::class.java)
        } else {
            val qty = baseModel.calcAddQty(bean)
            if (qty != 0.0) {
                if (bean.isPackage == 1) {
                    // Packages open the meal screen with a ShopCardBean carrying sizeId -1 and the
                    // item's limits. The filled bean returns under requestItem and is added in
                    // onActivityResult.
                    startActivityForResult(
                        Intent(
                            this@XAddOrderActivity,
                            AddMealActivityKt::class.java
                        ).apply {
                            val shopCardBean = ShopCardBean()
                            shopCardBean.id = bean.id!!
                            shopCardBean.sizeId = -1
                            shopCardBean.name = bean.name
                            shopCardBean.unitName = bean.unitName
                            // A null stdPrice throws here.
                            shopCardBean.price = bean.stdPrice!!
                            shopCardBean.qty = qty
                            shopCardBean.minAddQty = bean.minAddQty
                            shopCardBean.maxAddQty = bean.maxAddQty
                            shopCardBean.methods = makeMethods
                            shopCardBean.isNotFollowAmount = bean.isNotFollowAmount
                            putExtra("Item", shopCardBean)
                        }, requestItem
                    )
                } else {
                    baseModel.addMakeMethodItem(bean, makeMethods, null)
                }
            }
        }
    }


    /**
     * Each branch acts only on RESULT_OK; any other result code leaves the cart and dialog as they
     * are. requestSettle and requestSettleVerify run the same cleanup, while the Meituan and
     * coupon results chain into SettleActivity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestItem) {
            if (resultCode == Activity.RESULT_OK) {
                // A RESULT_OK without data, or without an "Item" extra, throws here.
                val shopCardBean = data!!.getParcelableExtra<ShopCardBean>("Item")
                baseModel.addShopCard(shopCardBean)
            }
        } else if (requestCode == requestQuickCash) {
            if (resultCode == Activity.RESULT_OK) {
                // Quick cash cleanup also reloads the temp detail but does not dismiss the sign
                // plate dialog, unlike the settlement branches.
                baseModel.clearCart(null)
                baseModel.setRemarks(null)
                baseModel.loadTempDetail()
                baseModel.refreshLimits(null)
            }

        } else if (requestCode == requestSettle) {
            if (resultCode == Activity.RESULT_OK) {
                signPlateDialog?.dismiss()
                baseModel.clearCart(null)
                baseModel.setRemarks(null)
                baseModel.refreshLimits(null)
                // Clears the state that the addOrderLiveData observer saves with saveSolidState,
                // but only in the Xjd model.
                if (AppPrefs.isXjdModel()) {
                    baseModel.clearSolidRecord()
                }
            }

        } else if (requestCode == requestSettleVerify) {
            if (resultCode == Activity.RESULT_OK) {
                signPlateDialog?.dismiss()
                baseModel.clearCart(null)
                baseModel.setRemarks(null)
                baseModel.refreshLimits(null)
                if (AppPrefs.isXjdModel()) {
                    baseModel.clearSolidRecord()
                }
            }

        } else if (requestCode == requestMeituan) {
            if (resultCode == Activity.RESULT_OK) {
                signPlateDialog?.dismiss()
                // A successful Meituan verification continues to settlement under requestSettle,
                // which then runs the shared cleanup.
                startActivityForResult(Intent(this, SettleActivity::class.java).apply {
                    putExtra("pointId", AppPrefs.getPointId())
                    putExtra("sign", signCode)
                    putExtra("type", orderType)
                }, requestSettle)
            }
        } else if (requestCode == requestCoupon) {
            if (resultCode == Activity.RESULT_OK) {
                signPlateDialog?.dismiss()
                // A successful coupon result settles under requestSettleVerify instead. That
                // cleanup matches requestSettle.
                startActivityForResult(Intent(this, SettleActivity::class.java).apply {
                    putExtra("pointId", AppPrefs.getPointId())
                    putExtra("sign", signCode)
                    putExtra("type", orderType)
                }, requestSettleVerify)
            }
        }
    }

    /**
     * The six request codes must stay distinct, because onActivityResult tells each flow apart by
     * its code alone. The two getters expose codes 4 and 5, which the orderAllResult observer
     * passes when it launches verification.
     */
    companion object {
        private const val tableIdKey = "table_id"
        private const val requestItem = 1
        private const val requestQuickCash = 2
        private const val requestSettle = 3
        private const val requestMeituan = 4
        private const val requestCoupon = 5
        private const val requestSettleVerify = 6

        fun getMeituanRequestCode(): Int {
            return requestMeituan
        }

        fun getCouponRequestCode(): Int {
            return requestCoupon
        }


    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        (supportFragmentManager.findFragmentByTag("readcard") as? ReadAddFragment)?.cardReader?.onNewIntent(
            intent
        )
    }
}
