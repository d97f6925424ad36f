/*
 * Runs a package-item picker screen: it reads an AddOrderParameter and a price flag from the
 * launching intent, passes the parameter to the activity-scoped ItemPkgageViewModel and shows
 * ItemPkgageFragment. The fragment shares that same ViewModel and reports clicks back through
 * ItemPkgageInterface: item clicks toggle selection in the ViewModel, submit stacks a search
 * fragment, and package-item clicks build a ShopCardBean and open a meal screen for a result. When
 * that screen returns OK, the bean is added to the ViewModel's shop cards and the whole list is
 * sent back to this activity's caller.
 */
package cn.com.pelribex.cy7.activity.addorder.itempkgage

import android.databinding.ViewDataBinding
import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.meal.AddMealActivityKt
import cn.com.pelribex.cy7.activity.addorder.partmeal.PartMealActivity
import cn.com.pelribex.cy7.activity.settle.SettleArgKeys
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.bean.AddOrderParameter
import cn.com.pelribex.cy7.bean.ItemPkgageBean
import cn.com.pelribex.cy7.bean.RightItemBean
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.utils.ActivityUtils

class ItemPkgageActivity : BaseBindingActivity<ViewDataBinding, BaseViewModel>(), ItemPkgageInterface {

    /**
     * itemRequestCode ties the meal screen launched in onRightItemClick to the result check in
     * onActivityResult.
     */
    companion object ExtraKeys {
        val orderParamKey = "addOrderParameter"
        val priceFlagKey = "priceFlg"
        private val itemRequestCode = 1
    }

    private var addOrderParameter: AddOrderParameter? = null
    private var priceFlag: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Callers must supply the orderParamKey extra; when it is missing, the cast of null to the
        // non-null AddOrderParameter type throws.
        addOrderParameter = intent.getSerializableExtra(orderParamKey) as AddOrderParameter
        priceFlag = intent.getIntExtra(priceFlagKey, 0)

        (viewModel as ItemPkgageViewModel).setAddOrderParameter(addOrderParameter)

        // The fragment replaces the container without a back-stack entry, so pressing back does
        // not pop it.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_content, ItemPkgageFragment.newInstance())
                .commit()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sellout
    }

    override fun createViewModel(): BaseViewModel {
        return obtainViewModel()
    }

    /**
     * When ActivityUtils.handleBackPressed returns false, the activity finishes.
     */
    override fun onBackPressed() {
        if (!ActivityUtils.handleBackPressed(this)) {
            finish()
        }
    }

    /**
     * The search fragment is added over the content and put on the back stack, so back removes it
     * and shows the picker again.
     */
    override fun onSubmit() {
        supportFragmentManager.beginTransaction()
                .add(R.id.fl_content, SearchItemPkgageFragment())
                .addToBackStack(null)
                .commit()
    }

    /**
     * A selected item is removed by its id, and an unselected one is added as a whole bean.
     */
    override fun onItemPkgageClick(item: ItemPkgageBean) {
        if (item.selected) {
            (viewModel as ItemPkgageViewModel).deselectItem(item.id)
        } else {
            (viewModel as ItemPkgageViewModel).selectItem(item)
        }
    }

    /**
     * A sold-out item (selloutFlg 1) only shows a toast, a package item (isPackage 1) opens a meal
     * screen, and any other item does nothing.
     */
    override fun onRightItemClick(item: RightItemBean) {
        if (item.selloutFlg == 1) {
            showShortToast("菜品已经沽清")

        } else if (item.isPackage == 1) {
            val intent = Intent(this, AddMealActivityKt::class.java)

            val bean = ShopCardBean()
            bean.id = item.id
            bean.sizeId = -1
            bean.name = item.name
            bean.unitName = item.unitName
            bean.price = item.stdPrice

            bean.qty = item.qty
            bean.minAddQty = item.minAddQty
            bean.maxAddQty = item.maxAddQty

            bean.costPrice = item.costPrice
            bean.type = 1
            bean.setNotFollowAmount(item.isNotFollowAmount)

            bean.auxiliaryUnitId = (item.auxiliaryUnitId)

            bean.auxiliaryUnitName = (item.auxiliaryUnitName)
            bean.auxiliaryUnitQty = (item.auxiliaryUnitQty)

            // buffetPlanId is copied only when the order has one; otherwise the bean keeps its own
            // default.
            if (addOrderParameter!!.buffetPlanId != null) {
                bean.buffetPlanId = addOrderParameter!!.buffetPlanId!!
            }
            bean.eaterQty = addOrderParameter!!.eaterQty

            // The "Item" key is the same key that onActivityResult reads the returned bean from.
            intent.putExtra("Item", bean)
            intent.putExtra("pointId", addOrderParameter!!.getRealPointId())
            intent.putExtra("person", addOrderParameter!!.person)
            intent.putExtra("priceFlg", priceFlag)

            bean.pkgType = item.pkgType
            // pkgType 1 retargets the intent to PartMealActivity and adds the bean under
            // SettleArgKeys.dataKey; isPromote is true only when the ViewModel reports price type
            // 3 for this item.
            if (item.pkgType == 1) {
                intent.setClass(this, PartMealActivity::class.java)
                val priceType = (viewModel as ItemPkgageViewModel).getPriceType(item.id)
                intent.putExtra(SettleArgKeys.dataKey, bean)
                intent.putExtra("isPromote", priceType == 3)
                intent.putExtra("isWuuorderOrTemp", addOrderParameter!!.isWuuorderOrTemp())
            }

            // Both meal screens use the same request code, so either result reaches the same
            // handler.
            startActivityForResult(intent, itemRequestCode)

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results, results with other request codes and results with no data are
        // ignored.
        if (requestCode == itemRequestCode && resultCode == Activity.RESULT_OK
                && data != null) {
            val bean = data.getParcelableExtra<ShopCardBean>("Item")!!
            // Quantity is forced to 1.0 before the bean is added, whatever the meal screen
            // returned.
            bean.qty = 1.0

            (viewModel as ItemPkgageViewModel).addShopCard(bean)

            val intent = Intent()
            val list = (viewModel as ItemPkgageViewModel).shopCards
            // When shopCards is null, no result is set and the activity stays open.
            if (list != null) {
                intent.putParcelableArrayListExtra("Item", list)

                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * The ViewModel is scoped to this activity, so the fragment's ViewModelProviders.of(mActivity)
     * call receives this same instance.
     */
    protected fun obtainViewModel(): ItemPkgageViewModel {
        return ViewModelProviders.of(this).get(ItemPkgageViewModel::class.java)
    }
}
