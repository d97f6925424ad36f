/*
 * Shows an order-entry screen with a category list beside an item list grouped under class
 * headers, plus a floating class title and a number keyboard. Both lists are fed from LiveData on
 * the activity-scoped AddOrderViewModel. User actions are sent to the host activity through
 * OrderCallback, which bindContext takes from the activity before initView's click paths use it.
 * Scrolling the items moves the title and selects the matching category, and tapping a category
 * scrolls the items to it. The shopCardFragment field is shared by the cart-panel toggle, the
 * commit button and the order-response observer. Long presses and the menu start activities whose
 * results come back through onActivityResult.
 */
package cn.com.pelribex.cy7.activity.addorder.newsushi;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.databinding.AddOrderSushiBinding;
import cn.com.pelribex.cy7.activity.addorder.AddOrderViewModel;
import cn.com.pelribex.cy7.activity.addorder.ClassViewModel;
import cn.com.pelribex.cy7.activity.addorder.ShopCardFragment;
import cn.com.pelribex.cy7.activity.addorder.ClazzItemAdapter;
import cn.com.pelribex.cy7.activity.addorder.OrderMoreMenu;
import cn.com.pelribex.cy7.activity.addorder.cache.ShoppingCart;
import cn.com.pelribex.cy7.activity.addorder.OrderCallback;
import cn.com.pelribex.cy7.activity.addorder.request.RequestActivity;
import cn.com.pelribex.cy7.activity.addorder.OrderOption;
import cn.com.pelribex.cy7.activity.chose.ChoseItemActivity;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.base.adapter.ItemClickListener;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.http.bean.response.AddOrderResponse;
import cn.com.pelribex.cy7.utils.BigDecimalUtils;
import cn.com.pelribex.cy7.views.InputDialog;
import cn.com.pelribex.cy7.views.numkeyboard.NumKeyboardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlemex.LiveDataBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment whose binding is inflated by inflateBinding and whose own ClassViewModel is created by
 * createClassViewModel; the order state itself lives in the activity's AddOrderViewModel.
 */
