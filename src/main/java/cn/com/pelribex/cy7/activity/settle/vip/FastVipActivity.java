/*
 * Collects a member card number by typing, picking from a list or reading a card, loads the member
 * through VipCardViewModel, and returns the member to the caller as the "result" extra with
 * RESULT_OK. Loaded members are routed by onMemberChanged: a retType of 1 opens a card picker that
 * reloads with the chosen number. A member with a password goes through a password dialog, whose
 * verdict comes back through pwdValidate. The reader is created in onCreate, given a listener and
 * started in onResume, then paused, fed new intents and cancelled in step with the activity
 * lifecycle.
 */
package cn.com.pelribex.cy7.activity.settle.vip;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.settle.PasswordDialog;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.databinding.ActivityFastVipBinding;
import cn.com.pelribex.cy7.reader.ReaderFactory;
import cn.com.pelribex.cy7.http.bean.response.MemberInfoResponse;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.LoggerUtils;
import cn.com.pelribex.cy7.views.InputDialog;
import cn.com.pelribex.cy7.views.RadioListDialog;
import cn.com.pelribex.devices.readcard.OnReadCardInterface;
import cn.com.pelribex.devices.readcard.TcslReader;

import java.util.List;

public class FastVipActivity extends BaseBindingActivity<ActivityFastVipBinding, VipCardViewModel> {
    private int deviceModel;
    TcslReader cardReader;

    @Override
    protected VipCardViewModel createViewModel() {
        return obtainViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cardReader = ReaderFactory.create(this);
        deviceModel = AppPrefs.getDeviceType();
        // Checking tv_mag starts readMSG and checking tv_rf starts readM1. Any other id is
        // ignored.
        binding.readModeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.tv_mag:
                    cardReader.readMSG();
                    break;
                case R.id.tv_rf:
                    cardReader.readM1();
                    break;
                default:
                    break;
            }
        });
        viewModel.memberInfo.observe(this, this::onMemberChanged);
        viewModel.pwdValidate.observe(this, this::onVerifyResult);
        binding.backButton.setOnClickListener(v -> finish());
        // Both typed input and reader results go through this button. The result arrives later
        // through memberInfo.
        binding.confirmButton.setOnClickListener(v -> viewModel.loadMember(binding.cardNoInput.getText().toString()));
        // The read-mode choice is shown only for device types 4, 17 and 26. On the S302 model, the
        // secondary option is hidden.
        if (deviceModel == 4 || deviceModel == 17 || deviceModel == 26) {
            binding.readModeGroup.setVisibility(View.VISIBLE);
            if ("S302".equals(Build.MODEL)) {
                binding.secondaryReadOption.setVisibility(View.GONE);
            }
        }
    }

    private void onMemberChanged(@Nullable MemberInfoResponse info) {
        // retType is checked first. A hasPasswdStatus of 0 returns the member at once, and any
        // other value asks for the password.
        if (info.getRetType() == 1) {
            showCardSelectDialog(info.getCardList());
        } else if (info.getHasPasswdStatus() == 0) {
            Intent data = new Intent();
            data.putExtra("result", info);
            setResult(RESULT_OK, data);
            finish();
        } else {
            showPasswordDialog();
        }
    }

    private void onVerifyResult(@Nullable Boolean passed) {
        // On success, the member currently held in memberInfo is returned. On failure, the dialog
        // is shown again, so the user can keep retrying.
        if (passed) {
            Intent data = new Intent();
            data.putExtra("result", viewModel.memberInfo.getValue());
            setResult(RESULT_OK, data);
            finish();
        } else {
            showPasswordDialog();
        }
    }

    private void showPasswordDialog() {
        PasswordDialog dialog = new PasswordDialog();
        dialog.setListener(new InputDialog.InputCallback() {
            @Override
            public void onConfirm(String input) {
                viewModel.validatePassword(input);
            }
        });
        dialog.show(getSupportFragmentManager(), "PasswordDialog");
    }

    private void showCardSelectDialog(List<MemberInfoResponse.CardInfo> data) {
        // Choosing an item fills the input and reloads the member, so the flow goes through
        // onMemberChanged again with that card.
        RadioListDialog<MemberInfoResponse.CardInfo> dialog = new RadioListDialog();
        dialog.setTitle("选择卡号").setAllowCancel(true)
                .setItems(data)
                .setItemSelectListener((position, item) -> {
                    binding.cardNoInput.setText(item.getCardNo());
                    viewModel.loadMember(item.getCardNo());
                })
                .show(getSupportFragmentManager(), "RadioListDialog");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is installed and reading is started only when TcslReader supports the
        // stored device type.
        if (TcslReader.supportRead(deviceModel)) {
            cardReader.setmListener(new OnReadCardInterface() {
                @Override
                public void reaOk(String code) {
                    LoggerUtils.logAndReport("会员卡快速结算" + code);
                    if (code != null) {
                        // 去掉卡号的前导零
                        code = code.replaceAll("^(0+)", "");
                        LoggerUtils.logAndReport("会员卡快速结算去零后" + code);
                        // Filling the input and clicking confirm makes reader results follow the
                        // same load path as manual entry.
                        binding.cardNoInput.setText(code);
                        binding.confirmButton.performClick();
                    }
                }

                @Override
                public void readError(String errorMessage) {
                    showConfirm(errorMessage, null);
                }

                @Override
                public void notSupport() {

                }

            });
            // For these device types, the primary option is clicked so that a read mode is
            // started. The other supported types start both readMSG and readM1 directly.
            if (deviceModel == 4 || deviceModel == 16 || deviceModel == 17 || deviceModel == 26) {
                binding.primaryReadOption.performClick();
            } else {
                if (cardReader != null) {
                    cardReader.readMSG();
                    cardReader.readM1();
                }
            }
        }

    }

    @Override
    protected void onPause() {
        // The reader is paused before the activity itself pauses.
        cardReader.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cardReader.cancel();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // New intents go to the reader first, so it can use them for reading.
        cardReader.onNewIntent(intent);
        super.onNewIntent(intent);
    }

    /**
     * Creates the view model and seeds it with the stored point id as the member id.
     */
    protected VipCardViewModel obtainViewModel() {
        long memberId = AppPrefs.getPointId();
        VipCardViewModel viewModel = ViewModelProviders.of(this).get(VipCardViewModel.class);
        viewModel.setMemberId(memberId);
        return viewModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fast_vip;
    }
}
