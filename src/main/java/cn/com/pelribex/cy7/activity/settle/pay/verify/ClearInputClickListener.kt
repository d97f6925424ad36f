/*
 * Empties the ticket input field of the bound verify layout whenever the view it is attached to is
 * clicked.
 */
package cn.com.pelribex.cy7.activity.settle.pay.verify

import android.view.View

import cn.com.pelribex.cy7.databinding.VerifyTicketBinding

internal class ClearInputClickListener(private val binding: VerifyTicketBinding) : View.OnClickListener {

    override fun onClick(view: View) {
        binding.etInput.setText("")
    }
}
