/*
 * Shows the member loaded into the activity-scoped VerifyVipModel and turns its buttons into model
 * calls or page launches. initView reads the arguments, sets which action panel is visible, and
 * then observes memberInfo. Each new member value refills the card views and records the card
 * number in both the cardNo field and the model. Sale and charge are gated by the CRM type and its
 * stored settings. The confirm button hands the current card number back to the host activity
 * through CardNoListener.
 */
package cn.com.pelribex.cy7.activity.verifyvip;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel;
import cn.com.pelribex.cy7.activity.crm6.ChargeActivity;
import cn.com.pelribex.cy7.activity.crm6.SaleActivity;
import cn.com.pelribex.cy7.activity.crm6.UserSession;
import cn.com.pelribex.cy7.activity.crm7.Crm7ActivityKt;
import cn.com.pelribex.cy7.activity.crm7.CrmDetailActivity;
import cn.com.pelribex.cy7.activity.tableselect.ChoseTableActivityKt;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.databinding.FragmentVerifyVipInfoBinding;
import cn.com.pelribex.cy7.http.bean.response.GetCrmInfoResponse;
import cn.com.pelribex.cy7.http.bean.response.MemberInfoResponse;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.StringUtils2;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.NameMaskUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

public class VerifyVipInfoFragment extends BaseBindingFragment<FragmentVerifyVipInfoBinding, EmptyViewModel> {
    private Gson gson;
    /**
     * updateVisibility also handles 2, which shows the confirm panel; any other value leaves the
     * three panels as the layout defined them.
     */
    private int jumpFlag;//获取主页面传递信息，判断是哪个模块跳转过来的，1为查询模块，0为验证模块
    /**
     * Card number of the member shown most recently; it stays null until the first non-null member
     * arrives, and the open-table, confirm, detail and CRM7 intents all read it.
     */
    private String cardNo;
    /**
     * Decides whether the cancel button sends a real cancel request or only resets cancelResult.
     */
    private boolean verified;

    @Override
    protected FragmentVerifyVipInfoBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected EmptyViewModel createViewModel() {
        return createEmptyViewModel();
    }

