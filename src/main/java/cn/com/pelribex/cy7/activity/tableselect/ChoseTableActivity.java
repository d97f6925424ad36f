/*
 * Lets the user pick a table (a point) from a three-column grid filtered by area, then either
 * returns the chosen id to the caller or opens the point-opening screen. onCreate reads the launch
 * extras first. It then wires the area header so that a click highlights that area and asks the
 * view model to select it. It also observes the view model's areas and seats LiveData to refill
 * the two lists. A point click is first checked against the requested state, and then the jump
 * flag decides between setResult and starting OpenPointActivity.
 */
package cn.com.pelribex.cy7.activity.tableselect;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.main.AreaHeaderAdapter;
import cn.com.pelribex.cy7.activity.main.MainPointAdapterKt;
import cn.com.pelribex.cy7.activity.point.OpenPointActivity;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.base.adapter.ItemClickListener;
import cn.com.pelribex.cy7.bean.PointBean;
import cn.com.pelribex.cy7.databinding.ActivityChoseTableBinding;
import cn.com.pelribex.cy7.model.db.tables.DbArea;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ChoseTableActivity extends BaseBindingActivity {
    private AreaHeaderAdapter areaAdapter;
    private MainPointAdapterKt pointAdapter;
    /**
     * Holds -1 when the extra is absent, which turns off the state check in the point click
     * handler; otherwise a clicked point's state must equal this value exactly.
     */
    private int extraChoseType;
    /**
     * Toast text shown when a point's state does not match; it stays null if the caller did not
     * pass it.
     */
    private String errorTypeMsg;

    private String cardNo;
    /**
     * Defaults to 0 when the extra is missing; 0 or 1 returns the table id as a result, and any
     * other value opens OpenPointActivity instead.
     */
    public int jumpType;

    /**
     * The base class takes this view model; the casts to ChoseTableViewModel below hold only
     * because obtainViewModel returns that type.
     */
    @Override
    protected BaseViewModel createViewModel() {
        return obtainViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extraChoseType = getIntent().getIntExtra("extra_chose_type", -1);
        errorTypeMsg = getIntent().getStringExtra("extra_error_type_msg");
        jumpType = getIntent().getIntExtra("jumpChoseTableFlag",0);
        cardNo = getIntent().getStringExtra("cardNo");
        ((ActivityChoseTableBinding) binding).setViewModel((ChoseTableViewModel) viewModel);
        ((ActivityChoseTableBinding) binding).executePendingBindings();
        // Starts with an empty list; the real areas arrive through the areas observer below.
        areaAdapter = new AreaHeaderAdapter(this, new ArrayList<>());
        ((ActivityChoseTableBinding) binding).rvArea.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener(new ItemClickListener<DbArea>() {
            @Override
            public void onItemClick(BaseViewHolder2 holder, DbArea data, int position) {
                // The whole header is redrawn so that the highlight on the previous area clears,
                // and only then is the view model told which area id to show.
                areaAdapter.setSelectedPosition(position);
                areaAdapter.notifyDataSetChanged();
                ((ChoseTableViewModel) viewModel).selectArea(data.getId());
            }
        });
        ((ChoseTableViewModel) viewModel).areas.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object data) {
                // The raw Observer receives Object, so this cast is unchecked; the LiveData must
                // hold DbArea items for the adapter to work.
                setAreas((List) data);
            }

            public void setAreas(@Nullable List<DbArea> areas) {
                areaAdapter.setData(areas);
            }
        });
        ((ActivityChoseTableBinding) binding).rvPoint.setLayoutManager(new GridLayoutManager(this, 3));
        pointAdapter = new MainPointAdapterKt(new ArrayList<>());
        ((ActivityChoseTableBinding) binding).rvPoint.setAdapter(pointAdapter);

        pointAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores clicks reported with position -1, so getItem is only asked for a real
                // row.
                if (position!= -1){
                    PointBean data=(PointBean)adapter.getItem(position);
                    // Example: with extraChoseType 1, a point in state 0 shows the error toast and
                    // the screen stays open; with -1, any state passes.
                    if (extraChoseType != -1 && data.getPointState() != extraChoseType) {
                        showShortToast(errorTypeMsg);
                        return;
                    }
                    // For the activity that started this one for a result, the point id goes back
                    // under "table_id" and this screen closes.
                    if (jumpType == 0 || jumpType == 1) {
                        Intent i = new Intent();
                        i.putExtra("table_id", data.getId());
                        setResult(Activity.RESULT_OK, i);
                        finish();
                        return;
                    }

                    // Other jump values pass the card number and the point's id, name and area id
                    // to OpenPointActivity, then finish so that Back does not return here.
                    Intent i = new Intent(ChoseTableActivity.this, OpenPointActivity.class);
                    i.putExtra("cardNo",cardNo);
                    i.putExtra("key_point_id", data.getId());
                    i.putExtra("key_point_name", data.getDisplayName());
                    i.putExtra("key_point_areaid", data.getAreaId());
                    startActivity(i);
                    finish();
                }
            }
        });

        ((ChoseTableViewModel) viewModel).seats.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object data) {
                setPoints((List) data);
            }

            public void setPoints(@Nullable List<PointBean> points) {
                // setNewData replaces the whole grid content with the observed list.
                pointAdapter.setNewData(points);
            }
        });
        ((ActivityChoseTableBinding) binding).llEmpty.setVisibility(View.GONE);
        ((ChoseTableViewModel) viewModel).setPointState(1);
        ((ActivityChoseTableBinding) binding).ivBack.setOnClickListener(v->finish());
    }

    protected ChoseTableViewModel obtainViewModel() {
        // ViewModelProviders keeps one instance per activity across configuration changes, so the
        // factory is only used when none exists yet.
        return ViewModelProviders.of(this, new ChoseTableViewModelFactory(false)).get(ChoseTableViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chose_table;
    }
}
