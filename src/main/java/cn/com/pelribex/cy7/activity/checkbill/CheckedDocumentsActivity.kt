/*
 * Hosts the checked-documents screen: it reads the bill number from the intent, attaches
 * CheckedDocumentsFragment on first creation and asks the activity-scoped CheckedBillViewModel to
 * load the bill, which the fragment then observes through that same ViewModel instance.
 */
package cn.com.pelribex.cy7.activity.checkbill

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.databinding.ActivityCheckedDocumentBinding

class CheckedDocumentsActivity : BaseBindingActivity<ActivityCheckedDocumentBinding, CheckedBillViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_checked_document
    }

    override fun createViewModel(): CheckedBillViewModel {
        return obtainViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "bsid" extra gives 0, and that 0 is still passed to loadBill.
        val billNo = intent.getLongExtra("bsid", 0)
        binding.backButton.setOnClickListener {
            finish()
        }

        // The fragment is added only on first creation; after recreation the restored
        // CheckedDocumentsFragment in R.id.fl is reused.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl, CheckedDocumentsFragment())
                .commit()
        }

        // This runs on every onCreate, including after recreation, so the bill is requested again
        // each time.
        viewModel.loadBill(billNo)
    }

    protected fun obtainViewModel(): CheckedBillViewModel {
        return ViewModelProviders.of(this)[CheckedBillViewModel::class.java]
    }

}
