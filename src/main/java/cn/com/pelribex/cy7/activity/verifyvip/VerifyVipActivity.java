/*
 * Activity for looking up a member by typed number, scanned code or card read. Intent extras
 * configure the VerifyVipModel, and an optional cardNo extra starts a lookup at once. LiveData
 * observers on the model drive the page: a member result swaps a list or info fragment into
 * fl_content, errors show a dialog or an empty fragment, and a cancel clears the page. When the
 * info fragment reports a chosen card through CardNoListener, the activity returns that card to
 * its caller and finishes.
 */
package cn.com.pelribex.cy7.activity.verifyvip;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.readcard.ReadCardActivity;
import cn.com.pelribex.cy7.activity.scan.ScanActivity;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.databinding.VerifyVipBinding;
import cn.com.pelribex.cy7.http.bean.response.MemberInfoResponse;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.views.VerifyErrorDialog;

/**
 * 验证会员
 */
public class VerifyVipActivity extends BaseBindingActivity<VerifyVipBinding, VerifyVipModel> implements VerifyVipInfoFragment.CardNoListener {

    /**
     * Fragment now shown in fl_content. The cancel handler removes it.
     */
    private Fragment currentFragment;

    /**
     * True while the page was opened with a card number and has not been cleared by a cancel. It
     * is passed to VerifyVipInfoFragment.newInstance.
     */
    private boolean hasCardNo;

    /**
     * Mode taken from the caller's jumpFlag extra, default 0. A value of 0 titles the page as
     * member verification, and any other value as card query. A value of 1 also makes lookup
     * errors show the empty fragment instead of a dialog.
     */
    private int jumpFlag;

    @Override
    protected VerifyVipModel createViewModel() {
        return ViewModelProviders.of(this).get(VerifyVipModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_vip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras fall back to -1 for both ids and to 0 for jumpFlag.
        long pointId = getIntent().getLongExtra("pointId", -1);
        long bsId = getIntent().getLongExtra("bsId", -1);
        String cardNo = getIntent().getStringExtra("cardNo");
        jumpFlag = getIntent().getIntExtra("jumpFlag", 0);
        viewModel.setPointId(pointId);
        viewModel.setBsId(bsId);
        viewModel.setSyncMode(jumpFlag);
        binding.setViewModel(viewModel);
        hasCardNo = !TextUtils.isEmpty(cardNo);
        // A preset card number fills the input and starts a lookup before the observers below are
        // attached. LiveData hands observers its latest value when they become active, so a result
        // set here is still delivered.
        if (hasCardNo) {
            binding.etInput.setText(cardNo);
            viewModel.loadMember(cardNo);
        }
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.loadMember(binding.etInput.getText().toString());
            }
        });
        // The card reader and the scanner both use request code 1. onActivityResult treats them
        // alike and reads the scan_code extra from either.
        binding.ivExtra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateForResult(ReadCardActivity.class, 1);
            }
        });
        binding.ivBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateForResult(ScanActivity.class, 1);
            }
        });
        viewModel.memberInfo.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleMemberInfo((MemberInfoResponse) o);
            }
            public void handleMemberInfo(@Nullable MemberInfoResponse memberInfoResponse) {
                showResultFragment(memberInfoResponse);
            }
        });

        viewModel.errorMessage.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleErrorMessage((String) o);
            }
            public void handleErrorMessage(@Nullable String errorMessage) {
                handleError(errorMessage);
            }
        });

        viewModel.verifyError.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleVerifyError((String) o);
            }
            // The click handler is attached to the positive button, labelled cancel, and it calls
            // verifyMember(false). The negative button gets no handler here.
            public void handleVerifyError(@Nullable String error) {
                VerifyErrorDialog dialog = VerifyErrorDialog.newInstance();
                dialog.setTitle("该账单无法执行会员价优惠");
                dialog.setReason("原因:" + error);
                dialog.setPositiveText("取消");
                dialog.setNegativeText("不使用优惠");
                dialog.setOnPositiveClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewModel.verifyMember(false);
                    }
                });
                dialog.show(getSupportFragmentManager(), "ConfirmDialog");
            }
        });

        viewModel.cancelResult.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleCancelResult((String) o);
            }
            // Clears the page: it removes the current fragment, shows the search button again and
            // empties the input. It also resets hasCardNo, so later info fragments are built as if
            // no card number was passed in.
            public void handleCancelResult(@Nullable String cancel) {
                // 取消， 清空页面
                getSupportFragmentManager().beginTransaction().remove(currentFragment).commit();
                binding.tvSearch.setVisibility(View.VISIBLE);
                binding.etInput.setText("");
                hasCardNo = false;
            }
        });

        viewModel.selectedCardNo.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleSelectedCard((String) o);
            }
            public void handleSelectedCard(@Nullable String cardNo) {
                binding.etInput.setText(cardNo);
            }
        });
        // Runs last, after the listeners and observers are set up.
        updateViews();
    }

    private void updateViews() {
        binding.ivBarcode.setVisibility(View.VISIBLE);
        binding.ivExtra.setVisibility(View.VISIBLE);
        if (jumpFlag == 0) {
            binding.tvTitle.setText("验证会员");
        } else {
            binding.tvTitle.setText("会员卡查询");
        }
        // Manual typing is allowed only when the preference is 0. Then the field is focusable and
        // hints at a phone or card number. Any other value leaves the field unfocusable and hints
        // at swiping or scanning.
        binding.etInput.setFocusable(AppPrefs.getAllowManualInput() == 0);
        if (AppPrefs.getAllowManualInput() == 0) {
            binding.etInput.setHint("请输入手机号或卡号");
        } else {
            binding.etInput.setHint("请刷卡或扫码");
        }
    }

    private void showResultFragment(MemberInfoResponse info) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A retType of 1 shows VerifyVipListFragment and re-shows the search button. Any other
        // value shows VerifyVipInfoFragment, built from hasCardNo and jumpFlag.
        if (info.getRetType() == 1) {
            binding.tvSearch.setVisibility(View.VISIBLE);
            currentFragment = new VerifyVipListFragment();
        } else {
            currentFragment = VerifyVipInfoFragment.newInstance(hasCardNo, jumpFlag);
        }
        transaction.replace(R.id.fl_content, currentFragment).commit();
    }

    private void handleError(String errorMessage) {
        // With jumpFlag 1 the message is dropped and the empty fragment replaces the content. Any
        // other flag shows the message in a confirm dialog.
        if (jumpFlag == 1) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            currentFragment = new VerifyVipEmptyFragment();
            transaction.replace(R.id.fl_content, currentFragment).commit();
        } else {
            // 错误提示
            showConfirm(errorMessage, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String scanCode = data.getStringExtra("scan_code");
            // Strips leading zeros, so 000123 becomes 123 and an all-zero code becomes empty. The
            // code then goes through the same path as a typed search, because the search view's
            // listener calls loadMember with the field text.
            scanCode = scanCode.replaceAll("^(0+)", "");
            binding.etInput.setText(scanCode);
            // 触发查询
            binding.tvSearch.performClick();
        }
    }

    @Override
    public void onCardNoSelected(String cardNo) {
        Intent intent = new Intent();
        intent.putExtra("cardNo", cardNo);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
