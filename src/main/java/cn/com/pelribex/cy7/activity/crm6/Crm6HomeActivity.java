/*
 * Hosts the CRM home screen. It binds its layout to a Crm6ViewModel, loads permissions on create
 * and on pull-to-refresh, mirrors the view model's loading flag in the refresh spinner, and opens
 * the sale or charge screen when the view model fires the matching event.
 */
package cn.com.pelribex.cy7.activity.crm6;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.databinding.Crm6Binding;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.base.BaseViewModel;

public class Crm6HomeActivity extends BaseBindingActivity {

    @Override
    protected BaseViewModel createViewModel() {
        return obtainViewModel();
    }

    protected Crm6ViewModel obtainViewModel()
    {
        // ViewModelProviders scopes the instance to this activity, so a rotation gets the same
        // view model back.
        return ViewModelProviders.of(this).get(Crm6ViewModel.class);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_crm6;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((Crm6Binding) binding).setViewModel(((Crm6ViewModel) viewModel));
        ((Crm6Binding) binding).executePendingBindings();
        ((Crm6Binding) binding).ivBack.setOnClickListener(view -> onBackPressed());
        ((Crm6Binding) binding).refreshLayout.setOnRefreshListener(()->{
             ((Crm6ViewModel) viewModel).loadAuthInfo();
        });
        ((Crm6ViewModel) viewModel).loading.observe(this,isRefresh->{
            // The spinner is started only if it is not already spinning, and it is always stopped
            // when the flag is false.
            if ((isRefresh && !((Crm6Binding) binding).refreshLayout.isRefreshing()) ||
                    !isRefresh){
                ((Crm6Binding) binding).refreshLayout.setRefreshing(isRefresh);
            }
        });

        ((Crm6ViewModel) viewModel).saleEvent.observe(this, it -> {
            openSaleActivity();
        });

        ((Crm6ViewModel) viewModel).chargeEvent.observe(this, it -> {
            openChargeActivity();
        });

        ((Crm6ViewModel) viewModel).loadAuthInfo();
    }

    private void openSaleActivity() {
        navigateTo(SaleActivity.class);
    }

    private void openChargeActivity() {
        navigateTo(ChargeActivity.class);
    }
}
