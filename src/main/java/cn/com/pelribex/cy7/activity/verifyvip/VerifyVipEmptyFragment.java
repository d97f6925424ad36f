/*
 * Fragment shown when a member lookup finds no match, offering sale-card and recharge shortcuts.
 * On init it calls initialize on the VerifyVipModel shared with the activity. Each button branches
 * on the CRM type in AppPrefs. Type 0 (CRM6) requires both the system type and AES key to be set,
 * then checks UserSession permissions. Any other type parses the stored CRM7 settings JSON into
 * GetCrmInfoResponse and checks its flags before opening Crm7ActivityKt.
 */
package cn.com.pelribex.cy7.activity.verifyvip;

import android.arch.lifecycle.ViewModelProviders;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel;
import cn.com.pelribex.cy7.activity.crm6.ChargeActivity;
import cn.com.pelribex.cy7.activity.crm6.SaleActivity;
import cn.com.pelribex.cy7.activity.crm6.UserSession;
import cn.com.pelribex.cy7.activity.crm7.Crm7ActivityKt;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.databinding.FragmentVipEmptyBinding;
import cn.com.pelribex.cy7.http.bean.response.GetCrmInfoResponse;
import cn.com.pelribex.cy7.utils.AppPrefs;

import com.google.gson.Gson;

/**
 * 验证会员没有匹配项时的UI
 */
public class VerifyVipEmptyFragment extends BaseBindingFragment<FragmentVipEmptyBinding, EmptyViewModel> {

    /**
     * Used to parse the settings JSON for the charge button. The two sale-card handlers build
     * their own Gson instances.
     */
    private Gson gson;

    @Override
    protected FragmentVipEmptyBinding createBinding(LayoutInflater inflater) {
        return FragmentVipEmptyBinding.inflate(inflater);
    }

    @Override
    protected EmptyViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initView() {
        // The activity-scoped instance, the same one VerifyVipActivity observes.
        VerifyVipModel model = ViewModelProviders.of(getActivity()).get(VerifyVipModel.class);
        gson = new Gson();
        model.initialize();


        binding.llSaleCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 售卡
                if (AppPrefs.getCrmType() == 0) {
                    // CRM6
                    if (TextUtils.isEmpty(AppPrefs.getCrm6SysType()) || TextUtils.isEmpty(AppPrefs.getCrm6AesKey())) {
                        // Reached when either the CRM6 system type or the AES key is empty. A
                        // not-bound message is shown and no page opens.
                        showToast(getResources().getString(R.string.platform_relations_nobound));
                        return;
                    }
                    if (UserSession.getInstance().isSaleCardEnabled()) {
                        startPage(SaleActivity.class);
                    } else {
                        showToast("当前用户没有售卡权限");
                    }
                } else {
                    // CRM7
                    String crm7Setting = AppPrefs.getCrm7Setting();
                    // Gson returns null for a null or empty settings string. With the combined
                    // check below, a missing setting falls through to the no-permission toast.
                    GetCrmInfoResponse response = new Gson().fromJson(crm7Setting, GetCrmInfoResponse.class);
                    // Selling is allowed if either the electronic or the physical card flag is
                    // non-zero. For example, sellECard 0 and sellEntityCard 1 opens
                    // Crm7ActivityKt.
                    if (response != null && (response.getSellECard() != 0 || response.getSellEntityCard() != 0)) {
                        startPage(Crm7ActivityKt.class);
                    } else {
                        showToast("当前用户没有售卡权限");
                    }
                }
            }
        });
        // Runs the same checks as llSaleCard and opens the same pages.
        binding.llSellCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppPrefs.getCrmType() == 0) {
                    // CRM6
                    if (TextUtils.isEmpty(AppPrefs.getCrm6SysType()) || TextUtils.isEmpty(AppPrefs.getCrm6AesKey())) {
                        showToast(getResources().getString(R.string.platform_relations_nobound));
                        return;
                    }
                    if (UserSession.getInstance().isSaleCardEnabled()) {
                        startPage(SaleActivity.class);
                    } else {
                        showToast("当前用户没有售卡权限");
                    }
                } else {
                    // CRM7
                    String crm7Setting = AppPrefs.getCrm7Setting();
                    GetCrmInfoResponse response = new Gson().fromJson(crm7Setting, GetCrmInfoResponse.class);
                    // Unlike llSaleCard, a null parse here shows no toast and nothing happens.
                    if (response != null) {
                        if (response.getSellECard() != 0 || response.getSellEntityCard() != 0) {
                            startPage(Crm7ActivityKt.class);
                        } else {
                            showToast("当前用户没有售卡权限");
                        }
                    }
                }
            }
        });
        binding.llCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppPrefs.getCrmType() == 0) {
                    // CRM6
                    if (TextUtils.isEmpty(AppPrefs.getCrm6SysType()) || TextUtils.isEmpty(AppPrefs.getCrm6AesKey())) {
                        showToast(getResources().getString(R.string.platform_relations_nobound));
                        return;
                    }
                    // 判断是否有充值权限
                    if (UserSession.getInstance().isRechargeEnabled()) {
                        // Opening the recharge page needs the session's recharge permission in
                        // addition to the bound CRM6 keys checked above.
                        startPage(ChargeActivity.class);
                    } else {
                        showToast("当前用户没有充值权限");
                    }
                } else {
                    // CRM7
                    GetCrmInfoResponse response = gson.fromJson(AppPrefs.getCrm7Setting(),
                            GetCrmInfoResponse.class);
                    // A null parse shows nothing.
                    if (response != null) {
                        int charge = response.getCharge();
                        // Only a charge value of exactly 1 grants recharge. Unlike the sale flags,
                        // other non-zero values such as 2 are refused with a toast.
                        if (charge ==  1) {
                            startPage(Crm7ActivityKt.class);
                        } else {
                            showToast("当前用户没有充值权限");
                        }
                    }
                }
            }
        });
    }
}
