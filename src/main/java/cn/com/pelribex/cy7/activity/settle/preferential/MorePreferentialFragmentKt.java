/*
 * Shows the discount plans available to the current settle order and lets the user pick one. It
 * also lists the plans already on the order so they can be acted on again. initView wires
 * everything. The activity-scoped settle view model supplies the order, which is pushed into this
 * fragment's own view model, and that view model builds both lists. A successful save makes the
 * settle view model refresh the order, and the refreshed order rebuilds the lists. Clicks lead to
 * the ratio or auth-code dialogs, to a child ticket fragment, or to requests on either view model.
 * Text typed in the search box filters the plan list after a 400 ms pause.
 */
package cn.com.pelribex.cy7.activity.settle.preferential;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.changeitem.AuthorNumDialog;
import cn.com.pelribex.cy7.activity.changeitem.StringCallback;
import cn.com.pelribex.cy7.activity.settle.DiscScaleDialog;
import cn.com.pelribex.cy7.activity.settle.SettleCallback;
import cn.com.pelribex.cy7.activity.settle.SettleViewMode;
import cn.com.pelribex.cy7.activity.settle.preferential.mingchen.MingChenTicketFragment;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.base.adapter.ItemClickListener;
import cn.com.pelribex.cy7.databinding.FragmentMorePreferentialBinding;
import cn.com.pelribex.cy7.http.ToastLoadingObserver;
import cn.com.pelribex.cy7.http.bean.response.DiscplanItem;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.PlanList;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse;
import cn.com.pelribex.cy7.utils.ActivityUtils;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.Checkable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding2.widget.RxTextView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@Deprecated
public class MorePreferentialFragmentKt extends BaseBindingFragment implements Checkable {

