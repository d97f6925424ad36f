/*
 * Pulls the QR code URL out of a response for a map step.
 */
package cn.com.pelribex.cy7.activity.recommend

import cn.com.pelribex.cy7.http.bean.request.GetQrCodeResponse
import io.reactivex.functions.Function

internal object QrCodeUrlMapper : Function<GetQrCodeResponse, String> {
    @Throws(Exception::class)
    override fun apply(response: GetQrCodeResponse): String {
        // Any returnCode other than 1 throws with the server's errorText, which sends the chain to
        // its error path.
        if (response.returnCode != 1) {
            throw Exception(response.errorText)
        }
        return response.qrCodeUrl
    }
}
