/*
 * Drives the charge panel. A fragment-scoped ChargeViewModel is bound to the layout and given the
 * activity's CardViewModel, and its LiveData is turned into UI and device actions. Card details
 * flow from CardViewModel into the charge view model. Pay-way lists open a picker dialog, and
 * countdown values open, update and close a wait dialog. A payment event runs the device payer
 * with the entered amount and confirms success back to the view model. Print items go to the
 * printer, with a retry prompt on failure. Activity results are offered to the printer and payer
 * before the hosting activity sees them.
 */
package cn.com.pelribex.cy7.activity.crm6;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.databinding.FragmentChargeBinding;
import cn.com.pelribex.cy7.pay.PayFactory;
import cn.com.pelribex.cy7.print.PrinterFactory;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.base.adapter.BaseListAdapter;
import cn.com.pelribex.cy7.http.bean.response.crm6.PaywayBean;
import cn.com.pelribex.cy7.utils.EditTextUtils;
import cn.com.pelribex.cy7.views.PayWaitDialog;
import cn.com.pelribex.devices.NotSupportException;
import cn.com.pelribex.devices.pay.OnPayListener;
import cn.com.pelribex.devices.pay.TcslPay;
import cn.com.pelribex.devices.print.TcslPrinter;
import cn.com.pelribex.devices.print.bean.BasePrintItem;

import com.flyco.dialog.widget.NormalListDialog;

import io.reactivex.Observer;

