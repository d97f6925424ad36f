package cn.com.pelribex.cy7.http.bean.response

/**
 * Server config flags, mostly 0/1 where 1 enables. Defaults below are what the app uses when a
 * field is absent from the response, so changing one silently changes behaviour.
 */
class SysConfigResponseKt(
) {
    var addOrderPriceAuth: Int = 0//	新品是否能修改价格	0	Int	0为否，1为是

    var bigClassCallUpAuth: Int = 0//	催菜显示大类开关 	0	int	催菜时显示大类	0为否，1为是

    var canlFullGiftAuth: Int = 0//	赠菜是否撤销满赠送	0	int	收银重算时，若订单存在满赠	0为否，1为是

    var changePriceAuth: Int = 0//	手机端改价开关	0	int	允许门店在手机端改价开关	0为否，1为是

    var cleanAuth: Int = 0//	是否启用手机端清机开关	0	int	手机端清机	0为否,1为是

    var closedAccountAuth: Int = 0//	手机端是否自动翻台	0	int	收银结账后，手机端订单自动翻台	0为否，1为是

    var copyItemAuth: Int = 0//	已点菜是否能点份数	0	int	已点商品菜是否能点份数	0为否，1为是

    var depositAuth: Int = 0//	充值授权	0	int

    var editItemPkgPartBillAuth: Int = 0//	修改点菜单是否同时修改包厢的单	0	int	修改点菜单是否同时修改包厢的单	0为否，1为是

    var fastSettleAuth: Int = 0//	快速结账功能：结账后自动更新为已出品；结账后自动无人

    var fullGiftAuth: Int = 0//	手机端赠菜是否支持全单赠送	0	int	手机端赠菜是否支持全单赠送	0为否，1为是

    var isHaveCrmMemberDiscAuth: Int = 0//	是否享受会员权限 (配置之前开关打开后，就有会员权限)	打开为1，关闭为0

    /**
     * Checked as passValue greater than zero rather than equal to 1.
     */
    var isHaveSettleRemark: Int = 0//	是否启用结账备注，配置定义备注名字， 传递结账备注， passValue>0	传递结账备注  passValue＞0为是

    var itemCallUpAuth: Int = 0//	是否允许手机端催菜，开关打开后，手机可以进行催菜	0	int	是否允许手机端催菜，	0为否，1为是

    var itemLimitAuth: Int = 0//	手机端是否支持超时估清设置	0	int

    var itemMoreEatAuth: Int = 0//	手机端是否支持退菜	0	int	手机端是否支持退菜	0为否，1为是

    var itemSelloutAuth: Int = 0//	手机端是否支持估清	0	int	手机端是否支持估清	0为否，1为是

    var juHeAuth: Int = 0//	手机端结账是否支持聚合收钱码	0	int	手机端结账是否支持聚合收钱码。若有打印机且收银结账支持，则该功能可用	0为否，1为是

    var makeUpPkgAuth: Int = 0//	点订牌功能	0	int	点订牌功能	0为否，1为是

    var minimumChargeAuth: Int = 0//	低消费配置	0	int	低消费配置 0为否，1为是

    var pointCallUpAuth: Int = 0//	是否允许指定催菜	0	int

    var pointHastenAuth: Int = 0//	是否允许催菜	0	int	是否允许催菜或指定催菜功能	0为否，1为是

    var returnPointAndSettleAuth: Int = 0//	退点并结账	0	int	退点并结账	0为否，1为是

    var scOrderAuth: Int = 0//	整单退菜	0	int	整单退菜	0为否，1为是

    var serviceFeeAuth: Int = 0//	手机端服务费配置	0	int	收银结账中输入服务费时，手机端验证服务费权限，如果为0，之前收银结账输入的服务费清空	0为否，1为是

    var sharePointAuth: Int = 0//	拼点功能	0	int	拼点功能。为1，手机端所有修改台号、拼单模块删除	0为否，1为是

    var smallClassCallUpAuth: Int = 0//	催菜显示小类开关	0	Int	0为否，1为是

    var unKitchenPrintAuth: Int = 0//	是否支持手机端打印非厨显	0	int	是否支持手机端打印非厨显，值为0时，拼接非厨显功能中的
    //S1,P3,P5,P6 这些非厨显的默认模板都打印，P1,M6这些非厨显的默认模板都不打印	0为否，1为是

    var openBillAuth: Int = 1//	开台授权，此参数作用于开台，添加客人	1	int	开台授权，此参数作用于开台，添加客人	0为否，1为是

    /**
     * Defaults to 1, so only one phone per account stays online unless the server sends 0.
     */
    var posSerialAuth: Int = 1//	账号并发操作开关	1	int	类似于收银机账号，在不同的手机上使用，只能有一台手机在线，
    //新手机登录并点菜、预结账、结账后，原手机会被挤下线	0为否，1为是

    var temporaryItemAuth: Int = 1//	临时菜开关，控制临时菜菜品选择界面是否显示临时菜	1	int	临时菜开关	0为否，1为是

    var temporaryItemNewAuth: Int = 1//	临时菜新开关	1	int	临时菜新开关	0为否，1为是

    var presentItemAuth: Int = 1//	菜品上/下架开关 此开关打开，手机端才可限制单品上/下架，控制条件的生效/失效的权限

    var addPresentItemAuth: Int = 1//	快速上菜（顾客未走时上菜）	0为否，1为是

    var isShowItemCount: Int = 1//	是否显示具体份数 该开关，控制下单和菜单显示还剩多少份

    var checkbillAuth: Int = 1//	对账完成发送信息到其他收银机

    var backcheckbillAuth: Int = 1//	反结账开关设置	0为否，1为是

    var placeAnOrderAuth: Int = 1//	新开订单（新开营业单）	0为否，1为是

    var orderCancelAuth: Int = 1//	拆订单

    var bizSettlementAuth: Int = 1//	收银如有挂账，手机端收款操作开关

    var pkgLableAuth: Int = 1//	打印打包标签	0为否，1为是

    var renewalOrderAuth: Int = 1//	在原营业单上加单

    var hastenAuth: Int = 1//	收银端授权时该权限控制手机端催菜功能

    var servingAuth: Int = 1//	上菜开关	该权限为1时，手机端才会显示上菜功能

    var callUpAuth: Int = 1//	手机端是否支持叫起

    var printSettledAuth: Int = 1//	已结账订单可重复打印	0为否，1为是

    /**
     * Nullable so a missing value can be told apart; the three modes are 0, 1 and 2, and 2 is the
     * default.
     */
    var regDepositAuth: Int? = 2//	挂单充值模式（小单模式）	0.有单充值；
    //1.有单充值到营业单；
    //2.一律有单充值

    var cancelDepositAuth: Int? = 1//	取消挂单				//是否打印取消单	1--打印 ， 2---不打印

    var printBillAuth: Int = 1//	是否支持手机端打印结账账单	0为否，1为是

    var reserveBillAuth: Int = 1//	是否开启预订单	0为否，1为是

    /**
     * Nullable like the other optional flags; callers must treat null as off or handle it
     * explicitly.
     */
    var itemUrgentAuth: Int? = 0//	    是否开启并发单	0为否，1为是

    var scanOrderAuth: Int? = 0//	是否启用扫码点单	0为否，1为是
}
