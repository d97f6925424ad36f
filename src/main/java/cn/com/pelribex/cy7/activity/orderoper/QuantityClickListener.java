/*
 * Callbacks that receive the adapter position of a tapped main or auxiliary quantity field.
 */
package cn.com.pelribex.cy7.activity.orderoper;

public interface QuantityClickListener {
    void onQuantityClick(int position);
    void onAuxQuantityClick(int position);
}
