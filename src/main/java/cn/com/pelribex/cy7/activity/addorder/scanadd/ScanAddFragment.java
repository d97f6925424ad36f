/*
 * Scans barcodes with the camera and turns each recognized code into a cart entry, shown in a list
 * whose rows can be edited. Each scan pauses recognition, vibrates and looks the code up through
 * the fragment's view model. The item is then refused, sent to a size and method dialog, or added
 * directly. Every path arranges for recognition to restart two seconds later; the dialog path does
 * this when the dialog is dismissed or returns a result. Row buttons open a request screen or a
 * quantity dialog, or call removeCard or printCard on that row. On destroy, the cards go to the
 * activity's order view model and a refresh message is posted on the event bus.
 */
package cn.com.pelribex.cy7.activity.addorder.scanadd;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;
import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.AddOrderViewModel;
import cn.com.pelribex.cy7.activity.addorder.OrderCallback;
import cn.com.pelribex.cy7.activity.addorder.dialog.MultiDialog;
import cn.com.pelribex.cy7.activity.addorder.quickxjd.XAddOrderActivity;
import cn.com.pelribex.cy7.activity.addorder.quickxjd.XAddOrderViewModel;
import cn.com.pelribex.cy7.activity.addorder.request.RequestActivity;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.bean.MultiParameter;
import cn.com.pelribex.cy7.bean.MultiReturnParameter;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.databinding.FragmentScanAddBinding;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod;
import cn.com.pelribex.cy7.utils.BigDecimalUtils;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.ToastUtils;
import cn.com.pelribex.cy7.views.InputDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlemex.LiveDataBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Registered as the scanner's delegate in initView, so the ZBarView calls back onScanQRCodeSuccess
 * and onScanQRCodeOpenCameraError.
 */
public class ScanAddFragment extends BaseBindingFragment<FragmentScanAddBinding, ScanAddViewModelkt> implements QRCodeView.Delegate {
    protected FragmentScanAddBinding inflateBinding(LayoutInflater inflater) {
        return FragmentScanAddBinding.inflate(inflater);
    }

        /**
         * The factory reads the item count, current id and shop cards from host, so bindContext
         * must already have set host. ViewModelProviders returns the existing instance for this
         * fragment on any later call.
         */
        protected ScanAddViewModelkt createScanAddViewModel() {
        return ViewModelProviders.of(this, new ScanAddViewModelFactory(host.getItemCount(), host.getCurrentId(),host.getShopCards())).get(ScanAddViewModelkt.class);
    }

    private ScanAddAdapter adapter;

    private ZBarView zbarView;

    /**
     * Kept locally rather than read from the camera; it starts false, so the first tap opens the
     * light and each later tap flips it.
     */
    private boolean flashOn = false;

    private ArrayList<String> codeList = new ArrayList<>();

    private OrderCallback host;

    @Override
    protected void bindContext(Context context) {
        super.bindContext(context);
        // The hosting activity must implement OrderCallback, or this cast throws
        // ClassCastException; activity is read only after super.bindContext has run.
        host = (OrderCallback) activity;
    }

    @Override
    protected FragmentScanAddBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected ScanAddViewModelkt createViewModel() {
        return createScanAddViewModel();
    }

