/*
 * Shows the weighed items handed over in the launching intent as a checkable list, and leaves
 * loading, messages and submission to WeightViewModelKt. onCreate first sets up the binding and a
 * vertical RecyclerView, then subscribes to the view model's item list, info message and submit
 * result, and only after that reads the intent extras and calls loadItems. Each item list that
 * arrives goes to showWeights, which creates or refreshes the WeightAdapter. The adapter reports
 * whether every row is checked, and the activity mirrors that as the selected state of llContent.
 */
package cn.com.pelribex.cy7.activity.weight;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.orderoper.CheckStateListener;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.databinding.WeightBinding;

import java.util.List;

/**
 * 称重商品列表
 */
public class WeightActivity extends BaseBindingActivity {

    private WeightAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ((WeightBinding) binding).rvItems.setLayoutManager(layoutManager);
        ((WeightBinding) binding).ivBack.setOnClickListener(view -> finish());
        ((WeightBinding) binding).setViewModel((WeightViewModelKt) viewModel);
        ((WeightBinding) binding).executePendingBindings();

        ((WeightViewModelKt) viewModel).weightItems.observe(this, this::showWeights);
        ((WeightViewModelKt) viewModel).info.observe(this, msg -> showConfirm(msg, view -> finish()));
        ((WeightViewModelKt) viewModel).submitResult.observe(this, this::showSuccessAndFinishWithResult);

        // Both ids fall back to -1 when the extra is absent, and loadItems receives that -1
        // unchanged.
        long pluId = getIntent().getLongExtra("key_point_id", -1);
        long productIid = getIntent().getLongExtra("key_bs_id", -1);
        //获取数据
        List<WeightSelection> list = (List<WeightSelection>)getIntent().getSerializableExtra("items");
        ((WeightViewModelKt) viewModel).loadItems(pluId, productIid, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weight;
    }

    @Override
    protected WeightViewModelKt createViewModel() {
        return createWeightViewModel();
    }

    /**
     * createViewModel delegates here. ViewModelProviders returns the same instance for this
     * activity across configuration changes.
     */
    protected WeightViewModelKt createWeightViewModel() {
        return ViewModelProviders.of(this).get(WeightViewModelKt.class);
    }

    /**
     * The first list creates the adapter and attaches it to the RecyclerView. Later lists replace
     * its data and redraw every row. The listener is set again on each call and drives the
     * selected look of llContent.
     */
    private void showWeights(List<WeightSelection> weightSelections) {
        if (adapter == null) {
            adapter = new WeightAdapter(weightSelections);
            ((WeightBinding) binding).rvItems.setAdapter(adapter);
        } else {
            adapter.setNewData(weightSelections);
            adapter.notifyDataSetChanged();
        }
        adapter.setListener(new CheckStateListener() {
            @Override
            public void onSelectAll() {
                ((WeightBinding) binding).llContent.setSelected(true);
            }

            @Override
            public void onDeselectAll() {
                ((WeightBinding) binding).llContent.setSelected(false);
            }
        });

    }


}
