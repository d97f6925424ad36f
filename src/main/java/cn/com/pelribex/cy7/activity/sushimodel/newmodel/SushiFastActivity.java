/*
 * Hosts SushiFastFragment and answers its OrderCallback events by driving an AddOrderViewModel.
 * Adding an item may open the item page to pick size or method (request 2001), a package page
 * (request 1) or the temporary-item page (request 2). It may also add the item straight through
 * the view model. onActivityResult turns the returned data back into view-model calls, and for
 * request 2001 it reads back the item saved by openItemPage. Many callback methods are left empty
 * or return fixed values. Back presses from the system or the fragment both go through
 * confirmExit.
 */
package cn.com.pelribex.cy7.activity.sushimodel.newmodel;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.AddOrderViewModel;
import cn.com.pelribex.cy7.activity.addorder.OrderCallback;
import cn.com.pelribex.cy7.activity.addorder.SubItemDialog;
import cn.com.pelribex.cy7.activity.addorder.factory.AddOrderViewModelFactory;
import cn.com.pelribex.cy7.activity.addorder.cache.ShoppingCart;
import cn.com.pelribex.cy7.activity.addorder.item.ItemPageActivity;
import cn.com.pelribex.cy7.activity.addorder.meal.AddMealActivityKt;
import cn.com.pelribex.cy7.activity.addorder.partmeal.PartMealActivity;
import cn.com.pelribex.cy7.activity.addorder.temp.TempAddActivityKt;
import cn.com.pelribex.cy7.activity.settle.SettleArgKeys;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.bean.AddOrderParameter;
import cn.com.pelribex.cy7.bean.MultiParameter;
import cn.com.pelribex.cy7.bean.MultiReturnParameter;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.databinding.AddOrderBinding;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod;
import cn.com.pelribex.cy7.utils.ActivityUtils;
import cn.com.pelribex.cy7.utils.ConfigStore;

import com.google.gson.Gson;

import java.util.ArrayList;

public class SushiFastActivity extends BaseBindingActivity implements OrderCallback {


    @Override
    protected BaseViewModel createViewModel() {
        return obtainViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sushi_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is placed in fl_content on every onCreate, and replace discards any
        // fragment already there.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content,SushiFastFragment.newInstance()).commit();
        ((AddOrderBinding) binding).setViewModel((AddOrderViewModel) viewModel);
        ((AddOrderBinding) binding).executePendingBindings();
    }