public class NewSushiFragment extends BaseBindingFragment<AddOrderSushiBinding,
        ClassViewModel> {

    private NewRightItemAdapter rightItemAdapter;
    private OrderCallback actionListener;
    /**
     * Item position whose class title is shown; -1 means no row has been tracked yet, so the first
     * scroll callback checks the view type of position 0.
     */
    private int lastFirstVisiblePosition = -1;
    /**
     * Height of the floating title, re-read from tvName on every scroll-state change; it stays 0
     * until the first such change.
     */
    private int headerHeight = 0;
    private ClazzItemAdapter classAdapter;
    private AddOrderViewModel addOrderViewModel;
    /**
     * Coordinates of the last ACTION_DOWN on the item list, compared against ACTION_UP to tell a
     * tap from a drag.
     */
    private float touchDownX;
    private float touchDownY;

    @Override
    protected AddOrderSushiBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected ClassViewModel createViewModel() {
        return createClassViewModel();
    }


    /**
     * Builds the fragment with an empty arguments bundle; nothing is read back from it.
     */
    public static NewSushiFragment newInstance() {
        Bundle args = new Bundle();
        NewSushiFragment fragment = new NewSushiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // Scoped to the activity rather than this fragment, so every fragment of the same activity
        // gets the same AddOrderViewModel instance and its LiveData.
        addOrderViewModel = ViewModelProviders.of(activity).get(AddOrderViewModel.class);
        binding.setAddOrderViewModel(addOrderViewModel);
        binding.setClassViewModel(viewModel);
        // Manual mode on the fragment's ClassViewModel follows the order parameter of the shared
        // view model and is set once here.
        viewModel.setManualMode(addOrderViewModel.orderParameter.isWuuorderOrTemp());
        binding.executePendingBindings();

        classAdapter = new ClazzItemAdapter(addOrderViewModel, new ArrayList<>());
        binding.rvClazz.setAdapter(classAdapter);

        // The item adapter is given the keyboard view so its rows can work with that keyboard.
        rightItemAdapter = new NewRightItemAdapter(new ArrayList<>(),
                binding.numKeyboard);
        binding.rvDetail.setAdapter(rightItemAdapter);

        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) binding.rvDetail.getItemAnimator();
        // Turning off change animations stops rows from cross-fading on every notifyItemChanged
        // call, which this fragment makes for each quantity update.
        itemAnimator.setSupportsChangeAnimations(false);


        DividerItemDecoration itemDecoration = new DividerItemDecoration(context,
                DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_f5f5f5));
        binding.rvDetail.addItemDecoration(itemDecoration);
        // Category lists replace the class adapter's data whenever the shared view model posts
        // them.
        addOrderViewModel.categoryLive.observe(this, new Observer<List<OrderOption>>() {
            @Override
            public void onChanged(@Nullable List<OrderOption> categories) {
                setCategories(categories);
            }

            public void setCategories(@Nullable List<OrderOption> categories) {
                classAdapter.setData(categories);
            }
        });

        // A new item list replaces the whole adapter data; the scroll listener and click handlers
        // index into this list.
        addOrderViewModel.rightItemsLive.observe(this, new Observer<List<RightItemBean>>() {
            @Override
            public void onChanged(@Nullable List<RightItemBean> rightItemBeans) {
                setRightItems(rightItemBeans);
            }

            public void setRightItems(@Nullable List<RightItemBean> rightItemBeans) {
                rightItemAdapter.setNewData(rightItemBeans);
            }
        });
        // A deleted item id triggers a rescan of rows near the screen so that item's quantity is
        // reloaded from the cart.
        addOrderViewModel.deletedIdLiveData.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long itemId) {
                onDeletedId(itemId);
            }

            public void onDeletedId(@Nullable Long itemId) {
                refreshItemQty(itemId);
            }
        });

        // Tapping a category highlights it, shows its code as the title and scrolls the item list
        // so that category's position, found by the view model, sits at the top.
        classAdapter.setOnItemClickListener(new ItemClickListener<OrderOption>() {
            @Override
            public void onItemClick(BaseViewHolder2 holder, OrderOption data, int position) {
                classAdapter.setSelectedPosition(position);
                binding.tvName.setText(data.getCode());
                scrollToPosition(binding.rvDetail, addOrderViewModel.findClazzPosition(data));
                binding.numKeyboard.setVisibility(View.GONE);
            }
        });
        // Any touch clears the keyboard's focused field first. The listener returns false, so the
        // RecyclerView still scrolls normally.
        binding.rvDetail.setOnTouchListener((v, event) -> {
            if (binding.numKeyboard.getmFocusDisplayView() != null) {
                binding.numKeyboard.getmFocusDisplayView().clearFocus();
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchDownX = event.getX();
                touchDownY = event.getY();
            }
            if (event.getAction() == MotionEvent.ACTION_UP && v.getId() != 0) {
                // A tap moves at most 5 px on each axis. For example, down at (100, 200) and up at
                // (103, 198) differ by 3 and 2, so the keyboard is hidden; a swipe of 40 px leaves
                // it shown.
                if (Math.abs(touchDownX - event.getX()) <= 5 && Math.abs(touchDownY - event.getY()) <= 5) {
                    binding.numKeyboard.setVisibility(View.GONE);
                }
            }
            return false;
        });
        binding.rvDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // push the floating class title up while the next class header moves under it
                if (rightItemAdapter.getItemViewType(lastFirstVisiblePosition + 1) == 1) {

                    // The row after the tracked one is the next header. When its top is inside the
                    // title's height, the title shifts up by the overlap. For example, with a
                    // height of 40 and a top of 25 the title sits at y = -15. A top of 50 puts it
                    // back at 0.
                    View headerView = layoutManager.findViewByPosition(lastFirstVisiblePosition + 1);
                    if (headerView != null) {
                        if (headerView.getTop() <= headerHeight) {
                            binding.tvName.setY(-(headerHeight - headerView.getTop()));
                        } else {
                            binding.tvName.setY(0);
                        }
                    }
                }
                // When the first visible row changes, the title is reset to y = 0 and shows that
                // row's class name. The category whose index matches the row's small class id is
                // selected, so the two lists stay in step.
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                if (lastFirstVisiblePosition != firstVisiblePosition) {
                    if (firstVisiblePosition != RecyclerView.NO_POSITION) {
                        lastFirstVisiblePosition = firstVisiblePosition;
                        binding.tvName.setY(0);
                        binding.tvName.setText(((RightItemBean) rightItemAdapter.getData().get(firstVisiblePosition)).getClazzName());
                        int classIndex = addOrderViewModel.findItemIndexById(((RightItemBean) rightItemAdapter.getData()
                                .get(firstVisiblePosition)).getSmallClassId());
                        classAdapter.setSelectedPosition(classIndex);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The title height is taken here rather than in initView, at a time when the view
                // has been laid out.
                headerHeight = binding.tvName.getHeight();
            }
        });

        rightItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows of view type 1 are class headers and ignore child clicks. Item rows pass
                // the tapped item to the activity callback for the pin, add and subtract buttons.
                if (adapter.getItemViewType(position) != 1) {
                    switch (view.getId()) {
                        case R.id.iv_pin:
                            actionListener.onItemEdited((RightItemBean) adapter.getItem(position));
                            break;
                        case R.id.btn_add:
                            actionListener.onItemAdded((RightItemBean) adapter.getItem(position));
                            break;
                        case R.id.btn_sub:
                            actionListener.onItemRemoved((RightItemBean) adapter.getItem(position));
                            break;
                        case R.id.tv_num:
                            final RightItemBean item = ((RightItemBean) adapter.getItem(position));
                            // Spelled items do nothing on a quantity tap. An item with several
                            // cart entries is sent to onItemDeleted instead of being edited.
                            // Otherwise a dialog opens, pre-filled with the current quantity.
                            if (!item.isSpelled()) {
                                if (addOrderViewModel.cartManager.hasMultipleEntries(item.getId())) {
                                    actionListener.onItemDeleted(item);
                                } else {
                                    InputDialog inputDialog = new InputDialog();
                                    inputDialog.setTitle("请输入品项数量");
                                    inputDialog.setDefaultValue(item.getQty() + "");
                                    inputDialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                    inputDialog.setCallback(new InputDialog.InputCallback() {
                                        @Override
                                        public void onConfirm(String value) {
                                            // Input is applied only if BigDecimalUtils.isFloat
                                            // accepts it. It is then parsed as a double and passed
                                            // to formatItemText.
                                            if (BigDecimalUtils.isFloat(value)) {
                                                actionListener.formatItemText(item, Double.parseDouble(value));
                                            }
                                        }
                                    });
                                    inputDialog.show(getChildFragmentManager(), "InputDialog");

                                }
                            }
                            break;
                    }
                }
            }
        });

        rightItemAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {

            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                RightItemBean item = (RightItemBean) adapter.getItem(position);
                // An item counts as spelled, and the long press does nothing, if the cart holds
                // several entries for its id. The same happens if its quantity is 0, its
                // multi-size flag is 1, or the cart has a child entry with that id.
                boolean spelled = false;
                if (ShoppingCart.Companion.getInstance().hasMultipleEntries(item.getId())
                        || item.getQty() == 0 || item.getEnableMutiSize() == 1 || ShoppingCart.Companion.getInstance().hasChildWithId(item.getId())) {
                    spelled = true;
                }

                if (spelled == false) {
                    switch (view.getId()) {
                        case R.id.tv_name:
                            // The current cart entry for the item is passed to RequestActivity.
                            // Its result comes back with request code 2 and is handled in
                            // onActivityResult.
                            ShopCardBean currentCard = ShoppingCart.Companion.getInstance().findById(item.getId());
                            //该做法后续操作
                            Intent requestIntent = new Intent(activity, RequestActivity.class);
                            //把之前的做法提前带过去
                            requestIntent.putExtra(RequestActivity.Companion.getItemIdKey(), currentCard);
                            startActivityForResult(requestIntent, 2);
                            break;
                    }
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        binding.ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart panel toggles. If there is no live instance, a new one is added into
                // ll_content and put on the back stack. Otherwise the existing one is removed and
                // the field cleared.
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

                if (shopCardFragment == null || !shopCardFragment.isAdded()) {
                    shopCardFragment = new ShopCardFragment();
                    fragmentTransaction.add(R.id.ll_content, shopCardFragment, "ShopCardFragment").addToBackStack(null);
                } else {
                    fragmentTransaction.remove(shopCardFragment);
                    shopCardFragment = null;
                }

                fragmentTransaction.commit();
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onBack();
            }
        });

        addOrderViewModel.clearLive.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean cleared) {
                handleClear(cleared);
            }

            public void handleClear(@Nullable Boolean cleared) {
                if (cleared) {
                    clearVisibleQty();
                }
            }
        });

        binding.llFake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onSubmit();
            }
        });

        binding.llCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag passed to onLoadingChanged is true when the cart panel is not on screen.
                actionListener.onLoadingChanged(shopCardFragment == null || !shopCardFragment.isVisible());
            }
        });
        binding.ivBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onClear();
            }
        });
        binding.ivArrowRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onShowDetail();
            }
        });
        binding.ivArrowLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onHideDetail();
            }
        });

        // Compare state 1 shows the up icon with the price_one colour, and 2 shows the down icon
        // with price_two. Any other value hides the icon and resets the amount to black_333.
        addOrderViewModel.compareState.observe(this, state -> {
            if (state == 1) {
                binding.ivMain.setVisibility(View.VISIBLE);
                binding.ivMain.setImageResource(R.drawable.icon_up);
                binding.tvMoney.setTextColor(ContextCompat.getColor(context, R.color.price_one));
            } else if (state == 2) {
                binding.ivMain.setVisibility(View.VISIBLE);
                binding.ivMain.setImageResource(R.drawable.ic_down);
                binding.tvMoney.setTextColor(ContextCompat.getColor(context, R.color.price_two));
            } else {
                binding.ivMain.setVisibility(View.GONE);
                binding.tvMoney.setTextColor(ContextCompat.getColor(context, R.color.black_333));
            }
        });

        binding.ivStatus.setOnClickListener(v -> {
            showPopupMenu();
        });

        binding.ivBack.setImageDrawable(ContextCompat.getDrawable(context,
                R.drawable.selector_ic_back));

        // Any change to the cart list redraws the whole category list; the list value itself is
        // not used here.
        addOrderViewModel.shopCardsLive.observe(this, new Observer<List<ShopCardBean>>() {
            @Override
            public void onChanged(@Nullable List<ShopCardBean> shopCardBeans) {
                refreshShopCards(shopCardBeans);
            }

            public void refreshShopCards(@Nullable List<ShopCardBean> shopCardBeans) {
                classAdapter.notifyDataSetChanged();
            }
        });
        // Any order response, including null, closes the cart panel if it is attached.
        // commitAllowingStateLoss lets the removal go through even after the fragment's state has
        // been saved.
        addOrderViewModel.addOrderLiveData.observe(this, new Observer<AddOrderResponse>() {
            @Override
            public void onChanged(@Nullable AddOrderResponse response) {
                handleAddOrder(response);
            }

            public void handleAddOrder(@Nullable AddOrderResponse response) {
                if (shopCardFragment != null && shopCardFragment.isAdded()) {
                    // This uses getFragmentManager, the same manager the icon toggle adds the
                    // panel with.
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.remove(shopCardFragment).commitAllowingStateLoss();
                    shopCardFragment = null;
                }
            }
        });
        /**
         * 数字键盘完成按钮的事件监听
         */
        binding.numKeyboard.setOnActionDoneListener(new NumKeyboardView.ActionDoneListener() {
            @Override
            public void onActionDone() {

            }
        });

        rightItemAdapter.setSelectionListener(new NewRightItemAdapter.OnItemActionListener() {

            @Override
            public void onItemChanged(RightItemBean item) {
                // Header rows (type 1) are ignored. The cart quantity is looked up by item id and
                // compared with the row's own quantity to pick one of the branches below.
                if (item.getItemType() != 1) {
                    Double cartQty = addOrderViewModel.getCartQty(item.getId());
                    String message = "";
                    // An item already in the cart is formatted with its quantity, and a quantity of
                    // 0 is sent as 0.0. An item not in the cart that has a quantity first goes
                    // through addMakeMethodItem and falls back to formatting only when that returns
                    // an empty message. An item not in the cart with quantity 0 gives an empty
                    // message.
                    if (cartQty != 0 && item.getQty() != 0) {
                        message = actionListener.formatItemText(item, item.getQty());
                    } else if (cartQty != 0 && item.getQty() == 0) {
                        message = actionListener.formatItemText(item, 0.0);
                    } else if (cartQty == 0 && item.getQty() != 0) {
                        message = addOrderViewModel.addMakeMethodItem(item, null, null);
                        if (TextUtils.isEmpty(message)) {
                            message = actionListener.formatItemText(item, item.getQty());
                        }

                    }
                    // A non-empty message redraws the row at rightSelectedPosition. That is the
                    // index last stored by onItemSelected, not a position looked up from the item.
                    if (!TextUtils.isEmpty(message)) {
                        rightItemAdapter.notifyItemChanged(rightSelectedPosition);

                    } else if (item.getQty() < 10) {

                    }
                }
            }

            @Override
            public void onItemSelected(int position) {
                // Records the row the adapter reports as selected, for the redraw in
                // onItemChanged.
                rightSelectedPosition = position;
            }
        });
        // Any string posted on the refreshSushi bus channel redraws every item row; the value
        // itself is ignored.
        LiveDataBus.Companion.getInstance().getChannel("refreshSushi", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String str) {
                onRefreshSushi(str);
            }

            public void onRefreshSushi(@Nullable String str) {
                rightItemAdapter.notifyDataSetChanged();

            }

        });
    }

    /**
     * Of the menu actions, refresh reloads limits directly, and choose opens ChoseItemActivity
     * with request code 1. That request's result also reloads limits in onActivityResult.
     */
    private void showPopupMenu() {
        OrderMoreMenu menu = new OrderMoreMenu(context);
        menu.setListener(new OrderMoreMenu.OnMenuActionListener() {
            @Override
            public void onRefresh() {
                addOrderViewModel.refreshLimits(null);
            }

            @Override
            public void onCopyItem() {
            }

            @Override
            public void onChose() {
                startPageForResult(ChoseItemActivity.class, 1);
            }

            @Override
            public void onVerify() {
            }

            @Override
            public void onVerifyJuhe() {
            }

            @Override
            public void onModifiedOpen() {
            }

            @Override
            public void onLimitedSellOff() {
            }


        });
        menu.showAsDropDown(binding.ivStatus, 0, 0, 5);
    }

    /**
     * Null while no cart panel is shown. It is set by the icon toggle and cleared by the toggle or
     * by an order response.
     */
    private ShopCardFragment shopCardFragment;
    /**
     * Row index used by onItemChanged for its redraw; it is overwritten each time the adapter
     * reports a selection.
     */
    private int rightSelectedPosition = 1;

    /**
     * Resets every loaded item's quantity to 0 after the shared view model signals a clear, and
     * redraws only the rows on screen.
     */
    private void clearVisibleQty() {
        List<RightItemBean> items = rightItemAdapter.getData();
        for (RightItemBean item : items) {
            item.setQty(0.0);
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvDetail.getLayoutManager();
        int firstPos = layoutManager.findFirstVisibleItemPosition();
        int lastPos = layoutManager.findLastVisibleItemPosition();
        // If nothing is laid out there are no visible rows to redraw.
        if (firstPos == RecyclerView.NO_POSITION || lastPos == RecyclerView.NO_POSITION) return;
        // Every row was zeroed above; the visible ones are redrawn here, and rows off screen show
        // 0 when they are bound again. The size check guards against a data list shorter than the
        // layout's last position.
        while (firstPos <= lastPos && firstPos < items.size()) {
            items.get(firstPos).setQty(0.0);
            rightItemAdapter.notifyItemChanged(firstPos);
            firstPos++;
        }
    }

    /**
     * Scans from the first visible row to five rows past the last visible one, capped at the list
     * size. For example, with rows 3 to 10 visible and 12 items, it checks 3 through 12. Only rows
     * of type 4 are compared.
     */
    private void refreshItemQty(long itemId) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvDetail.getLayoutManager();
        int firstPos = layoutManager.findFirstVisibleItemPosition();
        int lastPos = layoutManager.findLastVisibleItemPosition();
        List<RightItemBean> items = rightItemAdapter.getData();
        int count = Math.min(lastPos + 5, items.size());
        while (firstPos <= count) {
            try {
                // Any exception while reading a position is caught and logged, and the scan moves
                // to the next position.
                RightItemBean item = items.get(firstPos);
                if (item.getItemType() == 4) {
                    if (item.getId().equals(itemId)) {
                        // The first matching row takes the cart's total quantity for that id, is
                        // redrawn, and ends the scan.
                        item.setQty(ShoppingCart.Companion.getInstance().getTotalQty(itemId));
                        rightItemAdapter.notifyItemChanged(firstPos);
                        return;
                    }
                }
            } catch (Exception e) {
                Log.e("errors", e.toString());
            }
            firstPos++;
        }
    }

    private void scrollToPosition(RecyclerView recyclerView, int position) {
        LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
        // An offset of 0 puts the target row at the very top of the list rather than just bringing
        // it on screen.
        llm.scrollToPositionWithOffset(position, 0);
    }

    protected AddOrderSushiBinding inflateBinding(LayoutInflater inflater) {
        return AddOrderSushiBinding.inflate(inflater);
    }

    protected ClassViewModel createClassViewModel() {
        return ViewModelProviders.of(this).get(ClassViewModel.class);
    }

    @Override
    protected void bindContext(Context context) {
        super.bindContext(context);
        // The host activity must implement OrderCallback, or this cast throws. Every button and
        // row action in initView goes through actionListener.
        actionListener = (OrderCallback) activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    // Code 2 is the RequestActivity result. The card id sent back is used to fetch
                    // the latest entry from the cart, and that entry receives the chosen serve
                    // way, method code and requests. A missing serve way arrives as -1.
                    long shopItemKey = data.getLongExtra(RequestActivity.Companion.getServerWayKey(), -1);
                    String methodCode = data.getStringExtra(RequestActivity.Companion.getServerWayNameKey());
                    boolean modifyAll = data.getBooleanExtra(RequestActivity.Companion.getAllKey(), false);
                    ArrayList requests = data.getParcelableArrayListExtra(RequestActivity.Companion.getSelectRequestKey());
                    ShopCardBean sendCard = data.getParcelableExtra(RequestActivity.Companion.getItemIdKey());
                    //从购物车里找到最新的
                    ShopCardBean newCard = ShoppingCart.Companion.getInstance().findById(sendCard.getId());
                    addOrderViewModel.applyMethodsAndServeWay(newCard, shopItemKey, methodCode, modifyAll, requests);
                }
                break;
            case 1:
                // Code 1 is the item-choice result, and a successful return only reloads the
                // limits.
                if (resultCode == Activity.RESULT_OK) {
                    addOrderViewModel.refreshLimits(null);
                }
                break;
        }
    }
}
