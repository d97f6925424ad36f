/*
 * Holds the hint for the spelling search box as an observable field for data binding. The hint is
 * set once at construction, with the wording chosen by whether the system keyboard is in use.
 */
package cn.com.pelribex.cy7.activity.spelling;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.utils.AppPrefs;

public class SplellingSearchViewModel extends BaseViewModel {

    public ObservableField<String> hint = new ObservableField<>();

    public SplellingSearchViewModel(@NonNull Application application) {
        super(application);
        hint.set(AppPrefs.isUseSysKeyboard() ? getString(R.string.input_code_pinyin_name) : getString(R.string.input_code_pinyin));
    }
}
