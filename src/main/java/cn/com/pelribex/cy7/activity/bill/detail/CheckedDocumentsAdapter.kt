/*
 * Binds CheckedDocumentsBill rows in a multi-type list. Each item's type picks one of the three
 * layouts registered in init, and convert fills the module name, time, content and a creator line.
 * The creator line joins creator, pos and ip with SPACE, and may end in a printer icon.
 */
package cn.com.pelribex.cy7.activity.bill.detail

import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.response.CheckedDocumentsBill
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CheckedDocumentsAdapter(data: List<CheckedDocumentsBill>) : BaseMultiItemQuickAdapter<CheckedDocumentsBill, BaseViewHolder>(data) {

    init {
        // Types 0, 1 and 2 map to the green, orange and gray layouts.
        addItemType(0, R.layout.item_checkeddoc_green)
        addItemType(1, R.layout.item_checkeddoc_orange)
        addItemType(2, R.layout.item_checkeddoc_gray)
    }

    override fun convert(helper: BaseViewHolder, item: CheckedDocumentsBill) {

        with(item){
            // The start_line flag is false only for the row at adapterPosition 0.
            helper.setText(R.id.tv_module_name, moduleName)
                    .setText(R.id.tv_creator_time, creatorTime)
                    .setText(R.id.tv_content, content)
                    .setGone(R.id.start_line, helper.adapterPosition != 0)

            //为打印方式赋值
            val str = "$creator$SPACE$pos$SPACE$ip$SPACE"
            val span = SpannableString(str)
            val end: Int = span.length
            // Without a unKitchenPrinting value no icon is drawn. Otherwise a 40×40 icon replaces
            // the last character of str, which is always the final space of the trailing SPACE.
            if (unKitchenPrinting != null) {
                var drawable: Drawable? = ContextCompat.getDrawable(mContext, R.drawable.printer)
                // unKitchenPrinting 为 false 时切换为彩色图标
                if (!unKitchenPrinting!!)
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.printer_color)
                drawable!!.setBounds(0, 0, 40, 40)
                span.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), end - 1, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            helper.setText(R.id.tv_creator, span)

        }
    }

    companion object {
        /**
         * Three spaces, placed between and after the creator fields.
         */
        const val SPACE = "   " //空格
    }
}
