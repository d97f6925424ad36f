/*
 * Holds the LiveData and observable fields that MultiSizeDialog binds and observes; none are
 * assigned here, so whoever creates it must fill sizes and selectedIndex before the dialog
 * observes them.
 */
package cn.com.pelribex.cy7.activity.addorder;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;

import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.bean.MultiSizeBean;

import java.util.List;

@Deprecated
public class MultiSizeViewModel extends BaseViewModel {

    public MutableLiveData<List<MultiSizeBean>> sizes;
    public MutableLiveData<Integer> selectedIndex;

    public ObservableField<String> priceText;

    public ObservableField<String> itemName;

    protected MultiSizeViewModel() {
        super(null);
    }
}
