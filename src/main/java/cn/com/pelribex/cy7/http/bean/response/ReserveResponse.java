/*
 * Wraps a list of ReserveBill records; the getter returns the stored list itself, which is null
 * until set.
 */
package cn.com.pelribex.cy7.http.bean.response;

import java.util.List;

public class ReserveResponse {
	private List<ReserveBill> billList;

	public List<ReserveBill> getBillList() {
		return billList;
	}

	public void setBillList(List<ReserveBill> billList) {
		this.billList = billList;
	}
}
