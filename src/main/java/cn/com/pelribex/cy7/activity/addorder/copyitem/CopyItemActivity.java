/*
 * Shows a list of shop-card items to pick from, taking the target and source ids from the
 * "pointId" and "fromPointId" intent extras (both -1 when missing). It passes them to the view
 * model and refreshes it, then rebuilds the adapter whenever cardsLiveData emits. Confirm returns
 * the checked items to the caller as JSON with RESULT_OK; back closes the screen without setting a
 * result. The adapter reports whether every item is checked, and that state sets whether
 * confirmLayout is selected.
 */
package cn.com.pelribex.cy7.activity.addorder.copyitem;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.orderoper.CheckStateListener;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.databinding.CopyItemBinding;

import java.util.List;

/**
 * 复制菜品的选择界面
 */
public class CopyItemActivity extends BaseBindingActivity {
    /**
     * Created on the first data emission and reused afterwards.
     */
    private CopyItemAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_copy_item;
    }

    @Override
    protected BaseViewModel createViewModel() {
        // Obtained through ViewModelProviders, so the view model is scoped to this activity.
        return createCopyItemViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ((CopyItemBinding) binding).rvItems.setLayoutManager(layoutManager);
        ((CopyItemBinding) binding).rvItems.setItemAnimator(null);
        CopyItemViewModel model = (CopyItemViewModel) viewModel;
        // Both ids must be set before refresh so it uses them.
        model.setPointId(getIntent().getLongExtra("pointId",-1));
        model.setSourceId(getIntent().getLongExtra("fromPointId",-1));
        // Observing after refresh still delivers the result, because LiveData passes its latest
        // value to an observer when it becomes active.
        model.refresh();
        ((CopyItemBinding) binding).setViewModel(model);
        ((CopyItemBinding) binding).executePendingBindings();
       ((CopyItemBinding) binding).tvConfirm.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent intent = new Intent();
               // The caller receives the checked items as JSON under "shopcard_items".
               intent.putExtra("shopcard_items",((CopyItemViewModel) viewModel).getCheckedItemsJson());
               // RESULT_OK together with the intent hands the JSON back to the caller.
               setResult(RESULT_OK,intent);
               finish();
           }
       });
        ((CopyItemViewModel) viewModel).cardsLiveData.observe(this, this::updateAdapter);
        ((CopyItemBinding) binding).ivBack.setOnClickListener(v -> finish());
    }

    /**
     * The first call creates and attaches the adapter; later calls swap in the new list and rebind
     * every row.
     */
    private void updateAdapter(List<ShopCardBean> shopCards) {
        if (adapter == null) {
            adapter = new CopyItemAdapter(shopCards);
            ((CopyItemBinding) binding).rvItems.setAdapter(adapter);
        } else {
            adapter.setNewData(shopCards);
            adapter.notifyDataSetChanged();
        }
        // The listener is set again on every update; confirmLayout is selected only while every
        // item is checked.
        adapter.setListener(new CheckStateListener() {
            @Override
            public void onSelectAll() {
                ((CopyItemBinding) binding).confirmLayout.setSelected(true);
            }

            @Override
            public void onDeselectAll() {
                ((CopyItemBinding) binding).confirmLayout.setSelected(false);
            }
        });
    }

    /**
     * Protected so a subclass can provide another view model.
     */
    protected CopyItemViewModel createCopyItemViewModel() {
        return ViewModelProviders.of(this).get(CopyItemViewModel.class);
    }
}
