/*
 * Supplies MultiDialogViewModel built from the MultiParameter given at construction, with the
 * application instance. Any other requested class throws.
 */
package cn.com.pelribex.cy7.activity.addorder.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import cn.com.pelribex.cy7.activity.addorder.dialog.MultiDialogViewModel;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.bean.MultiParameter;

public class MultiDialogViewModelFactory implements ViewModelProvider.Factory {

    private MultiParameter parameter;

    public MultiDialogViewModelFactory(MultiParameter parameter) {
        this.parameter = parameter;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {

        if (modelClass.isAssignableFrom(MultiDialogViewModel.class)){

            // The same parameter object is handed over for each create call.
            return (T) new MultiDialogViewModel(MyApplication.getInstance(),parameter);
        }

        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
