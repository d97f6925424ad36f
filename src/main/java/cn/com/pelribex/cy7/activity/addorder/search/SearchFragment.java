/*
 * Provides a product search panel for order entry. Text typed into the search box is debounced,
 * and input that is blank after trimming is dropped. Each remaining query goes to the order view
 * model shared with the activity, and its results replace the rows of a RecyclerView. Row taps and
 * long taps either go to the hosting activity through OrderCallback or open a quantity dialog, a
 * detail popup or the request screen. LiveData from the shared view model redraws quantities when
 * an item is deleted or the cart is cleared. A saved preference picks either the system keyboard
 * or a custom one.
 */
package cn.com.pelribex.cy7.activity.addorder.search;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.AddOrderViewModel;
import cn.com.pelribex.cy7.activity.addorder.DetailPopupHelper;
import cn.com.pelribex.cy7.activity.addorder.OrderCallback;
import cn.com.pelribex.cy7.activity.addorder.RightItemAdapter;
import cn.com.pelribex.cy7.activity.addorder.cache.ShoppingCart;
import cn.com.pelribex.cy7.activity.addorder.quickxjd.XAddOrderViewModel;
import cn.com.pelribex.cy7.activity.addorder.request.RequestActivity;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.base.adapter.DividerDecoration;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.databinding.FragmentAddOrderSearchBinding;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.BigDecimalUtils;
import cn.com.pelribex.cy7.utils.Checkable;
import cn.com.pelribex.cy7.utils.ConfigKeys;
import cn.com.pelribex.cy7.views.InputDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.keyboard.lib.core.config.KeyboardConfig;
import com.keyboard.lib.core.helper.KeyboardHelper;
import com.garlemex.LiveDataBus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchFragment extends BaseBindingFragment<FragmentAddOrderSearchBinding, SearchViewModel> implements Checkable {

    /**
     * Custom on-screen keyboard. It is created in initView and used by closeKeyboard and
     * showKeyboard.
     */
    private KeyboardHelper keyboardUtil;
    /**
     * The hosting activity, cast in bindContext, so that activity has to implement OrderCallback
     * or the cast throws.
     */
    private OrderCallback callback;
    /**
     * Fetched from the activity scope, so cart changes made here and in the activity's other
     * screens share one instance.
     */
    private AddOrderViewModel addOrderViewModel;
    private RightItemAdapter adapter;
    /**
     * Handle of the search pipeline, kept so onDestroyView can stop results from arriving after
     * the view is gone.
     */
    private Disposable searchDisposable;

    @Override
    public boolean isValid() {
        // Always reports invalid to the Checkable contract.
        return false;
    }

    @Override
    protected FragmentAddOrderSearchBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected SearchViewModel createViewModel() {
        return createSearchViewModel();
    }


    @Override
    protected void initView() {
        binding.setViewModel(viewModel);
        binding.executePendingBindings();

        // The XAddOrderViewModel subclass is used only when AppPrefs.isXjdModel() is true, and the
        // same key must match what the activity created.
        if (AppPrefs.isXjdModel()) {
            addOrderViewModel = ViewModelProviders.of(activity).get(XAddOrderViewModel.class);
        } else {
            addOrderViewModel = ViewModelProviders.of(activity).get(AddOrderViewModel.class);
        }

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeKeyboard();
                activity.onBackPressed();
            }
        });

        adapter = new RightItemAdapter(new ArrayList<>());
        binding.rvSearch.setAdapter(adapter);
        ((SimpleItemAnimator)binding.rvSearch.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.rvSearch.addItemDecoration(new DividerDecoration(context,
                DividerItemDecoration.VERTICAL, getResources().getDrawable(R.drawable.divider_f5f5f5)));

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child click clears the box. The filter below drops the resulting empty
                // text, so the current result rows stay on screen.
                binding.etSearch.setText("");
                switch (view.getId()) {
                    case R.id.tv_num:
                        RightItemBean item = (RightItemBean) adapter.getItem(position);
                        // Spelled items get no quantity handling. When the cart holds several
                        // entries for one id, a single typed quantity cannot apply, so the entry
                        // is handed to onItemDeleted instead.
                        if (!item.isSpelled()) {
                            if (ShoppingCart.Companion.getInstance().hasMultipleEntries(item.getId())) {
                                callback.onItemDeleted(item);
                            } else {
                                InputDialog dialog = new InputDialog();
                                dialog.setAllowExtraDecimal(true);
                                dialog.setTitle("请输入品项数量");
                                dialog.setDefaultValue(item.getQty()+"");
                                dialog.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                dialog.setCallback(new InputDialog.InputCallback() {
                                    @Override
                                    public void onConfirm(String value) {
                                        // Input that BigDecimalUtils.isFloat rejects is ignored
                                        // and the quantity stays unchanged.
                                        if (BigDecimalUtils.isFloat(value))
                                            callback.formatItemText(item, Double.parseDouble(value));
                                    }
                                });
                                dialog.show(getChildFragmentManager(), "InputDialog");
                            }
                        }
                        break;
                    case R.id.btn_add:
                        callback.onItemAdded((RightItemBean) adapter.getItem(position));
                        break;
                    case R.id.btn_sub:
                        callback.onItemRemoved((RightItemBean) adapter.getItem(position));
                        break;
                    case R.id.iv_pin:
                        callback.onItemEdited((RightItemBean) adapter.getItem(position));
                        break;
                    case R.id.iv_detail:
                        showDetail(view, (RightItemBean) adapter.getItem(position));
                        break;
                    case R.id.iv_pei:
                        callback.onItemChecked((RightItemBean) adapter.getItem(position));
                        break;
                }
            }
        });

        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                RightItemBean item = (RightItemBean) adapter.getItem(position);
                // A long tap does nothing further when the item has several cart entries, a zero
                // quantity, or a child entry with its id. In the several-entries case it is routed
                // to deletion, as the tap handler does.
                boolean isSpelled =  ShoppingCart.Companion.getInstance().hasMultipleEntries(item.getId())
                        || item.getQty() == 0 || ShoppingCart.Companion.getInstance().hasChildWithId(item.getId());
                if (isSpelled) {
                    if (ShoppingCart.Companion.getInstance().hasMultipleEntries(item.getId())) {
                        callback.onItemDeleted(item);
                    }
                    return false;
                }
                switch (view.getId()) {
                    case R.id.tv_name:
                        // Only a long tap on the name opens the request screen, with the cart
                        // entry as an extra. Request code 1 is the one onActivityResult handles.
                        ShopCardBean shopCardBean = ShoppingCart.Companion.getInstance().findById(item.getId());
                        Intent intent = new Intent(activity, RequestActivity.class);
                        intent.putExtra(RequestActivity.Companion.getItemIdKey(), shopCardBean);
                        startActivityForResult(intent, 1);
                        break;
                }
                return false;
            }
        });

        // Fires when an item is deleted elsewhere, so its visible row can show the cart's new
        // total.
        addOrderViewModel.deletedIdLiveData.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long id) {
                refreshQty(id);
            }
        });

        //初始化键盘
        keyboardUtil = new KeyboardHelper(activity);
        // Two layouts, letters and numbers. The index read in getKeyboardType selects between
        // them.
        keyboardUtil.setKeyboardLayouts(new int[] {R.xml.kbd_qwerty_cy7,R.xml.kbd_number_cy7});
        if(!AppPrefs.isUseSysKeyboard()) {
            keyboardUtil.attach(binding.etSearch, new KeyboardConfig() {

                @Override
                public int getKeyboardType() {
                    // The last layout used is saved through the change listener below under the
                    // same key, so reopening the panel restores it. When nothing is saved yet,
                    // index 1 is used.
                    return getMmkv().getInt(ConfigKeys.INSTANCE.getKeyboardPosition(), 1);
                }

                @Override
                public int getOffsetY() {
                    return 0;
                }

                @Override
                public int getKeySpacing() {
                    return 2;
                }

                @Override
                public int getPadding() {
                    return 10;
                }

                @Override
                public boolean isVibrateEnabled() {
                    return true;
                }

                @Override
                public int getTheme() {
                    return 0;
                }
            });

            keyboardUtil.setOnKeyboardChangeListener(integer -> getMmkv().putInt(ConfigKeys.INSTANCE.getKeyboardPosition(), integer.intValue()));
        }
        // Typing "ab" quickly yields one query, "ab", 400 ms after the last keystroke. switchMap
        // drops a search still running when a newer query arrives, so older results cannot
        // overwrite newer ones.
        RxTextView.textChanges(binding.etSearch)
                .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<CharSequence>() {
                    @Override
                    public boolean test(CharSequence text) throws Exception {
                        return !TextUtils.isEmpty(text.toString().trim());
                    }
                })
                .switchMap(new Function<CharSequence, ObservableSource<List<RightItemBean>>>() {
                    @Override
                    public ObservableSource<List<RightItemBean>> apply(CharSequence o) throws Exception {
                        // defer delays the call to searchRightItems until switchMap subscribes.
                        // Because errors become an empty stream, nothing reaches onNext and the
                        // previous rows stay shown.
                        return Observable.defer(() -> addOrderViewModel.searchRightItems(o.toString()))
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnError(e -> showToast(e.getMessage()))
                                .onErrorResumeNext(Observable.<List<RightItemBean>>empty());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<List<RightItemBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        searchDisposable = d;
                    }

                    @Override
                    public void onNext(List<RightItemBean> value) {
                        setResults(value);
                    }

                    private void setResults(List<RightItemBean> value) {
                        // Replaces the whole list, including any quantities changed on the old
                        // rows.
                        adapter.setNewData(value);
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
                });

        // Clearing focus first makes the box go through a focus change even if it already had
        // focus, before the keyboard is shown.
        LiveDataBus.Companion.getInstance().getChannel("showKeyboard", Boolean.class).observe(this, useKeyboard -> {
            if(useKeyboard){
                binding.etSearch.clearFocus();
                binding.etSearch.requestFocus();
                showKeyboard();
            }
        });

        addOrderViewModel.clearLive.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean flag) {
                // Resets the quantities of all rows and redraws the ones currently on screen.
                if(flag){
                    clearVisibleQty();
                }
            }
        });

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Opens the keyboard as soon as the panel appears, using whichever kind the preference
        // selects.
        showKeyboard();
    }

    /**
     * Sets quantity to zero on all rows and redraws the visible ones. Rows off screen show the
     * new value when they are rebound.
     */
    private void clearVisibleQty() {
        for (RightItemBean bean : adapter.getData()) {
            bean.setQty(0);
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvSearch.getLayoutManager();
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        // Both positions are NO_POSITION when there are no rows or no layout has happened yet.
        if (firstPosition == RecyclerView.NO_POSITION || lastPosition == RecyclerView.NO_POSITION)
            return;
        List<RightItemBean> totalList = adapter.getData();
        // The size check stops the loop if the layout reports positions past the end of the data.
        while (firstPosition <= lastPosition && firstPosition < totalList.size()) {
            RightItemBean item = totalList.get(firstPosition);
            item.setQty(0);
            adapter.notifyItemChanged(firstPosition);
            firstPosition++;
        }
    }

    private void refreshQty(long id) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvSearch.getLayoutManager();
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        List<RightItemBean> totalList = adapter.getData();
        // The scan runs from the first visible row to five rows past the last, capped at the list
        // size. For example, with rows 3–8 visible and 20 items, the end is min(13, 20), so rows 3
        // through 12 are checked.
        lastPosition = Math.min(lastPosition+5,totalList.size());
        // findFirstVisibleItemPosition gives a negative value when nothing is laid out, and the
        // loop would otherwise index with it.
        if(firstPosition < 0){
            return;
        }
        while (firstPosition < lastPosition) {
            RightItemBean item = totalList.get(firstPosition);
            // Only the first matching row is updated. It takes the cart's total for the id, not a
            // per-entry quantity.
            if (item.getId().equals(id)) {
                item.setQty(ShoppingCart.Companion.getInstance().getTotalQty(id));
                adapter.notifyItemChanged(firstPosition);
                return;
            }
            firstPosition++;
        }
    }

    private void showDetail(View view, RightItemBean item) {
        if (item == null) return;
        DetailPopupHelper detailPopupHelper = new DetailPopupHelper();
        // A preference chooses between the detailed intro and the short intro.
        detailPopupHelper.showDetail(requireContext(), view,  AppPrefs.isShowItemDetailIntro() ? item.getItemDetailIntro(): item.getIntro());
    }

    @Override
    public void onDestroyView() {
        // Null when the pipeline never subscribed, so the check avoids a NullPointerException.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        closeKeyboard();
        super.onDestroyView();
    }

    @Override
    protected void bindContext(Context context) {
        super.bindContext(context);
        // bindContext runs before initView's listeners can fire, which is when the callback is
        // first used.
        callback = (OrderCallback) activity;
    }

    public void closeKeyboard() {
        // Both keyboards are hidden because either one may be showing, depending on the
        // preference.
        hideKeyboard(binding.etSearch);
        keyboardUtil.hide();
    }

    // ClassFragmentKt closes an open search panel before it shows the cart
    public void dismiss() {
        // Pops the top back-stack transaction of the fragment manager this fragment is in.
        getFragmentManager().popBackStack();
    }


    private void showKeyboard() {
        // The same preference decides which keyboard closeKeyboard and initView set up.
        if(AppPrefs.isUseSysKeyboard()){
            showKeyboard(binding.etSearch);
        }else{
            keyboardUtil.show(binding.etSearch);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode != Activity.RESULT_OK){
                    return;
                }
                // The cart entry is looked up again by id so that the cart's own object is passed
                // on, not the copy unparceled from the result intent.
                long itemId = data.getLongExtra(RequestActivity.Companion.getServerWayKey(), -1);
                String serverWay = data.getStringExtra(RequestActivity.Companion.getServerWayNameKey());
                boolean selectRequest = data.getBooleanExtra(RequestActivity.Companion.getAllKey(), false);
                ArrayList customerRequest = data.getParcelableArrayListExtra(RequestActivity.Companion.getSelectRequestKey());
                ShopCardBean cardBean = data.getParcelableExtra(RequestActivity.Companion.getItemIdKey());
                ShopCardBean origin = ShoppingCart.Companion.getInstance().findById(cardBean.getId());

                addOrderViewModel.applyMethodsAndServeWay(origin, itemId, serverWay, selectRequest, customerRequest);
                break;
        }

    }

    /**
     * Protected so a subclass can supply its own binding.
     */
    protected FragmentAddOrderSearchBinding inflateBinding(LayoutInflater inflater) {
        return FragmentAddOrderSearchBinding.inflate(inflater);
    }

    /**
     * Scoped to this fragment, unlike the shared order view model.
     */
    protected SearchViewModel createSearchViewModel() {
        return ViewModelProviders.of(this).get(SearchViewModel.class);
    }
}
