/*
 * Shows the items of one meal package as a list and lets the user add, weigh or remove them before
 * sending the result back to the calling screen. The view model is built from the launching
 * intent's "Item" card and "pointId". Every tap in the list is passed to that view model
 * (tryAddItem, applyMethods, setQty, decreaseQty), sometimes through a method or weight dialog,
 * and the tapped row is then refreshed. The adapter is fed from the view model's liveItems. Commit
 * runs checkChoices first, and only on success returns the card from buildShopCard under the
 * "Item" extra with RESULT_OK.
 */
package cn.com.pelribex.cy7.activity.addorder.meal;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.MultiSizeMethodDialog;
import cn.com.pelribex.cy7.activity.addorder.factory.AddMealViewModelFactory;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.base.adapter.DividerDecoration;
import cn.com.pelribex.cy7.bean.MultiSizeBean;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.databinding.AddMealBinding;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod;
import cn.com.pelribex.cy7.utils.BigDecimalUtils;
import cn.com.pelribex.cy7.views.InputWeightDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class AddMealActivity extends BaseBindingActivity {

    @Override
    protected BaseViewModel createViewModel() {
        // Delegates to buildViewModel so that the factory arguments come from the launching
        // intent.
        return buildViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AddMealBinding) binding).executePendingBindings();
        ((AddMealBinding) binding).ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((AddMealBinding) binding).btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a rule fails, checkChoices has already posted a message, so the screen
                // stays open and no result is set.
                if (((AddMealViewModel) viewModel).checkChoices()) {
                    Intent intent = new Intent();
                    intent.putExtra("Item", ((AddMealViewModel) viewModel).buildShopCard());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // Starts empty; the liveItems observer registered below supplies the real rows.
        MealItemAdapter mealAdapter = new MealItemAdapter(new ArrayList<MultiItemEntity>());
        mealAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_qty: {
                        final MealItem item = (MealItem) adapter.getItem(position);
                        // The entered quantity is used only if it parses as a float, and the price
                        // only if it is non-empty and also a float. The quantity then goes through
                        // setQty, which applies the item and class limits.
                        InputWeightDialog dialog = InputWeightDialog.Companion.newInstance(null, item);
                        dialog.setListener(new InputWeightDialog.OnInputListener() {
                            @Override
                            public void onInput(String input, String price) {
                                if (BigDecimalUtils.isFloat(input)) {
                                    if (!TextUtils.isEmpty(price) && BigDecimalUtils.isFloat(price)) {
                                        item.setSpecialPrice(Double.parseDouble(price));
                                    }
                                    ((AddMealViewModel) viewModel).setQty(item, Double.valueOf(input));
                                    // The dialog answers after the click handler has returned, so
                                    // the row must be refreshed again here.
                                    mealAdapter.notifyItemChanged(position);
                                }
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "InputDialog");
                        break;
                    }
                    case R.id.btn_add: {
                        final MealItem item = (MealItem) adapter.getItem(position);
                        // tryAddItem stores the step to add (the item's unit count) or refuses
                        // with a message. A refusal returns early and skips the final row refresh.
                        if (((AddMealViewModel) viewModel).tryAddItem(item)) {
                            // The method dialog opens only on the first add of an item that has
                            // make methods. Later taps fall through to the weight dialog or to a
                            // plain add.
                            if (((AddMealViewModel) viewModel).getMethodsByItemId(item.getItemId()).size() > 0
                                    && item.getSelectedQty() == 0) {
                                MultiSizeMethodDialog dialog = MultiSizeMethodDialog.Companion.newInstance(item, 3);
                                dialog.setListener(new MultiSizeMethodDialog.OnMultiSizeSelectedListener() {
                                    @Override
                                    public void onSelected(MultiSizeBean sizeEntity, ArrayList<MakeMethod> flavors, String qty, String price, ArrayList<RightItemBean> choices) {
                                        if (!TextUtils.isEmpty(price)) {
                                            item.setSpecialPrice(Double.parseDouble(price));
                                        }
                                        ((AddMealViewModel) viewModel).applyMethods(item, flavors);
                                        if (!TextUtils.isEmpty(qty)) {
                                            ((AddMealViewModel) viewModel).setQty(item, Double.valueOf(qty));
                                        }
                                        mealAdapter.notifyItemChanged(position);
                                    }
                                });
                                dialog.show(getSupportFragmentManager(), "MultiSizeMethodDialog");
                            } else if (item.isWeigh() || item.isSupportAuxiliaryUnit()) {
                                InputWeightDialog dialog = InputWeightDialog.Companion.newInstance(null, item);
                                dialog.setListener(new InputWeightDialog.OnInputListener() {
                                    @Override
                                    public void onInput(String input, String price) {
                                        if (BigDecimalUtils.isFloat(input)) {
                                            if (!TextUtils.isEmpty(price) && BigDecimalUtils.isFloat(price)) {
                                                item.setSpecialPrice(Double.parseDouble(price));
                                            }
                                            ((AddMealViewModel) viewModel).setQty(item, Double.valueOf(input));
                                            mealAdapter.notifyItemChanged(position);
                                        }
                                    }
                                });
                                dialog.show(getSupportFragmentManager(), "InputDialog");
                            } else {
                                ((AddMealViewModel) viewModel).applyMethods(item, null);
                            }
                        } else {
                            return;
                        }
                        break;
                    }
                    case R.id.btn_sub: {
                        MealItem item = (MealItem) adapter.getItem(position);
                        ((AddMealViewModel) viewModel).decreaseQty(item);
                        break;
                    }
                }
                // Refreshes the row for the branches that finish at once; the dialog branches
                // refresh again from their callbacks.
                mealAdapter.notifyItemChanged(position);
            }
        });
        ((AddMealBinding) binding).rvItems.addItemDecoration(new DividerDecoration(AddMealActivity.this, LinearLayoutManager.VERTICAL, getResources().getDrawable(R.drawable.divider_d9d9d9)));
        ((AddMealViewModel) viewModel).liveItems.observe(this, new Observer<List<MultiItemEntity>>() {
            @Override
            public void onChanged(@Nullable List<MultiItemEntity> multiItemEntities) {
                // Replaces the adapter data with each posted list, including the one removeItem
                // posts after deleting a row.
                mealAdapter.setNewData(multiItemEntities);
            }
        });
        ((AddMealBinding) binding).rvItems.setAdapter(mealAdapter);
    }

    protected AddMealViewModel buildViewModel() {
        // pointId defaults to 0 when the extra is missing. ViewModelProviders hands back the
        // existing instance after a configuration change, so the factory runs only when no view
        // model is held yet.
        ShopCardBean shopCard = getIntent().getParcelableExtra("Item");
        Long pointId = getIntent().getLongExtra("pointId", 0);
        return ViewModelProviders.of(this, new AddMealViewModelFactory(shopCard, pointId, 0, false)).get(AddMealViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_meal;
    }

}
