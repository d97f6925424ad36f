/*
 * Lets staff edit an open bill's headcount, staff, dinner type, remark, change reason and seating,
 * and hands the edit to UpdateBillViewModel, which validates and submits it. The caller fills the
 * setters before the dialog is shown; initView copies those values into the view model and reveals
 * sections by server version and config flags. The view model answers through LiveData: loading
 * and messages update the dialog, an ApiException from the submit opens an authorization-code
 * prompt that resubmits with the code, and cancel or a successful submit dismisses the dialog and
 * notifies the listener.
 */
package cn.com.pelribex.cy7.activity.point;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.pelribex.cy7.activity.changeitem.AuthorNumDialog;
import cn.com.pelribex.cy7.activity.changeitem.StringCallback;
import cn.com.pelribex.cy7.activity.open.selectemployee.SelectEmployeeActivity;
import cn.com.pelribex.cy7.base.BaseDialogFragment;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.base.adapter.ItemClickListener;
import cn.com.pelribex.cy7.databinding.DialogUpdateBillBinding;
import cn.com.pelribex.cy7.http.transform.RxTransformers;
import cn.com.pelribex.cy7.model.db.tables.DbDinnerType;
import cn.com.pelribex.cy7.model.db.tables.DbReason;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.StringUtils2;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.DensityUtils;
import cn.com.pelribex.cy7.views.SwitchTextView;
import cn.com.pelribex.cy7.views.reason.ReasonDialog;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 修改开单Dialog
 */
public class UpdateBillDialog extends BaseDialogFragment {

