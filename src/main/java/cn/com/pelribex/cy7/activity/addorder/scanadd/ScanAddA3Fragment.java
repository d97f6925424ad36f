/*
 * Runs a camera barcode scanner that looks up each decoded code as a menu item and adds it to the
 * shop cards held by a fragment-scoped ScanAddViewModelkt, shown in a list below.
 * onScanQRCodeSuccess stops spotting, checks the sold-out and zero-limit rules, then either opens
 * MultiDialog for sizes and methods or adds the item directly, and spotting resumes through
 * scheduleRescan. Row buttons act on cards by position, and the request button opens
 * RequestActivity, whose result is applied in onActivityResult to clickedPosition. On destroy the
 * cards go to the activity-scoped AddOrderViewModel and a refresh message is posted on
 * LiveDataBus.
 */
package cn.com.pelribex.cy7.activity.addorder.scanadd;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.AddOrderViewModel;
import cn.com.pelribex.cy7.activity.addorder.OrderCallback;
import cn.com.pelribex.cy7.activity.addorder.dialog.MultiDialog;
import cn.com.pelribex.cy7.activity.addorder.request.RequestActivity;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.bean.MultiParameter;
import cn.com.pelribex.cy7.bean.MultiReturnParameter;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.databinding.FragmentScanAddForA3Binding;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod;
import cn.com.pelribex.cy7.utils.BigDecimalUtils;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.ToastUtils;
import cn.bingoogolapple.qrcode.zbar.ZBarView;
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

public class ScanAddA3Fragment extends BaseBindingFragment implements QRCodeView.Delegate {
    private ZBarView zbarView;
    /**
     * Flashlight state kept only in this field. It starts off and flips on every tap.
     */
    private boolean torchOn = false;
    private ScanAddAdapter adapter;
    /**
     * Holds the latest rescan timer so onDestroy can dispose it.
     */
    private Disposable disposable;
    private OrderCallback callback;

    /**
     * Row index from the last child click, read back in onActivityResult to know which card the
     * RequestActivity result belongs to.
     */
    private int clickedPosition;

    private ArrayList<String> scannedCodes = new ArrayList<>();


    /**
     * Activity-scoped, so it outlives this fragment and can receive the cards in onDestroy.
     */
    AddOrderViewModel addOrderViewModel;

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected BaseViewModel createViewModel() {
        return newViewModel();
    }

    @Override
    protected void bindContext(Context context) {
        super.bindContext(context);
        // newViewModel reads item count, current id and shop cards from callback, so callback must
        // be assigned before the view model is created. The cast requires the host activity to
        // implement OrderCallback.
        callback = (OrderCallback) activity;
    }

