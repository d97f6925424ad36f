/*
 * Declares the CRM endpoints as Retrofit POST calls returning RxJava Observables, each of which
 * sends its request when subscribed. Each request bean is turned into an encrypted form body by
 * EncryptedRequestConverter, and each reply is parsed from plain JSON by JsonResponseConverter.
 */
package cn.com.pelribex.cy7.http.api;

import cn.com.pelribex.cy7.http.bean.request.crm6.CrmInforRequestBean;
import cn.com.pelribex.cy7.http.bean.request.crm6.PreChargeRequestBean;
import cn.com.pelribex.cy7.http.bean.request.crm6.QueryCardByMobileRequestBean;
import cn.com.pelribex.cy7.http.bean.request.crm6.QueryCardRequestBean;
import cn.com.pelribex.cy7.http.bean.request.crm6.RealChargeRequestBean;
import cn.com.pelribex.cy7.http.bean.request.crm6.SaleCardRequestBean;
import cn.com.pelribex.cy7.http.bean.response.crm6.CrmInforResponseBean;
import cn.com.pelribex.cy7.http.bean.response.crm6.PreChargeResponseBean;
import cn.com.pelribex.cy7.http.bean.response.crm6.QueryCardByMobileResponseBean;
import cn.com.pelribex.cy7.http.bean.response.crm6.QueryCardResponseBean;
import cn.com.pelribex.cy7.http.bean.response.crm6.RealChargeResponseBean;
import cn.com.pelribex.cy7.http.bean.response.crm6.SaleCardResponseBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CrmService {


    /**
     * These paths have no leading slash, so they resolve under the base URL's path. For example, a
     * base ending in /api/crm/ gives /api/crm/QueryCrmShopInfo.htm.
     */
    @POST("QueryCrmShopInfo.htm")
    Observable<CrmInforResponseBean> queryCrmShopInfo(@Body CrmInforRequestBean bean);

    /**
     * This is the pre-charge call. Its commit counterpart is commonAddMoneyCommit, which takes a
     * RealChargeRequestBean instead.
     */
    @POST("CommonAddMoneyAction.htm")
    Observable<PreChargeResponseBean> commonAddMoney(@Body PreChargeRequestBean bean);

    @POST("QueryCardInfoByOpenid.htm")
    Observable<QueryCardByMobileResponseBean> queryCardByOpenid(@Body QueryCardByMobileRequestBean bean);

    @POST("QueryCardInfo.htm")
    Observable<QueryCardResponseBean> queryCard(@Body QueryCardRequestBean bean);

    @POST("CommonAddMoneyCommitAction.htm")
    Observable<RealChargeResponseBean> commonAddMoneyCommit(@Body RealChargeRequestBean bean);

    @POST("ApplyCardForOffLine.htm")
    Observable<SaleCardResponseBean> applyCardForOffLine(@Body SaleCardRequestBean bean);

}
