package cn.com.pelribex.cy7.activity.verifyvip.mingchen;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.databinding.VerifyMingChenVipInfoBinding;

/**
 * MingChen member verify (FunctionFragment, function id 15): shows the member and card behind the
 * card number of the bill, and on commit binds the card to the bill (RESULT_OK).
 * Extras: pointId, bsId, cardNo.
 */
public class VerifyMingChenVipActivity extends BaseBindingActivity<VerifyMingChenVipInfoBinding, VerifyMingChenVipViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_verify_vip_info_mingchen;
    }

    @Override
    protected VerifyMingChenVipViewModel createViewModel() {
        long pointId = getIntent().getLongExtra("pointId", -1);
        long bsId = getIntent().getLongExtra("bsId", -1);
        return ViewModelProviders.of(this, new VerifyMingChenVipViewModelFactory(pointId, bsId)).get(VerifyMingChenVipViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        binding.btnCancel.setOnClickListener((View v) -> finish());
        binding.btnCommit.setOnClickListener((View v) -> viewModel.verify());
        viewModel.verifySuccess.observe(this, ok -> {
            setResult(Activity.RESULT_OK);
            finish();
        });
        viewModel.cardNo.set(getIntent().getStringExtra("cardNo"));
        viewModel.queryMember();
    }
}
