/*
 * Runs a web page inside a WebView and links it to the native settle flow in both directions. The
 * page calls the Java methods exposed under the name "JsCRM7", and Java answers by loading
 * "javascript:" URLs. The fragment shares an activity-scoped SettleViewMode with the rest of the
 * settle screens: it reads the order and price from it and writes the page's consume result back.
 * Order matters here: only after the page calls getData, and setData has been pushed, are pay-way
 * changes forwarded as setPrice. The settled flag decides whether a back press is stopped by a
 * confirmation dialog.
 */
package cn.com.pelribex.cy7.activity.settle.vip;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.pelribex.cy7.databinding.Crm7Binding;
import cn.com.pelribex.cy7.activity.readcard.ReadCardActivity;
import cn.com.pelribex.cy7.activity.scan.ScanActivity;
import cn.com.pelribex.cy7.activity.settle.SettleViewMode;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt;
import cn.com.pelribex.cy7.bean.crm7.ConsumeBean;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse;
import cn.com.pelribex.cy7.utils.ClickUtils;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.StringUtils2;
import cn.com.pelribex.cy7.utils.LoggerUtils;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.Checkable;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.List;

public class Crm7Fragment extends BaseBindingFragment<Crm7Binding, Crm7ViewModelKt> implements Checkable {
    /**
     * Assigned in initView and scoped to the activity, so the bridge callbacks, the close button
     * and isValid all rely on initView having run first.
     */
    private SettleViewMode settleViewModel;
    /**
     * Set when the fragment leaves through the close button, a consume callback or a confirmed
     * cancel. While it is false, isValid may intercept the back press.
     */
    private volatile boolean settled=false;
    /**
     * Stays false until getData has pushed setData to the page. Until then the pay-way observer
     * returns early, so setPrice never reaches the page before setData.
     */
    private volatile boolean dataLoaded=false;

    @Override
    protected Crm7Binding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected Crm7ViewModelKt createViewModel() {
        return obtainViewModel();
    }


