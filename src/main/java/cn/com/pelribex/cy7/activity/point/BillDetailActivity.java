/*
 * Shows one table's bill: a collapsible header with the table name and remark, a list of bill
 * lines, and a function fragment below, all fed by BillDetailViewModel through LiveData observers.
 * The view model is built from intent extras, and the bill is reloaded on every resume, so
 * returning from the part-meal editor or another screen refreshes it. When the view model
 * publishes print items, the activity sends them to the device printer and offers a retry on
 * failure. Long-pressing a line selects it, and its modify button opens the part-meal editor when
 * the account has permission.
 */
package cn.com.pelribex.cy7.activity.point;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.partmeal.PartMealActivity;
import cn.com.pelribex.cy7.activity.servestate.ServeStateActivity;
import cn.com.pelribex.cy7.activity.settle.SettleArgKeys;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.bean.BillDetailBean;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.databinding.ActivityBillDetailBinding;
import cn.com.pelribex.cy7.print.PrinterFactory;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.DensityUtils;
import cn.com.pelribex.devices.NotSupportException;
import cn.com.pelribex.devices.print.TcslPrinter;
import cn.com.pelribex.devices.print.bean.BasePrintItem;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BillDetailActivity extends BaseBindingActivity {

    /**
     * Supplies the view model through obtainViewModel, which also reads the intent extras into
     * pointId and sourceId.
     */
    @Override
    protected BaseViewModel createViewModel() {
        return obtainViewModel();
    }

    private long pointId;

    private BillDetailAdapter adapter;
    /**
     * Defaults to pointId when the intent has no SOURCE_ID extra.
     */
    private Long sourceId;

    /**
     * Reads pointId, SOURCE_ID and virtual from the intent, defaulting to 0, pointId and false.
     * The provider returns the existing view model on recreation, so the virtual flag and related
     * point id are applied again each time.
     */
    protected BillDetailViewModel obtainViewModel() {


        pointId = getIntent().getLongExtra("pointId", 0L);
        // getLongExtra returns the default when the extra is missing, so a bill opened with only
        // pointId relates to its own point.
        sourceId = getIntent().getLongExtra("SOURCE_ID", pointId);
        boolean virtual = getIntent().getBooleanExtra("virtual", false);

        BillDetailViewModel vm = ViewModelProviders.of(this, new BillDetailViewModelFactory(Long.valueOf(pointId)))
                .get(BillDetailViewModel.class);
        vm.setIncrementalPrint(virtual);
        vm.setRelatedPointId(sourceId);

        return vm;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((ActivityBillDetailBinding) binding).setViewModel((BillDetailViewModel) viewModel);
        ((ActivityBillDetailBinding) binding).executePendingBindings();


        // Created here because printBill, onActivityResult and onDestroy all use it.
        printer = PrinterFactory.create(this);

        adapter = new BillDetailAdapter(new ArrayList<>());
        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Long-press only records the selected position in the adapter.
                BillDetailActivity.this.adapter.setSelectedPosition(position);
                return true;
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                BillDetailBean item = BillDetailActivity.this.adapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.tv_modify:

                        // Without the permission a toast is shown; either way the selection is
                        // cleared afterwards.
                        if (AppPrefs.hasEditItemPkgPartBillAuth()) {
                            Intent intent = new Intent(BillDetailActivity.this, PartMealActivity.class);
                            final ShopCardBean shopCardBean = new ShopCardBean();
                            shopCardBean.setId(item.getId());
                            shopCardBean.setSizeId(-1L);
                            shopCardBean.setName(item.getName());
                            shopCardBean.setUnitName(item.getUnitName());
                            shopCardBean.setType(1);
                            shopCardBean.setQty(item.getQuantity());

                            intent.putExtra(SettleArgKeys.INSTANCE.getDataKey(), shopCardBean);
                            intent.putExtra("pointId", ((BillDetailViewModel) viewModel).pointId);
                            // scId arrives as a string on the bill line and is parsed here; a
                            // non-numeric value throws NumberFormatException.
                            intent.putExtra("scId", Long.parseLong(item.getScId()));

                            // Request code 1; the result first passes through
                            // printer.onActivityResult, and the bill reloads in onResume when this
                            // activity comes back.
                            startActivityForResult(intent, 1);
                        } else {
                            showShortToast("该账号无权限使用此功能");
                        }

                        BillDetailActivity.this.adapter.setSelectedPosition(-1);
                        break;
                }
            }
        });

        ((ActivityBillDetailBinding) binding).rvBillDetail.setAdapter(adapter);

        ((BillDetailViewModel) viewModel).expanded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean expanded) {
                updateCardHeight(expanded);
            }

            private void updateCardHeight(@Nullable Boolean expanded) {
                ViewGroup.LayoutParams params = ((ActivityBillDetailBinding) binding).headerLayout.getLayoutParams();
                // The expanded header is 257dp tall and the collapsed one 84dp; setLayoutParams is
                // needed for the new height to take effect.
                if (expanded) {
                    params.height = DensityUtils.dpToPx(257);
                } else {
                    params.height = DensityUtils.dpToPx(84);
                }
                ((ActivityBillDetailBinding) binding).headerLayout.setLayoutParams(params);
            }
        });

        ((BillDetailViewModel) viewModel).pointName.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String name) {
                updatePointName(name);
            }

            private void updatePointName(@Nullable String name) {
                ((ActivityBillDetailBinding) binding).tvPointName.setText(name);
            }
        });

        ((BillDetailViewModel) viewModel).billDetails.observe(this, new Observer<List<BillDetailBean>>() {
            @Override
            public void onChanged(@Nullable List<BillDetailBean> details) {
                updateBillDetails(details);
            }

            private void updateBillDetails(@Nullable List<BillDetailBean> details) {
                // Replaces the adapter's data with the new list on each emission.
                adapter.setNewData(details);
            }
        });


        ((ActivityBillDetailBinding) binding).ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BillDetailActivity.this.finish();
            }
        });


        ((ActivityBillDetailBinding) binding).tvServeState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(BillDetailActivity.this, ServeStateActivity.class);
                // Passes the current bill session id, which is null if bsIdData has not been set
                // yet.
                intent.putExtra("bsid", ((BillDetailViewModel) viewModel).bsIdData.getValue());
                startActivity(intent);

            }
        });

        ((BillDetailViewModel) viewModel).printItems.observe(this, new Observer<List<BasePrintItem>>() {
            @Override
            public void onChanged(@Nullable List<BasePrintItem> items) {
                printItems(items);
            }

            private void printItems(@Nullable List<BasePrintItem> items) {
                // Every emission of printItems starts a new print job.
                printBill(items);
            }
        });

        ((BillDetailViewModel) viewModel).remark.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String remark) {
                updateRemark(remark);
            }

            private void updateRemark(@Nullable String remark) {
                ((ActivityBillDetailBinding) binding).tvRemark.setText(remark);
            }
        });

        // replace leaves a single FunctionFragment in the fl container when onCreate runs again.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl, new FunctionFragment()).commit();

    }

    @Override
    protected void onResume() {
        // Reloading on each resume picks up changes made in the part-meal editor or the
        // serve-state screen.
        super.onResume();
        ((BillDetailViewModel) viewModel).loadBillDetail();
    }

    /**
     * Shared by printBill and the lifecycle methods; set in onCreate before any observer can fire.
     */
    TcslPrinter printer;

    /**
     * Loading shows while printing. Success confirms, a NotSupportException only reports its
     * message, and any other error asks to retry, which calls printBill again with the same items.
     */
    private void printBill(List<BasePrintItem> items) {
        printer.print(items, null)
                .subscribe(new io.reactivex.Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                        // The printer emits a string on success; only its arrival matters, not its
                        // content.
                        onPrinted((String) o);
                    }

                    private void onPrinted(String s) {

                        hideLoading();
                        showConfirm("打印成功", null);
                    }

                    @Override
                    public void onError(Throwable e) {

                        hideLoading();
                        if (e instanceof NotSupportException) {
                            showConfirm(e.getMessage(), null);
                        } else {
                            // Offer to retry the same print job
                            showConfirmCancel(e.getMessage() + "! 是否重试？", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    printBill(items);
                                }
                            }, null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The printer gets the first chance at every result; when it reports the result as its
        // own, the base class never sees it.
        if (printer.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the printer created in onCreate.
        printer.unRegister();
    }
}