    /**
     * The argument keys "VERFYED" and "JUMPFLAG" must match the keys read in
     * initView, spelling included.
     */
    public static VerifyVipInfoFragment newInstance(boolean verified, int jumpFlag){
        Bundle args = new Bundle();
        args.putBoolean("VERFYED", verified);
        args.putInt("JUMPFLAG", jumpFlag);
        VerifyVipInfoFragment fragment = new VerifyVipInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Scoped to the activity, so VerifyVipListFragment and this fragment share one instance; a
     * card tapped in the list refreshes this view through memberInfo.
     */
    private VerifyVipModel verifyVipModel;
    @Override
    protected void initView() {
        gson = new Gson();
        // The host activity must implement CardNoListener, otherwise this cast throws when the
        // view is set up.
        cardNoListener = (CardNoListener) getActivity();
        // Arguments exist only when the fragment was built through newInstance; without them
        // getArguments() is null and this line throws.
        verified = getArguments().getBoolean("VERFYED");
        jumpFlag = getArguments().getInt("JUMPFLAG");
        // Must run after jumpFlag is read, because it picks the visible panel from that value.
        updateVisibility();

        verifyVipModel = ViewModelProviders.of(getActivity()).get(VerifyVipModel.class);
        // Does CRM6 setup only when the model's syncMode is 1 and the CRM type is 0, so
        // setSyncMode has to be called before this point to take effect.
        verifyVipModel.initialize();
        // The observer is a raw Observer, so each value is cast to MemberInfoResponse; updates
        // stop when this fragment's lifecycle ends.
        verifyVipModel.memberInfo.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                showMemberInfo((MemberInfoResponse) o);
            }

            public void showMemberInfo(@Nullable MemberInfoResponse memberInfo) {
                // A null value changes nothing, so the views keep showing the previous member.
                if (memberInfo != null) {
                    binding.clCard.setVisibility(View.VISIBLE);
                    binding.btnCommit.setVisibility(View.VISIBLE);

                    binding.tvMemberName.setText(memberInfo.getMemberName());
                    if (ConfigStore.Companion.hiddenMemberPhone4DigitEnabled()) {
                        // When masking is enabled, maskMobile formats the number before display.
                        binding.tvMobile.setText(NameMaskUtils.maskMobile(memberInfo.getMobile()));
                    } else {
                        binding.tvMobile.setText(memberInfo.getMobile());
                    }
                    binding.tvCardKindname.setText(memberInfo.getCardKindName());
                    // Appending an empty string makes each numeric value text, so setText gets a
                    // CharSequence and not an int resource id.
                    binding.tvCardLeftMoney.setText(memberInfo.getCardLeftMoney() + "");
                    binding.tvCardLeftIntegral.setText(memberInfo.getCardLeftIntegral() + "");
                    // Shows the coupon count; on servers that pass the version check below, the
                    // text is replaced by the usage limit.
                    binding.tvTicketList.setText(memberInfo.getCouponCount() + "");
                    binding.tvCardNo.setText(memberInfo.getCardNo());
                    // A null end time leaves the earlier text in place.
                    if (memberInfo.getValidateEndTime() != null)
                        binding.tvOutTime.setText(memberInfo.getValidateEndTime());
                    cardNo = memberInfo.getCardNo();
                    // The model keeps its own copy because verifyMember sends the model's card
                    // number, not this fragment's.
                    verifyVipModel.setCardNo(memberInfo.getCardNo());

                    // The merged-ticket layout is used when compareVersion returns zero or more
                    // for the stored server version against "1.2.0".
                    if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.0") >= 0) {
                        binding.tvTotal.setText("劵信息（共"+memberInfo.getCouponCount() + "张)");
                        // Zero means there is no limit; for example, a max of 3 shows "最多可用3张".
                        binding.tvTicketList.setText(memberInfo.getMaxTicketCount() != 0 ? "最多可用"+memberInfo.getMaxTicketCount()+"张" : "无限制");
                        // A fresh adapter is built for every member update and replaces the one
                        // set before.
                        TicketMergeAdapter smartAppraiseAdapter = new TicketMergeAdapter(context, new ArrayList<>());
                        binding.rvItems.setAdapter(smartAppraiseAdapter);
                        smartAppraiseAdapter.setData(memberInfo.getTicketMergeList());
                    }

                    // The arrow and card picker appear only when the member has two or more cards;
                    // a null list or a single card takes the else branch.
                    if (memberInfo.getMemberCardList() != null && memberInfo.getMemberCardList().size() > 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.btn_arrow_right_p);
                        // setCompoundDrawables draws only with explicit bounds, so the bounds are
                        // set to the drawable's minimum size first.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        binding.tvCardNo.setCompoundDrawables(null, null, drawable, null);
                        binding.tvCardNo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // cardNo is read when the click happens, so the dialog marks the
                                // card currently shown.
                                new MemberCardDialog().setTitle("其他会员卡").setCards(memberInfo.getMemberCardList())
                                        .checkCardNo(cardNo).setOnCardSelectListener(new MemberCardDialog.OnCardSelectListener() {
                                    @Override
                                    public void onCardSelected(MemberInfoResponse.MemberCard card) {
                                        // The reloaded member comes back through memberInfo and
                                        // re-enters this observer; the selected number is posted
                                        // separately on selectedCardNo.
                                        verifyVipModel.loadMember(String.valueOf(card.getCardNo()));
                                        verifyVipModel.setSelectedCardNo(String.valueOf(card.getCardNo()));
                                    }
                                }).show(getFragmentManager(), "ReasonDialog");
                            }
                        });
                    } else {
                        // Clears the arrow and click listener left by an earlier member who had
                        // several cards.
                        binding.tvCardNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        binding.tvCardNo.setOnClickListener(null);
                    }
                }
            }
        });

        binding.btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes null for execMemberPrice; the model supplies the card number, bill id and
                // point id it already holds.
                verifyVipModel.verifyMember(null);
            }
        });
        binding.btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (verified) {
                    verifyVipModel.cancelVerify();
                } else {
                    // Nothing is sent to the server when no verification has been made; only
                    // cancelResult is reset to an empty string.
                    verifyVipModel.resetCancelResult();
                }
            }
        });
        binding.btnSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CRM type 0 takes the CRM6 path, which needs both the stored system type and the
                // AES key before the user's sale permission is checked.
                if (AppPrefs.getCrmType() == 0) {
                    if (TextUtils.isEmpty(AppPrefs.getCrm6SysType()) || TextUtils.isEmpty(AppPrefs.getCrm6AesKey())) {
                        showToast(getResources().getString(R.string.platform_relations_nobound));
                    } else {
                        if (UserSession.getInstance().isSaleCardEnabled()) {
                            startPage(SaleActivity.class);
                        } else {
                            showToast("当前用户没有售卡权限");
                        }
                    }
                } else {
                    String msg = AppPrefs.getCrm7Setting();
                    // If the stored setting is empty, Gson returns null and selling is refused.
                    GetCrmInfoResponse crmInfo = new Gson().fromJson(msg, GetCrmInfoResponse.class);
                    // Selling is also refused when both electronic and physical card sales are
                    // disabled.
                    if (crmInfo == null || (crmInfo.getSellECard() == 0 && crmInfo.getSellEntityCard() == 0)){
                        showToast("当前用户没有售卡权限");
                        return;
                    }
                    startCrm7Activity(Crm7ActivityKt.Companion.getTypeSale());
                }
            }
        });
        binding.btnCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same CRM6 binding check as the sale button, followed by the user's recharge
                // permission.
                if (AppPrefs.getCrmType() == 0) {
                    if (TextUtils.isEmpty(AppPrefs.getCrm6SysType()) || TextUtils.isEmpty(AppPrefs.getCrm6AesKey())) {
                        showToast(getResources().getString(R.string.platform_relations_nobound));
                    } else {
                        if (UserSession.getInstance().isRechargeEnabled()) {
                            startPage(ChargeActivity.class);
                        } else {
                            showToast("当前用户没有充值权限");
                        }
                    }
                } else {
                    String msg = AppPrefs.getCrm7Setting();
                    GetCrmInfoResponse crmInfo = gson.fromJson(msg, GetCrmInfoResponse.class);
                    // A null result, such as from an empty stored setting, is treated like
                    // charging being disabled.
                    if (crmInfo != null && crmInfo.getCharge() == 1) {//充值功能0 禁用 1 启用
                        startCrm7Activity(Crm7ActivityKt.Companion.getTypeCharge());
                    } else {
                        showToast("当前用户没有充值权限");
                    }
                }
            }
        });
        binding.btnVipOpenpoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ChoseTableActivityKt.class);
                // With member pricing on, an empty card number is passed; otherwise the current
                // one is.
                if (!AppPrefs.isMemberPrice()) {
                    intent.putExtra("cardNo", cardNo);
                } else {
                    intent.putExtra("cardNo", "");
                }
                // Flag value 2 marks the table-select page as opened from this screen; the host
                // activity is then finished.
                intent.putExtra("jumpChoseTableFlag", 2);
                startActivity(intent);
                activity.finish();
            }
        });
        //当前选中的会员卡
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null card number means no member has been loaded yet, so a toast is
                // shown instead.
                if (!TextUtils.isEmpty(cardNo)) {
                    cardNoListener.onCardNoSelected(cardNo);
                } else {
                    showToast("未查询到当前卡号信息！！");
                }
            }
        });
        binding.tvVerifyTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CrmDetailActivity.class);
                // Member and card ids are added only once a member is loaded; cardNo is always
                // added, even when null.
                if(verifyVipModel.memberInfo.getValue() != null){
                    intent.putExtra("memberId", verifyVipModel.memberInfo.getValue().getMemberId());
                    intent.putExtra("cardId", verifyVipModel.memberInfo.getValue().getCardId());
                }
                intent.putExtra("cardNo", cardNo);
                startActivity(intent);
            }
        });
        // Gives the layout's binding expressions the model, for example getCardReaderVisibility;
        // executePendingBindings applies them at once and does not wait for the next frame.
        binding.setViewModel(verifyVipModel);
        binding.executePendingBindings();
    }

    /**
     * The host activity, cast in initView; it receives the card number chosen with the confirm
     * button.
     */
    private CardNoListener cardNoListener;

    /**
     * Opens the CRM7 page in sale or charge mode, passing the current card number under the page's
     * own extra keys.
     */
    private void startCrm7Activity(int type) {
        Intent intent = new Intent(context, Crm7ActivityKt.class);
        intent.putExtra(Crm7ActivityKt.Companion.getKeyCardNo(), cardNo);
        intent.putExtra(Crm7ActivityKt.Companion.getKeyType(), type);
        startActivity(intent);
    }

    /**
     * 当前选中卡号的接口
     */
    public interface CardNoListener {
        /**
         * Called only with a non-empty card number, when the confirm button is pressed.
         */
        void onCardNoSelected(String cardNo);
    }

    /**
     * On servers that pass the 1.2.0 check, jumpFlag chooses among the verify, query and confirm
     * panels and the expiry row is hidden; older servers always get the verify panel with the
     * expiry row shown.
     */
    private void updateVisibility() {
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.0") >= 0){
            if (jumpFlag == 0) {
                binding.llVerify.setVisibility(View.VISIBLE);
                binding.llQuery.setVisibility(View.GONE);
                binding.llConfirm.setVisibility(View.GONE);
            } else if (jumpFlag == 1) {
                binding.llQuery.setVisibility(View.VISIBLE);
                binding.llVerify.setVisibility(View.GONE);
                binding.llConfirm.setVisibility(View.GONE);
            }else if (jumpFlag == 2){
                binding.llConfirm.setVisibility(View.VISIBLE);
                binding.llQuery.setVisibility(View.GONE);
                binding.llVerify.setVisibility(View.GONE);
            }

            binding.tvOutTime.setVisibility(View.GONE);
            binding.tvOut.setVisibility(View.GONE);
        } else {
            binding.llVerify.setVisibility(View.VISIBLE);
            binding.llQuery.setVisibility(View.GONE);
            binding.llConfirm.setVisibility(View.GONE);

            binding.tvOutTime.setVisibility(View.VISIBLE);
            binding.tvOut.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by createBinding to inflate the generated binding class for this layout.
     */
    protected FragmentVerifyVipInfoBinding inflateBinding(LayoutInflater inflater) {
        return FragmentVerifyVipInfoBinding.inflate(inflater);
    }

    /**
     * Returns null; this fragment does its work through the activity-scoped VerifyVipModel
     * instead.
     */
    protected EmptyViewModel createEmptyViewModel() {
        return null;
    }
}
