/*
 * Holds network setting values for data binding; each is read once from AppPrefs when the model is
 * built, and nothing here writes them back.
 */
package cn.com.pelribex.cy7.activity.setting;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.utils.AppPrefs;

@Deprecated
public class SetNetworkViewModel extends BaseViewModel {
    public ObservableField<String> serverAddress =new ObservableField<>();
    public ObservableField<String> deviceName=new ObservableField<>();
    public ObservableField<String> deviceId=new ObservableField<>();
    public MutableLiveData<Boolean> connectedStatus=new MutableLiveData<>();
    public ObservableField<String> macAddress=new ObservableField<>();

    public SetNetworkViewModel(@NonNull Application application) {
        super(application);
        deviceName.set(AppPrefs.getDevId());
        serverAddress.set(AppPrefs.getIp());
        // macAddress is filled from the realm name preference, not from a hardware address.
        macAddress.set(AppPrefs.getRealmName());
        deviceId.set(AppPrefs.getDevCode());
    }

}
