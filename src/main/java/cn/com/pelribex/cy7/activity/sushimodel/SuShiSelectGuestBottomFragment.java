/*
 * Builds the bottom bar of the guest-selection screen, with point-state tabs and the seat counts
 * of SuShiSelectGuestBottomViewModel bound into it. newInstance stores flag and origin point id as
 * arguments, and createBottomViewModel reads them and builds the count model. initView then binds
 * both that model and the SuShiSelectGuestViewModel shared with the parent fragment or activity.
 * Each change of the shared points list triggers a recount, and scrollToTop rescrolls the bar.
 * Flag 0 clicks the free tab, 1 and 3 the occupy tab, and 2 the all-pay tab, each showing its own
 * set of tabs. Server version and configuration then recolor the markers and switch in the payment
 * tabs.
 */
package cn.com.pelribex.cy7.activity.sushimodel;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.activity.addorder.factory.SuShiSelectGuestBottomViewModelFactory;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.bean.PointBean;
import cn.com.pelribex.cy7.bean.PointColorBean;
import cn.com.pelribex.cy7.databinding.FragmentSushiSelectGuestBottomBinding;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.StringUtils2;
import cn.com.pelribex.cy7.utils.PointStateHelper;

import java.util.List;

public class SuShiSelectGuestBottomFragment extends BaseBindingFragment {
    /**
     * Read from the arguments in createBottomViewModel. Values 0 to 3 choose tabs in initView; any
     * other value clicks no tab and leaves visibility as the layout defines it.
     */
    private int flag;
    /**
     * Handed to SuShiSelectGuestBottomViewModelFactory when the count model is built.
     */
    private long fromId;

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected BaseViewModel createViewModel() {
        return createBottomViewModel();
    }

