/*
 * Supplies the recommendation screen with a QR code URL, a shop name and a device label through
 * observable fields. Both loads start in init. The shop data comes from the local database and
 * preferences. The QR code is requested from the server only when the stored CRM state allows it;
 * otherwise a message goes to messageLiveData.
 */
package cn.com.pelribex.cy7.activity.recommend

import android.app.Application
import android.databinding.ObservableField
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.request.GetQrCodeRequest
import cn.com.pelribex.cy7.http.bean.response.GetCrmInfoResponse
import cn.com.pelribex.cy7.http.pay.ApiManager
import cn.com.pelribex.cy7.utils.AppPrefs
import com.google.gson.Gson

class RecommendViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Empty until the QR request succeeds, and stays empty when a message is posted instead.
     */
    val qrCode = ObservableField<String>()
    val shopName = ObservableField<String>()
    val deviceId = ObservableField<String>()

    init {
        loadQrCode()
        loadShop()
    }

    private fun loadShop() {
        val shop = database.shopDao().queryDbShop()
        shopName.set(shop.name)
        // Joins the login user and the user name with an underscore, so values 12 and 3 give 12_3.
        val deviceIdV = "${AppPrefs.getLoginUser()}_${AppPrefs.getUserName()}"
        deviceId.set(deviceIdV)
    }

    private fun loadQrCode() {
        val crmError = AppPrefs.getCrmError()
        // A stored CRM error takes priority and skips the request.
        if (crmError.isNotEmpty()) {
            messageLiveData.postValue(AppPrefs.getCrmError())
        } else {
            // Only CRM type 1 can return a QR code; any other type, or a CRM7 setting that is
            // missing or without mcId, posts a message instead.
            if (AppPrefs.getCrmType() == 1) {
                val setting7 = AppPrefs.getCrm7Setting()
                // Gson returns null for a null or empty setting, and the safe call below catches
                // that.
                val response = Gson().fromJson(setting7, GetCrmInfoResponse::class.java)
                if (response?.mcId == null) {
                    messageLiveData.postValue("该版本不支持该功能")
                    return
                }
                ApiManager.getInstance().apiService
                        .getQrCode(GetQrCodeRequest(response.mcId, AppPrefs.getPhone()))
                        .map(QrCodeUrlMapper)
                        .subscribeOn(preferences.ioScheduler)
                        .observeOn(preferences.uiScheduler)
                        .subscribe(object : ToastLoadingObserver<String>(disposables, showLoading) {
                            override fun onNext(t: String) {
                                super.onNext(t)
                                qrCode.set(t)
                            }
                        })
            } else {
                messageLiveData.postValue("CRM6不支持该功能")
            }
        }
    }


}
