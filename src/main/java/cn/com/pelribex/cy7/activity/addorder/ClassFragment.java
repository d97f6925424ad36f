/*
 * Drives a two-pane item picker for building an order. The left list (rvClazz) shows categories
 * and the right list (rvDetail) holds header and item rows, both fed by LiveData on an
 * activity-scoped order view model. Tapping a category scrolls the right list to it, and scrolling
 * the right list moves the pinned name bar and the category highlight back in step through
 * selectedPosition. Quantity taps, long presses, back, submit and clear actions go to the host
 * activity through OrderCallback, which bindContext takes from it. The cart panel is toggled
 * inside ll_content, and pages opened from here report back through onActivityResult using request
 * codes 1, 2 and 7.
 */
package cn.com.pelribex.cy7.activity.addorder;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.cache.ShoppingCart;
import cn.com.pelribex.cy7.activity.addorder.item.ItemPageActivity;
import cn.com.pelribex.cy7.activity.addorder.quickxjd.XAddOrderViewModel;
import cn.com.pelribex.cy7.activity.addorder.quickxjd.XShopCardFragment;
import cn.com.pelribex.cy7.activity.addorder.request.RequestActivity;
import cn.com.pelribex.cy7.activity.chose.ChoseItemActivity;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.base.adapter.ItemClickListener;
import cn.com.pelribex.cy7.bean.MultiReturnParameter;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.databinding.FragmentAddOrderClazzBinding;
import cn.com.pelribex.cy7.http.bean.response.AddOrderResponse;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.BigDecimalUtils;
import cn.com.pelribex.cy7.utils.LoggerUtils;
import cn.com.pelribex.cy7.views.InputWeightDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ClassFragment extends BaseBindingFragment<FragmentAddOrderClazzBinding, ClassViewModel> {

    private ClazzItemAdapter classAdapter;
    private RightItemAdapter rightItemAdapter;
    /**
     * Host activity cast in bindContext; every click handler below calls it, so the host must
     * implement OrderCallback.
     */
    private OrderCallback callback;

    /**
     * AppPrefs.isXjdModel() at click time decides which of these two cart panels is used; null
     * means that panel is not currently added.
     */
    private ShopCardFragment shopCardFragment;
    private XShopCardFragment xShopCardFragment;
    private AddOrderViewModel addOrderViewModel;
    /**
     * Adapter index of the first visible row in rvDetail as last seen by onScrolled. It starts at
     * -1 so that the first real position always counts as a change.
     */
    private int selectedPosition = -1;
    /**
     * Height of the pinned tvName bar, read on each scroll-state change of rvDetail; it stays 0
     * until the first such change.
     */
    private int headerHeight = 0;

    @Override
    protected FragmentAddOrderClazzBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected ClassViewModel createViewModel() {
        return obtainClassViewModel();
    }

    @Override
    protected void initView() {
        // Xjd mode swaps in XAddOrderViewModel. Both are scoped to the activity, so this fragment
        // shares that instance with anything else in the activity that asks for the same class.
        if (AppPrefs.isXjdModel()) {
            addOrderViewModel = ViewModelProviders.of(activity).get(XAddOrderViewModel.class);
        } else {
            addOrderViewModel = ViewModelProviders.of(activity).get(AddOrderViewModel.class);
        }
        binding.setAddOrderViewModel(addOrderViewModel);
        binding.setClassViewModel(viewModel);

        // Applies both bound variables now rather than on the next frame, so the layout is bound
        // before the adapters and observers below start receiving data.
        binding.executePendingBindings();

        classAdapter = new ClazzItemAdapter(addOrderViewModel, new ArrayList<>());
        binding.rvClazz.setAdapter(classAdapter);

        rightItemAdapter = new RightItemAdapter(new ArrayList<>());
        binding.rvDetail.setAdapter(rightItemAdapter);
        ((SimpleItemAnimator) binding.rvDetail.getItemAnimator()).setSupportsChangeAnimations(false);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_f5f5f5));
        binding.rvDetail.addItemDecoration(dividerItemDecoration);

        addOrderViewModel.categoryLive.observe(this, new Observer<List<OrderOption>>() {
            @Override
            public void onChanged(@Nullable List<OrderOption> items) {
                classAdapter.setData(items);
            }
        });

        addOrderViewModel.rightItemsLive.observe(this, new Observer<List<RightItemBean>>() {
            @Override
            public void onChanged(@Nullable List<RightItemBean> rightItemBeans) {
                rightItemAdapter.setNewData(rightItemBeans);
            }
        });

        // A category tap highlights it, shows its code in the pinned bar and puts its first
        // right-hand row at the top edge of rvDetail.
        classAdapter.setOnItemClickListener(new ItemClickListener<OrderOption>() {
            @Override
            public void onItemClick(BaseViewHolder2 viewHolder, OrderOption item, int position) {
                classAdapter.setSelectedPosition(position);
                binding.tvName.setText(item.getCode());
                // 滚动到该分类对应的位置
                scrollToPosition(binding.rvDetail, addOrderViewModel.findClazzPosition(item));
            }
        });

        // Keeps the pinned name bar in sync with the right list. It pushes the bar up as the next
        // header nears it, and when the first visible row changes it renames the bar and
        // re-highlights the matching category.
        binding.rvDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                headerHeight = binding.tvName.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // 实现推动效果
                if (rightItemAdapter.getItemViewType(selectedPosition + 1) == 1) {
                    View nextHeader = layoutManager.findViewByPosition(selectedPosition + 1);
                    if (nextHeader != null) {
                        int top = nextHeader.getTop();
                        if (top <= headerHeight) {
                            binding.tvName.setY(-(headerHeight - top));
                        } else {
                            binding.tvName.setY(0);
                        }
                    }
                }

                final int firstPosition = layoutManager.findFirstVisibleItemPosition();

                // Nothing more to do when the top row is unchanged or no row is laid out (-1).
                if (selectedPosition == firstPosition || firstPosition == -1)
                    return;

                // The new top row's category name goes into the bar, and its small-class id is
                // mapped back to a left-list index, so scrolling also drives the category
                // highlight.
                selectedPosition = firstPosition;
                binding.tvName.setY(0);
                binding.tvName.setText(rightItemAdapter.getData().get(firstPosition).getClazzName());
                classAdapter.setSelectedPosition(addOrderViewModel.findItemIndexById(rightItemAdapter.getData().get(firstPosition).getSmallClassId()));
            }
        });

        rightItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows (view type 1) carry no buttons, so only item rows are handled.
                if (adapter.getItemViewType(position) != 1) {
                    int id = view.getId();
                    switch (id) {
                        case R.id.btn_add:
                            callback.onItemAdded((RightItemBean) adapter.getItem(position));
                            break;
                        case R.id.btn_sub:
                            callback.onItemRemoved((RightItemBean) adapter.getItem(position));
                            break;
                        // Typing a weight is offered only when the item is not spelled and has a
                        // single cart entry; otherwise the tap does nothing.
                        case R.id.tv_num: {
                            RightItemBean item = (RightItemBean) adapter.getItem(position);
                            boolean multipleDuplicate = item.isSpelled() || ShoppingCart.Companion.getInstance().hasMultipleEntries(item.getId());
                            if (!multipleDuplicate) {
                                InputWeightDialog dialog = InputWeightDialog.Companion.newInstance(item, null);
                                dialog.setListener((weight, auxiliary) -> {
                                    // An invalid weight skips the whole update. An empty or
                                    // invalid auxiliary value keeps the item's current auxiliary
                                    // quantity, while a valid weight still applies.
                                    if (BigDecimalUtils.isFloat(weight)) {
                                        if (!TextUtils.isEmpty(auxiliary) && BigDecimalUtils.isFloat(auxiliary)) {
                                            item.setAuxiliaryUnitQty(Double.parseDouble(auxiliary));
                                        }
                                        callback.formatItemText(item, Double.parseDouble(weight));
                                    }
                                });
                                dialog.show(getChildFragmentManager(), "InputDialog");
                            }
                            break;
                        }
                        case R.id.iv_pin:
                            callback.onItemEdited((RightItemBean) adapter.getItem(position));
                            break;
                    }
                }
            }
        });

        // Opens the item page from a long press on the name. This happens only for a row with a
        // nonzero quantity, a single cart entry, no child entry and enableMutiSize other than 1.
        // Returning false leaves the event unconsumed.
        rightItemAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                RightItemBean item = (RightItemBean) adapter.getItem(position);
                boolean isDuplicate = ShoppingCart.Companion.getInstance().hasMultipleEntries(item.getId())
                        || item.getQty() == 0 || item.getEnableMutiSize() == 1
                        || ShoppingCart.Companion.getInstance().hasChildWithId(item.getId());
                if (!isDuplicate) {
                    int id = view.getId();
                    switch (id) {
                        case R.id.tv_name:
                            ShopCardBean bean = ShoppingCart.Companion.getInstance().findById(item.getId());
                            openItemPage(bean);
                            break;
                    }
                }
                return false;
            }
        });

        // Toggles the cart panel inside ll_content, so a second tap removes the panel added by the
        // first. Each add goes on the back stack, so the back key can also remove it; isAdded()
        // then reports false and the next tap adds a new panel.
        binding.llTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                if (AppPrefs.isXjdModel()) {
                    if (xShopCardFragment != null && xShopCardFragment.isAdded()) {
                        LoggerUtils.logAndReport("福满楼购物车，购物车不为空，已经添加了" + xShopCardFragment);
                        transaction.remove(xShopCardFragment);
                        xShopCardFragment = null;
                    } else {
                        xShopCardFragment = new XShopCardFragment();
                        LoggerUtils.logAndReport("福满楼购物车，购物车is null，添加:" + xShopCardFragment);
                        transaction.add(R.id.ll_content, xShopCardFragment, "XShopCardFragment").addToBackStack(null);
                    }
                } else {
                    if (shopCardFragment != null && shopCardFragment.isAdded()) {
                        transaction.remove(shopCardFragment);
                        shopCardFragment = null;
                    } else {
                        shopCardFragment = new ShopCardFragment();
                        transaction.add(R.id.ll_content, shopCardFragment, "ShopCardFragment").addToBackStack(null);
                    }
                }
                transaction.commit();
            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onBack();
            }
        });

        addOrderViewModel.deletedIdLiveData.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long itemId) {
                updateItemQty(itemId);
            }
        });

        addOrderViewModel.clearLive.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean reset) {
                if (reset) {
                    resetQuantities();
                }
            }
        });

        binding.llFake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onSubmit();
            }
        });

        binding.btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes true unless the standard cart panel is visible; only shopCardFragment is
                // consulted.
                callback.onLoadingChanged(!(shopCardFragment != null && shopCardFragment.isVisible()));
            }
        });

        binding.ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onClear();
            }
        });

        binding.ivMarkB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onReset();
            }
        });

        // Price comparison state: 1 shows the up icon with price_one text colour, 2 shows the down
        // icon with price_two, and any other value hides the icon and uses black_333.
        addOrderViewModel.compareState.observe(this, state -> {
            if (state == 1) {
                binding.ivImage.setVisibility(View.VISIBLE);
                binding.ivImage.setImageResource(R.drawable.icon_up);
                binding.tvMoneyUnit.setTextColor(ContextCompat.getColor(context, R.color.price_one));
            } else if (state == 2) {
                binding.ivImage.setVisibility(View.VISIBLE);
                binding.ivImage.setImageResource(R.drawable.ic_down);
                binding.tvMoneyUnit.setTextColor(ContextCompat.getColor(context, R.color.price_two));
            } else {
                binding.ivImage.setVisibility(View.GONE);
                binding.tvMoneyUnit.setTextColor(ContextCompat.getColor(context, R.color.black_333));
            }
        });

        binding.ivLeft.setOnClickListener(v -> {
            showPopupMenu();
        });

        // In quick mode the back button shows a menu icon, but its click still calls onBack.
        if (AppPrefs.isQuickModel()) {
            binding.ivBack.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_menu_n));
        } else {
            binding.ivBack.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.selector_ic_back));
        }

        // Any cart change redraws every category row without replacing the adapter's data.
        addOrderViewModel.shopCardsLive.observe(this, new Observer<List<ShopCardBean>>() {
            @Override
            public void onChanged(@Nullable List<ShopCardBean> shopCardBeans) {
                classAdapter.notifyDataSetChanged();
            }
        });

        // When an order response arrives, the standard cart panel is closed.
        // commitAllowingStateLoss lets this run even after the fragment's state has been saved,
        // where a plain commit would throw.
        addOrderViewModel.addOrderLiveData.observe(this, new Observer<AddOrderResponse>() {
            @Override
            public void onChanged(@Nullable AddOrderResponse addOrderResponse) {
                if (shopCardFragment != null && shopCardFragment.isAdded()) {
                    getFragmentManager().beginTransaction().remove(shopCardFragment).commitAllowingStateLoss();
                    shopCardFragment = null;
                }
            }
        });
    }

    /**
     * Type 1 cart entries go to RequestActivity with request 7. All others are stored as the view
     * model's current card and sent to ItemPageActivity as JSON with request 2. onActivityResult
     * applies both results.
     */
    private void openItemPage(ShopCardBean bean) {
        if (bean.getType() == 1) {
            Intent intent = new Intent(activity, RequestActivity.class);
            intent.putExtra(RequestActivity.Companion.getItemIdKey(), bean);
            startActivityForResult(intent, 7);
        } else {
            addOrderViewModel.setCurrentShopCard(bean);
            ItemPageActivity.Companion.startWithJson(this, addOrderViewModel.toMultiParamJson(bean), 2);
        }
    }

    /**
     * Only two menu actions do anything here: refresh reloads limits, and choose opens
     * ChoseItemActivity with request 1, whose OK result also reloads limits.
     */
    private void showPopupMenu() {
        OrderMoreMenu menu = new OrderMoreMenu(context, true);
        menu.setListener(new OrderMoreMenu.OnMenuActionListener() {
            @Override
            public void onRefresh() {
                addOrderViewModel.refreshLimits(null);
            }

            @Override
            public void onModifiedOpen() {

            }

            @Override
            public void onVerifyJuhe() {

            }

            @Override
            public void onCopyItem() {

            }

            @Override
            public void onLimitedSellOff() {

            }

            @Override
            public void onChose() {
                startPageForResult(ChoseItemActivity.class, 1);
            }

            @Override
            public void onVerify() {

            }
        });
        menu.showAsDropDown(binding.ivLeft, 0, 0, Gravity.RIGHT);
    }

    /**
     * Every row's quantity is zeroed and the rows currently on screen are redrawn; off-screen rows
     * show 0 when they are bound again.
     */
    private void resetQuantities() {
        for (RightItemBean item : rightItemAdapter.getData()) {
            item.setQty(0d);
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvDetail.getLayoutManager();
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastOne = layoutManager.findLastVisibleItemPosition();

        // NO_POSITION comes back when nothing is laid out, and then the redraw is skipped; the
        // size check keeps the loop inside the list.
        if (firstItem != RecyclerView.NO_POSITION && lastOne != RecyclerView.NO_POSITION) {
            List<RightItemBean> items = rightItemAdapter.getData();
            for (int i = firstItem; i <= lastOne && i < items.size(); i++) {
                items.get(i).setQty(0d);
                rightItemAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * After a deletion, re-reads one item's total quantity from the cart and redraws that row. The
     * search covers only the first visible row up to five rows past the last visible one, so a
     * matching row outside that window keeps its old quantity in the data.
     */
    private void updateItemQty(long itemId) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvDetail.getLayoutManager();
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastOne = layoutManager.findLastVisibleItemPosition();

        List<RightItemBean> items = rightItemAdapter.getData();

        int limit = Math.min(lastOne + 5, items.size());

        // Item rows have type 2, and the first match ends the search. Any exception at an index is
        // logged and the scan moves on to the next index.
        for (int i = firstItem; i <= limit; i++) {
            try {
                RightItemBean item = items.get(i);
                if (item.getItemType() == 2
                        && item.getId().equals(itemId)) {
                    item.setQty(ShoppingCart.Companion.getInstance().getTotalQty(itemId));
                    rightItemAdapter.notifyItemChanged(i);
                    break;
                }
            } catch (Exception e) {
                Log.e("errors", e.toString());
            }
        }
    }

    /**
     * Offset 0 puts the target row's top at the list's top edge; a plain scrollToPosition would
     * only make the row visible.
     */
    private void scrollToPosition(RecyclerView recyclerView, int position) {
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        mLayoutManager.scrollToPositionWithOffset(position, 0);
    }

    /**
     * Overridable hook for the binding; the view model hook below is scoped to this fragment,
     * unlike the activity-scoped order view model.
     */
    protected FragmentAddOrderClazzBinding inflateBinding(LayoutInflater inflater) {
        return FragmentAddOrderClazzBinding.inflate(inflater);
    }

    protected ClassViewModel obtainClassViewModel() {
        return ViewModelProviders.of(this).get(ClassViewModel.class);
    }

    /**
     * The host activity must implement OrderCallback; otherwise this cast throws
     * ClassCastException.
     */
    @Override
    protected void bindContext(Context context) {
        super.bindContext(context);
        callback = (OrderCallback) activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes match the pages started above: 1 from the popup's choose action, 2 from
        // ItemPageActivity and 7 from RequestActivity.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK)
                    addOrderViewModel.refreshLimits(null);
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    // The returned JSON is parsed with Gson into MultiReturnParameter and handed
                    // to the view model; any failure in parsing or applying is only logged.
                    try {
                        Gson gson = new Gson();
                        String json = data.getStringExtra(ItemPageActivity.Companion.getRespResultKey());
                        MultiReturnParameter parameter = gson.fromJson(json, MultiReturnParameter.class);
                        addOrderViewModel.applyMultiReturn(parameter);
                    } catch (Exception e) {
                        Log.e("errors", e.toString());
                    }
                }
                break;
            case 7:
                if (resultCode == Activity.RESULT_OK) {
                    // Defaults of -1 and false apply when RequestActivity leaves an extra out. The
                    // returned card is used only for its id, so the live cart entry, not the
                    // returned copy, receives the new methods and serve way.
                    long id = data.getLongExtra(RequestActivity.Companion.getItemIdKey(), -1);
                    String yyid = data.getStringExtra(RequestActivity.Companion.getServerWayKey());
                    boolean hideServe = data.getBooleanExtra(RequestActivity.Companion.getHideServeKey(), false);
                    ArrayList methods = data.getParcelableArrayListExtra(RequestActivity.Companion.getAllKey());

                    ShopCardBean shopCardBean = data.getParcelableExtra(RequestActivity.Companion.getItemIdKey());
                    ShopCardBean currentShopCard = ShoppingCart.Companion.getInstance().findById(shopCardBean.getId());
                    addOrderViewModel.applyMethodsAndServeWay(currentShopCard, id, yyid, hideServe, methods);
                }
                break;
        }
    }
}
