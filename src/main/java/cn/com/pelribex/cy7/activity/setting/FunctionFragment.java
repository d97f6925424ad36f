/*
 * Shows the function settings screen and turns FunctionViewModel's LiveData requests into dialogs:
 * sort and sale type pickers, and a download prompt for the Tencent X5 web kernel. Picked options
 * go back to the view model, which stores them. The order interval field is saved straight to
 * AppPrefs after typing pauses. Turning X5 on flows from the view model's switch listener to
 * x5DownloadRequest, and from there either to a tip dialog or straight to startX5Download. The
 * server version saved in AppPrefs decides whether some rows are shown.
 */
package cn.com.pelribex.cy7.activity.setting;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import cn.com.pelribex.cy7.databinding.FragmentSettingFunctionBinding;
import cn.com.pelribex.cy7.activity.setting.item.RadioOption;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.StringUtils2;
import cn.com.pelribex.cy7.views.ConfirmCancelDialog;
import cn.com.pelribex.cy7.views.RadioListDialog;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.tencent.smtt.sdk.QbSdk;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;
import com.garlemex.LiveDataBus;

public class FunctionFragment extends BaseBindingFragment {
    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected BaseViewModel createViewModel() {
        return obtainViewModel();
    }

    protected FragmentSettingFunctionBinding inflateBinding(LayoutInflater inflater) {
        return FragmentSettingFunctionBinding.inflate(inflater);
    }

    protected FunctionViewModel obtainViewModel() {
        return ViewModelProviders.of(this).get(FunctionViewModel.class);
    }

    @Override
    protected void initView() {
        ((FragmentSettingFunctionBinding) binding).setFunctionViewModel((FunctionViewModel) viewModel);
        ((FragmentSettingFunctionBinding) binding).setSettingMainViewModel(ViewModelProviders.of(getActivity()).get(SettingMainModel.class));
        ((FragmentSettingFunctionBinding) binding).executePendingBindings();

        ((FunctionViewModel) viewModel).sortTypeOptions.observe(this, options -> showSortDialog(options));
        ((FunctionViewModel) viewModel).saleTypeOptions.observe(this, new Observer<RadioOption[]>() {
            @Override
            public void onChanged(@Nullable RadioOption[] radioOptions) {
                // The picker opens for each new options array that loadSaleTypes publishes. This
                // anonymous class only forwards the array to showSaleTypeDialog.
                showOptions(radioOptions);
            }


            public void showOptions(@Nullable RadioOption[] radioOptions) {
                showSaleTypeDialog(radioOptions);
            }
        });
        ((FunctionViewModel) viewModel).x5DownloadRequest.observe(this, request -> {
            if (request) {
                // The request is consumed so a re-created view does not act on it again.
                ((FunctionViewModel) viewModel).x5DownloadRequest.setValue(false);
                // A TBS version of 0 is treated as no kernel on the device, so the user is first
                // warned about the download. Any other version starts the download service at
                // once.
                if (QbSdk.getTbsVersion(getActivity()) == 0) {
                    showX5TipDialog();
                } else {
                    startX5Download();
                }
            }
        });
        //腾讯x5内核版本信息
        ((FunctionViewModel) viewModel).x5VersionText.observe(this, text -> ((FragmentSettingFunctionBinding) binding).tvTencentTip.setText(text));
        // Servers at or above version 1.1.2 hide the first row and
        // the quick-order block.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.2") >= 0) {
            ((FragmentSettingFunctionBinding) binding).rowFirst.setVisibility(View.GONE);
            ((FragmentSettingFunctionBinding) binding).llQuick.setVisibility(View.GONE);
        } else {
            ((FragmentSettingFunctionBinding) binding).rowFirst.setVisibility(View.VISIBLE);
            ((FragmentSettingFunctionBinding) binding).llQuick.setVisibility(View.VISIBLE);
        }
        // Typing in this field is watched with a debounce, and the text is saved as the order
        // interval rather than through the view model.
        bindInputWatcher(((FragmentSettingFunctionBinding) binding).editTextPrimary);
    }

    public void startX5Download() {
        AppPrefs.setFlag("setting_use_tencent_x5", true);
        // The context comes from the base fragment. The flag is saved before the service starts,
        // so AppPrefs reads the switch as on whatever the service later does.
        Intent intent = new Intent(context, X5DownLoadIntentService.class);
        context.startService(intent);
    }


    /**
     * 销售类型
     */
    private void showSaleTypeDialog(RadioOption[] options) {
        // The chosen index is stored as the sale type, and the option title becomes the label. The
        // index matches R.array.item_sale_type because FunctionViewModel builds the options from
        // that array in order.
        new RadioListDialog<RadioOption>().setTitle("销售类型").setSingleChoice(true).setData(options)
                .setOnItemSelectedListener((index, data) -> ((FunctionViewModel) viewModel).onSaleTypeSelected(index, data.getTitle()))
                .show(getChildFragmentManager(), "RadioListDialog");
    }

    /**
     * 菜谱排序
     */
    private void showSortDialog(RadioOption[] options) {
        // Works like the sale type picker, but against R.array.item_sort_type and
        // onSortTypeSelected.
        new RadioListDialog<RadioOption>().setTitle("菜品排序").setSingleChoice(true).setData(options)
                .setOnItemSelectedListener((index, data) -> ((FunctionViewModel) viewModel).onSortTypeSelected(index, data.getTitle()))
                .show(getChildFragmentManager(), "RadioListDialog");
    }

    /**
     * 绑定监听
     */
    private void bindInputWatcher(EditText editText) {
        // Text changes are debounced by 1.5 seconds, so only the value left once typing pauses is
        // checked and stored.
        RxTextView.textChanges(editText)
                .debounce(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        // Non-numeric or overlong text is treated like an invalid value.
                        String cs = charSequence.toString().trim();
                        // For example, "3" parses to 3, fails the rule, clears the field and saves
                        // 0; "0" and "12" are saved as they are; an empty field saves 0.
                        int value = StringUtils2.parseInt(cs, -1);
                        //只保存0或不小于5的值，其余清空
                        if (cs.length() != 0 && (value == 0 || value >= 5)) {
                            AppPrefs.setOrderInterval(value);
                        } else {
                            // Debounce emits on RxJava's computation scheduler, and subscribeOn
                            // does not change that, so clearing the field is posted back to the UI
                            // thread.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    editText.setText("");
                                }
                            });
                            // Invalid input stores 0, the same value as an explicit 0.
                            AppPrefs.setOrderInterval(0);
                        }
                    }
                });
    }

    private void showX5TipDialog() {
        ConfirmCancelDialog dialog = new ConfirmCancelDialog();
        dialog.setMessage("腾讯X5内核需要联网下载，下载时间需要2-5分钟，这期间请保持网络畅通，X5内核下载完成后请重启APP");
        // Confirming starts the download. Cancelling unchecks the X5 switch, because the view
        // model's listener did not save the flag in this case and the switch would otherwise still
        // show as on.
        dialog.setConfirmListener((v) -> startX5Download());
        dialog.setCancelListener((v) -> ((FragmentSettingFunctionBinding) binding).switchSecond.setChecked(false));
        // Each time this dialog opens it registers another observer on the x5_tip_text channel.
        // Any text posted there replaces the kernel version label.
        LiveDataBus.Companion.getInstance().getChannel("x5_tip_text", String.class).observe(this, s -> ((FunctionViewModel) viewModel).x5VersionText.setValue(s));
        // This dialog is shown through getFragmentManager, not through the child manager that the
        // pickers use.
        dialog.show(getFragmentManager(), "ConfirmCancelDialog");
    }
}
