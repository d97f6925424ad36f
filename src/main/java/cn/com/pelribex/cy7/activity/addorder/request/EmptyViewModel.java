/*
 * A view model with no state or behaviour of its own; it only passes the application to
 * BaseViewModel.
 */
package cn.com.pelribex.cy7.activity.addorder.request;

import android.app.Application;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.base.BaseViewModel;

public class EmptyViewModel extends BaseViewModel {


    public EmptyViewModel(@NonNull Application application) {
        super(application);
    }



}