    public static SuShiSelectGuestBottomFragment newInstance(int flag, long from) {
        Bundle bundle = new Bundle();
        // These keys must match the ones read in createBottomViewModel, or the fragment falls back
        // to the default values of getInt and getLong.
        bundle.putInt("FLAG", flag);
        bundle.putLong("From", from);
        SuShiSelectGuestBottomFragment fragment = new SuShiSelectGuestBottomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        ((FragmentSushiSelectGuestBottomBinding) binding).setBottomViewModel((SuShiSelectGuestBottomViewModel) viewModel);

        SuShiSelectGuestViewModel _viewModel;
        try {
            // Prefers the model scoped to the parent fragment, so this bar shares points,
            // scrollToTop and tab selection with the fragment that contains it; if that lookup
            // throws, the activity-scoped instance is taken instead.
            _viewModel = ViewModelProviders.of(getParentFragment()).get(SuShiSelectGuestViewModel.class);
        } catch (Exception e) {
            _viewModel = ViewModelProviders.of(activity).get(SuShiSelectGuestViewModel.class);
        }
        // _viewModel is assigned in both try and catch, so it is not effectively final; this final
        // copy lets the anonymous observer below use it.
        final SuShiSelectGuestViewModel guestModel = _viewModel;

        // Every new list posted to points reruns the database counts, so the numbers are re-read
        // after each reload, search or data change.
        _viewModel.points.observe(this, new Observer<List<PointBean>>() {
            @Override
            public void onChanged(@Nullable List<PointBean> pointBeans) {
                ((SuShiSelectGuestBottomViewModel) viewModel).refreshSeatCounts();
            }
        });

        _viewModel.scrollToTop.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean refresh) {
                // Only a true value acts. On flag 0 the occupy tab is re-highlighted through
                // selectTab, which changes visuals only and does not refilter, and then the bar is
                // scrolled back to its left end.
                if (refresh) {
                    if (flag == 0) {
                        guestModel.selectTab(((FragmentSushiSelectGuestBottomBinding) binding).llOccupy);
                    }
                    ((FragmentSushiSelectGuestBottomBinding) binding).scrollView.fullScroll(View.FOCUS_LEFT);
                }
            }
        });

        ((FragmentSushiSelectGuestBottomBinding) binding).setViewModel(_viewModel);

        ((FragmentSushiSelectGuestBottomBinding) binding).executePendingBindings();

        // flag decides which state tabs are shown and preselected
        if (flag == 0) {
            ((FragmentSushiSelectGuestBottomBinding) binding).llFree.performClick();
            ((FragmentSushiSelectGuestBottomBinding) binding).llOccupy.setVisibility(View.VISIBLE);
            ((FragmentSushiSelectGuestBottomBinding) binding).llTakeOut.setVisibility(View.VISIBLE);
            ((FragmentSushiSelectGuestBottomBinding) binding).llFree.setVisibility(View.VISIBLE);
        } else if (flag == 1) {
            ((FragmentSushiSelectGuestBottomBinding) binding).llOccupy.performClick();
        } else if (flag == 2) {
            ((FragmentSushiSelectGuestBottomBinding) binding).llAllPay.performClick();
            ((FragmentSushiSelectGuestBottomBinding) binding).llAllPay.setVisibility(View.VISIBLE);
            ((FragmentSushiSelectGuestBottomBinding) binding).llFree.setVisibility(View.VISIBLE);
            ((FragmentSushiSelectGuestBottomBinding) binding).llOccupy.setVisibility(View.VISIBLE);
            ((FragmentSushiSelectGuestBottomBinding) binding).llPartPay.setVisibility(View.VISIBLE);
            ((FragmentSushiSelectGuestBottomBinding) binding).llLock.setVisibility(View.VISIBLE);
            ((FragmentSushiSelectGuestBottomBinding) binding).llCleanUp.setVisibility(View.VISIBLE);
            ((FragmentSushiSelectGuestBottomBinding) binding).llTakeOut.setVisibility(View.VISIBLE);
            ((FragmentSushiSelectGuestBottomBinding) binding).llBook.setVisibility(View.VISIBLE);
        } else if (flag == 3) {
            ((FragmentSushiSelectGuestBottomBinding) binding).llOccupy.performClick();
            ((FragmentSushiSelectGuestBottomBinding) binding).llOccupy.setVisibility(View.VISIBLE);
            ((FragmentSushiSelectGuestBottomBinding) binding).llLock.setVisibility(View.VISIBLE);
            ((FragmentSushiSelectGuestBottomBinding) binding).llTakeOut.setVisibility(View.VISIBLE);
        }

        //点位颜色设置
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.9") >= 0) {
            // Both this gate and isNewVersionEnabled compare versions part by part as numbers.
            applyPointColors();
        }

        // Runs after the flag block, so in the new payment mode its changes win for every flag:
        // takeout is hidden and occupy, take-away and close-account are shown.
        if (((SuShiSelectGuestBottomViewModel) viewModel).isNewVersionEnabled()) {
            ((FragmentSushiSelectGuestBottomBinding) binding).llTakeOut.setVisibility(View.GONE);
            ((FragmentSushiSelectGuestBottomBinding) binding).llOccupy.setVisibility(View.VISIBLE);
            ((FragmentSushiSelectGuestBottomBinding) binding).llTakeAway.setVisibility(View.VISIBLE);
            ((FragmentSushiSelectGuestBottomBinding) binding).llCloseAccount.setVisibility(View.VISIBLE);
        }
        ((FragmentSushiSelectGuestBottomBinding) binding).tvMd.setText(PointStateHelper.AppInfo2.getMdText());
    }

    protected FragmentSushiSelectGuestBottomBinding inflateBinding(LayoutInflater inflater) {
        return FragmentSushiSelectGuestBottomBinding.inflate(inflater);
    }

    protected SuShiSelectGuestBottomViewModel createBottomViewModel() {
        // Called through createViewModel, which reads flag and fromId before
        // initView uses them.
        flag = getArguments().getInt("FLAG");
        // getArguments() must be non-null here, so the fragment has to be created through
        // newInstance.
        fromId = getArguments().getLong("From");
        // Keyed by this fragment, so each bar owns its own count model; the factory is used only
        // when no model exists yet for this fragment.
        return ViewModelProviders.of(this, new SuShiSelectGuestBottomViewModelFactory(fromId)).get(SuShiSelectGuestBottomViewModel.class);
    }

    //点位颜色设置
    private void applyPointColors() {
        // Colors come from a new PointColorBean, and a hash is prepended to each getter's value.
        // Color.parseColor throws IllegalArgumentException for text it cannot read.
        PointColorBean pointColorBean = new PointColorBean();
        setBackgroundColor(((FragmentSushiSelectGuestBottomBinding) binding).ivFree, Color.parseColor("#" + pointColorBean.getFreePointColor()));
        setBackgroundColor(((FragmentSushiSelectGuestBottomBinding) binding).ivOccupy, Color.parseColor("#" + pointColorBean.getOccupyPointColor()));
        setBackgroundColor(((FragmentSushiSelectGuestBottomBinding) binding).ivBook, Color.parseColor("#" + pointColorBean.getBookPointColor()));
        setBackgroundColor(((FragmentSushiSelectGuestBottomBinding) binding).ivCloseAccount, Color.parseColor("#" + pointColorBean.getCloseAccountPointColor()));
        setBackgroundColor(((FragmentSushiSelectGuestBottomBinding) binding).ivCleanUp, Color.parseColor("#" + pointColorBean.getCleanUpPointColor()));
        setBackgroundColor(((FragmentSushiSelectGuestBottomBinding) binding).ivLock, Color.parseColor("#" + pointColorBean.getLockingPointColor()));
        setBackgroundColor(((FragmentSushiSelectGuestBottomBinding) binding).ivPartPay, Color.parseColor("#" + pointColorBean.getPartPayPointColor()));
        setBackgroundColor(((FragmentSushiSelectGuestBottomBinding) binding).ivAllPay, Color.parseColor("#" + pointColorBean.getAllPayPointColor()));
    }

    private void setBackgroundColor(View view, Integer colorInt) {
        // The view's background must be a GradientDrawable, or the cast throws ClassCastException;
        // only its fill color changes, and shape and corners stay as defined.
        GradientDrawable itemDrawableAllPay = (GradientDrawable) view.getBackground();
        itemDrawableAllPay.setColor(colorInt);
        view.setBackgroundDrawable(itemDrawableAllPay);
    }
}
