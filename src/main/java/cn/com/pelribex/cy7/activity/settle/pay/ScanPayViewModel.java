/*
 * Holds observable state with no logic beyond the constructor, which hands the application to
 * BaseViewModel. MutableLiveData fields carry the QR code text, payment success, settle response,
 * loading, refund permission and error message, and ObservableFields carry tip text and a QR
 * bitmap for data binding.
 */
package cn.com.pelribex.cy7.activity.settle.pay;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.http.bean.response.SettleResponse;

@Deprecated
public class ScanPayViewModel extends BaseViewModel {

    public MutableLiveData<String> qrCode = new MutableLiveData<>();
    public MutableLiveData<Boolean> paySuccess = new MutableLiveData<>();
    public MutableLiveData<SettleResponse> settleResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<Boolean> refundAllowed = new MutableLiveData<>();
    public ObservableField<String> payTips = new ObservableField<>();
    public ObservableField<Bitmap> qrBitmap = new ObservableField<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public ScanPayViewModel(@NonNull Application application) {
        super(application);
    }
}
