/*
 * Drives a point picker. It lists areas and points from SelectGuestViewModel, lets the user mark a
 * target point, and acts on the view model's confirm event according to the mode flag. Mode 0
 * opens ChangeItemActivity for the chosen point and closes the host, mode 1 asks the view model to
 * merge bills, and mode 2 hands the point to the host through PointSelectListener. A failed merge
 * opens an authorization dialog that retries with the code entered. The bottom status bar is added
 * as a child fragment with the same flag and origin.
 */
package cn.com.pelribex.cy7.activity.changeitem;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.factory.SelectGuestViewModelFactory;
import cn.com.pelribex.cy7.activity.main.AreaHeaderAdapter;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.base.adapter.ItemClickListener;
import cn.com.pelribex.cy7.bean.PointBean;
import cn.com.pelribex.cy7.databinding.FragmentSelectGuestBinding;
import cn.com.pelribex.cy7.http.bean.request.MergeBillItem;
import cn.com.pelribex.cy7.model.db.tables.DbArea;
import cn.com.pelribex.cy7.utils.PointStateHelper;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SelectGuestFragment extends BaseBindingFragment {

    private long bsId;
    private int flag;
    private long fromPointId;
    private String fromPointName;
    private AreaHeaderAdapter areaAdapter;
    private PointAdapter pointAdapter;
    private List<MergeBillItem> mergeItems;
    /**
     * The last point tapped. It is cleared whenever a new point list arrives, so a confirm before
     * any tap or after a reload shows a prompt instead.
     */
    public PointBean selectedPoint;

    /**
     * Taken from the host activity in bindContext, so the host must implement PointSelectListener
     * or the cast there throws.
     */
    private PointSelectListener pointPicker;
    /**
     * Called when mergeDone fires, but only if a callback has been set.
     */
    private VoidCallback confirmCallback;

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected BaseViewModel createViewModel() {
        return createSelectGuestViewModel();
    }

    @Override
    protected void initView() {

        // The keys here are "bsid", "fromName", "flag" and "dateItems"; the origin id is read
        // under "from" in createSelectGuestViewModel.
        bsId = getArguments().getLong("bsid");
        fromPointName = getArguments().getString("fromName");
        flag = getArguments().getInt("flag");
        // Unchecked cast; it is null when the arguments hold no "dateItems".
        mergeItems = (List<MergeBillItem>) getArguments().getSerializable("dateItems");

        ((FragmentSelectGuestBinding) binding).setViewModel((SelectGuestViewModel) viewModel);
        ((FragmentSelectGuestBinding) binding).executePendingBindings();

        //---------区域选择逻辑----------------
        areaAdapter = new AreaHeaderAdapter(context, new ArrayList<DbArea>());
        ((FragmentSelectGuestBinding) binding).areaList.setAdapter(areaAdapter);

        // Marks the tapped area, redraws the header list and asks the view model for that area's
        // points, which arrive through the points observer below.
        areaAdapter.setOnItemClickListener(new ItemClickListener<DbArea>() {
            @Override
            public void onItemClick(BaseViewHolder2 holder, DbArea item, int position) {
                areaAdapter.setSelectedPosition(position);
                areaAdapter.notifyDataSetChanged();

                ((SelectGuestViewModel) viewModel).selectArea(item.getId());
            }
        });

        ((SelectGuestViewModel) viewModel).areas.observe(this, new Observer<List<DbArea>>() {
            @Override
            public void onChanged(@Nullable List<DbArea> areaItems) {
                areaAdapter.setData(areaItems);
            }
        });

        //---------点位选择逻辑----------------

        pointAdapter = new PointAdapter(context, new ArrayList<PointBean>());
        ((FragmentSelectGuestBinding) binding).pointList.setAdapter(pointAdapter);

        pointAdapter.setOnItemClickListener(new ItemClickListener<PointBean>() {

            @Override
            public void onItemClick(BaseViewHolder2 holder, PointBean item, int position) {
                long pointId = item.getId();
                // Picking the origin point itself is refused with a toast.
                if (pointId == fromPointId) {
                    showToast("请勿选择原客位");
                } else {
                    //如果是加菜 且状态为预约状态
                    Integer pointType = item.getPointState();
                    // Only mode 2 rejects points in states 3, 5 and 8, each with its own message;
                    // other modes accept them.
                    if (flag == 2 && pointType == 3) {
                        showFailedToast("该客位为" + PointStateHelper.AppInfo2.getBookStateName() + "状态，不允许加单");
                        return;
                    }
                    if (flag == 2 && pointType == 5) {
                        showFailedToast("该客位为锁定状态，不允许加单");
                        return;
                    }
                    if (flag == 2 && pointType == 8) {
                        showFailedToast("该客位为清扫状态，不允许加单");
                        return;
                    }
                    // The tap toggles the check mark, while selectedPoint always becomes the
                    // tapped point, whether it was checked or unchecked.
                    if (item.isCheckde()) {
                        item.setCheckde(false);
                    } else {
                        item.setCheckde(true);
                    }
                    //改变选中状态
                    selectedPoint = item;
                    pointAdapter.notifyDataSetChanged();
                }
            }
        });

        ((SelectGuestViewModel) viewModel).points.observe(this, new Observer<List<PointBean>>() {
            @Override
            public void onChanged(@Nullable List<PointBean> pointBeans) {
                pointAdapter.setPoints(pointBeans);
                //数据更新 记得清空选择
                selectedPoint = null;
            }
        });

        //---------确认按钮-------
        ((SelectGuestViewModel) viewModel).confirmEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String action) {
                if (action.equals("confirm")) {
                    if (selectedPoint == null) {
                        Toast.makeText(getContext(), "请选择目标客位", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (flag == 0) {
                        // Passes on both the target and origin points plus the bs id, then
                        // finishes the host so the back stack skips the picker.
                        Intent intent = new Intent(activity, ChangeItemActivity.class);
                        intent.putExtra("pointId", selectedPoint.getId());
                        intent.putExtra("pointName", selectedPoint.getName());
                        intent.putExtra("fromPointId", fromPointId);
                        intent.putExtra("fromPointName", fromPointName);
                        intent.putExtra("bsId", bsId);
                        startActivity(intent);
                        activity.finish();
                    } else if (flag == 1) {
                        ((SelectGuestViewModel) viewModel).mergeBill(fromPointId, selectedPoint.getId(), bsId, "", mergeItems, null);
                    } else if (flag == 2) {
                        pointPicker.onPointSelected(selectedPoint);
                    }
                }
            }
        });

        //----------合台失败是否授权
        ((SelectGuestViewModel) viewModel).mergeFailed.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isOpenIMEI) {
                showAuthDialog();
            }
        });

        //----------关闭---
        ((FragmentSelectGuestBinding) binding).closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        ((SelectGuestViewModel) viewModel).mergeDone.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (confirmCallback != null) {
                    confirmCallback.onDone();
                }
            }
        });
        // The bottom fragment looks up this fragment's SelectGuestViewModel through
        // getParentFragment, so both read the same point list.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_bottom, SelectGuestBottomFragment.newInstance(flag, fromPointId)).commit();

    }

    /**
     * The retry sends the same origin, bs id and merge items as the first attempt, with the
     * entered code instead of the empty one and the selected point as it stands when the code is
     * submitted.
     */
    private void showAuthDialog() {
        AuthorNumDialog authorNumDialog = AuthorNumDialog.newInstance("请输入授权码");
        authorNumDialog.setCallback(new StringCallback() {
            @Override
            public void onResult(String result) {
                ((SelectGuestViewModel) viewModel).mergeBill(fromPointId, selectedPoint.getId(), bsId, result, mergeItems, null);
            }
        });
        authorNumDialog.show(getFragmentManager(), "AuthorNumDialog");
    }

    protected FragmentSelectGuestBinding inflateBinding(LayoutInflater inflater) {
        return FragmentSelectGuestBinding.inflate(inflater);
    }

    /**
     * createViewModel runs before initView, so fromPointId is set before the click and confirm
     * handlers compare against it; the factory passes it into the view model.
     */
    protected SelectGuestViewModel createSelectGuestViewModel() {
        fromPointId = getArguments().getLong("from");
        return ViewModelProviders.of(this, new SelectGuestViewModelFactory(fromPointId)).get(SelectGuestViewModel.class);
    }

    @Override
    protected void bindContext(Context context) {
        super.bindContext(context);
        pointPicker = (PointSelectListener) activity;
    }

}
