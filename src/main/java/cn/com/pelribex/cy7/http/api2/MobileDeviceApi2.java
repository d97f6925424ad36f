/*
 * Declares the mobile ordering device's HTTP contract as a Retrofit interface. Each abstract
 * method maps one server path under /cy7/canyin to a POST, sends its single @Body argument as the
 * request body, and delivers the reply through an RxJava 2 Observable that wraps a BaseResponse
 * envelope. Most methods wrap their payload in BaseRequestParam<T>, while a few, such as getToken,
 * login, queryConfig, registerDevice and logout, send a bare request object. The interface holds
 * no state: Retrofit builds the implementation, and nothing is sent until a caller subscribes to
 * the returned Observable. Several methods share a path or a request type, so the same server
 * operation can be reached through more than one method name.
 */
package cn.com.pelribex.cy7.http.api2;

import cn.com.pelribex.cy7.bean.PartPkgRequest;
import cn.com.pelribex.cy7.bean.PkgPartResponse;
import cn.com.pelribex.cy7.http.bean.AddMemberLabelRequest;
import cn.com.pelribex.cy7.http.bean.AddMemberLabelResponse;
import cn.com.pelribex.cy7.http.bean.AddOrderUnlockRequest;
import cn.com.pelribex.cy7.http.bean.AddScTempRequest;
import cn.com.pelribex.cy7.http.bean.ApplyMobileAuthRequest;
import cn.com.pelribex.cy7.http.bean.ApplyMobileAuthResponse;
import cn.com.pelribex.cy7.http.bean.BsStateResponse;
import cn.com.pelribex.cy7.http.bean.BsidAndPointRequest;
import cn.com.pelribex.cy7.http.bean.CanOnlineRefundRequest;
import cn.com.pelribex.cy7.http.bean.CanOnlineRefundResponse;
import cn.com.pelribex.cy7.http.bean.CancelSettleRequest;
import cn.com.pelribex.cy7.http.bean.CheckMtTicketRequest;
import cn.com.pelribex.cy7.http.bean.CheckMtTicketResponse;
import cn.com.pelribex.cy7.http.bean.CheckMutexRequest;
import cn.com.pelribex.cy7.http.bean.CheckMutexResponse;
import cn.com.pelribex.cy7.http.bean.CheckTicketRequest;
import cn.com.pelribex.cy7.http.bean.CheckTicketResponse;
import cn.com.pelribex.cy7.http.bean.CheckTiktokTicketRequest;
import cn.com.pelribex.cy7.http.bean.CheckTiktokTicketResponse;
import cn.com.pelribex.cy7.http.bean.CrmLabelRequest;
import cn.com.pelribex.cy7.http.bean.CrmLabelResponse;
import cn.com.pelribex.cy7.http.bean.FastFindBsRequest;
import cn.com.pelribex.cy7.http.bean.GainmMterialRequest;
import cn.com.pelribex.cy7.http.bean.GainmMterialResponse;
import cn.com.pelribex.cy7.http.bean.GetAuthorizeResultRequest;
import cn.com.pelribex.cy7.http.bean.GetAuthorizeResultResponse;
import cn.com.pelribex.cy7.http.bean.GetDisplanByFullGiftRequest;
import cn.com.pelribex.cy7.http.bean.GetDisplanByFullGiftResponse;
import cn.com.pelribex.cy7.http.bean.GetMobileAuthEmpListRequest;
import cn.com.pelribex.cy7.http.bean.GetMobileAuthEmpListResponse;
import cn.com.pelribex.cy7.http.bean.GetMtTicketRequest;
import cn.com.pelribex.cy7.http.bean.GetMtTicketResponse;
import cn.com.pelribex.cy7.http.bean.ItemLimitResponse;
import cn.com.pelribex.cy7.http.bean.ItemLimitSubmitRequest;
import cn.com.pelribex.cy7.http.bean.ItemSelloutResponse;
import cn.com.pelribex.cy7.http.bean.ItemSelloutSubmitRequest;
import cn.com.pelribex.cy7.http.bean.ItemUrgentResponse;
import cn.com.pelribex.cy7.http.bean.ItemUrgentSubmitRequest;
import cn.com.pelribex.cy7.http.bean.JustQueryPointStateRequest;
import cn.com.pelribex.cy7.http.bean.JustQueryPointStateResponse;
import cn.com.pelribex.cy7.http.bean.LockOrUnlockStockRequest;
import cn.com.pelribex.cy7.http.bean.LockOrUnlockStockResponse;
import cn.com.pelribex.cy7.http.bean.OnlineRefundRequest;
import cn.com.pelribex.cy7.http.bean.OnlineRefundResponse;
import cn.com.pelribex.cy7.http.bean.OrderResponse;
import cn.com.pelribex.cy7.http.bean.PayStateResponse;
import cn.com.pelribex.cy7.http.bean.PayWayStateRequest;
import cn.com.pelribex.cy7.http.bean.PkgPartAuthRequest;
import cn.com.pelribex.cy7.http.bean.PkgPartAuthResponse;
import cn.com.pelribex.cy7.http.bean.PointScorderInfoRequest;
import cn.com.pelribex.cy7.http.bean.PointScorderInfoResponse;
import cn.com.pelribex.cy7.http.bean.PresettleResponse;
import cn.com.pelribex.cy7.http.bean.PrintScTempRequest;
import cn.com.pelribex.cy7.http.bean.PrintScTempResponse;
import cn.com.pelribex.cy7.http.bean.QueryItemsByRfidsRequest;
import cn.com.pelribex.cy7.http.bean.QueryItemsByRfidsResponse;
import cn.com.pelribex.cy7.http.bean.QueryJuHeTicketRequest;
import cn.com.pelribex.cy7.http.bean.QueryJuHeTicketResponse;
import cn.com.pelribex.cy7.http.bean.QueryPlateBindItemResponse;
import cn.com.pelribex.cy7.http.bean.QueryscTempDetailsRequest;
import cn.com.pelribex.cy7.http.bean.QueryscTempDetailsResponse;
import cn.com.pelribex.cy7.http.bean.SelloutPrintRequest;
import cn.com.pelribex.cy7.http.bean.SelloutPrintResponse;
import cn.com.pelribex.cy7.http.bean.ServingSituationRequest;
import cn.com.pelribex.cy7.http.bean.ServingSituationResponse;
import cn.com.pelribex.cy7.http.bean.TicketCheckedRequest;
import cn.com.pelribex.cy7.http.bean.TicketCheckedResponse;
import cn.com.pelribex.cy7.http.bean.UpdateScanPayMoney;
import cn.com.pelribex.cy7.http.bean.UpdateTempMethodRequest;
import cn.com.pelribex.cy7.http.bean.UpdateTempMethodResponse;
import cn.com.pelribex.cy7.http.bean.VerifyJuHeTicketRequest;
import cn.com.pelribex.cy7.http.bean.VerifyJuHeTicketResponse;
import cn.com.pelribex.cy7.http.bean.VerifyMtTicketRequest;
import cn.com.pelribex.cy7.http.bean.VerifyTicketRequest;
import cn.com.pelribex.cy7.http.bean.VerifyTiktokTicketRequest;
import cn.com.pelribex.cy7.http.bean.VerifyTiktokTicketResponse;
import cn.com.pelribex.cy7.http.bean.request.AbandonBillRequest;
import cn.com.pelribex.cy7.http.bean.request.AddOrderRequest;
import cn.com.pelribex.cy7.http.bean.request.AddScorderPrintRequest;
import cn.com.pelribex.cy7.http.bean.request.AddScorderRequest;
import cn.com.pelribex.cy7.http.bean.request.AddSettleLockRequest;
import cn.com.pelribex.cy7.http.bean.request.AddSourceRequest;
import cn.com.pelribex.cy7.http.bean.request.AddWuuOrderRequest;
import cn.com.pelribex.cy7.http.bean.request.BaseRequest;
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam;
import cn.com.pelribex.cy7.http.bean.request.BillStateRequest;
import cn.com.pelribex.cy7.http.bean.request.CallUpRequest;
import cn.com.pelribex.cy7.http.bean.request.CancelConsumeCardRequest;
import cn.com.pelribex.cy7.http.bean.request.CancelDepositRequest;
import cn.com.pelribex.cy7.http.bean.request.CancelPreSettleRequest;
import cn.com.pelribex.cy7.http.bean.request.CancelRequest;
import cn.com.pelribex.cy7.http.bean.request.CancelReserveOrderillRequest;
import cn.com.pelribex.cy7.http.bean.request.ChangeItemRequest;
import cn.com.pelribex.cy7.http.bean.request.ChangeOrderCodeRequest;
import cn.com.pelribex.cy7.http.bean.request.ChangePeoRequest;
import cn.com.pelribex.cy7.http.bean.request.ChangePointRequest;
import cn.com.pelribex.cy7.http.bean.request.ChangePriceRequest;
import cn.com.pelribex.cy7.http.bean.request.CheckBillRequest;
import cn.com.pelribex.cy7.http.bean.request.CleanRequest;
import cn.com.pelribex.cy7.http.bean.request.ClearBillRequest;
import cn.com.pelribex.cy7.http.bean.request.CloseBillRequest;
import cn.com.pelribex.cy7.http.bean.request.ConfirmWeightRequest;
import cn.com.pelribex.cy7.http.bean.request.ConsumeMingChenCardRequest;
import cn.com.pelribex.cy7.http.bean.request.ConsumeTicketForMingChenRequest;
import cn.com.pelribex.cy7.http.bean.request.CrmDiscountRequest;
import cn.com.pelribex.cy7.http.bean.request.DeleteScorderRequest;
import cn.com.pelribex.cy7.http.bean.request.DepositScanCodeCheckandSettleResponse;
import cn.com.pelribex.cy7.http.bean.request.DepositScancodePayRequest;
import cn.com.pelribex.cy7.http.bean.request.DepositScancodePaystate;
import cn.com.pelribex.cy7.http.bean.request.DepositWithPointRequest;
import cn.com.pelribex.cy7.http.bean.request.DesignatesRequest;
import cn.com.pelribex.cy7.http.bean.request.DiscountRequest;
import cn.com.pelribex.cy7.http.bean.request.DiscountResponse;
import cn.com.pelribex.cy7.http.bean.request.EditItemPkgBillRequest;
import cn.com.pelribex.cy7.http.bean.request.FastAddOrderRequest;
import cn.com.pelribex.cy7.http.bean.request.FastCashSettleRequest;
import cn.com.pelribex.cy7.http.bean.request.FastPointResponse;
import cn.com.pelribex.cy7.http.bean.request.FindBsidRequest;
import cn.com.pelribex.cy7.http.bean.request.FindBsidResponse;
import cn.com.pelribex.cy7.http.bean.request.FindDepositRequest;
import cn.com.pelribex.cy7.http.bean.request.FindDepositResponse;
import cn.com.pelribex.cy7.http.bean.request.FixDiscRequest;
import cn.com.pelribex.cy7.http.bean.request.ForceSettleRequest;
import cn.com.pelribex.cy7.http.bean.request.GetAccessTokenRequest;
import cn.com.pelribex.cy7.http.bean.request.GetVersionRequest;
import cn.com.pelribex.cy7.http.bean.request.GetYaZuoCrmInfoRequest;
import cn.com.pelribex.cy7.http.bean.request.GiveRequest;
import cn.com.pelribex.cy7.http.bean.request.HastenRequest;
import cn.com.pelribex.cy7.http.bean.request.InitDepositRecordRequest;
import cn.com.pelribex.cy7.http.bean.request.InitDepositRecordResponse;
import cn.com.pelribex.cy7.http.bean.request.ItemTimePriceRequest;
import cn.com.pelribex.cy7.http.bean.request.ItemTimePriceResponse;
import cn.com.pelribex.cy7.http.bean.request.ItemUpdateRequest;
import cn.com.pelribex.cy7.http.bean.request.LoginRequest;
import cn.com.pelribex.cy7.http.bean.request.MakeUpPkgRequest;
import cn.com.pelribex.cy7.http.bean.request.MakeUpPkgViewRequest;
import cn.com.pelribex.cy7.http.bean.request.MakeUpPkgViewResponse;
import cn.com.pelribex.cy7.http.bean.request.ManualPayRequest;
import cn.com.pelribex.cy7.http.bean.request.ManualUnlock;
import cn.com.pelribex.cy7.http.bean.request.MemberRequest;
import cn.com.pelribex.cy7.http.bean.request.MenutempNewRequest;
import cn.com.pelribex.cy7.http.bean.request.MenutempNewResponse;
import cn.com.pelribex.cy7.http.bean.request.MergeBillRequest;
import cn.com.pelribex.cy7.http.bean.request.MergeBillViewRequest;
import cn.com.pelribex.cy7.http.bean.request.MergeBillViewResponse;
import cn.com.pelribex.cy7.http.bean.request.OpenRequest;
import cn.com.pelribex.cy7.http.bean.request.PayBarcodeRequest;
import cn.com.pelribex.cy7.http.bean.request.PreRegistDepositRequest;
import cn.com.pelribex.cy7.http.bean.request.PrintBuffetDepositRequest;
import cn.com.pelribex.cy7.http.bean.request.PrintCrmSellChargeRequest;
import cn.com.pelribex.cy7.http.bean.request.PrintSettledBillRequest;
import cn.com.pelribex.cy7.http.bean.request.QueryBillServingRequest;
import cn.com.pelribex.cy7.http.bean.request.QueryCallUpRequest;
import cn.com.pelribex.cy7.http.bean.request.QueryChangePriceRequest;
import cn.com.pelribex.cy7.http.bean.request.QueryChangePriceResponse;
import cn.com.pelribex.cy7.http.bean.request.QueryConfigRequest;
import cn.com.pelribex.cy7.http.bean.request.QueryCrmForMingChenRequest;
import cn.com.pelribex.cy7.http.bean.request.QueryDepositDetailRequest;
import cn.com.pelribex.cy7.http.bean.request.QueryDepositDetailResponse;
import cn.com.pelribex.cy7.http.bean.request.QueryGuestBillRequest;
import cn.com.pelribex.cy7.http.bean.request.QueryOpenLoadItemsRequest;
import cn.com.pelribex.cy7.http.bean.request.QueryOpenLoadItemsResponse;
import cn.com.pelribex.cy7.http.bean.request.QueryOrderAllRequest;
import cn.com.pelribex.cy7.http.bean.request.QueryOrderRequest;
import cn.com.pelribex.cy7.http.bean.request.QueryPresetRequest;
import cn.com.pelribex.cy7.http.bean.request.QueryPrintRequest;
import cn.com.pelribex.cy7.http.bean.request.QueryQrRequest;
import cn.com.pelribex.cy7.http.bean.request.QueryRequest;
import cn.com.pelribex.cy7.http.bean.request.QuerySettledBillDetailRequest;
import cn.com.pelribex.cy7.http.bean.request.QuerySettledBillPointRequest;
import cn.com.pelribex.cy7.http.bean.request.QuerySettledBillPointResponse;
import cn.com.pelribex.cy7.http.bean.request.QuerySettledBillRequest;
import cn.com.pelribex.cy7.http.bean.request.QuerySettledBillXjdRequest;
import cn.com.pelribex.cy7.http.bean.request.QuerySettledBillXjdResponse;
import cn.com.pelribex.cy7.http.bean.request.QueryWuuOrderDetailByScanRequest;
import cn.com.pelribex.cy7.http.bean.request.QueryWuuOrderRequest;
import cn.com.pelribex.cy7.http.bean.request.QueryXSettledBillDetailResponse;
import cn.com.pelribex.cy7.http.bean.request.RegistDepositRequest;
import cn.com.pelribex.cy7.http.bean.request.ReserveRequest;
import cn.com.pelribex.cy7.http.bean.request.SeatStateRequest;
import cn.com.pelribex.cy7.http.bean.request.ServingRequest;
import cn.com.pelribex.cy7.http.bean.request.SetPosRequest;
import cn.com.pelribex.cy7.http.bean.request.SettleRequest;
import cn.com.pelribex.cy7.http.bean.request.SettledFastBillRequest;
import cn.com.pelribex.cy7.http.bean.request.SharePoint;
import cn.com.pelribex.cy7.http.bean.request.SharePointResponse;
import cn.com.pelribex.cy7.http.bean.request.SxCouponsRequest;
import cn.com.pelribex.cy7.http.bean.request.SxCouponsResponse;
import cn.com.pelribex.cy7.http.bean.request.TempRequest;
import cn.com.pelribex.cy7.http.bean.request.TestConnectRequest;
import cn.com.pelribex.cy7.http.bean.request.TicketUseRequest;
import cn.com.pelribex.cy7.http.bean.request.TicketUseResponse;
import cn.com.pelribex.cy7.http.bean.request.UnsettleTicketRequest;
import cn.com.pelribex.cy7.http.bean.request.UpdateDepositRequest;
import cn.com.pelribex.cy7.http.bean.request.UpdateDepositResponse;
import cn.com.pelribex.cy7.http.bean.request.UpdateInfoRequest;
import cn.com.pelribex.cy7.http.bean.request.UpdateTempRequest;
import cn.com.pelribex.cy7.http.bean.request.ValidatePwdRequest;
import cn.com.pelribex.cy7.http.bean.request.VerifyMingChenVipRequest;
import cn.com.pelribex.cy7.http.bean.request.VerifyVipRequest;
import cn.com.pelribex.cy7.http.bean.request.VerifyYaZuoVipRequest;
import cn.com.pelribex.cy7.http.bean.request.WipeZeroRequest;
import cn.com.pelribex.cy7.http.bean.request.WuuOrderDetailRequest;
import cn.com.pelribex.cy7.http.bean.request.YaZuoCrmRequest;
import cn.com.pelribex.cy7.http.bean.request.YazuoStoreRequest;
import cn.com.pelribex.cy7.http.bean.response.AddOrderResponse;
import cn.com.pelribex.cy7.http.bean.response.AddSourceResponse;
import cn.com.pelribex.cy7.http.bean.response.AuditQueryResponse;
import cn.com.pelribex.cy7.http.bean.response.BaseResponse;
import cn.com.pelribex.cy7.http.bean.response.CancelBillResponse;
import cn.com.pelribex.cy7.http.bean.response.CancelMoneyResponse;
import cn.com.pelribex.cy7.http.bean.response.CheckWuuOrderListResponse;
import cn.com.pelribex.cy7.http.bean.response.CheckWuuOrderResponse;
import cn.com.pelribex.cy7.http.bean.response.CrmDiscountResponse;
import cn.com.pelribex.cy7.http.bean.response.CrmResponse;
import cn.com.pelribex.cy7.http.bean.response.DiscplanResponse;
import cn.com.pelribex.cy7.http.bean.response.GetAccessTokenResponse;
import cn.com.pelribex.cy7.http.bean.response.GetCrmInfoResponse;
import cn.com.pelribex.cy7.http.bean.response.GetVersionResponse;
import cn.com.pelribex.cy7.http.bean.response.LimitUpdateResponse;
import cn.com.pelribex.cy7.http.bean.response.LoginResponseKt;
import cn.com.pelribex.cy7.http.bean.response.OpenBillResponse;
import cn.com.pelribex.cy7.http.bean.response.OrderCodeModeResponse;
import cn.com.pelribex.cy7.http.bean.response.PayBarcodeResponse;
import cn.com.pelribex.cy7.http.bean.response.PointLocationResponse;
import cn.com.pelribex.cy7.http.bean.response.PosInfo;
import cn.com.pelribex.cy7.http.bean.response.QueryBillServingResponse;
import cn.com.pelribex.cy7.http.bean.response.QueryCallUpItemResponse;
import cn.com.pelribex.cy7.http.bean.response.QueryConfigResponseKt;
import cn.com.pelribex.cy7.http.bean.response.QueryOrderResponse;
import cn.com.pelribex.cy7.http.bean.response.QuerySettledBillDetailResponseKt;
import cn.com.pelribex.cy7.http.bean.response.QuerySettledBillResponse;
import cn.com.pelribex.cy7.http.bean.response.QueryWeightRequest;
import cn.com.pelribex.cy7.http.bean.response.QueryWeightResponse;
import cn.com.pelribex.cy7.http.bean.response.ReserveBillResponse;
import cn.com.pelribex.cy7.http.bean.response.ReserveResponse;
import cn.com.pelribex.cy7.http.bean.response.SeatStateResponse;
import cn.com.pelribex.cy7.http.bean.response.ServeStateResponse;
import cn.com.pelribex.cy7.http.bean.response.SettleResponse;
import cn.com.pelribex.cy7.http.bean.response.SysConfigResponseKt;
import cn.com.pelribex.cy7.http.bean.response.TempItemsResponse;
import cn.com.pelribex.cy7.http.bean.response.TempResponse;
import cn.com.pelribex.cy7.http.bean.response.TestConnectResponse;
import cn.com.pelribex.cy7.http.bean.response.UpdateInfoResponse;
import cn.com.pelribex.cy7.http.bean.response.ValidatePwdResponse;
import cn.com.pelribex.cy7.http.bean.response.WuuOrderDetailResponse;
import cn.com.pelribex.cy7.http.bean.response.YaZuoCrmResponse;
import cn.com.pelribex.cy7.http.bean.response.YazuoStoreResponse;
import cn.com.pelribex.cy7.http.bean.response.mingchen.ConsumeCardResponse;
import cn.com.pelribex.cy7.http.bean.response.mingchen.MingChenCrmResponse;
import cn.com.pelribex.cy7.http.bean.response.mingchen.MingChenCrmTicketsResponse;
import cn.com.pelribex.cy7.http.bean.response.print.AuditPrintResponse;
import cn.com.pelribex.cy7.http.bean.response.print.FastBillResponse;
import cn.com.pelribex.cy7.http.bean.response.print.FastCashSettlrResponse;
import cn.com.pelribex.cy7.http.bean.response.print.GuestBillbySushiResponse;
import cn.com.pelribex.cy7.http.bean.response.print.PresetBillResponse;
import cn.com.pelribex.cy7.http.bean.response.print.PrintDepositResponse;
import cn.com.pelribex.cy7.http.bean.response.print.QueryPrintResponse;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every path begins with a slash, so Retrofit resolves it against the host of the configured base
 * URL and drops any path the base URL carries. The Observable return type needs an RxJava 2 call
 * adapter on the Retrofit instance. With the standard adapter, a successful call emits one parsed
 * BaseResponse and completes, while a non-2xx status or an I/O failure arrives as onError, so
 * callers must handle both the error channel and the envelope. The generic argument given to
 * BaseResponse is the type Retrofit hands the converter; methods declaring raw BaseResponse leave
 * the payload untyped.
 */
