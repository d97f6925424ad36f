/*
 * Hosts the add-to-order screen: a category or sushi fragment lists dishes, and the fragment
 * callbacks of OrderCallback route each tap into the view model or into a child screen started for
 * a result. Child screens return through onActivityResult, which turns their results into cart
 * entries with addShopCard or moves on to settle, weighing and exit. The view model reports
 * submit, print, lock, gift and source outcomes through LiveData that observeEvent wires up once
 * in onCreate. After a submit, control runs through printing prompts to exitOrder, which either
 * reloads the order in place or finishes with a result code for the caller. The order parameter
 * read from the intent and the needsConfirm and waitingWeight flags are the state shared across
 * these steps.
 */
package cn.com.pelribex.cy7.activity.addorder;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.cache.ShoppingCart;
import cn.com.pelribex.cy7.activity.addorder.dialog.MultiDialog;
import cn.com.pelribex.cy7.activity.addorder.fullgift.FullGiftActivity;
import cn.com.pelribex.cy7.activity.addorder.gift.AddOrderGiftFragmentKt;
import cn.com.pelribex.cy7.activity.addorder.item.ItemPageActivity;
import cn.com.pelribex.cy7.activity.addorder.meal.AddMealActivityKt;
import cn.com.pelribex.cy7.activity.addorder.newsushi.NewSushiFragment;
import cn.com.pelribex.cy7.activity.addorder.partmeal.PartMealActivity;
import cn.com.pelribex.cy7.activity.addorder.readcard.ReadAddFragment;
import cn.com.pelribex.cy7.activity.addorder.readsanhe.ReadSanHeAddActivity;
import cn.com.pelribex.cy7.activity.addorder.readuhf.ReadEpcAddActivity;
import cn.com.pelribex.cy7.activity.addorder.scanadd.ScanAddA3Fragment;
import cn.com.pelribex.cy7.activity.addorder.scanadd.ScanAddFragment;
import cn.com.pelribex.cy7.activity.addorder.scanadd.ScanAddShangmiFragment;
import cn.com.pelribex.cy7.activity.addorder.search.SearchFragment;
import cn.com.pelribex.cy7.activity.addorder.search.SushiSearchFragment;
import cn.com.pelribex.cy7.activity.addorder.temp.TempAddActivityKt;
import cn.com.pelribex.cy7.activity.changeitem.AuthorNumDialog;
import cn.com.pelribex.cy7.activity.changeitem.AuthorNumMobileDialog;
import cn.com.pelribex.cy7.activity.changeitem.IdAndStringCallback;
import cn.com.pelribex.cy7.activity.changeitem.StringCallback;
import cn.com.pelribex.cy7.activity.point.BillDetailActivity;
import cn.com.pelribex.cy7.activity.settle.SettleActivity;
import cn.com.pelribex.cy7.activity.settle.SettleArgKeys;
import cn.com.pelribex.cy7.activity.sideorder.SideOrderActivity;
import cn.com.pelribex.cy7.activity.spelling.SplellingActivity;
import cn.com.pelribex.cy7.activity.temporary.SavaAddTempDialog;
import cn.com.pelribex.cy7.activity.verfymeal.VerifyMealActivity;
import cn.com.pelribex.cy7.activity.verifycoupon.VerifyCouponJuHeActivity;
import cn.com.pelribex.cy7.activity.weight.WeightActivity;
import cn.com.pelribex.cy7.print.PrinterFactory;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.bean.AddOrderParameter;
import cn.com.pelribex.cy7.bean.MultiParameter;
import cn.com.pelribex.cy7.bean.MultiReturnParameter;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.databinding.ActivityAddOrderBinding;
import cn.com.pelribex.cy7.http.ToastLoadingObserver;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod;
import cn.com.pelribex.cy7.utils.ActivityUtils;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.BigDecimalUtils;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.LoggerUtils;
import cn.com.pelribex.cy7.utils.StringUtils2;
import cn.com.pelribex.cy7.views.AddSourceDialog;
import cn.com.pelribex.cy7.views.ConfirmCancelDialog;
import cn.com.pelribex.cy7.views.ScorderDialog;
import cn.com.pelribex.devices.Constants;
import cn.com.pelribex.devices.NotSupportException;
import cn.com.pelribex.devices.print.TcslPrinter;
import cn.com.pelribex.devices.print.bean.BasePrintItem;
import cn.com.pelribex.cy7.activity.addorder.factory.AddOrderViewModelFactory;

import com.garlemex.LiveDataBus;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.daltavel.base.UHFManager;
import com.daltavel.base.UHFModuleType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives every OrderCallback from the fragments placed in fl_content, so any fragment swapped in
 * here reaches the view model only through these methods.
 */
public class AddOrderActivity extends BaseBindingActivity<ActivityAddOrderBinding, AddOrderViewModel> implements OrderCallback {

    /**
     * Read from the intent in createViewModel and handed to the view-model factory; the mode flags
     * on it (wuuorder, temp detail, new temp) pick the start fragment, the submit path and the
     * exit path.
     */
    private AddOrderParameter orderParameter;
    /**
     * The confirm flag last given to onLoadingChanged, kept so the full-gift observers and request
     * 5 can finish the same submit after a gift screen or gift load.
     */
    private boolean needsConfirm;
    /**
     * Set only when the weighing screen is opened for mainErrorLiveData, so a confirmWeightItems
     * bus event reloads the order just for that case and is then cleared.
     */
    private boolean waitingWeight = false;

