/*
 * Lets the user enter, scan or read a member card number, has the shared view model look it up,
 * and shows the result in a VerifyYaZuoVipInfoFragment stacked over the input form.
 * obtainViewModel turns the launch extras into the view model through
 * VerifyYaZuoVipViewModelFactory. A card number passed in at launch starts a lookup at once:
 * verifyCard when bsId is -1, loadMemberInfo otherwise. Each non-null value on crmResponseLiveData
 * adds an info fragment, while a null value finishes the activity with an empty cardNo. Scanner
 * and card reader results come back through onActivityResult under request code 1.
 */
package cn.com.pelribex.cy7.activity.verifyvip.yazuo;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.databinding.VerifyYaZuoVipBinding;
import cn.com.pelribex.cy7.activity.readcard.ReadCardActivity;
import cn.com.pelribex.cy7.activity.scan.ScanActivity;
import cn.com.pelribex.cy7.activity.verifyvip.CardNoPasswordDialog;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.http.bean.response.YaZuoCrmResponse;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.ActivityUtils;
import cn.com.pelribex.devices.readcard.TcslReader;

public class VerifyYaZuoVipActivity extends BaseBindingActivity<VerifyYaZuoVipBinding, VerifyYaZuoVipViewModel> {

    /**
     * Holds the info fragment added most recently; it is written only in showVipInfo.
     */
    private Fragment currentFragment;
    /**
     * True only when the launch intent carried a non-empty cardNo. It becomes the fragment's
     * verify mode, which makes its cancel button call cancelVip instead of clearCrmInfo.
     */
    private boolean hasCardNo;

    @Override
    protected VerifyYaZuoVipViewModel createViewModel() {
        // Delegates to obtainViewModel so that the factory receives the intent extras.
        return obtainViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_yazuo_vip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the NFC button when TcslReader cannot read on the device type stored in AppPrefs.
        // updateReadCardVisibility repeats the same check at the end of onCreate.
        if (!TcslReader.supportRead(AppPrefs.getDeviceType())) {
            binding.ivNfc.setVisibility(View.GONE);
        }
        binding.setViewModel(viewModel);
        // With manual password entry disabled, the card field cannot take focus, so text reaches
        // it only through setText.
        if (!viewModel.isPasswordEnabled()) {
            binding.etInput.setCursorVisible(false);
            binding.etInput.setFocusable(false);
            binding.etInput.setFocusableInTouchMode(false);
        }
        if (!TextUtils.isEmpty(viewModel.cardNo)) {
            hasCardNo = true;
            binding.etInput.setText(viewModel.cardNo);
            // bsId is -1 when the extra is missing. In that case the launch card number and
            // password are verified directly; otherwise the member info stored for that bsId is
            // fetched.
            if (viewModel.bsId == -1) {
                viewModel.verifyCard(binding.etInput.getText().toString(), viewModel.cardPassword);
            } else {
                viewModel.loadMemberInfo();
            }
        }
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a bsId, back returns RESULT_OK with an empty intent. Without one, no result
                // is set, so the caller gets Android's default RESULT_CANCELED.
                if (viewModel.bsId != -1) {
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                }
                finish();
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When password entry is disabled, the literal "nopassword" is sent instead of the
                // password field's text.
                viewModel.verifyCard(binding.etInput.getText().toString(), viewModel.isPasswordEnabled() ? binding.etPassword.getText().toString() : "nopassword");
            }
        });
        binding.ivNfc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner and the reader share request code 1, and onActivityResult reads
                // "scan_code" from either result.
                navigateForResult(ReadCardActivity.class, 1);
            }
        });
        binding.ivHint.setOnClickListener((View v) -> showPasswordDialog());
        binding.ivBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateForResult(ScanActivity.class, 1);
            }
        });
        viewModel.crmResponseLiveData.observe(this, new Observer<YaZuoCrmResponse>() {
            @Override
            public void onChanged(@Nullable YaZuoCrmResponse crmResponse) {
                handleResponse(crmResponse);
            }

            // A null value comes from clearCrmInfo. It closes the activity with RESULT_OK and an
            // empty cardNo, so the caller sees that no member is set.
            public void handleResponse(YaZuoCrmResponse crmResponse) {
                if (crmResponse != null) {
                    showVipInfo(crmResponse);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("cardNo", "");
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
        // Forces the barcode button visible and shows NFC only on supported devices.
        updateReadCardVisibility();
    }

    private void showPasswordDialog() {
        CardNoPasswordDialog dialog = new CardNoPasswordDialog();
        // The dialog's card number and password go straight to verifyCard, bypassing the input
        // fields.
        dialog.setListener((cardNo, cardPassword) -> viewModel.verifyCard(cardNo, cardPassword));
        dialog.show(getSupportFragmentManager(), "PasswordNewDialog");
    }

    private void updateReadCardVisibility() {
        binding.ivBarcode.setVisibility(View.VISIBLE);
        binding.ivNfc.setVisibility(View.VISIBLE);
        if (!TcslReader.supportRead(AppPrefs.getDeviceType())) {
            binding.ivNfc.setVisibility(View.GONE);
        }
    }

    /**
     * Uses add rather than replace, and puts each fragment on the back stack. Each lookup stacks
     * another fragment over fl_content, and back pops it to reveal the form again.
     */
    private void showVipInfo(YaZuoCrmResponse crmResponse) {
        ActivityUtils.hideSoftInput(this);
        currentFragment = VerifyYaZuoVipInfoFragment.newInstance(hasCardNo, crmResponse);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, currentFragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a password is required, the password field is cleared and the user must press
        // submit. Otherwise submit is clicked here, so verifyCard runs with "nopassword".
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            binding.etInput.setText(data.getStringExtra("scan_code"));
            ActivityUtils.hideSoftInput(this);
            if (viewModel.isPasswordEnabled()) {
                binding.etPassword.setText("");
            } else {
                binding.btnSubmit.performClick();
            }
        }
    }

    /**
     * Missing extras default to -1 for pointId, bsId and pointState, false for isHaveMember and
     * null for the strings. The factory is used only the first time; after that ViewModelProviders
     * returns the stored instance, which is how the fragment reaches it without a factory.
     */
    protected VerifyYaZuoVipViewModel obtainViewModel() {
        long pointId = getIntent().getLongExtra("pointId", -1);
        long bsId = getIntent().getLongExtra("bsId", -1);
        int pointState = getIntent().getIntExtra("pointState", -1);
        boolean isHaveMember = getIntent().getBooleanExtra("isHaveMember", false);
        String cardNo = getIntent().getStringExtra("cardNo");
        String cardPassword = getIntent().getStringExtra("cardPassword");
        return ViewModelProviders.of(this, new VerifyYaZuoVipViewModelFactory(pointId, bsId, cardNo, pointState, isHaveMember, cardPassword)).get(VerifyYaZuoVipViewModel.class);
    }
}
