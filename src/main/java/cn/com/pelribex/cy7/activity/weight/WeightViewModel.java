/*
 * Marked deprecated. It only exposes LiveData for an item list and a message, with no logic of its
 * own, and WeightActivity works with WeightViewModelKt instead.
 */
package cn.com.pelribex.cy7.activity.weight;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.base.BaseViewModel;

import java.util.List;

@Deprecated
public class WeightViewModel extends BaseViewModel {

    public MutableLiveData<List<WeightSelection>> weights = new MutableLiveData<>();
    public MutableLiveData<String> message = new MutableLiveData<>();

    public WeightViewModel(@NonNull Application application) {
        super(application);
    }
}
