package cn.com.pelribex.cy7.activity.addorder;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.http.bean.request.Remark;

/**
 * Whole-order remarks: the preset remarks of the archive (tcb_remark) to tick, plus one typed
 * remark, which travels with id -1 as AddOrderViewModel keeps it.
 */
public class RemarkViewModel extends BaseViewModel {

    public ObservableField<String> remarkText = new ObservableField<>();
    public MutableLiveData<List<Remark>> remarksLive = new MutableLiveData<>();
    private final List<Remark> chosen;

    public RemarkViewModel(Application application, List<Remark> remarks) {
        super(application);
        chosen = remarks == null ? new ArrayList<>() : remarks;
    }

    /** Loads the preset remarks, ticking the chosen ones; the typed remark goes to remarkText. */
    public void loadRemarks() {
        if (remarksLive.getValue() != null) {
            return;
        }
        List<Remark> all = getDatabase().billRemarkDao().selectAll();
        for (Remark remark : chosen) {
            if (remark.getId() != null && remark.getId() == -1L) {
                remarkText.set(remark.getBsRemark());
                continue;
            }
            for (Remark preset : all) {
                if (preset.getId() != null && preset.getId().equals(remark.getId())) {
                    preset.setSelected(true);
                }
            }
        }
        remarksLive.setValue(all);
    }

    /** The ticked presets in list order, then the typed remark (id -1) when not blank. */
    public ArrayList<Remark> buildResult() {
        ArrayList<Remark> result = new ArrayList<>();
        if (remarksLive.getValue() != null) {
            for (Remark remark : remarksLive.getValue()) {
                if (remark.isSelected()) {
                    result.add(remark);
                }
            }
        }
        String text = remarkText.get();
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(text.trim())) {
            Remark typed = new Remark();
            typed.setId(-1L);
            typed.setBsRemark(text.trim());
            result.add(typed);
        }
        return result;
    }
}
