/*
 * Hosts the card-sale form, binds it to SaleModel and reacts to the model's LiveData outputs. Card
 * kind names open a picker dialog. A finished sale either starts receipt printing or offers the
 * recharge step. Print items are sent to the printer built in onCreate, which onActivityResult and
 * onDestroy also use.
 */
package cn.com.pelribex.cy7.activity.crm6;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.databinding.SaleFormBinding;
import cn.com.pelribex.cy7.print.PrinterFactory;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.devices.NotSupportException;
import cn.com.pelribex.devices.print.TcslPrinter;
import cn.com.pelribex.devices.print.bean.BasePrintItem;

import com.flyco.dialog.widget.NormalListDialog;

import io.reactivex.disposables.Disposable;

import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SaleActivity extends BaseBindingActivity<SaleFormBinding, SaleModel> {

    /**
     * A new dialog is built for each list of names. It is kept in this field so the item click can
     * dismiss it.
     */
    private NormalListDialog cardTypeDialog;
    private TcslPrinter printer;
    /**
     * Holds the subscription of the latest print call so onDestroy can dispose it.
     */
    private Disposable printDisposable;

    @Override
    protected SaleModel createViewModel() {
        return ViewModelProviders.of(this).get(SaleModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crm6_sale;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before any observer is registered, because printItems, onActivityResult and
        // onDestroy all dereference it.
        printer = PrinterFactory.create(this);

        binding.setSaleModel(viewModel);
        binding.executePendingBindings();

        viewModel.cardKindNamesData.observe(this, this::showCardTypeDialog);

        viewModel.printItemsData.observe(this, this::printItems);
        binding.ivBack.setOnClickListener(view -> onBackPressed());

        // Fires after the server confirms the sale. If the device type supports printing, the
        // receipt is built first and the recharge prompt waits for the print result. Otherwise the
        // prompt appears right away.
        viewModel.saleSuccessData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean success) {
                if (TcslPrinter.isSupportPrint(AppPrefs.getDeviceType())) {
                    viewModel.printSaleCard();
                } else {
                    showConfirmCancel("售卡成功,去充值", chargeClickListener, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
            }
        });
    }

    /**
     * Closes this screen and opens ChargeActivity with the sold card number as the "cardNo" extra.
     * The success, not-supported and retry-cancel dialogs all use it.
     */
    private View.OnClickListener chargeClickListener = view -> {
        finish();
        Intent intent = new Intent(SaleActivity.this, ChargeActivity.class);
        intent.putExtra("cardNo", viewModel.resultCardNo.get());
        startActivity(intent);
    };


    /**
     * Prints on the io scheduler and handles the outcome on the main thread. A NotSupportException
     * only offers the recharge step. Any other error offers a retry that calls this method again
     * with the same items, and its cancel button leads to recharge.
     */
    private void printItems(List<BasePrintItem> items) {
        printer.print(items, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        printDisposable = d;
                    }

                    @Override
                    public void onNext(Object o) {
                        onPrintSuccess((String) o);
                    }

                    private void onPrintSuccess(String address) {
                        hideLoading();
                        showConfirmCancel("打印成功,去充值", chargeClickListener, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                        if (t instanceof NotSupportException) {
                            showConfirm(t.getMessage(), chargeClickListener);
                        } else {
                            showConfirmCancel(t.getMessage() + "是否重试？", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    printItems(items);
                                }
                            }, chargeClickListener);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void showCardTypeDialog(String[] names) {
        cardTypeDialog = new NormalListDialog(this, names);
        cardTypeDialog.widthScale(0.7f);
        cardTypeDialog.isTitleShow(false);
        // The tapped position goes to selectCardKind, which reads the same index from the model's
        // cached card type list.
        cardTypeDialog.setOnOperItemClickL(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                viewModel.selectCardKind(position);
                cardTypeDialog.dismiss();
            }
        });
        cardTypeDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The printer sees the result first. Only when it returns false does the base class handle
        // it.
        if (!printer.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops pending print callbacks before teardown. The printer is unregistered after
        // super.onDestroy.
        if (printDisposable != null) {
            printDisposable.dispose();
        }
        super.onDestroy();
        printer.unRegister();
    }
}
