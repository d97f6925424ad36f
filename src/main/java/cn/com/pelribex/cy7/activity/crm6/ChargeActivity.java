/*
 * Hosts the charge flow: a search bar bound to the activity-scoped CardViewModel above two
 * fragments, a card list and a charge panel, stacked in one container. Signals from the view model
 * decide which fragment is visible. Scanner and card-reader screens are launched for results, and
 * their codes are routed back into card lookups or a bar-code payment. A card number passed in the
 * launching Intent starts a lookup immediately.
 */
package cn.com.pelribex.cy7.activity.crm6;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.databinding.CardSearchBinding;
import cn.com.pelribex.cy7.activity.readcard.ReadCardActivity;
import cn.com.pelribex.cy7.activity.scan.ScanActivity;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.base.BaseViewModel;

public class ChargeActivity extends BaseBindingActivity {
    /**
     * These request codes tell the three launches apart in onActivityResult; ChargeFragment still
     * gets each result first.
     */
    private final int requestScan = 1201;
    private final int requestScanCharge = 1202;
    private final int requestReadCard = 1203;
    private CardListFragment cardListFragment;
    private ChargeFragment chargeFragment;

    @Override
    protected BaseViewModel createViewModel() {
        return createCardViewModel();
    }

    /**
     * Activity scope is what lets both fragments fetch this same instance.
     */
    protected CardViewModel createCardViewModel() {
        return ViewModelProviders.of(this).get(CardViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((CardSearchBinding) binding).setViewModel((CardViewModel) viewModel);
        ((CardSearchBinding) binding).executePendingBindings();
        ((CardSearchBinding) binding).backButton.setOnClickListener(view -> onBackPressed());
        ((CardSearchBinding) binding).searchText.setOnClickListener(view -> ((CardViewModel) viewModel).search());
        ((CardSearchBinding) binding).qrButton.setOnClickListener(view -> navigateForResult(ScanActivity.class, requestScan));
        ((CardSearchBinding) binding).clearButton.setOnClickListener(view -> navigateForResult(ReadCardActivity.class, requestReadCard));
        ((CardViewModel) viewModel).scanRequested.observe(this, requested -> navigateForResult(ScanActivity.class, requestScanCharge));
        ((CardViewModel) viewModel).cardListVisible.observe(this, next -> getSupportFragmentManager().beginTransaction()
                .hide(chargeFragment).show(cardListFragment).commit());
        ((CardViewModel) viewModel).chargeVisible.observe(this, next -> getSupportFragmentManager().beginTransaction()
                .hide(cardListFragment).show(chargeFragment).commit());
        // The observers above are registered before this runs. LiveData delivers to them only once
        // the activity is started, and by then both fragment fields hold instances.
        initFragments();
        // A non-empty cardNo extra skips manual entry and goes straight to the card-number lookup;
        // a missing or empty extra is ignored.
        String cardno = getIntent().getStringExtra("cardNo");
        if (!TextUtils.isEmpty(cardno)) {
            ((CardViewModel) viewModel).queryByCardNo(cardno);
        }
    }

    private void initFragments() {
        // After recreation the fragment manager restores both fragments, so they are found by tag
        // and reused instead of being added a second time.
        cardListFragment = (CardListFragment) getSupportFragmentManager().findFragmentByTag("CardListFragment");
        chargeFragment = (ChargeFragment) getSupportFragmentManager().findFragmentByTag("ChargeFragment");
        if (cardListFragment != null && chargeFragment != null) {
            return;
        }
        cardListFragment = new CardListFragment();
        chargeFragment = new ChargeFragment();
        // Both fragments start hidden; the first cardListVisible or chargeVisible emission reveals
        // one of them.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_ft, cardListFragment, "CardListFragment")
                .add(R.id.fl_ft, chargeFragment, "ChargeFragment")
                .hide(cardListFragment).hide(chargeFragment).commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ChargeFragment offers the result to its printer and then its payer. If either claims it,
        // the request codes below are not checked.
        if (chargeFragment.handleActivityResult(requestCode, resultCode, data)) {
            return;
        }
        switch (requestCode) {
            // A code from the QR scanner and one from the card reader both go to the same
            // card-number lookup.
            case requestScan:
                if (resultCode == RESULT_OK) {
                    String code = data.getStringExtra("scan_code");
                    ((CardViewModel) viewModel).queryByCardNo(code);
                }
                break;
            // A scan started through scanRequested is treated as a bar-code payment in the charge
            // fragment rather than a lookup.
            case requestScanCharge:
                if (resultCode == RESULT_OK) {
                    String code = data.getStringExtra("scan_code");
                    chargeFragment.queryCard(code);
                }
                break;
            case requestReadCard:
                if (resultCode == RESULT_OK) {
                    String barCode = data.getStringExtra("scan_code");
                    ((CardViewModel) viewModel).queryByCardNo(barCode);
                }
                break;
        }
    }
}
