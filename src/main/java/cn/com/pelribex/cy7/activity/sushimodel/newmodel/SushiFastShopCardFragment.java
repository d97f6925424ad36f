/*
 * Shows the order's cart as a list and lets the user edit each row, with all cart state held in
 * the AddOrderViewModel shared with the host activity. The list is filled only by observing
 * shopCardsLive, so every edit goes through the view model and comes back to the adapter. Row
 * buttons either call view-model operations directly or open another screen for a result. In that
 * case the row index is kept in selectedPosition so onActivityResult can apply the answer to the
 * same row. A long press marks a row as selected, and a plain row click or a short tap on the list
 * clears that mark.
 */
package cn.com.pelribex.cy7.activity.sushimodel.newmodel;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.databinding.SushiShopCardBinding;
import cn.com.pelribex.cy7.activity.addorder.AddOrderViewModel;
import cn.com.pelribex.cy7.activity.addorder.ShopCardAdapter;
import cn.com.pelribex.cy7.activity.addorder.OrderCallback;
import cn.com.pelribex.cy7.activity.addorder.item.ItemPageActivity;
import cn.com.pelribex.cy7.activity.addorder.meal.AddMealActivityKt;
import cn.com.pelribex.cy7.activity.addorder.partmeal.PartMealActivity;
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel;
import cn.com.pelribex.cy7.activity.addorder.request.RequestActivity;
import cn.com.pelribex.cy7.activity.pricechange.PriceChangeBeforeActivity;
import cn.com.pelribex.cy7.activity.settle.SettleArgKeys;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.bean.MultiReturnParameter;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.utils.ConfigKeys;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.BigDecimalUtils;
import cn.com.pelribex.cy7.utils.Checkable;
import cn.com.pelribex.cy7.views.InputDialog;
import cn.com.pelribex.cy7.views.SplitDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlemex.LiveDataBus;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Cart screen fragment. Its Checkable check always reports invalid.
 */
