/*
 * Holds the quantity being changed for one order item and its auxiliary-unit quantity as
 * observable strings for the dialog's layout, clamped between 0 and the item's remaining amounts.
 * setItem must run first, because it records those maximums and the starting values. The setters
 * and the step methods clamp and report out-of-range input. isValid applies the final cross-checks
 * that the dialog runs before Confirm.
 */
package cn.com.pelribex.cy7.activity.changeitem.dialog

import android.app.Application
import android.databinding.ObservableField
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.http.bean.response.QueryOrderItems
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals

class ChangeItemInfoViewModel(application: Application) : BaseViewModelKt(application) {

    /**
     * Both maximums stay 0 until setItem. auxQtyMax also stays 0 for an item with no auxiliary
     * unit, so any positive auxiliary input is clamped back to 0.
     */
    private var lastQtyMax: Double = 0.0
    private var auxQtyMax: Double = 0.0
    val auxVisibility = ObservableField<Int>(View.GONE)
    val qty = ObservableField<String>()
    /**
     * This holds the auxiliary quantity; setQty also writes it when the main quantity hits either
     * end.
     */
    val aulQty = ObservableField<String>("0")
    val confirmEnabled = ObservableField<Boolean>(false);

    fun setItem(item: QueryOrderItems) {

        if (item.auxiliaryUnitId != 0L) {
            auxVisibility.set(View.VISIBLE)
            aulQty.set(item.auxiliaryUnitQty.formatNumberTwoDecimals())
            auxQtyMax = item.auxiliaryUnitQty
        }
        qty.set(item.lastQty.formatNumberTwoDecimals())
        lastQtyMax = item.lastQty
    }

    fun decQty() {
        // Steps of 1 go through setQty, so they get the same clamping and messages; for example,
        // 0.5 minus 1 becomes 0.
        setQty(qty.get()!!.toDouble() - 1)
    }


    fun incQty() {
        setQty(qty.get()!!.toDouble() + 1)
    }


    fun decAuxQty() {
        setAuxQty(aulQty.get()!!.toDouble() - 1)
    }


    fun incAuxQty() {
        setAuxQty(aulQty.get()!!.toDouble() + 1)
    }


    fun setQty(qtyDouble: Double) {
        var qtyDoubles = qtyDouble
        if (qtyDoubles < 0) {
            showCode(R.string.input_cannot_small_than_zero)
            // Clamping the main quantity to an end also moves the auxiliary quantity to the same
            // end: 0 here, and its maximum in the branch below.
            aulQty.set("0")
            qtyDoubles = 0.0
        } else if (qtyDoubles > lastQtyMax) {
            // For example, with a max of 3 and an input of 5, qty becomes 3, the auxiliary
            // quantity goes to auxQtyMax and Confirm is enabled.
            qtyDoubles = lastQtyMax
            showMessage(getFormattedString(R.string.input_larger_than_max, lastQtyMax.formatNumberTwoDecimals()))
            aulQty.set(auxQtyMax.formatNumberTwoDecimals())
        }
        // Confirm is enabled only above 0 and up to the maximum, e.g. with a max of 3, 3
        // enables it. setAuxQty never changes this.
        if (qtyDoubles <= 0 || qtyDoubles > lastQtyMax) {
            confirmEnabled.set(false)
        } else {
            confirmEnabled.set(true)
        }
        qty.set(qtyDoubles.formatNumberTwoDecimals())
    }

    fun setAuxQty(auxQtyDouble: Double) {
        var auxQtyDoubles = auxQtyDouble

        if (auxQtyDoubles < 0) {
            showCode(R.string.input_cannot_small_than_zero)
            auxQtyDoubles = 0.0
        } else if (auxQtyDoubles > auxQtyMax) {
            showMessage(getFormattedString(R.string.input_larger_than_max, auxQtyMax.formatNumberTwoDecimals()))
            auxQtyDoubles = auxQtyMax
        }
        aulQty.set(auxQtyDoubles.formatNumberTwoDecimals())
    }

    val isValid: Boolean
        get() {

            // A null value counts as 0. The checks run in order, and only the first failure's
            // message is shown.
            val aux = if (aulQty.get() != null) aulQty.get()!!.toDouble() else 0.0
            val qty = if (qty.get() != null) qty.get()!!.toDouble() else 0.0

            if (qty > lastQtyMax) {
                showCode(R.string.change_item_more_than_owner)
                return false
            }
            if (aux > auxQtyMax) {
                showCode(R.string.change_auxiliaryUnitQty_more_than_owner)
                return false
            }

            if (qty <= 0) {
                showCode(R.string.error_cannt_zero)
                return false
            }
            // Taking the full remaining main quantity requires the full auxiliary quantity too;
            // for example, maximums 2 and 4 with qty 2 and aux 3 fail here.
            if (qty == lastQtyMax && aux != auxQtyMax) {
                showCode(R.string.error_change_item_qty_is_max_aut_is_not)
                return false
            }

            return true
        }

}
