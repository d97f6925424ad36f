/*
 * Loads the function settings from AppPrefs into observable fields for data binding and writes
 * changes back. Switch toggles go through one OnSwitchChangedListener keyed by preference name,
 * while counters, pickers and a text watcher each save their own value. Pickers work in two steps:
 * loadSortTypes or loadSaleTypes publishes a RadioOption array that FunctionFragment turns into a
 * dialog, and the fragment reports the choice back through onSortTypeSelected or
 * onSaleTypeSelected. Requests to download the X5 kernel, and the kernel version label, are passed
 * to the fragment as LiveData.
 */
package cn.com.pelribex.cy7.activity.setting;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.setting.item.RadioOption;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.StringUtils2;
import cn.com.pelribex.cy7.views.SwitchTextView;

import com.tencent.smtt.sdk.QbSdk;

public class FunctionViewModel extends BaseViewModel {
    /**
     * Counts toggles of the save-employee switch for the lifetime of this view model. This class
     * never resets it.
     */
    private int clickCount = 0;

    public ObservableBoolean saveEmployee = new ObservableBoolean();
    public ObservableBoolean fastOrder = new ObservableBoolean();
    public ObservableBoolean memberPrice = new ObservableBoolean();
    public ObservableBoolean demo = new ObservableBoolean();
    public ObservableBoolean printAddOrder = new ObservableBoolean();
    public ObservableBoolean printReserve = new ObservableBoolean();
    public ObservableBoolean simpleOrdering = new ObservableBoolean();
    public ObservableBoolean manageTable = new ObservableBoolean();
    public ObservableBoolean showItemStatus = new ObservableBoolean();
    public ObservableBoolean showGiftOrder = new ObservableBoolean();
    public ObservableBoolean showConsume = new ObservableBoolean();
    public ObservableBoolean autoNo = new ObservableBoolean();
    public ObservableBoolean useSysKeyboard = new ObservableBoolean();
    public ObservableBoolean useTencentX5 = new ObservableBoolean();
    public ObservableBoolean quickAdd = new ObservableBoolean();
    public ObservableBoolean shopAutoNo = new ObservableBoolean();

    public ObservableField<String> saleTypeText = new ObservableField<>();
    public ObservableField<String> countText = new ObservableField<>();
    public ObservableField<String> sortTypeText = new ObservableField<>();

    public MutableLiveData<RadioOption[]> sortTypeOptions = new MutableLiveData<>();
    public MutableLiveData<RadioOption[]> saleTypeOptions = new MutableLiveData<>();
    /**
     * Starts from the demo flag and becomes true after enough save-employee toggles. Once true,
     * this class does not set it back to false.
     */
    public ObservableBoolean employeeEnabled = new ObservableBoolean();
    public ObservableField<String> minLimitText = new ObservableField<>();
    public ObservableField<String> maxLimitText = new ObservableField<>();
    public ObservableBoolean showChoseItem = new ObservableBoolean();

    //腾讯x5内核下载请求
    public MutableLiveData<Boolean> x5DownloadRequest = new MutableLiveData<>();
    public MutableLiveData<String> x5VersionText = new MutableLiveData<>();

    /**
     * getSwitchListener returns this same instance on every call, so all switches share the toggle
     * counter and the X5 check.
     */
    private SwitchTextView.OnSwitchChangedListener switchListener;

