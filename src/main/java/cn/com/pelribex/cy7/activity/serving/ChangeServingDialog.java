/*
 * Asks for a new serving quantity for one item through an on-screen keypad and hands the accepted
 * text to an OnQuantityConfirmedListener. The item name and a maximum quantity come in through the
 * constructor, and the maximum also seeds the input. Key presses go to ChangeServingViewModel,
 * which owns the text. Confirm checks that the text passes BigDecimalUtils.isFloat and is no
 * larger than the maximum, then calls the listener and dismisses.
 */
package cn.com.pelribex.cy7.activity.serving;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.activity.addorder.quick.SettleInputAdapter;
import cn.com.pelribex.cy7.base.BaseDialogFragment;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.base.adapter.ItemClickListener;
import cn.com.pelribex.cy7.databinding.ChangeServingDialogBinding;
import cn.com.pelribex.cy7.utils.BigDecimalUtils;

import java.util.Arrays;

public class ChangeServingDialog extends BaseDialogFragment {

    private OnQuantityConfirmedListener confirmListener;
    /**
     * Keys fill the grid in this order. Index 9 is the delete key and index 11 the clear key; the
     * click handler matches them by label, not by position.
     */
    private String[] keypadLabels = new String[]
            {"1", "2", "3", "4", "5", "6", "7", "8", "9", "退格", "0", "C"};
    /**
     * Upper bound for the confirmed quantity and also the starting text. It stays 0 when the
     * no-argument constructor is used.
     */
    private double maxQty;

    public void setConfirmListener(OnQuantityConfirmedListener l) {
        confirmListener = l;
    }

    private String itemName;

    public ChangeServingDialog() {
    }

    /**
     * The values are kept in fields, not fragment arguments. A fragment that the framework
     * restores through the no-argument constructor therefore loses them.
     */
    @SuppressLint("ValidFragment")
    public ChangeServingDialog(double qty, String name) {
        maxQty = qty;
        itemName = name;
    }

    @Override
    protected void initView() {
        ChangeServingViewModel viewModel = ViewModelProviders.of(this).get(ChangeServingViewModel.class);
        ((ChangeServingDialogBinding) binding).setViewModel(viewModel);
        ((ChangeServingDialogBinding) binding).executePendingBindings();

        ((ChangeServingDialogBinding) binding).btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ((ChangeServingDialogBinding) binding).tvName.setText(itemName);
        // For example, 3.0 becomes "3.0". The view model marks this seed so the first key pressed
        // replaces it instead of extending it.
        viewModel.setInitialInput(maxQty + "");

        SettleInputAdapter inputAdapter = new SettleInputAdapter(context, Arrays.asList(keypadLabels));

        inputAdapter.setOnItemClickListener(new ItemClickListener<String>() {
            @Override
            public void onItemClick(BaseViewHolder2 holder, String item, int position) {
                if (item.equals(keypadLabels[9])) {
                    viewModel.deleteLastChar();
                } else if (item.equals(keypadLabels[11])) {
                    viewModel.clearInput();
                } else {
                    viewModel.appendInput(item);
                }

            }
        });
        ((ChangeServingDialogBinding) binding).rvKeypad.setAdapter(inputAdapter);
        ((ChangeServingDialogBinding) binding).btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, confirm just dismisses and skips validation.
                if (confirmListener != null) {
                    String quantity = viewModel.getInput();
                    if (!BigDecimalUtils.isFloat(quantity)) {
                        showToast("请输入上菜数量");
                        return;
                    }
                    // An equal value is allowed. With a maximum of 2.0, "2" passes, while "3"
                    // shows a toast and keeps the dialog open.
                    if (Double.parseDouble(quantity) > maxQty) {
                        showToast("上菜数量超过可上菜数量");
                        return;
                    }
                    confirmListener.onConfirmed(quantity);
                }
                dismiss();
            }
        });
    }


    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflate(inflater);

    }

    /**
     * initView casts binding to ChangeServingDialogBinding, so this must return that type.
     */
    protected ChangeServingDialogBinding inflate(LayoutInflater inflater) {
        return ChangeServingDialogBinding.inflate(inflater);
    }
}
