/*
 * Runs the screen for adding a temporary dish. It binds the activity-scoped TempViewModelKt to the
 * layout. When saving succeeds, it returns the view model's shop card to the caller under the
 * "Item" extra with RESULT_OK and finishes. A watcher on the price input removes any digit typed
 * past the second decimal place. Fragments in this package get the same TempViewModelKt through
 * ViewModelProviders.of(getActivity()), so they share its state with this activity.
 */
package cn.com.pelribex.cy7.activity.addorder.temp;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.databinding.TempItemActivityBinding;
import cn.com.pelribex.cy7.utils.SimpleTextWatcher;

/**
 * 临时菜页面
 * 现已弃用
 */
@Deprecated
public class TempAddActivity extends BaseBindingActivity<TempItemActivityBinding, TempViewModelKt> {


    @Override
    protected TempViewModelKt createViewModel() {
        // Delegates to obtainViewModel, so overriding that protected method changes which instance
        // the base class receives.
        return obtainViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setViewModel(viewModel);
        // Applies the bound view model to the views now instead of on the next frame.
        binding.executePendingBindings();

        // The value is never read, so any emission, even false or null, returns the current shop
        // card and closes the screen.
        viewModel.getSaveSuccessLive().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                Intent intent = new Intent();
                intent.putExtra("Item", viewModel.getShopCard());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // 价格最多保留两位小数
        binding.secondInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Worked example: "12.345" has its dot at index 2 and 6-1-2 = 3 decimals, so the
                // character at index 5 is deleted, leaving "12.34". Editing the Editable inside
                // afterTextChanged triggers the watcher again, so the check repeats until no more
                // than two decimals remain.
                String string = s.toString();
                int index = string.indexOf(".");
                // A dot at index 0 or no dot at all (index -1) skips the trim.
                if (index > 0) {
                    if (string.length() - 1 - index > 2) {
                        //删除多余输入的字（不会显示出来）
                        s.delete(index + 3, index + 4);
                    }
                }
            }
        });


    }

    protected TempViewModelKt obtainViewModel() {
        // Scoped to the activity, so the fragments that call ViewModelProviders.of(getActivity())
        // get this same instance.
        return ViewModelProviders.of(this).get(TempViewModelKt.class);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_temp;
    }

}
