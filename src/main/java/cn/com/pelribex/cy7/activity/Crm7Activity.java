/*
 * Hosts a web page in a WebView for card sale and recharge, and links that page to native
 * scanning, receipt printing and bank-card payment. onCreate sets up the WebView first, because
 * setupPage then loads a URL built from stored CRM settings and registers three JavaScript bridge
 * objects on it. Bridge methods post their work to the UI thread, and results go back to the page
 * as javascript: URLs that call getQRCodeValue or onBankCardCharged. onActivityResult passes each
 * result to the printer, then to the payment object, and only then checks for the scan request.
 * printedCount is shared by the print bridge and printReceipt to count copies.
 */
package cn.com.pelribex.cy7.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.scan.ScanActivity;
import cn.com.pelribex.cy7.pay.PayFactory;
import cn.com.pelribex.cy7.print.PrintBillBuilder;
import cn.com.pelribex.cy7.print.PrinterFactory;
import cn.com.pelribex.cy7.base.BaseActivity;
import cn.com.pelribex.cy7.bean.crm.Page;
import cn.com.pelribex.cy7.http.bean.response.GetCrmInfoResponse;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.LoggerUtils;
import cn.com.pelribex.cy7.utils.AmountUtils;
import cn.com.pelribex.devices.NotSupportException;
import cn.com.pelribex.devices.pay.OnPayListener;
import cn.com.pelribex.devices.pay.TcslPay;
import cn.com.pelribex.devices.print.TcslPrinter;

import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@Deprecated
public class Crm7Activity extends BaseActivity {

