/*
 * Shows serving progress for one point, whose id comes with a bill id from the launching intent.
 * Two radio tabs reload either the type-zero list or the type-one list from ServingModel. Both
 * lists feed the same adapter, so whichever arrives last is displayed. Row serve and revoke
 * buttons submit serving type 0 or 1, and edit opens ChangeServingDialog and then submits type 0
 * with the new quantity. A successful type 0 submit reloads the type-zero list, and a successful
 * type 1 submit reloads the type-one list.
 */
package cn.com.pelribex.cy7.activity.serving;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioGroup;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.databinding.ServingBinding;
import cn.com.pelribex.cy7.http.bean.response.QueryBillServingItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 上菜进度查看
 */


public class ServingActivity extends BaseBindingActivity {


    /**
     * One adapter serves both tabs, and each list update replaces its data whole.
     */
    private ServingAdapter servingAdapter;

    @Override
    protected BaseViewModel createViewModel() {
        return obtainViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_serving;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ServingBinding) binding).setModel((ServingModel) viewModel);
        ((ServingBinding) binding).executePendingBindings();
        // Both ids default to 0 when the extra is missing.
        long pointId = getIntent().getLongExtra("pointId", 0);
        long bsId = getIntent().getLongExtra("mBsId",0);

        ((ServingModel) viewModel).loadServedItems(pointId);
        // The type-zero load has already started. LiveData hands its result to the observer
        // registered below once the activity is active.
        servingAdapter = new ServingAdapter(new ArrayList<>());
        ((ServingBinding) binding).rvDetail.setAdapter(servingAdapter);
        servingAdapter.setItemListener(new OnServingItemListener() {
            @Override
            public void onServe(QueryBillServingItem item) {
                ((ServingModel) viewModel).submitServing(item, pointId, bsId, 0);
            }

            @Override
            public void onRevoke(QueryBillServingItem item) {
                ((ServingModel) viewModel).submitServing(item, pointId, bsId, 1);
            }

            @Override
            public void onEdit(QueryBillServingItem item) {
                // The item's current quantity becomes the dialog's maximum and its starting text.
                ChangeServingDialog servingDialog = new ChangeServingDialog(item.getQty(), item.getItemName());
                servingDialog.setConfirmListener(new OnQuantityConfirmedListener() {
                    @Override
                    public void onConfirmed(String quantity) {
                        // Changes the row's item in place, so submitServing sends the edited
                        // quantity.
                        item.setQty(Double.valueOf(quantity));
                        ((ServingModel) viewModel).submitServing(item, pointId, bsId, 0);
                    }
                });

                servingDialog.show(getSupportFragmentManager(), "ChangeServingDialog");
            }
        });
        ((ServingModel) viewModel).servedItems.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                updateList((List<QueryBillServingItem>) o);
            }

            public void updateList(@Nullable List<QueryBillServingItem> items) {
                servingAdapter.setNewData(items);
                servingAdapter.notifyDataSetChanged();
            }
        });
        ((ServingModel) viewModel).pendingItems.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                updateList((List<QueryBillServingItem>) o);
            }

            public void updateList(@Nullable List<QueryBillServingItem> items) {
                servingAdapter.setNewData(items);
                servingAdapter.notifyDataSetChanged();
            }
        });
        ((ServingModel) viewModel).serveSuccess.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onServeSuccess((Boolean) o);
            }

            public void onServeSuccess(@Nullable Boolean ret) {
                // Unboxed directly; the shown model only ever sets true.
                if (ret) {
                    ((ServingModel) viewModel).loadServedItems(pointId);
                }
            }
        });
        ((ServingModel) viewModel).cancelSuccess.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onCancelSuccess((Boolean) o);
            }

            public void onCancelSuccess(@Nullable Boolean ret) {
                if (ret) {
                    ((ServingModel) viewModel).loadPendingItems(pointId);
                }
            }
        });
        ((ServingBinding) binding).rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each tab switch reloads its list from the server and relabels the count and
                // action headers.
                switch (i) {
                    case R.id.rb_make:
                        ((ServingModel) viewModel).loadServedItems(pointId);
                        ((ServingBinding) binding).tvCount.setText("可上菜数量");
                        ((ServingBinding) binding).tvServing.setText("上菜");
                        break;
                    case R.id.rb_serve:
                        ((ServingModel) viewModel).loadPendingItems(pointId);
                        ((ServingBinding) binding).tvCount.setText("数量");
                        ((ServingBinding) binding).tvServing.setText("撤销");
                        break;
                }
            }
        });
        ((ServingBinding) binding).ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Obtains the activity-scoped ServingModel.
     */
    protected ServingModel obtainViewModel() {
        // onCreate casts viewModel to ServingModel, so this must return that type. The activity
        // scope gives one shared instance.
        return ViewModelProviders.of(this).get(ServingModel.class);
    }
}