    private PreferentialPlanAdapter planAdapter;
    private SelectPreferAdapter selectPreferAdapter;
    private SettleViewMode settleViewModel;
    private Disposable searchDisposable;

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflate(inflater);
    }

    @Override
    protected BaseViewModel createViewModel() {
        return obtainViewModel();
    }

    @Override
    protected void initView() {
        // The settle view model is scoped to the activity, so its order is shared with the host.
        // It must be obtained before any code below reads getOrderLiveData or calls refreshOrder.
        settleViewModel = ViewModelProviders.of(activity).get(SettleViewMode.class);
        // Each order change goes to setOrderResponse, which recomputes the selected flags on the
        // plan list and rebuilds the applied list.
        settleViewModel.getOrderLiveData().observe(this, this::onOrderChanged);
        ((MorePreferentialViewModel) viewModel).authPrompt.observe(this, this::onAuthPrompt);
        ((MorePreferentialViewModel) viewModel).saveSuccess.observe(this, (flag) -> settleViewModel.refreshOrder());
        planAdapter = new PreferentialPlanAdapter(context, new ArrayList<>());
        ((FragmentMorePreferentialBinding) binding).rvPlan.setAdapter(planAdapter);
        ((MorePreferentialViewModel) viewModel).discountItems.observe(this, items -> {
            planAdapter.setData(items);
        });
        planAdapter.setOnItemClickListener(new ItemClickListener<DiscplanItem>() {
            @Override
            public void onItemClick(BaseViewHolder2 holder, DiscplanItem data, int position) {
                // Clicks on entries already marked selected do nothing. The flag comes from the
                // plans already on the order, so a plan cannot be applied a second time from here.
                if (!data.isSelect()) {
                    long id = data.getId();
                    // The two synthetic entries added by loadPlans are matched by their reserved
                    // ids before the type test, so they never reach the request branches below.
                    if (id == PreferentialIds.ratioId) {
                        showDiscScaleDialog();
                    } else if (id == PreferentialIds.ticketCheckId) {
                        // The ticket check needs a member card number on the current order. A null
                        // or empty card number only shows a toast.
                        String cardNo = settleViewModel.getOrderRef().get().getCardNo();
                        if (TextUtils.isEmpty(cardNo)) {
                            showToast("请先验证会员");
                        } else {
                            showMingChenTicket();
                        }
                    } else {
                        // Type -3 marks full-off entries, as tagged in buildItemLists. They go
                        // through fixDiscount with the entry's money and no auth code, and an API
                        // error from that request comes back through authPrompt.
                        if (data.getType() == -3) {
                            ((MorePreferentialViewModel) viewModel).fixDiscount(settleViewModel.getPointId(),
                                data.getMoney(), null, id);
                        } else {
                            // A hasAuth of 0 means the plan needs an authorization code, which is
                            // collected in a dialog before the plan is applied. Any other value
                            // applies the plan at once with a null code.
                            if (data.getHasAuth() == 0) {
                                AuthorNumDialog diag = AuthorNumDialog.newInstance("请输入优惠授权码");
                                diag.setCallback(new StringCallback() {
                                    @Override
                                    public void onResult(String result) {
                                        settleViewModel.applyPlanDiscount(id, null, 2, result, true);
                                    }
                                });
                                diag.show(getChildFragmentManager(), "AuthorNumDialog");
                            } else {
                                settleViewModel.applyPlanDiscount(id, null, 2, null, true);
                            }
                        }
                    }
                }
            }
        });
        selectPreferAdapter = new SelectPreferAdapter(new ArrayList<>());
        selectPreferAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the applied list, so the entry handed to applyPlan is the
                // plan already on the order, sent with the current point id.
                PlanList data = selectPreferAdapter.getData().get(position);
                Long pointId = settleViewModel.getPointId();
                // The order must already be held by the settle view model here, because its bsId
                // is read both for applyPlan and for the initial loadPlans call below.
                QueryOrderAllResponse response = settleViewModel.getOrderRef().get();
                ((MorePreferentialViewModel) viewModel).applyPlan(pointId, response.getBsId(), data);
            }
        });
        ((FragmentMorePreferentialBinding) binding).rvSelected.setAdapter(selectPreferAdapter);
        ((MorePreferentialViewModel) viewModel).planLists.observe(this, planList -> selectPreferAdapter.setNewData(planList));
        ((MorePreferentialViewModel) viewModel).loadPlans(settleViewModel.getPointId(), settleViewModel.getOrderRef().get().getBsId());
        //操作搜索结果
        RxTextView.textChanges(((FragmentMorePreferentialBinding) binding).etSearch)
            .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .switchMap(sequence -> ((MorePreferentialViewModel) viewModel)
                .searchPlans(sequence.toString()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(d -> searchDisposable = d)
            .subscribe(new ToastLoadingObserver(null, null) {
                // Search results arrive here after the chain above. Each keystroke restarts the
                // 400 ms debounce, and switchMap drops any earlier search when new text comes in.
                // The filter runs over the list already held in discountItems. This observer is
                // not given the view model's disposables, so the stream is released through
                // searchDisposable in onDestroyView.
                @Override
                public void onNext(Object o) {
                    onSearchResult((List<DiscplanItem>) o);
                }

                public void onSearchResult(List<DiscplanItem> items) {
                    planAdapter.setData(items);
                }
            });
        ((FragmentMorePreferentialBinding) binding).ivBack.setOnClickListener(view -> {
            // Hides the keyboard of the search box first, then leaves through the activity's back
            // handling.
            hideKeyboard(((FragmentMorePreferentialBinding) binding).etSearch);
            activity.onBackPressed();
        });
    }

    /**
     * Adds the ticket fragment into ll_more_content on the back stack, so pressing back returns to
     * this plan list.
     */
    private void showMingChenTicket() {
        getChildFragmentManager().beginTransaction()
            .add(R.id.ll_more_content, MingChenTicketFragment.newInstance())
            .addToBackStack(null)
            .commit();
    }

    /**
     * Fires when fixDiscount fails with an ApiException. The value and id stored in params are
     * reused, so the retry only adds the code the user types.
     */
    private void onAuthPrompt(DiscountParams params) {
        showAuthDialog(params);
    }

    private void showAuthDialog(DiscountParams params) {
        AuthorNumDialog dialog = AuthorNumDialog.newInstance("请输入授权码");
        dialog.setCallback(new StringCallback() {
            @Override
            public void onResult(String s) {
                ((MorePreferentialViewModel) viewModel).fixDiscount(settleViewModel.getPointId(), params.getValue(), s, params.getId());
            }
        });
        dialog.show(getFragmentManager(), "AuthorNumDialog");
    }

    private void showDiscScaleDialog() {
        // The minimum scale from AppPrefs is the lowest ratio accepted without an authorization
        // code, and it is handed to the dialog as its max discount.
        final Double maxDiscount = AppPrefs.getMinDiscScale();
        DiscScaleDialog discScaleDialog = DiscScaleDialog.newInstance()
            .setTitle("比例优惠")
            .setHint("请输入比例优惠值")
            .setMaxDiscount(maxDiscount)
            .setDefaultValue("请输入" + maxDiscount + "-100之间的数据")
            .setInputType(InputType.TYPE_CLASS_NUMBER);
        discScaleDialog.setCallback(new SettleCallback() {
            @Override
            public boolean handleOrder(String value, String authCode, Long reasonId, String reasonInfo) {
                boolean handled = true;
                Double discValue = Double.valueOf(value);
                // Example with a minimum of 80. An entry of 120 is refused. An entry of 70 with no
                // code asks for one. An entry of 70 with a code, or 85 without one, is applied as
                // disctype 1 through the settle view model. A return of false reports that nothing
                // was applied.
                if (discValue > 100) {
                    showToast("请输入正确的数据");
                    handled = false;
                } else if (discValue < maxDiscount && TextUtils.isEmpty(authCode)) {
                    showToast("请输入授权码");
                    handled = false;
                } else {
                    settleViewModel.applyScaleDiscount(null, discValue, 1, authCode, true, reasonId, reasonInfo);
                }
                return handled;
            }

            @Override
            public void notifyMessage(String message) {

            }
        });
        discScaleDialog.show(getFragmentManager(), "DiscScaleDialog");
    }

    protected FragmentMorePreferentialBinding inflate(LayoutInflater inflater) {
        return FragmentMorePreferentialBinding.inflate(inflater);
    }

    protected MorePreferentialViewModel obtainViewModel() {
        return ViewModelProviders.of(this).get(MorePreferentialViewModel.class);
    }

    @Override
    public void onDestroyView() {
        // Disposes the search stream, which holds the search text view, before the view is torn
        // down.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public boolean isValid() {
        return ActivityUtils.handleBackPressed(this);
    }

    /**
     * The response may be null. In that case every plan shows as unselected and the applied list
     * is not posted again.
     */
    private void onOrderChanged(@Nullable QueryOrderAllResponse response) {
        ((MorePreferentialViewModel) viewModel).setOrderResponse(response);
    }
}