public interface MobileDeviceApi2 {
    // 查询折扣方案列表
    @POST("/cy7/canyin/ordererreceive/mobiledevices/querydiscplanlist")
    Observable<BaseResponse<DiscplanResponse>> requestDiscPlans(
            @Body BaseRequestParam<QueryRequest> request);


    // 查询预结账单
    @POST("/cy7/canyin/ordererreceive/mobiledevices/querypresetbill")
    Observable<BaseResponse<PresetBillResponse>> queryPresetBill(
            @Body BaseRequestParam<QueryPresetRequest> request);


    // 条码支付
    @POST("/cy7/canyin/ordererreceive/mobiledevices/paybarcode")
    Observable<BaseResponse<PayBarcodeResponse>> payBarcode(
            @Body BaseRequestParam<PayBarcodeRequest> request);


    // 查询打印账单
    @POST("/cy7/canyin/ordererreceive/mobiledevices/queryprintbill")
    Observable<BaseResponse<QueryPrintResponse>> queryPrintBill(
            @Body BaseRequestParam<QueryPrintRequest> request);


    // 查询Wuu订单列表
    @POST("/cy7/canyin/ordererreceive/mobiledevices/querywuuorder")
    Observable<BaseResponse<CheckWuuOrderListResponse>> queryWuuOrder(
            @Body BaseRequestParam<QueryWuuOrderRequest> request);


