/*
 * Holds observable fields for an archive screen. Within this class, only versionText is filled,
 * once, in the constructor, from the stored archive code time and code. The class is marked
 * deprecated, and ArchiveFragment binds ArchiveViewModelKt instead.
 */
package cn.com.pelribex.cy7.activity.setting;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.model.DatabaseSyncHelper;
import cn.com.pelribex.cy7.utils.AppPrefs;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@Deprecated
public class ArchiveViewModel extends BaseViewModel {
    public ObservableField<String> versionText = new ObservableField<>();
    public ObservableField<String> statusText = new ObservableField<>();
    public MutableLiveData<Boolean> successLiveData = new MutableLiveData<>();
    private ExecutorService executor = new ThreadPoolExecutor(2, 5,
            20, TimeUnit.SECONDS, new LinkedBlockingDeque<>(50));

    private DatabaseSyncHelper archiveRepository = new DatabaseSyncHelper();

    public ArchiveViewModel(@NonNull Application application) {
        super(application);
        // The label is a fixed prefix, then the code time, a line break and the code. It is read
        // once, so later changes in AppPrefs show only in a new instance.
        versionText.set("当前版本:" + AppPrefs.getArchCodeTime() + "\n" + AppPrefs.getArchCode());
    }

}
