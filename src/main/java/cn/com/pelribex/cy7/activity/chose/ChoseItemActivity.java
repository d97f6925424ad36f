/*
 * Screen where the user ticks the categories or items to show, switches between the two lists,
 * filters them by typed text and confirms. Radio changes go to the ViewModel's onCategoryChanged,
 * text changes run its search, and row clicks flip an entry's checked flag directly. The adapter
 * is refreshed from two sources: the items LiveData and the search stream. Both hand over the
 * ViewModel's own ChoseItem objects, so a flag set here is what the ViewModel's save reads. A
 * finishEvent ends the screen with RESULT_OK.
 */
package cn.com.pelribex.cy7.activity.chose;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.RadioGroup;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.base.adapter.ItemClickListener;
import cn.com.pelribex.cy7.databinding.ActivityChoseItemsBinding;
import cn.com.pelribex.cy7.http.ToastLoadingObserver;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.ConfigKeys;

import com.g.a.a.a.c_2;
import com.g.a.a.d.a_2;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChoseItemActivity extends BaseBindingActivity {

    private ChoseItemAdapter adapter;
    private a_2 keyboardHelper;
    private Disposable searchDisposable;

    @Override
    protected BaseViewModel createViewModel() {
        return obtainViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ActivityChoseItemsBinding) binding).setViewModel((ChoseItemViewModel) viewModel);
        ((ActivityChoseItemsBinding) binding).executePendingBindings();

        ((ActivityChoseItemsBinding) binding).back.setOnClickListener(v -> finish());

        // The search subscriber reads the adapter field only when a result arrives, at least 400
        // ms later because of the debounce, and by then the next line has assigned it.
        initSearch();
        adapter = new ChoseItemAdapter(this, new ArrayList<>());
        adapter.setOnItemClickListener(new ItemClickListener<ChoseItem>() {
            @Override
            public void onItemClick(BaseViewHolder2 baseViewHolder2, ChoseItem choseItem, int position) {
                // Flips the flag on the shared ChoseItem itself, so the ViewModel sees the choice
                // without a callback; notifyItemChanged redraws only this row.
                choseItem.setChecked(!choseItem.isChecked());
                adapter.notifyItemChanged(position);
            }
        });
        ((ActivityChoseItemsBinding) binding).rvItems.setAdapter(adapter);
        ((ActivityChoseItemsBinding) binding).rvItems.setItemAnimator(null);

        ((ChoseItemViewModel)viewModel).items.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                updateItems((List<ChoseItem>) o);
            }
            public void updateItems(@Nullable List<ChoseItem> itemList) {
                adapter.setData(itemList);
            }
        });

        ((ActivityChoseItemsBinding) binding).rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                ((ChoseItemViewModel)viewModel).onCategoryChanged(checkedId);
            }
        });
        ((ChoseItemViewModel)viewModel).finishEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onSaved((Boolean) o);
            }
            public void onSaved(@Nullable Boolean aBoolean) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void initSearch() {
        // Set up only when the preference for the system keyboard is off.
        if (!AppPrefs.isUseSysKeyboard()) {
            keyboardHelper = new a_2(this);
            keyboardHelper.a(new int[] {
                    R.xml.kbd_qwerty_cy7,
                    R.xml.kbd_number_cy7
            });

            keyboardHelper.a(((ActivityChoseItemsBinding) binding).etSearch, new c_2() {
                @Override
                public boolean e() {
                    return true;
                }

                @Override
                public int f() {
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
                public int a() {
                    // Reads the stored keyboard position from MMKV, or 1 when nothing has been
                    // stored yet.
                    return MMKV.defaultMMKV().decodeInt(ConfigKeys.INSTANCE.getKeyboardPosition(), 1);
                }

                @Override
                public int b() {
                    return 0;
                }
            });
            // Remember the keyboard the user switched to
            keyboardHelper.a(integer -> MMKV.defaultMMKV().encode(ConfigKeys.INSTANCE.getKeyboardPosition(), integer.intValue()));
        }

        // textChanges emits the current text on subscribe, so the list is first filtered by the
        // field's initial text. Each keystroke restarts the 400 ms wait, and only text left
        // unchanged that long is searched.
        RxTextView.textChanges(((ActivityChoseItemsBinding) binding).etSearch)
                .debounce(400, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(Object::toString)
                .switchMap(keyword -> ((ChoseItemViewModel)viewModel).search(keyword))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> searchDisposable = d)
                .subscribe(new ToastLoadingObserver(null, null) {
                    @Override
                    public void onNext(Object o) {
                        updateItems((List<ChoseItem>) o);
                    }
                    public void updateItems(List<ChoseItem> itemList) {
                        adapter.setData(itemList);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        super.onDestroy();
    }

    protected ChoseItemViewModel obtainViewModel(){
        // ViewModelProviders returns the same instance across configuration changes, so the
        // constructor's database load is not repeated on rotation.
        return ViewModelProviders.of(this).get(ChoseItemViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chose_items;
    }
}
