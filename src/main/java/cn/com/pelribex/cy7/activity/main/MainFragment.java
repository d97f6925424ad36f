/*
 * Main screen with area headers on top, a list of points (PointBean) below, and a
 * MainBottomFragment placed in fl_bottom. Its MainFragmentViewModel supplies the areas, points and
 * unpaidCount LiveData. Selecting an area calls setAreaIdAndRefresh, and the nested bottom
 * fragment reaches this same view model through getParentFragment. Tapping a point opens a screen
 * chosen by its state, while a long press may open a share or a clean dialog depending on the
 * server version. The host context must implement MainCallback, which receives close clicks and
 * unpaid count changes.
 */
package cn.com.pelribex.cy7.activity.main;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.open.SharePointActivity;
import cn.com.pelribex.cy7.activity.point.BillDetailActivity;
import cn.com.pelribex.cy7.activity.point.OpenPointActivity;
import cn.com.pelribex.cy7.activity.tableselect.ManageTableActivity;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.base.adapter.ItemClickListener;
import cn.com.pelribex.cy7.bean.PointBean;
import cn.com.pelribex.cy7.databinding.FragmentMainBinding;
import cn.com.pelribex.cy7.model.db.tables.DbArea;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.StringUtils2;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MainFragment extends BaseBindingFragment<FragmentMainBinding, MainFragmentViewModel> {
    private AreaHeaderAdapter areaAdapter;
    private MainPointAdapterKt pointAdapter;
    /**
     * Assigned in bindContext by casting the host context; it is used by the close button and the
     * unpaidCount observer.
     */
    private MainCallback callback;

    @Override
    protected FragmentMainBinding createBinding(LayoutInflater inflater) {
        return FragmentMainBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        areaAdapter = new AreaHeaderAdapter(context, new ArrayList<>());
        binding.rvArea.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener(new ItemClickListener<DbArea>() {
            @Override
            public void onItemClick(BaseViewHolder2 holder, DbArea data, int position) {
                // Every header is redrawn, so the previous selection is cleared along with drawing
                // the new one.
                areaAdapter.setSelectedPosition(position);
                areaAdapter.notifyDataSetChanged();
                viewModel.setAreaIdAndRefresh(data.getId());
            }
        });

        viewModel.areas.observe(this, new Observer<List<DbArea>>() {
            @Override
            public void onChanged(@Nullable List<DbArea> dbAreas) {
                areaAdapter.setData(dbAreas);
            }
        });

        pointAdapter = new MainPointAdapterKt(new ArrayList<>());
        binding.rvPoint.setAdapter(pointAdapter);
        pointAdapter.setOnItemClickListener(
                new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        PointBean bean = (PointBean) adapter.getItem(position);
                        Integer pointState = bean.getPointState();
                        // States 2, 3 and 6 open the bill detail, with "virtual" true when the
                        // point's id differs from its pid. States 1 and 4 open the point-opening
                        // screen with an empty card number. State 5 shows a locked message, and
                        // any other state, 8 for example, does nothing.
                        if (pointState == 2 || pointState == 3 || pointState == 6) {
                            Intent intent = new Intent(context, BillDetailActivity.class);
                            intent.putExtra("pointId", bean.getId());
                            intent.putExtra("virtual", !bean.getId().equals(bean.getPid()));
                            startActivity(intent);
                        } else if (pointState == 1 || pointState == 4) {
                            Intent intent = new Intent(context, OpenPointActivity.class);
                            intent.putExtra("key_point_id", bean.getId());
                            intent.putExtra("key_point_name", bean.getDisplayName());
                            intent.putExtra("key_point_areaid", bean.getAreaId());
                            intent.putExtra("cardNo", "");
                            startActivity(intent);
                        } else if (pointState == 5) {
                            showConfirmDialog("客位已锁定", null);
                        }
                    }
                }
        );
        pointAdapter.setOnItemLongClickListener(
                new BaseQuickAdapter.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                        PointBean bean = (PointBean) adapter.getItem(position);
                        // A point leads when its pid equals its own id; equals compares the boxed
                        // ids by value.
                        boolean isLead = bean.getPid().equals(bean.getId());
                        System.out.println(isLead);
                        // For example, a lead point in state 2 on server 1.2.0 opens the share
                        // dialog only if share permission is granted, while state 8 needs server
                        // 1.2.4 or later. Returning true consumes the long press in every case,
                        // even when no dialog opens.
                        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.8") >= 0 && bean.getPointState() == 2 && AppPrefs.isSharePointAuth() && isLead) {
                            showMoreDialog(bean);
                        } else if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.4") >= 0 && bean.getPointState() == 8 && isLead) {
                            showCleanDialog(bean);
                        }
                        return true;
                    }
                }
        );

        viewModel.points.observe(this, new Observer<List<PointBean>>() {
            @Override
            public void onChanged(@Nullable List<PointBean> pointBeans) {
                pointAdapter.setNewData(pointBeans);
            }
        });

        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onDismiss();
            }
        });

        binding.btnManageTable.setOnClickListener(v -> startPage(ManageTableActivity.class));


        // Added as a child fragment, so its getParentFragment() returns this fragment and it
        // shares this view model; the flag passed is 0.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_bottom, MainBottomFragment.newInstance(0)).commit();

        viewModel.startOrderPolling();

        viewModel.unpaidCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer value) {
                // The badge is hidden at zero, but the callback is notified on every change,
                // including zero.
                if (value != 0) {
                    binding.tvCount.setVisibility(View.VISIBLE);
                } else {
                    binding.tvCount.setVisibility(View.GONE);
                }
                binding.tvCount.setText(value + "");
                callback.onCountChanged(value);
            }
        });
    }

    private void showCleanDialog(PointBean bean) {
        CleanDialog dialog = new CleanDialog();
        dialog.setListener(() -> {
        });
        dialog.show(getChildFragmentManager(), "CleanDialog");
    }

    /**
     * Confirming the dialog opens SharePointActivity for this point, passing its id and name under
     * the keys that activity defines.
     */
    private void showMoreDialog(PointBean bean) {
        MoreDialog dialog = new MoreDialog();
        dialog.setListener(
                () -> {
                    Intent intent = new Intent(activity, SharePointActivity.class);
                    intent.putExtra(SharePointActivity.Companion.getPointIdKey(), bean.getId());
                    intent.putExtra(SharePointActivity.Companion.getPointNameKey(), bean.getName());
                    startActivity(intent);
                }
        );
        dialog.show(getChildFragmentManager(), "MoreDialog");
    }

    @Override
    protected MainFragmentViewModel createViewModel() {
        // Scoped to this fragment, which is why MainBottomFragment's parent-fragment lookup
        // returns this same instance.
        return ViewModelProviders.of(this, new MainViewModelFactory(false)).get(MainFragmentViewModel.class);
    }

    @Override
    protected void bindContext(Context context) {
        super.bindContext(context);
        // Throws ClassCastException if the host does not implement MainCallback.
        callback = (MainCallback) context;
    }
}
