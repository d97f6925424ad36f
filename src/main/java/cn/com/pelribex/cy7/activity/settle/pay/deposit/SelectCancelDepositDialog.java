/*
 * Dialog letting the user pick one deposit to refund. setDepositData must supply the list and the
 * refund amount before the view is built, because initView creates the CancelDepositAdapter from
 * them. Tapping a row marks it selected in the adapter; confirm passes the selected deposit and
 * the amount to the DepositSelectListener and then dismisses, while cancel and close only dismiss.
 * Title and button texts are stored and applied in initView when non-empty.
 */
package cn.com.pelribex.cy7.activity.settle.pay.deposit;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.base.BaseDialogFragment;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.base.adapter.ItemClickListener;
import cn.com.pelribex.cy7.databinding.DialogSelectCancelDepositBinding;
import cn.com.pelribex.cy7.http.bean.DepositResponse;

import java.math.BigDecimal;
import java.util.List;

public class SelectCancelDepositDialog extends BaseDialogFragment<DialogSelectCancelDepositBinding> {
    CancelDepositAdapter adapter;
    private String title;
    private SpannableString styledTitle;
    private String confirmText;
    private String cancelText;
    private DepositSelectListener listener;
    private boolean showCloseButton;
    private List<DepositResponse> deposits;
    private BigDecimal refundAmount;

    @Override
    protected DialogSelectCancelDepositBinding createBinding(LayoutInflater inflater) {
        return DialogSelectCancelDepositBinding.inflate(inflater);
    }

    public void setDepositData(List<DepositResponse> deposits, BigDecimal refundAmount) {
        this.deposits = deposits;
        this.refundAmount = refundAmount;
    }

    @Override
    protected void initView() {
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 if (SelectCancelDepositDialog.this.listener != null && adapter.hasSelection()) {
                     // Only called once a row was tapped; otherwise getSelected would index position -1.
                     SelectCancelDepositDialog.this.listener.onConfirm(adapter.getSelected(),refundAmount);
                 }
                // Dismisses even when no row is selected or no listener is set, so confirm without
                // a choice just closes the dialog.
                SelectCancelDepositDialog.this.dismiss();
            }
        });

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectCancelDepositDialog.this.dismiss();
            }
        });

        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        // A styled title, when non-empty, replaces the plain title set just above.
        if (!TextUtils.isEmpty(styledTitle)) {
            binding.tvTitle.setText(styledTitle);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            binding.btnConfirm.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            binding.btnCancel.setText(cancelText);
        }

        binding.btnClose.setVisibility(showCloseButton? View.VISIBLE: View.GONE);

        binding.btnClose.setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
        // Built here rather than in setDepositData, so later calls to setDepositData do not reach
        // a list that is already shown.
        adapter =new CancelDepositAdapter(context,deposits,refundAmount);
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new ItemClickListener<DepositResponse>() {
            @Override
            public void onItemClick(BaseViewHolder2 holder, DepositResponse depositResponse, int position) {
                // Passes the tapped position to the adapter, replacing any earlier choice, so at
                // most one deposit is selected.
                adapter.setSelectedPosition(position);
            }
        });
    }

    public void setTitle(String title) {
        this.title = title;
        // Before the view exists, only the stored title is kept for initView.
        if (binding != null) {
            binding.tvTitle.setText(title);
        }
    }

    public void setListener(DepositSelectListener listener) {
        this.listener = listener;
    }

    public interface DepositSelectListener {
        void onConfirm(DepositResponse response,BigDecimal amount);
    }
}
