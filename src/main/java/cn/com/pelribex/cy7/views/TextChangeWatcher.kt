/*
 * Wraps an EditText with one TextWatcher, registered at construction, that forwards each
 * text-change callback to an optional lambda. Only the after-change lambda can be set from
 * outside. The before-change and on-change lambdas stay null, so those events are dropped. Calling
 * setAfterText again replaces the previous lambda rather than adding a second one.
 */
package cn.com.pelribex.cy7.views

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class TextChangeWatcher(private val editText: EditText) {

    private var afterTextListener: ((Editable?) -> Unit)? = null
    private var beforeTextListener: ((CharSequence?, Int, Int, Int) -> Unit?)? = null
    private var onTextListener: ((CharSequence?, Int, Int, Int) -> Unit?)? = null

    init {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                afterTextListener?.invoke(editable)
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
                beforeTextListener?.invoke(sequence, start, count, after)
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                onTextListener?.invoke(sequence, start, before, count)
            }
        })
    }

    fun setAfterText(afterText: (Editable?) -> Unit) {
        afterTextListener = afterText
    }
}