    @Override
    protected AddOrderViewModel createViewModel() {
        // onCreate reads orderParameter after super.onCreate, so this must have run by then; a
        // missing extra makes the next line throw.
        orderParameter = (AddOrderParameter) getIntent().getSerializableExtra("addOrderParameter");
        if(orderParameter.getPointId()==null){
            orderParameter.setPointId(Long.parseLong("-1"));
        }
        // A point id of -1 marks an order with no table. Example: extra with no point id and
        // wuuorder false gives pointId -1 and newTemp true, which later sends onLoadingChanged to
        // the save-as-temp dialog.
        if((orderParameter.getPointId()==null || orderParameter.getPointId().equals(-1L))&&!orderParameter.isWuuorder()){
            orderParameter.setNewTemp(true);
        }
        return ViewModelProviders.of(this, new AddOrderViewModelFactory(orderParameter)).get(AddOrderViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Wuuorder and temp-detail orders open straight into the order list; other orders get the
        // sushi or the category dish list, set by the sushi-mode preference.
        if(orderParameter.isWuuorder() || orderParameter.isTempDetail()){
            ft.replace(R.id.fl_content, new OrderListFragment()).commit();
        }else {
            if (AppPrefs.isSuShiMode()) {
                ft.replace(R.id.fl_content, NewSushiFragment.newInstance()).commit();
            } else {
                ft.replace(R.id.fl_content, ClassFragmentKt.newInstance()).commit();
            }
        }
        // Made here and released in onDestroy; onActivityResult hands each result to it first,
        // since it may start its own screens.
        printer= PrinterFactory.create(this);
        observeEvent();
    }

    private TcslPrinter printer;

    /**
     * The first dialog asks whether to unlock; confirming shows a second warning that unlocking
     * may duplicate orders. Cancelling either dialog closes the screen.
     */
    private void showUnlockPrompt(String error){
        showConfirmCancel(error + getString(R.string.is_unlock), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmCancelDialog dialog=ConfirmCancelDialog.newInstance();
                dialog.setMessage(getString(R.string.unlocke_may_repeated_orders));
                dialog.setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No auth code is passed here, unlike the type-other-than-1 path of
                        // showAuthCodeDialog, which passes the typed code.
                        viewModel.unlockOrder(null,true);
                    }
                });
                dialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                dialog.show(getSupportFragmentManager(),"ConfirmDialog");
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void observeEvent() {

        // After a successful submit, either loads the preset bill (whose result comes back through
        // printItemsTemp) or goes straight to the print prompt.
        viewModel.addOrderLiveData.observe(this, addOrderResponse -> {
            if(!ConfigStore.instance.isXiabuPayTypeZero()){
                showToastResource(R.string.order_successe);
            }
            if(ConfigStore.instance.printBillAfterAddOrderEnabled()){
                viewModel.loadPresetBill();
            }else {
                promptPrint();
            }
        });
        viewModel.printItems.observe(this, this::printSlip);
        viewModel.kitchenPrintItems.observe(this, this::printTempSlip);
        // Prints the preset bill when the device type can print and the list has items; an empty
        // list or a device without a printer goes to the print prompt instead.
        viewModel.printItemsTemp.observe(this, tempItems -> {
            if(TcslPrinter.isSupportPrint(AppPrefs.getDeviceType())&&!tempItems.isEmpty()){
                printReceipt(tempItems);
            }else {
                promptPrint();
            }
        });

        viewModel.countLive.observe(this, this::showAuthCodeDialog);
        // An empty message means the settle lock succeeded. Outside pay type zero the screen
        // finishes and SettleActivity starts without a result; with pay type zero it stays open
        // and awaits request 7 (wuuorder) or 6, handled in onActivityResult.
        viewModel.settleLockResultLive.observe(this, s ->{
            if(TextUtils.isEmpty(s)){
                setResult(Activity.RESULT_OK);
                if (!ConfigStore.instance.isXiabuPayTypeZero()) {
                    finish();
                }
                Intent intent=new Intent(this, SettleActivity.class);
                intent.putExtra("pointId",orderParameter.getPointId());
                intent.putExtra("ssId",viewModel.addOrderResponse.getSsId());
                intent.putExtra("bsId",viewModel.addOrderResponse.getBsId());
                intent.putExtra("ssId_xb_source",viewModel.getSessionId());
                if(!ConfigStore.instance.isXiabuPayTypeZero()){
                    startActivity(intent);
                }else if (ConfigStore.instance.isXiabuPayTypeZero()&&orderParameter.isWuuorder()){
                    startActivityForResult(intent,7);
                }else {
                    startActivityForResult(intent,6);
                }
            }else {
                showConfirm(s,view -> {
                    setResult(Activity.RESULT_OK);
                    finish();
                });
            }
        });

        // Any main error opens the weighing screen; its result comes back as request 4, and
        // waitingWeight lets the bus event below reload the order too.
        viewModel.mainErrorLiveData.observe(this, error -> {
            waitingWeight = true;
            Intent intent=new Intent(this, WeightActivity.class);
            intent.putExtra("key_point_id",orderParameter.getPointId());
            intent.putExtra("key_bs_id",orderParameter.getBsid());
            startActivityForResult(intent, 4);
        });

        // Reloads only if this screen opened the weighing step, then clears the flag, so other
        // senders on this channel cause no reload here.
        LiveDataBus.Companion.getInstance().<String>getChannel("confirmWeightItems",String.class).observe(this,str->{
            if (waitingWeight){
                reloadOrder();
            }
            waitingWeight=false;
        });

        viewModel.resultMessage.observe(this, s -> showConfirm(s, view -> {
            setResult(Activity.RESULT_OK);
            finish();
        }));

        // Empty or null messages are ignored; any other text becomes the unlock prompt.
        viewModel.errorLive.observe(this, s -> {
            if(!TextUtils.isEmpty(s)){
                showUnlockPrompt(s);
            }
        });

        viewModel.bookingLive.observe(this, aBoolean -> {
            if(aBoolean){
                finish();
            }
        });

        // A true value means the point has nothing ordered, so the scorder choice dialog is shown.
        viewModel.emptyPointLiveData.observe(this,aBoolean -> {if (aBoolean){showScorderDialog();}});
        // With no gift offers the pending submit goes on with the saved confirm flag; otherwise
        // the gift picker opens with the current picks and fullGiftId, and its answer is handled
        // as request 5.
        viewModel.fullGiftDisplays.observe(this,list -> {
            if (list.size()<=0){
                submitWithConfirm(needsConfirm);
            }else {
                Intent intent=new Intent(this,FullGiftActivity.class);
                intent.putExtra("DisplanBeans",list);
                intent.putExtra("selectDisplanBeans",viewModel.fullGifts);
                intent.putExtra("fullGiftId",viewModel.fullGiftId);
                intent.putExtra("isFromAdd",true);
                startActivityForResult(intent,5);
            }
        });
        viewModel.fullGiftFlag.observe(this,aBoolean -> {
            submitWithConfirm(needsConfirm);
        });

        // Wuuorder orders reload directly. Others show the source dialog: choosing to change
        // source calls addSource, except demo Xiabu mode, which sets a fixed session id and
        // reloads; declining just reloads.
        viewModel.totalLive.observe(this, total -> {
            if (orderParameter.isWuuorder()) {
                loadOrder();
            } else {
                AddSourceDialog.newInstance(total).setOnSourceConfirmListener(rechange -> {
                    if (rechange) {
                        if (AppPrefs.isDemo()&&ConfigStore.instance.isXiabu()){
                            viewModel.setSessionId("111");
                            loadOrder();
                        }else {
                            viewModel.addSource(orderParameter.getPointId(), orderParameter.getBsid());

                        }
                    } else {
                        loadOrder();
                    }
                }).show(getSupportFragmentManager(), "AddSourceDialog");
            }
        });

        viewModel.confirmLive.observe(this, aBoolean -> {
            loadOrder();
        });
        viewModel.messageTextLive.observe(this,messageText->{
            showWarning(messageText,new View.OnClickListener(){
                public void onClick(View v) {
                    finish();
                }
            });
        });

        // Sets result 1002 with the new point id; exitOrder then skips RESULT_OK while pointIdLive
        // holds a value, so this result reaches the caller.
        viewModel.pointIdLive.observe(this, pointId -> {
            Intent data = new Intent();
            data.putExtra("switch_to_point_id", pointId);
            setResult(1002, data);
        });


    }



