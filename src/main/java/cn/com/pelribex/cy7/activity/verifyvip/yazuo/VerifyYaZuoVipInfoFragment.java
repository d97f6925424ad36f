/*
 * Shows the member found in one YaZuoCrmResponse and lets the user commit or cancel that member
 * for the host activity. It shares the activity's VerifyYaZuoVipViewModel, fetched with no
 * factory, so it relies on the activity having created it already. With bsId -1, commit and cancel
 * hand the card number straight back to the caller. Otherwise they call verifyVip or cancelVip,
 * and the verifySuccess and cancelSuccess observers finish the activity with the card number and
 * isHaveMember. When isHaveMember is true, those server calls wait for a yes in a confirm dialog.
 */
package cn.com.pelribex.cy7.activity.verifyvip.yazuo;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.databinding.VerifyYaZuoVipInfoBinding;
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse;
import cn.com.pelribex.cy7.http.bean.response.YaZuoCrmResponse;
import cn.com.pelribex.cy7.views.ConfirmCancelDialog;

public class VerifyYaZuoVipInfoFragment extends BaseBindingFragment<VerifyYaZuoVipInfoBinding, EmptyViewModel> {

    /**
     * Comes from the "verify" argument, which is the host's hasCardNo; it chooses between
     * cancelVip and clearCrmInfo on cancel.
     */
    private boolean isVerifyMode;
    /**
     * The member shown here. Commit, cancel and both success observers read
     * getCrmMemberInfo().getCardNo() from it.
     */
    private YaZuoCrmResponse crmResponse;

    @Override
    protected VerifyYaZuoVipInfoBinding createBinding(LayoutInflater inflater) {
        return VerifyYaZuoVipInfoBinding.inflate(inflater);
    }

    @Override
    protected EmptyViewModel createViewModel() {
        // No view model of its own. The activity's view model is fetched in
        // initView.
        return null;
    }

    /**
     * Values go through the arguments Bundle so they are restored with the fragment; putParcelable
     * requires YaZuoCrmResponse to be Parcelable.
     */
    public static VerifyYaZuoVipInfoFragment newInstance(boolean isVerifyMode, YaZuoCrmResponse yaZuoCrmResponse) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("verify", isVerifyMode);
        bundle.putParcelable("yaZuoCrmResponse", yaZuoCrmResponse);
        VerifyYaZuoVipInfoFragment instance = new VerifyYaZuoVipInfoFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected void initView() {
        isVerifyMode = getArguments().getBoolean("verify");
        crmResponse = getArguments().getParcelable("yaZuoCrmResponse");
        // Yields the instance the activity built in obtainViewModel, so the fragment and activity
        // share cardNo, bsId, pointState and all the LiveData.
        final VerifyYaZuoVipViewModel viewModel = ViewModelProviders.of(activity).get(VerifyYaZuoVipViewModel.class);
        binding.setViewModel(viewModel);
        // Applies the bound values now rather than on the next frame, before the views below are
        // configured.
        binding.executePendingBindings();
        binding.tvName.getPaint().setFakeBoldText(true);
        binding.rvItems.setNestedScrollingEnabled(false);
        binding.btnCommit.setOnClickListener((View v) -> {
            // When pointState equals 3, commit only posts the already_pay_bill message and stops.
            if (viewModel.pointState == 3) {
                viewModel.messageLiveData.setValue(getResources().getString(R.string.already_pay_bill));
                return;
            }
            // With no bsId there is no server call. The caller gets the member's card number and
            // the password that verifyCard stored after its last successful lookup.
            if (viewModel.bsId == -1) {
                Intent intent = new Intent();
                intent.putExtra("cardNo", crmResponse.getCrmMemberInfo().getCardNo());
                intent.putExtra("cardPassword", viewModel.cardPassword);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else {
                // If the found card matches the launch cardNo, verifySuccess is set here with no
                // request, which fires the observer below. A different card goes to verifyVip,
                // behind a confirm dialog whose no button does nothing when isHaveMember is true.
                if (crmResponse.getCrmMemberInfo().getCardNo().equals(viewModel.cardNo)) {
                    viewModel.verifySuccess.setValue(true);
                } else {
                    if (viewModel.isHaveMember) {
                        showConfirmCancelDialog(getResources().getString(R.string.delete_all_payway_tip), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                viewModel.verifyVip();
                            }
                        }, (View v2) -> {
                        });
                    } else {
                        viewModel.verifyVip();
                    }
                }
            }

        });

