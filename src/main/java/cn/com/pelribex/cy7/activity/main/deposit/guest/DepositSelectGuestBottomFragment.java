/*
 * Draws the legend bar under the seat picker: seat counts per state, which state groups are
 * visible and their dot colours. createViewModel runs first and reads FLAG and From from the
 * arguments. initView then binds the bottom model, locates the shared DepositSelectGuestViewModel
 * and observes two of its values: points, which triggers a recount, and closeState, which
 * reselects a group. After that, flag chooses the visible groups and the first one clicked, the
 * server version may recolour the dots, and the multiple-settlement switch has the last word on
 * group visibility.
 */
package cn.com.pelribex.cy7.activity.main.deposit.guest;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.activity.addorder.factory.DepositSelectGuestBottomViewModelFactory;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.bean.PointBean;
import cn.com.pelribex.cy7.bean.PointColorBean;
import cn.com.pelribex.cy7.databinding.FragmentDepositSelectGuestBottomBinding;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.StringUtils2;
import cn.com.pelribex.cy7.utils.PointStateHelper;

import java.util.List;

public class DepositSelectGuestBottomFragment extends BaseBindingFragment {
    /**
     * Passed to the bottom model's factory when that model is first created.
     */
    private long fromId;
    /**
     * Values 0, 1 and 2 choose which groups show and which is clicked first; any other value
     * leaves the layout defaults and clicks nothing.
     */
    private int flag;


    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        // The binding is inflated with no parent view; initView later casts it back to the
        // concrete binding type.
        return inflateBinding(inflater);
    }



    @Override
    protected BaseViewModel createViewModel() {
        return createBottomViewModel();
    }

    @Override
    protected void initView() {
        ((FragmentDepositSelectGuestBottomBinding) binding).setBottomViewModel((DepositSelectGuestBottomViewModel) viewModel);
        // The shared model is resolved through the parent fragment first. If that lookup throws,
        // the activity scope is used instead, so the bar shares state with whichever owner holds
        // the model.
        DepositSelectGuestViewModel model;
        try {
            // For example, when this fragment has no parent fragment, the lookup falls back to the
            // activity's DepositSelectGuestViewModel.
            model =  ViewModelProviders.of(getParentFragment()).get(DepositSelectGuestViewModel.class);
        } catch (Exception e) {
            model =  ViewModelProviders.of(activity).get(DepositSelectGuestViewModel.class);
        }
        //监听客位变化
        model.points.observe(this, new Observer<List<PointBean>>() {
            // Each change to the points list triggers a full recount from the database. The list
            // contents themselves are not used.
            @Override
            public void onChanged(@Nullable List<PointBean> beans) {
                onPointsChanged(beans);
            }

            public void onPointsChanged(@Nullable List<PointBean> beans) {
                ((DepositSelectGuestBottomViewModel) viewModel).refreshSeatCounts();
            }
        });
        // model is reassigned in the catch block, so it is not effectively final; this copy lets
        // the anonymous observer capture it.
        DepositSelectGuestViewModel guestModel = model;
        model.closeState.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                onCloseStateChanged(aBoolean);
            }
            //监听关账的状态
            public void onCloseStateChanged(@Nullable Boolean aBoolean) {
                // A null value would throw on unboxing, and false does nothing. With true, flags 0
                // and 1 reselect the all-paid group, flag 2 reselects the free group, other flags
                // skip the reselect, and the bar then scrolls back to its left end.
                if (aBoolean) {
                    if(flag==0){
                        guestModel.selectStateView(((FragmentDepositSelectGuestBottomBinding) binding).llAllPayGroup);
                    }else if(flag==1){
                        guestModel.selectStateView(((FragmentDepositSelectGuestBottomBinding) binding).llAllPayGroup);
                    }
                    else if(flag==2){
                        guestModel.selectStateView(((FragmentDepositSelectGuestBottomBinding) binding).llFreeGroup);
                    }
                    ((FragmentDepositSelectGuestBottomBinding) binding).svRoot.fullScroll(View.FOCUS_LEFT);

                }
            }
        });

        ((FragmentDepositSelectGuestBottomBinding) binding).setViewModel(model);
        ((FragmentDepositSelectGuestBottomBinding) binding).executePendingBindings();
        //通过传入的flag对相应的客位颜色点进行显示
        if (flag == 0) {
            ((FragmentDepositSelectGuestBottomBinding) binding).llAllPayGroup.performClick();
            ((FragmentDepositSelectGuestBottomBinding) binding).llAllPayGroup.setVisibility(View.VISIBLE);
            ((FragmentDepositSelectGuestBottomBinding) binding).llMdGroup.setVisibility(View.VISIBLE);
        } else if (flag == 1) {
            ((FragmentDepositSelectGuestBottomBinding) binding).llAllPayGroup.performClick();
        } else if (flag == 2) {
            ((FragmentDepositSelectGuestBottomBinding) binding).llFreeGroup.performClick();
            ((FragmentDepositSelectGuestBottomBinding) binding).llFreeGroup.setVisibility(View.VISIBLE);
            ((FragmentDepositSelectGuestBottomBinding) binding).llBookGroup.setVisibility(View.VISIBLE);
            ((FragmentDepositSelectGuestBottomBinding) binding).llAllPayGroup.setVisibility(View.VISIBLE);
            ((FragmentDepositSelectGuestBottomBinding) binding).llLockGroup.setVisibility(View.VISIBLE);
            ((FragmentDepositSelectGuestBottomBinding) binding).llPartGroup.setVisibility(View.VISIBLE);
            ((FragmentDepositSelectGuestBottomBinding) binding).llCleanGroup.setVisibility(View.VISIBLE);
            ((FragmentDepositSelectGuestBottomBinding) binding).llMdGroup.setVisibility(View.VISIBLE);
            ((FragmentDepositSelectGuestBottomBinding) binding).llOccupyGroup.setVisibility(View.VISIBLE);

        }

        // 服务端版本不低于 1.3.9 时使用配置的客位颜色
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.9") >= 0) {
            // The configured legend colours apply only from server version 1.3.9; the version is
            // compared part by part as numbers, so for example "1.10.0" ranks above "1.3.9".
            updatePointColors();
        }

        // This runs after the flag setup, so it hides the md group even when flag 0 or 2 showed
        // it, and it forces the all-paid, part-paid and close groups to show. The md label text is
        // set for every flag.
        if (((DepositSelectGuestBottomViewModel) viewModel).isFeatureEnabled()) {
            ((FragmentDepositSelectGuestBottomBinding) binding).llMdGroup.setVisibility(View.GONE);
            ((FragmentDepositSelectGuestBottomBinding) binding).llAllPayGroup.setVisibility(View.VISIBLE);
            ((FragmentDepositSelectGuestBottomBinding) binding).llPartPayGroup.setVisibility(View.VISIBLE);
            ((FragmentDepositSelectGuestBottomBinding) binding).llCloseGroup.setVisibility(View.VISIBLE);
        }
        ((FragmentDepositSelectGuestBottomBinding) binding).tvMd.setText(PointStateHelper.AppInfo2.getMdText());
    }



    /**
     * Inflates the concrete binding class that initView casts to on every access.
     */
    protected FragmentDepositSelectGuestBottomBinding inflateBinding( LayoutInflater inflater) {
        return FragmentDepositSelectGuestBottomBinding.inflate(inflater);
    }


    /**
     * getArguments must not be null. A missing FLAG or From reads as 0. The factory is used only
     * when this fragment has no bottom model yet, so a model kept across recreation keeps the
     * fromId it was first built with.
     */
    protected DepositSelectGuestBottomViewModel createBottomViewModel() {
        // Arguments must hold FLAG and From; it runs inside createViewModel, so flag is set before
        // initView reads it.
        flag = getArguments().getInt("FLAG");
        fromId= getArguments().getLong("From");
        return ViewModelProviders.of(this, new DepositSelectGuestBottomViewModelFactory(fromId)).get(DepositSelectGuestBottomViewModel.class);
    }

    /**
     * Each of the eight legend dots gets its colour from PointColorBean with a '#' prefix, so
     * "FF0000" becomes "#FF0000". Color.parseColor throws IllegalArgumentException for a value
     * that is not a valid colour string.
     */
    private void updatePointColors() {
        PointColorBean pointColorBean = new PointColorBean();
        setViewColor(((FragmentDepositSelectGuestBottomBinding) binding).ivFree, Color.parseColor("#" + pointColorBean.getFreePointColor()));
        setViewColor(((FragmentDepositSelectGuestBottomBinding) binding).ivOccupy, Color.parseColor("#" + pointColorBean.getOccupyPointColor()));
        setViewColor(((FragmentDepositSelectGuestBottomBinding) binding).ivBook, Color.parseColor("#" + pointColorBean.getBookPointColor()));
        setViewColor(((FragmentDepositSelectGuestBottomBinding) binding).ivCloseAccount, Color.parseColor("#" + pointColorBean.getCloseAccountPointColor()));
        setViewColor(((FragmentDepositSelectGuestBottomBinding) binding).ivCleanUp, Color.parseColor("#" + pointColorBean.getCleanUpPointColor()));
        setViewColor(((FragmentDepositSelectGuestBottomBinding) binding).ivLock, Color.parseColor("#" + pointColorBean.getLockingPointColor()));

        setViewColor(((FragmentDepositSelectGuestBottomBinding) binding).ivPartPay, Color.parseColor("#" + pointColorBean.getPartPayPointColor()));
        setViewColor(((FragmentDepositSelectGuestBottomBinding) binding).ivAllPay, Color.parseColor("#" + pointColorBean.getAllPayPointColor()));

    }

    /**
     * The view's background must be a GradientDrawable, otherwise the cast throws
     * ClassCastException. The drawable's fill is changed in place and then set back on the view.
     */
    private void setViewColor(View view, Integer color) {
        GradientDrawable drawable = (GradientDrawable) view.getBackground();
        drawable.setColor(color);
        view.setBackgroundDrawable(drawable);
    }
}
