/*
 * Builds the bottom status bar of the point picker. It shows seat counts per state from
 * SelectGuestBottomViewModel, plus state tabs whose visibility and first selection depend on the
 * mode flag. newInstance stores the flag and origin id as arguments; createBottomViewModel reads
 * them before initView uses them. initView finds the shared SelectGuestViewModel, refreshes the
 * counts whenever its point list changes, and reselects the default tab when loading starts. On
 * newer servers it recolours the state icons, and with new payment it swaps layoutTen for the
 * payment tabs.
 */
package cn.com.pelribex.cy7.activity.changeitem;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.activity.addorder.factory.SelectGuestBottomViewModelFactory;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.bean.PointBean;
import cn.com.pelribex.cy7.bean.PointColorBean;
import cn.com.pelribex.cy7.databinding.SelectGuestBottomBinding;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.PointStateHelper;
import cn.com.pelribex.cy7.utils.StringUtils2;

import java.util.List;

public class SelectGuestBottomFragment extends BaseBindingFragment {

    /**
     * Mode from the arguments; values 0 to 3 choose the visible tabs. It is set in
     * createBottomViewModel.
     */
    private int flag;
    /**
     * Origin point id from the arguments, passed to the bottom view model's factory.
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

    /**
     * The argument keys "FLAG" and "From" must match the ones read in createBottomViewModel.
     */
    public static SelectGuestBottomFragment newInstance(int flag, long fromId) {

        Bundle args = new Bundle();
        args.putInt("FLAG", flag);
        args.putLong("From", fromId);
        SelectGuestBottomFragment fragment = new SelectGuestBottomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        ((SelectGuestBottomBinding) binding).setBottomViewModel((SelectGuestBottomViewModel) viewModel);
        SelectGuestViewModel tempModel;
        try {
            // The parent fragment's SelectGuestViewModel is tried first. If getting it throws, the
            // activity-scoped instance is used instead.
            tempModel = ViewModelProviders.of(getParentFragment()).get(SelectGuestViewModel.class);

        } catch (Exception e) {
            tempModel = ViewModelProviders.of(activity).get(SelectGuestViewModel.class);
        }


        // Copied into a final local so the anonymous observers can capture it. It shadows the
        // field viewModel, which is why the bottom model is reached through
        // SelectGuestBottomFragment.this.
        final SelectGuestViewModel viewModel = tempModel;
        // A new point list can mean seat states changed, so every count is queried again from the
        // database.
        viewModel.points.observe(this, new Observer<List<PointBean>>() {
            @Override
            public void onChanged(@Nullable List<PointBean> points) {
                ((SelectGuestBottomViewModel) SelectGuestBottomFragment.this.viewModel).refreshCounts();
            }
        });

        // Only a true value acts. It reselects the mode's default tab (layoutSeven for modes 0 and
        // 1, layoutOne for mode 2, none for mode 3), then scrolls the tab strip back to its left
        // edge.
        viewModel.loadingVisible.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean visible) {
                if (visible) {
                    if (flag == 0) {
                        viewModel.selectStateTab(((SelectGuestBottomBinding) binding).layoutSeven);
                    } else if (flag == 1) {
                        viewModel.selectStateTab(((SelectGuestBottomBinding) binding).layoutSeven);
                    } else if (flag == 2) {
                        viewModel.selectStateTab(((SelectGuestBottomBinding) binding).layoutOne);
                    }

                    ((SelectGuestBottomBinding) binding).scrollView.fullScroll(View.FOCUS_LEFT);
                }
            }
        });

        ((SelectGuestBottomBinding) binding).setViewModel(viewModel);
        ((SelectGuestBottomBinding) binding).executePendingBindings();

        // performClick runs each default tab's click handler as if the user had tapped it. Mode 1
        // only clicks layoutSeven and changes no visibility, while mode 2 shows eight tabs with
        // layoutOne selected.
        if (flag == 0) {
            ((SelectGuestBottomBinding) binding).layoutSeven.performClick();
            ((SelectGuestBottomBinding) binding).layoutSeven.setVisibility(View.VISIBLE);
            ((SelectGuestBottomBinding) binding).layoutTen.setVisibility(View.VISIBLE);
        } else if (flag == 1) {
            ((SelectGuestBottomBinding) binding).layoutSeven.performClick();
        } else if (flag == 2) {
            ((SelectGuestBottomBinding) binding).layoutOne.performClick();
            ((SelectGuestBottomBinding) binding).layoutOne.setVisibility(View.VISIBLE);
            ((SelectGuestBottomBinding) binding).layoutThree.setVisibility(View.VISIBLE);
            ((SelectGuestBottomBinding) binding).layoutSeven.setVisibility(View.VISIBLE);
            ((SelectGuestBottomBinding) binding).layoutEight.setVisibility(View.VISIBLE);
            ((SelectGuestBottomBinding) binding).layoutSix.setVisibility(View.VISIBLE);
            ((SelectGuestBottomBinding) binding).layoutFive.setVisibility(View.VISIBLE);
            ((SelectGuestBottomBinding) binding).layoutTen.setVisibility(View.VISIBLE);
            ((SelectGuestBottomBinding) binding).layoutTwo.setVisibility(View.VISIBLE);
        } else if (flag == 3) {
            ((SelectGuestBottomBinding) binding).layoutSeven.performClick();
            ((SelectGuestBottomBinding) binding).layoutSeven.setVisibility(View.VISIBLE);
            ((SelectGuestBottomBinding) binding).layoutSix.setVisibility(View.VISIBLE);
            ((SelectGuestBottomBinding) binding).layoutTen.setVisibility(View.VISIBLE);
        }


        // Colors are applied when the server version, compared part by part as numbers, is at
        // least 1.3.9.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.9") >= 0) {
            setupPointColors();
        }

        // Runs after the mode branches, so its visibility changes win: layoutTen is hidden even in
        // the modes that showed it.
        if (((SelectGuestBottomViewModel) this.viewModel).canUseNewPayment()) {

            ((SelectGuestBottomBinding) binding).layoutTen.setVisibility(View.GONE);
            ((SelectGuestBottomBinding) binding).layoutSeven.setVisibility(View.VISIBLE);
            ((SelectGuestBottomBinding) binding).layoutNine.setVisibility(View.VISIBLE);
            ((SelectGuestBottomBinding) binding).layoutFour.setVisibility(View.VISIBLE);
        }
        ((SelectGuestBottomBinding) binding).textTwelve.setText(PointStateHelper.AppInfo2.getBookStateName());
    }

    protected SelectGuestBottomBinding inflateBinding(LayoutInflater inflater) {
        return SelectGuestBottomBinding.inflate(inflater);
    }

    protected SelectGuestBottomViewModel createBottomViewModel() {
        // Reads the arguments here because createViewModel runs before initView,
        // which reads flag.
        flag = getArguments().getInt("FLAG");
        fromId = getArguments().getLong("From");
        // The factory hands fromId to the bottom view model, and ViewModelProviders.of(this)
        // scopes that model to this fragment.
        return ViewModelProviders.of(this, new SelectGuestBottomViewModelFactory(fromId)).get(SelectGuestBottomViewModel.class);
    }

    /**
     * Each colour string gets a '#' prefix before parsing, so the bean's getters must return bare
     * hex such as "FF0000". Color.parseColor throws IllegalArgumentException for any other form.
     */
    private void setupPointColors() {
        PointColorBean pointColorBean = new PointColorBean();
        setViewColor(((SelectGuestBottomBinding) binding).freeIcon, Color.parseColor("#" + pointColorBean.getFreePointColor()));
        setViewColor(((SelectGuestBottomBinding) binding).occupyIcon, Color.parseColor("#" + pointColorBean.getOccupyPointColor()));
        setViewColor(((SelectGuestBottomBinding) binding).bookIcon, Color.parseColor("#" + pointColorBean.getBookPointColor()));
        setViewColor(((SelectGuestBottomBinding) binding).closeAccountIcon, Color.parseColor("#" + pointColorBean.getCloseAccountPointColor()));
        setViewColor(((SelectGuestBottomBinding) binding).cleanUpIcon, Color.parseColor("#" + pointColorBean.getCleanUpPointColor()));
        setViewColor(((SelectGuestBottomBinding) binding).lockIcon, Color.parseColor("#" + pointColorBean.getLockingPointColor()));
        setViewColor(((SelectGuestBottomBinding) binding).partPayIcon, Color.parseColor("#" + pointColorBean.getPartPayPointColor()));
        setViewColor(((SelectGuestBottomBinding) binding).allPayIcon, Color.parseColor("#" + pointColorBean.getAllPayPointColor()));
    }

    /**
     * The cast requires each icon's background to be a GradientDrawable. setColor changes its
     * fill, and the drawable is then set back on the view.
     */
    private void setViewColor(View view, Integer color) {
        GradientDrawable drawable = (GradientDrawable) view.getBackground();
        drawable.setColor(color);
        view.setBackgroundDrawable(drawable);
    }
}