        // Fires for any value set on verifySuccess, whether set by the commit button or by
        // verifyVip. It toasts, returns RESULT_OK with cardNo and isHaveMember, and finishes the
        // host.
        viewModel.verifySuccess.observe(this, (isSuccess) -> {
            showToast("验证会员成功");
            Intent intent = new Intent();
            intent.putExtra("cardNo", crmResponse.getCrmMemberInfo().getCardNo());
            intent.putExtra("isHaveMember", viewModel.isHaveMember);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        });

        // Builds the same result as verify success, triggered by cancelVip.
        viewModel.cancelSuccess.observe(this, (isSuccess) -> {
            showToast("取消验证会员成功");
            Intent intent = new Intent();
            intent.putExtra("cardNo", crmResponse.getCrmMemberInfo().getCardNo());
            intent.putExtra("isHaveMember", viewModel.isHaveMember);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        });

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no bsId, the caller gets empty cardNo and cardPassword, which tells it to
                // drop the member.
                if (viewModel.bsId == -1) {
                    Intent intent = new Intent();
                    intent.putExtra("cardNo", "");
                    intent.putExtra("cardPassword", "");
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {
                    if (viewModel.pointState == 3) {
                        viewModel.messageLiveData.setValue(getResources().getString(R.string.already_pay_bill));
                        return;
                    }
                    // In verify mode, cancel calls the server through cancelVip, confirmed first
                    // when isHaveMember is true. Otherwise clearCrmInfo posts null, which the
                    // activity's observer turns into finishing with an empty cardNo.
                    if (isVerifyMode) {
                        if (viewModel.isHaveMember) {
                            showConfirmCancelDialog(getResources().getString(R.string.delete_all_payway_tip), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    viewModel.cancelVip();
                                }
                            }, (View v2) -> {
                            });
                        } else {
                            viewModel.cancelVip();
                        }
                    } else {
                        viewModel.clearCrmInfo();
                    }
                }
            }
        });

        if (crmResponse != null) {
            binding.rvItems.setAdapter(new TicketYaZuoAdapter(crmResponse.getCrmMemberInfo().getList()));
            binding.tvBirthday.setText(crmResponse.getCrmMemberInfo().getbirthdayShow());
            // An empty gender hides the icon as INVISIBLE, so its space is kept. "2" selects
            // ic_woman, and any other non-empty value selects ic_man.
            if (TextUtils.isEmpty(crmResponse.getCrmMemberInfo().getGender())){
                binding.ivGender.setVisibility(View.INVISIBLE);
            }else {
                binding.ivGender.setVisibility(View.VISIBLE);
                binding.ivGender.setImageResource("2".equals(crmResponse.getCrmMemberInfo().getGender()) ? R.drawable.ic_woman : R.drawable.ic_man);
            }
        }
        // An observer of its own per fragment (each query adds one): a LiveData takes one observer on one lifecycle only.
        viewModel.queryOrderLiveData.observe(this, new Observer<QueryOrderAllResponse>() {
            @Override
            public void onChanged(QueryOrderAllResponse response) {
            }
        });
    }

    @Override
    public void showConfirmCancelDialog(String hint, View.OnClickListener callback, View.OnClickListener cancelCallback) {
        ConfirmCancelDialog dialog = ConfirmCancelDialog.newInstance();
        dialog.setMessage(hint);
        dialog.setConfirmText(getContext().getString(R.string.yes));
        dialog.setCancelText(getContext().getString(R.string.no));
        dialog.setConfirmListener(callback);
        dialog.setCancelListener(cancelCallback);
        dialog.show(getFragmentManager(), "ConfirmCancelDialog");
    }
}
