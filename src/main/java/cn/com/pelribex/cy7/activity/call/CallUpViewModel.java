/*
 * Declares LiveData for the option strings and call-up items, a bindable all-checked flag and a
 * private item list. It has no behaviour beyond the constructor, and it is marked deprecated.
 */
package cn.com.pelribex.cy7.activity.call;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.http.bean.response.CallUpItem;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CallUpViewModel extends BaseViewModel {
    MutableLiveData<List<String >> stringOptions=new MutableLiveData<>();
    MutableLiveData<List<CallUpItem >> callUpItems=new MutableLiveData<>();
    public ObservableBoolean  allChecked=new ObservableBoolean();
    private List<CallUpItem> items=new ArrayList<>();
    public CallUpViewModel(@NonNull Application application) {
        super(application);
    }
}
