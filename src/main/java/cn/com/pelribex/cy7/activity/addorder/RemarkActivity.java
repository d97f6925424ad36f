/*
 * Shows the preset remarks as a three-column grid of toggles and returns the chosen set. The
 * remarks passed in the intent reach RemarkViewModel through its factory, and the adapter redraws
 * from remarksLive. Taps flip the tapped item's selected flag, and buildResult later collects the
 * ticked items from remarksLive.
 */
package cn.com.pelribex.cy7.activity.addorder;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import java.util.ArrayList;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.factory.RemarkViewModelFactory;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.databinding.RemarkBinding;
import cn.com.pelribex.cy7.http.bean.request.Remark;

/**
 * Whole-order remark screen. Callers (ShopCardFragment, XShopCardFragment, VerifyMealActivity,
 * QuickVerifyCouponJuHeActivity) hand in the current remarks under "remark" and read the chosen
 * ones back under the same key with RESULT_OK.
 */
public class RemarkActivity extends BaseBindingActivity<RemarkBinding, RemarkViewModel> {

    public static final String EXTRA_REMARK = "remark";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remark;
    }

    @Override
    protected RemarkViewModel createViewModel() {
        // May be null when a caller passes no extra; the view model then starts with an empty
        // chosen list.
        ArrayList<Remark> remarks = getIntent().getParcelableArrayListExtra(EXTRA_REMARK);
        // The view model survives configuration changes. loadRemarks returns early once
        // remarksLive holds a list, so ticks made before a rotation are not reset.
        return ViewModelProviders.of(this, new RemarkViewModelFactory(remarks)).get(RemarkViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setViewModel(viewModel);
        RemarkAdapter adapter = new RemarkAdapter(this, new ArrayList<>());
        binding.itemsRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        binding.itemsRecycler.setAdapter(adapter);
        // A tap ticks or unticks a preset remark.
        adapter.setOnItemClickListener((holder, data, position) -> {
            data.setSelected(!data.isSelected());
            // Redraws only the tapped cell.
            adapter.notifyItemChanged(position);
        });
        viewModel.remarksLive.observe(this, adapter::setData);
        binding.backIcon.setOnClickListener(v -> finish());
        binding.commitText.setOnClickListener(v -> {
            Intent intent = new Intent();
            // Ticked presets in list order, then the typed remark with id -1 when it is not blank.
            intent.putParcelableArrayListExtra(EXTRA_REMARK, viewModel.buildResult());
            setResult(RESULT_OK, intent);
            finish();
        });
        viewModel.loadRemarks();
    }
}
