/*
 * Adds order items by reading cards. A card reader is created during view setup, started in
 * onResume and paused in onPause. Each successful read looks up an item through ReadAddViewModel
 * and passes any match to the host activity through OrderCallback, then vibrates and schedules
 * another read two seconds later. Unsupported cards and read errors also schedule a retry, and
 * errors additionally show a toast. The view model's cardNumber and errorMessage LiveData drive
 * short-lived dialogs, and onDestroy cancels the reader and clears those values.
 */
package cn.com.pelribex.cy7.activity.addorder.readcard;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import cn.com.pelribex.cy7.databinding.FragmentReadcardAddBinding;
import cn.com.pelribex.cy7.activity.addorder.OrderCallback;
import cn.com.pelribex.cy7.reader.ReaderFactory;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.views.AddOrderDialog;
import cn.com.pelribex.cy7.views.ConfirmDialogTwo;
import cn.com.pelribex.devices.readcard.OnReadCardInterface;
import cn.com.pelribex.devices.readcard.TcslReader;

/**
 * 刷卡加单节目
 *
 */

public class ReadAddFragment extends BaseBindingFragment<FragmentReadcardAddBinding, ReadAddViewModel> {

    /**
     * Set in bindContext. Its getItemCount value is passed as the lookup's type id, and it
     * receives each item that is found.
     */
    private OrderCallback host;
    private ConfirmDialogTwo confirmDialog;//提示
    AddOrderDialog orderDialog; //加单成功界面

    public TcslReader cardReader;

    @Override
    protected FragmentReadcardAddBinding createBinding(LayoutInflater inflater) {
        return FragmentReadcardAddBinding.inflate(inflater);
    }

    @Override
    protected void bindContext(Context context) {
        super.bindContext(context);
        // The hosting activity must implement OrderCallback, otherwise this cast throws
        // ClassCastException.
        host = (OrderCallback) activity;
    }


    @Override
    protected ReadAddViewModel createViewModel() {
        return ViewModelProviders.of(this).get(ReadAddViewModel.class);
    }

    int readerMode;

    @Override
    protected void initView() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
        // The Observer is raw, which is why the value is cast to String.
        viewModel.cardNumber.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                showCardOrderDialog((String) o);
            }
            public void showCardOrderDialog(@Nullable String cardNo) {
                // Empty values, including the ones posted in onDestroy, show nothing.
                if (!TextUtils.isEmpty(cardNo)) {
                    // A single dialog instance is created on first use and reused for every card.
                    if (orderDialog == null) {
                        orderDialog = AddOrderDialog.newInstance();

                    }
                    orderDialog.setMessage(cardNo);
                    orderDialog.show(getFragmentManager(), "addOrderDialog");
                    // Posted through the back button's handler, so the dismiss runs on the main
                    // thread one second later.
                    binding.backButton.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            orderDialog.dismiss();
                        }
                    }, 1000);
                }
            }
        });
        // Follows the same pattern as the card dialog but closes after two seconds. findItemByCard
        // posts its failure messages here.
        viewModel.errorMessage.observe(this, errorString -> {
            if (!TextUtils.isEmpty(errorString)) {
                if (confirmDialog == null) {
                    confirmDialog = ConfirmDialogTwo.newInstance();
                }
                confirmDialog.setMessage(errorString);
                confirmDialog.show(getFragmentManager(), "confirmDialogTwo");
                binding.backButton.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        confirmDialog.dismiss();
                    }
                }, 2000);
            }
        });
        // The listener below is attached here so it is already in place before onResume starts the
        // first read.
        cardReader=ReaderFactory.create(getActivity());
        this.readerMode = AppPrefs.getDeviceType();
        cardReader.setmListener(new OnReadCardInterface() {
            @Override
            public void notSupport() {
                // An unsupported card is skipped, and reading restarts after the delay.
                restartReading();
            }

            @Override
            public void readError(String errorMessages) {
                Toast.makeText(MyApplication.getInstance(),errorMessages,Toast.LENGTH_SHORT).show();
                restartReading();
            }

            @Override
            public void reaOk(String carNo) {
                Log.i("ReadAddFragment", "reaOk: " + carNo);
                // A null result means the view model has already posted an error to errorMessage,
                // so the item is simply not added.
                RightItemBean item = viewModel.findItemByCard(carNo, host.getItemCount());
                if (item != null) {
                    host.onItemAdded(item);
                }
                // Vibration and the restart happen whether or not an item was found.
                vibrateDevice();
                restartReading();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a read each time the fragment resumes, because onPause drops any pending retry.
        cardReader.readM1();
    }

    @Override
    public void onPause() {
        // Removes a pending retry so the reader is not restarted while the fragment is paused.
        binding.backButton.removeCallbacks(readAgain);
        cardReader.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cardReader.cancel();
        // If the view model outlives this fragment, clearing the values keeps old card numbers or
        // errors from being shown again to a new observer.
        viewModel.errorMessage.postValue("");
        viewModel.cardNumber.postValue("");
        viewModel.itemResult.postValue(null);
    }

    private void vibrateDevice() {
        // The service may be unavailable, hence the null check. The vibration lasts 200 ms.
        Vibrator vibrator = (Vibrator) activity.getSystemService(activity.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(200);
        }
    }

    // Delayed through a view's handler; onPause takes a pending one back, and onResume reads again.
    private final Runnable readAgain = new Runnable() {
        @Override
        public void run() {
            cardReader.readM1();
        }
    };

    private void restartReading(){
        // Waits 2000 ms before the next read.
        binding.backButton.postDelayed(readAgain,2000);
    }
}
