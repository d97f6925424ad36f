/*
 * Holds observable state for a change-item screen: two lists of order items, a submit-enabled flag
 * and an error message. It also keeps a private list of selected items. The class only declares
 * these holders and passes the application to its base.
 */
package cn.com.pelribex.cy7.activity.changeitem;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.http.bean.response.QueryOrderItems;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ChangeItemModel extends BaseViewModel {
    public MutableLiveData<List<QueryOrderItems>> changeItems = new MutableLiveData<>();
    public MutableLiveData<List<QueryOrderItems>> otherItems = new MutableLiveData<>();

    /**
     * Kept private, unlike the LiveData fields, so views cannot observe the selection directly.
     */
    private ArrayList<QueryOrderItems> selectedItems = new ArrayList<>();

    public MutableLiveData<Boolean> submitEnabled = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public ChangeItemModel(@NonNull Application application) {
        super(application);
    }
}
