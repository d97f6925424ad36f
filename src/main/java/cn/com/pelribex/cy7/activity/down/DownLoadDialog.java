/*
 * Modal dialog that downloads the file at the "url" argument into AppConfig.DOWNLOAD_DIR as
 * "<apkName>.apk" through DownViewModel, and shows its progress on the bar. The view model's
 * percent live data drives the bar. Its downloaded or failed live data dismisses the dialog and
 * then tells the listener, if one is set. The download starts in initView, so setListener has to
 * be called before the dialog is shown for the result to be heard.
 */
package cn.com.pelribex.cy7.activity.down;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.LayoutInflater;

import cn.com.pelribex.cy7.AppConfig;
import cn.com.pelribex.cy7.base.BaseDialogFragment;
import cn.com.pelribex.cy7.databinding.DownDialogBinding;

import java.io.File;

/**
 * 下载安装包, with its progress; the listener gets the apk file or the failure.
 */
public class DownLoadDialog extends BaseDialogFragment<DownDialogBinding> {

    private DownloadListener listener;
    private DownViewModel viewModel;

    public static DownLoadDialog newInstance(String url) {
        // With the default name the file is saved as cy7.apk.
        return newInstance(url, "cy7");
    }

    public static DownLoadDialog newInstance(String url, String apkName) {
        DownLoadDialog dialog = new DownLoadDialog();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("apkName", apkName);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean isCancelableEnabled() {
        // The dialog cannot be cancelled, so it stays until the download succeeds or fails.
        return false;
    }

    @Override
    protected DownDialogBinding createBinding(LayoutInflater inflater) {
        return DownDialogBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        viewModel = ViewModelProviders.of(this).get(DownViewModel.class);
        binding.setViewModel(viewModel);
        viewModel.percent.observe(this, value -> binding.progress.setProgress(value));
        viewModel.downloaded.observe(this, file -> {
            dismiss();
            if (listener != null) {
                listener.onDownloadSuccess(file);
            }
        });
        viewModel.failed.observe(this, msg -> {
            dismiss();
            if (listener != null) {
                listener.onDownloadFail(msg);
            }
        });
        // The arguments come from newInstance; a dialog built another way has none here.
        File file = new File(AppConfig.DOWNLOAD_DIR, getArguments().getString("apkName") + ".apk");
        viewModel.download(getArguments().getString("url"), file);
    }
}
