/*
 * Hosts a member-discount web page in an X5 WebView during settlement and connects it to the
 * settlement view model shared across the host activity. The page pulls its start-up data through
 * the JsCRM7 bridge and pushes back price recalculations, card actions and the final consume
 * result. The fragment answers by running JavaScript functions through loadUrl. After the page has
 * received its initial data, each change to the selected pay ways is sent to it again as a
 * setPrice call. Leaving is guarded: a back press shows a confirm dialog until exitConfirmed is
 * set by the close button, that dialog or a consume result.
 */
package cn.com.pelribex.cy7.activity.settle.vip;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.webkit.JavascriptInterface;

import cn.com.pelribex.cy7.activity.readcard.ReadCardActivity;
import cn.com.pelribex.cy7.activity.scan.ScanActivity;
import cn.com.pelribex.cy7.activity.settle.SettleViewMode;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt;
import cn.com.pelribex.cy7.bean.crm7.ConsumeBean;
import cn.com.pelribex.cy7.databinding.Crm7X5FragmentBinding;
import cn.com.pelribex.cy7.http.bean.response.XbPayWayBean;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.StringUtils2;
import cn.com.pelribex.cy7.utils.Checkable;
import cn.com.pelribex.cy7.utils.ClickUtils;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.LoggerUtils;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Implements Checkable. When isValid returns true, the back press has been taken over by the
 * confirm dialog.
 */
public class Crm7X5Fragment extends BaseBindingFragment<Crm7X5FragmentBinding, Crm7ViewModelKt> implements Checkable {
    private static final String TAG = "Crm7X5Fragment";
    private SettleViewMode settleViewModel;
    /**
     * Written from click handlers and bridge callbacks, all run on the UI thread. Once it is true,
     * isValid stops intercepting back presses.
     */
    private volatile boolean exitConfirmed = false;
    /**
     * Set only after getData has queued setData. Until then, pay-way changes are not pushed to the
     * page as setPrice.
     */
    private volatile boolean dataLoaded = false;

    @Override
    protected Crm7X5FragmentBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected Crm7ViewModelKt createViewModel() {
        return obtainViewModel();
    }

