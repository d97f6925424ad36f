package cn.com.pelribex.cy7.activity.verifyvip.mingchen;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.readcard.ReadCardActivity;
import cn.com.pelribex.cy7.activity.scan.ScanActivity;
import cn.com.pelribex.cy7.activity.settle.vip.SearchMingChenViewModel;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.databinding.FragmentVipSearchForMingchenBinding;
import cn.com.pelribex.cy7.databinding.VerifyMingChenVipInfoBinding;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.devices.readcard.TcslReader;

/**
 * MingChen member verify (FunctionFragment, function id 15): shows the member and card behind the
 * card number of the bill, and on commit binds the card to the bill (RESULT_OK). A bill without a
 * card gets the card search above (SearchMingChenViewModel): the card typed, scanned or read and found is the one bound.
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
        String cardNo = getIntent().getStringExtra("cardNo");
        if (TextUtils.isEmpty(cardNo)) {
            showCardSearch();
        } else {
            viewModel.cardNo.set(cardNo);
            viewModel.queryMember();
        }
    }

    private SearchMingChenViewModel search;
    private FragmentVipSearchForMingchenBinding searchBinding;

    private void showCardSearch() {
        search = ViewModelProviders.of(this, new VerifyMingChenVipViewModelFactory(
                getIntent().getLongExtra("pointId", -1), getIntent().getLongExtra("bsId", -1))).get(SearchMingChenViewModel.class);
        search.amountDue.set("0");   // nothing is paid here: the card is only looked up
        searchBinding = FragmentVipSearchForMingchenBinding.inflate(getLayoutInflater());
        searchBinding.setViewModel(search);
        searchBinding.ivBack.setOnClickListener((View v) -> finish());
        searchBinding.ivReadCard.setOnClickListener((View v) -> navigateForResult(ReadCardActivity.class, 1));
        searchBinding.ivScan.setOnClickListener((View v) -> navigateForResult(ScanActivity.class, 1));
        // The read-card button is hidden on devices whose type the reader does not support.
        if (!TcslReader.supportRead(AppPrefs.getDeviceType())) {
            searchBinding.ivReadCard.setVisibility(View.GONE);
        }
        ((ViewGroup) binding.clCard.getParent()).addView(searchBinding.getRoot(), 0,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        search.crmResponse.observe(this, response -> {
            viewModel.cardNo.set(search.cardNo.get());
            viewModel.result.set(response);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scanning and card reading share request code 1 and return the card in "scan_code", queried at once.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            searchBinding.etCardNo.setText(data.getStringExtra("scan_code"));
            search.queryCard();
        }
    }
}
