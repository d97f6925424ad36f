/*
 * Keeps the two editable fields of a per-item discount row in step: the ratio field tv_disc and
 * the total field tv_total. Each watcher acts only while its own field has focus. It trims the
 * input to two decimal places and a capped count of characters before the dot, then stores the
 * value on the BsItem at this holder's position. About 50 ms later it writes the item's derived
 * value into the other field, which has no focus, so that write does not set off the other watcher
 * in turn.
 */
package cn.com.pelribex.cy7.activity.settle.preferential.single

import android.view.View
import android.widget.EditText
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.response.BsItem
import cn.com.pelribex.cy7.utils.addAfterTextChangedWithEditable
import com.chad.library.adapter.base.BaseViewHolder

class SingleViewHolder(view: View, mData: MutableList<BsItem>) : BaseViewHolder(view) {
    init {
        getView<EditText>(R.id.tv_disc).addAfterTextChangedWithEditable {
            // mData is the list passed in, and layoutPosition picks the row this holder currently
            // shows.
            val item = mData[layoutPosition]
            val s = it.toString()
            if (s.isNotBlank() && getView<EditText>(R.id.tv_disc).isFocused) {

                if (s.startsWith(".")) {
                    // A leading dot is removed; the edit is made on the Editable itself, and this
                    // pass ends without storing anything.
                    it.delete(0, 1)
                    return@addAfterTextChangedWithEditable
                }
                val geShu: Int
                val xiaoIndex = s.indexOf(".")
                if (xiaoIndex >= 0) {
                    //如果有小数点并且小数点后面的个数大于2就删除小数点后两位之后的数字
                    geShu = s.length - xiaoIndex - 1
                    if (geShu > 2) {
                        // E.g. for "0.856" the dot is at index 1 with 3 decimals, so delete(4, 5)
                        // leaves "0.85".
                        it.delete(xiaoIndex + 3, xiaoIndex + 4)
                        return@addAfterTextChangedWithEditable
                    }
                } else {
                    // Without a dot, the ratio is capped at 4 characters, so "12345" becomes
                    // "1234".
                    if (s.length > 4) {
                        it.delete(s.length - 1, s.length)
                        return@addAfterTextChangedWithEditable
                    }
                }

                item.setDisc(s)
                // The item has already been updated, and the total field is refilled from
                // lastTotal after 50 ms, once this edit has finished.
                itemView.postDelayed({ getView<EditText>(R.id.tv_total).setText(item.lastTotal) }, 50)

            }

        }
        getView<EditText>(R.id.tv_total).addAfterTextChangedWithEditable {
            val s = it.toString()
            if (s.isNotBlank() && getView<EditText>(R.id.tv_total).isFocused) {

                if (s.startsWith(".")) {
                    it.delete(0, 1)
                    return@addAfterTextChangedWithEditable
                }
                val geShu: Int
                val xiaoIndex = s.indexOf(".")
                if (xiaoIndex >= 0) {
                    //如果有小数点并且小数点后面的个数大于2就删除小数点后两位之后的数字
                    geShu = s.length - xiaoIndex - 1
                    if (geShu > 2) {
                        it.delete(xiaoIndex + 3, xiaoIndex + 4)
                        return@addAfterTextChangedWithEditable
                    }
                } else {
                    // The total allows up to 8 characters without a dot, twice the ratio field's
                    // limit.
                    if (s.length > 8) {
                        it.delete(s.length - 1, s.length)
                        return@addAfterTextChangedWithEditable
                    }
                }
                // Unlike the ratio watcher, this one looks up the item only after the input has
                // passed the checks.
                val item = mData[layoutPosition]
                item.setLastTotal(s)
                // In the reverse direction, the ratio field is refilled from disValue after 50 ms.
                itemView.postDelayed({ getView<EditText>(R.id.tv_disc).setText(item.disValue) }, 50)
            }
        }
    }
}
