/*
 * Declares the Retrofit endpoints a mobile ordering device calls to download reference data, such
 * as shops, shifts, areas, seats, items, sizes, methods, packages, pay ways, employees and units,
 * plus one archive update. Every method POSTs its argument as a Gson-built JSON body and returns
 * an RxJava2 Observable of BaseResponse<T>, leaving the envelope for the caller to unwrap. All but
 * two take a plain BaseRequest; listAllPayWay and updateArch have their own request types. Each
 * path begins with a slash, so Retrofit resolves it against the host of the base URL and replaces
 * any path the base URL carries.
 */
package cn.com.pelribex.cy7.http.api2;

import cn.com.pelribex.cy7.http.bean.request.AllPayWayListRequest;
import cn.com.pelribex.cy7.http.bean.request.ArchRequest;
import cn.com.pelribex.cy7.http.bean.request.BaseRequest;
import cn.com.pelribex.cy7.http.bean.response.ArchResponse;
import cn.com.pelribex.cy7.http.bean.response.BaseResponse;
import cn.com.pelribex.cy7.http.bean.response.MngListResponse;
import cn.com.pelribex.cy7.http.bean.response.XbPayWayResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbAreaResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbBillRemarkResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbClassMethodResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbDailybuffetlistResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbDinnerTypeResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbDutyResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbEmployeeResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbItemAndGroupResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbItemBoxResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbItemClassResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbItemMethodResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbItemMoreEatResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbItemPartAssociatedClassResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbItemPkgageResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbItemPlanResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbItemResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbItemSizeResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbMethodClassResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbMethodGroupForMenuResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbMethodGroupResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbMethodResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbOrderCustomClassResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbOrderCustomItemResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbPayWayGroupResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbPayWayResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbPkgResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbRealPayWayGroupResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbReasonResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbSeatResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbSeatTypeResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbServeWayResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbShiftResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbShopResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbSizeResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbUnitResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Instances come from Retrofit.create, for example through ApiClient.createService, because
 * ApiClient's cached getters hand out MobileDeviceApi2 instead. A proxy made here keeps the client
 * it was created on, even after setBaseUrl swaps in a new one. No request is sent until
 * subscription, and each subscription sends a fresh one. With RxJava2CallAdapterFactory.create(),
 * the call runs on the subscribing thread unless a scheduler is applied. A non-2xx status arrives
 * as onError with an HttpException, because the declared type is the body rather than a Response.
 */
public interface MobileDeviceApi {

    @POST("/cy7/canyin/ordererreceive/mobiledevices/itemmoreeat")
    Observable<BaseResponse<DbItemMoreEatResponse>> listItemMoreEat(@Body BaseRequest request);

    /**
     * Distinct from listMethodGroupForMenu below, which hits its own path and parses into
     * DbMethodGroupForMenuResponse. The generic type of each Observable tells Gson which class to
     * fill, so the two calls are not interchangeable.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/methodgrouplist")
    Observable<BaseResponse<DbMethodGroupResponse>> listMethodGroups(@Body BaseRequest request);

    /**
     * Unlike its neighbours, its payload type is MngListResponse from the response package rather
     * than a Db* class. Its path is also separate from the pointlist path used by listSeat, so the
     * two calls return different shapes.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/pointmnglist")
    Observable<BaseResponse<MngListResponse>> listPointMng(@Body BaseRequest request);

    /*查询自助餐*/
    @POST("/cy7/canyin/ordererreceive/mobiledevices/dailybuffetlist")
    Observable<BaseResponse<DbDailybuffetlistResponse>> listDailyBuffet(@Body BaseRequest request);

    /*查询套餐*/
    @POST("/cy7/canyin/ordererreceive/mobiledevices/itempkgage")
    Observable<BaseResponse<DbItemPkgageResponse>> listItemPkgage(@Body BaseRequest request);

    /*查询归档后的分类作法对应表*/
    @POST("/cy7/canyin/ordererreceive/mobiledevices/getarchclassmt")
    Observable<BaseResponse<DbClassMethodResponse>> listArchClassMethod(@Body BaseRequest request);

    /*扁平化各部位所对应的分类*/
    @POST("/cy7/canyin/ordererreceive/mobiledevicesarch/architempartassociatedclass")
    Observable<BaseResponse<DbItemPartAssociatedClassResponse>> listArchItemPartAssociatedClass(@Body BaseRequest request);

    /*菜品组对应*/
    @POST("/cy7/canyin/ordererreceive/mobiledevices/itemandgrouprelation")
    Observable<BaseResponse<DbItemAndGroupResponse>> listItemAndGroup(@Body BaseRequest request);

    /*查询菜单用的作法组*/
    @POST("/cy7/canyin/ordererreceive/mobiledevices/methodgrouplistformenu")
    Observable<BaseResponse<DbMethodGroupForMenuResponse>> listMethodGroupForMenu(@Body BaseRequest request);

    /*获取所有打包盒信息*/
    @POST("/cy7/canyin/ordererreceive/mobiledevicesarch/itembox")
    Observable<BaseResponse<DbItemBoxResponse>> listItemBox(@Body BaseRequest request);