    /**
     * Prints on the io scheduler and handles the outcome on the main thread with a loading
     * overlay. Success leads to the add-order print prompt; an unsupported device goes to
     * exitAfterPrint; other errors offer a retry of the same items.
     */
    private void printReceipt(List<BasePrintItem> items) {
        printer.print(items, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastLoadingObserver<String>(null, null) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(String s) {
                        hideLoading();
                        promptPrint();
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                        if(t instanceof NotSupportException){
                            showConfirm(t.getMessage(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    exitAfterPrint();
                                }
                            });
                        }else {
                            showConfirmCancel(t.getMessage() + getString(R.string.is_try_again), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    printReceipt(items);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The test compares two fixed, different strings, so
                                    // cancelling the retry goes to promptPrint.
                                    if("normal".equals("sanhe")){
                                        exitOrder();
                                    }else {
                                        promptPrint();
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Asks whether to print the added items only when the preference is on and the device type can
     * print; otherwise, or on cancel, the order is exited without printing.
     */
    private void promptPrint() {
        if (AppPrefs.isPrintAddOrder()&&TcslPrinter.isSupportPrint(AppPrefs.getDeviceType())) {
            showConfirmCancel(getString(R.string.is_print_addorder), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewModel.printOrder();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitOrder();
                }
            });
        } else {
            exitOrder();
        }
    }

    /*退出后续操作：
     * 写入activityResult参数*/
    private void exitOrder() {
        // When settle mode or Xiabu pay type zero keeps this screen open, the order is reloaded
        // instead of finishing.
        if(shouldReturnToOrder()){
            reloadOrder();
        }else {
            // Leaves the 1002 result from pointIdLive in place when a point switch was posted.
            if((viewModel.pointIdLive.getValue()==null)){
                setResult(Activity.RESULT_OK);
            }
            finish();
        }
    }

    /**
     * Holds only for orders that are neither temp detail nor new temp. Example: gotoSettle on, pay
     * type zero off, not wuuorder gives true; the same with wuuorder true gives false, since a
     * wuuorder needs pay type zero.
     */
    private boolean shouldReturnToOrder() {
        return ((AppPrefs.isGotoSettle() || ConfigStore.instance.isXiabuPayTypeZero()) && !orderParameter.isWuuorder() && !orderParameter.isTempDetail()&& !orderParameter.isNewTemp())
                ||(ConfigStore.instance.isXiabuPayTypeZero()&&orderParameter.isWuuorder()&&!orderParameter.isTempDetail()&&!orderParameter.isNewTemp());
    }

    /**
     * Xiabu stores re-add the source and confirm before the detail reload, which then arrives
     * through confirmLive; others load the detail directly.
     */
    private void reloadOrder() {
        if(ConfigStore.instance.isXiabu()){
            viewModel.addSourceAndConfirm(orderParameter.getPointId(),orderParameter.getBsid());
        }else{
            loadOrder();
        }
    }

    private void loadOrder() {
        viewModel.loadOrderDetail(orderParameter.getPointId());
    }

    private void showAuthCodeDialog(Integer type) {
        // The mobile auth dialog needs type 1, server version 1.3.2 or later and mobile auth
        // enabled. Versions are compared part by part as numbers, so "1.10.0" sorts after "1.3.2".
        if (type == 1 && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.2") >= 0
                && ConfigStore.instance.mobileAuthEnabled()) {
            AuthorNumMobileDialog dialog= AuthorNumMobileDialog.Factory.newInstance(getString(R.string.auth_code), viewModel.messageLive.getValue(), true, 1, viewModel.requestJson.get(),true);
            dialog.setListener(new IdAndStringCallback() {
                @Override
                public void onTextResult(String result) {
                    // A typed code is sent with no authorizer id; picking an authorizer sends an
                    // empty code with its id.
                    viewModel.submitOrder(result, null);
                }

                @Override
                public void onIdResult(long id) {
                    viewModel.submitOrder("", id);
                }
            });
            dialog.show(getSupportFragmentManager(),"AuthorNumMobileDialog");
        } else {
            AuthorNumDialog dialog=AuthorNumDialog.newInstance(getString(R.string.hint_auth_code));
            dialog.setCallback(new StringCallback() {
                @Override
                public void onResult(String result) {
                    // Type 1 submits the order with the code; any other type uses it to unlock the
                    // order.
                    if (type==1) {
                        viewModel.submitOrder(result, null);
                    } else {
                        viewModel.unlockOrder(result, true);
                    }
                }
            });
            dialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            dialog.show(getSupportFragmentManager(),"AuthorNumDialog");
        }
    }

    /**
     * Prints the kitchen slip (printItems) with a loading overlay. Success and unsupported devices
     * both go to exitAfterPrint; other errors offer a retry of the same items or exit.
     */
    private void printSlip( List<BasePrintItem> items) {
        printer.print(items, null).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(String s) {
                        hideLoading();
                        showToastResource(R.string.print_successe);
                        exitAfterPrint();
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                        if(t instanceof NotSupportException){
                            showConfirm(t.getMessage(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    exitAfterPrint();
                                }
                            });
                        }else {
                            showConfirmCancel(t.getMessage() + getString(R.string.is_try_again), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    printSlip(items);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    exitAfterPrint();
                                }
                            });
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /*打印完成后*/
    private void exitAfterPrint() {
        // When the order cannot be edited the screen stays open after printing.
        if(!viewModel.canEdit) {
            return;
        }
        exitOrder();
    }

    /**
     * Like printSlip but the screen is left only when autoSelectEnabled is on, whether the print
     * succeeded, was unsupported or was cancelled.
     */
    private void printTempSlip( List<BasePrintItem> items) {
        printer.print(items, null).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(String s) {
                        hideLoading();
                        showToastResource(R.string.print_successe);
                        if(viewModel.autoSelectEnabled){
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                        if(t instanceof NotSupportException){
                            showConfirm(t.getMessage(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(viewModel.autoSelectEnabled){
                                        finish();
                                    }
                                }
                            });
                        }else {
                            showConfirmCancel(t.getMessage() + getString(R.string.is_try_again), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    printTempSlip(items);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(viewModel.autoSelectEnabled){
                                        finish();
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Both answers call addScorder and differ only in the first flag: true on confirm, false on
     * cancel.
     */
    private void showScorderDialog() {
        ScorderDialog scorderDialog=ScorderDialog.newInstance();
        scorderDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.addScorder(true,true);
            }
        });
        scorderDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.addScorder(false,true);
            }
        });
        scorderDialog.show(getSupportFragmentManager(),"scorderDialog");
    }


    @Override
    public void onSubmit() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (AppPrefs.isSuShiMode()) {
            ft.add(R.id.fl_content, new SushiSearchFragment()).addToBackStack(null).commit();
        } else {
            ft.add(R.id.fl_content, new SearchFragment()).addToBackStack(null).commit();
        }
    }

    @Override
    public void onClear() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The first test compares two fixed, different strings, so it is always false; device type
        // A3 gets the A3 scan fragment and every other device the generic one.
        if ("normal".equals("shangmi")&&!AppPrefs.getDeviceModel().contains("L2")&&AppPrefs.getDeviceType()!=Constants.SHANGMIV2SE&&AppPrefs.getDeviceType()!=Constants.SHANGMIV2SPLUS) {
            ft.add(R.id.fl_content, new ScanAddShangmiFragment()).addToBackStack(null);
        } else if (AppPrefs.getDeviceType() == Constants.A3) {
            ft.add(R.id.fl_content, new ScanAddA3Fragment()).addToBackStack(null);
        } else {
            ft.add(R.id.fl_content, new ScanAddFragment()).addToBackStack(null);
        }
        ft.commit();

    }

