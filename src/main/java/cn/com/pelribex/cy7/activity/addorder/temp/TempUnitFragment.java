/*
 * Lists the units from the activity-scoped TempViewModelKt and keeps the highlighted unit in step
 * with that view model. A click highlights the clicked row. Clearing the selected temp item clears
 * the highlight. Each new selected id highlights the first unit with that id. The layout is bound
 * to both the shared view model and this fragment's own TempUnitViewModel.
 */
package cn.com.pelribex.cy7.activity.addorder.temp;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;

import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.base.adapter.ItemClickListener;
import cn.com.pelribex.cy7.databinding.FragmentAddUnitBinding;
import cn.com.pelribex.cy7.http.bean.response.TempItem;
import cn.com.pelribex.cy7.model.db.tables.DbUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * 临时菜页面-》所有菜品——》单位列表
 * 现已弃用
 */
@Deprecated
public class TempUnitFragment extends BaseBindingFragment<FragmentAddUnitBinding, TempUnitViewModel> {

    private TempUnitAdapter unitAdapter;

    @Override
    protected TempUnitViewModel createViewModel() {
        return createUnitViewModel();
    }

    @Override
    protected FragmentAddUnitBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    /**
     * unitAdapter holds the units of the activity-scoped TempViewModelKt, so the observers below
     * can mark the chosen one.
     */
    @Override
    protected void initView() {
        TempViewModelKt tempViewModel = ViewModelProviders.of(getActivity()).get(TempViewModelKt.class);
        binding.setTempViewModel(tempViewModel);

        binding.setViewModel(viewModel);
        binding.executePendingBindings();

        unitAdapter = new TempUnitAdapter();
        // The unit list is read once at setup into a new list the adapter owns, so later changes
        // in the view model do not reach it.
        unitAdapter.setData(new ArrayList<>(tempViewModel.getUnitList()));
        unitAdapter.setOnItemClickListener(new ItemClickListener<DbUnit>() {
            @Override
            public void onItemClick(BaseViewHolder2 holder, DbUnit data, int position) {
                // A click only moves the highlight; it writes nothing back to either view model.
                unitAdapter.setSelectedPosition(position);
            }
        });

        tempViewModel.getSelectedTempItemLive().observe(this, new Observer<TempItem>() {
            @Override
            public void onChanged(TempItem item) {
                // Only a null item clears the highlight; a non-null item leaves it to the
                // selected-id observer below.
                if (item == null) {
                    unitAdapter.setSelectedPosition(-1);
                }
            }
        });

        tempViewModel.getSelectedIdLive().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long aLong) {
                List<DbUnit> list = unitAdapter.getData();
                // A linear scan that stops at the first matching id; if no unit matches, the
                // previous highlight stays.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getId() == aLong) {
                        unitAdapter.setSelectedPosition(i);
                        break;
                    }
                }
            }
        });
    }

    protected FragmentAddUnitBinding inflateBinding(LayoutInflater inflater) {
        return FragmentAddUnitBinding.inflate(inflater);
    }

    protected TempUnitViewModel createUnitViewModel() {
        return ViewModelProviders.of(this).get(TempUnitViewModel.class);
    }
}