public class SushiFastShopCardFragment extends BaseBindingFragment implements Checkable {
    private OrderCallback callback;
    private AddOrderViewModel addOrderViewModel;
    private ShopCardAdapter adapter;
    /**
     * Row index of the last accepted button click. Request codes 3, 4 and 7 read it back in
     * onActivityResult, so it must be set before any activity is started.
     */
    private int selectedPosition;
    /**
     * Touch-down coordinates, compared on ACTION_UP to tell a tap from a scroll.
     */
    private float downX;
    private float downY;

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }
    @Override
    protected BaseViewModel createViewModel() {
        // Yields null through createEmptyViewModel. The working model is the activity-scoped
        // AddOrderViewModel fetched in initView.
        return createEmptyViewModel();
    }

    @Override
    protected void initView() {
        // Scoping to the activity returns the same AddOrderViewModel instance the host activity
        // uses, so cart changes made here are seen there.
        addOrderViewModel = ViewModelProviders.of(activity).get(AddOrderViewModel.class);
        ((SushiShopCardBinding) binding).setViewModel(addOrderViewModel);
        ((SushiShopCardBinding) binding).executePendingBindings();
        // The adapter starts with an empty list. Rows arrive only through the shopCardsLive
        // observer below.
        adapter = new ShopCardAdapter(new ArrayList<>(), addOrderViewModel.getPointId());
        ((SushiShopCardBinding) binding).rvItems.setAdapter(adapter);
        ((SimpleItemAnimator) (((SushiShopCardBinding) binding).rvItems.
                getItemAnimator())).setSupportsChangeAnimations(false);//防止items刷新汇局
        // The observer is bound to this fragment's lifecycle, so updates stop reaching the adapter
        // once the fragment is destroyed.
        addOrderViewModel.shopCardsLive.observe(this, new Observer<List<ShopCardBean>>() {
            @Override
            public void onChanged(@Nullable List<ShopCardBean> list) {
                updateCards(list);
            }

            public void updateCards(@Nullable List<ShopCardBean> list) {
                adapter.setNewData(list);
            }
        });
        ((SushiShopCardBinding) binding).llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
        ((SushiShopCardBinding) binding).tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart is cleared only when the user confirms. The cancel action is null.
                showConfirmCancelDialog("是否清空菜品？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addOrderViewModel.clearCartLocked();
                    }
                }, null);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adp, View view, int position) {
                //防止多个按钮在不同的item之间点击 判断选中position和点击的position是否一样 一样就显示
                if (adapter.getSelectedPosition() == position || adapter.getSelectedPosition() == -1) {
                    selectedPosition = position;
                    //缓存当前数据
                    ShopCardBean shopCard = (ShopCardBean) adapter.getData().get(position);
                    // True only when all six conditions hold: the row allows easy modify qty, it
                    // is advance-weighed, preset weighing is enabled in config, it has no size
                    // (sizeId -1), quick mode is off, and the order is not isWuuorderOrTemp. Such
                    // rows are deleted through the locking path and cannot have their name edited.
                    boolean enableHandleWeight = shopCard.isEnableEasyDiskModifyQty() && shopCard.isAdvanceWeighing() && ConfigStore.Companion.supportPresetWeighingEnabled()
                            && (shopCard.getSizeId() == -1) && !AppPrefs.isQuickModel() && !addOrderViewModel.orderParameter.isWuuorderOrTemp();
                    switch (view.getId()) {
                        case R.id.btn_add:
                            addOrderViewModel.confirmItemAdd(position, false);
                            break;
                        case R.id.btn_sub:
                            // Decrementing at the minimum would remove the row, so the user is
                            // asked first. Otherwise the decrement goes straight to deleteItem.
                            if (isMinQtyReached(shopCard)) {
                                showConfirmCancelDialog("是否删除菜品？", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        addOrderViewModel.deleteItem(position, false);
                                    }
                                }, null);
                            } else {
                                addOrderViewModel.deleteItem(position, false);
                            }
                            break;
                        case R.id.tv_del:
                            // Plain rows are removed directly. Weighed rows and pkgType 1 rows go
                            // through lockAndDeleteItem. The early return skips the selection
                            // reset at the end of this handler.
                            if (!enableHandleWeight && shopCard.getPkgType() != 1) {
                                addOrderViewModel.removeShopCard(position);
                            } else {
                                addOrderViewModel.lockAndDeleteItem(shopCard, position);
                                return;
                            }
                            break;
                        case R.id.tv_price_change:
                            // With price change enabled, a missing current cart blocks the change
                            // and shows a message instead.
                            if (ConfigStore.Companion.priceChangeEnabled() && (addOrderViewModel.cartManager.getCurrent() == null)) {
                                addOrderViewModel.messageLiveData.setValue("当前客位状态获取失败");
                                return;
                            }
                            if (AppPrefs.isAddOrderPriceAuth()) {
                                Intent priceChange = new Intent(context, PriceChangeBeforeActivity.class);
                                priceChange.putExtra(PriceChangeBeforeActivity.Companion.getItemIdExtraKey(), shopCard);
                                // Request code 3. The new price comes back in onActivityResult and
                                // is applied to selectedPosition.
                                startActivityForResult(priceChange, 3);
                            } else {
                                showConfirmDialog("品项变价 无使用权限", null);
                            }
                            break;
                        case R.id.tv_name:
                            // Sushi mode, weighed rows and rows not marked modifiable ignore name
                            // taps. These returns also leave the selection mark in place.
                            if (AppPrefs.isSuShiMode() || enableHandleWeight || !shopCard.isEnableModify()) {
                                return;
                            }
                            // The dialog starts from the row's quantity. A confirmed value is
                            // parsed and passed to updateShopCardPrice only if
                            // BigDecimalUtils.isFloat accepts it; anything else is silently
                            // dropped.
                            SplitDialog splitDialog = SplitDialog.newInstance(shopCard.getQty());
                            splitDialog.setCallback(new InputDialog.InputCallback() {
                                @Override
                                public void onConfirm(String value) {
                                    if (BigDecimalUtils.isFloat(value)) {
                                        addOrderViewModel.updateShopCardPrice(position, Double.parseDouble(value));
                                    }
                                }
                            });
                            splitDialog.show(getChildFragmentManager(), "splitDialog");
                            break;
                        case R.id.btn_request:
                            openRequest(shopCard);
                            break;
                        case R.id.tv_modify:
                            //修改逻辑的Activity 普通单点修改走 AddMeal 组合修改走 PartMeal
                            ShopCardBean item = addOrderViewModel.getShopCard(position);
                            Intent edit = new Intent(activity, AddMealActivityKt.class);
                            if (item.getPkgType() == 1) {
                                edit.setClass(activity, PartMealActivity.class);
                                edit.putExtra(SettleArgKeys.INSTANCE.getDataKey(), shopCard);
                            }
                            edit.putExtra("isModify", true);
                            edit.putExtra("Item", item);
                            edit.putExtra("pointId", addOrderViewModel.orderParameter.getRealPointId());
                            // Request code 4. The result handler removes this row and re-adds the
                            // edited copy.
                            startActivityForResult(edit, 4);
                            break;
                        case R.id.tv_num:
                            InputDialog dialog = new InputDialog();
                            dialog.setTitle("请输入品项数量");
                            dialog.setDefaultValue(shopCard.getQty() + "");
                            // Allows decimal quantities such as 1.5. The text is still checked
                            // with isFloat before updateItemQty is called.
                            dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                            dialog.setCallback(new InputDialog.InputCallback() {
                                @Override
                                public void onConfirm(String value) {
                                    if (BigDecimalUtils.isFloat(value)) {
                                        addOrderViewModel.updateItemQty(position, Double.valueOf(value), null, false);
                                    }
                                }
                            });
                            dialog.show(getChildFragmentManager(), "InputDialog");
                            break;
                    }
                    // Clears the long-press mark once an action has been handled, so a later click
                    // on another row is not treated as a mismatch.
                    adapter.setSelectedPosition(-1);
                } else {
                    // A button on a different row than the one marked was pressed. The tap only
                    // clears the mark and runs no action.
                    adapter.setSelectedPosition(-1);
                }
            }
        });
        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adp, View view, int position) {
                //标记当前longclick的项
                adapter.setSelectedPosition(position);
                return true; //返回true表示事件处理完成
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adp, View view, int position) {
                //非长按的情况隐藏所有的button
                adapter.setSelectedPosition(-1); // 重置选中的位置
            }
        });
        ((SushiShopCardBinding) binding).rvItems.setOnTouchListener((touchedView, event) -> {
            // Example: a down at (100,200) and an up at (103,204) give dx 3 and dy 4, a tap that
            // clears the selection. An up at (110,200) gives dx 10, treated as a scroll, so the
            // selection stays.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (touchedView.getId() != 0) {
                    float upX = event.getX();
                    float upY = event.getY();

                    // 计算滑动距离
                    float dx = Math.abs(downX - upX);
                    float dy = Math.abs(downY - upY);

                    // 设定一个阈值来判断是否为点击
                    if (dx <= 5 && dy <= 5) {
                        adapter.setSelectedPosition(-1); // 重置选中的位置
                    }
                }
            }
            // Returning false lets the RecyclerView still scroll and deliver row and button
            // clicks.
            return false;
        });
    }

    // 类型为1时打开要求页面，否则打开做法选择页面
    private void openRequest(ShopCardBean shopCard) {
        // Type 1 opens RequestActivity under code 7. Any other type stores the row as current in
        // the view model and opens ItemPageActivity with its JSON under code 1.
        if (shopCard.getType() == 1) {
            Intent intent = new Intent(activity, RequestActivity.class);
            intent.putExtra(RequestActivity.Companion.getItemIdKey(), shopCard);
            startActivityForResult(intent, 7);
        } else {
            addOrderViewModel.setCurrentShopCard(shopCard);
            ItemPageActivity.Companion.startWithJson(this, addOrderViewModel.toMultiParamJson(shopCard), 1);
        }
    }

    //判断是否需要弹窗删除
    public boolean isMinQtyReached(ShopCardBean shopCard) {
        // Returns true when one more decrement would reach zero or go below the minimum. The step
        // is qty minus minQty, capped at 1. Examples: qty 3 with min 1 gives step 1, and 3-1=2 is
        // positive, so false. Qty 1 with min 0 gives step 1, and 1-1=0, so true. Qty 0.5 with min
        // 0 gives step 0.5 and leaves 0, so true. Qty 1 with min 1 is true by the first test.
        double qty = shopCard.getQty();
        double minQty = shopCard.getMinAddQty(); // 获取 minAddQty 最小值规则
        double remainder = BigDecimalUtils.subtract(Double.valueOf(qty), Double.valueOf(minQty));
        if (BigDecimalUtils.subtract(Double.valueOf(qty), Double.valueOf(minQty)) >= 1){
            remainder = 1;
        }
        // 如果 qty 小于等于 minQty，或者余数小于等于 0，说明 qty 最小为 minQty
        return qty <= minQty || BigDecimalUtils.subtract(qty, remainder) <= 0;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code matches a launch in this fragment: 1 for ItemPageActivity, 3 for price
        // change, 4 for modify, 7 for RequestActivity.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // Any failure is logged rather than thrown. This covers null result data and
                    // malformed JSON alike.
                    try {
                        Gson gson = new Gson();
                        MultiReturnParameter msg = gson.fromJson(data.getStringExtra(ItemPageActivity.Companion.getRespResultKey()), MultiReturnParameter.class);
                        addOrderViewModel.applyMultiReturn(msg);
                    } catch (Exception e) {
                        Log.e("errors", e.toString());
                    }
                }
                break;
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    // The custom price is applied only when there is no current cart, the cart has
                    // no buffet plan, or the row's id and sizeId are outside that plan.
                    // Buffet-plan items keep their price.
                    if (addOrderViewModel.cartManager.getCurrent() == null || addOrderViewModel.cartManager.getCurrent().getBuffetPlanId() == null ||
                            !addOrderViewModel.cartManager.isInBuffetPlan(((ShopCardBean) adapter.getData().get(selectedPosition)).getId(), ((ShopCardBean) adapter.getData().get(selectedPosition)).getSizeId())) {
                        double value = data.getDoubleExtra(PriceChangeBeforeActivity.Companion.getPriceExtraKey(), -1);
                        // -1 is the default for a missing price extra, so a result without a price
                        // changes nothing.
                        if (value != -1) {
                            addOrderViewModel.setCustomPrice(selectedPosition, value);
                        }
                    }
                }
                break;
            case 4:
                if (resultCode == Activity.RESULT_OK) {
                    // The original row is always removed first. The edited item is then re-added
                    // unless backClear is true, in which case the row is simply dropped.
                    addOrderViewModel.removeShopCard(selectedPosition);
                    boolean b = data.getBooleanExtra("backClear", false);
                    if (!b) {
                        final String itemJson = data.getStringExtra("ItemJson");
                        final ShopCardBean item;
                        // JSON in ItemJson takes precedence. A null or empty string falls back to
                        // the parcelable stored under Item.
                        if (itemJson != null && !itemJson.isEmpty()) {
                            Gson gson = new Gson();
                            item = gson.fromJson(itemJson, ShopCardBean.class);
                        } else {
                            item = data.getParcelableExtra("Item");
                        }
                        addOrderViewModel.addShopCard(item);
                    }
                }
                break;
            case 7:
                if (resultCode == Activity.RESULT_OK) {
                    // The item id falls back to -1 when absent. All four values are passed as
                    // read, together with selectedPosition.
                    long itemId = data.getLongExtra(RequestActivity.Companion.getItemIdKey(), -1);
                    String serveWay = data.getStringExtra(RequestActivity.Companion.getServerWayKey());
                    boolean isAll = data.getBooleanExtra(RequestActivity.Companion.getAllKey(), false);
                    ArrayList list = data.getParcelableArrayListExtra(RequestActivity.Companion.getSelectRequestKey());
                    addOrderViewModel.setMethodsAndServeWay(selectedPosition, itemId, serveWay, isAll, list);
                }
                break;
        }
    }

    /**
     * initView casts binding to SushiShopCardBinding, so an override must keep returning that
     * type.
     */
    protected SushiShopCardBinding inflateBinding(LayoutInflater inflater) {
        return SushiShopCardBinding.inflate(inflater);
    }

    protected EmptyViewModel createEmptyViewModel() {
        return null;
    }

    @Override
    protected void bindContext(Context context) {
        super.bindContext(context);
        // The host activity must implement OrderCallback. Otherwise this cast throws when the
        // context is bound.
        callback = (OrderCallback) activity;
    }

    @Override
    public void onPause() {
        super.onPause();
        //刷新一下
        LiveDataBus.Companion.getInstance().getChannel("refreshSushi", String.class).postValue("刷新争鲜列表数据");

    }

    @Override
    public void onDestroy() {
        // Turns bulk mode off in the MMKV store and asks listeners on showKeyboard to show the
        // keyboard. Both run before the base class tears down.
        getMmkv().encode(ConfigKeys.INSTANCE.getBulkMode(), false);
        LiveDataBus.Companion.getInstance().getChannel("showKeyboard", Boolean.class).postValue(true);
        super.onDestroy();
    }

    @Override
    public boolean isValid() {
        return false;
    }
}
