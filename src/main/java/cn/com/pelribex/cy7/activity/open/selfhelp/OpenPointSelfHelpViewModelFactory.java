/*
 * Builds OpenPointSelfHelpViewModel for a ViewModelProvider, passing the application instance plus
 * the request, flag and point id captured when the factory is constructed. Any other requested
 * class is rejected with an IllegalArgumentException.
 */
package cn.com.pelribex.cy7.activity.open.selfhelp;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.http.bean.request.ChangePeoRequest;

public class OpenPointSelfHelpViewModelFactory implements ViewModelProvider.Factory {

    private ChangePeoRequest request;
    private Boolean flag;
    private Long pointId;

    public OpenPointSelfHelpViewModelFactory(ChangePeoRequest request, Boolean pFlag, Long pId) {
        this.request = request;
        this.flag = pFlag;
        this.pointId = pId;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom is true for this exact class or any supertype of it, so a request for
        // ViewModel itself also gets this model.
        if (modelClass.isAssignableFrom(OpenPointSelfHelpViewModel.class)) {
            //noinspection unchecked
            return (T) new OpenPointSelfHelpViewModel(MyApplication.getInstance(), request, flag, pointId);
        }

        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
