/*
 * Screen that lists items from PushOrderViewModel in a vertical RecyclerView with a select-all
 * footer. onCreate wires the binding to the view model and observes itemList, then asks the view
 * model to load items using two ids read from the intent. Each emitted list either creates the
 * adapter or replaces its data, and the footer's selected state follows the adapter's select-all
 * callbacks.
 */
package cn.com.pelribex.cy7.activity.orderoper.pushorder;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.orderoper.CheckStateListener;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.databinding.PushOrderBinding2;

public class PushOrderActivity extends BaseBindingActivity {

    private PushOrderAdapter adapter;

    @Override
    protected BaseViewModel createViewModel() {
        return obtainViewModel();
    }

    /**
     * Scoped to this activity through ViewModelProviders, so the same instance is returned across
     * configuration changes.
     */
    protected PushOrderViewModel obtainViewModel() {
        return ViewModelProviders.of(this).get(PushOrderViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        ((PushOrderBinding2) binding).itemsRecyclerView.setLayoutManager(manager);
        ((PushOrderBinding2) binding).setViewModel((PushOrderViewModel) viewModel);
        ((PushOrderBinding2) binding).executePendingBindings();
        ((PushOrderViewModel) viewModel).itemList.observe(this, dataList -> {
            // The first emission creates and attaches the adapter; later ones swap data into that
            // same adapter.
            if (adapter == null) {
                adapter = new PushOrderAdapter(dataList);
                ((PushOrderBinding2) binding).itemsRecyclerView.setAdapter(adapter);
            } else {
                // setNewData is followed by a full refresh so every row rebinds from the new list.
                adapter.setNewData(dataList);
                adapter.notifyDataSetChanged();
            }
            // Set again on every emission, replacing the earlier listener; the footer changes only
            // when the adapter calls back.
            adapter.setSelectAllListener(new CheckStateListener() {
                @Override
                public void onSelectAll() {
                    ((PushOrderBinding2) binding).footerLayout.setSelected(true);
                }

                @Override
                public void onDeselectAll() {
                    ((PushOrderBinding2) binding).footerLayout.setSelected(false);
                }
            });
        });
        ((PushOrderBinding2) binding).backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Both ids fall back to -1 when the extra is absent and are passed to loadOrderItems
        // unchanged.
        long stName = getIntent().getLongExtra("key_point_id", -1);
        long deptId = getIntent().getLongExtra("key_bs_id", -1);
        ((PushOrderViewModel) viewModel).loadOrderItems(stName, deptId);
    }
}
