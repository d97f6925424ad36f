/*
 * Shows a pick list whose left header lists class names and whose main list shows call-up items.
 * The view model's LiveData fills both lists through the two observers. Tapping a header entry
 * highlights it and asks the view model to filter by that class. Tapping an item toggles it and
 * redraws only that row. The view model receives the intent extras through load only after the
 * binding, adapters, listeners and observers are in place. The commit button calls submit, and the
 * close icon finishes the activity.
 */
package cn.com.pelribex.cy7.activity.call;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.base.adapter.DividerDecoration;
import cn.com.pelribex.cy7.base.adapter.ItemClickListener;
import cn.com.pelribex.cy7.databinding.CallUpBinding;
import cn.com.pelribex.cy7.http.bean.response.CallUpItem;

import java.util.ArrayList;
import java.util.List;

public class CallUpActivity extends BaseBindingActivity {
    @Override
    protected BaseViewModel createViewModel() {
        // The base class calls this to get its viewModel field, so the activity-scoped instance
        // from obtainViewModel is the one every later cast in onCreate expects.
        return obtainViewModel();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((CallUpBinding) binding).setViewModel((CallUpViewModelKt) viewModel);
        // Evaluates the new binding variable at once rather than on the next frame.
        binding.executePendingBindings();
        // Both adapters start with empty lists; the observers registered below replace the data
        // when the view model emits.
        CallUpStringAdapter stringAdapter=new CallUpStringAdapter(this, new ArrayList<>());
        ((CallUpBinding) binding).rvHead.setAdapter(stringAdapter);
        stringAdapter.setOnItemClickListener(new ItemClickListener<String >() {
            @Override
            public void onItemClick(BaseViewHolder2 holder, String  item, int layoutPosition) {
                // setSelectedPosition redraws every row, so the previous highlight is cleared in
                // the same pass.
                stringAdapter.setSelectedPosition(layoutPosition);
                ((CallUpViewModelKt) viewModel).filterByClass(item);
            }
        });
        ((CallUpViewModelKt) viewModel).getClassNames().observe(this, CallUpStringObserver.of(stringAdapter));
        CallUpItemAdapter itemAdapter=new CallUpItemAdapter(this,new ArrayList<>());
        ((CallUpBinding) binding).rvItems.setAdapter(itemAdapter);
        ((CallUpBinding) binding).rvItems.addItemDecoration(new DividerDecoration(this,
                DividerItemDecoration.VERTICAL,getResources().getDrawable(R.drawable.divider_d9d9d9)));
        ((CallUpBinding) binding).rvItems.setItemAnimator(null);
        itemAdapter.setOnItemClickListener(new ItemClickListener<CallUpItem>() {
            @Override
            public void onItemClick(BaseViewHolder2 holder, CallUpItem item, int layoutPosition) {
                ((CallUpViewModelKt) viewModel).toggleItem(item);
                // Only the tapped row is rebound, so its check mark reflects the toggled state.
                itemAdapter.notifyItemChanged(layoutPosition);
            }
        });
        ((CallUpViewModelKt) viewModel).getItems().observe(this,CallUpItemObserver.of(itemAdapter));
        ((CallUpBinding) binding).ivClose.setOnClickListener(v->finish());
        // When an extra is absent, bsId becomes 0 and pointId becomes -1.
        Long bsId = getIntent().getLongExtra("BSID",0);
        long pointId = getIntent().getLongExtra("key_point_id",-1);
        // Unchecked cast; items is null when the caller put no "items" extra.
        List<CallUpItem> items = (List<CallUpItem>) getIntent().getSerializableExtra("items");
        ((CallUpViewModelKt) viewModel).load(bsId,pointId, items);
        ((CallUpBinding) binding).tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((CallUpViewModelKt) viewModel).submit();
            }
        });
    }
    protected CallUpViewModelKt obtainViewModel() {
        // ViewModelProviders scopes the instance to this activity, so a recreated activity gets
        // the same view model back.
        return ViewModelProviders.of(this).get(CallUpViewModelKt.class);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_take;
    }
}
