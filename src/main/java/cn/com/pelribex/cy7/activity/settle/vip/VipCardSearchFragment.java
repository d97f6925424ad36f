/*
 * Lets the cashier find a member by typed text, a camera scan or a card reader, then shows member
 * content in a child fragment. A lookup goes to viewModel.loadMember and comes back through
 * memberInfo. Depending on the result, it either shows a card list, logs the member into the
 * activity-scoped SettleViewMode, or first asks for a password through pwdValidate. The shared
 * model's member LiveData then drives the buttons and the child fragment, both for login and
 * logout. Confirm hands off to the child VipCardUseFragment's submit.
 */
package cn.com.pelribex.cy7.activity.settle.vip;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.readcard.ReadCardActivity;
import cn.com.pelribex.cy7.activity.scan.ScanActivity;
import cn.com.pelribex.cy7.activity.settle.PasswordDialog;
import cn.com.pelribex.cy7.activity.settle.SettleViewMode;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.databinding.FragmentVipCardSearchBinding;
import cn.com.pelribex.cy7.http.bean.response.MemberInfoResponse;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.views.InputDialog;
import cn.com.pelribex.devices.readcard.TcslReader;

public class VipCardSearchFragment extends BaseBindingFragment<FragmentVipCardSearchBinding, VipCardViewModel> {

    /**
     * Last child placed in fl_content by showContentFragment. Confirm casts it to
     * VipCardUseFragment, and logout removes it.
     */
    private Fragment currentFragment;
    /**
     * Read from arguments in initView before updateActionViews and showContentFragment use it.
     * When true, a logged-in member gets VipCardUseFragment and the confirm button.
     */
    private boolean useCard;
    private String cardNo;
    /**
     * Bundle keys written by newInstance and read back in initView, so the values survive fragment
     * recreation.
     */
    private static String ARG_USE_CARD = "UseCard";
    /**
     * Scoped to the activity, so it is the same instance VipCardUseFragment obtains. It holds the
     * logged-in member.
     */
    private SettleViewMode settleViewModel;
    private static String ARG_CARD_NO = "cardNo";