    /**
     * A new AddOrderParameter is built on every call, and only its point id is filled in here.
     */
    protected AddOrderViewModel obtainViewModel() {
        AddOrderParameter parameter = new AddOrderParameter();
        // A missing point id becomes -1, so the factory never receives a null id.
        if( parameter.getPointId() == null){
            parameter.setPointId(Long.parseLong("-1"));
        }
        // ViewModelProviders returns the instance this activity already holds if one exists; the
        // factory and its parameter are only used when a new instance is created.
        AddOrderViewModel addOrderViewModel =
                ViewModelProviders
                        .of(this, new AddOrderViewModelFactory(parameter))
                        .get(AddOrderViewModel.class);
        return addOrderViewModel ;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes the activity directly; exit happens only
        // through confirmExit.
        confirmExit();
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onShowDetail() {

    }

    @Override
    public void onHideDetail() {

    }

    @Override
    public void onRefreshItems() {

    }

    @Override
    public void onSubmit() {

    }

    @Override
    public void onItemAdded(RightItemBean item) {
        if (item != null) {
            // A sell-out flag of 1 blocks the add with a toast, before any view-model check runs.
            if (item.getSelloutFlg() == 1) {
                showToastResource(R.string.tip_item_is_sellout);
            } else if (!((AddOrderViewModel) viewModel).canSelectPointItem(item, false)) {
                // A limit of exactly 0 blocks the add unless the config allows ordering at a zero
                // limit; the toast reports the limit as "0".
                if (item.getLimitQuantity().doubleValue() == 0d &&
                        !ConfigStore.Companion.allowAddOrderWhenLimitZeroEnabled()) {
                    showShortToast(getString(R.string.item_max_add, "0"));
                } else if (((AddOrderViewModel) viewModel).needsSizeOrMethodChoice(item)) {
                    // Items that need a size or method choice go to the item page first, and the
                    // add finishes later in onActivityResult.
                    openItemPage(item);
                } else if (((AddOrderViewModel) viewModel).applyDefaultSize(item)) {
                    // A true result from applyDefaultSize means the view model handled the add
                    // itself.
                    return;
                } else {
                    addItemToOrder(item, null, null);
                }
            }
        }
    }

    @Override
    public void onClear() {
    }

    @Override
    public void onLoadingChanged(boolean flag) {

    }

    @Override
    public void onSave() {

    }

    @Override
    public int getItemCount() {
        // This always returns 0, so the "priceFlg" extra sent to the package page is always 0.
        return 0;
    }

    /**
     * The position and qty are forwarded, but the delete argument is not; false is always passed
     * in its place.
     */
    @Override
    public void onItemChanged(int position, boolean delete, int qty) {
        ((AddOrderViewModel) viewModel).submitAndDesignate(position, false, qty);
    }

    @Override
    public Long getCurrentId() {
        return null;
    }

    @Override
    public ArrayList<ShopCardBean> getShopCards() {
        return null;
    }

    @Override
    public void onItemChecked(RightItemBean item) {

    }

    @Override
    public void onCancel() {

    }

    /**
     * The item is saved in the view model so the 2001 result handler can retrieve it after the
     * item page closes.
     */
    private void openItemPage(RightItemBean rightItemBean) {
        ((AddOrderViewModel) viewModel).setSelectedItem(rightItemBean);
        MultiParameter multiParameter = ((AddOrderViewModel) viewModel).buildMultiParameter(rightItemBean);
        ItemPageActivity.Companion.startWithBean(this, multiParameter, 2001);
    }

    private void addItemToOrder(RightItemBean rightItemBean, ArrayList<MakeMethod> arrayList, MultiReturnParameter multiReturnParameter) {


        // Temporary items only open the temp-add page with request code 2, and onActivityResult
        // sends that code to its default branch.
        if (rightItemBean.isTemp()) {
            navigateForResult(TempAddActivityKt.class, 2);
        } else {
            double quantity;
            // When the item page returned a non-empty material list, the quantity is 0 and
            // calcAddQty is skipped.
            if (multiReturnParameter != null && multiReturnParameter.getMaterialList() != null && multiReturnParameter.getMaterialList().size() != 0) {
                quantity = 0d;
            } else {
                quantity = ((AddOrderViewModel) viewModel).calcAddQty(rightItemBean);
                // A computed quantity of 0 stops the add with nothing changed.
                if (quantity == 0) {
                    return;
                }
            }

            double quantity1 = quantity;
            // Packages are added through a package page whose result comes back as request 1;
            // other items go straight to addMakeMethodItem.
            if (rightItemBean.getIsPackage() == 1) { //1 是套餐
                Intent intent = new Intent(SushiFastActivity.this, AddMealActivityKt.class);
                ShopCardBean shopCardBean = new ShopCardBean();
                shopCardBean.setId(rightItemBean.getId());
                // Package cards always carry size id -1 and type 1.
                shopCardBean.setSizeId(-1L);
                shopCardBean.setName(rightItemBean.getName());
                shopCardBean.setUnitName(rightItemBean.getUnitName());
                shopCardBean.setPrice(rightItemBean.getStdPrice());
                shopCardBean.setQty(quantity1);
                shopCardBean.setMinAddQty(rightItemBean.getMinAddQty());
                shopCardBean.setMaxAddQty(rightItemBean.getMaxAddQty());
                shopCardBean.setMethods(arrayList);
                shopCardBean.setCostPrice(rightItemBean.getCostPrice());
                shopCardBean.setType(1);
                shopCardBean.setServeWayId(rightItemBean.getServeWayId());
                shopCardBean.setNotFollowAmount(rightItemBean.isNotFollowAmount());
                shopCardBean.setAuxiliaryUnitId(rightItemBean.getAuxiliaryUnitId());
                shopCardBean.setAuxiliaryUnitName(rightItemBean.getAuxiliaryUnitName());
                shopCardBean.setAuxiliaryUnitQty(rightItemBean.getAuxiliaryUnitQty());
                shopCardBean.setOrderedItemList(((AddOrderViewModel) viewModel).cartManager
                        .getCartWithOrderedItems());
                intent.putExtra("Item", shopCardBean);
                // The value comes from getItemCount, which always returns 0.
                intent.putExtra("priceFlg", getItemCount());
                shopCardBean.setPkgType(rightItemBean.getPkgType());
                shopCardBean.setIncludeMethodPrice(rightItemBean.isIncludeMethodPrice());
                // A pkgType of 1 sends the same card to PartMealActivity instead, also under the
                // data key, with isPromote true only when the item's price type is 3.
                if (rightItemBean.getPkgType() == 1) {
                    intent.setClass(this, PartMealActivity.class);
                    int priceType = ((AddOrderViewModel) viewModel).getItemPriceType(rightItemBean.getId().longValue());
                    intent.putExtra(SettleArgKeys.INSTANCE.getDataKey(), shopCardBean);
                    intent.putExtra("isPromote", priceType == 3);
                    intent.putExtra("isWuuorderOrTemp", false);

                }

                // Both package pages answer as request 1, which onActivityResult turns into
                // addShopCard.
                startActivityForResult(intent, 1);
            } else {
                ((AddOrderViewModel) viewModel).addMakeMethodItem(rightItemBean, arrayList, multiReturnParameter);
            }
        }
    }

    @Override
    public void onItemRemoved(RightItemBean item) {
        // Nothing happens when rejectPointItemChange returns true.
        if(!((AddOrderViewModel) viewModel).rejectPointItemChange(item, false)){
            boolean flag;
            // && binds tighter than ||, so the dialog opens when the cart holds several entries
            // for this id, or when all three weighing conditions hold together.
            if (ShoppingCart.Companion.getInstance().hasMultipleEntries(item.getId().longValue()) ||
                    item.isEnableEasyDiskModifyQty() && item.isAdvanceWeighing() && ConfigStore.Companion.supportPresetWeighingEnabled()) {
                flag = true;
            } else {
                flag = false;
            }

            if (flag) {
                // The dialog receives only the item id and lets the user choose among the entries.
                SubItemDialog.Companion.newInstance(item.getId().longValue()).show(getSupportFragmentManager(), "SubItemDialog");
            } else {
                ((AddOrderViewModel) viewModel).addItem(item);
            }

        }
    }


    @Override
    public void onItemDeleted(RightItemBean item) {

    }

    @Override
    public void onItemEdited(RightItemBean item) {

    }

    @Override
    public String formatItemText(RightItemBean item, double quantity) {
        // The text is built entirely by the view model's addItemByQty.
        return ((AddOrderViewModel) viewModel).addItemByQty(item, quantity);
    }

    @Override
    public void onBack() {
        confirmExit();
    }

    private void confirmExit() {
        // If ActivityUtils handles the back press, no dialog is shown.
        if (!ActivityUtils.handleBackPressed(this)) {
            showConfirmCancel("确定要退出系统吗?", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling only hides any loading indicator and keeps the activity open.
                    hideLoading();
                }
            });
        }
    }
    @Override
    protected void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);
        switch (reqCode) {
            case 1: {
                if (resCode == RESULT_OK) {
                    ShopCardBean bean;
                    // A non-empty JSON extra takes priority; the parcelable "Item" extra is the
                    // fallback.
                    String json = data.getStringExtra("ItemJson");
                    if (json != null && !json.isEmpty()) {
                        Gson gson = new Gson();
                        bean = gson.fromJson(json, ShopCardBean.class);
                    } else {
                        bean = (ShopCardBean) data.getParcelableExtra("Item");
                    }
                    ((AddOrderViewModel) viewModel).addShopCard(bean);
                }
            }
            break;
            case 2001:
                if (resCode == RESULT_OK) {
                    try {
                        Gson gson = new Gson();
                        // The item page returns its choices as JSON under the key it publishes.
                        MultiReturnParameter returnParameter = gson.fromJson(data.getStringExtra(ItemPageActivity.Companion.getRespResultKey()), MultiReturnParameter.class);
                        RightItemBean item = ((AddOrderViewModel) viewModel).getSelectedItem();
                        applyMultiReturn(item, returnParameter);
                    } catch (Exception ex) {
                        // Any failure, including a bad number in applyMultiReturn, is logged and
                        // dropped, so the item is simply not added.
                        Log.e("errors", ex.toString());
                    }
                }
                break;
            default:
                break;
        }
    }

    private void applyMultiReturn(RightItemBean rightItemBean, MultiReturnParameter multiReturnParameter) {
        // An empty auxiliary number leaves the item's current auxiliary quantity unchanged.
        if (!TextUtils.isEmpty(multiReturnParameter.getAuxiliaryNum())) {
            rightItemBean.setAuxiliaryUnitQty(Double.parseDouble(multiReturnParameter.getAuxiliaryNum()));
        }
        // The main quantity comes from mainNum first, then modifyNum, then 0. For example, an
        // empty mainNum with a modifyNum of "2.5" sets 2.5.
        if (!TextUtils.isEmpty(multiReturnParameter.getMainNum())) {
            rightItemBean.setMainQty(Double.parseDouble(multiReturnParameter.getMainNum()));
        } else if (!TextUtils.isEmpty(multiReturnParameter.getModifyNum())) {
            rightItemBean.setMainQty(Double.parseDouble(multiReturnParameter.getModifyNum()));
        } else {
            rightItemBean.setMainQty(0d);
        }
        // The serve way id is copied even when it is null.
        rightItemBean.setServeWayId(multiReturnParameter.getServeWayId());

        // The serve way is applied to all items only when requested and an id is present, using
        // the name the view model looks up.
        if (multiReturnParameter.isServeWayForAll() && multiReturnParameter.getServeWayId() != null) {
            ((AddOrderViewModel) viewModel).setServeWayForAll(multiReturnParameter.getServeWayId().longValue(), ((AddOrderViewModel) viewModel).getServeWayName(multiReturnParameter.getServeWayId()));
        }

        // A size choice copies the unit, quantities and serve way onto the size bean before
        // addSizeItem; without one, the item goes back through addItemToOrder with the chosen make
        // methods.
        if (multiReturnParameter.getMultiSizeBean() != null) {
            multiReturnParameter.getMultiSizeBean().setUnitName(rightItemBean.getUnitName());
            multiReturnParameter.getMultiSizeBean().setAuxiliaryUnitQty(rightItemBean.getAuxiliaryUnitQty());
            multiReturnParameter.getMultiSizeBean().setMainQty(rightItemBean.getMainQty());
            multiReturnParameter.getMultiSizeBean().setServeWayId(multiReturnParameter.getServeWayId());
            ((AddOrderViewModel) viewModel).addSizeItem(multiReturnParameter.getMultiSizeBean(), multiReturnParameter.getMakeMethods(), multiReturnParameter);
        } else {
            addItemToOrder(rightItemBean, multiReturnParameter.getMakeMethods(), multiReturnParameter);
        }
    }
}
