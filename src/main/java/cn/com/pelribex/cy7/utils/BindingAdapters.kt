package cn.com.pelribex.cy7.utils

import android.databinding.BindingAdapter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import kotlin.jvm.JvmStatic

object BindingAdapters {
    @BindingAdapter("android:src")
    @JvmStatic
    fun setImageResourceId(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }

    @BindingAdapter("android:checked")
    @JvmStatic
    fun setImageSelected(view: ImageView, isSelected: Boolean) {
        view.isSelected = isSelected
    }

    @BindingAdapter("android:hint")
    @JvmStatic
    fun setEditHint(view: EditText, hint: String) {
        view.hint = hint
    }

    @BindingAdapter("imgUrl")
    @JvmStatic
    fun loadImageUrl(view: ImageView, url: String?) {
        Glide.with(view.context).load(url).into(view)
    }

    @BindingAdapter("android:onClick")
    @JvmStatic
    fun setDebouncedClick(view: View, onClickListener: View.OnClickListener) {
        view.setOnSingleClickListener(onClickListener, 200L)
    }

    /**
     * Attaches [watcher] to [view] in place of [old], the one a binding attached on its previous
     * pass (addTextChangedListener adds rather than replaces). Returns [watcher] for the binding to
     * keep; a null watcher is not attached.
     */
    @JvmStatic
    fun swapTextWatcher(view: TextView, old: TextWatcher?, watcher: TextWatcher?): TextWatcher? {
        if (old != null) view.removeTextChangedListener(old)
        if (watcher != null) view.addTextChangedListener(watcher)
        return watcher
    }
}