    /**
     * isHaveCrm is read from these arguments in several places. cardNo and isFirstEntry are only
     * used to build the setData payload.
     */
    public static Crm7X5Fragment newInstance(String cardNo, boolean isFirstEntry, boolean isHaveCrm) {
        Bundle bundle = new Bundle();
        bundle.putString("cardNo", cardNo);
        bundle.putBoolean("isFirstEntry", isFirstEntry);
        bundle.putBoolean("isHaveCrm", isHaveCrm);

        Crm7X5Fragment fragment = new Crm7X5Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        LoggerUtils.logAndReport("进入x5内核网页加载界面");
        // Scoped to the host activity, so any fragment of that activity asking for SettleViewMode
        // gets this same instance.
        settleViewModel = ViewModelProviders.of(activity).get(SettleViewMode.class);
        binding.executePendingBindings();
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSavePassword(false);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return super.shouldOverrideUrlLoading(webView, s);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // getWebLoadingState() may be null, so it is checked before use. onPageFinished also
                // fires again when loadCompageUrl() reloads after a version change.
                if(settleViewModel.getWebLoadingState()!=null){
                    settleViewModel.getWebLoadingState().setLoading(false);
                }
                LoggerUtils.logAndReport("Crm7X5Fragment——onPageFinished: ");
                hideLoading();
            }
        });
        // The spinner shown here is hidden in onPageFinished. That callback also runs again after
        // a version reload.
        showLoading();
        loadCompageUrl();

        // The page reaches the methods of JsBridge under the name JsCRM7.
        binding.webView.addJavascriptInterface(new JsBridge(), "JsCRM7");
        // Bound to this fragment's lifecycle, so updates stop when the fragment is no longer
        // active.
        settleViewModel.getSelectedPayWays().observe(this, list -> {
            // 网页拿到初始数据后才同步价格
            if (dataLoaded) {
                QueryOrderAllResponse queryOrderAllResponse = settleViewModel.getOrderRef().get();
                viewModel.setItemClassList(settleViewModel.getItemClassList());
                viewModel.setItemList(settleViewModel.getItemList());
                // The payload combines the current order, the price extra and the amount still to
                // pay, using the item lists copied in just above.
                String json = viewModel.buildItemJson(queryOrderAllResponse, settleViewModel.getPriceExtra(), settleViewModel.getNeedPay());
                LoggerUtils.logAndReport("javascript:setPrice:" + json);
                // Uri.encode percent-escapes everything except letters, digits and a few marks, so
                // braces, quotes and spaces in the JSON are escaped inside the javascript: URL.
                String setPrice = "javascript:setPrice(" + Uri.encode(json) + ");";
                binding.webView.loadUrl(setPrice);
            }
        });
        binding.closeButton.setOnClickListener((v) -> {
            // Clears the member consume before leaving. Setting exitConfirmed before onBackPressed
            // lets isValid pass the back press through without the dialog.
            settleViewModel.setCrmConsume(null, this.getArguments().getBoolean("isHaveCrm"));
            exitConfirmed = true;
            activity.onBackPressed();
        });
        WebView.setWebContentsDebuggingEnabled(false);
    }

    /**
     * Called once at start and again whenever the page reports a version different from the stored
     * one. The stored version is added as a query so the page can be fetched for that version.
     */
    private void loadCompageUrl() {
        String compageUrl = "https://cymobile.example/#/compage";
        if(!TextUtils.isEmpty(AppPrefs.getCompageVersion())){
            compageUrl = compageUrl + "?compageVersion=" + AppPrefs.getCompageVersion();
        }
        LoggerUtils.logAndReport(compageUrl);

        binding.webView.loadUrl(compageUrl);
    }

    protected Crm7X5FragmentBinding inflateBinding(LayoutInflater inflater) {
        return Crm7X5FragmentBinding.inflate(inflater);
    }

    protected Crm7ViewModelKt obtainViewModel() {
        return ViewModelProviders.of(this).get(Crm7ViewModelKt.class);
    }

    @Override
    public boolean isValid() {
        Logger.d(exitConfirmed);
        // Equivalent to !exitConfirmed && !(multiple settlement && isHaveCrm). For example, with
        // multiple settlement on and isHaveCrm true, the method returns false and no dialog is
        // shown.
        if (!exitConfirmed && (!ConfigStore.instance.multipleSettlementEnabled() || (ConfigStore.instance.multipleSettlementEnabled() && !this.getArguments().getBoolean("isHaveCrm")))) {
            // Confirming clears the consume and repeats the back press, which now passes because
            // exitConfirmed is true. Returning true marks the current press as handled.
            showConfirmCancelDialog("返回将撤销会员优惠，请确认。", v -> {
                settleViewModel.setCrmConsume(null, this.getArguments().getBoolean("isHaveCrm"));
                exitConfirmed = true;
                activity.onBackPressed();
            }, null);
            return true;
        }
        return false;
    }


    /**
     * The route depends on the server version and on the multiple-settlement setting.
     */
    private void submitConsume(ConsumeBean data) {
        // The version check compares part by part as numbers: "1.10.0" ranks above "1.3.5".
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.5") >= 0) {
            if (ConfigStore.instance.multipleSettlementEnabled()) {
                // With multiple settlement on, the member consume is added as its own pay way
                // instead of being stored as the single consume.
                settleViewModel.addPayWay(settleViewModel.toCrmPayWay(data));
            } else {
                settleViewModel.setCrmConsume(data, this.getArguments().getBoolean("isHaveCrm"));
                // Otherwise the consume is stored and the pay ways are refreshed with null pay way
                // arguments and the flag set to true.
                settleViewModel.updatePayWay((XbPayWayBean) null, (SelectPayWayBeanKt) null, true);
            }
        } else {
            // Servers older than 1.3.5 only record the consume, without touching the pay ways.
            settleViewModel.setCrmConsume(data, this.getArguments().getBoolean("isHaveCrm"));
        }
    }

    /**
     * Each bridge method hands its work to the UI thread through runOnUiThread before touching the
     * WebView or the view models.
     */
    public class JsBridge {
        /**
         * Ensures submitConsume runs at most once for this bridge instance, even if the page
         * reports a consume again later.
         */
        boolean consumeTriggered = false;

        @JavascriptInterface
        public void getData() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // This JSON goes into the script as a raw literal, without the Uri.encode step
                    // used for setPrice.
                    String data = viewModel.buildCrmParamJson(getArguments().getString("cardNo"),
                            getArguments().getBoolean("isFirstEntry"), getArguments().getBoolean("isHaveCrm"));
                    final String jsBuildOrder = "javascript:setData(" + data + ");";
                    LoggerUtils.logAndReport(jsBuildOrder);
                    binding.webView.loadUrl(jsBuildOrder);
                    // Set after the load call has been queued, so pay-way updates that arrive from
                    // here on are forwarded as setPrice.
                    dataLoaded = true;
                }
            });
        }

        @JavascriptInterface
        public void calcPrice(final String promotions, final String crmOrder) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Forwards the page's promotions and order strings to the settlement view
                    // model unchanged.
                    settleViewModel.calcCrmPrice(promotions, crmOrder);
                }
            });
        }

        @JavascriptInterface
        public void getIsHaveCrmMemberDiscAuth() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The boolean is concatenated as a JavaScript literal, giving either
                    // setIsHaveCrmMemberDiscAuth(true) or setIsHaveCrmMemberDiscAuth(false).
                    final String haveDiscAuth = "javascript:setIsHaveCrmMemberDiscAuth(" + AppPrefs.isCrmMemberDiscAuth() + ");";
                    LoggerUtils.logAndReport(haveDiscAuth);
                    binding.webView.loadUrl(haveDiscAuth);
                }
            });
        }

        @JavascriptInterface
        public void getHasCrmDisc() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final String hasCrmDisc = "javascript:setHasCrmDisc(" + AppPrefs.hasCrmDisc() + ");";
                    LoggerUtils.logAndReport(hasCrmDisc);
                    binding.webView.loadUrl(hasCrmDisc);
                }
            });
        }

        @JavascriptInterface
        public void cancelCardInfo() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoggerUtils.logAndReport("cancelCardInfo");
                    settleViewModel.clearCardInfo();
                }
            });
        }

        @JavascriptInterface
        public void swipeCard() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent();
                    intent.setClass(context, ReadCardActivity.class);
                    // Uses request code 1, as scan does. onActivityResult therefore handles reader
                    // and scanner results the same way, through the scan_code extra.
                    startActivityForResult(intent, 1);
                }
            });
        }

        @JavascriptInterface
        public void scan() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Once the fragment is detached, starting an activity from it is not possible,
                    // so a toast is shown instead.
                    if (isAdded()) {
                        Intent intent = new Intent(context, ScanActivity.class);
                        startActivityForResult(intent, 1);
                    } else {
                        showToast("结算页面已销毁，请退出并重新进入结算页面");
                    }
                }
            });
        }

        @JavascriptInterface
        public void consumeScc(String json) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 通过Gson库将JSON数据解析为实体类
                    LoggerUtils.logAndReport("consumeScc方法被调用" + json);
                    Gson gson = new Gson();
                    // The JSON is parsed before the repeat check, so every callback is parsed,
                    // even ones that are then ignored.
                    ConsumeBean consumeBean = gson.fromJson(json, ConsumeBean.class);
                    // 1500毫秒内的重复回调直接忽略
                    if (!ClickUtils.isFastClick(1500L)) {
                        LoggerUtils.logAndReport("是否二次触发" + consumeTriggered);
                        // A repeated consume that passes the time check skips the submit but still
                        // closes the page below.
                        if (!consumeTriggered) {
                            consumeTriggered = true;
                            submitConsume(consumeBean);
                        }
                        exitConfirmed = true;
                        activity.onBackPressed();
                    }
                }
            });
        }

        @JavascriptInterface
        public void close() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Routes the page's close request through the close button, so both follow the
                    // same clear-and-exit path.
                    binding.closeButton.performClick();
                }
            });
        }

        @JavascriptInterface
        public void getCompageVersion(String compageVersion) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "run: " + compageVersion);
                    // Reloads only when the page reports a different version. The stored version
                    // is then sent as the query in the next page URL.
                    if (!AppPrefs.getCompageVersion().equals(compageVersion)) {
                        AppPrefs.setCompageVersion(compageVersion);
                        LoggerUtils.logAndReport("有新版本，版本号" + compageVersion);
                        loadCompageUrl();
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, requestCode + "," + resultCode);

        // Runs only for request code 1 with RESULT_OK. Cancelled reads and scans leave the page
        // unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String code = data.getStringExtra("scan_code");
            LoggerUtils.logAndReport("未去零" + code);
            if (code != null) {
                // 去掉卡号的前导零
                code = code.replaceAll("^(0+)", "");
            }
            if (code != null) {
                // Example: a scanned 000123 becomes 123. Gson turns that into the quoted literal
                // "123", so the result is setCardNo("123").
                final String callJs = "javascript:setCardNo(" + new Gson().toJson(code) + ");";
                LoggerUtils.logAndReport(callJs);
                binding.webView.loadUrl(callJs);
            }
        }
    }
}
