/*
 * Pairs a bs id with a point id; both are primitive longs, so an unset id reads as 0 rather than
 * null.
 */
package cn.com.pelribex.cy7.http.bean.response;

public class ReserveBillResponse {
	private long bsId;
	private long pointId;

	public long getBsId() {
		return bsId;
	}

	public void setBsId(long bsId) {
		this.bsId = bsId;
	}

	public long getPointId() {
		return pointId;
	}

	public void setPointId(long pointId) {
		this.pointId = pointId;
	}
}