import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChargeFragment extends BaseBindingFragment {
    private CardViewModel cardViewModel;
    /**
     * Finishes the whole hosting activity. The print dialogs use it, so any finished print flow
     * leaves the charge screen.
     */
    private View.OnClickListener backListener = view -> activity.finish();
    private NormalListDialog paywayDialog;
    private TcslPrinter printer;
    private TcslPay payer;
    private PayWaitDialog waitDialog;
    /**
     * Kept so the pending print job can be disposed in onDestroyView.
     */
    private Disposable printDisposable;

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected BaseViewModel createViewModel() {
        return createChargeViewModel();
    }

    @Override
    protected void initView() {
        // Printer and payer are built from the activity here and unregistered in onDestroyView.
        printer = PrinterFactory.create(activity);
        payer = PayFactory.create(activity);
        // The activity-scoped lookup returns the CardViewModel shared with the activity and the
        // card list. The ChargeViewModel, by contrast, is scoped to this fragment.
        cardViewModel = ViewModelProviders.of(activity).get(CardViewModel.class);
        ((FragmentChargeBinding) binding).setViewModel((ChargeViewModel) viewModel);
        ((FragmentChargeBinding) binding).executePendingBindings();
        ((ChargeViewModel) viewModel).setCardViewModel(cardViewModel);
        // Limits the amount field to decimal input; pay later parses this text as a double.
        EditTextUtils.setDecimalInput(((FragmentChargeBinding) binding).amountEdit);
        cardViewModel.cardDetail.observe(this, cardDetailBean -> {
            ((ChargeViewModel) viewModel).showCardDetail(cardDetailBean);
        });
        ((ChargeViewModel) viewModel).payWayList.observe(this, list -> {
            showPayways(list);
        });
        // A value of 0 closes the wait dialog, any other value updates or opens it
        ((ChargeViewModel) viewModel).countdownSeconds.observe(this, integer -> {
            // A 0 with no dialog open is ignored; any other first value creates and shows the dialog.
            if (integer == 0 && waitDialog == null) {
                return;
            }
            if (waitDialog == null) {
                waitDialog = new PayWaitDialog();
                // The count is set before show, so the dialog opens showing the current value.
                waitDialog.setCount(integer);
                waitDialog.show(getChildFragmentManager(), "PayWaitDialog");
            } else {
                if (integer == 0) {
                    // dismissAllowingStateLoss does not throw if state is already saved. Clearing
                    // the field lets the next non-zero value open a fresh dialog.
                    waitDialog.dismissAllowingStateLoss();
                    waitDialog = null;
                } else {
                    waitDialog.setCount(integer);
                }
            }
        });
        ((ChargeViewModel) viewModel).printItems.observe(this,
                list -> {
                    printReceipt(list);
                });
        ((ChargeViewModel) viewModel).tcslPayEvent.observe(this,
                payEvent -> {
                    // The amount is read from the edit text at the moment the event arrives and is
                    // paired with the event's serial number.
                    pay(((FragmentChargeBinding) binding).amountEdit.getText().toString(), payEvent.getSerino());
                }
        );
    }

    private void printReceipt(List<BasePrintItem> items) {
        // Printing runs on the IO scheduler with results on the main thread. Each new job
        // overwrites printDisposable, so only the latest one is disposed later.
        printer.print(items, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        printDisposable = disposable;
                    }

                    @Override
                    public void onNext(Object o) {
                        handlePrintSuccess((String) o);
                    }

                    public void handlePrintSuccess(String message) {
                        hideLoading();
                        // After a successful print, the confirm button finishes the activity.
                        showConfirmDialog("打印成功", backListener);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        // If the device cannot print, a single confirm leaves the screen. Other
                        // errors offer a retry that resubmits the same items, or a cancel that
                        // finishes the activity.
                        if (e instanceof NotSupportException) {
                            showConfirmDialog(e.getMessage(), backListener);
                        } else {
                            showConfirmCancelDialog(e.getMessage() + "是否重试？", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    printReceipt(items);
                                }
                            }, backListener);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showPayways(List<PaywayBean> list) {
        // The dialog and its adapter are built from the first list only. Later emissions just show
        // the existing dialog again, so the list they carry is not displayed.
        if (paywayDialog == null) {
            BaseListAdapter adapter = new BaseListAdapter<PaywayBean>(list) {
                @Override
                protected String getItemText(int position) {
                    return items.get(position).getDicName();
                }
            };
            paywayDialog = new NormalListDialog(activity, adapter);
            // The clicked position indexes the list the dialog was built with and is passed
            // straight to selectPayWay.
            paywayDialog.setOnOperItemClickL((parent, view, position, id) -> {
                ((ChargeViewModel) viewModel).selectPayWay(position);
                paywayDialog.dismiss();
            });
            paywayDialog.isTitleShow(false);
            paywayDialog.show();
        } else {
            paywayDialog.show();
        }
    }

    protected FragmentChargeBinding inflateBinding(LayoutInflater inflater) {
        return FragmentChargeBinding.inflate(inflater);
    }

    protected ChargeViewModel createChargeViewModel() {
        return ViewModelProviders.of(this).get(ChargeViewModel.class);
    }

    /**
     * A code scanned for charging becomes a bar-code payment in the charge view model.
     */
    public void queryCard(String code) {
        ((ChargeViewModel) viewModel).payByBarCode(code);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The printer is asked first, then the payer. The first to claim the request ends the
        // check, and false lets the activity handle it.
        if (printer.onActivityResult(requestCode, resultCode, data)) {
            return true;
        }
        if (payer.onActivityResult(requestCode, resultCode, data)) {
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Disposing the pending print job drops its callbacks, so no dialog is shown after the
        // view is gone.
        if (printDisposable != null) {
            printDisposable.dispose();
        }
        super.onDestroyView();
        printer.unRegister();
        payer.unRegister();
    }

    private void pay(String totalPrice, String serialNumber) {
        // The amount text is parsed to a double. On success, the device's transaction serial
        // number goes to confirmCharge; errors and unsupported devices only show a toast.
        payer.pay(Double.parseDouble(totalPrice), serialNumber, new OnPayListener() {
            @Override
            public void paySuccess(String payTime, String transactionSerialNo) {
                ((ChargeViewModel) viewModel).confirmCharge(transactionSerialNo);
            }

            @Override
            public void payError(String errorInfo) {
                showToast(errorInfo);
            }

            @Override
            public void notSupport() {
                showToast("设备不支持刷卡");
            }
        });
    }
}