    /**
     * The values are stored in the arguments Bundle so they survive re-creation of the fragment,
     * and are read back by key in isValid and the bridge.
     */
    public static Crm7Fragment newInstance( String cardNo,  boolean isFirstEntry,  boolean isHaveCrm) {
        Bundle args = new Bundle();
        args.putString("cardNo",cardNo);
        args.putBoolean("isFirstEntry",isFirstEntry);
        args.putBoolean("isHaveCrm",isHaveCrm);
        Crm7Fragment fragment = new Crm7Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        settleViewModel = ViewModelProviders.of(activity).get(SettleViewMode.class);
        binding.executePendingBindings();

        WebSettings webSettings = binding.webView.getSettings();
        // JavaScript must be enabled because both directions of the bridge run script in the page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The loading state may be null, so it is only cleared when present.
                if (settleViewModel.getWebLoadingState() != null) {
                    settleViewModel.getWebLoadingState().setLoading(false);
                }
                LoggerUtils.logAndReport("Crm7Fragment——onPageFinished: ");
                hideLoading();
            }
        });
        // The loading indicator shown here is hidden again in onPageFinished.
        showLoading();
        loadCompageUrl();
        binding.webView.addJavascriptInterface(new JsBridge(), "JsCRM7");
        // Observed with this fragment as lifecycle owner. Each change of the selected pay ways
        // rebuilds the item JSON and pushes the price again.
        settleViewModel.getSelectedPayWays().observe(this, new Observer<List<SelectPayWayBeanKt>>() {
            @Override
            public void onChanged(@Nullable List<SelectPayWayBeanKt> selectPayWayBeans) {
                if (!dataLoaded){
                    return;
                }
                QueryOrderAllResponse queryOrderAllResponse=settleViewModel.getOrderRef().get();
                viewModel.setItemClassList(settleViewModel.getItemClassList());
                viewModel.setItemList(settleViewModel.getItemList());
                // Combines the shared order with the shared extra price and amount due. The item
                // and class lists are copied into this view model just before, so they must be set
                // first.
                String itemJson= viewModel.buildItemJson(queryOrderAllResponse,settleViewModel.getPriceExtra(),settleViewModel.getNeedPay());
                LoggerUtils.logAndReport("javascript:setPrice"+itemJson);
                // The JSON is percent-encoded so characters such as % or # are not read as URL
                // syntax in the javascript: URL.
                String priceScript="javascript:setPrice("+ Uri.encode(itemJson)+");";
                binding.webView.loadUrl(priceScript);
            }
        });

        // Closing discards any consume result by passing null, then sets settled so the following
        // back press passes isValid without a dialog.
        binding.closeButton.setOnClickListener( v->{
            settleViewModel.setCrmConsume(null, getArguments().getBoolean("isHaveCrm"));
            settled=true;
            activity.onBackPressed();
        });

        // This setting is static and applies to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(false);

    }

    /**
     * Chooses one of two page addresses by API level: below Android O it uses one host, on O and
     * above the other. When a page version is stored, it is appended as the compageVersion query
     * parameter. getCompageVersion calls this again when the page reports a different version.
     */
    private void loadCompageUrl(){
        String compageUrl;
        if (TextUtils.isEmpty(AppPrefs.getCompageVersion())){
            compageUrl=Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? "http://h5.example:81/#/compage":"https://h5new.example/#/compage";
        }else {
            compageUrl=Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? "http://h5.example:81/#/compage?compageVersion="+AppPrefs.getCompageVersion():"https://h5new.example/#/compage?compageVersion="+AppPrefs.getCompageVersion();
        }
        LoggerUtils.logAndReport(compageUrl);
        binding.webView.loadUrl(compageUrl);
    }


    protected Crm7Binding inflateBinding(LayoutInflater inflater) {
        return Crm7Binding.inflate(inflater);
    }

    protected Crm7ViewModelKt obtainViewModel() {
        return ViewModelProviders.of(this).get(Crm7ViewModelKt.class);
    }

    /**
     * Shows the dialog and returns true only when not settled and either multiple settlement is
     * off or isHaveCrm is false. Example: not settled, multiple settlement on and isHaveCrm true
     * gives false, so no dialog. Confirming clears the consume, sets settled and repeats the back
     * press, after which this method returns false.
     */
    @Override
    public boolean isValid() {
        Logger.d(settled);
        if (!settled&&(!ConfigStore.INSTANCE.multipleSettlementEnabled()||(ConfigStore.INSTANCE.multipleSettlementEnabled()&&!getArguments().getBoolean("isHaveCrm")))) {
            showConfirmCancelDialog("返回将撤销会员优惠，请确认。", view -> {
                settleViewModel.setCrmConsume( null, getArguments().getBoolean("isHaveCrm"));
                settled = true;
                activity.onBackPressed();
            }, null);
            return true;
        }else {
            return false;
        }
    }

    /**
     * WebView calls these methods on a background thread, so each one posts its work to the UI
     * thread, where the WebView and view models must be used. Only methods annotated with
     * JavascriptInterface are reachable from the page, so settleConsume is not.
     */
    public class JsBridge {
        //跳转获取参数
        @JavascriptInterface
        public void getData() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Sends the three fragment arguments to the page. Setting dataLoaded
                    // afterwards lets later pay-way changes push setPrice.
                    String dataScript="javascript:setData(" + viewModel.buildCrmParamJson(getArguments().getString("cardNo"), getArguments().getBoolean("isFirstEntry"), getArguments().getBoolean("isHaveCrm")) + ");";
                    LoggerUtils.logAndReport(dataScript);
                    binding.webView.loadUrl(dataScript);
                    dataLoaded=true;
                }
            });
        }

        @JavascriptInterface
        public void calcPrice(final String disc, final String saleDiscList) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    settleViewModel.calcCrmPrice(disc,saleDiscList);
                }
            });
        }

        @JavascriptInterface
        public void getIsHaveCrmMemberDiscAuth() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The boolean is concatenated as a bare true or false literal in the script.
                    String callBack="javascript:setIsHaveCrmMemberDiscAuth("
                            +AppPrefs.isCrmMemberDiscAuth() + ");";
                    LoggerUtils.logAndReport(callBack);
                    binding.webView.loadUrl(callBack);

                }
            });
        }
        @JavascriptInterface
        public void getHasCrmDisc() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String callBack="javascript:setHasCrmDisc("
                            +AppPrefs.hasCrmDisc() + ");";
                    LoggerUtils.logAndReport(callBack);
                    binding.webView.loadUrl(callBack);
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
                    // Both swipeCard and scan use request code 1, so onActivityResult handles both
                    // results the same way, through the "scan_code" extra.
                    Intent intent = new Intent();
                    intent.setClass(context, ReadCardActivity.class);
                    startActivityForResult(intent, 1);
                }
            });
        }

        @JavascriptInterface
        public void scan(){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The Runnable may run after the fragment is detached, and
                    // Fragment.startActivityForResult throws when not attached, so a toast is
                    // shown instead.
                    if(isAdded()) {
                        Intent intent = new Intent(context, ScanActivity.class);
                        startActivityForResult(intent, 1);
                    }else {
                        showToast("结算页面已销毁，请退出并重新进入结算页面");
                    }
                }
            });

        }

        /**
         * Held by the single bridge instance, so settleConsume runs at most once even if the page
         * reports the consume several times.
         */
        boolean consumed = false;
        @JavascriptInterface
        public void consumeScc(final String result) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoggerUtils.logAndReport("consumeScc方法被调用"+result);
                    // The result is parsed before the fast-click check, so it is parsed even when
                    // the call is then dropped.
                    ConsumeBean consumeBean = new Gson().fromJson(result, ConsumeBean.class);
                    // When isFastClick(1500) returns true, the whole call is skipped. Otherwise
                    // the consume is recorded only the first time, but settled and the back press
                    // happen on every accepted call.
                    if (!ClickUtils.isFastClick(1500)) {
                        LoggerUtils.logAndReport("是否二次触发"+consumed);
                        if (!consumed) {
                            consumed = true;
                            settleConsume(consumeBean);
                        }
                        settled = true;
                        activity.onBackPressed();
                    }

                }
            });

        }

        /**
         * Branches on server version. For version 1.3.5 or later with multiple settlement on, the
         * consume is added as one more pay way. Otherwise it replaces the stored consume and
         * refreshes pay ways. Below 1.3.5, for example at "1.3.4", only the consume is stored.
         */
        private void settleConsume(ConsumeBean consumeBean) {
            if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.5") >= 0) {
                if (ConfigStore.INSTANCE.multipleSettlementEnabled()) {
                    settleViewModel.addPayWay(settleViewModel.toCrmPayWay(consumeBean));
                } else {
                    settleViewModel.setCrmConsume(consumeBean, getArguments().getBoolean("isHaveCrm"));
                    settleViewModel.updatePayWay(null, null, true);
                }
            } else {
                settleViewModel.setCrmConsume(consumeBean, getArguments().getBoolean("isHaveCrm"));
            }
        }


        @JavascriptInterface
        public void close(){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Reuses the close button's handler, so a close from the page clears the
                    // consume and settles exactly as a tap does.
                    binding.closeButton.performClick();
                }
            });

        }

        @JavascriptInterface
        public void getCompageVersion(final String version){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i("Crm7Fragment", "run: "+version);
                    // The page reloads only when the reported version differs from the stored one.
                    // The reloaded page then reports the same version, so it does not reload
                    // again.
                    if (!AppPrefs.getCompageVersion().equals(version)){
                        AppPrefs.setCompageVersion(version);
                        LoggerUtils.logAndReport("有新版本，版本号"+version);
                        loadCompageUrl();
                    }

                }
            });
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("Crm7Fragment", requestCode + "," + resultCode);
        // Handles results from both the card reader and the scanner, and only when the activity
        // returned RESULT_OK.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String scan_code = data.getStringExtra("scan_code");
            LoggerUtils.logAndReport("未去零"+scan_code);
            if (scan_code != null) {
                // Strips leading zeros, for example "000123" becomes "123", and an all-zero code
                // becomes an empty string.
                String scanResult= scan_code.replaceAll("^(0+)","");
                // quoted and encoded so the scanned text cannot break out of the JS string
                String scriptStr="javascript:setCardNo(" + Uri.encode(new Gson().toJson(scanResult)) + ");";
                LoggerUtils.logAndReport(scriptStr);
                binding.webView.loadUrl(scriptStr);
            }
        }
    }
}
