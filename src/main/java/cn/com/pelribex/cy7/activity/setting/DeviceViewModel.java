/*
 * Builds the device list once, in the constructor, and publishes it through the devices LiveData
 * for DeviceFragment to observe.
 */
package cn.com.pelribex.cy7.activity.setting;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.DeviceData;
import cn.com.pelribex.cy7.activity.setting.item.DeviceItem;
import cn.com.pelribex.cy7.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class DeviceViewModel extends BaseViewModel {
    public MutableLiveData<List<DeviceItem>> devices = new MutableLiveData<>();

    public DeviceViewModel(@NonNull Application application) {
        super(application);
        loadDevices();
    }

    private void loadDevices() {
        List<DeviceItem> data = new ArrayList<>();
        for (int i = 0; i < DeviceData.DEVICE_TYPES.length; i++) {
            // Type and name are paired by index, so DEVICE_NAMES needs at least as many entries as
            // DEVICE_TYPES. For example, the type at index 2 gets the name at index 2.
            data.add(new DeviceItem(DeviceData.DEVICE_TYPES[i], DeviceData.DEVICE_NAMES[i]));
        }
        // LiveData.setValue must run on the main thread, so this view model must be created there.
        devices.setValue(data);
    }
}
