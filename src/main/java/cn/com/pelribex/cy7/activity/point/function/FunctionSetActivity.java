/*
 * Lets the user manage function buttons in two lists, common and other, each shown in its own
 * RecyclerView with drag and swipe enabled. FunctionSetViewModel exposes both lists as LiveData.
 * The adapters start empty and only mirror what the observers hand them through setNewData.
 * Tapping a row asks the view model to toggle that function's selected flag and write it to the
 * database, and the lists redraw when the observed LiveData emits again. Ending a drag saves the
 * new order of the list that was dragged.
 */
package cn.com.pelribex.cy7.activity.point.function;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.databinding.CommonOtherListBinding;
import cn.com.pelribex.cy7.model.db.tables.DbFunction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;

import java.util.ArrayList;
import java.util.List;

public class FunctionSetActivity extends BaseBindingActivity<CommonOtherListBinding, FunctionSetViewModel> {
    @Override
    protected FunctionSetViewModel createViewModel() {
        // Resolved through ViewModelProviders, so the same view model instance is reused across
        // configuration changes of this activity.
        return obtainViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts with an empty list. Rows arrive when the commonFuncs observer below fires.
        final FunctionSetAdapter commonAdapter = new FunctionSetAdapter(new ArrayList());
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(commonAdapter);
        // The common list accepts only horizontal swipes, while the other list below also accepts
        // vertical ones.
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        // The same helper is attached to the RecyclerView and handed to enableDragItem, so both
        // swipe and drag gestures on this list go through it.
        itemTouchHelper.attachToRecyclerView(binding.rvCommon);
        commonAdapter.enableSwipeItem();
        commonAdapter.enableDragItem(itemTouchHelper);
        //drag list
        commonAdapter.setOnItemDragListener(new SimpleItemDragListener() {
            // Only drag end needs handling. saveOrder stores each row's current index in
            // commonAdapter's data as its orderId, e.g. moving the third row to the top gives it
            // orderId 0.
            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int target) {
                //save order
                viewModel.saveOrder(commonAdapter.getData());
            }
        });
        binding.rvCommon.setAdapter(commonAdapter);

        final FunctionSetAdapter otherAdapter = new FunctionSetAdapter(new ArrayList());
        ItemDragAndSwipeCallback otherDragAndSwipeCallback = new ItemDragAndSwipeCallback(otherAdapter);
        otherDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        ItemTouchHelper otherTouchHelper = new ItemTouchHelper(otherDragAndSwipeCallback);
        otherTouchHelper.attachToRecyclerView(binding.rvOther);
        otherAdapter.enableSwipeItem();
        otherAdapter.enableDragItem(otherTouchHelper);
        //drag list
        otherAdapter.setOnItemDragListener(new SimpleItemDragListener() {
            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int target) {
                //save order
                viewModel.saveOrder(otherAdapter.getData());
            }
        });
        binding.rvOther.setAdapter(otherAdapter);

        //update data
        viewModel.otherFuncs.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                updateList((List) o);
            }

            public void updateList(@Nullable List<DbFunction> functions) {
                otherAdapter.setNewData(functions);
            }
        });
        viewModel.commonFuncs.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                updateList((List) o);
            }

            public void updateList(@Nullable List<DbFunction> functions) {
                commonAdapter.setNewData(functions);
            }
        });

        commonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Equivalent to position < getItemCount, so a tap whose position is past the end
                // of the list is ignored.
                if (position + 1 <= adapter.getItemCount()) {
                    // The row object itself is passed, so the view model flips the flag on the
                    // same instance the adapter holds before writing it.
                    viewModel.toggleSelected(commonAdapter.getData().get(position));
                }
            }
        });
        otherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position + 1 <= adapter.getItemCount()) {
                    viewModel.toggleSelected(otherAdapter.getData().get(position));
                }
            }
        });
    }

    protected FunctionSetViewModel obtainViewModel() {
        return ViewModelProviders.of(this).get(FunctionSetViewModel.class);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_function;
    }
}
