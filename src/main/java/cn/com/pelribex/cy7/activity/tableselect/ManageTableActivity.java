/*
 * Lets the user tick seats across areas and saves the ticked set when leaving. The area header
 * chooses which area's seats the view model exposes. Seats and selectedIds feed SeatSelectAdapter,
 * which holds the working set of ids that seat clicks and the select-all toggle change. The
 * select-all icon is kept in step with that set. loadSelectedIds runs last in onCreate, after
 * every observer exists, and onBackPressed passes the adapter's set to saveSelection.
 */
package cn.com.pelribex.cy7.activity.tableselect;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.main.AreaHeaderAdapter;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.base.adapter.ItemClickListener;
import cn.com.pelribex.cy7.databinding.MainFragmentBinding;
import cn.com.pelribex.cy7.model.db.tables.DbArea;
import cn.com.pelribex.cy7.model.db.tables.DbSeat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ManageTableActivity extends BaseBindingActivity {

    private AreaHeaderAdapter areaAdapter;
    private SeatSelectAdapter seatAdapter;

    @Override
    protected BaseViewModel createViewModel() {
        return obtainViewModel();
    }

    protected ManageTableViewModel obtainViewModel() {
        return ViewModelProviders.of(this).get(ManageTableViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manage_table;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MainFragmentBinding) binding).setManageTableViewModel((ManageTableViewModel) viewModel);
        ((MainFragmentBinding) binding).executePendingBindings();
        // 上面区域选择的首选框
        areaAdapter = new AreaHeaderAdapter(this, new ArrayList<>());
        ((MainFragmentBinding) binding).rvHead.setAdapter(areaAdapter);
        // A click moves the highlight and calls setAreaId; the seat list then changes through the
        // seats observer.
        areaAdapter.setOnItemClickListener(new ItemClickListener<DbArea>() {
            @Override
            public void onItemClick(BaseViewHolder2 holder, DbArea data, int position) {
                areaAdapter.setSelectedPosition(position);
                areaAdapter.notifyDataSetChanged();
                ((ManageTableViewModel) viewModel).setAreaId(data.getId());
            }
        });
        ((ManageTableViewModel) viewModel).areas.observe(this, new Observer() {
            @Override
            public void onChanged(Object data) {
                setAreas((List) data);
            }

            public void setAreas(List<DbArea> areas) {
                areaAdapter.setData(areas);
            }
        });

        ((MainFragmentBinding) binding).rvMain.setLayoutManager(new GridLayoutManager(this, 3));
        seatAdapter = new SeatSelectAdapter();
        ((MainFragmentBinding) binding).rvMain.setAdapter(seatAdapter);

        seatAdapter.setOnSeatSelectListener(new SeatSelectAdapter.OnSeatSelectListener() {
            @Override
            public void onSeatSelected(DbSeat seat, boolean selected) {
                // Unticking any seat always breaks "all selected", so the icon is cleared without
                // a scan; ticking one may complete the set, so it is recomputed.
                if (!selected) {
                    ((MainFragmentBinding) binding).ivAllCheck.setSelected(false);
                } else {
                    updateSelectAllState();
                }
            }
        });

        ((ManageTableViewModel) viewModel).seats.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object data) {
                setSeats((List) data);
            }

            public void setSeats(@Nullable List<DbSeat> seats) {
                seatAdapter.setSeats(seats);
                // Runs after the adapter gets the new list, so the icon matches the area now
                // shown; for example, moving to an area of 3 seats with 2 ticked clears it.
                updateSelectAllState();
            }
        });

        ((ManageTableViewModel) viewModel).selectedIds.observe(this, new Observer() {
            @Override
            public void onChanged(Object data) {
                // The adapter keeps this very set object, so later clicks change the set held in
                // the LiveData value as well.
                setSelectedIds((HashSet<Long>) data);
            }

            public void setSelectedIds(HashSet<Long> ids) {
                seatAdapter.setSelectedIds(ids);
            }
        });

        ((MainFragmentBinding) binding).ivBack.setOnClickListener(v -> onBackPressed());

        ((MainFragmentBinding) binding).llChoseAll.setOnClickListener(v -> {
            List<DbSeat> seats = ((ManageTableViewModel) viewModel).seats.getValue();
            ((MainFragmentBinding) binding).ivAllCheck.setSelected(!((MainFragmentBinding) binding).ivAllCheck.isSelected());
            // The icon's new state drives the loop: when it is on, every id in the current area is
            // added; when it is off, only this area's ids are removed, and ticks in other areas
            // remain.
            for (DbSeat seat : seats) {
                if (((MainFragmentBinding) binding).ivAllCheck.isSelected()) {
                    seatAdapter.getSelectedIds().add(seat.getId());
                } else {
                    seatAdapter.getSelectedIds().remove(seat.getId());
                }
            }
            // The set was changed behind the adapter's back, so every row is redrawn to show its
            // new tick.
            seatAdapter.notifyDataSetChanged();
        });

        ((ManageTableViewModel) viewModel).loadSelectedIds();
    }

    /**
     * 更新全选按钮的状态
     */
    private void updateSelectAllState() {
        // "All selected" means every seat in the current list is in the set. For seats 1, 2, 3
        // with set {1, 3}, the scan stops at 2 and gives false; an empty list gives true.
        List<DbSeat> seats = ((ManageTableViewModel) viewModel).seats.getValue();
        boolean selected = true;
        for (DbSeat seat : seats) {
            if (!seatAdapter.getSelectedIds().contains(seat.getId())) {
                selected = false;
                break;
            }
        }
        ((MainFragmentBinding) binding).ivAllCheck.setSelected(selected);
    }

    @Override
    public void onBackPressed() {
        // The adapter's current set, including changes not yet loaded back, is handed to the view
        // model once Back has been handled.
        super.onBackPressed();
        ((ManageTableViewModel) viewModel).saveSelection(seatAdapter.getSelectedIds());
    }
}
