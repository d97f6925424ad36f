package cn.com.pelribex.cy7.utils

import android.databinding.BindingAdapter
import android.view.View
import android.widget.EditText
import android.widget.ImageView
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
}
