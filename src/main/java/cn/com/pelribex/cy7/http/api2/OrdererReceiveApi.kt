/*
 * Declares a Retrofit interface of POST endpoints that a mobile client calls for ordering and
 * billing. Each method maps to one server path and sends its argument as the JSON body. Every
 * request body except getToken's is wrapped in BaseRequestParam, and every result comes back
 * inside a BaseResponse envelope. Each path starts with a slash, so Retrofit resolves it against
 * the host root and drops any path segments in the base URL. No method here depends on another
 * being called first.
 */
package cn.com.pelribex.cy7.http.api2

import cn.com.pelribex.cy7.http.bean.AccountsResponse
import cn.com.pelribex.cy7.http.bean.BindLabelRequest
import cn.com.pelribex.cy7.http.bean.BsidAndPointRequest
import cn.com.pelribex.cy7.http.bean.CheckBillResponse
import cn.com.pelribex.cy7.http.bean.CheckCoucouEmpcardRequest
import cn.com.pelribex.cy7.http.bean.CheckMutexRequest
import cn.com.pelribex.cy7.http.bean.CheckMutexResponse
import cn.com.pelribex.cy7.http.bean.DepositRequest
import cn.com.pelribex.cy7.http.bean.DepositResponse
import cn.com.pelribex.cy7.http.bean.JudgePayWayOptRequest
import cn.com.pelribex.cy7.http.bean.LockOrUnlockStockRequest
import cn.com.pelribex.cy7.http.bean.LockOrUnlockStockResponse
import cn.com.pelribex.cy7.http.bean.ModifyServiceFeeRequest
import cn.com.pelribex.cy7.http.bean.ModifyServiceFeeV2Request
import cn.com.pelribex.cy7.http.bean.QueryCouponDiscInfoRequest
import cn.com.pelribex.cy7.http.bean.QueryCouponDiscInfoResponse
import cn.com.pelribex.cy7.http.bean.QueryDisctypeDiscountPlanRequest
import cn.com.pelribex.cy7.http.bean.QueryDisctypeDiscountPlanResponse
import cn.com.pelribex.cy7.http.bean.QueryscTemplistRequest
import cn.com.pelribex.cy7.http.bean.QueryscTemplistResponse
import cn.com.pelribex.cy7.http.bean.ReturnSettleRequest
import cn.com.pelribex.cy7.http.bean.ServiceResponse
import cn.com.pelribex.cy7.http.bean.ServingRecordsRequest
import cn.com.pelribex.cy7.http.bean.ServingRecordsResponse
import cn.com.pelribex.cy7.http.bean.UpdateOrderCodeRequest
import cn.com.pelribex.cy7.http.bean.request.BaseRequest
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.CallUpRequest
import cn.com.pelribex.cy7.http.bean.request.CallupClassRequest
import cn.com.pelribex.cy7.http.bean.request.DeleteScTempRequest
import cn.com.pelribex.cy7.http.bean.request.ForBookingRequest
import cn.com.pelribex.cy7.http.bean.request.OpenRequest
import cn.com.pelribex.cy7.http.bean.request.QueryOpenLoadItemsRequest
import cn.com.pelribex.cy7.http.bean.request.QueryOpenLoadItemsResponse
import cn.com.pelribex.cy7.http.bean.request.QueryOrderAllRequest
import cn.com.pelribex.cy7.http.bean.request.QueueupInfoRequest
import cn.com.pelribex.cy7.http.bean.request.ReserveRequest
import cn.com.pelribex.cy7.http.bean.request.ServingRequest
import cn.com.pelribex.cy7.http.bean.request.StopFoodRequest
import cn.com.pelribex.cy7.http.bean.request.StopFoodViewRequest
import cn.com.pelribex.cy7.http.bean.request.VerifyVipRequest
import cn.com.pelribex.cy7.http.bean.response.BaseResponse
import cn.com.pelribex.cy7.http.bean.response.CallupClassResponse
import cn.com.pelribex.cy7.http.bean.response.ForBookingResponse
import cn.com.pelribex.cy7.http.bean.response.OpenBillResponse
import cn.com.pelribex.cy7.http.bean.response.QueueupInfoResponse
import cn.com.pelribex.cy7.http.bean.response.ReserveBillResponse
import cn.com.pelribex.cy7.http.bean.response.ReserveResponse
import cn.com.pelribex.cy7.http.bean.response.SingleDiscResponse
import cn.com.pelribex.cy7.http.bean.response.StopFoodResponse
import cn.com.pelribex.cy7.http.bean.response.StopFoodViewResponse
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit service for the ordering endpoints, all sent as POST with a JSON body. Most methods are
 * suspend functions, so they run in a coroutine and throw when the HTTP call fails. The three that
 * return Observable (querySingleDiscList, queryCouponDiscInfo, queryDisctypeDiscountPlan) are not suspend,
 * and only start a request when that return value is used, so they need a call adapter for Observable
 * registered on the Retrofit instance.
 */
