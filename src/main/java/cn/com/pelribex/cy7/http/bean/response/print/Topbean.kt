/*
 * Header record used by PrintDepositResponse.topList; every field is nullable yet defaults to an
 * empty string or zero.
 */
package cn.com.pelribex.cy7.http.bean.response.print

class Topbean {
    var relationPointName: String? = ""

    var peopleQty: Int? = 0
    var code: String? = ""
    var registerTime: String? = ""
    var registerOperatorName: String? = ""//收银操作人

    var contactTel: String?= ""

    var remark: String?= ""

    var bookPerson: String?= ""
}
