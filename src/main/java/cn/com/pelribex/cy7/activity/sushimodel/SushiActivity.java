/*
 * Drives a counter ordering screen where staff enter a party size and per-item quantities on an
 * on-screen number keyboard, then submit them through SushiModel. The model's rightItems list is
 * rendered as one SushiItemView row per item in llContent. Focus moves from the party size field
 * through the rows by Done presses, by two-character entry, or by each row's focus-next callback.
 * Submitting passes the party size, the row container and orderType to the model's placeOrder. The
 * model answers through LiveData: promptMessage offers a retry, settleEvent opens SettleActivity,
 * and printItems reloads the rows and then prints on the printer built in onCreate.
 */
package cn.com.pelribex.cy7.activity.sushimodel;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.chose.ChoseItemActivity;
import cn.com.pelribex.cy7.activity.settle.SettleActivity;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.databinding.SushiOrderBinding;
import cn.com.pelribex.cy7.print.PrinterFactory;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.StringUtils2;
import cn.com.pelribex.cy7.utils.ScreenUtils;
import cn.com.pelribex.cy7.views.numkeyboard.NumKeyDisplayView;
import cn.com.pelribex.cy7.views.numkeyboard.NumKeyboardView;
import cn.com.pelribex.devices.NotSupportException;
import cn.com.pelribex.devices.print.TcslPrinter;
import cn.com.pelribex.devices.print.bean.BasePrintItem;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SushiActivity extends BaseBindingActivity {

    // 1: eat in the shop, 2: take away
    private int orderType = 1;
    /**
     * Created once in onCreate by PrinterFactory and used by every printItems call, retries
     * included.
     */
    private TcslPrinter printer;
    /**
     * Holds only the subscription of the most recent print, which onDestroy disposes.
     */
    private Disposable printDisposable;

    @Override
    protected BaseViewModel createViewModel() {
        // ViewModelProviders scopes the SushiModel to this activity, so the same instance and its
        // LiveData are returned across configuration changes.
        return obtainViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SushiOrderBinding) binding).setSushiModel((SushiModel) viewModel);
        ((SushiOrderBinding) binding).executePendingBindings();
        printer = PrinterFactory.create(this);

        // Sale type 0 preselects eat-in and 1 preselects take-away; any other value leaves
        // orderType at its default of 1 and the radio group as the layout sets it. The listener is
        // attached afterwards, so orderType is set here by hand.
        int itemSaleType = AppPrefs.getItemSaleType();
        if (itemSaleType == 0) {
            ((SushiOrderBinding) binding).rgGroup.check(R.id.rb_shop);
            orderType = 1;
        } else if (itemSaleType == 1) {
            ((SushiOrderBinding) binding).rgGroup.check(R.id.rb_take);
            orderType = 2;
        }
        ((SushiOrderBinding) binding).rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Keeps orderType in step with the radio group; an id other than the two buttons
                // keeps the last value.
                switch (checkedId) {
                    case R.id.rb_shop:
                        orderType = 1;
                        break;
                    case R.id.rb_take:
                        orderType = 2;
                        break;
                    default:
                        break;
                }
            }
        });

        ((SushiModel) viewModel).rightItems.observe(this, new Observer<List<RightItemBean>>() {

            @Override
            public void onChanged(@Nullable final List<RightItemBean> items) {

                renderRightItems(items);

            }

            // Rebuilds the rows from scratch. It removes the old rows, points the keyboard back at
            // the party size field and clears it, so a reload after an order also resets the party
            // size.
            public void renderRightItems(@Nullable List<RightItemBean> items) {
                ((SushiOrderBinding) binding).llContent.removeAllViews();
                ((SushiOrderBinding) binding).numKeyboard.setFocusDisplayView(((SushiOrderBinding) binding).numKeyDisplay);
                ((SushiOrderBinding) binding).numKeyboard.setDisplayViews(new NumKeyDisplayView[]{((SushiOrderBinding) binding).numKeyDisplay});
                ((SushiOrderBinding) binding).numKeyDisplay.clear();
                ((SushiOrderBinding) binding).scrollView.scrollTo(0, 0);

                // Rows are added in list order, so child i of llContent matches items.get(i);
                // SushiModel.buildOrderItems relies on this when it reads quantities by index.
                for (int i = 0; i < items.size(); i++) {
                    SushiItemView itemView = new SushiItemView(SushiActivity.this, i, items.get(i), ((SushiOrderBinding) binding).numKeyboard);
                    ((SushiOrderBinding) binding).llContent.addView(itemView);
                    itemView.setOnFocusChangeListener(new OnFocusNextListener() {
                        @Override
                        public void onFocusNext(int i) {
                            // i is the row to move to; past the last row nothing changes. The
                            // scroll keeps about two rows above the focused one: for example, i =
                            // 5 scrolls to (5 - 2) × 50dp = 150dp.
                            if (i < items.size()) {
                                ((SushiOrderBinding) binding).numKeyboard.setFocusDisplayView(((SushiItemView) ((SushiOrderBinding) binding).llContent.getChildAt(i)).numKeyDisplay);
                                ((SushiItemView) ((SushiOrderBinding) binding).llContent.getChildAt(i)).numKeyDisplay.requestFocus();
                                ((SushiOrderBinding) binding).scrollView.scrollTo(0, (i - 2) * ScreenUtils.dpToPx(50));


                            }
                        }
                    });
                }

            }

        });

        ((SushiOrderBinding) binding).numKeyboard.setOnActionDoneListener(new NumKeyboardView.ActionDoneListener() {
            @Override
            public void onActionDone() {

                // findFocus can return null when nothing has focus, and Done then does nothing.
                View view = getWindow().getDecorView().findFocus();
                if (view == null) {
                    return;
                }
                // Done on the party size field jumps to the first row when one exists.
                if (view.equals(((SushiOrderBinding) binding).numKeyDisplay) && ((SushiOrderBinding) binding).llContent.getChildCount() > 0) {
                    ((SushiOrderBinding) binding).numKeyboard.setFocusDisplayView(((SushiItemView) ((SushiOrderBinding) binding).llContent.getChildAt(0)).numKeyDisplay);
                    ((SushiItemView) ((SushiOrderBinding) binding).llContent.getChildAt(0)).numKeyDisplay.requestFocus();

                } else {
                    // This branch is also reached when the party size field has focus but no rows
                    // exist; the loop then finds no match. On any row but the last, Done moves
                    // focus to the next row; on the last row focus stays.
                    for (int i = 0; i < ((SushiOrderBinding) binding).llContent.getChildCount(); i++) {
                        if (view.equals(((SushiItemView) ((SushiOrderBinding) binding).llContent.getChildAt(i)).numKeyDisplay) &&
                                i != ((SushiOrderBinding) binding).llContent.getChildCount() - 1) {
                            ((SushiOrderBinding) binding).numKeyboard.setFocusDisplayView(((SushiItemView) ((SushiOrderBinding) binding).llContent.getChildAt(i + 1)).numKeyDisplay);
                            ((SushiItemView) ((SushiOrderBinding) binding).llContent.getChildAt(i + 1)).numKeyDisplay.requestFocus();
                        }
                    }
                }

            }
        });

        ((SushiModel) viewModel).loadRightItems();

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Two characters typed into the party size field move focus to the first row when
                // one exists, as on the rows; a one-digit party moves on with Done.
                if (s.length() >= 2 && ((SushiOrderBinding) binding).llContent.getChildCount() > 0) {
                    ((SushiOrderBinding) binding).numKeyboard.setFocusDisplayView(((SushiItemView) ((SushiOrderBinding) binding).llContent.getChildAt(0)).numKeyDisplay);
                    ((SushiItemView) ((SushiOrderBinding) binding).llContent.getChildAt(0)).numKeyDisplay.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((SushiOrderBinding) binding).numKeyDisplay.addTextChangedListener(textWatcher);

        ((SushiOrderBinding) binding).ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmExit();
            }
        });

        ((SushiOrderBinding) binding).inputButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same path the prompt's confirm button takes after a failed order.
                submitOrder();

            }
        });

        ((SushiModel) viewModel).promptMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable final String s) {
                showPrompt(s);
            }

            public void showPrompt(@Nullable String prompt) {
                // Confirm retries by running submitOrder again, which re-reads the party size and
                // the rows as they are at that moment; cancel does nothing beyond the dialog.
                showConfirmCancel(prompt, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitOrder();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        });

        ((SushiModel) viewModel).printItems.observe(this, new Observer<List<BasePrintItem>>() {
            @Override
            public void onChanged(@Nullable List<BasePrintItem> basePrintItems) {
                onPrintItems(basePrintItems);
            }

            // Reloading first clears the rows and the party size for the next order; then the
            // guest bill built by SushiModel is sent to the printer.
            public void onPrintItems(@Nullable List<BasePrintItem> list) {
                ((SushiModel) viewModel).loadRightItems();
                printItems(list);
            }
        });

        // The button label depends on the fast settle permission only when the server reports
        // 1.1.7 or later.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.7") >= 0) {
            ((SushiModel) viewModel).updateButtonText();
        }

        ((SushiModel) viewModel).settleEvent.observe(this, value -> {
            // SushiModel posts this in place of designating the order when fast settle permission
            // is not 0. orderType goes along as type, and the result comes back under request code
            // 1.
            Intent intent = new Intent(this, SettleActivity.class);
            intent.putExtra("pointId", AppPrefs.getPointId());
            intent.putExtra("type", orderType);
            startActivityForResult(intent, 1);
        });

        ((SushiOrderBinding) binding).tvAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the item picker under request code 2; on RESULT_OK the rows reload from
                // the updated choice.
                navigateForResult(ChoseItemActivity.class, 2);
            }
        });

    }

    private void submitOrder() {
        String numberText = ((SushiOrderBinding) binding).numKeyDisplay.getText().toString();
        // Text that is not an integer, such as a lone ".", counts as 0.
        int count = StringUtils2.parseInt(numberText, 0);
        // An empty field and a parsed 0 both show the prompt to enter the party size, and no order
        // is placed.
        if (TextUtils.isEmpty(numberText) || count == 0) {
            Toast.makeText(this, "请输入开台人数", Toast.LENGTH_SHORT).show();
        } else {
            ((SushiModel) viewModel).placeOrder(count, false, ((SushiOrderBinding) binding).llContent, orderType);
        }
    }

    private void printItems(List<BasePrintItem> items) {
        // Each subscribe replaces printDisposable. onNext hides the loading state started by
        // SushiModel and confirms the print.
        printer.print(items, null)
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        printDisposable = d;
                    }

                    @Override
                    public void onNext(String o) {
                        hideLoading();
                        showShortToast("打印成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        // An unsupported printer gets a plain notice with no retry; any other
                        // failure offers a retry that prints the same list again.
                        if (e instanceof NotSupportException) {
                            showConfirm(e.getMessage(), null);
                        } else {
                            showConfirmCancel(e.getMessage() + "! 是否重试？",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            printItems(items);
                                        }
                                    }, null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes reload the rows only on RESULT_OK; a cancelled settle or pick keeps
        // the current rows and entries.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK)
                    ((SushiModel) viewModel).loadRightItems();
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK)
                    ((SushiModel) viewModel).loadRightItems();
                break;
            default:
                break;
        }
    }

    protected SushiModel obtainViewModel() {
        return ViewModelProviders.of(this).get(SushiModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sushi;
    }

    @Override
    protected void onDestroy() {
        // Disposing a print that is still running stops its callbacks from reaching this activity
        // after it is destroyed.
        if (printDisposable != null) {
            printDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the screen directly; it goes through the same exit confirmation as
        // the back arrow.
        confirmExit();

    }

    private void confirmExit() {
        showConfirmCancel("确定要退出系统吗?", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SushiActivity.this.finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel stays on the screen and only hides the loading state.
                hideLoading();
            }
        });
    }

}
