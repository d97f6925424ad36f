/*
 * Scans barcodes from the camera preview and turns each decoded code into a card added through the
 * fragment's view model, whose card list is shown in the recycler view. Preview frames pass the
 * scanBusy gate one at a time, are decoded on a background task, and the result is handled on the
 * UI thread. There it is checked, possibly routed through a MultiDialog, and then scanBusy is
 * released after a delay. Row taps edit, print, remove or re-assign methods on cards by position,
 * and selectedPosition carries the tapped row into onActivityResult. When the view is destroyed
 * the current cards are handed to the activity-scoped order view model.
 */
package cn.com.pelribex.cy7.activity.addorder.scanadd;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.AddOrderViewModel;
import cn.com.pelribex.cy7.activity.addorder.OrderCallback;
import cn.com.pelribex.cy7.activity.addorder.dialog.MultiDialog;
import cn.com.pelribex.cy7.activity.addorder.quickxjd.XAddOrderActivity;
import cn.com.pelribex.cy7.activity.addorder.quickxjd.XAddOrderViewModel;
import cn.com.pelribex.cy7.activity.addorder.request.RequestActivity;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.bean.MultiParameter;
import cn.com.pelribex.cy7.bean.MultiReturnParameter;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.databinding.FragmentScanAddForShangmiBinding;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod;
import cn.com.pelribex.cy7.utils.BigDecimalUtils;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.views.InputDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrorio.cloudpos.util.LogUtil;
import com.sunmi.scan.Image;
import com.sunmi.scan.ImageScanner;
import com.sunmi.scan.Symbol;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class ScanAddShangmiFragment extends BaseBindingFragment<FragmentScanAddForShangmiBinding, ScanAddViewModelkt> implements SurfaceHolder.Callback {
    private OrderCallback addOrderHost;
    private Camera camera;
    private SurfaceHolder surfaceHolder;
    private ImageScanner scanner;
    private ScanImageTask scanTask;

    private ScanAddAdapter adapter;
    private int selectedPosition;

    private boolean flashOn = false;

    private ArrayList<String> codes = new ArrayList<>();

    private AtomicBoolean scanBusy = new AtomicBoolean(false);
    private Handler handler = new Handler();
    AddOrderViewModel orderViewModel;

    @Override
    protected FragmentScanAddForShangmiBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected ScanAddViewModelkt createViewModel() {
        return createScanViewModel();
    }

    @Override
    protected void bindContext(Context context) {
        super.bindContext(context);
        // The host activity must implement OrderCallback or this cast throws; createScanViewModel
        // reads addOrderHost, so this has to be set before the view model is created.
        addOrderHost = (OrderCallback) activity;
    }

    @Override
    protected void initView() {
        // Both view models are scoped to the activity, so this fragment shares card state with the
        // host; XAddOrderViewModel is assigned to an AddOrderViewModel field, so it is a subtype.
        if (activity instanceof XAddOrderActivity) {
            orderViewModel = ViewModelProviders.of(activity).get(XAddOrderViewModel.class);
        } else {
            orderViewModel = ViewModelProviders.of(activity).get(AddOrderViewModel.class);
        }
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
        binding.ivFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flipped flashOn is passed, so the first tap turns the torch on and the flag
                // keeps the torch state.
                toggleFlash(!flashOn);
                flashOn = !flashOn;
            }
        });
        surfaceHolder = binding.surfaceView.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(this);
        scanner = new ImageScanner();
        scanner.setConfig(0, 256, 2);
        scanner.setConfig(0, 257, 2);
        adapter = new ScanAddAdapter(new ArrayList<ShopCardBean>());
        binding.recyclerView.setAdapter(adapter);
        viewModel.getCardLiveData().observe(this, new Observer<List<ShopCardBean>>() {
            @Override
            public void onChanged(@Nullable List<ShopCardBean> shopCardBeans) {
                updateCards(shopCardBeans);
            }

            public void updateCards(@Nullable List<ShopCardBean> shopCardBeans) {
                adapter.setNewData(shopCardBeans);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                // Kept so onActivityResult knows which card the RequestActivity result belongs to.
                selectedPosition = position;
                final ShopCardBean data = adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_action:
                        viewModel.printCard(position);
                        break;
                    case R.id.tv_num:
                        final InputDialog dialog = new InputDialog();
                        dialog.setAllowExtraDecimal(true);
                        dialog.setTitle(getString(R.string.intput_item_num));
                        dialog.setDefaultValue(data.getQty() + "");
                        dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        dialog.setCallback(new InputDialog.InputCallback() {
                            @Override
                            public void onConfirm(String value) {
                                // Input that BigDecimalUtils does not accept as a number is
                                // dropped without feedback.
                                if (BigDecimalUtils.isFloat(value)) {
                                    viewModel
                                            .updateCardWeight(position, Double.valueOf(value));
                                }
                            }
                        });
                        dialog.show(getChildFragmentManager(), "InputDialog");
                        break;
                    case R.id.btn_sub:
                        viewModel.removeCard(position);
                        break;
                    case R.id.btn_request:
                        Intent intent = new Intent(activity, RequestActivity.class);
                        intent.putExtra(RequestActivity.Companion.getItemIdKey(), data);
                        // Request code 1 is the only case handled in onActivityResult.
                        startActivityForResult(intent, 1);
                        break;
                }
            }
        });
    }

    /**
     * Does nothing while camera is null, that is before surfaceCreated, after a failed open or
     * after release.
     */
    public void toggleFlash(boolean flashOn) {
        if (camera != null) {
            Camera.Parameters p = camera.getParameters();
            if (flashOn) {
                p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            } else {
                p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            }
            camera.setParameters(p);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        try {
            // A failed open leaves camera null; in surfaceChanged both try blocks then catch the
            // resulting exception, so no preview starts and only the second failure is logged.
            camera = Camera.open();
        } catch (Exception e) {
            camera = null;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        // No surface yet means there is nothing to draw the preview on, so configuration waits for
        // a later call.
        if (this.surfaceHolder.getSurface() == null) {
            return;
        }
        try {
            // The preview must be stopped before it is reconfigured; the exception is ignored
            // because on the first call no preview is running.
            camera.stopPreview();
        } catch (Exception e) {
        }
        try {
            setupCameraParameters();
            // Rotates the preview 90 degrees for a portrait layout.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(this.surfaceHolder);
            camera.setPreviewCallback(previewCallback);
            camera.startPreview();
            // Starts the focus loop that autoFocusCallback and autoFocusRunnable keep going.
            camera.autoFocus(autoFocusCallback);
        } catch (Exception e) {
            LogUtil.e("DBG", "Error starting camera preview: " + e.getMessage());
        }
    }

    /**
     * Writes the camera parameters back exactly as they were read.
     */
    private void setupCameraParameters() {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            WindowManager windowManager = (WindowManager) (activity.getSystemService(Context.WINDOW_SERVICE));

            camera.setParameters(parameters);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scanner settings are reapplied each time the fragment resumes.
        scanner.setConfig(0, 512, 0);
        scanner.setConfig(0, 513, 1);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (camera != null) {
            // The preview callback is cleared before release so no further frames reach
            // previewCallback.
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("ScanAddShangmiFragment", "onDestroyView");
        if (handler != null) {
            // Removes any pending autoFocusRunnable; with handler null, autoFocusCallback stops
            // scheduling new focus runs.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
        if (scanner != null) {
            scanner.destroy();
        }
        // Hands the cards collected here to the order view model so the host keeps them after this
        // view is gone; the LiveData value can be null if nothing was ever posted.
        orderViewModel.addShopCards(viewModel.getCardLiveData().getValue());
    }

    Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // Only the frame that flips scanBusy from false to true is decoded; frames arriving
            // while a scan or its follow-up is pending are dropped. The flag is cleared by
            // resetScanLock or, on an empty result, in onCodeScanned.
            if (scanBusy.compareAndSet(false, true)) {
                if (camera != null) {
                    Camera.Parameters parameters = camera.getParameters();
                    Camera.Size size = parameters.getPreviewSize();

                    // The raw preview bytes are wrapped as a single-channel Y800 image at the
                    // current preview size.
                    Image image = new Image(size.width, size.height, "Y800");
                    image.setData(data);
                    scanTask = new ScanImageTask();
                    scanTask.execute(image);
                }
            }
        }
    };

    Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        public void onAutoFocus(boolean success, Camera camera) {
            if (handler != null) {
                // Each finished focus schedules the next one 1000 ms later, so focusing repeats
                // about once a second until onDestroyView nulls the handler.
                handler.postDelayed(autoFocusRunnable, 1000);
            }
        }
    };

    private Runnable autoFocusRunnable = new Runnable() {

        @Override
        public void run() {
            // Stops the loop once the camera has been released.
            if (camera != null && autoFocusCallback != null) {
                camera.autoFocus(autoFocusCallback);
            }
        }
    };

    protected FragmentScanAddForShangmiBinding inflateBinding(LayoutInflater inflater) {
        return FragmentScanAddForShangmiBinding.inflate(inflater);
    }

    protected ScanAddViewModelkt createScanViewModel() {
        // The factory seeds the view model with the host's item count, current id and shop cards;
        // it is scoped to this fragment, not the activity.
        return ViewModelProviders.of(this, new ScanAddViewModelFactory(addOrderHost.getItemCount(), addOrderHost.getCurrentId(), addOrderHost.getShopCards())).get(ScanAddViewModelkt.class);
    }

    /**
     * Every path that finishes here calls resetScanLock; the dialog path returns early and leaves
     * that to the dialog's dismiss or result listener. A code with no matching item falls through
     * to the final reset.
     */
    private void handleScannedCode(final String result) {
        final RightItemBean item = viewModel.findItemByCode(result);
        if (item != null) {
            if (item.getSelloutFlg() == 1) {
                showToastRes(R.string.tip_item_is_sellout);
                resetScanLock();
                return;
            }
            // An item whose limit is zero is refused unless the config allows adding at a zero
            // limit.
            if (item.getLimitQuantity().doubleValue() == 0 && !ConfigStore.Companion.allowAddOrderWhenLimitZeroEnabled()) {
                showToast(getString(R.string.item_max_add, "0"));
                resetScanLock();
                return;
            }
            // Items needing a choice go through MultiDialog; the rest are added directly unless
            // getFinished reports them done.
            if (viewModel.getCondition(item)) {
                MultiParameter parameter = viewModel.buildParameter(item, addOrderHost.getItemCount(), addOrderHost.getCurrentId().longValue());
                MultiDialog dialog = MultiDialog.Companion.newInstance(parameter);
                dialog.setDismissListener(new MultiDialog.DismissListener() {
                    @Override
                    public void onDismissed() {
                        resetScanLock();
                    }
                });
                dialog.setResultListener(new MultiDialog.ResultListener() {
                    @Override
                    public void onResult(MultiReturnParameter result) {
                        //计算副单位
                        if (item.isSupportAuxiliaryUnit()) {
                            item.setAuxiliaryUnitQty(Double.parseDouble(result.getAuxiliaryNum()));
                        }
                        //计算主单位
                        if (!TextUtils.isEmpty(result.getMainNum())) {
                            item.setMainQty(Double.parseDouble(result.getMainNum()));
                        } else {
                            // An empty main quantity is stored as 0.0 instead of being parsed.
                            item.setMainQty(0.0);
                        }
                        // With a size chosen, the item's unit and quantities are copied onto the
                        // size bean before its methods are applied; otherwise the item itself is
                        // added.
                        if (result.getMultiSizeBean() != null) {
                            result.getMultiSizeBean().setUnitName(item.getUnitName());
                            result.getMultiSizeBean().setAuxiliaryUnitQty(item.getAuxiliaryUnitQty());
                            result.getMultiSizeBean().setMainQty(item.getMainQty());
                            viewModel.applySizeMethods(result.getMultiSizeBean(), result.getMakeMethods());
                        } else {
                            applyItem(item, result.getMakeMethods());
                        }
                        if (!TextUtils.isEmpty(result.getModifyNum())) {
                            viewModel.changeCardQty(item, Double.parseDouble(result.getModifyNum()));
                        }
                        if (result.getMoreEatBeans() != null && result.getMoreEatBeans().size() > 0) {
                            viewModel.loadItemMethods(result.getMoreEatBeans(), item);
                        }
                        resetScanLock();
                    }
                });
                dialog.show(getFragmentManager(), "MultiSizeMethodDialog");
                return;
            }
            if (viewModel.getFinished(item)) {
                resetScanLock();
                return;
            }
            applyItem(item, null);
        }
        resetScanLock();
    }

    private void resetScanLock() {
        // The flag is cleared 2 seconds later on an RxJava timer, which is why scanBusy is atomic.
        // Example: a code handled at t=0 keeps every frame out until about t=2s, so a barcode
        // still in view is not added again at once.
        Observable.timer(2, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                scanBusy.set(false);
            }
        });
    }

    /**
     * Function to make vibrate while scanning
     */
    private void vibrateOnScan() {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // Runs from doInBackground, so the 200 ms vibration starts on the background thread as
            // soon as a code is found.
            vibrator.vibrate(200);
        }
    }

    private void applyItem(RightItemBean item, ArrayList<MakeMethod> makeMethods) {
        // When the view model reports zero addable quantity, nothing is added.
        if (viewModel.calcAddableQty(item) == 0) {
            return;
        }
        viewModel.applyMethods(item, makeMethods);
    }

    /**
     * Decoding runs in doInBackground off the main thread, and the result comes back through
     * onPostExecute on the main thread.
     */
    private class ScanImageTask extends AsyncTask<Image, Void, String> {
        @Override
        protected String doInBackground(Image... params) {
            return scanImage(params);
        }

        @Override
        protected void onPostExecute(String s) {
            onCodeScanned(s);
        }

        protected String scanImage(Image... params) {
            // An empty string means no code was found; with several symbols the loop keeps only
            // the last one, so symbols A then B give B.
            String result = "";
            Image barcode = params[0];
            int nResult = scanner.scanImage(barcode);
            if (nResult != 0) {
                vibrateOnScan();
                for (Symbol sym : scanner.getResults()) {
                    result = sym.getResult();
                }
            }
            return result;
        }

        protected void onCodeScanned(final String code) {
            super.onPostExecute(code);
            if (!code.isEmpty()) {
                // Handling of a code is posted to the activity's UI thread, where dialogs and
                // toasts may be shown.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleScannedCode(code);
                    }
                });
            } else {
                // With nothing decoded, the lock is released at once so the next frame can be
                // scanned without the 2 second wait.
                scanBusy.set(false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // A missing product id comes back as -1 and a missing weigh flag as false.
                    long productId = data.getLongExtra(RequestActivity.Companion.getServerWayKey(), -1);
                    String productName = data.getStringExtra(RequestActivity.Companion.getServerWayNameKey());
                    boolean isWeigh = data.getBooleanExtra(RequestActivity.Companion.getAllKey(), false);
                    ArrayList<MakeMethod> makeMethods = data.getParcelableArrayListExtra(RequestActivity.Companion.getSelectRequestKey());
                    viewModel.assignCardMethods(selectedPosition, productId, productName, isWeigh, makeMethods);
                    // Only the changed row is redrawn.
                    adapter.notifyItemChanged(selectedPosition);
                }
                break;
        }
    }
}
