/*
 * Carries the activity's launch extras into VerifyYaZuoVipViewModel's constructor, which needs
 * more arguments than a default factory supplies. create passes MyApplication.getInstance() as the
 * Application.
 */
package cn.com.pelribex.cy7.activity.verifyvip.yazuo;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import cn.com.pelribex.cy7.base.MyApplication;

public class VerifyYaZuoVipViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Boxed from the long constructor argument, so it is never null.
     */
    private Long pointId;
    private long bsId;
    private String cardNo;
    private int pointState;
    private boolean isHaveMember;
    private String cardPassword;

    public VerifyYaZuoVipViewModelFactory(long pointId, long bsId, String cardNo, int pointState, boolean isHaveMember, String cardPassword) {
        this.pointId = pointId;
        this.bsId = bsId;
        this.cardNo = cardNo;
        this.pointState = pointState;
        this.isHaveMember = isHaveMember;
        this.cardPassword = cardPassword;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts a supertype such as ViewModel; any other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(VerifyYaZuoVipViewModel.class)) {
            return (T) new VerifyYaZuoVipViewModel(MyApplication.getInstance(), pointId, bsId, cardNo, pointState, isHaveMember, cardPassword);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
