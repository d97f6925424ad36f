package cn.com.pelribex.cy7.activity.pricechange

import android.text.Editable
import cn.com.pelribex.cy7.utils.SimpleTextWatcher

class DecimalLimitWatcher : SimpleTextWatcher(){
    /**
     * Trims the text to at most two digits after the first decimal point, e.g. "3.141" becomes
     * "3.14". It removes one character per call.
     */
    override fun afterTextChanged(s: Editable?) {
        // keep at most two digits after the decimal point
        val str=s.toString()
        val pos = str.indexOf(".")
        if (pos >= 0 && str.length - pos - 1 > 2) {
           s!!.delete(pos + 3, pos + 4)
        }
    }
}
