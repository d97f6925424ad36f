/*
 * Runs an item search screen for adding an order. Text typed in the search field is debounced,
 * blank text is dropped, and the rest is sent to the activity-scoped AddOrderViewModel, whose
 * results replace the list adapter's data. Row taps and long taps go to the hosting activity's
 * OrderCallback, or open RequestActivity, whose result is applied through the same view model.
 * Cart removals pushed on removedIdLive refresh the matching visible row from ShoppingCart.
 * bindContext must run before any row click, because that is where listener is set. onDestroyView
 * disposes the search subscription and posts a refresh on the "refreshSushi" LiveDataBus channel.
 */
package cn.com.pelribex.cy7.activity.addorder.search;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.databinding.AddSushiSearchBinding;
import cn.com.pelribex.cy7.activity.addorder.AddOrderViewModel;
import cn.com.pelribex.cy7.activity.addorder.OrderCallback;
import cn.com.pelribex.cy7.activity.addorder.cache.ShoppingCart;
import cn.com.pelribex.cy7.activity.addorder.newsushi.NewRightItemAdapter;
import cn.com.pelribex.cy7.activity.addorder.request.RequestActivity;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.adapter.DividerDecoration;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.BigDecimalUtils;
import cn.com.pelribex.cy7.utils.ConfigKeys;
import cn.com.pelribex.cy7.views.InputDialog;
import cn.com.pelribex.cy7.views.numkeyboard.NumKeyboardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.keyboard.widget.base.config.KeyboardConfig;
import com.keyboard.widget.base.helper.KeyboardHelper;
import com.garlemex.LiveDataBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SushiSearchFragment extends BaseBindingFragment<AddSushiSearchBinding, SearchViewModel> {
    /**
     * Obtained from the activity rather than this fragment, so it is the instance the hosting
     * activity and its other fragments share, including its cart manager and search.
     */
    private AddOrderViewModel addOrderViewModel;
    private NewRightItemAdapter adapter;
    /**
     * Captured in onSubscribe of the search stream and disposed in onDestroyView, so text events
     * stop reaching a destroyed view.
     */
    private Disposable searchDisposable;
    private KeyboardHelper keyboard;
    /**
     * Coordinates of the last ACTION_DOWN on the list, compared on ACTION_UP to tell a tap from a
     * drag.
     */
    private float downX;
    private float downY;

    /**
     * The hosting activity cast to OrderCallback in bindContext; an activity that does not
     * implement it fails with a ClassCastException there.
     */
    private OrderCallback listener;

    /**
     * Index of the last row reported by onItemSelected; onItemChanged refreshes this row, not the
     * changed bean's own position.
     */
    private int currentPosition = 1;

    @Override
    protected AddSushiSearchBinding createBinding(LayoutInflater inflater) {
        return AddSushiSearchBinding.inflate(inflater);
    }

    @Override
    protected SearchViewModel createViewModel() {
        return ViewModelProviders.of(this).get(SearchViewModel.class);
    }

    @Override
    protected void initView() {
        binding.setSearchViewModel(viewModel);
        binding.executePendingBindings();

        // Uses the activity as scope, so the result is the activity's existing instance rather
        // than a new one for this fragment.
        addOrderViewModel = ViewModelProviders.of(activity).get(AddOrderViewModel.class);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });

        // The adapter gets the in-layout numeric keyboard so rows can edit quantities with it; the
        // list starts empty until the first search result arrives.
        adapter = new NewRightItemAdapter(new ArrayList<>(), binding.keyboard);
        binding.rvSearch.setAdapter(adapter);
        ((SimpleItemAnimator) binding.rvSearch.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.rvSearch.addItemDecoration(new DividerDecoration(context, DividerItemDecoration.VERTICAL, getResources().getDrawable(R.drawable.divider_f5f5f5)));

        // Every touch on the list first clears focus from the field the numeric keyboard is
        // editing; returning false leaves scrolling and row clicks to the RecyclerView.
        binding.rvSearch.setOnTouchListener((View view, MotionEvent event) -> {
            if (binding.keyboard.getmFocusDisplayView() != null) {
                binding.keyboard.getmFocusDisplayView().clearFocus();
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
            }
            //防晃动
            if (event.getAction() == MotionEvent.ACTION_UP && view.getId() != 0) {
                // Example: a press at (100, 200) released at (103, 198) moves at most 5 on each
                // axis, so it counts as a tap and hides the numeric keyboard; a 20-pixel drag
                // leaves the keyboard up.
                if (Math.abs(downX - event.getX()) <= 5F && Math.abs(downY - event.getY()) <= 5F) {
                    binding.keyboard.setVisibility(View.GONE);
                }
            }
            return false;
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing the field emits a text change, but the blank-text filter drops it, so
                // no search starts and the current results stay.
                binding.etSearch.setText("");
                switch (view.getId()) {
                    case R.id.btn_sub:
                        listener.onItemRemoved((RightItemBean) adapter.getItem(position));
                        break;

                    case R.id.iv_add:
                        listener.onItemAdded((RightItemBean) adapter.getItem(position));
                        break;

                    case R.id.iv_pin:
                        listener.onItemEdited((RightItemBean) adapter.getItem(position));
                        break;
                    case R.id.tv_num:
                        RightItemBean rightItem = (RightItemBean) adapter.getItem(position);
                        // Rows for which isSpelled returns true ignore taps on the quantity.
                        if (!rightItem.isSpelled()) {
                            //直接删除或修改多个商品的数量
                            if (addOrderViewModel.cartManager.hasMultipleEntries(rightItem.getId())) {
                                listener.onItemDeleted(rightItem);
                            } else {
                                InputDialog dialog = new InputDialog();
                                dialog.setTitle("请输入品项数量");
                                dialog.setDefaultValue(rightItem.getQty() + "");
                                dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                dialog.setCallback(new InputDialog.InputCallback() {
                                    @Override
                                    public void onConfirm(String amount) {
                                        // Input that BigDecimalUtils does not accept as a number
                                        // is dropped without a message.
                                        if (BigDecimalUtils.isFloat(amount)) {

                                            listener.formatItemText(rightItem, Double.parseDouble(amount));
                                        }
                                    }
                                });
                                dialog.show(getChildFragmentManager(), "InputDialog");
                            }
                        }
                        break;
                }
            }
        });

        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                RightItemBean item = (RightItemBean) adapter.getItem(position);
                // Items with several cart entries are sent to delete; items with zero quantity or
                // with a child entry in the cart do nothing; only the rest can open the request
                // screen from their name.
                if (ShoppingCart.Companion.getInstance().hasMultipleEntries(item.getId())
                        || item.getQty() == 0 || ShoppingCart.Companion.getInstance().hasChildWithId(item.getId())) {
                    if (ShoppingCart.Companion.getInstance().hasMultipleEntries(item.getId())) {
                        listener.onItemDeleted(item);
                    }
                } else {
                    switch (view.getId()) {
                        case R.id.tv_name:
                            ShopCardBean bean = ShoppingCart.Companion.getInstance().findById(item.getId());

                            Intent intent = new Intent(activity, RequestActivity.class);
                            intent.putExtra(RequestActivity.Companion.getItemIdKey(), bean);
                            // Request code 1 is what onActivityResult matches to apply the chosen
                            // make methods and serve way.
                            startActivityForResult(intent, 1);
                            break;
                    }
                }
                return false;
            }
        });

        // The raw Observer receives an Object, which is cast to the removed item's Long id before
        // the visible row is refreshed.
        addOrderViewModel.removedIdLive.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onRemovedId((Long) o);
            }

            public void onRemovedId(@Nullable Long id) {
                refreshItemQuantity(id);
            }
        });

        keyboard = new KeyboardHelper(activity);
        // Index 0 is the letter layout and index 1 the number layout, matching the two keyboards
        // reported by getKeyboardCount.
        int[] list = {R.xml.kbd_qwerty_cy7, R.xml.kbd_number_cy7};
        keyboard.setKeyboardLayouts(list);

        //切换键盘
        if (!AppPrefs.isUseSysKeyboard()) {
            keyboard.bind(binding.etSearch, new KeyboardConfig() {
                @Override
                public int getCurrentKeyboardIndex() {
                    // Reads the index saved by the switch listener below, falling back to 1 (the
                    // number layout) when nothing has been saved yet.
                    return getMmkv().decodeInt(ConfigKeys.INSTANCE.getKeyboardPosition(), 1);
                }

                @Override
                public int getDefaultKeyboardIndex() {
                    return 0;
                }

                @Override
                public int getKeyboardCount() {
                    return 2;
                }

                @Override
                public int getMaxLength() {
                    return 10;
                }

                @Override
                public boolean isSwitchable() {
                    return true;
                }

                @Override
                public int getOffset() {
                    return 0;
                }
            });

            // Saves each switch, so the next search screen opens on the layout last used.
            keyboard.setOnKeyboardSwitchListener(integer -> {
                getMmkv().encode(ConfigKeys.INSTANCE.getKeyboardPosition(), integer);
            });
        }

        RxTextView.textChanges(binding.etSearch).debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())//debounce去除发送太频繁的前几次请求
                .subscribeOn(AndroidSchedulers.mainThread()).filter(new Predicate<CharSequence>() {
            @Override
            public boolean test(CharSequence charSequence) throws Exception {
                return charSequence.toString().trim().length() > 0;
            }
        }).switchMap(new Function<CharSequence, Observable<List<RightItemBean>>>() {
                    @Override
                    public Observable<List<RightItemBean>> apply(CharSequence charSequence) {
                        // defer delays calling searchRightItems until switchMap subscribes, so
                        // each text value starts its own search.
                        return Observable.defer(() -> addOrderViewModel.searchRightItems(charSequence.toString()))
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnError(e -> showToast(e.getMessage()))
                                .onErrorResumeNext(Observable.<List<RightItemBean>>empty());
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<List<RightItemBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        searchDisposable = d;
                    }

                    @Override
                    public void onNext(List<RightItemBean> datas) {
                        updateSearchResults(datas);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed search is reported inside switchMap, so later typing still
                        // triggers searches; only other errors end this subscription.
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                    // A failed search emits nothing, so the list keeps the previous results
                    // instead of being cleared.
                    public void updateSearchResults(List<RightItemBean> datas) {
                        adapter.setNewData(datas);
                    }
                });

        binding.etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus only one keyboard is shown: the custom one, when the system keyboard is
                // not chosen, while the in-list numeric keyboard is hidden.
                if (hasFocus) {
                    if (!AppPrefs.isUseSysKeyboard()) {
                        keyboard.show(binding.etSearch);
                    }
                    binding.keyboard.setVisibility(View.GONE);
                } else {
                    hideKeyboard();
                }
            }
        });

        binding.keyboard.setOnActionDoneListener(() -> {
        });

        adapter.setSelectionListener(new NewRightItemAdapter.OnItemActionListener() {
            @Override
            public void onItemChanged(RightItemBean bean) {
                Double cartQty = addOrderViewModel.getCartQty(bean.getId());
                String tip = "";
                // When the item is already in the cart the item text is formatted with its
                // quantity, or with 0 when none is set; when it is not in the cart and has a
                // quantity the make-method path runs first and formatting is the fallback. An item
                // not in the cart with zero quantity leaves the tip empty.
                if (cartQty != 0 && bean.getQty() != 0) {
                    tip = listener.formatItemText(bean, bean.getQty());
                } else if (cartQty != 0 && bean.getQty() == 0) {
                    tip = listener.formatItemText(bean, 0d);
                } else if (cartQty == 0 && bean.getQty() != 0) {
                    // addMakeMethodItem runs with two null arguments; an empty return means no
                    // make-method text was produced, so plain formatting with the row's quantity
                    // follows.
                    tip = addOrderViewModel.addMakeMethodItem(bean, null, null);
                    if (TextUtils.isEmpty(tip)) {
                        tip = listener.formatItemText(bean, bean.getQty());
                    }
                }
                if (!TextUtils.isEmpty(tip)) {
                    adapter.notifyItemChanged(currentPosition);
                } else if (bean.getQty() < 10) {
                    return;
                }
            }

            @Override
            public void onItemSelected(int index) {
                currentPosition = index;
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists so the search field can take the keyboard at once.
        showKeyboard();
    }

    @Override
    public void onDestroyView() {
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        hideKeyboard();
        super.onDestroyView();
        // Posted after the view is torn down so observers of this channel reload their item list
        // with the changes made during the search.
        LiveDataBus.Companion.getInstance().getChannel("refreshSushi", String.class).postValue("刷新寿司列表数据");
    }

    private void hideKeyboard() {
        hideKeyboard(binding.etSearch);
        keyboard.hide();
    }

    private void showKeyboard() {
        if (AppPrefs.isUseSysKeyboard()) {
            showKeyboard(binding.etSearch);
        } else {
            keyboard.show(binding.etSearch);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // Missing extras fall back to -1 and false; the returned bean is used only for
                    // its id, and the cart's own entry is then passed to the view model.
                    long itemId = data.getLongExtra(RequestActivity.Companion.getServerWayKey(), -1);
                    String mode = data.getStringExtra(RequestActivity.Companion.getServerWayNameKey());
                    boolean orderAll = data.getBooleanExtra(RequestActivity.Companion.getAllKey(), false);
                    ArrayList mOrdered = data.getParcelableArrayListExtra(RequestActivity.Companion.getSelectRequestKey());
                    ShopCardBean cartBean = data.getParcelableExtra(RequestActivity.Companion.getItemIdKey());
                    ShopCardBean origin = ShoppingCart.Companion.getInstance().findById(cartBean.getId());

                    addOrderViewModel.applyMethodsAndServeWay(origin, itemId, mode, orderAll, mOrdered);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Finds the first row of type 4 with the given id, from the first visible row up to five rows
     * past the last visible one, sets its quantity to the cart total and redraws only that row.
     */
    private void refreshItemQuantity(long itemId) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvSearch.getLayoutManager();
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        List<RightItemBean> datas = adapter.getData();
        // Example: visible rows 3 to 8 with 20 results scan indices 3 to 12; with 10 results the
        // scan stops at index 9.
        int lastPosition = Math.min(lastVisiblePosition + 5, datas.size());
        // findFirstVisibleItemPosition returns a negative value when no row is shown, and the scan
        // is then skipped.
        if (firstVisiblePosition >= 0) {
            for (int i = firstVisiblePosition; i < lastPosition; i++) {
                RightItemBean data = datas.get(i);

                if (data.getItemType() == 4
                        && data.getId().equals(itemId)) {
                    // Uses the total across all cart entries with this id, so a row for an item
                    // split into several entries shows their sum.
                    double qty = ShoppingCart.Companion.getInstance().getTotalQty(itemId);
                    data.setQty(qty);
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    @Override
    protected void bindContext(Context context) {
        super.bindContext(context);
        // Set here rather than in initView so the callback exists before any row click can reach
        // it.
        this.listener = (OrderCallback) activity;
    }
}
