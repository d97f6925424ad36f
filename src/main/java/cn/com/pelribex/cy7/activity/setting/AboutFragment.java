/*
 * Shows a static about screen with a fixed version label, the launcher icon and a back button that
 * passes the press to the host activity. The base fragment calls createBinding and
 * createViewModel, and initView then fills the views from the binding.
 */
package cn.com.pelribex.cy7.activity.setting;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.databinding.AboutBinding;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.BaseViewModel;

public class AboutFragment extends BaseBindingFragment {
    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected BaseViewModel createViewModel() {
        return obtainViewModel();
    }

    @Override
    protected void initView() {
        ((AboutBinding) binding).tvVersion.setText("版本号:V7.6.1");
        ((AboutBinding) binding).btnBack.setOnClickListener(v->getActivity().onBackPressed());
        ((AboutBinding) binding).ivLogo.setImageResource(R.drawable.ic_launcher);

    }

    protected AboutBinding inflateBinding(LayoutInflater inflater) {
        return AboutBinding.inflate(inflater);
    }

    protected SettingMainModel obtainViewModel() {
        // The view model is scoped to the activity, so this screen shares one SettingMainModel
        // instance with every setting fragment that asks the activity for it.
        return ViewModelProviders.of(getActivity()).get(SettingMainModel.class);
    }
}
