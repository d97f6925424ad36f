/*
 * Shows the settings main page: it inflates FragmentMainBinding2, binds it to the SettingMainModel
 * scoped to the host activity, and keeps the Pro download button's label and colour in step with
 * whether the Pro APK is ready. The model comes from ViewModelProviders.of(getActivity()), so it
 * is the same instance SettingActivity observes, and click handlers bound in the layout reach the
 * activity's observers.
 */
package cn.com.pelribex.cy7.activity.setting;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.databinding.FragmentMainBinding2;

public class MainFragment extends BaseBindingFragment {

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected BaseViewModel createViewModel() {
        return createMainModel();
    }


    protected FragmentMainBinding2 inflateBinding(LayoutInflater inflater) {
        return FragmentMainBinding2.inflate(inflater);
    }


    protected SettingMainModel createMainModel() {
        // Scoping to the activity, not the fragment, is what shares installedState and the
        // navigation events with SettingActivity.
        return ViewModelProviders.of(getActivity()).get(SettingMainModel.class);
    }


    @Override
    protected void initView() {
            ((FragmentMainBinding2) binding).setSettingModel((SettingMainModel) viewModel);
            ((FragmentMainBinding2) binding).executePendingBindings();

        boolean isFree = "normal".equals("normal");
        if (isFree){
            // Sets the label now, because installedState may hold no value yet, and again on each
            // later change.
            updatePurchaseButton();
            ((SettingMainModel) viewModel).installedState.observe(this,v -> updatePurchaseButton());
        } else {
            //付费版隐藏这按钮
            ((FragmentMainBinding2) binding).proLayout.setVisibility(View.GONE);
            ((FragmentMainBinding2) binding).proDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Ready needs both the file and the saved downloaded flag (see isApkReady); e.g. a file left
     * with the flag false still shows the plain download text in black.
     */
    void updatePurchaseButton() {
        boolean downloaded = ((SettingMainModel) viewModel).isApkReady(((SettingMainModel) viewModel).getApkFile());
        ((FragmentMainBinding2) binding).tvProDownload
                .setText(downloaded ? "已下载移动银台Pro，点击安装" : "点击下载移动银台Pro");
        ((FragmentMainBinding2) binding).tvProDownload
                .setTextColor(downloaded? getResources().getColor(R.color.blue_normal):getResources().getColor(R.color.black_333));
    }

}
