/*
 * Screen that lists settled bills with pull-to-refresh, load-more, a keyword search box, and taps
 * that open a bill's detail. User actions go to CheckedBillViewModel, and its LiveData fields
 * drive the list, the refresh indicators and the detail launch back here. Typed search text takes
 * a separate Rx path: a debounced chain calls fetchBillsBySearch and writes the returned list
 * straight into the adapter.
 */
package cn.com.pelribex.cy7.activity.bill;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.databinding.ActivityBillCheckedBinding;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.http.bean.response.SettledBillItem;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Predicate;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

@Deprecated
public class CheckedBillActivity extends BaseBindingActivity {

    /**
     * Created in initViews and refilled both from billListLive and from search results.
     */
    private SettledOrderAdapter orderAdapter;
    /**
     * Captured in onSubscribe and disposed in onDestroy.
     */
    private Disposable searchDisposable;

    @Override
    protected BaseViewModel createViewModel() {
        return obtainViewModel();
    }

    /**
     * Scoped to this activity, so the same view model survives configuration changes;
     * createViewModel hands it to the base class.
     */
    protected CheckedBillViewModel obtainViewModel() {
        return ViewModelProviders.of(this).get(CheckedBillViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_checked;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((ActivityBillCheckedBinding)binding).setViewModel((CheckedBillViewModel)viewModel);
        ((ActivityBillCheckedBinding)binding).executePendingBindings();

        // initViews must run first because it creates orderAdapter, which the search observer
        // writes into.
        initViews();
        bindSearchInput();

    }

    @Override
    protected void onDestroy() {
        // Disposing stops the text stream and any search still in flight, so no result reaches the
        // adapter after the activity is gone.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        super.onDestroy();
    }

    private void initViews() {
        orderAdapter = new SettledOrderAdapter(new ArrayList<>());
        // Only the row position is passed; the view model looks the bill up in its own list and
        // answers through detailIntentLive.
        orderAdapter.setOnItemClickListener((adapter, view, position) -> {
            ((CheckedBillViewModel)viewModel).openBillDetail(position);
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false);
        ((ActivityBillCheckedBinding)binding).rvBills.setLayoutManager(layoutManager);
        ((ActivityBillCheckedBinding)binding).rvBills.addItemDecoration(new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));
        ((ActivityBillCheckedBinding)binding).rvBills.setAdapter(orderAdapter);

        ((ActivityBillCheckedBinding)binding).refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            ((CheckedBillViewModel)viewModel).onRefreshComplete();
        });

        ((ActivityBillCheckedBinding)binding).refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            ((CheckedBillViewModel)viewModel).onLoadMore();
        });

        ((ActivityBillCheckedBinding)binding).back.setOnClickListener(view -> {
            finish();
        });

        ((ActivityBillCheckedBinding)binding).etSearch.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down half of Enter acts, so one press gives one reload. reloadBills
            // uses the view model's searchText, not the text flowing through the Rx chain.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS
                );
                ((CheckedBillViewModel)viewModel).reloadBills();
            }

            // Returning false leaves the key event unconsumed, so the text field still handles it.
            return false;
        });


        ((CheckedBillViewModel)viewModel).loadingMore.observe(this, isLoading -> {
            // Only false matters: it ends the load-more footer once the request settles, on
            // success or failure.
            if (!isLoading) ((ActivityBillCheckedBinding)binding).refreshLayout.finishLoadMore();
        });

        ((CheckedBillViewModel)viewModel).refreshing.observe(this, isLoading -> {
            // The refresh listener calls onRefreshComplete, which reports through refreshing;
            // false here ends the header animation.
            if (!isLoading) ((ActivityBillCheckedBinding)binding).refreshLayout.finishRefresh();
        });

        ((CheckedBillViewModel)viewModel).billListLive.observe(this, payWaies -> {
            // Each list replaces the adapter's contents; the autoRefresh call below triggers the
            // first load through the refresh listener.
            orderAdapter.setNewData(payWaies);
        });

        ((CheckedBillViewModel)viewModel).detailIntentLive.observe(this, intent -> {
            // The view model builds the Intent without a Context, so the target class is set here
            // before launching.
            intent.setClass(this, CheckedBillDetailActivity.class);
            startActivity(intent);
        });
        
        ((ActivityBillCheckedBinding)binding).refreshLayout.autoRefresh();


    }


    /**
     * 绑定搜索输入框
     */
    private void bindSearchInput() {
        // textChanges also emits the current text on subscription; debounce waits for 400 ms
        // without a change, so typing "abc" quickly sends one search for "abc" instead of three.
        RxTextView.textChanges(((ActivityBillCheckedBinding)binding).etSearch)
                .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())

                .filter(new Predicate<CharSequence>() {
                    @Override
                    public boolean test(CharSequence value) throws Exception {
                        String keyword = value.toString().trim();
                        // Blank text is dropped, so clearing the box leaves the list as it was;
                        // the keyword passed on is still the untrimmed text.
                        return keyword.length() > 0;
                    }
                })

                .switchMap(new Function<CharSequence, ObservableSource<List<SettledBillItem>>>() {
                    @Override
                    public ObservableSource<List<SettledBillItem>> apply(CharSequence v) throws Exception {
                        // switchMap drops the older search when a newer keyword arrives, so a slow
                        // reply can't overwrite a newer one. Inner errors are toasted and turned
                        // into an empty stream, keeping the outer chain alive for later typing.
                        return ((CheckedBillViewModel)viewModel).fetchBillsBySearch(v.toString())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnError(e -> showShortToast(e.getMessage()))
                                .onErrorResumeNext(Observable.<List<SettledBillItem>>empty());
                    }
                })

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SettledBillItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        searchDisposable = d;
                    }

                    @Override
                    public void onNext(List<SettledBillItem> bs) {
                        orderAdapter.setNewData(bs);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed search request is reported inside switchMap and skipped, so
                        // typing keeps triggering searches.
                        showShortToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                })
        ;
    }

}