    /**
     * Shares the allpaywaylist path with listDbPayWay, which posts a BaseRequest and reads the
     * reply as DbPayWayResponse instead. Gson fills whichever class the chosen method declares.
     * JSON fields without a matching member are dropped, and members with no matching field keep
     * their defaults, so the method chosen decides which parts of the reply survive.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/allpaywaylist")
    Observable<BaseResponse<XbPayWayResponse>> listAllPayWay(@Body AllPayWayListRequest request);

    /**
     * Posts an ArchRequest and parses the reply as ArchResponse. Several other endpoints sit under
     * the mobiledevicesarch segment, while this one and getarchclassmt sit under mobiledevices.
     * When adding or moving a call, copy the exact path rather than inferring it from the method
     * name.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/archupdate")
    Observable<BaseResponse<ArchResponse>> updateArch(@Body ArchRequest request);

    /**
     * 查询门店信息
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/shoplist")
    Observable<BaseResponse<DbShopResponse>> listShop(@Body BaseRequest request);

    /**
     * 查询班次信息
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/shiftlist")
    Observable<BaseResponse<DbShiftResponse>> listShift(@Body BaseRequest request);

    /**
     * 查询所有可使用区域
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/arealist")
    Observable<BaseResponse<DbAreaResponse>> listArea(@Body BaseRequest request);

    /**
     * 查询所有台位类型
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/pointtypelist")
    Observable<BaseResponse<DbSeatTypeResponse>> listSeatType(@Body BaseRequest request);

    /**
     * 查询所有台位信息
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/pointlist")
    Observable<BaseResponse<DbSeatResponse>> listSeat(@Body BaseRequest request);

    /**
     * 查询所有商品分类
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/itemclasslist")
    Observable<BaseResponse<DbItemClassResponse>> listItemClass(@Body BaseRequest request);

    /**
     * 查询所有商品信息
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/itemlist")
    Observable<BaseResponse<DbItemResponse>> listItem(@Body BaseRequest request);

    /**
     * 查询所有自定义分类信息
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/ordercustomclasslist")
    Observable<BaseResponse<DbOrderCustomClassResponse>> listOrderCustomClass(@Body BaseRequest request);

    /**
     * 查询所有自定义商品信息
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/ordercustomitemlist")
    Observable<BaseResponse<DbOrderCustomItemResponse>> listOrderCustomItem(@Body BaseRequest request);

    /**
     * 查询所有商品份量信息
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/itemsizelist")
    Observable<BaseResponse<DbItemSizeResponse>> listItemSize(@Body BaseRequest request);

    /**
     * 查询所有份量信息
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/sizelist")
    Observable<BaseResponse<DbSizeResponse>> listSize(@Body BaseRequest request);

    /**
     * 查询所有作法分类
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/methodclasslist")
    Observable<BaseResponse<DbMethodClassResponse>> listMethodClass(@Body BaseRequest request);

    /**
     * 查询所有作法信息
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/methodlist")
    Observable<BaseResponse<DbMethodResponse>> listMethod(@Body BaseRequest request);

    /**
     * 查询所有商品-作法对应表
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/itemmethodlist")
    Observable<BaseResponse<DbItemMethodResponse>> listItemMethod(@Body BaseRequest request);

    /**
     * 查询所有套餐
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/pkglist")
    Observable<BaseResponse<DbPkgResponse>> listPkg(@Body BaseRequest request);

    /**
     * 查询所有就餐方式信息
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/servewaylist")
    Observable<BaseResponse<DbServeWayResponse>> listServeWay(@Body BaseRequest request);

    /**
     * 查询所有账单备注信息
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/billremarklist")
    Observable<BaseResponse<DbBillRemarkResponse>> listBillRemark(@Body BaseRequest request);

    /**
     * 查询所有操作原因表
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/reasonlist")
    Observable<BaseResponse<DbReasonResponse>> listReason(@Body BaseRequest request);

    /**
     * 查询方案类信息
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/itemplanlist")
    Observable<BaseResponse<DbItemPlanResponse>> listItemPlan(@Body BaseRequest request);

    /**
     * 查询所有支付方式信息
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/allpaywaylist")
    Observable<BaseResponse<DbPayWayResponse>> listDbPayWay(@Body BaseRequest request);

    /**
     * 查询所有支付方式组信息
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/paywaygrouplist")
    Observable<BaseResponse<DbPayWayGroupResponse>> listPayWayGroup(@Body BaseRequest request);

    /**
     * 查询所有组合支付结算实例
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevicesarch/settlepaywaygroup")
    Observable<BaseResponse<DbRealPayWayGroupResponse>> settlePayWayGroup(@Body BaseRequest request);

    /**
     * 同步最新的员工信息
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/emplist")
    Observable<BaseResponse<DbEmployeeResponse>> listEmployee(@Body BaseRequest request);

    /**
     * 同步最新的单位信息
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/unit")
    Observable<BaseResponse<DbUnitResponse>> listUnit(@Body BaseRequest request);

    /**
     * 同步最新的餐类型
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/dinnertypelist")
    Observable<BaseResponse<DbDinnerTypeResponse>> listDinnerType(@Body BaseRequest request);

    /**
     * 同步最新的职位信息
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/dutylist")
    Observable<BaseResponse<DbDutyResponse>> listDuty(@Body BaseRequest request);
}