interface OrdererReceiveApi {

    //验证会员卡
    @POST("/cy7/canyin/ordererreceive/mobiledevices/verifycrm")
    suspend fun verifyVip(@Body request: BaseRequestParam<VerifyVipRequest>): BaseResponse<Any>

    //预订
    @POST("/cy7/canyin/ordererreceive/mobiledevices/findmenudetailforbooking")
    suspend fun findMenuDetailForBooking(@Body request: BaseRequestParam<ForBookingRequest>): BaseResponse<ForBookingResponse>

    //开单
    @POST("/cy7/canyin/ordererreceive/mobiledevices/openbill")
    suspend fun openBill(@Body request: BaseRequestParam<OpenRequest>): BaseResponse<OpenBillResponse>

    //获取排队信息
    @POST("/cy7/canyin/ordererreceive/mobiledevices/getqueueupinfo")
    suspend fun getQueueupInfo(@Body request: BaseRequestParam<QueueupInfoRequest>): BaseResponse<List<QueueupInfoResponse>>

    //锁定或解锁库存
    @POST("/cy7/canyin/ordererreceive/mobiledevices/lockorunlockstock")
    suspend fun lockOrUnlockStock(@Body request: BaseRequestParam<LockOrUnlockStockRequest>): BaseResponse<LockOrUnlockStockResponse>

    //沽清视图
    @POST("/cy7/canyin/ordererreceive/mobiledevices/stopfoodview")
    suspend fun stopFoodView(@Body request: BaseRequestParam<StopFoodViewRequest>): BaseResponse<StopFoodViewResponse>

    //沽清
    @POST("/cy7/canyin/ordererreceive/mobiledevices/stopfood")
    suspend fun stopFood(@Body request: BaseRequestParam<StopFoodRequest>): BaseResponse<StopFoodResponse>