    /**
     * Holds only the timer from the latest scheduleResume call, since each call overwrites it;
     * onDestroy disposes that one.
     */
    private Disposable timerDisposable;
    AddOrderViewModel orderViewModel;
    @Override
    protected void initView() {
        // Both view models are scoped to the activity, so the cards passed in onDestroy reach the
        // instance the activity keeps; XAddOrderActivity gets the XAddOrderViewModel subtype.
        if (activity instanceof XAddOrderActivity) {
            orderViewModel = ViewModelProviders.of(activity).get(XAddOrderViewModel.class);
        } else {
            orderViewModel = ViewModelProviders.of(activity).get(AddOrderViewModel.class);
        }
        zbarView = binding.zbarView;
        // The delegate is set before the camera starts so scan results and camera errors are
        // delivered here.
        zbarView.setDelegate(this);
        zbarView.startCamera();
        zbarView.setType(BarcodeType.ALL,null);
        // Starts recognition; onScanQRCodeSuccess stops it again for each hit, and scheduleResume
        // restarts it.
        zbarView.startSpotAndShowRect();

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });

        binding.ivFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flashOn) {
                    zbarView.closeFlashlight();
                } else {
                    zbarView.openFlashlight();
                }
                flashOn = !flashOn;
            }
        });

        adapter = new ScanAddAdapter(new ArrayList<ShopCardBean>());
        binding.rvItems.setAdapter(adapter);

        // The adapter's list is replaced each time the view model publishes cards, so the row
        // actions below change data through the view model, not the adapter.
        viewModel.getCardLiveData().observe(this, new Observer<List<ShopCardBean>>() {
            @Override
            public void onChanged(@Nullable List<ShopCardBean> shopCardBeans) {
                adapter.setNewData(shopCardBeans);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored so that onActivityResult can apply the RequestActivity result to the same
                // row.
                clickedPosition = position;
                ShopCardBean cartBean = ScanAddFragment.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.btn_request:
                        Intent intent = new Intent(activity, RequestActivity.class);
                        intent.putExtra(RequestActivity.Companion.getItemIdKey(), cartBean);
                        startActivityForResult(intent, REQ_REQUEST);
                        break;
                    case R.id.tv_num:
                        InputDialog inputDialog = new InputDialog();
                        inputDialog.setAllowExtraDecimal(true);
                        inputDialog.setTitle(getString(R.string.intput_item_num));
                        inputDialog.setDefaultValue(cartBean.getQty() + "");
                        // A number that allows decimals, so quantities such as 1.5 can be typed.
                        inputDialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        inputDialog.setCallback(new InputDialog.InputCallback() {
                            @Override
                            public void onConfirm(String content) {
                                // Text that isFloat rejects is dropped, and the card keeps its old
                                // quantity.
                                if (BigDecimalUtils.isFloat(content)){
                                    viewModel.updateCardWeight(position, Double.valueOf(content));
                                }

                            }
                        });

                        inputDialog.show(getChildFragmentManager(), "InputDialog");
                        break;
                    case R.id.btn_sub:
                        viewModel.removeCard(position);
                        break;
                    case R.id.btn_add:
                        viewModel.printCard(position);
                        break;
                    default:
                        break;

                }
            }
        });
    }

    @Override
    public void onDestroyView() {

        // Only the camera stops with the view; the scanner itself is released later in onDestroy.
        zbarView.stopCamera();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        zbarView.onDestroy();
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        super.onDestroy();
        // Runs after super.onDestroy and hands the current cards to the activity-scoped order view
        // model so they outlive this fragment's own view model.
        orderViewModel.addShopCards(viewModel.getCardLiveData().getValue());
        LiveDataBus.Companion.getInstance().getChannel("refreshSushi", String.class).postValue("刷新青禾列表数据");
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Recognition stops at once so the same code is not read again while it is being handled.
        zbarView.stopSpot();
        vibrate();
        final RightItemBean itemBean = viewModel.findItemByCode(result);
        // An unknown code adds nothing and only reaches the scheduleResume call at the end.
        if (itemBean != null) {
            // A sold-out item is not added; scanning resumes after the toast.
            if (itemBean.getSelloutFlg() == 1) {
                showToastRes(R.string.tip_item_is_sellout);
                scheduleResume();
                return;
            }
            // A limit of zero blocks the add unless the config allows adding at zero; this path
            // also resumes scanning.
            if (itemBean.getLimitQuantity() == 0 && !ConfigStore.INSTANCE.allowAddOrderWhenLimitZeroEnabled()) {
                showToast(getString(R.string.item_max_add, "0"));
                scheduleResume();
                return;
            }
            //需要选择规格或做法时弹出对话框
            if (viewModel.getCondition(itemBean)) {
                // The dialog gets the host's item count and current id, with the id cast to long.
                final MultiParameter multiParameter = viewModel.buildParameter(itemBean,host.getItemCount(), (long) host.getCurrentId());
                MultiDialog dialog = MultiDialog.Companion.newInstance(multiParameter);
                dialog.setDismissListener(new MultiDialog.DismissListener() {
                    @Override
                    public void onDismissed() {
                        scheduleResume();
                    }
                });
                dialog.setResultListener(new MultiDialog.ResultListener() {
                    @Override
                    public void onResult(MultiReturnParameter multiReturnParameter) {
                        if (multiParameter.isSupportAuxiliaryUnit()) {
                            // When auxiliary units are supported the dialog's text is parsed into
                            // a double, so it must be numeric.
                            itemBean.setAuxiliaryUnitQty(Double.parseDouble(multiReturnParameter.getAuxiliaryNum()));
                        }
                        // An empty main number counts as zero: "" gives mainQty 0.00, while "2"
                        // gives 2.0.
                        if (!TextUtils.isEmpty(multiReturnParameter.getMainNum())) {
                            itemBean.setMainQty(Double.parseDouble(multiReturnParameter.getMainNum()));
                        } else {
                            itemBean.setMainQty(0.00);
                        }
                        // When a size was chosen, the quantities just set on itemBean are copied
                        // into the size bean before applySizeMethods; otherwise the item itself is
                        // added with the chosen methods.
                        if (multiReturnParameter.getMultiSizeBean() != null) {
                            multiReturnParameter.getMultiSizeBean().setUnitName(itemBean.getUnitName());
                            multiReturnParameter.getMultiSizeBean().setAuxiliaryUnitQty(itemBean.getAuxiliaryUnitQty());
                            multiReturnParameter.getMultiSizeBean().setMainQty(itemBean.getMainQty());
                            viewModel.applySizeMethods(multiReturnParameter.getMultiSizeBean(), multiReturnParameter.getMakeMethods());
                        } else {
                            addItemWithMethods(itemBean, multiReturnParameter.getMakeMethods());
                        }

                        // A typed quantity is applied after the add, to the card that matches
                        // itemBean.
                        if (!TextUtils.isEmpty(multiReturnParameter.getModifyNum())) {
                            viewModel.changeCardQty(itemBean, Double.parseDouble(multiReturnParameter.getModifyNum()));
                        }

                        if (multiReturnParameter.getMoreEatBeans() != null && multiReturnParameter.getMoreEatBeans().size() > 0) {
                            viewModel.loadItemMethods(multiReturnParameter.getMoreEatBeans(), itemBean);
                        }
                        scheduleResume();
                    }
                });
                // The dialog path returns here; scanning resumes only from the dialog's dismiss or
                // result listeners.
                dialog.show(getFragmentManager(), "MultiSizeMethodDialog");
                return;
            }

            // When getFinished is true, the add is skipped and scanning simply resumes.
            if (viewModel.getFinished(itemBean)) {
                scheduleResume();
                return;
            }
            // A plain item is added with no make methods, then falls through to scheduleResume
            // below.
            addItemWithMethods(itemBean, null);
        }
        scheduleResume();
    }


    //延迟2秒后继续识别
    private void scheduleResume() {

        // Observable.timer emits on RxJava's computation scheduler by default, so observeOn moves
        // startSpot onto the main thread, where the scanner view is touched.
        timerDisposable = Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        zbarView.startSpot();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A timer error leaves recognition stopped; the toast shows its message
                        // followed by the prompt to leave and scan again.
                        ToastUtils.showShortToast(throwable.getMessage() + getString(R.string.exit_and_rescan));
                    }
                });


    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // A camera failure shows a tip whose click leaves the screen as the back button would.
        showTip("摄像头打开失败，请检查相机权限", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }

    private void vibrate() {
        // Uses the application context; if no vibrator service is returned the scan goes on
        // without vibrating, otherwise it vibrates for 200 ms.
        Vibrator vibrator = (Vibrator) MyApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(200);
        }
    }


    private void addItemWithMethods(RightItemBean rightItemBean, ArrayList<MakeMethod> methods) {
        double addQty = viewModel.calcAddableQty(rightItemBean);
        // Exactly 0.0 from calcAddableQty means nothing may be added, so the methods are not
        // applied; for any other value the amount itself is not passed on, only the methods.
        if (addQty == 0.0) {
            return;
        }
       viewModel.applyMethods(rightItemBean, methods);

    }

    private static final int REQ_REQUEST = 1;
    //点击位置的索引
    private int clickedPosition;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    // Missing extras fall back to -1 for the way id and false for the size flag;
                    // clickedPosition must still index the same card as when the row was tapped.
                    long id = data.getLongExtra(RequestActivity.Companion.getServerWayKey(), -1);
                    String requestMessage = data.getStringExtra(RequestActivity.Companion.getServerWayNameKey());
                    boolean isSizeEat = data.getBooleanExtra(RequestActivity.Companion.getAllKey(), false);
                    ArrayList moreEatBeans = data.getParcelableArrayListExtra(RequestActivity.Companion.getSelectRequestKey());
                    viewModel.assignCardMethods(clickedPosition, id, requestMessage, isSizeEat, moreEatBeans);
                    // Only the edited row is redrawn, since assignCardMethods changes that one
                    // card.
                    adapter.notifyItemChanged(clickedPosition);
                }
                break;
        }
    }

}