    public FunctionViewModel(@NonNull Application application) {
        super(application);
        saveEmployee.set(AppPrefs.isSaveEmployee());
        fastOrder.set(AppPrefs.isFastOrder());
        memberPrice.set(AppPrefs.isMemberPrice());
        demo.set(AppPrefs.isDemo());
        printAddOrder.set(AppPrefs.isPrintAddOrder());
        printReserve.set(AppPrefs.isPrintReserve());

        simpleOrdering.set(AppPrefs.isSimpleOrdering());
        manageTable.set(AppPrefs.isManageTable());
        showItemStatus.set(AppPrefs.isShowItemStatus());
        showGiftOrder.set(AppPrefs.isShowGiftOrder());
        showConsume.set(AppPrefs.isShowConsume());
        autoNo.set(AppPrefs.isAutoNo());
        useSysKeyboard.set(AppPrefs.isUseSysKeyboard());
        useTencentX5.set(AppPrefs.isUseTencentX5());
        quickAdd.set(AppPrefs.isQuickAdd());
        countText.set(String.valueOf(AppPrefs.getPrintNumber()));
        shopAutoNo.set(AppPrefs.isShopAutoNo());
        // The saved sort type is used as an index into R.array.item_sort_type, so it must be below
        // that array's length. The same holds for the sale type below.
        sortTypeText.set(application.getResources().getStringArray(
                R.array.item_sort_type)[AppPrefs.getItemSortType()]);
        switchListener = (key, enable) -> {
            //多次切换保存员工开关后显示隐藏选项
            if (key.equals("setting_save_employee")) {
                clickCount++;
                // The sixth toggle is the first to pass this check, because toggles 1 to 5 leave
                // the count at 5 or less.
                if (clickCount > 5) {
                    employeeEnabled.set(true);
                }
            }
            // Turning X5 on before it is initialized does not save the flag. Instead it raises a
            // request that FunctionFragment answers with a tip dialog or startX5Download, and
            // startX5Download saves the flag. Every other case is saved directly under the key
            // name.
            if (key.equals("setting_use_tencent_x5") && enable && !AppPrefs.isInitX5()) {
                x5DownloadRequest.setValue(true);
            } else {
                AppPrefs.setFlag(key, enable);
            }
        };
        saleTypeText.set(application.getResources().getStringArray(
                R.array.item_sale_type)[AppPrefs.getItemSaleType()]);
        employeeEnabled.set(AppPrefs.isDemo());
        minLimitText.set(String.valueOf(AppPrefs.getPreCost()));
        // maxLimitText shows the order interval that FunctionFragment's input watcher saves, and
        // minLimitText shows the pre-cost that createCountWatcher saves.
        maxLimitText.set(String.valueOf(AppPrefs.getOrderInterval()));
        showChoseItem.set(AppPrefs.isShowChoseItem());
        //腾讯x5内核版本信息
        if (QbSdk.getTbsVersion(application) > 0) {
            // A positive TBS version is shown as the installed kernel. Otherwise the label invites
            // the user to turn the switch on and download the kernel.
            x5VersionText.setValue("内核版本号：" + QbSdk.getTbsVersion(application));
        } else {
            x5VersionText.setValue("开启后下载安装腾讯X5内核");
        }
    }

    public SwitchTextView.OnSwitchChangedListener getSwitchListener() {
        return switchListener;
    }

    public void decreaseCount(View v) {
        int count = AppPrefs.getPrintNumber();
        // Decrements stop at 0: a saved 1 becomes 0, and a further tap changes nothing. The value
        // is read from AppPrefs each time, not from countText.
        if (count > 0) {
            count--;
            countText.set(String.valueOf(count));
            AppPrefs.setPrintNumber(count);
        }
    }

    public void increaseCount(View v) {
        int count = AppPrefs.getPrintNumber();
        // Increments stop at 2, so changes made here keep the print count within 0 to 2. A saved 2
        // is left unchanged.
        if (count < 2) {
            count++;
            countText.set(String.valueOf(count));
            AppPrefs.setPrintNumber(count);
        }
    }

    public void loadSortTypes(View v) {
        // Builds one RadioOption per title in array order, so an option's position is the value
        // later saved as the sort type.
        String[] options = application.getResources().getStringArray(R.array.item_sort_type);
        RadioOption[] data = new RadioOption[options.length];
        int currentType = AppPrefs.getItemSortType();
        for (int i = 0; i < data.length; i++) {
            RadioOption radioOption = new RadioOption();
            radioOption.setTitle(options[i]);
            // Only the option at the saved index is checked; for example, a saved sort type of 1
            // checks the second title. A saved value outside the array checks no option.
            if (i == currentType) {
                radioOption.setChecked(true);
            }
            data[i] = radioOption;
        }
        // Each call publishes a new array, so the fragment's observer opens a fresh picker every
        // time.
        sortTypeOptions.setValue(data);
    }

    public void onSortTypeSelected(int index, String text) {
        sortTypeText.set(text);
        // The index is the dialog position, which matches the resource array order because the
        // options were built from that array.
        AppPrefs.setItemSortType(index);
    }

    public void loadSaleTypes(View v) {
        String[] options = application.getResources().getStringArray(R.array.item_sale_type);
        RadioOption[] data = new RadioOption[options.length];
        int currentType = AppPrefs.getItemSaleType();
        for (int i = 0; i < data.length; i++) {
            RadioOption radioOption = new RadioOption();
            radioOption.setTitle(options[i]);
            if (i == currentType) {
                radioOption.setChecked(true);
            }
            data[i] = radioOption;
        }
        saleTypeOptions.setValue(data);
    }

    public void onSaleTypeSelected(int index, String text) {
        saleTypeText.set(text);
        AppPrefs.setItemSaleType(index);
    }

    /**
     * Returns a new watcher on each call. Only afterTextChanged acts, and it saves the field as
     * the pre-cost value.
     */
    public TextWatcher createCountWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text, and text too long for a number, store 0.
                if (TextUtils.isEmpty(editable.toString())) {
                    AppPrefs.setPreCost(0);
                } else {
                    // Text that StringUtils2 can parse is stored as its number; for example, "25"
                    // stores 25.
                    AppPrefs.setPreCost(StringUtils2.parseInt(editable.toString(), 0));
                }
            }
        };
    }

    public int getLegacyVisibility() {
        // Returns VISIBLE below Android 8.0 (API 26) and GONE from then on, so API 25 shows the
        // view and API 28 hides it.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? View.VISIBLE : View.GONE;
    }
}