    @Override
    public void onReset() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Tagged "readcard" so onNewIntent can find it and pass NFC intents to its card reader.
        ft.add(R.id.fl_content, new ReadAddFragment(), "readcard").addToBackStack(null).commit();

    }

    @Override
    public void onRefreshItems() {
        // Special mode opens the three-in-one reader screen; others set up the UHF module and open
        // the EPC reader. Both return as request 9, which finishes this screen on RESULT_OK.
        if (AppPrefs.isSpecialMode()) {
            Intent intent = new Intent(this, ReadSanHeAddActivity.class);
            intent.putExtra(SettleArgKeys.INSTANCE.getPointIdKey(), viewModel.getPointId());
            intent.putExtra(SettleArgKeys.INSTANCE.getBsIdKey(), orderParameter.getBsid());
            startActivityForResult(intent, 9);
        } else {

            // The UHF config is cleared before a module is chosen. IDATA_T2U uses the SLR module
            // with inventory mode 3; IDATA_T2X and all others use the UM module with mode 4.
            UHFManager.clearConfigInfo();
            if (AppPrefs.getDeviceType() == Constants.IDATA_T2U) {
                MyApplication.getInstance().setUhfManager(UHFManager.getUHFImplSigleInstance(UHFModuleType.SLR_MODULE));
                MyApplication.getInstance().getUhfManager().slrInventoryModeSet(3);
            } else if (AppPrefs.getDeviceType() == Constants.IDATA_T2X) {
                MyApplication.getInstance().setUhfManager(UHFManager.getUHFImplSigleInstance(UHFModuleType.UM_MODULE));
                MyApplication.getInstance().getUhfManager().slrInventoryModeSet(4);
            } else {
                MyApplication.getInstance().setUhfManager(UHFManager.getUHFImplSigleInstance(UHFModuleType.UM_MODULE));
                MyApplication.getInstance().getUhfManager().slrInventoryModeSet(4);
            }
            // An empty power-manager name from the chosen module's device info is taken to mean
            // the device has no UHF reader, so a toast is shown instead.
            if (!TextUtils.isEmpty(MyApplication.getInstance().getUhfManager().getDeviceInfo().getPowerManagerName())) {
                Intent intent = new Intent(this, ReadEpcAddActivity.class);
                intent.putExtra(SettleArgKeys.INSTANCE.getPointIdKey(), viewModel.getPointId());
                startActivityForResult(intent, 9);
            } else {
                showShortToast("当前设备不支持该功能");
            }

        }
    }

    @Override
    public void onShowDetail() {
        // The gift fragment opens only with gift permission; otherwise a no-permission message is
        // shown.
        if(AppPrefs.hasGiftPermission()){
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.fl_content, AddOrderGiftFragmentKt.Companion.createInstance(), "gift").addToBackStack(null).commit();
        }else {
            showConfirm(getString(R.string.items_presented_no_permission),null);
        }
    }

    @Override
    public void onLoadingChanged(boolean confirm) {
        // Stored before branching because the full-gift path finishes the submit later from an
        // observer or request 5.
        needsConfirm = confirm;
        if (orderParameter.isWuuorder() || orderParameter.isTempDetail()) {
            onBackPressed();
        } else if(orderParameter.isNewTemp()){
            SavaAddTempDialog dialog=SavaAddTempDialog.Factory.newInstance();
            dialog.show(getSupportFragmentManager(),"dialog");
            dialog.setOnSaveAddInterface(new SavaAddTempDialog.OnSaveAddInterface() {
                @Override
                public void submitOrder(String remark, long typeId) {
                    viewModel.submitWithPoint(remark,typeId);
                }

                @Override
                public void submitOrderAndDismiss(String remark, long typeId) {
                    viewModel.addScTemp(remark, typeId, true);
                }
            });

        }else{
            // Gifts are loaded first only with gift permission, server 1.3.1 or later, an empty
            // (non-null) pick list, and no point or a point without isOpenSxqhxt; in every other
            // case the order is submitted now.
            if(AppPrefs.hasFullGiftAuth()&&StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.1")>=0){
                if(viewModel.fullGifts!=null&&viewModel.fullGifts.size()==0&&(viewModel.pointLive.getValue()==null||
                        (viewModel.pointLive.getValue()!=null&&!viewModel.pointLive.getValue().isOpenSxqhxt())
                )){
                    viewModel.loadFullGiftDisplays(true);
                }else {
                    submitWithConfirm(confirm);
                }
            }else {
                submitWithConfirm(confirm);
            }
        }
    }

    private void submitWithConfirm(boolean confirm) {
        // The check-the-cart dialog appears only when confirm is asked and neither quick add nor
        // go-to-settle is on; otherwise the order is submitted with no code or id.
        if (confirm&&!AppPrefs.isQuickAdd()&&!AppPrefs.isGotoSettle()) {
            showTip(getString(R.string.is_order_directly),
                    getString(R.string.confirm_food_check_shopcart),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            viewModel.submitOrder("", null);
                        }
                    });
        } else {
            viewModel.submitOrder("", null);
        }
    }

    @Override
    public void onItemChecked(RightItemBean item) {
    }

    @Override
    public void onHideDetail() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (AppPrefs.isSuShiMode()) {
            ft.add(R.id.fl_content, NewSushiFragment.newInstance()).addToBackStack(null).commit();
        } else {
            ft.add(R.id.fl_content, ClassFragmentKt.newInstance()).addToBackStack(null).commit();

        }
    }

    @Override
    public void onItemAdded(RightItemBean itemBean) {
        // Checks run in order: null, sold out, the view model's point-item check, a zero limit
        // (unless allowed by config), and size or method choice, which opens the item page.
        if (itemBean == null) return;

        if (itemBean.getSelloutFlg() == 1) {
            showToastResource(R.string.tip_item_is_sellout);
            return;
        }
        if(viewModel.canSelectPointItem(itemBean,false))return;
        if (itemBean.getLimitQuantity().doubleValue()==0&&!ConfigStore.instance.allowAddOrderWhenLimitZeroEnabled()) {
            showShortToast(getString(R.string.item_max_add,"0"));
        } else if (viewModel.needsSizeOrMethodChoice(itemBean)) {
            openItemPage(itemBean);
        } else {
            // If a default size is applied or the buffet limit check returns true, nothing more is
            // done here; only when both return false is the item added with no methods.
            if (viewModel.applyDefaultSize(itemBean) ||
                    viewModel.cartManager.checkBuffetLimit(orderParameter.getBuffetPlanId(), itemBean.getId(), itemBean.getItemSizeId(), orderParameter.getEaterQty(), 0.0)) {
            } else {
                addItemWithMethods(itemBean, null, null);
            }
        }
    }

    private void openItemPage(RightItemBean item) {
        // The item is stored in the view model because the item page answers through
        // onActivityResult, which reads it back with getSelectedItem.
        viewModel.setSelectedItem(item);
        MultiParameter parameter = viewModel.buildMultiParameter(item);
        ItemPageActivity.Companion.startWithBean(this, parameter, REQ_ITEM_PAGE_ADD);
    }

    // 结果回写到 item
    private void applyMultiResult(RightItemBean item, MultiReturnParameter result) {
        // Parsing throws on text that is not a number; the caller of request 2001 catches and logs
        // it.
        if (!TextUtils.isEmpty(result.getAuxiliaryNum())) {
            item.setAuxiliaryUnitQty(Double.parseDouble(result.getAuxiliaryNum()));
        }
        // The main quantity takes mainNum, else modifyNum, else 0. Example: mainNum empty and
        // modifyNum "2.5" gives 2.5.
        if (!TextUtils.isEmpty(result.getMainNum())) {
            item.setMainQty(Double.parseDouble(result.getMainNum()));
        } else if (!TextUtils.isEmpty(result.getModifyNum())) {
            item.setMainQty(Double.parseDouble(result.getModifyNum()));
        } else {
            item.setMainQty(0.0);
        }
        item.setServeWayId(result.getServeWayId());
        // A serve way marked for all is pushed to the view model with its name, besides being set
        // on this item.
        if (result.isServeWayForAll() && result.getServeWayId() != null) {
            viewModel.setServeWayForAll(result.getServeWayId(), viewModel.getServeWayName(result.getServeWayId()));
        }

        // A chosen size replaces the item: it takes the item's unit, quantities and serve way and
        // goes to addSizeItem; without a size the item itself is added with the chosen methods.
        if (result.getMultiSizeBean() != null) {
            result.getMultiSizeBean().setUnitName(item.getUnitName());
            result.getMultiSizeBean().setAuxiliaryUnitQty(item.getAuxiliaryUnitQty());
            result.getMultiSizeBean().setMainQty(item.getMainQty());
            result.getMultiSizeBean().setServeWayId(result.getServeWayId());
            viewModel.addSizeItem(result.getMultiSizeBean(), result.getMakeMethods(), result);
        } else {
            addItemWithMethods(item, result.getMakeMethods(), result);
        }
    }

    @Override
    public void onItemRemoved(RightItemBean itemBean) {
        if(viewModel.rejectPointItemChange(itemBean,false))return;
        // Items with several cart entries, or preset-weighed easy-disk items when config supports
        // it, open the sub-item dialog to choose one; others go straight to viewModel.addItem.
        boolean showSubDialog= ShoppingCart.getInstance().hasMultipleEntries(itemBean.getId())|| (itemBean.isEnableEasyDiskModifyQty()&&itemBean.isAdvanceWeighing()&& ConfigStore.INSTANCE.supportPresetWeighingEnabled());

        if(showSubDialog){
            SubItemDialog.Companion.newInstance(itemBean.getId()).show(getSupportFragmentManager(),"SubItemDialog");
        }else {
            viewModel.addItem(itemBean);
        }
    }

    @Override
    public void onItemEdited(final RightItemBean item) {
        // The spelled flag is set before the checks, so it stays set even when a check below
        // returns early.
        item.setSpelled(true);
        if (item.getIsPackage() == 1) {
            showToastResource(R.string.pkg_not_supported_splled);
            return;
        }
        if (item.getSelloutFlg() == 1) {
            showToastResource(R.string.tip_item_is_sellout);
            return;
        }
        if(viewModel.canSelectPointItem(item,true))return;
        if (item.getLimitQuantity().doubleValue()==0&&!ConfigStore.instance.allowAddOrderWhenLimitZeroEnabled()) {
            showShortToast(getString(R.string.item_max_add,"0"));
        } else if (viewModel.hasSizesOrMethods(item)) {
            // Spelling ignores auxiliary units and marks the pick as not a normal add; the chosen
            // size or item becomes a shop card for the spelling screen.
            MultiParameter multiParameter = viewModel.buildMultiParameter(item);
            multiParameter.setAuxiliaryUnitId(0L);
            multiParameter
                    .setAuxiliaryUnitName("");
            multiParameter
                    .setAuxiliaryUnitQty(0.0);
            multiParameter.setNomalAdd(false);
            MultiDialog multiDialog = MultiDialog.Companion.newInstance(multiParameter);
            multiDialog.setResultListener(result -> {
                ShopCardBean shopCardBean;
                if (result.getMultiSizeBean() != null) {
                    result.getMultiSizeBean().setUnitName(item.getUnitName());
                    shopCardBean = viewModel.buildShopCardFromSize(result.getMultiSizeBean(), result.getMakeMethods());
                } else {
                    shopCardBean = viewModel.buildShopCardFromItem(item, result.getMakeMethods());
                }
                startSplelling(shopCardBean);
            });
            multiDialog.show(getSupportFragmentManager(), "MultiSizeMethodDialog");

        } else if (viewModel.buildDefaultCard(item) != null) {
            startSplelling(viewModel.buildDefaultCard(item));
        } else {
            startSplelling(viewModel.buildShopCardFromItem(item, (ArrayList<MakeMethod>) null));
        }
    }

    @Override
    public String formatItemText(RightItemBean itemBean, double qty) {
        return viewModel.addItemByQty(itemBean, qty);
    }

    @Override
    public void onItemDeleted(RightItemBean itemBean) {
        SubItemDialog.Companion.newInstance(itemBean.getId()).show(getSupportFragmentManager(),"SubItemDialog");
    }

    @Override
    public void onItemChanged(int cartSize, boolean isItemChanged, int price) {

    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    @Override
    public int getItemCount() {
        return viewModel.getItemStatus();
    }

    @Override
    public Long getCurrentId(){
        return viewModel.getPointId();
    }

    @Override
    public ArrayList<ShopCardBean> getShopCards() {
        return viewModel.shopCards;
    }

    @Override
    public void onSave() {
        Intent intent = new Intent(this, VerifyMealActivity.class);
        intent.putExtra(VerifyMealActivity.Companion.getBSID(),
                orderParameter.getBsid());
        intent.putExtra(VerifyMealActivity.Companion.getPOINT_ID(),
                orderParameter.getPointId());
        startActivity(intent);

    }

    @Override
    public void onItemEditedSide(RightItemBean item) {
        if (item.getIsPackage() == 1) {
            showToastResource(R.string.pkg_not_supported_sideorder);
            return;
        }
        if (item.getSelloutFlg() == 1) {
            showToastResource(R.string.tip_item_is_sellout);
            return;
        }
        if(viewModel.canSelectPointItem(item,true))return;
        if (item.getLimitQuantity().doubleValue()==0&&!ConfigStore.instance.allowAddOrderWhenLimitZeroEnabled()) {
            showShortToast(getString(R.string.item_max_add,"0"));
        } else if (viewModel.needsSizeOrMethodChoice(item)) {
            viewModel.setSelectedItem(item);
            MultiParameter parameter = viewModel.buildMultiParameter(item);
            parameter.setForceDisableEatMore(true);
            parameter.setShowNewEat(false);
            ItemPageActivity.Companion.startWithBean(this, parameter, REQ_ITEM_PAGE_SIDE);
        } else {
            startSideOrder(viewModel.buildSideShopCard(item, (ArrayList<MakeMethod>) null));
        }
    }

    @Override
    public void onCancel() {
        startCouponVerify();

    }

    /**
     * Temp items open the temp-add screen (request 2). Others get an added quantity first, then
     * packages open the meal screen (request 1) and plain items go to addMakeMethodItem.
     */
    private void addItemWithMethods(RightItemBean itemBean, ArrayList<MakeMethod> makeMethods, MultiReturnParameter result) {
        if(itemBean.isTemp()){
           navigateForResult(TempAddActivityKt.class,2);
        }else {

            double qty=0;

            // The quantity is computed only when the result has no material list; with materials
            // it stays 0 and the zero check is skipped. A computed 0 stops the add.
            if(result==null||result.getMaterialList()==null|| result.getMaterialList().size()==0){
                qty = viewModel.calcAddQty(itemBean);
                if (qty==0)return;
            }

            // The package card carries size -1, type 1, the buffet plan when set, eater count and
            // the cart with ordered items for the meal screen.
            if (itemBean.getIsPackage() == 1) {//套餐
                Intent intent = new Intent(this, AddMealActivityKt.class);
                ShopCardBean shopCardBean = new ShopCardBean();
                shopCardBean.setId(itemBean.getId());
                shopCardBean.setSizeId((long) -1);
                shopCardBean.setName(itemBean.getName());
                shopCardBean.setUnitName(itemBean.getUnitName());
                shopCardBean.setPrice(itemBean.getStdPrice());
                shopCardBean.setQty(qty);
                shopCardBean.setMinAddQty(itemBean.getMinAddQty());
                shopCardBean.setMaxAddQty(itemBean.getMaxAddQty());
                shopCardBean.setMethods(makeMethods);
                shopCardBean.setCostPrice(itemBean.getCostPrice());
                shopCardBean.setType(1);
                shopCardBean.setServeWayId(itemBean.getServeWayId());
                shopCardBean.setNotFollowAmount(itemBean.isNotFollowAmount());
                shopCardBean.setAuxiliaryUnitId(itemBean.getAuxiliaryUnitId());
                shopCardBean.setAuxiliaryUnitName(itemBean.getAuxiliaryUnitName());
                shopCardBean.setAuxiliaryUnitQty(itemBean.getAuxiliaryUnitQty());
                if (orderParameter.getBuffetPlanId()!=null){
                    shopCardBean.setBuffetPlanId(orderParameter.getBuffetPlanId());
                }
                shopCardBean.setEaterQty(orderParameter.getEaterQty());
                shopCardBean.setOrderedItemList(viewModel.cartManager.getCartWithOrderedItems());
                intent.putExtra("Item", shopCardBean);
                intent.putExtra("pointId",orderParameter.getRealPointId());
                intent.putExtra("person",orderParameter.getPerson());
                intent.putExtra("priceFlg", getItemCount());
                shopCardBean.setPkgType(itemBean.getPkgType());
                shopCardBean.setIncludeMethodPrice(itemBean.isIncludeMethodPrice());
                // Package type 1 switches the same intent to the part-meal screen; a price type of
                // 3 marks it as a promotion.
                if (itemBean.getPkgType()==1){//部分选的套餐
                    intent.setClass(this,PartMealActivity.class);
                    int priceFlag=viewModel.getItemPriceType(itemBean.getId());
                    intent.putExtra(SettleArgKeys.INSTANCE.getDataKey(), shopCardBean);
                    intent.putExtra("isPromote",priceFlag==3?true:false);
                    intent.putExtra("isWuuorderOrTemp",orderParameter.isWuuorderOrTemp());
                }
                startActivityForResult(intent, 1);

            }  else {
                viewModel.addMakeMethodItem(itemBean, makeMethods,result);
            }
        }

    }

    /**
     * Request codes for the item page, kept apart from 1 to 9 used by the other child screens.
     */
    private static final int REQ_ITEM_PAGE_ADD = 2001;
    private static final int REQ_ITEM_PAGE_SIDE = 2002;

    private void startSplelling(ShopCardBean shopCardBean) {
        Intent intent=new Intent(this, SplellingActivity.class);
        int priceFlg=viewModel.getItemStatus();
        intent.putExtra("Price_Flag", priceFlg);
        intent.putExtra("shopCardBean", shopCardBean);
        // The card is sent both as a parcel and as JSON; request 3 prefers the JSON answer when
        // one comes back.
        intent.putExtra("shopCardBeanJson", new Gson().toJson(shopCardBean));
        intent.putExtra(SettleArgKeys.INSTANCE.getPointIdKey(),viewModel.orderParameter.getRealPointId());
        startActivityForResult(intent,3);
    }

    private void startSideOrder(ShopCardBean shopCardBean) {
        Intent intent = new Intent(this, SideOrderActivity.class);
        int priceFlg = viewModel.getItemStatus();
        intent.putExtra("Price_Flag", priceFlg);
        intent.putExtra("shopCardBean", shopCardBean);
        intent.putExtra(SettleArgKeys.INSTANCE.getPointIdKey(), viewModel.orderParameter.getRealPointId());
        startActivityForResult(intent, 8);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results the printer consumes end here and are not handled as requests below.
        if (printer.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // A non-empty JSON extra wins over the parcelable "Item".
                    String itemJsonTemp = data.getStringExtra("ItemJson");
                    ShopCardBean item = null;
                    if (itemJsonTemp != null && !itemJsonTemp.isEmpty()) {
                        Gson gson = new Gson();
                        item = gson.fromJson(itemJsonTemp, ShopCardBean.class);
                    } else {
                        item = data.getParcelableExtra("Item");
                    }
                    applyQtyRounding(item);
                    viewModel.addShopCard(item);
                }
                break;

            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    ShopCardBean itemB = data.getParcelableExtra(TempAddActivityKt.Companion.getItemExtraKey());
                    applyQtyRounding(itemB);
                    viewModel.addShopCard(itemB);
                }

                break;
            case 3:
                if(resultCode == Activity.RESULT_OK) {
                    ArrayList<ShopCardBean> shopMainSplell = new ArrayList<>();
                    String itemJsonTemp = data.getStringExtra("ItemJson");
                    // JSON is used when present, otherwise the parcel list under the data key.
                    List<ShopCardBean> datas = itemJsonTemp != null && !itemJsonTemp.isEmpty() ? new Gson().fromJson(itemJsonTemp, new TypeToken<List<ShopCardBean>>(){}.getType()) : data.getParcelableArrayListExtra(SettleArgKeys.INSTANCE.getDataKey());
                    ArrayList<ShopCardBean> shopSplellSub = new ArrayList<>();
                    ShopCardBean shopCardBeanMain = new ShopCardBean();
                    // Type 1 is the main card and type 2 its sub-items; other types are left out
                    // but still rescaled. Without a type 1 entry a new empty card receives the
                    // subs.
                    for (ShopCardBean shopSubCardBean : datas) {
                        if (shopSubCardBean.getSplellType() == 1) {//拼好的主商品
                            shopCardBeanMain = shopSubCardBean;
                        } else if (shopSubCardBean.getSplellType() == 2) {//被拼好的子商品
                            shopSplellSub.add(shopSubCardBean);
                        }
                        applyQtyRounding(shopSubCardBean);
                    }
                    // Attached after the loop; the main card was rescaled in place inside the
                    // loop, as it is also in the list.
                    shopCardBeanMain.setSplelleds(shopSplellSub);
                    viewModel.addShopCard(shopCardBeanMain);
                }
                break;
            case 4:
                if(resultCode == Activity.RESULT_OK) {
                   // A confirmed weigh reloads the order; any other answer closes this screen with
                   // RESULT_OK.
                   reloadOrder();
                }else {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case 5:
                if(resultCode == Activity.RESULT_OK) {
                    // The picked gifts and gift id are applied, then the pending submit resumes
                    // with the saved confirm flag.
                    ArrayList fullGiftBeans = (ArrayList) data.getSerializableExtra("selectDisplanBeans");
                    long id = data.getLongExtra("fullGiftId", 0);

                    viewModel.applyFullGifts(fullGiftBeans, id);
                    submitWithConfirm(needsConfirm);
                }
                break;
            case 6:
                // Settle success returns 1001 and result 8 returns RESULT_OK; pay type zero clears
                // the local cart first in both. Other result codes leave the screen open.
                if(resultCode == Activity.RESULT_OK) {
                    if (ConfigStore.instance.isXiabuPayTypeZero()){
                        viewModel.shopCards.clear();
                    }
                    setResult(1001);
                    finish();
                }else if (resultCode==8){
                    if (ConfigStore.instance.isXiabuPayTypeZero()){
                        viewModel.shopCards.clear();
                    }
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case 7:
                // Any result other than RESULT_OK opens the bill detail for this point and source
                // point before closing.
                if(resultCode == Activity.RESULT_OK) {
                    setResult(1001);
                    finish();
                }else {
                    Intent intent=new Intent(this, BillDetailActivity.class);
                    intent.putExtra("pointId",orderParameter.getPointId());
                    intent.putExtra("SOURCE_ID",orderParameter.getSource_pointId());
                    startActivity(intent);
                    finish();
                }
                break;
            case 8:
                if (resultCode == Activity.RESULT_OK) {
                    // Side orders use side type in place of spell type, with the same main and sub
                    // split as request 3, but read only the parcel list.
                    List<ShopCardBean> datas = data.getParcelableArrayListExtra(SettleArgKeys.INSTANCE.getDataKey());
                    ArrayList<ShopCardBean> shopSplellSub = new ArrayList<>();
                    ShopCardBean shopCardBeanMain = new ShopCardBean();
                    for (ShopCardBean shopSubCardBean : datas) {
                        if (shopSubCardBean.getSideType() == 1) {//拼好的主商品
                            shopCardBeanMain = shopSubCardBean;
                        } else if (shopSubCardBean.getSideType() == 2) {//被拼好的子商品
                            shopSplellSub.add(shopSubCardBean);
                        }
                        applyQtyRounding(shopSubCardBean);
                    }
                    shopCardBeanMain.setSplelleds(shopSplellSub);
                    viewModel.addShopCard(shopCardBeanMain);
                }
                break;
            case 9:
                // A reader screen that added items closes this screen too; other results return
                // here.
                if (resultCode == Activity.RESULT_OK) {
                    finish();
                }
                break;
            case REQ_ITEM_PAGE_ADD:
                if (resultCode == Activity.RESULT_OK) {
                    // Bad or missing JSON, or a parse error in applyMultiResult, is caught and
                    // only logged, so the item is not added.
                    try {
                        MultiReturnParameter result = new Gson().fromJson(data.getStringExtra(ItemPageActivity.Companion.getRespResultKey()), MultiReturnParameter.class);
                        applyMultiResult(viewModel.getSelectedItem(), result);
                    } catch (Exception e) {
                        Log.e("errors",e.toString());
                    }
                }
                break;
            case REQ_ITEM_PAGE_SIDE:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        MultiReturnParameter result = new Gson().fromJson(data.getStringExtra(ItemPageActivity.Companion.getRespResultKey()), MultiReturnParameter.class);
                        ShopCardBean shopCardBean = viewModel.buildShopCardFromParameter(viewModel.getSelectedItem(), result);
                        startSideOrder(shopCardBean);
                    } catch (Exception e) {
                        Log.e("errors",e.toString());
                    }
                }
                break;
        }
    }

    private void applyQtyRounding(ShopCardBean item) {
        // Scales the quantity by the real table count when the server is 1.4.4 or later and both
        // seat settings are on. Example: quantity 2 and 3 tables gives 6.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.4") >= 0&& ConfigStore.instance.useSeatEnabled()&&ConfigStore.instance.totalQtyBySeatsEnabled()) {
            item.setQty(BigDecimalUtils.multiply(item.getQty(),(double) orderParameter.getRealTableQty()));
        }
    }

    private void startCouponVerify() {
        Intent intent = new Intent(this, VerifyCouponJuHeActivity.class);
        intent.putExtra(VerifyCouponJuHeActivity.Companion.getBsidKey(), viewModel.getBsid());
        intent.putExtra(VerifyCouponJuHeActivity.Companion.getPointIdKey(), viewModel.getPointId());
        startActivity(intent);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoggerUtils.logAndReport("退出中餐加单页面");
        // Releases the printer made in onCreate.
        printer.unRegister();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // NFC intents go to the card reader of the fragment tagged "readcard" by onReset.
        super.onNewIntent(intent);
        FragmentManager fm = getSupportFragmentManager();
        ((ReadAddFragment)fm.findFragmentByTag("readcard")).cardReader.onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // A fragment opened over the ordering screen (scan, card, search, gift) takes the back press first.
        if (ActivityUtils.handleBackPressed(this)) {
            return;
        }
        // A changed temp detail or a new temp with cart items asks to save as temp first;
        // declining closes without saving.
        if ((viewModel.getSubmitLocked()&& orderParameter.isTempDetail())||(orderParameter.isNewTemp()&&viewModel.shopCards.size()>0)) {
            showConfirmCancel(getString(R.string.order_has_modified_to_save), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewModel.addScTemp(viewModel.remarkLive.getValue(),viewModel.getPointId(),true);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else if  (AppPrefs.hasScOrderAuth()){
            // With scorder permission, a settleable point loads its scorder, otherwise the scorder
            // choice dialog is shown.
            if (viewModel.canSettleLiveData.getValue()){
                viewModel.loadPointScorder(true);
            }else {
                showScorderDialog();
            }
        } else {
            finish();
        }
    }


}
