/*
 * Builds ModifyAdvanceWeightViewModel from a MultiParameter stored at construction, passing the
 * application instance. A request for any unrelated class ends in IllegalArgumentException.
 */
package cn.com.pelribex.cy7.activity.addorder.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import cn.com.pelribex.cy7.activity.addorder.dialog.ModifyAdvanceWeightViewModel;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.bean.MultiParameter;

public class ModifyAdvanceWeightViewModelFactory implements ViewModelProvider.Factory {

    private MultiParameter parameter;

    public ModifyAdvanceWeightViewModelFactory(MultiParameter parameter) {
        this.parameter = parameter;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {

        // isAssignableFrom also accepts ViewModel itself as the requested class.
        if (modelClass.isAssignableFrom(ModifyAdvanceWeightViewModel.class)) {

            return (T) new ModifyAdvanceWeightViewModel(MyApplication.getInstance(),parameter);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