    @Override
    protected void initView() {

        addOrderViewModel = ViewModelProviders.of(activity).get(AddOrderViewModel.class);

        zbarView = ((FragmentScanAddForA3Binding) binding).zbarView;
        zbarView.setDelegate(this);
        // The camera is started before spotting, and the barcode type is set before
        // startSpotAndShowRect begins decoding with the framing rectangle.
        zbarView.startCamera();

        //指定支持的条码格式 任意格式
        zbarView.setType(BarcodeType.ALL, null);
        zbarView.startSpotAndShowRect();

        ((FragmentScanAddForA3Binding) binding).back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });
        ((FragmentScanAddForA3Binding) binding).flashlight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (torchOn) {
                    zbarView.closeFlashlight();
                } else {
                    zbarView.openFlashlight();
                }
                // The flag is flipped after the call, so the next tap does the opposite action.
                torchOn = !torchOn;
            }
        });


        // Starts empty. Rows arrive from the card LiveData observer below.
        adapter = new ScanAddAdapter(new ArrayList<>());


        ((FragmentScanAddForA3Binding) binding).recyclerView.setAdapter(adapter);

        ((ScanAddViewModelkt) viewModel).getCardLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // The observer is raw, so the value is cast to the card list. Each change replaces
                // the adapter data wholesale through setNewData.
                setCards((List<ShopCardBean>) o);
            }

            public void setCards(@Nullable List<ShopCardBean> cards) {
                adapter.setNewData(cards);
            }
        });

        // 绑定列表单项里的控件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored on every child click, but only the request branch relies on it later.
                clickedPosition = position;
                // The adapter parameter shadows the field, so the card is read through the outer
                // adapter at the same position.
                ShopCardBean card = ScanAddA3Fragment.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.btn_sub:
                        ((ScanAddViewModelkt) viewModel).removeCard(position);
                        break;
                    case R.id.btn_add:
                        ((ScanAddViewModelkt) viewModel).printCard(position);
                        break;
                    case R.id.btn_request:
                        Intent requestIntent = new Intent(activity, RequestActivity.class);
                        requestIntent.putExtra(RequestActivity.Companion.getItemIdKey(), card);
                        // Request code 1 is the case handled in onActivityResult.
                        startActivityForResult(requestIntent, 1);
                        break;
                    case R.id.tv_num:
                        final InputDialog dialog = new InputDialog();
                        dialog.setAllowExtraDecimal(true);
                        dialog.setTitle("请输入品项数量");
                        // Pre-fills the current quantity and allows decimals, so a value such as
                        // 1.5 can be entered.
                        dialog.setDefaultValue(card.getQty() + "");
                        dialog.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                        dialog.setCallback(new InputDialog.InputCallback() {
                            @Override
                            public void onConfirm(String text) {
                                // Text that isFloat rejects is ignored. For example, "1.5" passes
                                // and Double.valueOf turns it into 1.5, applied to the position
                                // captured at click time.
                                if (BigDecimalUtils.isFloat(text)) {
                                    double qty = Double.valueOf(text);
                                    ((ScanAddViewModelkt) viewModel).updateCardWeight(position, qty);
                                }
                            }
                        });
                        dialog.show(getChildFragmentManager(), "InputDialog");
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The camera stops with the view, while ZBarView's own cleanup waits for onDestroy.
        zbarView.stopCamera();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        zbarView.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();

        // Runs after super.onDestroy and hands the current card list to the activity-scoped model.
        addOrderViewModel.addShopCards(((ScanAddViewModelkt) viewModel).getCardLiveData().getValue());

        // Tells observers of the refreshSushi channel to reload their list.
        LiveDataBus.Companion.getInstance()
                .getChannel("refreshSushi", String.class)
                .postValue("刷新海岚列表数据");
    }

    protected FragmentScanAddForA3Binding inflateBinding(LayoutInflater inflater) {
        return FragmentScanAddForA3Binding.inflate(inflater);
    }

    protected ScanAddViewModelkt newViewModel() {
        // The factory passes the callback's item count, current id and shop cards. The model is
        // scoped to this fragment.
        return ViewModelProviders.of(this, new ScanAddViewModelFactory(callback.getItemCount(), callback.getCurrentId(), callback.getShopCards()))
                .get(ScanAddViewModelkt.class);
    }


    @Override
    public void onScanQRCodeSuccess(String barCode) {
        // Scanning stops while the item is handled; every path ends in scheduleRescan.
        zbarView.stopSpot();
        // Vibrates once per decoded code, before the lookup.
        vibrate();
        // Null when no item matches the code, which falls through to the final rescan.
        final RightItemBean rightItemBean = ((ScanAddViewModelkt) viewModel).findItemByCode(barCode);
        if (rightItemBean != null) {
            // A sold-out flag of 1 rejects the item with a toast.
            if (rightItemBean.getSelloutFlg() == 1) {
                showToast("菜品已经沽清");
                scheduleRescan();
                return;
            } else if (rightItemBean.getLimitQuantity().doubleValue() == 0 && !ConfigStore.instance.allowAddOrderWhenLimitZeroEnabled()) {
                showToast(getString(R.string.item_max_add, "0"));
                scheduleRescan();
                return;
            } else {
                ((ScanAddViewModelkt) viewModel).getItemType(rightItemBean);
                // 作法、规格
                if (((ScanAddViewModelkt) viewModel).getCondition(rightItemBean)) {
                    MultiParameter parameter = ((ScanAddViewModelkt) viewModel).buildParameter(rightItemBean,
                            callback.getItemCount(), callback.getCurrentId());
                    MultiDialog dialog = MultiDialog.Companion.newInstance(parameter);
                    dialog.setDismissListener(new MultiDialog.DismissListener() {
                        @Override
                        public void onDismissed() {
                            // Dismissing the dialog also restarts spotting, so closing it without
                            // a result does not leave the scanner stopped.
                            scheduleRescan();
                        }
                    });
                    dialog.setResultListener(new MultiDialog.ResultListener() {
                        @Override
                        public void onResult(MultiReturnParameter result) {
                            if (rightItemBean.isSupportAuxiliaryUnit()) {
                                Log.i("TAG", "onCommit: 修改辅助单位数量");
                                rightItemBean.setAuxiliaryUnitQty(Double.parseDouble(result.getAuxiliaryNum()));
                            }
                            // An empty main number is stored as 0.0 instead of being parsed.
                            if (!TextUtils.isEmpty(result.getMainNum())) {
                                rightItemBean.setMainQty(Double.parseDouble(result.getMainNum()));
                            } else {
                                rightItemBean.setMainQty(0.0);
                            }
                            // With a size bean, the unit name and quantities are copied onto it
                            // before applySizeMethods. Without one, the methods go through
                            // handleItemWithMethods and its addable-quantity check.
                            if (result.getMultiSizeBean() != null) {
                                result.getMultiSizeBean().setUnitName(rightItemBean.getUnitName());
                                result.getMultiSizeBean().setAuxiliaryUnitQty(rightItemBean.getAuxiliaryUnitQty());
                                result.getMultiSizeBean().setMainQty(rightItemBean.getMainQty());
                                ((ScanAddViewModelkt) viewModel).applySizeMethods(result.getMultiSizeBean(), result.getMakeMethods());
                            } else {
                                handleItemWithMethods(rightItemBean, result.getMakeMethods());
                            }
                            // The modify number is optional. When present, it changes the card
                            // quantity for this item.
                            if (!TextUtils.isEmpty(result.getModifyNum())) {
                                ((ScanAddViewModelkt) viewModel).changeCardQty(rightItemBean, Double.parseDouble(result.getModifyNum()));
                            }
                            if (result.getMoreEatBeans() != null && result.getMoreEatBeans().size() > 0) {
                                ((ScanAddViewModelkt) viewModel).loadItemMethods(result.getMoreEatBeans(), rightItemBean);
                            }
                            scheduleRescan();
                        }

                    });
                    dialog.show(getFragmentManager(), "MultiSizeMethodDialog");
                } else {
                    // When getFinished is true, nothing is added and only spotting resumes.
                    if (((ScanAddViewModelkt) viewModel).getFinished(rightItemBean)) {
                        scheduleRescan();
                    } else {
                        handleItemWithMethods(rightItemBean, null);
                        scheduleRescan();
                    }
                }
                return;
            }
        }
        // 未查到品项，稍后重新识别
        scheduleRescan();
    }

    private void scheduleRescan() {
        // Spotting resumes on the main thread two seconds later, and no new code is decoded until
        // then. If the timer errors, a toast asks the user to leave and rescan, and spotting is
        // not restarted.
        disposable = Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        zbarView.startSpot();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShortToast(throwable.getMessage() + ",请退出重新扫描");
                    }
                });
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean b) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    /**
     * 震动
     */
    private void vibrate() {
        // Uses the application's system service, so no activity is needed. The null check covers a
        // device that returns no vibrator.
        Vibrator vibrator = (Vibrator) MyApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // Vibrates for 200 milliseconds.
            vibrator.vibrate(200); // 震动一会儿
        }
    }

    private void handleItemWithMethods(RightItemBean rightItemBean, ArrayList<MakeMethod> makeMethods) {
        // An addable quantity of exactly 0 skips applying methods; any other value proceeds.
        // makeMethods is null on the direct-add path.
        double qty = ((ScanAddViewModelkt) viewModel).calcAddableQty(rightItemBean);
        if (qty != 0) {
            ((ScanAddViewModelkt) viewModel).applyMethods(rightItemBean, makeMethods);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // Missing extras fall back to a size id of -1 and an eatIn of false.
                    long sizeId = data.getLongExtra(RequestActivity.Companion.getServerWayKey(), -1);
                    String sizeName = data.getStringExtra(RequestActivity.Companion.getServerWayNameKey());
                    boolean eatIn = data.getBooleanExtra(RequestActivity.Companion.getAllKey(), false);
                    ArrayList methods = data.getParcelableArrayListExtra(RequestActivity.Companion.getSelectRequestKey());
                    ((ScanAddViewModelkt) viewModel).assignCardMethods(
                            clickedPosition,
                            sizeId,
                            sizeName,
                            eatIn,
                            methods
                    );
                    // Only the edited row is redrawn, at the position saved when the request
                    // button was tapped.
                    adapter.notifyItemChanged(clickedPosition);
                }
                break;
        }
    }


}
