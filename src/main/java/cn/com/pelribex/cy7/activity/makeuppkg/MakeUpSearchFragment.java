/*
 * Search screen for picking make-up contents. Typed text is debounced and passed to the
 * activity-scoped MakeUpPkgViewModel, and the results are shown in a list. Picking one result or
 * all of them is reported to the host activity through MakeUpSearchListener, after which the
 * search subscription is rebuilt so the current text is queried again. The input field uses either
 * the system keyboard or the a_2 instance, chosen by a preference. Attaching happens in
 * onViewCreated; releasing happens in onDestroyView, which also disposes the search subscription.
 */
package cn.com.pelribex.cy7.activity.makeuppkg;

import com.tencent.mmkv.MMKV;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.search.SearchViewModel;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.adapter.DividerDecoration;
import cn.com.pelribex.cy7.databinding.FragmentMakeUpSearchBinding;
import cn.com.pelribex.cy7.http.bean.request.MakeUpContent;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.ConfigKeys;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.g.a.a.a.c_2;
import com.g.a.a.d.a_2;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MakeUpSearchFragment extends BaseBindingFragment<FragmentMakeUpSearchBinding, SearchViewModel> {
    private MakeUpSearchListener searchListener;
    private MakeUpPkgViewModel makeUpPkgViewModel;
    private a_2 keyboard;
    private MakeUpPkgOtherAdapter resultAdapter;
    private Disposable searchDisposable;

    @Override
    protected void initView() {
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        // Scoped to the activity, so this is the same instance the host activity and its other
        // fragments obtain.
        makeUpPkgViewModel = ViewModelProviders.of(activity).get(MakeUpPkgViewModel.class);
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first, then the back press is delegated to the activity.
                searchListener.onSearchDone();
                activity.onBackPressed();
            }
        });

        // Starts empty; results arrive only through the search subscription.
        resultAdapter = new MakeUpPkgOtherAdapter(new ArrayList<MakeUpContent>());
        binding.recyclerView.setAdapter(resultAdapter);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.recyclerView.addItemDecoration(new DividerDecoration(context, 1,
                getResources().getDrawable(R.drawable.divider_f5f5f5)));
        resultAdapter.setListener(new PositionClickListener() {
            @Override
            public void onPositionClick(int position) {
                MakeUpContent content = resultAdapter.getItem(position);
                searchListener.onContentSelected(content);
                // Re-subscribing makes RxTextView emit the current text again, so after the
                // debounce the same query runs once more and the list is refreshed.
                bindSearchInput();
            }
        });
        binding.btnSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the adapter's whole current list.
                searchListener.onContentsSelected(resultAdapter.getData());
                bindSearchInput();
            }
        });

        keyboard = new a_2(activity);
        // Both keyboard XML resources are registered whether or not the system keyboard is in use.
        keyboard.a(new int[]{R.xml.kbd_qwerty_cy7, R.xml.kbd_number_cy7});
        // The field is handed to the a_2 instance only when the preference says not to use the
        // system keyboard.
        if (!AppPrefs.isUseSysKeyboard()) {
            keyboard.a(binding.etSearch, new c_2() {
                @Override
                public int a() {
                    // Reads the stored value, defaulting to 1, from the same MMKV key the callback
                    // below writes, so the last value carries over to later screens.
                    return MMKV.defaultMMKV().decodeInt(ConfigKeys.INSTANCE.getKeyboardPosition(), 1);
                }

                @Override
                public int b() {
                    return 0;
                }

                @Override
                public int c() {
                    return 2;
                }

                @Override
                public int d() {
                    return 10;
                }

                @Override
                public boolean e() {
                    return true;
                }

                @Override
                public int f() {
                    return 0;
                }
            });
            // Persists each integer reported back under the MMKV key read above.
            keyboard.a(integer -> MMKV.defaultMMKV().encode(ConfigKeys.INSTANCE.getKeyboardPosition(), integer));
        }
        bindSearchInput();
    }

    /**
     * Subscribes the search field; the earlier subscription is disposed here, the last one in
     * onDestroyView.
     */
    private void bindSearchInput() {
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        // Each text change waits for 400 ms of quiet, and blank or whitespace-only text is
        // dropped, so clearing the field leaves the last results shown. switchMap discards the
        // search for older text when newer text arrives, and results are delivered on the main
        // thread for the adapter.
        RxTextView.textChanges(binding.etSearch)
                .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<CharSequence>() {
                    @Override
                    public boolean test(CharSequence charSequence) throws Exception {
                        return charSequence.toString().trim().length() > 0;
                    }
                })
                .switchMap(new Function<CharSequence, ObservableSource<List<MakeUpContent>>>() {
                    @Override
                    public ObservableSource<List<MakeUpContent>> apply(CharSequence s) throws Exception {
                        return makeUpPkgViewModel.searchUnselected(s.toString());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MakeUpContent>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Kept so the next bindSearchInput or onDestroyView can cancel this chain.
                        searchDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull List<MakeUpContent> t) {
                        resultAdapter.setNewData(t);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // An error ends this chain, so no further searches run until
                        // bindSearchInput subscribes again.
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached here because both paths need binding.etSearch to exist.
        attachKeyboard();
    }

    @Override
    public void onDestroyView() {
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        releaseResources();
        super.onDestroyView();
    }

    /**
     * Hides the system keyboard for the field and calls a() on the a_2 instance, regardless of
     * which input mode is active.
     */
    private void releaseResources() {
        hideKeyboard(binding.etSearch);
        keyboard.a();
    }

    private void attachKeyboard() {
        // The same preference checked in initView decides which input is shown.
        if (AppPrefs.isUseSysKeyboard()) {
            showKeyboard(binding.etSearch);
        } else {
            keyboard.a(binding.etSearch);
        }
    }

    @Override
    protected FragmentMakeUpSearchBinding createBinding(LayoutInflater inflater) {
        return FragmentMakeUpSearchBinding.inflate(inflater);
    }

    @Override
    protected SearchViewModel createViewModel() {
        // Scoped to this fragment, unlike the activity-scoped MakeUpPkgViewModel.
        return ViewModelProviders.of(this).get(SearchViewModel.class);
    }

    @Override
    protected void bindContext(Context context) {
        super.bindContext(context);
        // The host activity must implement MakeUpSearchListener, or this cast throws
        // ClassCastException.
        searchListener = (MakeUpSearchListener) activity;
    }
}
