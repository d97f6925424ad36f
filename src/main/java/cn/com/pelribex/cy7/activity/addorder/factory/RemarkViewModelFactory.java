/*
 * Creates RemarkViewModel from a remark list held since construction, passing the application
 * instance. Any unrelated requested class throws IllegalArgumentException.
 */
package cn.com.pelribex.cy7.activity.addorder.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.activity.addorder.RemarkViewModel;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.http.bean.request.Remark;

import java.util.ArrayList;
import java.util.List;

public class RemarkViewModelFactory implements ViewModelProvider.Factory {

    private List<Remark> remarks;

    /**
     * Takes an ArrayList but keeps only the reference, typed as List, and hands that same list to
     * the ViewModel.
     */
    public RemarkViewModelFactory(ArrayList<Remark> remarks) {
        this.remarks = remarks;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        if (modelClass.isAssignableFrom(RemarkViewModel.class)) {

            return (T) new RemarkViewModel(MyApplication.getInstance(), remarks);
        }

        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
