/*
 * Mutable payment record whose amounts start at zero while its way id, name, type id and sort
 * order start at fixed values.
 */
package cn.com.pelribex.cy7.http.bean

/**
 * 美团支付。
 */
class MtPayWay {
    var give_change = 0.0
    var is_deposit = 0  //1、是订金；0、非订金
    var pay_money = 0.0
    var take_money = 0.0
    var payway_id = "9" //支付方式id，美团支付方式，固定值: 9
    var payway_name = "美团点评团购"    //支付方式名称，美团支付方式，固定值：美团点评团购
    var payway_type_id =  "509"  //支付方式类型id，美团支付类型，固定值: 509
    var sort_order = 1  //排序编号，固定值：1
}