    /**
     * Values supplied by the caller before showing; initView copies them into the view model, so
     * setting them afterwards has no effect.
     */
    private long bsId;
    private long pointId;
    private int peopleQty;
    private Long waiterId;
    private Long salesmanId;
    private long dinnerTypeId;
    private String dinnerTypeName;
    private UpdateBillViewModel viewModel;
    private OnActionListener listener;
    private Boolean continuedBill;
    private String remark;
    /**
     * 1 means non-banquet and any other value is shown as banquet.
     */
    private int tableType = 1;
    private int tableQty;
    /**
     * With banquetOpeningMode 0, a value of 1 locks the seat controls here; the view model also
     * uses 1 to drop the banquet minimum seat count.
     */
    private int tableLimitExempt = 0;
    /**
     * Passed to the view model, where 1 allows a headcount or seat count of 0.
     */
    private int banquetOpeningMode = 0;

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initView() {
        setCancelable(true);
        // Scoped to this fragment, so the view model lives as long as the dialog.
        viewModel = ViewModelProviders.of(this).get(UpdateBillViewModel.class);
        viewModel.loadingState.observe(this, loading -> {
            if (loading) {
                showLoading();
            } else {
                hideLoading();
            }
        });
        viewModel.messageLiveData.observe(this, this::showToast);
        // Fired by cancel and by a successful submit; the dialog closes without the state-loss
        // check, then the listener, if set, is told.
        viewModel.dismissEvent.observe(this, o -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onAction();
            }
        });
        ((DialogUpdateBillBinding) binding).setViewModel(viewModel);
        ((DialogUpdateBillBinding) binding).executePendingBindings();

        // The view model needs these before any submit; the two load calls turn staff ids into
        // codes by database lookup, blank when the id is null or has no code.
        viewModel.setBsId(bsId);
        viewModel.setPointId(pointId);
        viewModel.setPeopleQty(peopleQty);
        viewModel.loadWaiterCode(waiterId);
        viewModel.loadSalesmanCode(salesmanId);
        viewModel.setContinuedBill(continuedBill);
        viewModel.setTableLimitExempt(tableLimitExempt);
        viewModel.setBanquetOpeningMode(banquetOpeningMode);
        // Any posted value opens the authorization prompt; the value itself is ignored.
        viewModel.authorRequired.observe(this,  new Observer<Boolean> () {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                showAuthorDialog();
            }
        });
        // Server versions are compared part by part as numbers; "1.10.0" ranks above "1.1.8".
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.8") >= 0) {
            ((DialogUpdateBillBinding) binding).llContainer.setVisibility(View.VISIBLE);
            ((DialogUpdateBillBinding) binding).llDinnerType.setVisibility(View.VISIBLE);

            // Order matters: expanded must hold false before loadDinnerTypes, which unboxes
            // expanded.getValue().
            viewModel.setDinnerTypeId(dinnerTypeId);
            viewModel.setDinnerTypeName(dinnerTypeName);
            viewModel.expanded.setValue(false);
            viewModel.loadDinnerTypes();
            // Starts empty; the dinnerTypes observer below fills it.
            DiningTypeAdapter adapter = new DiningTypeAdapter(getActivity(),new ArrayList<DbDinnerType>());
            ((DialogUpdateBillBinding) binding).rvDinnerType.setAdapter(adapter);
            adapter.setOnItemClickListener(new ItemClickListener<DbDinnerType>() {
                @Override
                public void onItemClick(BaseViewHolder2 holder, DbDinnerType dinnerType, int position) {
                    // A tap records the choice both as the adapter highlight and in the view model
                    // that sends it.
                    adapter.setSelectedPosition(position);
                    viewModel.setDinnerTypeName(dinnerType.getName());
                    viewModel.setDinnerTypeId(dinnerType.getId());
                }
            });
            viewModel.dinnerTypes.observe(this, new Observer<List<DbDinnerType>>() {
                @Override
                public void onChanged(@Nullable List<DbDinnerType> dinnerTypes) {
                    adapter.setData(dinnerTypes);
                    // Preselects the type whose id matches the one passed to the dialog, but only
                    // while the adapter reports no selection, so a position the user picked is not
                    // overridden by a reload.
                    if(adapter.getSelectedPosition()==-1){
                        for(DbDinnerType dinnerType:dinnerTypes){
                            if(dinnerType.getId()==dinnerTypeId){
                                int position = dinnerTypes.indexOf(dinnerType);
                                adapter.setSelectedPosition(position);
                                viewModel.setDinnerTypeName(dinnerTypes.get(position).getName());
                                viewModel.setDinnerTypeId(dinnerTypes.get(position).getId());
                            }
                        }

                    }
                }
            });
            // Runs when the dialog becomes active, since LiveData hands its current value to a new
            // active observer, and again after each toggleExpand; each run reloads the list, six
            // types or all, and resizes the box with the matching label and arrow state.
            viewModel.expanded.observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean expanded) {
                    viewModel.loadDinnerTypes();
                    ViewGroup.LayoutParams lp = ((DialogUpdateBillBinding) binding).llDinnerType.getLayoutParams();
                    if(expanded){
                        // Expanded box is 130dp tall, collapsed is 90dp.
                        lp.height = DensityUtils.dpToPx(130);
                        ((DialogUpdateBillBinding) binding).tvExpand.setText("收起全部");
                        ((DialogUpdateBillBinding) binding).ivExpand.setSelected(true);
                    } else {
                        lp.height = DensityUtils.dpToPx(90);
                        ((DialogUpdateBillBinding) binding).tvExpand.setText("展开全部");
                        ((DialogUpdateBillBinding) binding).ivExpand.setSelected(false);
                    }
                    ((DialogUpdateBillBinding) binding).llDinnerType.setLayoutParams(lp);
                }
            });
        }
        // From server 1.2.3 on, the remark is prefilled, the two image buttons open the employee
        // picker with the current code, and both code fields get live name lookups.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.3") >= 0) {
            // 主要业务员/服务员
            viewModel.remark.set(remark);
            ((DialogUpdateBillBinding) binding).imageA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(hostActivity,SelectEmployeeActivity.class);
                    intent.putExtra("employee", viewModel.waiterCode.get());
                    // Request code 2 marks the waiter pick and 3 below the salesman pick;
                    // onActivityResult tells them apart by these codes.
                    startActivityForResult(intent, 2);
                }
            });
            ((DialogUpdateBillBinding) binding).imageB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(hostActivity,SelectEmployeeActivity.class);
                    intent.putExtra("employee", viewModel.salesmanCode.get());
                    startActivityForResult(intent, 3);
                }
            });
            // Each lookup writes the employee name for the code typed in the first view into the
            // second view.
            bindNameLookup(((DialogUpdateBillBinding) binding).editQuaternary,((DialogUpdateBillBinding) binding).tvTertiaryValue);
            bindNameLookup(((DialogUpdateBillBinding) binding).editTertiary,((DialogUpdateBillBinding) binding).tvSecondaryValue);
        }
        // 修改人数原因
        if (ConfigStore.INSTANCE.isChangeReasonEnabled()) {
            ((DialogUpdateBillBinding) binding).llReason.setVisibility(View.VISIBLE);
            ((DialogUpdateBillBinding) binding).llReason.setOnClickListener(view -> showReasonDialog());
        } else {
            ((DialogUpdateBillBinding) binding).llReason.setVisibility(View.GONE);
        }
        // 是否选座
        if (!(StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.4") >= 0 && ConfigStore.INSTANCE.useSeatEnabled())) {
            ((DialogUpdateBillBinding) binding).editQuinary.setVisibility(View.GONE);
        } else {
            ((DialogUpdateBillBinding) binding).llTableNum.setVisibility(View.VISIBLE);
            ((DialogUpdateBillBinding) binding).rlCateringType.setVisibility(View.VISIBLE);
            // Seat count is held as text in the view model; buildRequest parses it back.
            viewModel.tableQty.set(tableQty + "");
            // A tableType of 1 shows the switch off and stores 1; any other value, 3 for instance,
            // shows banquet and stores 2.
            if (tableType == 1) {
                ((DialogUpdateBillBinding) binding).switchIsParty.setChecked(false);
                viewModel.tableType.postValue(1);
            } else {
                ((DialogUpdateBillBinding) binding).switchIsParty.setChecked(true);
                viewModel.tableType.postValue(2);
            }
            ((DialogUpdateBillBinding) binding).switchIsParty.setOnSwitchChangedListener(new SwitchTextView.OnSwitchChangedListener() {
                @Override
                public void onSwitchChanged(String text, boolean isChecked) {
                    // Checked means banquet (2), unchecked non-banquet (1); buildRequest checks
                    // the seat count against the configured limit by this type.
                    if (isChecked) {
                        viewModel.tableType.postValue(2);
                    } else {
                        viewModel.tableType.postValue(1);
                    }
                }
            });
        }
        // Runs whether or not the seat section was shown: seat type and count are locked only when
        // tableLimitExempt is 1 and banquetOpeningMode is 0.
        if (tableLimitExempt == 1 && banquetOpeningMode == 0) {
            ((DialogUpdateBillBinding) binding).switchIsParty.setEnabled(false);
            ((DialogUpdateBillBinding) binding).editQuinary.setEnabled(false);
        } else {
            ((DialogUpdateBillBinding) binding).switchIsParty.setEnabled(true);
            ((DialogUpdateBillBinding) binding).editQuinary.setEnabled(true);
        }
    }

    /**
     * Offers the local update-type reasons; buildRequest requires a picked item or text when the
     * headcount changed.
     */
    private void showReasonDialog() {
        new ReasonDialog<DbReason>()
                .setTitle("修改人数原因")
                .setItems(viewModel.loadReasons())
                .setListener((item, text) -> {
                    // Both the item and the free text are kept in the view model, and their joined
                    // summary is shown in tvReason.
                    viewModel.setReason(item, text);
                    ((DialogUpdateBillBinding) binding).tvReason.setText(viewModel.buildReasonText(item, text));
                })
                .show(this.getChildFragmentManager(), "ReasonDialog");
    }


    /**
     * Prompt for an authorization code after the view model posts authorRequired.
     */
    private void showAuthorDialog() {
        AuthorNumDialog dialog = AuthorNumDialog.newInstance("请输入授权码");
        dialog.setCallback(new StringCallback() {
            @Override
            public void onResult(String result) {
                // Resubmits the same change with the code, so another ApiException opens the
                // prompt again.
                viewModel.submitChange(result);
            }
        });
        dialog.show(getFragmentManager(), "AuthorNumDialog");
    }

    /**
     * Protected, so a subclass can change how the binding is inflated while createBinding stays as
     * is.
     */
    protected DialogUpdateBillBinding inflateBinding(LayoutInflater inflater) {
        return DialogUpdateBillBinding.inflate(inflater);
    }

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public void setPeopleQty(int peopleQty) {
        this.peopleQty = peopleQty;
    }

    public void setWaiterId(Long waiterId) {
        this.waiterId = waiterId;
    }

    public void setSalesmanId(Long salesmanId) {
        this.salesmanId = salesmanId;
    }

    public void setDinnerTypeId(long dinnerTypeId) {
        this.dinnerTypeId = dinnerTypeId;
    }

    public void setDinnerTypeName(String dinnerTypeName) {
        this.dinnerTypeName = dinnerTypeName;
    }

    public void setContinuedBill(Boolean isContinuedBill) {
        this.continuedBill = isContinuedBill;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTableType(int tableType) {
        this.tableType = tableType;
    }

    public void setTableLimitExempt(int tableLimitExempt) {
        this.tableLimitExempt = tableLimitExempt;
    }

    public void setBanquetOpeningMode(int banquetOpeningMode) {
        this.banquetOpeningMode = banquetOpeningMode;
    }

    public void setTableQty(int tableQty) {
        this.tableQty = tableQty;
    }

    @Override
    public void onDestroyView() {
        if (viewModel != null) {
            // Calls clearDisposables on the view model, which also holds the subscriptions made in
            // bindNameLookup.
            viewModel.clearDisposables();
        }
        super.onDestroyView();
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Raises the keyboard on editPrimary once the view exists.
        showKeyboard(((DialogUpdateBillBinding) binding).editPrimary);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes match the picker launches: 2 fills waiter code and name, 3 salesman code
        // and name; a cancelled pick leaves the fields unchanged.
        switch (requestCode){
            case 2:
                //服务员
                if(resultCode==Activity.RESULT_OK){
                    // Code and name come back as the extras named here, set by the picker screen.
                    String employeeCode = data.getStringExtra("employeeCode");
                    String employeeName = data.getStringExtra("employeeName");
                    viewModel.waiterCode.set(employeeCode);
                    viewModel.waiterName.set(employeeName);
                }
                break;
            case 3:
                //业务员
                if(resultCode==Activity.RESULT_OK){
                    String employeeCode = data.getStringExtra("employeeCode");
                    String employeeName = data.getStringExtra("employeeName");
                    viewModel.salesmanCode.set(employeeCode);
                    viewModel.salesmanName.set(employeeName);
                }
                break;
        }
    }
    /**
     * Shows the employee name for the code typed in editText. RxBinding's textChanges also emits
     * the current text on subscribe, so a prefilled code resolves at start; input then waits for
     * 400 ms of quiet, blank input clears the name instead of querying, switchMap drops a lookup
     * still running when newer text arrives, and a failed lookup emits nothing so the stream keeps
     * working.
     */
    private void bindNameLookup(EditText editText, final TextView textView) {
        viewModel.getCompositeDisposable().add(RxTextView.textChanges(editText).debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread()).filter(new Predicate<CharSequence>() {

            @Override
            public boolean test(CharSequence charSequence) throws Exception {
                // The filter has a side effect: blank text clears the shown name here, since no
                // lookup will follow for it.
                if (charSequence.toString().trim().length() == 0) {
                    textView.setText("");
                }
                return charSequence.toString().trim().length() > 0;
            }
        }).switchMap(new Function<CharSequence, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(CharSequence charSequence) throws Exception {
                // queryEmployeeName returns an empty name for an unknown code, so the label is
                // cleared rather than left showing an older name.
                return Observable.fromCallable(() -> viewModel.queryEmployeeName(charSequence.toString()))
                        .compose(new RxTransformers().<String>getSchedulerTransformer())
                        .onErrorResumeNext(Observable.<String>empty());
            }
        })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        textView.setText(s);
                    }
                }));
    }
}
