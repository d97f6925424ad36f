/*
 * Handler for the stream of errors of a request that works on an order's table. On a
 * NetworkException or DataException it reopens the table once through openBill, so the request can
 * try again. MessageExtractor checks the reopen response: its message string is what signals the
 * retry, and a failed reopen ends the chain with that error.
 */
package cn.com.pelribex.cy7.http;

import cn.com.pelribex.cy7.http.api2.ApiClient;
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam;
import cn.com.pelribex.cy7.http.bean.request.OpenRequest;
import cn.com.pelribex.cy7.http.bean.response.CheckWuuOrderListResponse;
import cn.com.pelribex.cy7.http.error.DataException;
import cn.com.pelribex.cy7.http.error.NetworkException;
import cn.com.pelribex.cy7.utils.AppPrefs;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class OpenPointOnErrorFunction implements Function{
	private CheckWuuOrderListResponse.WuuOrderItem orderItem;

	public OpenPointOnErrorFunction(CheckWuuOrderListResponse.WuuOrderItem item){
		orderItem = item;
	}
	@Override
	public Object apply(Object upstream) throws Exception {
		return openPointOnError((Observable<Throwable>) upstream);
	}
	public ObservableSource<?> openPointOnError(Observable<Throwable> errors) throws Exception {
		// A one-element array so the lambda can flip the flag. A new one is made on each call to
		// openPointOnError, giving one reopen per call. A second matching error, or any error when
		// there is no order item, is passed on unchanged.
		final boolean[] reopened = {false};
		return errors.flatMap((Function<Throwable, Observable<?>>) throwable -> {
			if ((throwable instanceof NetworkException || throwable instanceof DataException)&& orderItem!=null && !reopened[0]){
					reopened[0] = true;
					// 客位异常时先重新开台，再继续原请求
					BaseRequestParam<OpenRequest> requestParam = new BaseRequestParam<>();
					OpenRequest request = new OpenRequest();
					request.setPointId(orderItem.getPointId());
					request.setPeopleQty(orderItem.getPeople());
					request.setWaiterId(AppPrefs.getUserId());
					requestParam.setParams(request);
					return ApiClient
							.getInstance()
							.getPosApi()
							.openBill(requestParam)
							.flatMap(new MessageExtractor());
			}else {
				return Observable.error(throwable);
			}
		});
	}
}
