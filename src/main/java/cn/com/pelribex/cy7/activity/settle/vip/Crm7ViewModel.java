/*
 * Application-scoped Android view model that creates one Gson instance and adds nothing else to
 * BaseViewModel.
 */
package cn.com.pelribex.cy7.activity.settle.vip;

import android.app.Application;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.base.BaseViewModel;

import com.google.gson.Gson;

public class Crm7ViewModel extends BaseViewModel {
    private Gson gson = new Gson();

    public Crm7ViewModel(@NonNull Application application) {
        super(application);
    }

}
