/*
 * Holds the expanded flag and the expand-button label for the unit panel. The constructor creates
 * both fields and sets the label to the expand-all text; init does nothing.
 */
package cn.com.pelribex.cy7.activity.addorder.temp;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.base.BaseViewModel;

/**
 * 临时菜页面-》所有菜品——》单位VM
 * 现已弃用
 */
@Deprecated
public class TempUnitViewModel extends BaseViewModel {

    MutableLiveData<Boolean> expanded;


    public ObservableField<String> expandText;

    public TempUnitViewModel(@NonNull Application application) {
        super(application);
        expanded = new MutableLiveData<>();
        expandText = new ObservableField<>();
        init();
        expandText.set("展开全部");
    }

    private void init() {
    }
}
