/*
 * Collects the details for opening a dining point and then hands off to order entry or the bill
 * detail screen. onCreate wires the views to OpenPointViewModelKt, reads the point and reservation
 * extras from the Intent and calls openPoint; after that, LiveData observers drive the screen.
 * These observers fill the form from a chosen reservation or a queue ticket, load dinner types,
 * and react to the toast that follows an open request by returning a result, opening
 * AddOrderActivity or opening BillDetailActivity. Several features are switched on only when the
 * stored server version is at least a given value, so what is shown and which listeners are
 * registered depend on that value.
 */
package cn.com.pelribex.cy7.activity.point;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.databinding.OpenPointBinding;
import cn.com.pelribex.cy7.activity.addorder.AddOrderActivity;
import cn.com.pelribex.cy7.activity.changeitem.AuthorNumDialog;
import cn.com.pelribex.cy7.activity.changeitem.StringCallback;
import cn.com.pelribex.cy7.activity.open.selectemployee.SelectEmployeeActivity;
import cn.com.pelribex.cy7.activity.scan.ScanActivity;
import cn.com.pelribex.cy7.activity.temporary.TempOrderActivity;
import cn.com.pelribex.cy7.activity.verifyvip.VerifyVipActivity;
import cn.com.pelribex.cy7.activity.verifyvip.yazuo.VerifyYaZuoVipActivity;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.base.adapter.BaseBindingAdapter;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.base.adapter.DividerDecoration;
import cn.com.pelribex.cy7.base.adapter.ItemClickListener;
import cn.com.pelribex.cy7.bean.AddOrderParameter;
import cn.com.pelribex.cy7.http.ToastLoadingObserver;
import cn.com.pelribex.cy7.http.transform.RxTransformers;
import cn.com.pelribex.cy7.model.db.tables.DbDinnerType;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.StringUtils2;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.DensityUtils;
import cn.com.pelribex.cy7.utils.LoggerUtils;
import cn.com.pelribex.cy7.utils.SmartJump;
import cn.com.pelribex.cy7.views.SwitchTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OpenPointActivity extends BaseBindingActivity {

    private ReserveBindingAdapter reserveAdapter;
    private DiningTypeAdapter dinnerTypeAdapter;

    /**
     * Read from the "jumpflag" extra and defaults to -1. When it equals TempOrderActivity's flag,
     * a finished open returns RESULT_OK to the caller instead of moving on to order entry.
     */
    private int jumpFlag;

    private String cardNo = ""; //会员卡号
    /**
     * Empty until the VIP verification screen (request code 0) returns it; it is only forwarded to
     * the YaZuo verification screen.
     */
    private String cardPassword = ""; //会员密码
    /**
     * Assigned late in onCreate, after the VIP click listener is created; that listener reads the
     * field at click time, so it sees the value from the Intent.
     */
    private long pointId;//桌位id

    /**
     * Gates clicks on dinner types. setOrderControlsEnabled changes it only when no waiter
     * authorisation is needed, so a selected reservation locks the booked dinner type.
     */
    private Boolean dinnerTypeSelectable = true;
    /**
     * Holds the debounced queue-number subscription and the ToastLoadingObserver subscriptions
     * from bindPhoneSearch, so all of them are disposed together in onDestroy.
     */
    private final CompositeDisposable searchDisposables = new CompositeDisposable();

    @Override
    protected BaseViewModel createViewModel() {
        return obtainViewModel();
    }

    protected OpenPointViewModelKt obtainViewModel() {
        // ViewModelProviders scopes the instance to this activity, so the same
        // OpenPointViewModelKt survives configuration changes and is the one cast from viewModel
        // throughout.
        return ViewModelProviders.of(this).get(OpenPointViewModelKt.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_table;
    }

    private long getReservePointId() {
        // Returns -1 when the caller passed no reserved point.
        return getIntent().getLongExtra("reserve_target", -1);
    }

    private boolean isReserveOrderRequired() {
        // && binds tighter than ||, so the result is true if the extra is set, or if both the
        // reserve member mode config and the open-stage-only preference are on.
        return getIntent().getBooleanExtra("reserve_order_required", false)
                || ConfigStore.Companion.isReserveMemberModeEnabled() && AppPrefs.isReservePointOnlyInOpenStage();
    }

    private long getReserveOriginPointId() {
        return getIntent().getLongExtra("reserve_origin_pointid", -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LoggerUtils.logAndReport("进入开台界面");

        ((OpenPointBinding) binding).setViewModel((OpenPointViewModelKt) this.viewModel);
        ((OpenPointBinding) binding).executePendingBindings();

        // 预设为自动点好新品打勾
        ((OpenPointBinding) binding).imageViewFirst.setSelected(true);

        // Reservations are listed vertically with a 1-pixel-spaced divider drawable between rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ((OpenPointBinding) binding).rvReserve.setLayoutManager(layoutManager);
        ((OpenPointBinding) binding).rvReserve.addItemDecoration(new DividerDecoration(this, 1,
                getResources().getDrawable(R.drawable.divider_d9d9d9)));
        ((OpenPointBinding) binding).ivBack.setOnClickListener(view -> onBackPressed());

        // 是否开的团体台
        ((OpenPointBinding) binding).switchIsParty.setOnSwitchChangedListener(new SwitchTextView.OnSwitchChangedListener() {
            @Override
            public void onSwitchChanged(String tag, boolean isOn) {
                // Table type 2 is used while the party switch is on and 1 otherwise;
                // fillFromTableItem sets the switch and this value together.
                if (isOn) {
                    ((OpenPointViewModelKt) viewModel).setTableType(2);
                } else {
                    ((OpenPointViewModelKt) viewModel).setTableType(1);
                }
            }
        });

        ((OpenPointViewModelKt) viewModel).getRefreshDinnerType().observe(this, aBoolean -> {
            ((OpenPointBinding) binding).imageViewFirst.setSelected(((OpenPointViewModelKt) viewModel).isAutoAddItem());
            ((OpenPointBinding) binding).imageViewSecond.setSelected(((OpenPointViewModelKt) viewModel).isContinuedBill());
        });

        ((OpenPointViewModelKt) viewModel).getToastLiveData().observe(this, msg -> {
            // A message containing 失败 is shown in a confirm dialog first. On confirm it goes to
            // the same place as success, except that the bill detail screen is never chosen on
            // this path.
            if (msg != null && msg.contains("失败")) {
                showConfirm(msg, view -> {
                    if (jumpFlag == TempOrderActivity.Companion.getFlag()) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        openAddOrder();
                    }
                });
            } else {
                // On success, a temporary-order caller gets RESULT_OK. Otherwise the bill detail
                // screen opens only when both the config switch and shouldOpenBillDetail agree; in
                // every other case order entry opens.
                if (jumpFlag == TempOrderActivity.Companion.getFlag()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    if (ConfigStore.Companion.isOpenBillDetailEnabled()) {
                        if (((OpenPointViewModelKt) viewModel).shouldOpenBillDetail()) {
                            openBillDetail();
                        } else {
                            openAddOrder();
                        }
                    } else {
                        openAddOrder();
                    }
                }
            }
        });

        reserveAdapter = new ReserveBindingAdapter();
        ((OpenPointBinding) binding).rvReserve.setAdapter(reserveAdapter);
        reserveAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener<ReserveItem>() {
            @Override
            public void onItemClick(View view, int position, ReserveItem item) {
                // When a reservation is mandatory, taps are ignored, so the preselected
                // reservation can neither be changed nor cleared.
                if (isReserveOrderRequired()) {
                    return;
                }

                // 取消选中时清空已填写的预订数据
                if (item.isSelected()) {
                    ((OpenPointBinding) binding).editTextFirst.setText("");
                    ((OpenPointBinding) binding).editTextThird.setText("");
                    ((OpenPointBinding) binding).tvVipQuery.setText("");
                    ((OpenPointBinding) binding).editTextSixth.setText("");
                    ((OpenPointViewModelKt) viewModel).setCardNo("");
                    // Unlocks the controls locked by fillFromTableItem. The dinner-type position
                    // is then reset to -1 so that, after loadDinnerTypes, the dinner-type observer
                    // re-applies the default type.
                    setOrderControlsEnabled(true);
                    dinnerTypeAdapter.setSelectedPosition(-1);
                    ((OpenPointViewModelKt) viewModel).loadDinnerTypes();
                    // Only the tapped item is deselected in the model; notifyItemChanged redraws
                    // just that row.
                    item.setSelected(false);
                    reserveAdapter.notifyItemChanged(position);
                    ((OpenPointViewModelKt) viewModel).refreshShowTableNum();
                } else {
                    // The form is filled before the adapter selection moves, so the fields and the
                    // locked state match the newly highlighted reservation.
                    fillFromTableItem(item);

                    reserveAdapter.setSelectedPosition(position);

                    // Without waiter authorisation the table-count row is hidden. With it, a
                    // non-zero booked table quantity is prefilled; null or 0 leaves the field as
                    // it is.
                    if (!((OpenPointViewModelKt) viewModel).isNeedAuth()) {
                        ((OpenPointViewModelKt) viewModel).getShowTableNumField().set(false);
                    } else if (item.getReserveBill().getTableQty() != null &&
                            item.getReserveBill().getTableQty() != 0) {
                        ((OpenPointBinding) binding).editTextSixth.setText(item.getReserveBill().getTableQty().toString());
                    }
                }
            }
        });

        // Starts empty and is filled by the dinner-types observer, which is registered only when
        // the server version is at least 1.1.8.
        dinnerTypeAdapter = new DiningTypeAdapter(this, new ArrayList<>());
        ((OpenPointBinding) binding).rvDinnerType.setAdapter(dinnerTypeAdapter);
        dinnerTypeAdapter.setOnItemClickListener(new ItemClickListener<DbDinnerType>() {

            @Override
            public void onItemClick(BaseViewHolder2 viewHolder, DbDinnerType item, int position) {
                // While a reservation has locked the form, clicks change nothing: not the
                // highlight, not the label, not the view model's dinner type id.
                if (dinnerTypeSelectable) {
                    dinnerTypeAdapter.setSelectedPosition(position);
                    ((OpenPointBinding) binding).tvDinnerType.setText(item.getName());
                    ((OpenPointViewModelKt) viewModel).setDinnerTypeId(item.getId());
                }
            }
        });

        ((OpenPointViewModelKt) viewModel).getReserveItemsLiveData().observe(this, items -> {
            // The adapter is refreshed even for a null or empty list, so stale reservations
            // disappear before the early return.
            reserveAdapter.setItems(items);
            reserveAdapter.notifyDataSetChanged();

            // With no reservations nothing is auto-selected and the form stays as entered.
            if (items == null || items.size() <= 0) {
                return;
            }

            if (AppPrefs.isReservePointOnlyInOpenStage() &&
                    !((OpenPointViewModelKt) viewModel).isNeedAuth()) {
                ((OpenPointViewModelKt) viewModel).getShowTableNumField().set(false);
            }

            // Only the first item already flagged as selected is applied; the break skips any
            // later flagged items.
            boolean hasSelected = false;
            for (ReserveItem item : items) {
                if (!item.isSelected()) {
                    continue;
                }
                fillFromTableItem(item);
                hasSelected = true;
                if (!((OpenPointViewModelKt) viewModel).isNeedAuth()) {
                    ((OpenPointViewModelKt) viewModel).getShowTableNumField().set(false);
                } else if (item.getReserveBill().getTableQty() != null &&
                        item.getReserveBill().getTableQty() != 0) {
                    ((OpenPointBinding) binding).editTextSixth.setText(item.getReserveBill().getTableQty().toString());
                }
                break;
            }

            // 如果没有任何预留桌位被选中，则选中第一个
            if (!hasSelected && items.size() > 0) {
                // Fallback when nothing is flagged: the first reservation is marked selected in
                // the model and its data fills the form. Example: three items, none flagged, so
                // item 0 is used.
                ReserveItem item = items.get(0);
                item.setSelected(true);
                fillFromTableItem(item);

                if (!((OpenPointViewModelKt) viewModel).isNeedAuth()) {
                    ((OpenPointViewModelKt) viewModel).getShowTableNumField().set(false);
                } else if (item.getReserveBill().getTableQty() != null &&
                        item.getReserveBill().getTableQty() != 0) {
                    ((OpenPointBinding) binding).editTextSixth.setText(item.getReserveBill().getTableQty().toString());
                }
            }
        });

        // Server versions are compared part by part as numbers.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.8") >= 0) {
            ((OpenPointBinding) binding).llDinnerTypeTitle.setVisibility(View.VISIBLE);
            ((OpenPointBinding) binding).llDinnerType.setVisibility(View.VISIBLE);

            ((OpenPointViewModelKt) viewModel).getDinnerTypesLiveData().observe(this, dbDinnerTypes -> {
                // The adapter gets the new list before the default selection is applied, so the
                // index chosen below refers to the new data.
                dinnerTypeAdapter.setData(dbDinnerTypes);
                // The default is applied only when nothing is selected yet, so a reservation's
                // booked type or a user's choice is kept. The loop does not break, so if several
                // types have isDefault == 1 the last one ends up selected.
                if (dinnerTypeAdapter.getSelectedPosition()==-1) {
                    for (DbDinnerType type : ((OpenPointViewModelKt) viewModel).getDinnerTypes()) {
                        if (type.getIsDefault() == 1) {
                            int index = ((OpenPointViewModelKt) viewModel).getDinnerTypes().indexOf(type);
                            dinnerTypeAdapter.setSelectedPosition(index);
                            ((OpenPointBinding) binding).tvDinnerType.setText(((OpenPointViewModelKt) viewModel).getDinnerTypes().get(index).getName());
                            ((OpenPointViewModelKt) viewModel).setDinnerTypeId(((OpenPointViewModelKt) viewModel).getDinnerTypes().get(index).getId());
                        }
                    }
                }
            });
            ((OpenPointViewModelKt) viewModel).getExpandDinnerTypes().observe(this, show -> {
                // The returned count is treated as items laid out four per row. Each row takes 40
                // dp, plus 10 dp of padding, and a partial row counts as a whole one. Example: 9
                // gives 9 % 4 = 1 and 9 / 4 = 2, so 2*40 + 40 + 10 = 130 dp; 8 gives 2*40 + 10 =
                // 90 dp.
                int mMaxRows = ((OpenPointViewModelKt) viewModel).loadDinnerTypes();
                // A count of zero or less leaves the layout height untouched, and the expand label
                // and icon are not changed.
                if (mMaxRows > 0) {
                    ViewGroup.LayoutParams params = ((OpenPointBinding) binding).llDinnerType.getLayoutParams();
                    if (show) {
                        int h;
                        int mRow;
                        if (mMaxRows % 4 == 0) {
                            mRow = mMaxRows / 4;
                            h = mRow * 40 + 10;
                        } else {
                            mRow = (mMaxRows / 4);
                            h = (mRow * 40 + 40 + 10);
                        }

                        params.height = DensityUtils.dpToPx(h);
                        ((OpenPointBinding) binding).tvExpand.setText("收起全部");
                        ((OpenPointBinding) binding).ivExpand.setSelected(true);
                    } else {
                        // Collapsed height is a fixed 90 dp, the same height as two full rows in
                        // the expanded formula.
                        params.height = DensityUtils.dpToPx(90);
                        ((OpenPointBinding) binding).tvExpand.setText("展开全部");
                        ((OpenPointBinding) binding).ivExpand.setSelected(false);
                    }

                    ((OpenPointBinding) binding).llDinnerType.setLayoutParams(params);
                }
            });
        }

        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.0") >= 0) {
            // A card number passed by the caller is shown and stored; getStringExtra may give
            // null, and TextUtils.isEmpty treats null as empty.
            cardNo = getIntent().getStringExtra("cardNo");
            if (!TextUtils.isEmpty(cardNo)) {
                ((OpenPointBinding) binding).tvVipQuery.setText(cardNo);
                ((OpenPointViewModelKt) viewModel).setCardNo(cardNo);
            }

            ((OpenPointBinding) binding).relativeLayoutThird.setOnClickListener(view -> {
                Intent verifyVipIntent = new Intent();

                // The YaZuo verification screen also receives the point id and the last card
                // password. Both screens return through request code 0.
                if (ConfigStore.Companion.isYaZuoVipEnabled()) {
                    verifyVipIntent.setClass(OpenPointActivity.this, VerifyYaZuoVipActivity.class);
                    verifyVipIntent.putExtra("pointId", pointId);
                    verifyVipIntent.putExtra("cardPassword", cardPassword);
                } else {
                    verifyVipIntent.setClass(OpenPointActivity.this, VerifyVipActivity.class);
                }
                verifyVipIntent.putExtra("jumpFlag", 2);
                verifyVipIntent.putExtra("cardNo", ((OpenPointBinding) binding).tvVipQuery.getText().toString());
                // The current label text is sent as the starting card number, so reopening
                // verification starts from what is already shown.
                startActivityForResult(verifyVipIntent, 0);
            });
        }

        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.3") >= 0) {
            ((OpenPointBinding) binding).relativeLayoutFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 选择服务员
                    Intent waiterIntent = new Intent(OpenPointActivity.this, SelectEmployeeActivity.class);
                    // The current waiter code is sent so the picker can start from it; the result
                    // comes back as request code 2.
                    waiterIntent.putExtra("employee", ((OpenPointViewModelKt) viewModel).getWaiterCodeField().get());

                    startActivityForResult(waiterIntent, 2);
                }
            });

            ((OpenPointBinding) binding).relativeLayoutSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //选择营销
                    Intent salesmanIntent = new Intent(OpenPointActivity.this, SelectEmployeeActivity.class);
                    salesmanIntent.putExtra("employee", ((OpenPointViewModelKt) viewModel).getSalesmanCode());
                    // The salesman picker returns through request code 3, whose handler writes the
                    // code into editTextFourth.
                    startActivityForResult(salesmanIntent, 3);
                }
            });

            bindPhoneSearch(((OpenPointBinding) binding).editTextFifth, ((OpenPointBinding) binding).tvServer);
            bindPhoneSearch(((OpenPointBinding) binding).editTextFourth, ((OpenPointBinding) binding).tvSale);
        }

        // These extras are read after all listeners are set up, then passed together to openPoint,
        // which starts loading the data the observers react to.
        pointId = getIntent().getLongExtra("key_point_id", -1);

        jumpFlag = getIntent().getIntExtra("jumpflag", -1);
        String pointName = getIntent().getStringExtra("key_point_name");
        long areaId = getIntent().getLongExtra("key_point_areaid", -1);
        boolean virtual = getIntent().getBooleanExtra("virtualPointFlg", false);

        ((OpenPointViewModelKt) viewModel).openPoint(pointId, pointName, areaId, getReservePointId(), isReserveOrderRequired(),
                getReserveOriginPointId(), virtual);

        ((OpenPointBinding) binding).editTextFirst.post(new Runnable() {
            // Posting defers the focus request until the view is attached and laid out, so the
            // people-count field actually receives focus.
            @Override
            public void run() {
                ((OpenPointBinding) binding).editTextFirst.requestFocus();
            }
        });

        ((OpenPointBinding) binding).ivScanQueuingList.setOnClickListener(v -> {
            Intent intent = new Intent(this, ScanActivity.class);
            // The scan result comes back through SmartJump's callback rather than
            // onActivityResult. A null intent or an empty scan code is ignored silently.
            SmartJump.from(this).startForResult(intent, it -> {
                if (it != null) {
                    String scanCode = it.getStringExtra("scan_code");
                    if (!TextUtils.isEmpty(scanCode)) {
                        // parseQueueNo returns empty for codes it does not recognise; those get
                        // the wrong-code message instead of a lookup.
                        String orderNo = ((OpenPointViewModelKt) viewModel).parseQueueNo(scanCode);
                        if (!TextUtils.isEmpty(orderNo)) {
                            // 加载排队单信息
                            ((OpenPointViewModelKt) viewModel).loadQueueupInfo(orderNo, "", true);
                        } else {
                            ((OpenPointViewModelKt) viewModel).messageLiveData.setValue("请扫描正确的排队单二维码！");
                        }
                    }
                }
            });
        });

        // 查询排队单结束
        ((OpenPointViewModelKt) viewModel).getQueueupInfoLiveData().observe(this, queueupInfoResponse -> {
            // A null response clears the filled-in data and posts a not-found message. A response
            // with order state 3 fills the form; any other state posts an expired message and
            // clears the form.
            if (queueupInfoResponse != null) {
                if (queueupInfoResponse.getOrderstate() == 3) {
                    // 填入卡号
                    if (!TextUtils.isEmpty(queueupInfoResponse.getCardNo())) {
                        ((OpenPointViewModelKt) viewModel).setCardNo(queueupInfoResponse.getCardNo());
                        ((OpenPointBinding) binding).tvVipQuery.setText(queueupInfoResponse.getCardNo());
                    }
                    // 填入排队单号
                    if (!TextUtils.isEmpty(queueupInfoResponse.getOrderno())) {
                        // The queue number is stored through setQueueNo and shown in
                        // editTextSecond. The cursor is moved to the end.
                        String queueNo = queueupInfoResponse.getOrderno();
                        ((OpenPointViewModelKt) viewModel).setQueueNo(queueNo);
                        ((OpenPointBinding) binding).editTextSecond.setText(queueNo);
                        ((OpenPointBinding) binding).editTextSecond.setSelection(queueNo.length());
                    }
                    // 填入备注，从排队到现在的时间
                    if (!TextUtils.isEmpty(queueupInfoResponse.getTakenotime())) {
                        // An empty formatted duration blanks the remark; otherwise the remark
                        // shows the queue duration in minutes.
                        String expirationMinutes = ((OpenPointViewModelKt) viewModel).formatExpirationMinutes(queueupInfoResponse.getTakenotime());
                        ((OpenPointViewModelKt) viewModel).getRemarkField().set(TextUtils.isEmpty(expirationMinutes) ? "" : "排队时长：" + expirationMinutes + "分");
                    }
                    // 填入人数
                    ((OpenPointViewModelKt) viewModel).getPersonCountField().set(queueupInfoResponse.getPeoplenumber() + "");
                }else {
                    // 清空填入的其它信息
                    ((OpenPointViewModelKt) viewModel).messageLiveData.setValue("该排队单已失效！");
                    // Clears only when a queue number was stored, so a manually typed card number
                    // stays when no queue ticket was applied.
                    clearCustomerInfo();
                }
            } else {
                // 清空填入的其它信息
                clearCustomerInfo();
                ((OpenPointViewModelKt) viewModel).messageLiveData.setValue("未查到有效的排队单号！");
            }
        });

        // A query is issued only after typing stops for two seconds. Text equal to the stored queue
        // number is filtered out, which skips the echo produced by setting that same text.
        searchDisposables.add(RxTextView.textChanges(((OpenPointBinding) binding).editTextSecond)
                .debounce(2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(ct -> !((OpenPointViewModelKt) viewModel).getQueueNo().equals(ct.toString().trim()))
                .subscribe(c -> {
                    // Text that is blank after trimming clears what an earlier ticket filled in;
                    // any other text is looked up as a queue number.
                    if (c.toString().trim().length() > 0) {
                        ((OpenPointViewModelKt) viewModel).loadQueueupInfo("", c.toString(), false);
                    } else {
                        // 清空填入的其它信息
                        clearCustomerInfo();
                    }
                }));

        ((OpenPointBinding) binding).editTextSecond.setOnEditorActionListener((v, actionId, event) -> {
            // The search key triggers an immediate lookup without the 2-second wait. Returning
            // false leaves the event to the default editor handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ((OpenPointViewModelKt) viewModel).loadQueueupInfo("", v.getText().toString(), true);
            }
            return false;
        });

        // 设置点场输入框
        if (AppPrefs.hasRenewalOrderAuth()) {
            ((OpenPointBinding) binding).imageViewSecond.setEnabled(true);
            ((OpenPointBinding) binding).tvContinue.setTextColor(ContextCompat.getColor(this, R.color.black_333));
        } else {
            ((OpenPointBinding) binding).imageViewSecond.setEnabled(false);
            ((OpenPointBinding) binding).tvContinue.setTextColor(Color.GRAY);
        }

        ((OpenPointViewModelKt) viewModel).getMessageLiveData().observe(this, message -> showAuthorNumDialog(message));
    }

    /**
     * Undoes what a queue lookup filled in: queue number, card number, remark, person count and
     * the VIP label. The text typed in editTextSecond is left as it is.
     */
    private void clearCustomerInfo() {
        // Fields are cleared only while the queue number is non-empty; otherwise nothing changes.
        if (!TextUtils.isEmpty(((OpenPointViewModelKt) viewModel).getQueueNo())) {
            ((OpenPointViewModelKt) viewModel).setQueueNo("");
            ((OpenPointViewModelKt) viewModel).setCardNo("");
            ((OpenPointViewModelKt) viewModel).getRemarkField().set("");
            ((OpenPointViewModelKt) viewModel).getPersonCountField().set("");
            ((OpenPointBinding) binding).tvVipQuery.setText("");
        }
    }

    /**
     * Copies a reservation bill into the form: people count, remark, an optional contact phone
     * used as the card number, the salesman code, the booked dinner type and the party switch. It
     * then locks the order controls until the reservation is deselected.
     */
    private void fillFromTableItem(ReserveItem item) {
        ((OpenPointBinding) binding).editTextFirst.setText("" + item.getReserveBill().getPeopleQty());
        ((OpenPointBinding) binding).editTextThird.setText(item.getReserveBill().getRemark());
        // 老板开台
        if ((ConfigStore.Companion.autoVerifyMemberByPhoneNumWhenBookingEnabled()
                || ConfigStore.Companion.isReserveMemberModeEnabled())
                && !TextUtils.isEmpty(item.getReserveBill().getContactTel())) {
            ((OpenPointBinding) binding).tvVipQuery.setText(item.getReserveBill().getContactTel());
            ((OpenPointViewModelKt) viewModel).setCardNo(item.getReserveBill().getContactTel());
        }

        ((OpenPointBinding) binding).editTextFourth.setText(((OpenPointViewModelKt) viewModel).getEmployeeCodeById(item.getReserveBill().getMarketEmpId()));
        ((OpenPointBinding) binding).imageViewFirst.setSelected(true);

        // Controls are locked after the fields are written; without waiter authorisation this also
        // blocks dinner-type clicks.
        setOrderControlsEnabled(false);

        // When the dinner types are not loaded yet this list is empty, so no booked type can be
        // matched and the selection stays unchanged.
        List<DbDinnerType> mDinnerTypeList = ((OpenPointViewModelKt) viewModel).getDinnerTypes();
        long dinnerTypeId = item.getReserveBill().getBookType();

        //预定的餐别id
        List<Long> dinnerTypeIds = new ArrayList<>();

        //获取服务器上所有的餐别
        for (DbDinnerType dt : mDinnerTypeList) {
            dinnerTypeIds.add(dt.getId());
        }

        //预定的情况下，餐别为预定的餐别列表，非预定的为当前时段的餐别列表
        if (dinnerTypeIds.contains(dinnerTypeId)) {
            // Ids were collected in list order, so the id's index is also the row index in
            // mDinnerTypeList and the adapter.
            int position = dinnerTypeIds.indexOf(dinnerTypeId);
            dinnerTypeAdapter.setSelectedPosition(position);
            ((OpenPointBinding) binding).tvDinnerType.setText(mDinnerTypeList.get(position).getName());
            ((OpenPointViewModelKt) viewModel).setDinnerTypeId(mDinnerTypeList.get(position).getId());
        }

        // Selecting all the text lets the next key press replace the reserved people count instead
        // of appending to it.
        if (((OpenPointBinding) binding).editTextFirst.hasFocus()) {
            ((OpenPointBinding) binding).editTextFirst.selectAll();
        }

        if (ConfigStore.Companion.reserveBillOperEnabled()) {
            if (item.getReserveBill().getTableQty() != null) {
                // The booked table quantity is compared with the seat-number setting. Example:
                // with a setting of 3, a quantity of 5 turns the party switch on (type 2) and 2
                // turns it off (type 1). A null quantity leaves the switch alone.
                if (item.getReserveBill().getTableQty() >=
                        ConfigStore.Companion.getUseSeatNumAsInt()) {
                    ((OpenPointBinding) binding).switchIsParty.setChecked(true);
                    ((OpenPointViewModelKt) viewModel).setTableType(2);
                } else {
                    ((OpenPointBinding) binding).switchIsParty.setChecked(false);
                    ((OpenPointViewModelKt) viewModel).setTableType(1);
                }
            }
        }
    }

    /**
     * Enables or disables the controls a reservation fixes. The renewal checkbox follows the
     * permission first: without renewal permission it stays disabled and grey whatever is passed.
     */
    private void setOrderControlsEnabled(Boolean enable) {
        ((OpenPointBinding) binding).relativeLayoutThird.setClickable(enable);
        ((OpenPointBinding) binding).imageViewFirst.setEnabled(enable);
        ((OpenPointBinding) binding).imageViewThird.setEnabled(enable);
        // 设置动态分配点场权限
        if (AppPrefs.hasRenewalOrderAuth()) {
            ((OpenPointBinding) binding).imageViewSecond.setEnabled(enable);
            ((OpenPointBinding) binding).tvContinue.setTextColor(ContextCompat.getColor(this, R.color.black_333));
        } else {
            ((OpenPointBinding) binding).imageViewSecond.setEnabled(false);
            ((OpenPointBinding) binding).tvContinue.setTextColor(Color.GRAY);
        }
        //是否需要服务员验证码
        if (((OpenPointViewModelKt) viewModel).isNeedAuth()) {
            // When waiter authorisation is needed, dinner types, text fields and employee fields
            // keep their current state.
            return;
        }
        // 餐别可选
        dinnerTypeSelectable = enable;

        // From server 1.4.8 on, the people count stays editable even while a reservation locks the
        // rest. Example: "1.5.0" with enable false still enables editTextFirst.
        if (!enable && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.8") >= 0) {
            ((OpenPointBinding) binding).editTextFirst.setEnabled(true);
        } else {
            ((OpenPointBinding) binding).editTextFirst.setEnabled(enable);
        }
        ((OpenPointBinding) binding).editTextThird.setEnabled(enable);

        // Only below server 1.3.6 are the waiter and salesman fields also cleared and locked.
        // Enabling clears the salesman code; disabling clears the waiter name, waiter code and
        // salesman name.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.6") < 0) {
            if (enable) {
                ((OpenPointBinding) binding).editTextFourth.setText("");
            } else {
                ((OpenPointBinding) binding).tvServer.setText("");
                ((OpenPointBinding) binding).editTextFifth.setText("");
                ((OpenPointBinding) binding).tvSale.setText("");
            }

            ((OpenPointBinding) binding).editTextFifth.setEnabled(enable);
            ((OpenPointBinding) binding).tvServer.setEnabled(enable);
            ((OpenPointBinding) binding).editTextFourth.setEnabled(enable);
            ((OpenPointBinding) binding).tvSale.setEnabled(enable);
            ((OpenPointBinding) binding).relativeLayoutFirst.setClickable(enable);
            ((OpenPointBinding) binding).relativeLayoutFirst.setEnabled(enable);
            ((OpenPointBinding) binding).relativeLayoutSecond.setClickable(enable);
            ((OpenPointBinding) binding).relativeLayoutSecond.setEnabled(enable);
        }
    }

    /**
     * Packs the opened point into AddOrderParameter. Request code 1 makes onActivityResult close
     * this screen whatever the order screen returns.
     */
    private void openAddOrder() {
        Intent intent = new Intent(OpenPointActivity.this, AddOrderActivity.class);
        AddOrderParameter addOrderParameter = new AddOrderParameter();
        addOrderParameter.setPointId(((OpenPointViewModelKt) viewModel).getPointId());
        addOrderParameter.setPerson(((OpenPointViewModelKt) viewModel).getPersonCount());
        addOrderParameter.setBsid(((OpenPointViewModelKt) viewModel).getBsId());
        addOrderParameter.setFromOpen(true);
        addOrderParameter.setContinued(((OpenPointViewModelKt) viewModel).isContinuedBill());
        // An empty table count leaves tableQty unset; any other text is parsed as an int.
        if (!"".equals(((OpenPointViewModelKt) viewModel).getTableNumField().get())) {
            addOrderParameter.setTableQty(Integer.parseInt(((OpenPointViewModelKt) viewModel).getTableNumField().get()));
        }
        // isReserve becomes true when any reservation was listed, whether or not one is selected;
        // a null list leaves the parameter's default.
        if (((OpenPointViewModelKt) viewModel).getReserveItemsLiveData().getValue() != null) {
            addOrderParameter.setReserve(((OpenPointViewModelKt) viewModel).getReserveItemsLiveData().getValue().size() > 0);
        }
        intent.putExtra("addOrderParameter", addOrderParameter);
        startActivityForResult(intent, 1);
    }

    private void openBillDetail() {
        // finish only marks the activity to close; the code after it still runs, and the bill
        // detail screen is started from here.
        finish();
        // 关闭开台界面并进入账单详情
        Intent intent = new Intent(OpenPointActivity.this, BillDetailActivity.class);
        intent.putExtra("pointId", ((OpenPointViewModelKt) viewModel).getPointId());
        intent.putExtra("virtual", false);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // clear disposes every subscription held, so debounced callbacks cannot touch views after
        // the activity is gone.
        searchDisposables.clear();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes: 0 for VIP verification, 1 for order entry, 2 for the waiter picker and 3
        // for the salesman picker.
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    cardNo = data.getStringExtra("cardNo");
                    cardPassword = data.getStringExtra("cardPassword");
                    // In YaZuo mode the returned card number is always applied, even an empty one;
                    // otherwise only a non-empty number replaces the current one.
                    if (ConfigStore.Companion.isYaZuoVipEnabled()) {
                        ((OpenPointBinding) binding).tvVipQuery.setText(cardNo);
                        ((OpenPointViewModelKt) viewModel).setCardNo(cardNo);
                    } else {
                        if (!TextUtils.isEmpty(cardNo)) {
                            ((OpenPointBinding) binding).tvVipQuery.setText(cardNo);
                            ((OpenPointViewModelKt) viewModel).setCardNo(cardNo);
                        }
                    }
                }
                break;
            case 1:
                if (resultCode == RESULT_OK) {
                    //完成开台后应该关闭开台页面，跳到票据界面。
                    if (AppPrefs.isAfterCompletionOrderIntoGuestDetails()) {
                        Intent intent = new Intent(OpenPointActivity.this, BillDetailActivity.class);
                        intent.putExtra("pointId", ((OpenPointViewModelKt) viewModel).getPointId());
                        intent.putExtra("virtual", false);
                        startActivity(intent);
                    }
                }
                // The screen closes after order entry whatever the result. The bill detail screen
                // opens only on RESULT_OK with the matching preference.
                finish();
                break;
            case 2://选择服务员返回值
                if (resultCode == RESULT_OK) {
                    String employeeCode = data.getStringExtra("employeeCode");
                    String name = data.getStringExtra("employeeName");
                    ((OpenPointViewModelKt) viewModel).getWaiterCodeField().set(employeeCode);
                    ((OpenPointBinding) binding).tvServer.setText(name);
                }
                break;
            case 3://选择营销返回值
                if (resultCode == RESULT_OK) {
                    String employeeCode = data.getStringExtra("employeeCode");
                    String name = data.getStringExtra("employeeName");
                    ((OpenPointBinding) binding).editTextFourth.setText(employeeCode);
                    ((OpenPointBinding) binding).tvSale.setText(name);
                }
                break;
        }
    }

    /**
     * Looks up an employee name 400 ms after typing stops in input and shows it in name. Text that
     * is blank after trimming clears name right away and is filtered out, so no lookup runs for
     * it.
     */
    private void bindPhoneSearch(EditText input, TextView name) {
        RxTextView.textChanges(input)
                .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(c -> {
                    if (c.toString().trim().length() == 0) {
                        name.setText("");
                    }
                    return c.toString().trim().length() > 0;
                })
                .map(c -> ((OpenPointViewModelKt) viewModel).getEmployeeName(c.toString()))
                .compose(new RxTransformers().getSchedulerTransformer())
                .subscribe(new ToastLoadingObserver(searchDisposables, null) {
                    @Override
                    public void onNext(Object o) {
                        // The transformed stream delivers Object; each value is cast to the String
                        // that getEmployeeName produced in map.
                        showResult((String) o);
                    }

                    public void showResult(String response) {
                        name.setText(response);
                    }
                });
    }

    private void showAuthorNumDialog(String msg) {
        // Every value posted to messageLiveData opens this dialog, including the queue-lookup
        // messages set in onCreate.
        AuthorNumDialog authorNumDialog = AuthorNumDialog.newInstanceWithMessage("请输入授权码", msg);
        // The entered code is stored on the view model, and the open request is sent again through
        // onOpenClick with a null view.
        authorNumDialog.setCallback(new StringCallback() {
            @Override
            public void onResult(String authorNum) {
                ((OpenPointViewModelKt) viewModel).setAuthCode(authorNum);
                ((OpenPointViewModelKt) viewModel).onOpenClick(null);
            }
        });
        authorNumDialog.show(getSupportFragmentManager(), "AuthorNumDialog");
    }
}
