/*
 * Holds the hint text for the data-bound search box. At creation it picks one that also mentions
 * name search only when the system keyboard is in use.
 */
package cn.com.pelribex.cy7.activity.addorder.search;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.utils.AppPrefs;

public class SearchViewModel extends BaseViewModel {

    public ObservableField<String> hint = new ObservableField<>();

    public SearchViewModel(@NonNull Application application) {
        super(application);
        hint.set(AppPrefs.isUseSysKeyboard() ? "请输入编号/拼音/名称" : "请输入编号/拼音");
    }
}