    private WebView webView;
    TcslPrinter printer;
    private TcslPay tcslPay;
    /**
     * Number of copies already printed for the current page. Each printPage call sets it to 0, and
     * each successful print adds one, so printReceipt stops when it reaches page.getPrintCount().
     */
    private int printedCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crm7_sale);
        // Must run before setupPage, which calls loadUrl and addJavascriptInterface on the webView
        // assigned here.
        initWebView();
        setupPage();
    }

    private void setupPage(){
        webView.loadUrl(buildPageUrl());
        // onActivityResult and onDestroy both use this printer, so it must be created during
        // onCreate.
        printer = PrinterFactory.create(this);
        // The second argument is the global name the page's JavaScript uses to reach the object,
        // for example zxing.scan().
        webView.addJavascriptInterface(createScanBridge(),"zxing");
        webView.addJavascriptInterface(createPrintBridge(),"JsPrintBridge");
        webView.addJavascriptInterface(createBankCardBridge(),"BankCardBridge");

        // The loading indicator stays up until onPageFinished calls hideLoading.
        showLoading();

        //银行卡支付
        tcslPay = PayFactory.create(this);
        //  需要调试在打开这个选项
        WebView.setWebContentsDebuggingEnabled(false);
    }

    //网址参数：
    //1. CompanyId
    //2. appId
    //3. pubKey
    //4. ShopId
    //5. TerminalCode
    //6. AccessToken
    //7. SsoEmpId
    //8. IsHaveCrmChargeAuth
    //9. DefinedCharge
    private String buildPageUrl(){

        // An optional card number. It joins the query only when it is non-empty.
        String cardNo = getIntent().getStringExtra("cardNo");

        String response = AppPrefs.getCrm7Setting();
        // The stored settings JSON is parsed on every call, and its fields become query
        // parameters.
        GetCrmInfoResponse info = new Gson().fromJson(response,GetCrmInfoResponse.class);
        HashMap<String, String> params = new HashMap<>();
        params.put("companyId", info.getCompanyId());
        params.put("appId", info.getAppId());
        params.put("pubKey", info.getPubKey());
        params.put("shopId", info.getShopId());
        params.put("terminalCode", info.getTerminalCode());
        params.put("accessToken", info.getAccessToken());
        params.put("ssoEmpId", info.getSsoEmpId());
        params.put("isHaveCrmChargeAuth", info.getCharge() + "");
        params.put("definedCharge", info.getDefinedChargeCount() + "");

        if (!TextUtils.isEmpty(cardNo)){
            params.put("cardNo",cardNo);
        }

        // For example, base URL B gives B/crm7tocy7mobile/index.html?companyId=...&shopId=...,
        // with the route fragment added next.
        String query = buildQuery(params);
        String url = info.getUrl() + "/crm7tocy7mobile/index.html?" + query;
        //路由
        int to = getIntent().getIntExtra("to",0);
        // The "to" extra picks the route fragment. 2 gives #/recharge and 1 gives #/sellcard. Any
        // other value, including the default 0, adds no fragment.
        if (to == 2){
            url += "#/recharge";
        }else if (to == 1){
            url += "#/sellcard";
        }
        Log.d("Crm7Activity", "getUrl: " + url);
        return url;
    }

    /**
     * Joins the entries as key=value pairs separated by "&". Only the values are percent-encoded
     * with Uri.encode, so {a: "x y"} becomes "a=x%20y". Parameter order follows HashMap iteration
     * and is not fixed, and an empty map gives an empty string.
     */
    private String buildQuery(HashMap<String,String> params){

        Iterator<Map.Entry<String, String>> entries = params.entrySet().iterator();
        StringBuilder query = new StringBuilder();
        ArrayList<String> items = new ArrayList<>();

        while (entries.hasNext()){
            Map.Entry<String, String> next = entries.next();
            items.add(next.getKey() + "=" + Uri.encode(next.getValue()));
        }
        return TextUtils.join("&",items);
    }

    private void initWebView() {
        webView = findViewById(R.id.wv);

        WebSettings settings = webView.getSettings();
        // The page and its bridge calls need JavaScript and DOM storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSavePassword(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Blocks http resources inside an https page. The call is guarded because
            // setMixedContentMode exists only from Lollipop.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webView.setWebViewClient(new WebViewClient() {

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
                // Ends the loading indicator started in setupPage.
                hideLoading();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书错误时取消加载
                super.onReceivedSslError(view, handler, error);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Alerts are only logged and confirmed at once. Returning true tells the WebView
                // not to show its own dialog.
                Log.d("Crm7Activity", message);
                result.confirm();
                return true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each handler returns true when it uses the result. Only results that neither the printer
        // nor the payment object claims reach the scan check below.
        if (printer.onActivityResult(requestCode, resultCode, data)){
            return;
        }
        if (tcslPay.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
        // Request code 1 matches the navigateForResult call in the scan bridge.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                //把扫码结果交给页面
                String scanCode = data.getStringExtra("scan_code");
                Log.d("Crm7Activity", scanCode);
                // JSONObject.quote adds quotes and escapes the text so it forms a valid JS string
                // literal, for example ab"c becomes "ab\"c".
                webView.loadUrl("javascript:getQRCodeValue(" + JSONObject.quote(scanCode) + ")");
            }
        }
    }

    public Object createScanBridge() {
        return new Object() {
            @JavascriptInterface
            public void scan() {
                // JavascriptInterface methods run on a WebView background thread, so starting the
                // scan screen is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoggerUtils.logAndReport("Scan");
                        navigateForResult(ScanActivity.class, 1);
                    }
                });
            }
        };
    }

    private Object createPrintBridge() {
        return new Object(){
            @JavascriptInterface
            public void printPage (String json){
                Crm7Activity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The null check guards against page JSON that Gson turns into no object.
                        // In that case nothing is printed.
                        Page page = new Gson().fromJson(json.toString(), Page.class);
                        if (page != null){
                            LoggerUtils.logAndReport(page.toString());
                            // The count is reset so every printPage call prints the page's full
                            // copy count, whatever an earlier page printed.
                            printedCount = 0;
                            // On device types that do not support printing, the page is logged but
                            // nothing is printed.
                            if (TcslPrinter.isSupportPrint(AppPrefs.getDeviceType())){
                                printReceipt(page);
                            }
                        }
                    }
                });

            }
            @JavascriptInterface
            public void close (){
                Crm7Activity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        };
    }

    private Object createBankCardBridge() {
        return new Object(){
            @JavascriptInterface
            public void chargeByBankCard(final float amount, String orderId){
                Crm7Activity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        //去刷pos，支付
                        tcslPay.pay(AmountUtils.toPayAmount(amount),orderId, new OnPayListener() {
                            @Override
                            public void paySuccess(String authCode, String msg) {
                                String js = "javascript:onBankCardCharged(" + String.valueOf(true) + ",\"支付成功\");";
                                Log.e("Crm7Activity", "notSupport: " + js);
                                webView.loadUrl(js);
                            }

                            @Override
                            public void payError(String msg) {
                                // The failure message is escaped with JSONObject.quote so it forms
                                // a valid JS string argument.
                                String js = "javascript:onBankCardCharged(" + String.valueOf(false) + "," + JSONObject.quote(msg) + ");";
                                Log.e("Crm7Activity", "notSupport: " + js);
                                webView.loadUrl(js);
                            }

                            @Override
                            public void notSupport() {
                                // An unsupported device shows a toast and also sends false to the
                                // page, so the page is not left waiting.
                                showToast("设备不支持刷卡");
                                String js = "javascript:onBankCardCharged(" + String.valueOf(false) + ",\"设备不支持刷卡\");";
                                Log.e("Crm7Activity", "notSupport: " + js);
                                webView.loadUrl(js);
                            }
                        });
                    }
                });

            }
        };
    }

    /**
     * 打印页面，已打印次数未达到打印份数时才打印
     */
    private void printReceipt(final Page page){

        // Copies print one after another, not at once. Each success calls this method again until
        // printedCount reaches getPrintCount(). With a count of 2, it prints at 0 and at 1 and
        // stops at 2. A count of 0 prints nothing.
        if (printedCount < page.getPrintCount()) {

            // buildPage renders the receipt bitmaps, and flatMap hands them to printer.print. The
            // work runs on the io scheduler, and the callbacks arrive on the main thread.
            PrintBillBuilder.INSTANCE.buildPage(page)
                    .flatMap(receiptBitmaps -> printer.print(receiptBitmaps,null))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The indicator is shown for each copy and hidden again in onNext,
                            // onError or onComplete.
                            showLoading();
                        }

                        @Override
                        public void onNext(Object value) {
                            // The Observer is raw, so the value is cast to String here.
                            onPrinted((String) value);
                        }

                        public void onPrinted(String value) {
                            hideLoading();
                            printedCount += 1;
                            // The recursive call prints the next copy, or does nothing once the
                            // count is reached.
                            printReceipt(page);
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoading();
                            // NotSupportException only shows its message. Other errors offer a
                            // retry, which calls printReceipt with printedCount unchanged, so the
                            // failed copy is printed again rather than skipped.
                            if (e instanceof NotSupportException) {
                                showConfirm(e.getMessage(), null);
                            } else {
                                showConfirmCancel(e.getMessage()+"! 是否重试？",(v)-> printReceipt(page), null);
                            }
                        }

                        @Override
                        public void onComplete() {
                            hideLoading();
                        }
                    });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView's history first. Only on the first page does it fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with PrinterFactory.create in setupPage.
        printer.unRegister();
    }
}
