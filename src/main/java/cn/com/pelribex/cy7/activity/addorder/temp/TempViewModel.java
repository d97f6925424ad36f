/*
 * Holds observable fields for a temporary dish's name, price, unit name and remark. It also holds
 * LiveData for the selected item, a finish event and the selected unit id. The constructor only
 * passes the application up, so every field starts without a value.
 */
package cn.com.pelribex.cy7.activity.addorder.temp;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.http.bean.response.TempItem;

/**
 * 临时菜页面VM
 * 现已弃用
 */
@Deprecated
public class TempViewModel extends BaseViewModel {

    public ObservableField<String> tempName = new ObservableField<>();

    public ObservableField<String> tempPrice = new ObservableField<>();

    public ObservableField<String> tempUnitName = new ObservableField<>();

    public ObservableField<String> tempRemark = new ObservableField<>();

    public MutableLiveData<TempItem> selectedItem = new MutableLiveData<>();

    public MutableLiveData<Boolean> finishEvent = new MutableLiveData<>();

    public MutableLiveData<Long> selectedUnitId = new MutableLiveData<>();

    public TempViewModel(@NonNull Application application) {
        super(application);
    }

}
