/*
 * Shows the cart of an order being taken and turns taps on its rows and on a strip of function
 * entries into cart edits, dialogs and child screens. initView wires everything: it takes the
 * AddOrderViewModel shared with the activity, fills ShopCardAdapter from shopCardsLive, and
 * observes other LiveData that set function entry states or open screens. Row child clicks, the
 * function strip and onActivityResult cooperate through request codes 1 to 10 and the
 * clickedPosition field, which records the row a launched screen refers to. Bulk mode is held in a
 * field and mirrored to the store returned by getMmkv, so handleMoreFunction can read it and
 * onDestroy can reset it.
 */
package cn.com.pelribex.cy7.activity.addorder;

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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.copyitem.SelectCopyGuestActivity;
import cn.com.pelribex.cy7.activity.addorder.dialog.ModifyAdvanceWeightDialog;
import cn.com.pelribex.cy7.activity.addorder.fullgift.FullGiftActivity;
import cn.com.pelribex.cy7.activity.addorder.item.ItemPageActivity;
import cn.com.pelribex.cy7.activity.addorder.meal.AddMealActivityKt;
import cn.com.pelribex.cy7.activity.addorder.partmeal.PartMealActivity;
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel;
import cn.com.pelribex.cy7.activity.addorder.request.RequestActivity;
import cn.com.pelribex.cy7.activity.addorder.request.bulkoperation.RequestBulkActivity;
import cn.com.pelribex.cy7.activity.makeuppkg.MakeUpPkgActivity;
import cn.com.pelribex.cy7.activity.orderoper.CheckStateListener;
import cn.com.pelribex.cy7.activity.point.changetable.ChangeTableDialog;
import cn.com.pelribex.cy7.activity.pricechange.PriceChangeBeforeActivity;
import cn.com.pelribex.cy7.activity.settle.SettleArgKeys;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.base.adapter.ItemClickListener;
import cn.com.pelribex.cy7.bean.MultiParameter;
import cn.com.pelribex.cy7.bean.MultiReturnParameter;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.databinding.FragmentShopCardBinding;
import cn.com.pelribex.cy7.http.bean.FullGiftDisplanBean;
import cn.com.pelribex.cy7.model.db.tables.DbFunctionMore;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.BigDecimalUtils;
import cn.com.pelribex.cy7.utils.Checkable;
import cn.com.pelribex.cy7.utils.ClickUtils;
import cn.com.pelribex.cy7.utils.ConfigKeys;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.views.FunctionSortPopup;
import cn.com.pelribex.cy7.views.InputDialog;
import cn.com.pelribex.cy7.views.ScorderDialog;
import cn.com.pelribex.cy7.views.SplitDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlemex.LiveDataBus;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ShopCardFragment extends BaseBindingFragment implements Checkable {

    private AddOrderViewModel addOrderViewModel;
    private ShopCardAdapter shopCardAdapter;
    private FunctionMoreHorizontalAdapter moreAdapter;
    /**
     * Touch-down coordinates on the list, compared with the lift point to tell a tap from a drag.
     */
    private float downX;
    private float downY;
    /**
     * Row index of the most recent long press; the adapter's selected position is set to the same
     * row at the same time.
     */
    private int longClickPosition;
    /**
     * Whether bulk selection is on. Each change is also written to the getMmkv store under the
     * bulk-mode key, which handleMoreFunction reads back for entry 8 and onDestroy resets to
     * false.
     */
    private boolean bulkMode;
    /**
     * Held in a field so the table-picked listener can dismiss the same instance it belongs to.
     */
    private ChangeTableDialog changeTableDialog;
    /**
     * Row of the last handled child click; onActivityResult uses it for request codes 3, 4 and 7,
     * so it must still point at the same row when the launched screen returns.
     */
    private int clickedPosition;
    // activity
    private OrderCallback host;

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected BaseViewModel createViewModel() {
        return createEmptyViewModel();
    }

    @Override
    protected void initView() {
        // Scoped to the activity, so this fragment and its host share one AddOrderViewModel
        // instance instead of each getting its own.
        addOrderViewModel = ViewModelProviders.of(activity).get(AddOrderViewModel.class);
        ((FragmentShopCardBinding) binding).setViewModel(addOrderViewModel);
        // Forces the view-model binding to apply now instead of on the next frame, before the list
        // and buttons are wired up.
        binding.executePendingBindings();
        // Starts empty; rows arrive through the shopCardsLive observer below, and each emission
        // replaces the adapter's whole data set. Change animations are switched off on the
        // animator so a rebound row updates in place without a cross-fade.
        shopCardAdapter = new ShopCardAdapter(new ArrayList<>(), addOrderViewModel.getPointId());
        ((FragmentShopCardBinding) binding).recyclerShopCard.setAdapter(shopCardAdapter);
        ((SimpleItemAnimator) ((FragmentShopCardBinding) binding).recyclerShopCard.getItemAnimator()).setSupportsChangeAnimations(false);
        addOrderViewModel.shopCardsLive.observe(this, new Observer<List<ShopCardBean>>() {
            @Override
            public void onChanged(@Nullable List<ShopCardBean> shopCards) {
                updateList(shopCards);
            }

            private void updateList(@Nullable List<ShopCardBean> shopCards) {
                shopCardAdapter.setNewData(shopCards);
            }
        });
        // Function entry 4 is enabled only while settling is allowed; handleMoreFunction branches
        // on that entry's state, calling checkAddDish for 0 and checkReadOnly otherwise.
        addOrderViewModel.canSettleLiveData.observe(this, canSettle -> {
            addOrderViewModel.setFunctionState(4, canSettle ? 1 : 0);
        });

        ((FragmentShopCardBinding) binding).btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
        ((FragmentShopCardBinding) binding).btnRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, RemarkActivity.class);
                intent.putExtra("remark", addOrderViewModel.getRemarks());
                // Request code 2: onActivityResult reads the returned remark list, locks
                // submission and stores the remarks.
                startActivityForResult(intent, 2);
            }
        });
        // bulk operation bar starts hidden with nothing selected
        ((FragmentShopCardBinding) binding).layoutBulk.setVisibility(View.GONE);
        ((FragmentShopCardBinding) binding).btnSelectAll.setSelected(false);
        // Starts with every row unchecked and the adapter out of edit mode, matching the hidden
        // bulk bar.
        addOrderViewModel.setAllChecked(false);
        shopCardAdapter.setEditMode(false);
        // Another source can force bulk mode on or off through checkedClearLiveData; unlike
        // toggleBulkMode, this path keeps the bulk bar hidden even when the value is true.
        addOrderViewModel.checkedClearLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean checked) {
                onBulkModeChanged(checked);
            }

            private void onBulkModeChanged(@Nullable Boolean checked) {
                // The observed value is unboxed here, so the field and the persisted copy follow
                // it directly.
                bulkMode = checked;
                getMmkv().encode(ConfigKeys.INSTANCE.getBulkMode(), bulkMode);
                if (!bulkMode) {
                    // Only the off case resets function entry 2's state; turning on leaves that
                    // state as it was.
                    addOrderViewModel.setFunctionState(2, 0);
                }
                ((FragmentShopCardBinding) binding).layoutBulk.setVisibility(View.GONE);
                ((FragmentShopCardBinding) binding).btnSelectAll.setSelected(false);
                shopCardAdapter.setEditMode(checked);
            }
        });
        shopCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press marks one row as selected. While a row is selected, child clicks
                // act only on that row; a child click on any other row just clears the selection,
                // so the first tap after a long press elsewhere is consumed.
                if (shopCardAdapter.getSelectedPosition() == position || shopCardAdapter.getSelectedPosition() == -1) {
                    // Stored before any dialog or screen is opened so onActivityResult can find
                    // the row later.
                    clickedPosition = position;
                    ShopCardBean item = (ShopCardBean) shopCardAdapter.getData().get(position);
                    // preset-weighed items are edited through the weight dialog instead
                    boolean advance = item.isEnableEasyDiskModifyQty() && item.isAdvanceWeighing() && ConfigStore.INSTANCE.supportPresetWeighingEnabled()
                            && item.getSizeId() == -1 && !AppPrefs.isQuickModel() && !addOrderViewModel.orderParameter.isWuuorderOrTemp();
                    // advance needs all six conditions: quick quantity edits allowed, preset
                    // weighing on the item, the feature enabled, no size (sizeId -1), quick mode
                    // off, and isWuuorderOrTemp false. When it holds, the quantity, add and
                    // subtract buttons route to modifyItemWeight, and the name and delete buttons
                    // take their other branches.
                    switch (view.getId()) {
                        case R.id.tv_price_change:
                            // With price change enabled, a current guest record must exist;
                            // otherwise a message is posted and the method returns early, leaving
                            // the row selection as it is.
                            if (ConfigStore.INSTANCE.priceChangeEnabled() && addOrderViewModel.cartManager.getCurrent() == null) {
                                addOrderViewModel.messageLiveData.setValue("\u5f53\u524d\u5ba2\u4f4d\u72b6\u6001\u83b7\u53d6\u5931\u8d25");
                                return;
                            }
                            // Request code 3 carries the item; the new price is applied to
                            // clickedPosition in onActivityResult.
                            if (AppPrefs.isAddOrderPriceAuth()) {
                                Intent priceIntent = new Intent(context, PriceChangeBeforeActivity.class);
                                priceIntent.putExtra(PriceChangeBeforeActivity.Companion.getItemIdExtraKey(), item);
                                startActivityForResult(priceIntent, 3);
                            } else {
                                showConfirmDialog("\u54c1\u9879\u53d8\u4ef7 \u65e0\u4f7f\u7528\u6743\u9650", null);
                            }
                            break;
                        case R.id.tv_num:
                            if (advance) {
                                modifyItemWeight(item, position, false);
                                return;
                            }
                            // The entered text must pass BigDecimalUtils.isFloat; anything else
                            // closes the dialog without changing the quantity. Decimals are
                            // allowed, so an entry of 1.5 becomes updateItemQty(position, 1.5,
                            // null, false).
                            InputDialog dialog = new InputDialog();
                            dialog.setAllowExtraDecimal(true);
                            dialog.setTitle("\u8bf7\u8f93\u5165\u54c1\u9879\u6570\u91cf");
                            dialog.setDefaultValue(item.getQty() + "");
                            dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                            dialog.setCallback(new InputDialog.InputCallback() {
                                @Override
                                public void onConfirm(String value) {
                                    if (BigDecimalUtils.isFloat(value))
                                        addOrderViewModel.updateItemQty(position, Double.valueOf(value), null,false);
                                }
                            });
                            dialog.show(getChildFragmentManager(), "InputDialog");
                            break;
                        case R.id.tv_name:
                            // Sushi mode, preset-weighed items and items without isEnableModify
                            // skip the split dialog entirely.
                            if (AppPrefs.isSuShiMode() || advance || !item.isEnableModify()) {
                                return;
                            }
                            // SplitDialog starts from the current quantity; a numeric result is
                            // passed to updateShopCardPrice for this row.
                            SplitDialog splitDialog = SplitDialog.newInstance(item.getQty());
                            splitDialog.setCallback(new InputDialog.InputCallback() {
                                @Override
                                public void onConfirm(String splitValue) {
                                    if (BigDecimalUtils.isFloat(splitValue)) {
                                        addOrderViewModel.updateShopCardPrice(position, Double.valueOf(splitValue));
                                    }
                                }
                            });
                            splitDialog.show(getChildFragmentManager(), "splitDialog");
                            break;
                        case R.id.btn_add:
                            if (advance) {
                                modifyItemWeight(item, position, false);
                                return;
                            } else {
                                addOrderViewModel.confirmItemAdd(position,false);
                            }
                            break;
                        case R.id.btn_sub:
                            if (advance) {
                                modifyItemWeight(item, position, true);
                                return;
                            } else if (canDecreaseQty(item)) {
                                showConfirmCancelDialog("\u662f\u5426\u5220\u9664\u83dc\u54c1\uff1f", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        addOrderViewModel.deleteItem(position,false);
                                    }
                                }, null);
                            } else {
                                addOrderViewModel.deleteItem(position,false);
                            }
                            break;
                        case R.id.btn_request:
                            // In bulk mode the bulk request screen opens under request code 5 with
                            // the item and the relation count mode; onActivityResult then applies
                            // the result to the checked rows through applyMethodsToChecked.
                            if (bulkMode) {
                                ShopCardBean shopCardBean = item;
                                int serverway = addOrderViewModel.getRelaCountMode();
                                Intent intent = new Intent(activity, RequestBulkActivity.class);
                                intent.putExtra(RequestBulkActivity.Companion.getItemIdKey(), shopCardBean);
                                intent.putExtra(RequestBulkActivity.Companion.getRelaCountFlagKey(), serverway);
                                startActivityForResult(intent, 5);
                            } else {
                                handleRequest(item);
                            }
                            break;
                        case R.id.tv_del:
                            // Items that are neither preset-weighed nor packages (pkgType other
                            // than 1) are removed directly; the rest go through lockAndDeleteItem
                            // and return early.
                            if (!advance && item.getPkgType() != 1) {
                                addOrderViewModel.removeShopCard(position);
                            } else {
                                addOrderViewModel.lockAndDeleteItem(item, position);
                                return;
                            }
                            break;
                        case R.id.tv_modify:
                            // The screen is AddMealActivityKt by default and switches to
                            // PartMealActivity for packages (pkgType 1), which also get the item
                            // under the settle data key. Request code 4 replaces the card at
                            // clickedPosition with the returned one.
                            ShopCardBean shopCard = addOrderViewModel.getShopCard(position);
                            Intent modifyIntent = new Intent(activity, AddMealActivityKt.class);
                            if (shopCard.getPkgType() == 1) {
                                modifyIntent.setClass(activity, PartMealActivity.class);
                                modifyIntent.putExtra(SettleArgKeys.INSTANCE.getDataKey(), item);
                            }
                            modifyIntent.putExtra("isModify", true);
                            modifyIntent.putExtra("Item", shopCard);
                            modifyIntent.putExtra("pointId", addOrderViewModel.orderParameter.getRealPointId());
                            startActivityForResult(modifyIntent, 4);
                            break;
                    }
                    // Reached only by the branches that break; the early returns above leave the
                    // selection unchanged.
                    shopCardAdapter.setSelectedPosition(-1);
                } else {
                    shopCardAdapter.setSelectedPosition(-1);
                }
            }
        });
        shopCardAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Returning true consumes the long press so the row's own click does not also
                // fire.
                longClickPosition = position;
                shopCardAdapter.setSelectedPosition(position);
                return true;
            }
        });
        shopCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row body, rather than one of its child views, clears any long-press
                // selection.
                shopCardAdapter.setSelectedPosition(-1);
            }
        });
        // a tap on the list (not a drag) clears the selected row
        ((FragmentShopCardBinding) binding).recyclerShopCard.setOnTouchListener((v, event) -> {
            // Records the down point so the matching up event can measure movement.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // A movement of at most 5 pixels on both axes counts as a tap: down at (100,200)
                // and up at (103,198) clears the selection, while a scroll of 40 pixels does not.
                // Returning false lets the RecyclerView still handle the event for scrolling.
                if (v.getId() != 0 && Math.abs(downX - event.getX()) <= 5
                        && Math.abs(downY - event.getY()) <= 5) {
                    shopCardAdapter.setSelectedPosition(-1);
                }
            }
            return false;
        });
        addOrderViewModel.canOrderLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean canOrder) {
                onCanOrderChanged(canOrder);
            }

            private void onCanOrderChanged(@Nullable Boolean canOrder) {
                // Mirrors order permission into function entry 1's state, 1 when ordering is
                // allowed and 0 otherwise.
                if (canOrder) {
                    addOrderViewModel.setFunctionState(1, 1);
                } else {
                    addOrderViewModel.setFunctionState(1, 0);
                }
            }
        });
        // The adapter reports when every row becomes checked or unchecked, so the select-all
        // button follows individual checkbox changes too.
        shopCardAdapter.setSelectionListener(new CheckStateListener() {
            @Override
            public void onSelectAll() {
                ((FragmentShopCardBinding) binding).btnSelectAll.setSelected(true);
            }

            @Override
            public void onDeselectAll() {
                ((FragmentShopCardBinding) binding).btnSelectAll.setSelected(false);
            }
        });
        ((FragmentShopCardBinding) binding).btnSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's selected state decides the direction: it flips, setAllChecked
                // follows it, and notifyDataSetChanged redraws every checkbox.
                if (((FragmentShopCardBinding) binding).btnSelectAll.isSelected()) {
                    ((FragmentShopCardBinding) binding).btnSelectAll.setSelected(false);
                    addOrderViewModel.setAllChecked(false);
                } else {
                    ((FragmentShopCardBinding) binding).btnSelectAll.setSelected(true);
                    addOrderViewModel.setAllChecked(true);
                }
                shopCardAdapter.notifyDataSetChanged();
            }
        });
        addOrderViewModel.enabledLive.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean enabled) {
                onEnabledChanged(enabled);
            }

            private void onEnabledChanged(@Nullable Boolean enabled) {
                // Handled as a one-shot event: after toggling, the value is reset to false, which
                // re-enters this observer with false and does nothing, so the toggle is not
                // repeated when the value is delivered again.
                if (enabled) {
                    toggleBulkMode();
                    addOrderViewModel.enabledLive.setValue(false);
                }
            }
        });
        addOrderViewModel.fullGiftCache.observe(this, new Observer<ArrayList<FullGiftDisplanBean>>() {
            @Override
            public void onChanged(@Nullable ArrayList<FullGiftDisplanBean> displanBeans) {
                onFullGiftsChanged(displanBeans);
            }

            private void onFullGiftsChanged(@Nullable ArrayList<FullGiftDisplanBean> displanBeans) {
                // A non-empty list opens the full-gift picker under request code 6 with the
                // current selection and gift id; an empty list only shows a toast.
                if (displanBeans.size() > 0) {
                    Intent fullGiftIntent = new Intent(activity, FullGiftActivity.class);
                    fullGiftIntent.putExtra("DisplanBeans", displanBeans);
                    fullGiftIntent.putExtra("selectDisplanBeans", addOrderViewModel.fullGifts);
                    fullGiftIntent.putExtra("fullGiftId", addOrderViewModel.fullGiftId);
                    fullGiftIntent.putExtra("isFromAdd", false);
                    startActivityForResult(fullGiftIntent, 6);
                }else{
                    showToast("\u6ca1\u6709\u6ee1\u8db3\u6ee1\u8d60\u65b9\u6848\u7684\u6d3b\u52a8\u54c1\u9879\u3002");
                }
            }
        });
        addOrderViewModel.boolHolder.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean makeUp) {
                onMakeUpChanged(makeUp);
            }

            private void onMakeUpChanged(@Nullable Boolean makeUp) {
                // Only true opens the package assembly screen under request code 8, passing the
                // items that need details; false is ignored.
                if (makeUp) {
                    Intent makeUpIntent = new Intent(context, MakeUpPkgActivity.class);
                    makeUpIntent.putExtra("bsId", addOrderViewModel.getBsid());
                    makeUpIntent.putExtra("type", 0);
                    makeUpIntent.putParcelableArrayListExtra("shopcard_items", addOrderViewModel.getItemsNeedingDetail());
                    startActivityForResult(makeUpIntent, 8);
                }
            }
        });

        // Runs last, after the observers that set function states are registered.
        setupMoreFunctions();
    }

    /**
     * Items with type 1 open the request screen under code 7; any other type becomes the current
     * card and opens the item page with a JSON multi-parameter under code 1, whose result goes
     * through applyMultiReturn.
     */
    private void handleRequest(ShopCardBean item) {
        if (item.getType() == 1) {
            Intent intent = new Intent(activity, RequestActivity.class);
            intent.putExtra(RequestActivity.Companion.getItemIdKey(), item);
            startActivityForResult(intent, 7);
        } else {
            addOrderViewModel.setCurrentShopCard(item);
            ItemPageActivity.Companion.startWithJson(this, addOrderViewModel.toMultiParamJson(item), 1);
        }
    }

    /**
     * Returns true when one decrement step would reach the minimum add quantity or drop to zero or
     * below. The step is 1, or the gap above the minimum when that gap is under 1. Example: qty 3,
     * min 1 gives step 1 and 3−1=2, so false; qty 1, min 1 is true since qty <= min; qty 0.5, min
     * 0 gives step 0.5 and 0.5−0.5=0, so true.
     */
    public boolean canDecreaseQty(ShopCardBean shopCard) {
        double qty = shopCard.getQty();
        double minQty = shopCard.getMinAddQty();
        double delta = BigDecimalUtils.subtract(qty, minQty) >= 1 ? 1 : BigDecimalUtils.subtract(qty, minQty);
        return qty <= minQty || BigDecimalUtils.subtract(qty, delta) <= 0;
    }

    /**
     * Saves and resets the function entries and loads the used ones before the functionMoreList
     * observer is attached; the adapter starts empty and fills on the first emission.
     */
    private void setupMoreFunctions() {
        addOrderViewModel.saveFunctionMores();
        addOrderViewModel.resetFunctionStates();
        addOrderViewModel.loadUsedFunctionMores();
        moreAdapter = new FunctionMoreHorizontalAdapter(new ArrayList<>());
        ((FragmentShopCardBinding) binding).recyclerMoreFunctions.setAdapter(moreAdapter);
        addOrderViewModel.functionMoreList.observe(this, list -> {
            // Appends a sort entry with id -1 to the emitted list, so list.size() - 1 is the
            // number of real entries.
            list.add(new DbFunctionMore(-1, "\u6392\u5e8f", "", -1, false));
            ((FragmentShopCardBinding) binding).btnMore.setVisibility(list.size() - 1 <= 4 ? View.GONE : View.VISIBLE);
            moreAdapter.setData(list.size() - 1 <= 4 ? list.subList(0, list.size() - 1) : list.subList(0, 3));
            moreAdapter.notifyDataSetChanged();
            // The More click listener is attached only in the overflow case; subList hands the
            // popup a view over the emitted list, not a copy.
            if (list.size() - 1 > 4) {
                ((FragmentShopCardBinding) binding).btnMore.setOnClickListener(v -> {
                    MoreFunctionPopup popup = new MoreFunctionPopup(context, list.subList(3, list.size()));
                    popup.setOnFunctionSelectListener((holder, entity, pos) -> handleMoreFunction(entity));
                    popup.showAsDropDown(((FragmentShopCardBinding) binding).btnMore, 0, -20, Gravity.RIGHT);
                });
            }
        });
        moreAdapter.setOnItemClickListener(new ItemClickListener<DbFunctionMore>() {
            @Override
            public void onItemClick(BaseViewHolder2 holder, DbFunctionMore entity, int position) {
                handleMoreFunction(entity);
            }
        });
    }

    private void handleMoreFunction(DbFunctionMore entity) {

        // Clicks that ClickUtils.isFastClick flags are dropped. Entry ids select the action, and
        // an id without a case does nothing.
        if (!ClickUtils.isFastClick()) {
            switch (entity.getId()) {
                case -1:
                    showMoreFunctionMenu();
                    break;
                case 1:
                    addOrderViewModel.printTempOrder();
                    break;
                case 2:
                    toggleBulkMode();
                    break;
                case 3:
                    host.onShowDetail();
                    break;
                case 4:
                    // Entry 4's state comes from canSettleLiveData: 0 means settling is not
                    // allowed and leads to checkAddDish, any other state to checkReadOnly.
                    if (entity.getState() == 0) {
                        checkAddDish();
                    } else {
                        checkReadOnly();
                    }
                    break;
                case 5:
                    // The cart is cleared only after the confirm button; cancelling does nothing.
                    showConfirmCancelDialog("\u662f\u5426\u6e05\u7a7a\u83dc\u54c1\uff1f", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addOrderViewModel.clearCartLocked();
                        }
                    }, null);
                    break;
                case 6:
                    if (AppPrefs.hasFullGiftAuth()) {
                        addOrderViewModel.loadFullGiftDisplays(false);
                    } else {
                        showToast("\u65e0\u6ee1\u8d60\u6743\u9650");
                    }
                    break;
                case 7:
                    if (AppPrefs.hasCanlFullGiftAuth()) {
                        // refreshFunctionStates follows the clear, as it does after gifts are
                        // applied under result code 6.
                        addOrderViewModel.clearFullGifts();
                        addOrderViewModel.refreshFunctionStates();
                    } else {
                        showToast("\u65e0\u53d6\u6d88\u6ee1\u8d60\u6743\u9650");
                    }
                    break;
                case 8:
                    // The persisted bulk-mode flag must be on and checkBuffet must accept the
                    // current cart before combineSplellItems runs; each failed check shows its own
                    // toast.
                    if (!getMmkv().decodeBool(ConfigKeys.INSTANCE.getBulkMode())) {
                        showToast("\u8bf7\u9009\u62e9\u62fc\u83dc\u54c1\u9879");
                    } else if (getMmkv().decodeBool(ConfigKeys.INSTANCE.getBulkMode())
                            && !addOrderViewModel.cartManager.checkBuffet(addOrderViewModel.shopCardsLive.getValue())) {
                        showToast(getString(R.string.please_select_two_item));
                    } else {
                        addOrderViewModel.combineSplellItems();
                    }
                    break;
                case 9:
                    showChangeTableDialog();
                    break;
                case 10:
                    // Stops with a toast when no item needs details; otherwise loadMakeUpPkg(0) is
                    // called.
                    if (addOrderViewModel.getItemsNeedingDetail().size() == 0) {
                        showToast("\u6ca1\u6709\u53ef\u7ec4\u6210\u5957\u9910\u7684\u83dc\u54c1");
                        return;
                    }
                    addOrderViewModel.loadMakeUpPkg(0);
                    break;
                case 11:
                    // Request code 9 opens guest selection for this point with flag 3; its
                    // returned intent is started again as code 10, whose JSON card list is added
                    // to the cart.
                    Intent intent = new Intent(context, SelectCopyGuestActivity.class);
                    intent.putExtra("fromPointId", addOrderViewModel.getPointId());
                    intent.putExtra("flag", 3);
                    startActivityForResult(intent, 9);
                    break;
            }
        }
    }

    private void showChangeTableDialog() {
        // A seat record for the current point is required. The picked table id reloads the order
        // detail for that table, and dismissAllowingStateLoss keeps the dismissal from throwing if
        // the fragment state has already been saved.
        if (addOrderViewModel.getSeat(addOrderViewModel.getPointId()) == null) {
            showToast("\u672a\u67e5\u8be2\u5230\u5f53\u524d\u5ba2\u4f4d\u4fe1\u606f");
        } else {
            changeTableDialog = ChangeTableDialog.Companion.newInstance(addOrderViewModel.getBsid(), addOrderViewModel.getPointId());
            changeTableDialog.setTableIdListener(tableId -> {
                addOrderViewModel.loadOrderDetail(tableId);
                changeTableDialog.dismissAllowingStateLoss();
            });
            changeTableDialog.show(getChildFragmentManager(), "ChangeTableDialog");
        }
    }


    private void toggleBulkMode() {
        // Flips the flag and persists it. Turning on shows the bulk bar and edit mode; turning off
        // also clears select-all and every checked row, so leaving bulk mode keeps no selection.
        bulkMode = !bulkMode;
        getMmkv().encode(ConfigKeys.INSTANCE.getBulkMode(), bulkMode);
        if (bulkMode) {
            addOrderViewModel.setFunctionState(2, 1);
            ((FragmentShopCardBinding) binding).layoutBulk.setVisibility(View.VISIBLE);
            shopCardAdapter.setEditMode(true);
        } else {
            addOrderViewModel.setFunctionState(2, 0);
            ((FragmentShopCardBinding) binding).layoutBulk.setVisibility(View.GONE);
            ((FragmentShopCardBinding) binding).btnSelectAll.setSelected(false);
            addOrderViewModel.setAllChecked(false);
            shopCardAdapter.setEditMode(false);
        }
    }

    private void showMoreFunctionMenu() {
        // Lists all function entries, not just the used ones, so the popup can reorder any of
        // them.
        List<DbFunctionMore> currentList = addOrderViewModel.getAllFunctionMores();
        FunctionSortPopup popup = new FunctionSortPopup(context, currentList);
        // dim the window while the popup is shown
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Alpha 0.4 together with FLAG_DIM_BEHIND dims the activity while the popup is open.
        lp.alpha = 0.4f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
       popup.showAtLocation(((FragmentShopCardBinding) binding).anchorView, Gravity.BOTTOM|Gravity.LEFT, 0, -200);
        // restore the window brightness on dismiss
        popup.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = getActivity().getWindow().getAttributes();
            lp1.alpha = 1f;
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getActivity().getWindow().setAttributes(lp1);
        });
        popup.setCallback(selectedList -> {
            // The reordered list is saved through saveFunctionMoreOrder; the cast expects the
            // popup to return DbFunctionMore entries.
            addOrderViewModel.saveFunctionMoreOrder((List<DbFunctionMore>) selectedList);
        });
    }

    private void checkAddDish() {
        // Checks run in order: any selected full gift blocks first, then a point state of 3 with a
        // toast chosen by isXiabu, then checkSubmittable, and finally the ScOrder permission.
        if (addOrderViewModel.fullGifts.size() > 0) {
            showToast("\u8bf7\u5148\u53d6\u6d88\u6ee1\u8d60\u65b9\u6848\u540e\u518d\u8fdb\u884c\u64cd\u4f5c");
        } else if (addOrderViewModel.pointLive.getValue() != null && addOrderViewModel.pointLive.getValue().getPointState() == 3) {
            if (ConfigStore.INSTANCE.isXiabu()) {
                showToastRes(R.string.has_paid_not_allowed_add_xb);
            } else {
                showToastRes(R.string.has_paid_not_allowed_add);
            }
        } else {
            if (addOrderViewModel.checkSubmittable()) {
                if (AppPrefs.hasScOrderAuth()) {
                    ScorderDialog scorderDialog = ScorderDialog.newInstance();
                    // Both buttons submit: confirm calls addScorder(true, false) and cancel calls
                    // addScorder(false, false), so the dialog picks the first flag rather than
                    // aborting.
                    scorderDialog.setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            addOrderViewModel.addScorder(true, false);
                        }
                    });
                    scorderDialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            addOrderViewModel.addScorder(false, false);
                        }
                    });
                    scorderDialog.show(getFragmentManager(), "scorderDialog");
                } else {
                    showToastRes(R.string.no_permission);
                }
            }
        }
    }

    public void checkReadOnly() {
        // Point state 3 blocks this with a toast chosen by isXiabu; any other state, including a
        // missing point value, calls loadPointScorder(false).
        if (addOrderViewModel.pointLive.getValue() != null && addOrderViewModel.pointLive.getValue().getPointState() == 3) {
            if (ConfigStore.INSTANCE.isXiabu()) {
                showToastRes(R.string.has_paid_not_allowed_read_xb);
            } else {
                showToastRes(R.string.has_paid_not_allowed_read);
            }
        } else {

            addOrderViewModel.loadPointScorder(false);
        }

    }

    /**
     * Removes a single-material item directly when subtracting, otherwise opens the weight dialog.
     */
    private void modifyItemWeight(ShopCardBean item, int position, boolean isSubtract) {
        // A null material list, a list with more than one material, or any add opens the weight
        // dialog instead of deleting.
        if (item.getMaterialList() != null && item.getMaterialList().size() == 1 && isSubtract) {
            addOrderViewModel.lockAndDeleteItem(item, position);
        } else {
            MultiParameter multiParameter = addOrderViewModel.buildFromShopCard(item);
            ModifyAdvanceWeightDialog modifyAdvanceWeightDialog = ModifyAdvanceWeightDialog.Companion.newInstance(multiParameter);
            modifyAdvanceWeightDialog.setConfirmListener(new ModifyAdvanceWeightDialog.ConfirmListener() {
                @Override
                public void onConfirm(MultiReturnParameter parameter) {
                    // mainNum must be a numeric string because it is parsed with
                    // Double.parseDouble; the full return parameter is passed along as well.
                    addOrderViewModel.updateItemQty(position, Double.parseDouble(parameter.getMainNum()), parameter, false);
                }
            });
            modifyAdvanceWeightDialog.show(getFragmentManager(), "ModifyAdvanceWeightDialog");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes match the launch sites: 1 item page, 2 remark, 3 price change, 4 modify meal, 5
        // bulk request, 6 full gift, 7 request, 8 package assembly, 9 guest copy, 10 the copied
        // items.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // A malformed or missing JSON result is caught and only logged, leaving the
                    // cart unchanged.
                    try {
                        MultiReturnParameter multiReturnParameter = new Gson().fromJson(data.getStringExtra(ItemPageActivity.Companion.getRespResultKey()), MultiReturnParameter.class);
                        addOrderViewModel.applyMultiReturn(multiReturnParameter);
                    } catch (Exception e) {
                        Log.e("errors", e.toString());
                    }
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList remarks = data.getParcelableArrayListExtra("remark");
                    // Submission is locked before the new remarks are stored.
                    addOrderViewModel.setSubmitLocked(true);
                    addOrderViewModel.setRemarks(remarks);
                }
                break;

            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    // For buffet-plan orders, a true result from isInBuffetPlan drops the price change
                    // completely.
                    if (null != addOrderViewModel.cartManager.getCurrent() && addOrderViewModel.cartManager.getCurrent().getBuffetPlanId() != null) {
                        ShopCardBean shopCardBean = (ShopCardBean) shopCardAdapter.getData().get(clickedPosition);
                        boolean inBuffetPlan = addOrderViewModel.cartManager.isInBuffetPlan(shopCardBean.getId(), shopCardBean.getSizeId());
                        if (inBuffetPlan)
                            return;
                    }

                    // -1 is the default when no price extra came back, and then no price is set; a
                    // returned price of exactly -1 is skipped the same way.
                    double price = data.getDoubleExtra(PriceChangeBeforeActivity.Companion.getPriceExtraKey(), -1);
                    if (price != -1) {
                        addOrderViewModel.setCustomPrice(clickedPosition, price);
                    }
                }
                break;
            case 4:
                if (resultCode == Activity.RESULT_OK) {
                    // The old card is removed first, then the returned item is added unless
                    // backClear is true, in which case the card is simply removed.
                    addOrderViewModel.removeShopCard(clickedPosition);
                    boolean backClear = data.getBooleanExtra("backClear", false);
                    if (!backClear) {
                        ShopCardBean item;
                        String json = data.getStringExtra("ItemJson");
                        // A non-empty ItemJson extra takes precedence over the parcelable Item
                        // extra.
                        if (json != null && !json.isEmpty()) {
                            item = new Gson().fromJson(json, ShopCardBean.class);
                        } else {
                            item = data.getParcelableExtra("Item");
                        }
                        addOrderViewModel.addShopCard(item);
                    }
                }
                break;
            case 5:
                if (resultCode == Activity.RESULT_OK) {
                    // itemId is read with the serve way key and relaCountFlag with the
                    // cover-selected key; -1 and false are the defaults when extras are missing.
                    long itemId = data.getLongExtra(RequestActivity.Companion.getServerWayKey(), -1);
                    boolean relaCountFlag = data.getBooleanExtra(RequestBulkActivity.Companion.getCoverSelectedKey(), false);
                    String serveway = data.getStringExtra(RequestActivity.Companion.getServerWayNameKey());
                    ArrayList methodsList = data.getParcelableArrayListExtra(RequestActivity.Companion.getSelectRequestKey());
                    addOrderViewModel.applyMethodsToChecked(itemId, serveway, relaCountFlag, methodsList);
                }
                break;

            case 6:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList fullGiftDisplanBeans = (ArrayList) data.getSerializableExtra("selectDisplanBeans");
                    // fullGiftId defaults to 0 when the extra is absent.
                    long fullGiftId = data.getLongExtra("fullGiftId", 0);
                    addOrderViewModel.applyFullGifts(fullGiftDisplanBeans, fullGiftId);
                    addOrderViewModel.refreshFunctionStates();
                }
                break;
            case 7:
                if (resultCode == Activity.RESULT_OK) {
                    long id = data.getLongExtra(RequestActivity.Companion.getServerWayKey(), -1);
                    String way = data.getStringExtra(RequestActivity.Companion.getServerWayNameKey());
                    boolean allReq = data.getBooleanExtra(RequestActivity.Companion.getAllKey(), false);
                    ArrayList items = data.getParcelableArrayListExtra(RequestActivity.Companion.getSelectRequestKey());
                    // Applies to the single row at clickedPosition, unlike code 5, which targets
                    // the checked rows.
                    addOrderViewModel.setMethodsAndServeWay(clickedPosition, id, way, allReq, items);
                }
                break;
            case 8:
                if (resultCode == Activity.RESULT_OK) {
                    ShopCardBean shopCard = data.getParcelableExtra("Item");
                    addOrderViewModel.removeDetailCards(shopCard);
                }
                break;
            case 9:
                if (resultCode == Activity.RESULT_OK) {
                    // The intent returned by the guest picker is launched as it is under code 10.
                    startActivityForResult(data, 10);
                }
                break;
            case 10:
                if (resultCode == Activity.RESULT_OK) {
                    String json = data.getStringExtra("shopcard_items");
                    // TypeToken carries the generic List<ShopCardBean> type so Gson builds
                    // ShopCardBean elements rather than maps.
                    List<ShopCardBean> list = new Gson().fromJson(json, new TypeToken<List<ShopCardBean>>() {
                    }.getType());
                    addOrderViewModel.addShopCards(list);
                }
                break;
        }
    }


    protected FragmentShopCardBinding inflateBinding(LayoutInflater inflater) {
        return FragmentShopCardBinding.inflate(inflater);
    }

    /**
     * Returns null; this fragment shares AddOrderViewModel with the activity, obtained in
     * initView.
     */
    protected EmptyViewModel createEmptyViewModel() {
        return null;
    }


    @Override
    protected void bindContext(Context context) {
        super.bindContext(context);
        // The activity must implement OrderCallback or this cast throws ClassCastException; host
        // is used by function entry 3 to show the detail.
        host = (OrderCallback) activity;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each pause posts a String event on the refreshSushi channel of LiveDataBus.
        LiveDataBus
                .Companion
                .getInstance()
                .getChannel("refreshSushi",String.class)
                .postValue("\u5237\u65b0\u4e89\u9c9c\u5217\u8868\u6570\u636e");
    }

    @Override
    public void onDestroy() {
        // Resets the persisted bulk-mode flag so the next screen starts out of bulk mode, then
        // posts true on the showKeyboard channel before the base teardown.
        getMmkv().encode(ConfigKeys.INSTANCE.getBulkMode(), false);
        LiveDataBus.Companion.getInstance().getChannel("showKeyboard", Boolean.class).postValue(true);
        super.onDestroy();

    }

    @Override
    public boolean isValid() {
        // Checkable contract: this fragment always reports itself as not valid.
        return false;
    }
}