    // 查询Wuu订单详情
    @POST("/cy7/canyin/ordererreceive/mobiledevices/querywuuorderdetail")
    Observable<BaseResponse<WuuOrderDetailResponse>> queryWuuOrderDetail(
            @Body BaseRequestParam<WuuOrderDetailRequest> request);


    // 扫码查询Wuu订单详情
    @POST("/cy7/canyin/ordererreceive/mobiledevices/querywuuorderdetailbyscan")
    Observable<BaseResponse<WuuOrderDetailResponse>> queryWuuOrderDetailByScan(
            @Body BaseRequestParam<QueryWuuOrderDetailByScanRequest> request);


    // 添加Wuu订单账单
    @POST("/cy7/canyin/ordererreceive/mobiledevices/addwuuorderbill")
    Observable<BaseResponse<AddOrderResponse>> addWuuOrder(
            @Body BaseRequestParam<AddWuuOrderRequest> request);


    /**
     * Sends a raw BaseRequestParam, so the compiler does not check which payload the caller wraps,
     * and parses the reply as AuditQueryResponse. It and queryPrintPs below take the same raw
     * parameter and differ only in path and declared result, so one prepared request object can be
     * posted to either endpoint without conversion.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/querypsdata")
    Observable<BaseResponse<AuditQueryResponse>> queryPsData(@Body BaseRequestParam request);

    /**
     * Counterpart of queryPsData on the queryprintps path. It takes the same raw BaseRequestParam
     * body but parses the reply as AuditPrintResponse, which comes from the print response package
     * alongside the other printable slips such as PresetBillResponse and FastBillResponse. A
     * caller that wants both the data view and the printable form makes two separate calls;
     * nothing here links them.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/queryprintps")
    Observable<BaseResponse<AuditPrintResponse>> queryPrintPs(@Body BaseRequestParam request);


    // 查询已结账单
    @POST("/cy7/canyin/ordererreceive/mobiledevices/querysettledbills")
    Observable<BaseResponse<QuerySettledBillResponse>> querySettledBills(
            @Body BaseRequestParam<QuerySettledBillRequest> request);


    /**
     * Posts to querysettledbillswithpoints with its own request and response pair.
     * querySettledBills above uses QuerySettledBillRequest and QuerySettledBillResponse instead,
     * so the two cannot be swapped at compile time. Changing the fields this endpoint expects
     * means editing QuerySettledBillPointRequest, not the plain settled-bill request.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/querysettledbillswithpoints")
    Observable<BaseResponse<QuerySettledBillPointResponse>> querySettledBillPoint(
            @Body BaseRequestParam<QuerySettledBillPointRequest> request);


    // 查询小结单
    @POST("/cy7/canyin/ordererreceive/mobiledevices/querysettledbillsbyxjd")
    Observable<BaseResponse<QuerySettledBillXjdResponse>> querySettledBillsByXjd(
            @Body BaseRequestParam<QuerySettledBillXjdRequest> request);


    // 查询已结账单明细
    @POST("/cy7/canyin/ordererreceive/mobiledevices/querysettleddetails")
    Observable<BaseResponse<QuerySettledBillDetailResponseKt>> querySettledBillDetail(
            @Body BaseRequestParam<QuerySettledBillDetailRequest> request);


    // 查询已结账单明细（小结单）
    @POST("/cy7/canyin/ordererreceive/mobiledevices/querysettleddetailsbyxjd")
    Observable<BaseResponse<QueryXSettledBillDetailResponse>> querySettledDetailsByXjd(
            @Body BaseRequestParam<QuerySettledBillDetailRequest> request);


    // 手工记账
    @POST("/cy7/canyin/ordererreceive/mobiledevices/manualpay")
    Observable<BaseResponse<SettleResponse>> manualPay(
            @Body BaseRequestParam<ManualPayRequest> request);


    // 强制结账
    @POST("/cy7/canyin/ordererreceive/mobiledevices/fastenforcesettle")
    Observable<BaseResponse<SettleResponse>> fastEnforceSettle(
            @Body BaseRequestParam<ForceSettleRequest> request);


    /**
     * 查询Wuu预订列表
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/getwuureservelist")
    Observable<BaseResponse<ReserveResponse>> getWuuReserveList(@Body BaseRequestParam request);

    // 关闭账单
    @POST("/cy7/canyin/ordererreceive/mobiledevices/closebill")
    Observable<BaseResponse> closeBill(
            @Body BaseRequestParam<CloseBillRequest> request);


    // 结账
    @POST("/cy7/canyin/ordererreceive/mobiledevices/settle")
    Observable<BaseResponse<SettleResponse>> settle(
            @Body BaseRequestParam<SettleRequest> request);


    // 查询客单
    @POST("/cy7/canyin/ordererreceive/mobiledevices/queryguestbill")
    Observable<BaseResponse<PresetBillResponse>> queryGuestBill(
            @Body BaseRequestParam<QueryPresetRequest> request);


    // 预结账
    @POST("/cy7/canyin/ordererreceive/mobiledevices/presettle")
    Observable<BaseResponse<PresettleResponse>> preSettle(
            @Body BaseRequestParam<SettleRequest> request);


    // 取消预结账
    @POST("/cy7/canyin/ordererreceive/mobiledevices/cancelpresettle")
    Observable<BaseResponse> cancelPreSettle(
            @Body BaseRequestParam<CancelPreSettleRequest> request);


    // 获取二维码URL
    @POST("/cy7/canyin/ordererreceive/mobiledevices/getqrcodeurl")
    Observable<BaseResponse<PayBarcodeResponse>> getQrCodeUrl(
            @Body BaseRequestParam<QueryQrRequest> request);


    // 获取CRM信息
    @POST("/cy7/canyin/ordererreceive/mobiledevices/getcrminfo")
    Observable<BaseResponse<GetCrmInfoResponse>> getCrmInfo(@Body BaseRequestParam request);


    // 快速结账
    @POST("/cy7/canyin/ordererreceive/mobiledevices/fastsettle")
    Observable<BaseResponse<SettleResponse>> fastSettle(@Body BaseRequestParam request);


    /**
     * 聚合票券-查询券
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/onlineticketqueryticket")
    Observable<BaseResponse<QueryJuHeTicketResponse>> queryJuHeTicket(
            @Body QueryJuHeTicketRequest request);


    /**
     * 聚合票券-使用券
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/onlineticketverifyticket")
    Observable<BaseResponse<VerifyJuHeTicketResponse>> verifyJuHeTicket(
            @Body VerifyJuHeTicketRequest request);


    /**
     * 获取Token
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/gettoken")
    Observable<BaseResponse<String>> getToken(@Body BaseRequest request);


    /**
     * 开台
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/openbill")
    Observable<BaseResponse<OpenBillResponse>> openBill(@Body BaseRequestParam<OpenRequest> request);


    /**
     * 查询账单结账状态
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/getbillsettlestate")
    Observable<BaseResponse<SettleResponse>> getBillSettleState(@Body BillStateRequest request);


    /**
     * 清台
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/clean")
    Observable<BaseResponse> clean(@Body CleanRequest request);


    /**
     * 查询订金信息
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/findssdadvancedeposit")
    Observable<BaseResponse<FindDepositResponse>> findAdvanceDeposit(@Body FindDepositRequest request);


    /**
     * 获取token
     */
    @POST("/cy7/canyin/apiauth/accesstoken/getaccesstokenforinside")
    Observable<BaseResponse<GetAccessTokenResponse>> getAccessTokenForInside(
            @Body GetAccessTokenRequest request);

