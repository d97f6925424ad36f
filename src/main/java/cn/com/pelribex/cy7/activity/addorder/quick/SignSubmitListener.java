/*
 * Receives the values collected by the sign-plate dialog when it is submitted.
 */
package cn.com.pelribex.cy7.activity.addorder.quick;

public interface SignSubmitListener {
    void onSubmit(String carNo, int personCount, int mode, boolean isOpenSales, String remark,Long fastOrderId,String deskType);
}
