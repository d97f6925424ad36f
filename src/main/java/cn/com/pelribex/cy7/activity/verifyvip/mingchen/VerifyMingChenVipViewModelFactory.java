package cn.com.pelribex.cy7.activity.verifyvip.mingchen;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import cn.com.pelribex.cy7.activity.settle.vip.SearchMingChenViewModel;
import cn.com.pelribex.cy7.base.MyApplication;

/**
 * Makes the MingChen member view models for one bill: the verify screen's and the settle
 * screen's card search, both bound to the same point and bill.
 */
public class VerifyMingChenVipViewModelFactory implements ViewModelProvider.Factory {

    private Long pointId;
    private long bsId;

    public VerifyMingChenVipViewModelFactory(Long pointId, long bsId) {
        this.pointId = pointId;
        this.bsId = bsId;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(VerifyMingChenVipViewModel.class)) {
            return (T) new VerifyMingChenVipViewModel(MyApplication.getInstance(), pointId, bsId);
        }
        if (modelClass.isAssignableFrom(SearchMingChenViewModel.class)) {
            return (T) new SearchMingChenViewModel(MyApplication.getInstance(), pointId, bsId);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
