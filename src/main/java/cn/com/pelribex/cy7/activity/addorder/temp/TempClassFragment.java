/*
 * Shows a grid of dish categories that can be collapsed or expanded, and under it the temporary
 * dishes of the chosen category. Clicking a different category makes TempClazzViewModel load that
 * category's items. Its tempItems LiveData then refills the item list with the selection cleared.
 * Clicking an item reports it to the activity-scoped TempViewModelKt and highlights it. The
 * expanded LiveData sets the category grid's height, and each new category list resets the grid to
 * collapsed.
 */
package cn.com.pelribex.cy7.activity.addorder.temp;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.base.adapter.ItemClickListener;
import cn.com.pelribex.cy7.databinding.FragmentAddTempClazzBinding;
import cn.com.pelribex.cy7.http.bean.response.TempItem;
import cn.com.pelribex.cy7.model.db.tables.DbItemClassBean;
import cn.com.pelribex.cy7.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 临时菜页面-》所有菜品——》左侧菜类列表
 * 现已弃用
 */
@Deprecated
public class TempClassFragment extends BaseBindingFragment<FragmentAddTempClazzBinding, TempClazzViewModel> {

    private TempClassAdapter classAdapter;

    @Override
    protected TempClazzViewModel createViewModel() {
        return createClazzViewModel();
    }

    @Override
    protected FragmentAddTempClazzBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected void initView() {
        // Taken from the activity, so this is the same instance the activity and TempUnitFragment
        // use.
        TempViewModelKt tempViewModel = ViewModelProviders.of(getActivity()).get(TempViewModelKt.class);
        binding.setTempViewModel(tempViewModel);

        binding.setViewModel(viewModel);
        binding.executePendingBindings();

        // Starts empty; rows arrive through the classList observer below.
        classAdapter = new TempClassAdapter(context, new ArrayList<>());
        binding.classRecycler.setAdapter(classAdapter);

        viewModel.classList.observe(this, new Observer<List<DbItemClassBean>>() {
            @Override
            public void onChanged(@Nullable List<DbItemClassBean> dbItemClassBeans) {
                // Each emission replaces all the categories shown.
                classAdapter.setData(dbItemClassBeans);
                //收起时已能全部显示，隐藏展开按钮
                if (dbItemClassBeans.size() <= 8) {
                    binding.moreLayout.setVisibility(View.GONE);
                }
                //重置为收起状态
                viewModel.expanded.postValue(false);
            }
        });

        classAdapter.setOnItemClickListener(new ItemClickListener<DbItemClassBean>() {
            @Override
            public void onItemClick(BaseViewHolder2 holder, DbItemClassBean data, int position) {
                // Clicking the category that is already selected is ignored, so the same request
                // is not sent again.
                if (position != classAdapter.getSelectedPosition()) {
                    classAdapter.setSelectedPosition(position);
                    viewModel.loadTempItems(data);
                }
            }
        });

        viewModel.expanded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean expanded) {
                ViewGroup.LayoutParams layoutParams = binding.classRecycler.getLayoutParams();
                // The height math assumes four categories per row, at 50dp each.
                int count = classAdapter.getItemCount();
                if (expanded) {
                    // Example with 10 categories: expanded gives ceil(10/4) = 3 rows, or 150dp.
                    // Collapsed caps the count at 8, giving ceil(8/4) = 2 rows, or 100dp. Three
                    // categories give one row in either state, and zero categories give height 0.
                    layoutParams.height = (int) (Math.ceil(count / 4F) * ScreenUtils.dpToPx(50));
                    binding.arrowImage.setImageResource(R.drawable.btn_arrow_up);
                } else {
                    int dbCount = count <= 8 ? count : 8;
                    binding.arrowImage.setImageResource(R.drawable.btn_arrow_down);
                    layoutParams.height = (int) (Math.ceil(dbCount / 4F) * ScreenUtils.dpToPx(50));
                }
                // The new params must be set again for the changed height to trigger a new layout.
                binding.classRecycler.setLayoutParams(layoutParams);
            }
        });

        // A local instance that the observer and click listener below capture.
        TempItemAdapter itemAdapter = new TempItemAdapter(new ArrayList<>());
        binding.itemRecycler.setAdapter(itemAdapter);

        viewModel.tempItems.observe(this, new Observer<List<TempItem>>() {
            @Override
            public void onChanged(@Nullable List<TempItem> tempItems) {
                // Cleared before the new data arrives, so a position from the previous category is
                // not highlighted in the new list.
                itemAdapter.setSelectedPosition(-1);
                itemAdapter.setData(tempItems);
            }
        });

        itemAdapter.setOnItemClickListener(new ItemClickListener<TempItem>() {
            @Override
            public void onItemClick(BaseViewHolder2 holder, TempItem data, int position) {
                // Reports the item to the shared view model before highlighting the row.
                tempViewModel.selectTempItem(data);
                itemAdapter.setSelectedPosition(position);
            }
        });

        // Tells RecyclerView that changes to the adapter's contents do not change the list's own
        // size.
        binding.itemRecycler.setHasFixedSize(true);
        // Nested scrolling is turned off so this list does not handle scroll gestures apart from
        // an enclosing scrolling parent.
        binding.itemRecycler.setNestedScrollingEnabled(false);

        binding.classRecycler.setHasFixedSize(true);
        binding.classRecycler.setNestedScrollingEnabled(false);
    }

    protected FragmentAddTempClazzBinding inflateBinding(LayoutInflater inflater) {
        return FragmentAddTempClazzBinding.inflate(inflater);
    }

    protected TempClazzViewModel createClazzViewModel() {
        return ViewModelProviders.of(this).get(TempClazzViewModel.class);
    }
}
