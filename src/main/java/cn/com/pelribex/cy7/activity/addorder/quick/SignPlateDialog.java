/*
 * Dialog for entering a plate number on an on-screen keypad, together with a remark, a normal or
 * other mode and a checkbox, which it hands to a SignSubmitListener. Key taps edit an input buffer
 * held in a SettleFragViewModel bound to the layout. On submit, the plate input and page text are
 * read back from that view model. The mode radio starts from the saved item sale type.
 */
package cn.com.pelribex.cy7.activity.addorder.quick;

import android.arch.lifecycle.ViewModelProviders;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import cn.com.pelribex.cy7.databinding.DialogSignPlateBinding;
import cn.com.pelribex.cy7.base.BaseDialogFragment;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.base.adapter.ItemClickListener;
import cn.com.pelribex.cy7.utils.AppPrefs;

import java.util.Arrays;

/**
 * 快速结算签单界面dialog
 */
@Deprecated
public class SignPlateDialog extends BaseDialogFragment<DialogSignPlateBinding> {

    /**
     * Twelve keys in keypad order. Index 9 is backspace and index 11 is clear, and the click
     * handler identifies them by those indices.
     */
    private String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "退格", "0", "C"};

    private SignSubmitListener submitListener;

    public void setSubmitListener(SignSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    protected DialogSignPlateBinding createBinding(LayoutInflater inflater) {
        return DialogSignPlateBinding.inflate(inflater);
    }


    @Override
    protected void initView() {
        // Scoped to this fragment, so each dialog instance gets its own view model.
        SettleFragViewModel viewModel = ViewModelProviders.of(this).get(SettleFragViewModel.class);
        binding.setViewModel(viewModel);
        // Applies the binding immediately so the views reflect the view model before the listeners
        // are attached.
        binding.executePendingBindings();
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        SettleInputAdapter adapter = new SettleInputAdapter(context, Arrays.asList(keys));
        adapter.setOnItemClickListener(new ItemClickListener<String>() {
            @Override
            public void onItemClick(BaseViewHolder2 holder, String item, int position) {
                // Keys are matched by value against these array entries, so the labels and these
                // checks must stay in step.
                if (item.equals(keys[9])) {
                    viewModel.deleteLastChar();
                } else if (item.equals(keys[11])) {
                    viewModel.clearInput();
                } else {
                    // A digit is appended only while the buffer holds fewer than four characters,
                    // so at most four digits can be entered. Backspace and clear have no such
                    // limit.
                    if (viewModel.inputBuffer.length() < 4) {
                        viewModel.appendInput(item);
                    }
                }
            }
        });
        binding.keyboardList.setAdapter(adapter);
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (submitListener != null) {
                    String plateInput = viewModel.getInputText();
                    // An empty plate is rejected only while the plate field is enabled. When the
                    // field is disabled, an empty value goes through as "".
                    if (binding.plateInput.isEnabled() && TextUtils.isEmpty(plateInput)) {
                        showToast("请输入牌号");
                        return;
                    }
                    // Turns a null input into an empty string before it reaches the listener.
                    if (TextUtils.isEmpty(plateInput)) {
                        plateInput = "";
                    }
                    String remark = binding.remarkInput.getText().toString();
                    // parseInt throws NumberFormatException if the page text is empty or not a
                    // number. Mode is 1 when the normal radio is checked and 2 otherwise. The fast
                    // order id is always -1 and the desk type is always empty.
                    submitListener.onSubmit(plateInput, Integer.parseInt(viewModel.getPageText()),
                            (binding.radioNormal.isChecked() ? 1 : 2),
                            binding.checkBox.isChecked(),remark,-1L,"");
                }
                // Runs whether or not a listener is set, so without one the dialog simply closes.
                dismiss();
            }
        });
        binding.modeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                viewModel.onModeChanged(radioGroup, i);
            }
        });
        // Sale type 0 checks normal, and any other value checks other. Because this runs after the
        // mode listener is registered, a change in the checked button here is reported to the view
        // model.
        if(AppPrefs.getItemSaleType() == 0){
            binding.radioNormal.setChecked(true);
        }else{
            binding.radioOther.setChecked(true);
        }
    }
}
