/*
 * Holds one table status record as a mutable Kotlin data class with no logic of its own, so other
 * code builds, reads and changes it field by field.
 */
package cn.com.pelribex.cy7.bean

/**
 * Only id is non-nullable, so every instance needs one, while every other property accepts null.
 * The generated equals, hashCode and copy cover all constructor properties, so two records with
 * the same id but any other differing field are unequal. Because every property is var, changing
 * one alters the hashCode. The Any? properties can hold any type, so readers must check their type
 * before use. bookOrderList nests records of this same type, so equals, hashCode and toString also
 * walk those nested records.
 */
data class TableStatusData(
        var advanceBalance: Double?,
        var areacode: String?,
        var areaid: String?,
        var billRemark: String?,
        var birthday: String?,
        var bookPerson: String?,
        var bookFlg: Int?,
        var expectArriveTime: String?,
        var reservePeopleQty: String?,
        var salesmanId: String?,
        var bookingTimes: Int?,
        var bsId: Long?,
        var bscode: String?,
        var callState: Boolean?,
        var cardBalance: Double?,
        var code: String?,
        var contactTel: String?, //联系电话
        var datas: String?,
        var defCapacity: Int?,
        var deposit: Int?,
        var displayName: String?,
        var exclusionCurrentPosFlg: String?,
        var gender: String?,
        var have_item: Int?,
        var id: Long,
        var isContinuedBill: String?,
        var isVIP: Boolean?,
        var is_team: Int?,
        var lastTotal: Double?,
        var memberName: String?,
        var memberPayNum: Int?,
        var membershipCardType: String?,
        var methodName: String?,
        var name: String?,
        var openTime: String?,
        var orderRemark: String?,
        var orderType: Int?,
        var origTotal: Double?,
        var peopleqty: Int?, //实际人数
        var pid: Long?,
        var pinyin: String?,
        var pk: String?,
        var pointCard: String?,
        var pointFullName: String?,
        var pointGroupId: Long?,
        var pointIds: Any?,
        var pointTypeId: Any?,
        var posIds: Any?,
        var progressOfServingDishes: Any?,
        var salesmanName: Any?,
        var scQty: String?,
        var spendTime: String?,
        var state: Int?, //桌台状态
        var tableQty: Int?,
        var teamId: String?,
        var team_name: String?,
        var turnoverCount: Int?,
        var waitername: String?,
        var upFoodCount: Double?,
        var upFoodQty: Double?,
        var bookOrderId: String?,
        var bookOrderList: List<TableStatusData>?) {

}