    @Override
    protected FragmentVipCardSearchBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }
    @Override
    protected VipCardViewModel createViewModel() {
        return obtainViewModel();
    }

    /**
     * cardNo may be null or empty, in which case initView starts no automatic lookup.
     */
    public static VipCardSearchFragment newInstance(boolean useCard, String cardNo) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_USE_CARD, useCard);
        args.putString(ARG_CARD_NO, cardNo);
        VipCardSearchFragment fragment = new VipCardSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        settleViewModel = ViewModelProviders.of(activity).get(SettleViewMode.class);

        // Hidden when the device type has no card reader. The same check is repeated wherever
        // other code makes this button visible again.
        if (!TcslReader.supportRead(AppPrefs.getDeviceType())) {
            binding.btnReadCard.setVisibility(View.GONE);
        }
        // The member id is set before the first loadMember call below, so that call can already
        // use it.
        viewModel.setMemberId(settleViewModel.getMemberId());
        cardNo = getArguments().getString(ARG_CARD_NO);
        if (cardNo != null && !TextUtils.isEmpty(cardNo)) {
            binding.etCardNo.setText(cardNo);
            viewModel.loadMember(cardNo);
        }

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard( binding.etCardNo);
                activity.onBackPressed();
            }
        });
        // When getAllowManualInput is 0 the field is focusable and accepts typing. Any other value
        // makes it unfocusable, so its text can only arrive from onActivityResult.
        binding.etCardNo.setFocusable(AppPrefs.getAllowManualInput() == 0);
        if (AppPrefs.getAllowManualInput() == 0) binding.etCardNo.setHint("请输入手机号或卡号");
        else binding.etCardNo.setHint("请刷卡或扫码");


        binding.btnLogout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                settleViewModel.logoutMember();
            }
        });

        binding.btnSearch.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                viewModel.loadMember(binding.etCardNo.getText().toString());
            }
        });

        binding.btnReadCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the reader and the scanner use request code 1. onActivityResult therefore
                // handles them the same way, reading the "scan_code" extra.
                startPageForResult(ReadCardActivity.class,1);


            }
        });

        binding.btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startPageForResult(ScanActivity.class,1);
            }
        });

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm is only visible when useCard is set and a member is logged in, which is
                // when showContentFragment has placed a VipCardUseFragment. Any exception from the
                // cast or from submit is logged and the click does nothing more.
                try {
                    ((VipCardUseFragment) currentFragment).submit();

                }catch (Exception e)
                {
                    Log.e ("errors",e.toString());
                }
            }
        });


        viewModel.memberInfo.observe(this, new Observer<MemberInfoResponse>() {
            @Override
            public void onChanged(@Nullable MemberInfoResponse memberInfoResponse) {
                // For retType 1 the list fragment is shown without logging in. For any other
                // value, a member whose getHasPasswdStatus is 0 is logged in at once; otherwise
                // the password dialog runs first.
                if (memberInfoResponse.getRetType() == 1) {
                    showContentFragment(memberInfoResponse);
                } else {
                    if (memberInfoResponse.getHasPasswdStatus() == 0) { //未设定过密码
                        settleViewModel.setMemberInfo(memberInfoResponse);
                    } else {
                        showPasswordDialog();
                    }
                }
            }
        });

        viewModel.pwdValidate.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // On a wrong password the dialog reopens, so the member stays logged out until a
                // password validates or the dialog is dismissed.
                if (aBoolean) {
                    settleViewModel.setMemberInfo(viewModel.memberInfo.getValue());
                } else {
                    showPasswordDialog();
                }
            }
        });

        useCard = getArguments().getBoolean(ARG_USE_CARD, false);
        updateActionViews();
        // A non-null value means a member is logged in and null means logged out. This observer
        // keeps the buttons and the child fragment in step with the shared state.
        settleViewModel.getMemberInfo().observe(this, new Observer<MemberInfoResponse>() {
            @Override
            public void onChanged(@Nullable MemberInfoResponse memberInfoResponse) {
                if (memberInfoResponse != null) { //已登录
                    binding.btnSearch.setVisibility(View.GONE);
                    binding.btnLogout.setVisibility(View.VISIBLE);
                    showContentFragment(memberInfoResponse);

                    updateActionViews();
                } else { //已登出
                    binding.btnLogout.setVisibility(View.GONE);
                    binding.btnSearch.setVisibility(View.VISIBLE);
                    binding.btnConfirm.setVisibility(View.GONE);
                    binding.btnScan.setVisibility(View.VISIBLE);
                    binding.btnReadCard.setVisibility(View.VISIBLE);
                    // On logout the member content is removed; currentFragment itself keeps the
                    // old reference.
                    if (currentFragment != null) {
                        getChildFragmentManager().beginTransaction().remove(currentFragment).commit();
                    }

                    if (!TcslReader.supportRead(AppPrefs.getDeviceType())) {
                        binding.btnReadCard.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Shows confirm instead of scan/read only when useCard is true and the shared model already
     * holds a member. For example, useCard false with a logged-in member still shows scan and
     * read.
     */
    private void updateActionViews() {
        if (useCard && settleViewModel.getMemberInfo().getValue() != null) {
            binding.btnConfirm.setVisibility(View.VISIBLE);
            binding.btnScan.setVisibility(View.GONE);
            binding.btnReadCard.setVisibility(View.GONE);
        } else {
            binding.btnConfirm.setVisibility(View.GONE);
            binding.btnScan.setVisibility(View.VISIBLE);
            binding.btnReadCard.setVisibility(View.VISIBLE);
        }

        if (!TcslReader.supportRead(AppPrefs.getDeviceType())) {
            binding.btnReadCard.setVisibility(View.GONE);
        }
    }

    //弹出密码框
    private void showPasswordDialog() {
        // A new dialog is built each time. Its confirm text goes to validatePassword, whose answer
        // arrives through the pwdValidate observer.
        PasswordDialog dialog = new PasswordDialog();
        dialog.setListener(new InputDialog.InputCallback() {
            @Override
            public void onConfirm(String content) {
                viewModel.validatePassword(content);
            }
        });
        dialog.show(getChildFragmentManager(), "PasswordDialog");
    }

    /**
     * retType 1 gives the list fragment. Otherwise useCard chooses between the use and info
     * fragments. replace keeps at most one child in fl_content.
     */
    private void showContentFragment(MemberInfoResponse memberInfoResponse) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (memberInfoResponse.getRetType() == 1) {
            currentFragment = new VipCardListFragment();
        } else {
            if (useCard) {
                currentFragment = new VipCardUseFragment();
            } else {
                currentFragment = new VipCardInfoFragment();
            }
        }
        ft.replace(R.id.fl_content, currentFragment).commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK)
        {
            binding.etCardNo.setText(data.getStringExtra("scan_code"));
            // performClick sends the scanned code down the same loadMember path as a manual
            // search.
            binding.btnSearch.performClick();
        }
    }


    protected FragmentVipCardSearchBinding inflateBinding(LayoutInflater inflater) {
        return FragmentVipCardSearchBinding.inflate(inflater);
    }

    protected VipCardViewModel obtainViewModel() {
        // Scoped to this fragment, unlike settleViewModel, so lookup and password state are
        // dropped with it.
        return ViewModelProviders.of(this).get(VipCardViewModel.class);
    }
}
