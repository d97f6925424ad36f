/*
 * Powers an RFID reader through GPIO pins, connects to it over a serial device two seconds later,
 * and turns tag reads into a list of pending items for an order. The view model owns the inventory
 * loop and the LiveData this activity observes. EPC batches arrive through tagEpcLiveData, are cut
 * to 12 characters and deduplicated in epcCounts, and each new one goes back through
 * addPendingRfid. Item lists, group lists, submit availability, auth-code errors and the order
 * result come back through other LiveData into the two adapters and the binding. A screen-off
 * broadcast closes the reader and cuts power, and a screen-on broadcast powers it again, which
 * schedules a new connection.
 */
package cn.com.pelribex.cy7.activity.addorder.readsanhe;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.zyapi.CommonApi;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.readuhf.ShopCardListener;
import cn.com.pelribex.cy7.activity.changeitem.AuthorNumDialog;
import cn.com.pelribex.cy7.activity.changeitem.StringCallback;
import cn.com.pelribex.cy7.activity.settle.SettleArgKeys;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.databinding.ReadSanheAddBinding;
import cn.com.pelribex.cy7.http.bean.RfidBean;
import cn.com.pelribex.cy7.http.bean.RfidGroup;
import cn.com.pelribex.cy7.http.bean.response.AddOrderResponse;
import cn.com.pelribex.cy7.utils.LoggerUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltavel.api.cls.Reader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReadSanHeAddActivity extends BaseBindingActivity implements ShopCardListener {

    /**
     * Passed to closeCom in closeReader when the reader is shut down.
     */
    private static int comHandle = -1;
    /**
     * Static so that the static powerOffRfid can reach it; bindViewModel replaces it with a new
     * instance each time it runs.
     */
    static CommonApi gpioApi;
    Long orderId = 0l;
    Reader rfidReader = null;
    private ScreenStateReceiver screenStateReceiver;
    /**
     * One shared instance is posted by powerOnRfid and removed by closeReader, so removeCallbacks
     * matches the posted runnable and cancels any connect still waiting.
     */
    private final Runnable connectRunnable = new Runnable() {
        @Override
        public void run() {
            connectReader();
        }
    };
    private ReadListAdapter readListAdapter;
    private RfidGroupAdapter rfidGroupAdapter;

    @Override
    protected BaseViewModel createViewModel() {
        return obtainViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_read_sanhe;
    }

    protected ReadSanheAddViewModel obtainViewModel() {
        return ViewModelProviders.of(this).get(ReadSanheAddViewModel.class);
    }

    private void bindViewModel() {
        // Must be created before powerOnRfid, which drives the pins at once.
        gpioApi = new CommonApi();
        // Schedules connectReader 2000 ms later, after the observers below are registered.
        powerOnRfid();
        ((ReadSanheAddBinding) binding).setViewModel((ReadSanheAddViewModel) viewModel);
        // The order id is read under the point-id key and defaults to 0 if missing; the chain id
        // defaults to -1.
        orderId = getIntent().getLongExtra(SettleArgKeys.INSTANCE.getPointIdKey(), 0L);
        ((ReadSanheAddViewModel) viewModel).setPointId(orderId);
        long chainId = getIntent().getLongExtra(SettleArgKeys.INSTANCE.getBsIdKey(), -1L);
        ((ReadSanheAddViewModel) viewModel).setChainId(chainId);
        ((ReadSanheAddViewModel) viewModel).fetchPlateBindItems();
        setupAdapters();
        ((ReadSanheAddBinding) binding).backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((ReadSanheAddBinding) binding).addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ReadSanheAddViewModel) viewModel).submitOrder(null, null, false, null);
            }
        });
        ((ReadSanheAddBinding) binding).rescanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing epcCounts along with resetState lets tags that were already seen count
                // as new on the next read; otherwise handleEpc would treat them as repeats and
                // never add them again.
                epcCounts.clear();
                ((ReadSanheAddViewModel) viewModel).resetState();
            }
        });
        ((ReadSanheAddViewModel) viewModel).getAddOrderResult().observe(this, new Observer<AddOrderResponse>() {
            @Override
            public void onChanged(@Nullable AddOrderResponse response) {
                onResponse(response);
            }

            public void onResponse(@Nullable AddOrderResponse response) {
                // Any emitted response counts as success: a toast, RESULT_OK to the caller, and
                // the screen closes.
                showToastResource(R.string.order_successe);
                setResult(RESULT_OK);
                finish();
            }
        });
        ((ReadSanheAddViewModel) viewModel).getErrorType().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                onAuthRequired(integer);
            }

            // Any value from getErrorType opens the auth-code dialog. The code the user types is
            // sent again as the first argument to submitOrder, and cancelling does nothing, so the
            // order stays unsubmitted.
            public void onAuthRequired(@Nullable Integer integer) {
                AuthorNumDialog dialog = AuthorNumDialog.newInstance(getString(R.string.hint_auth_code));
                dialog.setCallback(new StringCallback() {
                    @Override
                    public void onResult(String result) {
                        ((ReadSanheAddViewModel) viewModel).submitOrder(result, null, false, null);
                    }
                });
                dialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                dialog.show(getSupportFragmentManager(), "AuthorNumDialog");
            }
        });
        ((ReadSanheAddViewModel) viewModel).tagEpcLiveData.observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(@Nullable List<String> epcs) {
                // Each EPC in the batch goes through handleEpc in list order.
                for (String epc : epcs) onTagEpc(epc);
            }

            public void onTagEpc(@Nullable String epc) {
                handleEpc(epc);
            }
        });
        ((ReadSanheAddViewModel) viewModel).getNoItemsState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isIdle) {
                onSubmittingChanged(isIdle);
            }

            // True makes the add button clickable and blue; false greys it out and blocks clicks.
            public void onSubmittingChanged(@Nullable Boolean isIdle) {
                ((ReadSanheAddBinding) binding).addLayout.setClickable(isIdle);
                if (isIdle) {
                    ((ReadSanheAddBinding) binding).addLayout.setBackgroundResource(R.color.blue_title_bg);
                } else {
                    ((ReadSanheAddBinding) binding).addLayout.setBackgroundResource(R.color.black_bbb);
                }
            }
        });
        ((ReadSanheAddViewModel) viewModel).getRemovedRfid().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String removedRfid) {
                onRemovedRfid(removedRfid);
            }

            public void onRemovedRfid(@Nullable String removedRfid) {
                // Dropping the removed tag from epcCounts lets it be added again if it is read
                // later.
                epcCounts.remove(removedRfid);
            }
        });
        // Registered last; onDestroy unregisters it.
        registerScreenReceiver();
    }

    private void registerScreenReceiver() {
        screenStateReceiver = new ScreenStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenStateReceiver, filter);
    }

    private void setupAdapters() {
        readListAdapter = new ReadListAdapter(new ArrayList<RfidBean>());
        ((ReadSanheAddBinding) binding).detailRecycler.setAdapter(readListAdapter);
        ((ReadSanheAddViewModel) viewModel).getRfidItemsLiveData().observe(this, new Observer<List<RfidBean>>() {
            @Override
            public void onChanged(@Nullable List<RfidBean> rfidBeans) {
                onRfidItems(rfidBeans);
            }

            public void onRfidItems(@Nullable List<RfidBean> rfidBeans) {
                // A non-empty list shows its size in the header, so three items give "品项（3）" and
                // the group layout is shown; a null or empty list hides it and shows the plain
                // label.
                if (rfidBeans != null && rfidBeans.size() > 0){
                    ((ReadSanheAddBinding) binding).nameText.setText("品项（" + rfidBeans.size() + "）");
                    ((ReadSanheAddBinding) binding).groupLayout.setVisibility(View.VISIBLE);
                } else {
                    ((ReadSanheAddBinding) binding).groupLayout.setVisibility(View.GONE);
                    ((ReadSanheAddBinding) binding).nameText.setText("品项");
                }
                readListAdapter.setNewData(rfidBeans);
            }
        });
        readListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows of view type 0 ignore child clicks, so only other rows can use the delete
                // icon.
                int type = adapter.getItemViewType(position);
                if (type == 0) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.iv_del:
                        ((ReadSanheAddViewModel) viewModel).removeRfidAt(position);
                        // Refreshes the whole list after the view model has removed the entry at
                        // that position.
                        readListAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        rfidGroupAdapter = new RfidGroupAdapter(new ArrayList<RfidGroup>());
        ((ReadSanheAddBinding) binding).rfidGroupRecycler.setAdapter(rfidGroupAdapter);
        ((ReadSanheAddViewModel) viewModel).getRfidGroupsLiveData().observe(this, new Observer<List<RfidGroup>>() {
            @Override
            public void onChanged(@Nullable List<RfidGroup> rfidGroups) {
                onRfidGroups(rfidGroups);
            }

            public void onRfidGroups(@Nullable List<RfidGroup> rfidGroups) {
                rfidGroupAdapter.setNewData(rfidGroups);
                // A null list hides the recycler, while an empty list keeps it visible at the 70
                // dp height.
                if (rfidGroups == null) {
                    ((ReadSanheAddBinding) binding).rfidGroupRecycler.setVisibility(View.GONE);
                } else {
                    ((ReadSanheAddBinding) binding).rfidGroupRecycler.setVisibility(View.VISIBLE);
                    // More than three groups get 140 dp, otherwise 70 dp. The dp value is
                    // converted to pixels by screen density, so four groups at density 2.0 give
                    // 280 px.
                    if (rfidGroups.size() > 3) {
                        ViewGroup.LayoutParams params = ((ReadSanheAddBinding) binding).rfidGroupRecycler.getLayoutParams();
                        params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140, getResources().getDisplayMetrics());
                        ((ReadSanheAddBinding) binding).rfidGroupRecycler.setLayoutParams(params);
                    } else {
                        ViewGroup.LayoutParams params = ((ReadSanheAddBinding) binding).rfidGroupRecycler.getLayoutParams();
                        params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
                        ((ReadSanheAddBinding) binding).rfidGroupRecycler.setLayoutParams(params);
                    }
                }
            }
        });
    }

    private void powerOnRfid() {
        // Sets each of the three pins as an output and drives it high, then schedules the
        // connection on the backIcon view's handler.
        gpioApi.setGpioDir(19, 1);
        gpioApi.setGpioOut(19, 1);
        gpioApi.setGpioDir(42, 1);
        gpioApi.setGpioOut(42, 1);
        gpioApi.setGpioDir(157, 1);
        gpioApi.setGpioOut(157, 1);
        ((ReadSanheAddBinding) binding).backIcon.postDelayed(connectRunnable, 2000);
    }

    /**
     * Drives pins 19 and 42 low; pin 157 stays as powerOnRfid left it.
     */
    public static void powerOffRfid() {
        gpioApi.setGpioDir(19, 1);
        gpioApi.setGpioOut(19, 0);
        gpioApi.setGpioDir(42, 1);
        gpioApi.setGpioOut(42, 0);
    }

    @Override
    public void onShopCardsLoaded(List<ShopCardBean> response) {
    }

    @Override
    protected void onDestroy() {
        // The receiver is removed before the reader closes, so no screen event can act on it
        // during teardown.
        unregisterReceiver(screenStateReceiver);
        closeReader();
        super.onDestroy();
    }

    /**
     * Runs both on destroy and on screen off. It cancels a pending connect, closes the reader if
     * one was created, lowers the power pins and closes the com handle.
     */
    private void closeReader(){
        ((ReadSanheAddBinding) binding).backIcon.removeCallbacks(connectRunnable);
        if (rfidReader != null) {
            rfidReader.CloseReader();
        }
        powerOffRfid();
        gpioApi.closeCom(comHandle);
    }

    private void connectReader() {
        rfidReader = new Reader();
        // A fixed serial path. The empty check below only shows a toast, and the connection is
        // attempted either way.
        String optValue = "dev/ttyS0";
        if (optValue == "") {
            showShortToast("地址没有输入");
        }
        connect(optValue);
    }

    private void connect(String address) {
        // Anything other than MT_OK_ERR counts as failure, and the else branch calls powerOnRfid
        // again. That reposts connectRunnable, so each failure builds a new Reader and retries
        // after another two seconds until one succeeds or closeReader cancels it.
        Reader.READER_ERR ret = rfidReader.InitReader_Notype(address, 1);
        if (ret == Reader.READER_ERR.MT_OK_ERR) {
            LoggerUtils.logAndReport("连接成功:");
            // Antenna power is set before the reader is handed to the view model, so inventory
            // starts with these settings in place.
            setAntennaPower();
            ((ReadSanheAddViewModel) viewModel).startInventory(rfidReader);
        } else {
            powerOnRfid();
            LoggerUtils.logAndReport("连接失败:" + ret.toString());
        }
    }

    /**
     * 设置天线读写功率
     */
    private void setAntennaPower() {
        // Configures one antenna; ids start at 1, so the loop fills Powers[0] with antenna 1 at
        // read and write power 2600.
        Reader.AntPowerConf antPowerConf = rfidReader.new AntPowerConf();
        antPowerConf.antcnt = 1;
        for (int i = 0; i < antPowerConf.antcnt; i++) {
            Reader.AntPower antPower = rfidReader.new AntPower();
            antPower.antid = i + 1;
            antPower.readPower = 2600;
            antPower.writePower = 2600;
            antPowerConf.Powers[i] = antPower;
        }
        rfidReader.ParamSet(Reader.Mtr_Param.MTR_PARAM_RF_ANTPOWER,antPowerConf);
    }

    /**
     * Maps the 12-character EPC key to the number of times it has been read; only the first read
     * of a key adds a pending RFID.
     */
    private Map<String, Integer> epcCounts = new HashMap<>();

    private void handleEpc(String epc) {
        Log.i("TAG", "EPC: " + epc);
        if (TextUtils.isEmpty(epc)) {
            return;
        }
        String epcItem = epc;
        // Longer EPCs are cut to their first 12 characters and shorter ones are used whole. Two
        // 24-character EPCs that share their first 12 characters fall under one key: the first
        // stores 1 and calls addPendingRfid, and the second only raises the count to 2.
        if (epc.length() > 12) {
            epcItem = epc.substring(0, 12);
        }
        Integer count = epcCounts.get(epcItem);
        if (count == null) {
            LoggerUtils.logAndReport("EPCFirst" + epc);
            epcCounts.put(epcItem, 1);
            ((ReadSanheAddViewModel) viewModel).addPendingRfid(epcItem);
        } else {
            count++;
            epcCounts.put(epcItem, count);
        }
    }

    /**
     * An inner class, so it can call the activity's power and close methods directly.
     */
    public class ScreenStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                LoggerUtils.logAndReport("屏亮");
                // Powering on also reschedules connectReader, so the reader reconnects two seconds
                // after the screen turns on; screen off goes through closeReader instead.
                powerOnRfid();
            } else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                LoggerUtils.logAndReport("屏灭");
                closeReader();
            }
        }
    }
}
