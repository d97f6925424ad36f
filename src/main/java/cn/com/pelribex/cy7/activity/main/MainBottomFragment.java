/*
 * Shows the main screen's bottom status bar, with seat counts bound from its own view model and
 * legend swatches that, on servers at version 1.3.9 or later, are recolored from PointColorBean.
 * It also looks up a MainFragmentViewModel, first from its parent fragment and otherwise from its
 * activity, and subscribes to it. Each points emission triggers a recount, and a true resetTab
 * reselects the all tab and scrolls the tab strip to its left edge. Area id changes are passed on
 * to the local view model. initView ends by clicking the all tab so a tab is selected from the
 * start.
 */
package cn.com.pelribex.cy7.activity.main;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.bean.PointBean;
import cn.com.pelribex.cy7.bean.PointColorBean;
import cn.com.pelribex.cy7.databinding.BottomFragmentBinding;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.StringUtils2;

import com.garlemex.LiveDataBus;

import java.util.List;

public class MainBottomFragment extends BaseBindingFragment<BottomFragmentBinding, MainBottomFragmentViewModel> {
    /**
     * Copied from the arguments in initView; stays 0 when no arguments were set.
     */
    private int flag;

    /**
     * The flag travels in the arguments bundle under "Flag" so it survives fragment re-creation;
     * read back in initView.
     */
    public static MainBottomFragment newInstance(int flag) {
        Bundle args = new Bundle();
        args.putInt("Flag", flag);
        MainBottomFragment fragment = new MainBottomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BottomFragmentBinding createBinding(LayoutInflater inflater) {
        return BottomFragmentBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        // getArguments() is null when the fragment was built without newInstance; the resulting
        // exception is only logged and flag keeps its default 0.
        try {
            flag = getArguments().getInt("Flag");
        } catch (Exception e) {
            Log.e("errors", e.toString());
        }
        binding.setViewModel(viewModel);
        // Numeric comparison part by part, so "1.3.10" ranks above "1.3.9".
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.9") >= 0) {
            // Runs once now and again on every "configLoadSuccess" event, so the swatches follow
            // configuration loaded later; the observer is bound to this fragment's lifecycle. On
            // older servers the swatches keep their layout colors.
            applyPointColors();
            LiveDataBus.Companion.getInstance().getChannel("configLoadSuccess", String.class).observe(this, new Observer<String>() {
                @Override
                public void onChanged(@Nullable String s) {
                    applyPointColors();
                }
            });
        }
        MainFragmentViewModel fragmentViewModel;
        // With no parent fragment the lookup throws and the activity-scoped instance is used
        // instead, so the same code works when nested in MainFragment and when hosted directly by
        // an activity.
        try {
            fragmentViewModel = ViewModelProviders.of(getParentFragment()).get(MainFragmentViewModel.class);
        } catch (Exception e) {
            fragmentViewModel = ViewModelProviders.of(activity).get(MainFragmentViewModel.class);
        }
        // The emitted list is ignored; refreshSeatCounts re-reads every count from the database.
        fragmentViewModel.points.observe(this, new Observer<List<PointBean>>() {
            @Override
            public void onChanged(@Nullable List<PointBean> pointBeans) {
                //维护一下统计数据
                viewModel.refreshSeatCounts();
            }
        });
        // fragmentViewModel is assigned in two branches, so it is not effectively final; the
        // anonymous observer needs this final copy.
        final MainFragmentViewModel sharedModel = fragmentViewModel;
        //刷新的时候清
        fragmentViewModel.resetTab.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Only true resets the tabs; false leaves the current selection and scroll
                // position untouched.
                if (aBoolean) {
                    sharedModel.selectTab(binding.tabAll);
                    binding.scrollView.fullScroll(View.FOCUS_LEFT);
                }
            }
        });
        fragmentViewModel.areaIdChanged.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long id) {
                // setAreaId only stores the id, so counts for the new area appear at the next
                // points emission.
                viewModel.setAreaId(id);
            }
        });

        binding.setMainViewModel(fragmentViewModel);
        // Bindings are flushed at once, so the layout's listeners are attached before performClick
        // on the all tab.
        binding.executePendingBindings();
        binding.tabAll.performClick();
    }

    /**
     * Each color string is prefixed with "#" and passed to Color.parseColor, which throws
     * IllegalArgumentException for text that is not a valid color. Each IsWhite flag that is true
     * switches the matching legend label to point_gray.
     */
    private void applyPointColors() {
        PointColorBean bean = new PointColorBean();
        setViewBackgroundColor(binding.viewFree, Color.parseColor("#" + bean.getFreePointColor()));//空闲
        setViewBackgroundColor(binding.viewOccupy, Color.parseColor("#" + bean.getOccupyPointColor()));//占用
        setViewBackgroundColor(binding.viewBook, Color.parseColor("#" + bean.getBookPointColor()));//预约
        setViewBackgroundColor(binding.viewCloseAccount, Color.parseColor("#" + bean.getCloseAccountPointColor()));//付款中
        setViewBackgroundColor(binding.viewCleanUp, Color.parseColor("#" + bean.getCleanUpPointColor()));//打扫
        setViewBackgroundColor(binding.viewLocking, Color.parseColor("#" + bean.getLockingPointColor()));//锁定
        setViewBackgroundColor(binding.viewPartPay, Color.parseColor("#" + bean.getPartPayPointColor()));//部分付款
        setViewBackgroundColor(binding.viewAllPay, Color.parseColor("#" + bean.getAllPayPointColor()));//交易完成
        if (bean.getFreeIsWhite()) {
            binding.tvFree.setTextColor(ContextCompat.getColor(context, R.color.point_gray));
        }
        if (bean.getOccuryIsWhite()) {
            binding.tvOccupy.setTextColor(ContextCompat.getColor(context, R.color.point_gray));
        }
        if (bean.getMaidanIsWhite()) {
            binding.tvOrder.setTextColor(ContextCompat.getColor(context, R.color.point_gray));
        }
        if (bean.getOrderIsWhite()) {
            binding.tvOrder.setTextColor(ContextCompat.getColor(context, R.color.point_gray));
        }
        if (bean.getLockIsWhite()) {
            binding.tvLock.setTextColor(ContextCompat.getColor(context, R.color.point_gray));
        }
        if (bean.getClearIsWhite()) {
            binding.tvClean.setTextColor(ContextCompat.getColor(context, R.color.point_gray));
        }
        if (bean.getPartPayIsWhite()) {
            binding.tvPartPay.setTextColor(ContextCompat.getColor(context, R.color.point_gray));
        }
        if (bean.getAllpayIsWhite()) {
            binding.tvAllPay.setTextColor(ContextCompat.getColor(context, R.color.point_gray));
        }
    }

    /**
     * 设置textview背景颜色
     *
     * @param view  View
     * @param color 颜色
     */
    private void setViewBackgroundColor(View view, Integer color) {
        // The cast requires the view's background to be a GradientDrawable (a shape drawable); any
        // other background throws ClassCastException. The fill is changed on that drawable, and
        // the drawable is then set again as the background.
        GradientDrawable drawable = (GradientDrawable) view.getBackground();
        drawable.setColor(color);
        view.setBackgroundDrawable(drawable);
    }

    @Override
    protected MainBottomFragmentViewModel createViewModel() {
        // Scoped to this fragment, so it is separate from the MainFragmentViewModel it observes.
        return ViewModelProviders.of(this).get(MainBottomFragmentViewModel.class);
    }
}
