/*
 * Collects feedback text and a contact, adds device and shop details from AppPrefs and the local
 * database, and sends the bundle through LogManager. The result arrives at an observer that posts
 * a message through messageLiveData and drives loadingState, both inherited from BaseViewModel.
 */
package cn.com.pelribex.cy7.activity.setting;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.http.ToastLoadingObserver;
import cn.com.pelribex.cy7.http.transform.RxTransformers;
import cn.com.pelribex.cy7.model.db.tables.DbShop;
import cn.com.pelribex.cy7.utils.AppPrefs;

import com.pelribex.logfeedback.FeedbackInfo;
import com.pelribex.logfeedback.LogException;
import com.pelribex.logfeedback.LogManager;

public class FeedbackViewModel extends BaseViewModel {
    public ObservableField<String> content = new ObservableField<>();
    public ObservableField<String> contact = new ObservableField<>();


    public FeedbackViewModel(@NonNull Application application) {
        super(application);

    }

    /**
     * The device field joins the device id and the saved merchant number with an underscore, so id
     * 12 and merchant 300 give "12_300". The version is a fixed string.
     */
    public void submit() {
        FeedbackInfo feedbackInfo = new FeedbackInfo(
                contact.get(),
                "7.6.1",
                getShopName(),
                "移动银台" +AppPrefs.getDevCode(),
                AppPrefs.getDevId()+"_"+AppPrefs.getHeziMerchantNum(),
                content.get());
        // The request passes through the scheduler transformer from RxTransformers.
        // ToastLoadingObserver then receives the result and is given the shared disposables and
        // loading state.
        LogManager.sendFeedback(feedbackInfo).compose(new RxTransformers().getSchedulerTransformer())
                .subscribe(new ToastLoadingObserver<Object>(disposables, loadingState) {
                    @Override
                    public void onNext(Object o) {
                        // Local logs are cleared only after a successful send, so a failed send
                        // keeps them for a later attempt.
                        LogManager.clearLogs();
                        messageLiveData.setValue("上传成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This override switches loading off itself. A LogException shows its own
                        // message, and any other error shows a generic failure text.
                        loadingState.setValue(false);
                        if (e instanceof LogException) {
                            messageLiveData.setValue(e.getMessage());
                        } else {
                            messageLiveData.setValue("上传失败");
                        }
                    }
                });
    }

    private String getShopName() {
        DbShop dbShop = MyApplication.getInstance().getDatabase().shopDao().queryDbShop();
        // When there is no shop row yet, a fixed placeholder name is sent instead of null.
        return dbShop == null ? "示例大酒店" : dbShop.getName();
    }
}
