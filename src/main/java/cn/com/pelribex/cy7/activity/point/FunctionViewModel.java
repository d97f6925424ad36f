/*
 * Mirrors the database's common-function list into commonFuncs by adding the DAO's LiveData as a
 * source of a MediatorLiveData and reposting each change. The mediator follows its source only
 * while commonFuncs has an active observer.
 */
package cn.com.pelribex.cy7.activity.point;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.http.bean.request.MergeBillItem;
import cn.com.pelribex.cy7.model.db.tables.DbFunction;

import java.util.List;

@Deprecated
public class FunctionViewModel extends BaseViewModel {
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<List<MergeBillItem>> mergeBillItems = new MutableLiveData<>();
    public MediatorLiveData<List<DbFunction>> commonFuncs = new MediatorLiveData<>();
    public LiveData<List<DbFunction>> commonFuncSource;
    public MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();
    public MutableLiveData<String> title = new MutableLiveData<>();

    public FunctionViewModel(@NonNull Application application) {
        super(application);
        commonFuncSource = getDatabase().functionDao().getCommonFunc();
        // Each change is reposted with postValue, so it reaches observers on the main thread, and
        // a null list passes through as it is.
        commonFuncs.addSource(commonFuncSource, new Observer<List<DbFunction>>() {
            @Override
            public void onChanged(@Nullable List<DbFunction> dbFuncList) {
                postFuncs(dbFuncList);
            }

            private void postFuncs(@Nullable List<DbFunction> functions) {
                commonFuncs.postValue(functions);
            }
        });
    }
}
