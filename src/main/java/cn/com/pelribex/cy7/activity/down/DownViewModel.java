/*
 * Downloads a response body on the io scheduler, writes it to the given file, and reports progress
 * and the outcome. Progress comes from DownloadClient's callback as bytes read against total. It
 * updates both the bound progress text and the percent live data. The saved file or a fixed
 * failure message is then delivered on the main thread. The subscription is added to disposables,
 * so it ends with the view model.
 */
package cn.com.pelribex.cy7.activity.down;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.http.download.DownloadClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * 下载安装包: the dialog shows progress, then gets the saved file or the failure message.
 */
public class DownViewModel extends BaseViewModel {

    /**
     * Text bound in the dialog layout; it shows "0%" until the first progress callback.
     */
    public final ObservableField<String> progress = new ObservableField<>("0%");
    public final MutableLiveData<Integer> percent = new MutableLiveData<>();
    public final MutableLiveData<File> downloaded = new MutableLiveData<>();
    public final MutableLiveData<String> failed = new MutableLiveData<>();

    public DownViewModel(@NonNull Application application) {
        super(application);
    }

    public void download(String url, File file) {
        DownloadClient client = new DownloadClient((read, total, done) -> {
            // Example: 512 bytes read of 2048 gives 25; a fraction is truncated. A total of zero
            // or less gives 0 instead of dividing by it.
            int value = total > 0 ? (int) (read * 100 / total) : 0;
            progress.set(value + "%");
            // postValue can be called from any thread; the body is read inside save on the io
            // scheduler.
            percent.postValue(value);
        });
        disposables.add(client.getService().download(url)
                .subscribeOn(Schedulers.io())
                .map(body -> save(body, file))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(downloaded::setValue,
                        e -> failed.setValue(getString(R.string.download_failed))));
    }

    private File save(ResponseBody body, File file) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            // If the directory cannot be made, opening the output stream throws and the download
            // reports failure.
            dir.mkdirs();
        }
        // Both streams are closed by try-with-resources, also on error. The file is not deleted
        // after a failed copy.
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        return file;
    }
}