    /**
     * Declares the exact same path, request type and response type as getAccessTokenForInside
     * above, so both methods issue identical requests. Retrofit binds each annotation separately,
     * so changing the path on one leaves the other on the old endpoint, and an edit to one must be
     * copied to the other to keep them equal. Unlike most methods here, the body is a bare
     * GetAccessTokenRequest with no BaseRequestParam wrapper, and the path sits under apiauth
     * rather than ordererreceive.
     */
    @POST("/cy7/canyin/apiauth/accesstoken/getaccesstokenforinside")
    Observable<BaseResponse<GetAccessTokenResponse>> getAccessToken(
            @Body GetAccessTokenRequest request);


    /**
     * 获取最新版本信息
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/getversion")
    Observable<BaseResponse<GetVersionResponse>> getVersion(@Body GetVersionRequest request);


    /**
     * 更新限量信息
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/itemupdate")
    Observable<BaseResponse<LimitUpdateResponse>> updateItem(@Body ItemUpdateRequest request);


    /**
     * 登录
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/login")
    Observable<BaseResponse<LoginResponseKt>> login(@Body LoginRequest request);


    /**
     * 读取参数配置
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/queryconfig")
    Observable<BaseResponse<QueryConfigResponseKt>> queryConfig(@Body QueryConfigRequest request);


    /**
     * 查询台位列表
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/querypointlist")
    Observable<BaseResponse<SeatStateResponse>> queryPointList(@Body SeatStateRequest request);


    /**
     * 提交记账POS
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/keepaccountposscomit")
    Observable<BaseResponse> keepAccountPossCommit(@Body SetPosRequest request);


    /**
     * 注册设备
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/regdev")
    Observable<BaseResponse<TestConnectResponse>> registerDevice(@Body TestConnectRequest request);


    /**
     * 版本更新
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/appupdate")
    Observable<BaseResponse<UpdateInfoResponse>> getUpdateInfo(@Body UpdateInfoRequest request);


    /**
     * 添加结账锁
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/addsettlelock")
    Observable<BaseResponse> addSettleLock(@Body BaseRequestParam<AddSettleLockRequest> request);


    /**
     * 移除结账锁
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/removesettlelock")
    Observable<BaseResponse> removeSettleLock(@Body BaseRequestParam<AddSettleLockRequest> request);


    /**
     * 手工解锁
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/manualunlock")
    Observable<BaseResponse> manualUnlock(@Body BaseRequestParam<ManualUnlock> request);


    /**
     * Wraps a SharePoint payload and parses a typed SharePointResponse from the sharepoint path.
     * The request class comes from the request package even though its name lacks the Request
     * suffix most of its neighbours carry, so the path is the surer way to trace this call.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/sharepoint")
    Observable<BaseResponse<SharePointResponse>> sharePoint(
            @Body BaseRequestParam<SharePoint> request);


    /**
     * 获取券使用数据
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/getticketusedata")
    Observable<BaseResponse<TicketUseResponse>> getTicketUseData(
            @Body BaseRequestParam<TicketUseRequest> request);


    /**
     * 打印已结账单
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/printsettledbill")
    Observable<BaseResponse<QueryPrintResponse>> printSettledBill(
            @Body BaseRequestParam<PrintSettledBillRequest> request);


    /**
     * 获取POS序列号
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/posserial")
    Observable<BaseResponse> posSerial(@Body BaseRequestParam request);


    /**
     * Posts an UpdateTempMethodRequest to updatetempmethod and parses UpdateTempMethodResponse. It
     * is separate from updateItemTemp further down, which posts UpdateTempRequest to
     * updateitemtemp and returns an untyped BaseResponse. The two differ in path, body and result,
     * so neither can stand in for the other.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/updatetempmethod")
    Observable<BaseResponse<UpdateTempMethodResponse>> updateTempMethod(
            @Body BaseRequestParam<UpdateTempMethodRequest> request);


    /**
     * Posts a TicketCheckedRequest to gbticketbill and reads a typed TicketCheckedResponse. Both
     * classes come from the http.bean package rather than the request and response subpackages
     * most neighbours use, so their imports point there.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/gbticketbill")
    Observable<BaseResponse<TicketCheckedResponse>> gbTicketBill(
            @Body BaseRequestParam<TicketCheckedRequest> request);


    /**
     * 查询券
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/checkticket")
    Observable<BaseResponse<CheckTicketResponse>> checkTicket(
            @Body BaseRequestParam<CheckTicketRequest> request);


    /**
     * 核销券
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/verifyticket")
    Observable<BaseResponse<AddOrderResponse>> verifyTicket(
            @Body BaseRequestParam<VerifyTicketRequest> request);


    /**
     * 快速核销券
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/fastverifyticket")
    Observable<BaseResponse<AddOrderResponse>> fastVerifyTicket(
            @Body BaseRequestParam<VerifyTicketRequest> request);


    /**
     * 撤销券
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/unsettleticket")
    Observable<BaseResponse> unsettleTicket(
            @Body BaseRequestParam<UnsettleTicketRequest> request);


    /**
     * 查询改价
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/querychangeprice")
    Observable<BaseResponse<QueryChangePriceResponse>> queryChangePrice(
            @Body BaseRequestParam<QueryChangePriceRequest> request);

    /**
     * Write side of the price change. It shares the mobiledevices prefix with queryChangePrice
     * just above but takes ChangePriceRequest and returns an untyped BaseResponse, so no reply
     * payload is parsed into a model. Price data shown after the change has to come from another
     * call, such as queryChangePrice.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/changeprice")
    Observable<BaseResponse> changePrice(
            @Body BaseRequestParam<ChangePriceRequest> request);


    /**
     * 根据桌台 Id 查询账单 Id
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/findbsdata")
    Observable<BaseResponse<FindBsidResponse>> findBsData(
            @Body BaseRequestParam<FindBsidRequest> request);


    /**
     * 现金快结
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/cashfastsettle")
    Observable<BaseResponse<FastCashSettlrResponse>> cashFastSettle(
            @Body BaseRequestParam<FastCashSettleRequest> request);


    /**
     * 扫码付快速预结账
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/scancodepayfastpresettle")
    Observable<BaseResponse> scanCodePayFastPreSettle(
            @Body BaseRequestParam<FastCashSettleRequest> request);


    /**
     * 打印会员售卡或充值
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/printcrmsellorcharge")
    Observable<BaseResponse> printCrmSellOrCharge(
            @Body BaseRequestParam<PrintCrmSellChargeRequest> request);


    /**
     * 修改订单号
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/updateordercode")
    Observable<BaseResponse> updateOrderCode(
            @Body BaseRequestParam<ChangeOrderCodeRequest> request);


    /**
     * 上菜情况查询
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/servingsituation")
    Observable<BaseResponse<ServingSituationResponse>> servingSituation(
            @Body BaseRequestParam<ServingSituationRequest> request);


    /**
     * 打印已结快餐小票
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/printsettledfastbill")
    Observable<BaseResponse<FastBillResponse>> printSettledFastBill(
            @Body BaseRequestParam<SettledFastBillRequest> request);


    /**
     * 设备打印成功回调
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/deviceprintsucceed")
    Observable<BaseResponse> devicePrintSucceed(
            @Body BaseRequestParam<SettledFastBillRequest> request);


    /**
     * 结账撤销
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/cancelsettle")
    Observable<BaseResponse> cancelSettle(
            @Body BaseRequestParam<CancelSettleRequest> request);


    /**
     * Sends an AddScTempRequest to addsctemp and keeps only the untyped envelope. It belongs by
     * path and naming with queryScTempDetails below and printScTemp further down, and each of the
     * three uses its own request class. Because they share no request type, a caller builds a new
     * body for each step.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/addsctemp")
    Observable<BaseResponse> addScTemp(
            @Body BaseRequestParam<AddScTempRequest> request);


    /**
     * Reads sc temp details, taking QueryscTempDetailsRequest and returning
     * QueryscTempDetailsResponse, both spelled with a lower-case "sc" after Query. That mixed case
     * is part of the class names, so imports and references must match it exactly.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/querysctempdetails")
    Observable<BaseResponse<QueryscTempDetailsResponse>> queryScTempDetails(
            @Body BaseRequestParam<QueryscTempDetailsRequest> request);


    /**
     * 打印快餐小票
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/printfastbill")
    Observable<BaseResponse<FastBillResponse>> printFastBill(
            @Body BaseRequestParam<QueryRequest> request);


    /**
     * 结账
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/checkbill")
    Observable<BaseResponse> checkBill(@Body BaseRequestParam<CheckBillRequest> request);


    /**
     * 反结账
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/backcheckbill")
    Observable<BaseResponse> backCheckBill(
            @Body BaseRequestParam<CheckBillRequest> request);


    /**
     * 清账
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/clearbill")
    Observable<BaseResponse<DiscountResponse>> clearBill(@Body BaseRequestParam<ClearBillRequest> request);


    /**
     * 添加Wuu预订账单
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/addwuureservebill")
    Observable<BaseResponse<ReserveBillResponse>> addWuuReserveBill(
            @Body BaseRequestParam<ReserveRequest> request);


    /**
     * 查询菜品出菜状态
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/queryitemskitchenstate")
    Observable<BaseResponse<ServeStateResponse>> queryItemsKitchenState(@Body BaseRequestParam request);


    /**
     * 查询订单号模式
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/ordercodemode")
    Observable<BaseResponse<OrderCodeModeResponse>> orderCodeMode(@Body BaseRequestParam request);


    /**
     * Posts a DesignatesRequest to the designates path. The reply is declared as raw BaseResponse,
     * so nothing beyond the envelope is parsed into a model.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/designates")
    Observable<BaseResponse> designates(@Body BaseRequestParam<DesignatesRequest> request);


    /**
     * 查询客单
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/queryguestbillbysushi")
    Observable<BaseResponse<GuestBillbySushiResponse>> queryGuestBillBySushi(
            @Body BaseRequestParam<QueryGuestBillRequest> request);


    /**
     * 查询临时菜
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/querytempitems")
    Observable<BaseResponse<TempResponse>> queryTempItems(@Body BaseRequestParam<TempRequest> request);


    /**
     * 修改临时菜
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/updateitemtemp")
    Observable<BaseResponse> updateItemTemp(
            @Body BaseRequestParam<UpdateTempRequest> request);


    /**
     * 查询叫起菜品
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/querycallupitems")
    Observable<BaseResponse<QueryCallUpItemResponse>> queryCallUpItems(
            @Body BaseRequestParam<QueryCallUpRequest> request);


    /**
     * 叫起菜品
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/callupitem")
    Observable<BaseResponse> callUpItem(
            @Body BaseRequestParam<CallUpRequest> request);


    /**
     * 传菜查询
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/querybillbyserving")
    Observable<BaseResponse<QueryBillServingResponse>> queryBillServing(
            @Body BaseRequestParam<QueryBillServingRequest> request);


    /**
     * 传菜
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/serving")
    Observable<BaseResponse> serving(@Body BaseRequestParam<ServingRequest> request);


    /**
     * 换菜
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/tranitem")
    Observable<BaseResponse> tranItem(@Body BaseRequestParam<ChangeItemRequest> request);


    /**
     * 并单
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/mergebill")
    Observable<BaseResponse> mergeBill(@Body BaseRequestParam<MergeBillRequest> request);


    /**
     * 会员校验
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/verifycrm")
    Observable<BaseResponse> verifyCrm(@Body BaseRequestParam<VerifyVipRequest> request);


    /**
     * Posts a VerifyMingChenVipRequest to the verycrmformingchen path, the MingChen counterpart of
     * verifyCrm above, and keeps the reply untyped. Spending on a MingChen card goes through
     * cardConsumeForMingChen instead, which takes ConsumeMingChenCardRequest and returns
     * ConsumeCardResponse.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/verycrmformingchen")
    Observable<BaseResponse> consumeMingChenCard(
            @Body BaseRequestParam<VerifyMingChenVipRequest> request);


    /**
     * Queries a MingChen member with QueryCrmForMingChenRequest and parses MingChenCrmResponse
     * from the mingchen response package. queryCrmTickets below takes the same request type, so
     * one built request can serve both the member lookup and the ticket-list lookup.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/querycrmmemberinfoformingchen")
    Observable<BaseResponse<MingChenCrmResponse>> queryCrmForMingChen(
            @Body BaseRequestParam<QueryCrmForMingChenRequest> request);


    /**
     * Lists MingChen tickets on queryticketlistformingchen, reusing QueryCrmForMingChenRequest
     * from queryCrmForMingChen and parsing MingChenCrmTicketsResponse. Redeeming a ticket goes
     * through consumeCrmTicket, which takes its own request class.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/queryticketlistformingchen")
    Observable<BaseResponse<MingChenCrmTicketsResponse>> queryCrmTickets(
            @Body BaseRequestParam<QueryCrmForMingChenRequest> request);


    /**
     * Posts a ConsumeTicketForMingChenRequest to consumeticketformingchen. The reply is untyped,
     * so no ticket details come back as a model.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/consumeticketformingchen")
    Observable<BaseResponse> consumeCrmTicket(
            @Body BaseRequestParam<ConsumeTicketForMingChenRequest> request);


    /**
     * Card consumption for MingChen, taking ConsumeMingChenCardRequest and returning
     * ConsumeCardResponse. Its reverse, cardCancelConsumeForMingChen, takes a different class,
     * CancelConsumeCardRequest, so the two calls do not share a body.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/cardconsumeformingchen")
    Observable<BaseResponse<ConsumeCardResponse>> cardConsumeForMingChen(
            @Body BaseRequestParam<ConsumeMingChenCardRequest> request);


    /**
     * Reverses a MingChen card consumption on cardcancelconsumeformingchen with
     * CancelConsumeCardRequest; the reply is an untyped envelope.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/cardcancelconsumeformingchen")
    Observable<BaseResponse> cardCancelConsumeForMingChen(
            @Body BaseRequestParam<CancelConsumeCardRequest> request);


    /**
     * 获取系统参数
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/querysystemauth")
    Observable<BaseResponse<SysConfigResponseKt>> querySystemAuth(@Body BaseRequestParam request);


    /**
     * 弃单接口
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/abandonedbill")
    Observable<BaseResponse> abandonedBill(
            @Body BaseRequestParam<AbandonBillRequest> request);


    /**
     * 聚合票券-查询券
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevicesbill/queryticket")
    Observable<BaseResponse<QueryJuHeTicketResponse>> queryJuHeTicketBill(@Body QueryJuHeTicketRequest request);


    /**
     * 聚合票券-使用券
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevicesbill/verifyticket")
    Observable<BaseResponse<VerifyJuHeTicketResponse>> verifyJuHeTicketBill(@Body VerifyJuHeTicketRequest request);


    /**
     * 检查Wuu订单
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/checkwuuorder")
    Observable<BaseResponse<CheckWuuOrderResponse>> checkWuuOrder(@Body BaseRequest request);


    /**
     * 加单
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/addorder")
    Observable<BaseResponse<AddOrderResponse>> addOrder(@Body BaseRequestParam<AddOrderRequest> request);


    /**
     * 查询记账POS列表
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/keepaccountposs")
    Observable<BaseResponse<List<PosInfo>>> keepaccountposs(@Body TestConnectRequest request);


    /**
     * Submits a scan order by posting AddScorderRequest to addscorder, with an untyped reply. The
     * matching delete is removeScorder just below, and the printable slip comes from
     * printScorderRequest. Each of the three uses its own request class.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/addscorder")
    Observable<BaseResponse> submitScorder(@Body BaseRequestParam<AddScorderRequest> request);


    /**
     * Deletes through deletescorder with DeleteScorderRequest; no payload type is declared for the
     * reply.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/deletescorder")
    Observable<BaseResponse> removeScorder(@Body BaseRequestParam<DeleteScorderRequest> request);


    /**
     * Reads a QueryPrintResponse, the slip AddOrderViewModel.printScorder prints after a scan order.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/scorderprint")
    Observable<BaseResponse<QueryPrintResponse>> printScorderRequest(@Body BaseRequestParam<AddScorderPrintRequest> request);


    /**
     * 获取物料信息
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/gainmateriallist")
    Observable<BaseResponse<GainmMterialResponse>> gainMaterial(@Body BaseRequestParam<GainmMterialRequest> request);


    /**
     * 锁定或解锁库存
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/lockorunlockstock")
    Observable<BaseResponse<LockOrUnlockStockResponse>> lockOrUnlockStock(@Body BaseRequestParam<LockOrUnlockStockRequest> request);


    /**
     * 按满赠获取折扣方案
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/getdiscplanbyfullgift")
    Observable<BaseResponse<GetDisplanByFullGiftResponse>> getDisplanByFullGift(@Body BaseRequestParam<GetDisplanByFullGiftRequest> request);


    /**
     * 取消预定单
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/cancelreserveorderbill")
    Observable<BaseResponse> cancelReserveOrderBill(@Body BaseRequestParam<CancelReserveOrderillRequest> request);


    /**
     * 检查酱料和数量
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/checksauceandfillqty")
    Observable<BaseResponse<AddSourceResponse>> checkSauceAndFillQty(@Body BaseRequestParam<AddSourceRequest> request);


    /**
     * 获取移动授权员工列表
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/getmobileauthemplist")
    Observable<BaseResponse<GetMobileAuthEmpListResponse>> getMobileAuthEmpList(@Body BaseRequestParam<GetMobileAuthEmpListRequest> request);


    /**
     * 申请移动授权
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/applymobileauth")
    Observable<BaseResponse<ApplyMobileAuthResponse>> applyMobileAuth(@Body BaseRequestParam<ApplyMobileAuthRequest> request);


    /**
     * 获取授权结果
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/getauthorizeresult")
    Observable<BaseResponse<GetAuthorizeResultResponse>> getAuthorizeResult(@Body BaseRequestParam<GetAuthorizeResultRequest> request);


    /**
     * 查询菜品时价
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/itemtimeprice")
    Observable<BaseResponse<ItemTimePriceResponse>> itemTimePrice(@Body BaseRequestParam<ItemTimePriceRequest> request);


    /**
     * 根据兑换码获取券
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/getcouponsbyexchangecode")
    Observable<BaseResponse<SxCouponsResponse>> getCouponsByExchangeCode(@Body BaseRequestParam<SxCouponsRequest> request);


    /**
     * 券预结账并分摊
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/ticketpresettleandapportion")
    Observable<BaseResponse<PresettleResponse>> ticketPresettle(@Body BaseRequestParam<SettleRequest> request);


    /**
     * Posts a MenutempNewRequest to menutempnewbychange and reads MenutempNewResponse. Both
     * classes, including the response, are imported from the request package.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/menutempnewbychange")
    Observable<BaseResponse<MenutempNewResponse>> menuTempNewByChange(@Body BaseRequestParam<MenutempNewRequest> request);


    /**
     * 查询台位（不含状态）
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/findpointwithoutstate")
    Observable<BaseResponse<FastPointResponse>> findPointWithoutState(@Body BaseRequestParam request);


    /**
     * 抖音券，查询接口
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/checkdouyinticket")
    Observable<BaseResponse<CheckTiktokTicketResponse>> checkTiktokTicket(@Body BaseRequestParam<CheckTiktokTicketRequest> request);


    /**
     * 抖音券-核销
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/verifydouyinticket")
    Observable<BaseResponse<VerifyTiktokTicketResponse>> verifyDouyinTicket(@Body BaseRequestParam<VerifyTiktokTicketRequest> request);


    /**
     * 查询已核销券
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/verifyedticket")
    Observable<BaseResponse<CheckTiktokTicketResponse>> getTicketChecked(@Body BaseRequestParam<CheckTiktokTicketRequest> request);


    /**
     * 美团接口-查询美团券
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/checkmtticketformobile")
    Observable<BaseResponse<CheckMtTicketResponse>> checkMtTicket(@Body BaseRequestParam<CheckMtTicketRequest> request);


    /**
     * 美团接口-使用美团券
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/verifymtticketformobile")
    Observable<BaseResponse<AddOrderResponse>> verifyMtTicket(@Body BaseRequestParam<VerifyMtTicketRequest> request);


    /**
     * 美团接口-获取美团券
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/getmtticketformobile")
    Observable<BaseResponse<GetMtTicketResponse>> getMtTicket(@Body BaseRequestParam<GetMtTicketRequest> request);


    /**
     * 编辑套餐账单
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/edititempkgbill")
    Observable<BaseResponse> editItemPkgBill(@Body BaseRequestParam<EditItemPkgBillRequest> request);


    /**
     * 查询订金详情
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevicesbill/querydepositdetail")
    Observable<BaseResponse<QueryDepositDetailResponse>> queryDepositDetail(@Body BaseRequestParam<QueryDepositDetailRequest> request);


    /**
     * 初始化订金记录
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevicesbill/initdepositrecord")
    Observable<BaseResponse<InitDepositRecordResponse>> initDepositRecord(@Body BaseRequestParam<InitDepositRecordRequest> request);


    /**
     * 登记订金
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevicesbill/registdeposit")
    Observable<BaseResponse> registDeposit(@Body BaseRequestParam<RegistDepositRequest> request);


    /**
     * Prints an sc temp record by posting PrintScTempRequest to printsctemp and parsing a typed
     * PrintScTempResponse. Of the three sc temp calls, addScTemp returns no typed payload, while
     * this call and queryScTempDetails do.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/printsctemp")
    Observable<BaseResponse<PrintScTempResponse>> printScTemp(@Body BaseRequestParam<PrintScTempRequest> request);


    /**
     * 仅查询台位状态
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/justquerypointstate")
    Observable<BaseResponse<JustQueryPointStateResponse>> justQueryPointState(@Body BaseRequestParam<JustQueryPointStateRequest> request);


    /**
     * 按支付方式检查账单
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/checkbillwithpayway")
    Observable<BaseResponse> checkBillWithPayWay(@Body BaseRequestParam<SettleRequest> request);

    /**
     * 沽清打印
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/itemselloutprint")
    Observable<BaseResponse<SelloutPrintResponse>> getSelloutPrint(@Body BaseRequestParam<SelloutPrintRequest> request);


    /**
     * 沽清提交
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/itemselloutsubmit")
    Observable<BaseResponse> submitItemSellouts(@Body BaseRequestParam<ItemSelloutSubmitRequest> request);


    /**
     * Submits item limits with ItemLimitSubmitRequest on itemlimitsubmit. No limit list is parsed
     * from the untyped reply; queryItemLimits reads the list.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/itemlimitsubmit")
    Observable<BaseResponse> submitItemLimits(@Body BaseRequestParam<ItemLimitSubmitRequest> request);


    /**
     * Reads the sold-out list from itemsellout with a raw BaseRequestParam body and parses
     * ItemSelloutResponse. getItemSellouts just below declares the same path, parameter and
     * result, so the two methods send identical requests and are interchangeable, and a change to
     * the endpoint has to be made on both.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/itemsellout")
    Observable<BaseResponse<ItemSelloutResponse>> queryItemSellouts(@Body BaseRequestParam request);

    /**
     * Same declaration as queryItemSellouts apart from the method name, so it posts to the same
     * itemsellout path and parses the same ItemSelloutResponse.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/itemsellout")
    Observable<BaseResponse<ItemSelloutResponse>> getItemSellouts(@Body BaseRequestParam request);


    /**
     * Reads item limits from itemlimit with a raw BaseRequestParam and parses ItemLimitResponse.
     * Writes go through submitItemLimits with a typed ItemLimitSubmitRequest.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/itemlimit")
    Observable<BaseResponse<ItemLimitResponse>> queryItemLimits(@Body BaseRequestParam request);


    /**
     * 检查菜品互斥
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/checkmutex")
    Observable<BaseResponse<CheckMutexResponse>> checkMutex(@Body BaseRequestParam<CheckMutexRequest> request);


    /**
     * Posts a PartPkgRequest to partpkg and reads PkgPartResponse. These are the only two bean
     * types in this interface imported from the cn.com.pelribex.cy7.bean package rather than
     * http.bean. checkItemPkgPartAuth below covers the same package-part subject with its own
     * PkgPartAuthRequest and PkgPartAuthResponse.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/partpkg")
    Observable<BaseResponse<PkgPartResponse>> partPkg(@Body BaseRequestParam<PartPkgRequest> request);


    /**
     * 检查套餐部分操作权限
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/checkitempkgpartauth")
    Observable<BaseResponse<PkgPartAuthResponse>> checkItemPkgPartAuth(@Body BaseRequestParam<PkgPartAuthRequest> request);


    /**
     * 抹零
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/wipezero")
    Observable<BaseResponse> wipeZero(@Body BaseRequestParam<WipeZeroRequest> request);


    /**
     * 快速查询账单Id
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/fastfindbsdata")
    Observable<BaseResponse<AddOrderResponse>> fastFindBs(@Body BaseRequestParam<FastFindBsRequest> request);


    /**
     * 检查并锁定账单
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/checkandlock")
    Observable<BaseResponse> checkAndLock(@Body BaseRequestParam<BsidAndPointRequest> request);

    /**
     * 解锁账单状态
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/unlock")
    Observable<BaseResponse> unlock(@Body BaseRequestParam<AddOrderUnlockRequest> request);


    /**
     * 查询开台加载菜品
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/queryopenloaditems")
    Observable<BaseResponse<QueryOpenLoadItemsResponse>> queryOpenLoadItems(@Body BaseRequestParam<QueryOpenLoadItemsRequest> request);


    /**
     * 查询台位位置
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/pointlocation")
    Observable<BaseResponse<List<PointLocationResponse>>> pointLocation(@Body BaseRequestParam request);


    /**
     * 更新扫码支付金额
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/updatescancodepaymoney")
    Observable<BaseResponse> updateScanCodePayMoney(@Body BaseRequestParam<UpdateScanPayMoney> request);


    /**
     * 查询账单状态
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/querybsstate")
    Observable<BaseResponse<BsStateResponse>> queryBsState(@Body BaseRequestParam<UpdateScanPayMoney> request);


    /**
     * 查询支付是否成功
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/ispaysuccess")
    Observable<BaseResponse<PayStateResponse>> isPaySuccess(@Body BaseRequestParam<PayWayStateRequest> request);


    /**
     * 查询是否可线上退款
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/canonlinepayrefund")
    Observable<BaseResponse<CanOnlineRefundResponse>> canOnlinePayRefund(@Body BaseRequestParam<CanOnlineRefundRequest> request);


    /**
     * 线上退款
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/onlinepayrefund")
    Observable<BaseResponse<OnlineRefundResponse>> onlinePayRefund(@Body BaseRequestParam<OnlineRefundRequest> request);


    /**
     * Posts a CrmLabelRequest to crmmemberlabelshow and parses CrmLabelResponse. allLabelShow
     * below returns the same CrmLabelResponse type from a raw request, so code that renders labels
     * can take either result.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/crmmemberlabelshow")
    Observable<BaseResponse<CrmLabelResponse>> crmMemberLabelShow(@Body BaseRequestParam<CrmLabelRequest> request);


    /**
     * Posts an AddMemberLabelRequest to addmemberlabelfinal and parses a typed
     * AddMemberLabelResponse, unlike most write calls here, which keep an untyped envelope.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/addmemberlabelfinal")
    Observable<BaseResponse<AddMemberLabelResponse>> addMemberLabelFinal(
            @Body BaseRequestParam<AddMemberLabelRequest> request);


    /**
     * 查询所有标签
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/alllabelshow")
    Observable<BaseResponse<CrmLabelResponse>> allLabelShow(@Body BaseRequestParam request);


    /**
     * Posts a PointScorderInfoRequest to pointscorderinfo and parses PointScorderInfoResponse.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/pointscorderinfo")
    Observable<BaseResponse<PointScorderInfoResponse>> queryPointScorder(@Body BaseRequestParam<PointScorderInfoRequest> request);


    /**
     * Posts a bare BaseRequest with no BaseRequestParam wrapper to logout, the same body type
     * getToken and checkWuuOrder use. The reply is untyped, so no payload model is parsed.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/logout")
    Observable<BaseResponse> logout(@Body BaseRequest request);


    /**
     * 快速加单
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/fastaddorder")
    Observable<BaseResponse<AddOrderResponse>> fastAddOrder(@Body BaseRequestParam<FastAddOrderRequest> request);


    /**
     * 更新订金
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevicesbill/updatedeposit")
    Observable<BaseResponse<UpdateDepositResponse>> updateDeposit(
            @Body BaseRequestParam<UpdateDepositRequest> request);


    /**
     * 取消订金
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevicesbill/canceldeposit")
    Observable<BaseResponse> cancelDeposit(
            @Body BaseRequestParam<CancelDepositRequest> request);


    /**
     * Posts a DepositWithPointRequest to depositwithpoint under the mobiledevicesbill prefix,
     * where the deposit calls live. revokePoint below takes the same request class on revokepoint,
     * so one populated request can be sent to either endpoint. Both replies are untyped.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevicesbill/depositwithpoint")
    Observable<BaseResponse> depositWithPoint(
            @Body BaseRequestParam<DepositWithPointRequest> request);


    /**
     * Uses the same DepositWithPointRequest as depositWithPoint, on the revokepoint path. Only the
     * path tells the two calls apart, so calling the wrong method sends the same body to the
     * opposite operation.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevicesbill/revokepoint")
    Observable<BaseResponse> revokePoint(
            @Body BaseRequestParam<DepositWithPointRequest> request);


    /**
     * 预登记订金
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevicesbill/preregistdeposit")
    Observable<BaseResponse> preRegistDeposit(
            @Body BaseRequestParam<PreRegistDepositRequest> request);


    /**
     * Starts a deposit scan-code payment with DepositScancodePayRequest and parses no payment
     * model from the untyped reply. depositScanCodeCheckAndSettle and depositScanCodeEnforce reuse
     * the same request class. queryDepositScancodePayState takes a separate
     * DepositScancodePaystate body, so a caller checking the state builds a different object from
     * the one it paid with.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevicesbill/depositscancodepay")
    Observable<BaseResponse> depositScancodePay(
            @Body BaseRequestParam<DepositScancodePayRequest> request);


    /**
     * 查询订金扫码支付状态
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevicesbill/depositscancodepaystate")
    Observable<BaseResponse> queryDepositScancodePayState(
            @Body BaseRequestParam<DepositScancodePaystate> request);


    /**
     * 订金扫码查询并结账
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevicesbill/depositscancodecheckandsettle")
    Observable<BaseResponse<DepositScanCodeCheckandSettleResponse>> depositScanCodeCheckAndSettle(
            @Body BaseRequestParam<DepositScancodePayRequest> request);


    /**
     * The path is spelled "enfore". It must match the server as written. The call uses the same
     * request type as depositScancodePay.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevicesbill/depositscancodeenfore")
    Observable<BaseResponse> depositScanCodeEnforce(
            @Body BaseRequestParam<DepositScancodePayRequest> request);


    /**
     * 打印自助餐订金
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevicesbill/printbuffetdeposit")
    Observable<BaseResponse> printBuffetDeposit(@Body BaseRequestParam<PrintBuffetDepositRequest> request);


    /**
     * 查询套餐组成
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevicesbill/makeuppkgview")
    Observable<BaseResponse<MakeUpPkgViewResponse>> makeUpPkgView(@Body BaseRequestParam<MakeUpPkgViewRequest> request);


    /**
     * Reads temp items from mobiledevicesbill/tempitems with a raw BaseRequestParam and parses
     * TempItemsResponse. It differs from queryTempItems, which posts a typed TempRequest to
     * mobiledevices/querytempitems and parses TempResponse.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevicesbill/tempitems")
    Observable<BaseResponse<TempItemsResponse>> tempItems(
            @Body BaseRequestParam request);


    /**
     * 组成套餐
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevicesbill/makeuppkg")
    Observable<BaseResponse> makeUpPkg(@Body BaseRequestParam<MakeUpPkgRequest> request);


    /**
     * 并单预览
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevicesbill/mergebillview")
    Observable<BaseResponse<MergeBillViewResponse>> mergeBillView(@Body BaseRequestParam<MergeBillViewRequest> request);


    /**
     * 查看催菜菜品
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevicesurgent/itemurgentview")
    Observable<BaseResponse<ItemUrgentResponse>> queryItemUrgent(@Body BaseRequestParam request);


    /**
     * 提交催菜
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevicesurgent/itemurgentcomit")
    Observable<BaseResponse> itemUrgentCommit(@Body BaseRequestParam<ItemUrgentSubmitRequest> request);


    /**
     * 打印订金小票
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/printdeposit")
    Observable<BaseResponse<PrintDepositResponse>> printDeposit(@Body BaseRequestParam<QueryPresetRequest> request);


    /**
     * 根据RFID查询菜品列表
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevicesthird/queryitemsbyrfids")
    Observable<BaseResponse<QueryItemsByRfidsResponse>> queryItemsByRfids(@Body BaseRequestParam<QueryItemsByRfidsRequest> request);


    /**
     * 查询所有RFID与菜品
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevicesthird/queryrfidanditemall")
    Observable<BaseResponse> queryRfidAndItemAll(@Body BaseRequestParam request);


    /**
     * 查询餐盘绑定的菜品
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevicesthird/queryplatebinditem")
    Observable<BaseResponse<QueryPlateBindItemResponse>> queryPlateBindItem(@Body BaseRequestParam request);


    /**
     * 按订单查询账单
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/querybillbyorder")
    Observable<BaseResponse<QueryOrderResponse>> queryOrder(@Body BaseRequestParam<QueryOrderRequest> request);


    /**
     * 综合查询
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/querybillbytotal")
    Observable<BaseResponse<QueryOrderAllResponse>> queryOrderAll(@Body BaseRequestParam<QueryOrderAllRequest> request);


    /**
     * 催菜
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/hasten")
    Observable<BaseResponse> hasten(@Body BaseRequestParam<HastenRequest> request);


    /**
     * 赠送菜品
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/presentitem")
    Observable<BaseResponse> presentItem(@Body BaseRequestParam<GiveRequest> request);


    /**
     * Posts a CancelRequest to cancelorder and declares the result as BaseResponse<BaseResponse>,
     * so the outer envelope's payload is itself parsed as a BaseResponse. queryCancelMoney and
     * cancelBill below accept the same CancelRequest, so one built request can drive all three
     * calls, each with its own result type.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/cancelorder")
    Observable<BaseResponse<BaseResponse>> cancelOrder(@Body BaseRequestParam<CancelRequest> request);


    /**
     * Posts the shared CancelRequest to cancelbillmoney and parses CancelMoneyResponse. Its path
     * differs from cancelBill's cancelbillorder even though the body type is the same.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/cancelbillmoney")
    Observable<BaseResponse<CancelMoneyResponse>> queryCancelMoney(@Body BaseRequestParam<CancelRequest> request);


    /**
     * Posts the shared CancelRequest to cancelbillorder and parses CancelBillResponse, the typed
     * result among the three cancel calls that use this request class.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/cancelbillorder")
    Observable<BaseResponse<CancelBillResponse>> cancelBill(@Body BaseRequestParam<CancelRequest> request);


    /**
     * 查询称重菜品
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/queryweighitems")
    Observable<BaseResponse<QueryWeightResponse>> queryWeighItems(@Body BaseRequestParam<QueryWeightRequest> request);


    /**
     * Confirms weighed items by posting ConfirmWeightRequest to confirmweighitems, a path spelled
     * "weigh" where the method name says "Weight". The reply is untyped. The read side,
     * queryWeighItems, takes a different request class.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/confirmweighitems")
    Observable<BaseResponse> confirmWeightItems(@Body BaseRequestParam<ConfirmWeightRequest> request);


    /**
     * 换台
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/changepoint")
    Observable<BaseResponse> changePoint(@Body BaseRequestParam<ChangePointRequest> request);


    /**
     * 更改人数
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/updatebill")
    Observable<BaseResponse> updateBill(@Body BaseRequestParam<ChangePeoRequest> request);


    /**
     * 折扣
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/discount")
    Observable<BaseResponse> applyDiscount(@Body BaseRequestParam<DiscountRequest> request);


    /**
     * Same path and request type as applyDiscount just above; only the declared result differs,
     * DiscountResponse instead of an untyped envelope. Both send identical bodies, so the choice
     * between them depends only on whether the caller needs the discount result parsed.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/discount")
    Observable<BaseResponse<DiscountResponse>> applyDiscountForResult(@Body BaseRequestParam<DiscountRequest> request);


    /**
     * 满赠折扣
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/fullgiftdisc")
    Observable<BaseResponse> applyFullGiftDiscount(@Body BaseRequestParam<DiscountRequest> request);


    /**
     * 固定折扣
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/fixeddisc")
    Observable<BaseResponse> applyFixedDiscount(@Body BaseRequestParam<FixDiscRequest> request);


    /**
     * 查询会员信息
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/querycrmmemberinfo")
    Observable<BaseResponse<CrmResponse>> queryMember(@Body BaseRequestParam<MemberRequest> request);


    /**
     * 雅座会员查询
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/querycrmmemberinfoforxiabu")
    Observable<BaseResponse<YaZuoCrmResponse>> queryYaZuoCrm(@Body BaseRequestParam<YaZuoCrmRequest> request);


    /**
     * Posts a GetYaZuoCrmInfoRequest to getxiabumemberinfo and parses YaZuoCrmResponse.
     * queryYaZuoCrm returns the same type from querycrmmemberinfoforxiabu, so both lookups feed
     * the same model even though their requests differ.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/getxiabumemberinfo")
    Observable<BaseResponse<YaZuoCrmResponse>> getYaZuoCrmInfo(@Body BaseRequestParam<GetYaZuoCrmInfoRequest> request);


    /**
     * 雅座会员核销
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/verycrmforxiabu")
    Observable<BaseResponse> verifyYaZuoVip(@Body BaseRequestParam<VerifyYaZuoVipRequest> request);


    /**
     * 雅座会员撤销
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/cancelcrmforxiabu")
    Observable<BaseResponse> cancelYaZuoVip(@Body BaseRequestParam<VerifyYaZuoVipRequest> request);


    /**
     * 雅座门店信息
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/yazuostoreforxiabu")
    Observable<BaseResponse<YazuoStoreResponse>> queryYaZuoStore(@Body BaseRequestParam<YazuoStoreRequest> request);


    /**
     * 验证密码
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/validatepassword")
    Observable<BaseResponse<ValidatePwdResponse>> validatePassword(
            @Body BaseRequestParam<ValidatePwdRequest> request);


    /**
     * 会员折扣
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/crmdiscount")
    Observable<BaseResponse<CrmDiscountResponse>> crmDiscount(
            @Body BaseRequestParam<CrmDiscountRequest> request);

    // Called by AddOrderViewModel.loadBsidPoint: checks the bill (bsid) of the point before ordering (the checkbills endpoint).
    @POST("/cy7/canyin/ordererreceive/mobiledevices/checkbills")
    Observable<BaseResponse> checkBsidAndPoint(@Body BaseRequestParam<BsidAndPointRequest> request);
}
