/*
 * Creates FullGiftViewModel from the display list, the gift list and the activity id captured at
 * construction, passing the application instance. Any other requested class throws.
 */
package cn.com.pelribex.cy7.activity.addorder.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.activity.addorder.fullgift.FullGiftViewModel;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.http.bean.FullGiftBean;
import cn.com.pelribex.cy7.http.bean.FullGiftDisplanBean;

import java.util.ArrayList;
import java.util.List;

public class FullGiftViewModelFactory implements ViewModelProvider.Factory {

    /**
     * The factory keeps the caller's list references and passes them on without copying. Changes
     * the caller makes before create runs are therefore seen.
     */
    private List<FullGiftDisplanBean> displayGifts;
    private List<FullGiftBean> gifts;
    private long activityId;


    /**
     * Takes ArrayLists but stores them in List fields. The ViewModel receives them typed as List.
     */
    public FullGiftViewModelFactory(ArrayList<FullGiftDisplanBean> displayGifts, ArrayList<FullGiftBean> gifts,long activityId) {
        this.displayGifts = displayGifts;
        this.gifts = gifts;
        this.activityId = activityId;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        if (modelClass.isAssignableFrom(FullGiftViewModel.class)) {

            return (T) new FullGiftViewModel(MyApplication.getInstance(), displayGifts, gifts, activityId);
        }

        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
