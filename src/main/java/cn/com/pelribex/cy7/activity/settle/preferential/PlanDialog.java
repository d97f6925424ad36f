/*
 * A dialog that lists discount plans for an order and lets the user pick one and enter an auth
 * code. It returns the choice to a listener. newInstance packs the point id, bsId and preselected
 * plan id into the arguments. initView reads them, asks PlanViewModel to load plans, and mirrors
 * its plans, selected index, loading and message LiveData into the adapter and the screen. Confirm
 * checks the selection and the code before calling the listener and dismissing.
 */
package cn.com.pelribex.cy7.activity.settle.preferential;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.BaseDialogFragment;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.base.adapter.DividerDecoration;
import cn.com.pelribex.cy7.base.adapter.ItemClickListener;
import cn.com.pelribex.cy7.databinding.DialogChosePlanBinding;
import cn.com.pelribex.cy7.http.bean.response.DiscplanItem;

import java.util.ArrayList;
import java.util.List;

public class PlanDialog extends BaseDialogFragment {

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflate(inflater);
    }

    private DiscPlanAdapter planAdapter;
    private PlanSelectListener listener;

    /**
     * selectId is stored as a Serializable so that null survives. pointId and bsId are unboxed by
     * putLong, so both must be non-null.
     */
    public static PlanDialog newInstance(Long pointId, Long bsId, Long selectId) {
        Bundle args = new Bundle();
        args.putSerializable("select_id", selectId);
        args.putLong("point_id", pointId);
        args.putLong("bs_id", bsId);
        PlanDialog fragment = new PlanDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        Long selectId = (Long)getArguments().getSerializable("select_id");
        planAdapter = new DiscPlanAdapter(context, new ArrayList<>());
        planAdapter.setOnItemClickListener(new ItemClickListener<DiscplanItem>() {
            @Override
            public void onItemClick(BaseViewHolder2 holder, DiscplanItem data, int position) {
                // Picking a plan that needs no code clears any typed code, so none is passed to
                // the listener with that plan.
                planAdapter.setSelectedPosition(position);
                if (data.getHasAuth() == 1) { //不需要授权码
                    ((DialogChosePlanBinding) binding).etAuthCode.setText("");
                }
            }
        });
        ((DialogChosePlanBinding) binding).rvPlan.setAdapter(planAdapter);
        ((DialogChosePlanBinding) binding).rvPlan.addItemDecoration(new DividerDecoration(context, 1,
                ContextCompat.getDrawable(context, R.drawable.divider_d9d9d9)));
        // Scoped to this dialog, so each dialog instance loads and holds its own list.
        PlanViewModel viewModel = ViewModelProviders.of(this).get(PlanViewModel.class);
        viewModel.loadPlans(getArguments().getLong("point_id"), getArguments().getLong("bs_id"), selectId);
        ((DialogChosePlanBinding) binding).btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ((DialogChosePlanBinding) binding).btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmPlan();
            }
        });
        viewModel.plans.observe(this, new Observer<List<DiscplanItem>>() {
            @Override
            public void onChanged(@Nullable List<DiscplanItem> discplanItems) {
                updatePlans(discplanItems);
            }

            public void updatePlans(@Nullable List<DiscplanItem> discplanItems) {
                planAdapter.setData(discplanItems);
            }
        });
        // Lets the view model move the adapter's selection, for example onto the preselected plan
        // once the plans have loaded.
        viewModel.selectedIndex.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                updateSelectedIndex(integer);
            }

            public void updateSelectedIndex(@Nullable Integer index) {
                planAdapter.setSelectedPosition(index);
            }
        });
        viewModel.loadingState.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                onLoadingChanged(aBoolean);
            }

            public void onLoadingChanged(@Nullable Boolean loading) {
                if (loading) {
                    showLoading();
                } else {
                    hideLoading();
                }
            }
        });
        viewModel.messageLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                onMessage(s);
            }

            public void onMessage(@Nullable String msg) {
                showToast(msg);
            }
        });
    }

    private void confirmPlan() {
        // A position of -1 means nothing is selected. Example: a plan with hasAuth 0 and an empty
        // code field only shows a toast and keeps the dialog open. Otherwise the listener receives
        // the plan id and the code text, and the dialog closes even when no listener is set.
        int position = planAdapter.getSelectedPosition();
        if (position != -1) {
            String remark = ((DialogChosePlanBinding) binding).etAuthCode.getText().toString();
            if (planAdapter.getData().get(position).getHasAuth() == 0
                    && TextUtils.isEmpty(remark)) {
                showToast("请输入授权码");
            } else {
                if (listener != null) {
                    listener.onPlanSelected(planAdapter.getData().get(position).getId(), remark);
                }
                dismiss();
            }
        } else {
            showToast("请选择相应的打折方案");
        }
    }

    /**
     * Must be set before confirm for the choice to reach anyone. It is a plain field, so a dialog
     * recreated by the system starts without it.
     */
    public void setListener(PlanSelectListener listener) {
        this.listener = listener;
    }

    protected DialogChosePlanBinding inflate(LayoutInflater inflater) {
        return DialogChosePlanBinding.inflate(inflater);
    }
}
