package cn.com.pelribex.cy7.activity.crm7

import android.app.Application
import cn.com.pelribex.cy7.base.BaseViewModel

/**
 * View model of the CRM7 sale screen, holding the card number and card type
 * Crm7SaleViewModelFactory passes in (the only members its callers use).
 */
class Crm7SaleViewModel(application: Application, val cardNo: String, val type: Int) : BaseViewModel(application)
