/*
 * Deprecated view model that only passes the application to BaseViewModel and adds no state or
 * behaviour.
 */
package cn.com.pelribex.cy7.activity.addorder.scanadd;

import android.app.Application;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.base.BaseViewModel;

@Deprecated
public class ScanAddViewModel extends BaseViewModel {

    public ScanAddViewModel(@NonNull Application application) {
        super(application);
    }

}
