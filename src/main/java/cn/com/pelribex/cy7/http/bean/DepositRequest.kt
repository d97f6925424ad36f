/*
 * Builds a deposit request whose buffet-deposit fields are read from app preferences each time an
 * instance is constructed.
 */
package cn.com.pelribex.cy7.http.bean

import cn.com.pelribex.cy7.utils.AppPrefs

data class DepositRequest(
        var bsId: Long = 0) {

        var isOpenBuffetDeposit: Int = AppPrefs.getOpenBuffetDeposit()

        /**
         * Reads the preference again rather than reusing isOpenBuffetDeposit; a value of 1 gives
         * 0, and any other value gives null.
         */
        var depositType: Int? = when (AppPrefs.getOpenBuffetDeposit()) {
            1 -> 0
            else -> null
        }
}