    /**
     * This is the only path under mobiledevicesbill instead of mobiledevices. Any change to the
     * shared prefix has to handle it separately. Retrofit sends the path verbatim, so it must
     * match the server exactly.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevicesbill/callupview")
    suspend fun callUpView(@Body request: BaseRequestParam<CallupClassRequest>): BaseResponse<CallupClassResponse>

    /**
     * BaseResponse<Any> binds no concrete data type, so the payload is converted without a target
     * class. Callers can only rely on what BaseResponse itself carries. The same holds for every
     * method here that returns BaseResponse<Any>.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/callupitem")
    suspend fun callUpItem(@Body request: BaseRequestParam<CallUpRequest>): BaseResponse<Any>

    /**
     * 查询单品折扣列表
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/querysingledisclist")
    fun querySingleDiscList(@Body request: BaseRequestParam<BsidAndPointRequest>): Observable<BaseResponse<SingleDiscResponse>>

    /**
     * 获取token
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/gettoken")
    suspend fun getToken(@Body request: BaseRequest): BaseResponse<String>

    //获取下单记录
    @POST("/cy7/canyin/ordererreceive/mobiledevices/servingrecords")
    suspend fun queryServingRecords(@Body request: BaseRequestParam<ServingRecordsRequest>): BaseResponse<ServingRecordsResponse>

    //查询券折扣信息
    @POST("/cy7/canyin/ordererreceive/mobiledevices/querycoupondiscinfo")
    fun queryCouponDiscInfo(@Body request: BaseRequestParam<QueryCouponDiscInfoRequest>): Observable<BaseResponse<QueryCouponDiscInfoResponse>>

    //下单
    @POST("/cy7/canyin/ordererreceive/mobiledevices/serving")
    suspend fun serving(@Body request: BaseRequestParam<ServingRequest>): BaseResponse<Any>

    //获取优惠策略
    @POST("/cy7/canyin/ordererreceive/mobiledevices/disctypediscountplan")
    fun queryDisctypeDiscountPlan(@Body request: BaseRequestParam<QueryDisctypeDiscountPlanRequest>): Observable<BaseResponse<QueryDisctypeDiscountPlanResponse>>

    /**
     * The data type is List<DepositResponse>, so the converter expects a JSON array in that field.
     * If the server sends a single object there, conversion fails, and the suspend call throws
     * instead of returning.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/deposit")
    suspend fun deposit(@Body request: BaseRequestParam<DepositRequest>): BaseResponse<List<DepositResponse>>

    /**
     * Because this is a suspend function returning the body type, Retrofit throws an HttpException
     * for a non-2xx status rather than returning a BaseResponse. Callers must catch it. This holds
     * for every suspend method in the interface.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/querysctemplist")
    suspend fun querySctempList(@Body request: BaseRequestParam<QueryscTemplistRequest>): BaseResponse<QueryscTemplistResponse>

    //权限接口
    @POST("/cy7/canyin/ordererreceive/mobiledevices/judgeempifhaspaywayopset")
    suspend fun judgeEmpIfHasPayWayOptSet(@Body request: BaseRequestParam<JudgePayWayOptRequest>): BaseResponse<Any>

    /**
     * The body type is BaseRequestParam<Any>, so any payload the converter can serialize is
     * accepted. The compiler cannot check what is sent. getWuuReserveList has the same open body
     * type.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/accounts")
    suspend fun accounts(@Body request: BaseRequestParam<Any>): BaseResponse<AccountsResponse>

    /**
     * The request and response use dedicated CheckMutex types. Changing either class changes the
     * JSON exchanged with this endpoint only.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/checkmutex")
    suspend fun checkMutex(@Body request: BaseRequestParam<CheckMutexRequest>): BaseResponse<CheckMutexResponse>

    /**
     * The result type comes from the queryorderresponse package, and its request is
     * QueryOrderAllRequest. Both types are used nowhere else in this interface.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/querybillbytotal")
    suspend fun queryBillByTotal(@Body request: BaseRequestParam<QueryOrderAllRequest>): BaseResponse<QueryOrderAllResponse>

    /**
     * BsidAndPointRequest is the body for five methods here: querySingleDiscList, checkBills,
     * queryServiceFee, queryMinimunCharge and unlockPoint. A field added to or renamed in that
     * class changes all five requests.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/checkbills")
    suspend fun checkBills(@Body request: BaseRequestParam<BsidAndPointRequest>): BaseResponse<CheckBillResponse>

    /**
     * The outcome of the return-and-settle call can only be read from the BaseResponse envelope.
     * No typed data is bound to it.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/returnpointandsettle")
    suspend fun returnPointAndSettle(@Body request: BaseRequestParam<ReturnSettleRequest>): BaseResponse<Any>

    /**
     * 服务费相关
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/queryservicefee")
    suspend fun queryServiceFee(@Body request: BaseRequestParam<BsidAndPointRequest>): BaseResponse<ServiceResponse>

    //关闭服务费
    @POST("/cy7/canyin/ordererreceive/mobiledevices/offservicefee")
    suspend fun offServiceFee(@Body request: BaseRequestParam<ModifyServiceFeeRequest>): BaseResponse<Any>

    //打开服务费
    @POST("/cy7/canyin/ordererreceive/mobiledevices/onservicefee")
    suspend fun onServiceFee(@Body request: BaseRequestParam<ModifyServiceFeeRequest>): BaseResponse<Any>

    //修改服务费
    @POST("/cy7/canyin/ordererreceive/mobiledevices/modifyservicefee")
    suspend fun modifyServiceFee(@Body request: BaseRequestParam<ModifyServiceFeeRequest>): BaseResponse<Any>

    /**
     * Unlike the other fee-changing calls, this one takes ModifyServiceFeeV2Request.
     * offServiceFee, onServiceFee, modifyServiceFee, offMinimunCharge and onMinimunCharge all
     * share ModifyServiceFeeRequest. Edits to that shared class do not reach this endpoint.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/modifyservicefeev2")
    suspend fun modifyServiceFeeV2(@Body request: BaseRequestParam<ModifyServiceFeeV2Request>): BaseResponse<Any>

    /**
     * 最低消费相关
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/queryminimuncharge")
    suspend fun queryMinimunCharge(@Body request: BaseRequestParam<BsidAndPointRequest>): BaseResponse<ServiceResponse>

    /**
     * This minimum-charge call reuses ModifyServiceFeeRequest, the same body class as the
     * service-fee calls above. queryMinimunCharge likewise returns ServiceResponse. The path
     * spelling "minimun" is sent as written, so correcting it would target a different server
     * path.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/offminimuncharge")
    suspend fun offMinimunCharge(@Body request: BaseRequestParam<ModifyServiceFeeRequest>): BaseResponse<Any>

    /**
     * This is the counterpart of offMinimunCharge, with the same ModifyServiceFeeRequest body and
     * an untyped result.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/onminimuncharge")
    suspend fun onMinimunCharge(@Body request: BaseRequestParam<ModifyServiceFeeRequest>): BaseResponse<Any>

    /**
     * The sctemp path stem is shared with querySctempList, but the two use unrelated request
     * classes, DeleteScTempRequest and QueryscTemplistRequest.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/deletesctemp")
    suspend fun deleteSctemp(@Body request: BaseRequestParam<DeleteScTempRequest>): BaseResponse<Any>

    /**
     * The body is the shared BsidAndPointRequest, and only the envelope of the reply is read.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/unlockpoint")
    suspend fun unlockPoint(@Body request: BaseRequestParam<BsidAndPointRequest>): BaseResponse<Any>

    /**
     * BindLabelRequest is the body only for this endpoint. Its serialized field names must match
     * what the server expects for this path.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/changememberlabels")
    suspend fun changeMemberLabels(@Body request: BaseRequestParam<BindLabelRequest>): BaseResponse<Any>

    /**
     * UpdateOrderCodeRequest is used by this endpoint alone. The result is untyped, so success is
     * judged from the BaseResponse fields.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/updateordercodefloor")
    suspend fun updateOrderCodeFloor(@Body request: BaseRequestParam<UpdateOrderCodeRequest>): BaseResponse<Any>

    /**
     * The body type CheckCoucouEmpcardRequest is used only here, and the reply carries no typed
     * data. Callers can only inspect the BaseResponse envelope.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/checkcoucouempcard")
    suspend fun checkCoucouEmpcard(@Body request: BaseRequestParam<CheckCoucouEmpcardRequest>): BaseResponse<Any>

    /**
     * 预订
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/getwuureservelist")
    suspend fun getWuuReserveList(@Body request: BaseRequestParam<Any>): BaseResponse<ReserveResponse>

    /**
     * 查询开单加载品项
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/queryopenloaditems")
    suspend fun queryOpenLoadItems(@Body request: BaseRequestParam<QueryOpenLoadItemsRequest>): BaseResponse<QueryOpenLoadItemsResponse>

    /**
     * 新增预订
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/addwuureservebill")
    suspend fun addWuuReserveBill(@Body request: BaseRequestParam<ReserveRequest>): BaseResponse<ReserveBillResponse>


}
