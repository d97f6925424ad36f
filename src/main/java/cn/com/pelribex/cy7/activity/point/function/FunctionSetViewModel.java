/*
 * Holds the common and other function lists for the settings screen as LiveData loaded from
 * functionDao. It writes the user's selection and ordering edits back through the same DAO.
 */
package cn.com.pelribex.cy7.activity.point.function;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.model.db.tables.DbFunction;

import java.util.List;

public class FunctionSetViewModel extends BaseViewModel {

    /**
     * 常用功能
     */
    public LiveData<List<DbFunction>> commonFuncs;
    /**
     * 其他功能
     */
    public LiveData<List<DbFunction>> otherFuncs;


    public FunctionSetViewModel(@NonNull Application application) {
        super(application);
        commonFuncs = getDatabase().functionDao().getCommonFunc();
        otherFuncs = getDatabase().functionDao().getOtherFunc();
    }


    //添加至常用按钮和移除常用按钮
    public void toggleSelected(DbFunction dbFunction) {
        // Removing a function from the common list is never limited. Adding is refused once
        // commonFuncs already holds 4 entries, and a message is posted instead, e.g. with 4 common
        // functions a fifth tap leaves the row unchanged.
        if (dbFunction.getSelected() == 1) {
            dbFunction.setSelected(0);
        } else {
            //最多只能选4个
            if (commonFuncs.getValue().size() >= 4) {
                messageLiveData.postValue("常用功能最多选择4个");
                return;
            }
            dbFunction.setSelected(1);
        }
        getDatabase().functionDao().replace(dbFunction);
    }

    /**
     * Numbers rows 0 to n-1 in list order, e.g. [A, B, C] gets orderIds 0, 1, 2. insertAll then
     * writes them all. An empty list leaves every orderId untouched.
     */
    public void saveOrder(List<DbFunction> data) {
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setOrderId(i);
        }
        getDatabase().functionDao().insertAll(data);
    }
}
