/*
 * Builds a popup menu with three rows: associate or unassociate a seat, print, and modify the
 * remark. Each row forwards its tap to the registered DepositMoreListener and then closes the
 * popup. The constructor builds the view at once, so row visibility and the association label are
 * fixed at creation. setListener may still be called later, because the click handlers read the
 * listener field only when a row is tapped.
 */
package cn.com.pelribex.cy7.activity.main.deposit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.BasePopupWindow;

public class DepositMoreDialog extends BasePopupWindow {
    public DepositMoreDialog(Context context, Long seatId, Boolean isOptionChangeAssociation, Boolean isOptionCopy) {
        super(context);
        initView(seatId, isOptionChangeAssociation, isOptionCopy);
    }

    private DepositMoreListener depositMoreListener;

    private void initView(Long seatId, Boolean isOptionChangeAssociation, Boolean isOptionCopy) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_deposit_more, null, false);
        setContentView(contentView);
        TextView tvTemp = contentView.findViewById(R.id.tv_associated_seat);
        TextView tvCopy = contentView.findViewById(R.id.tv_print);
        TextView tvMemoChange = contentView.findViewById(R.id.tv_modify_remark);
        // Both Boolean flags are unboxed here and below, so passing null throws a
        // NullPointerException.
        if (isOptionChangeAssociation) {
            tvTemp.setVisibility(View.VISIBLE);
        } else {
            tvTemp.setVisibility(View.GONE);
        }
        if (isOptionCopy) {
            tvMemoChange.setVisibility(View.VISIBLE);
        } else {
            tvMemoChange.setVisibility(View.GONE);
        }
        // With no seatId the row gets the associate label, and with any id it gets the revoke
        // label. The same onAssociateClick fires in both cases, so the listener has to check the
        // seat state itself.
        if (seatId == null) {
            tvTemp.setText("关联客位");
        } else {
            tvTemp.setText("撤销关联");
        }
        // Each handler dismisses the popup even when no listener is set, so a tap always closes
        // it.
        tvTemp.setOnClickListener(view -> {
            if (depositMoreListener != null) depositMoreListener.onAssociateClick();
            dismiss();
        });
        tvCopy.setOnClickListener(view -> {
            if (depositMoreListener != null) depositMoreListener.onPrintClick();
            dismiss();
        });
        tvMemoChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (depositMoreListener != null) {
                    depositMoreListener.onModifyRemarkClick();
                }
                dismiss();
            }
        });


    }

    public void setListener(DepositMoreListener listener) {
        this.depositMoreListener = listener;
    }

    public interface DepositMoreListener {
        //关联客位/撤销关联
        void onAssociateClick();

        //打印
        void onPrintClick();

        //修改备注
        void onModifyRemarkClick();
    }
}
