package cn.com.pelribex.cy7.http.bean

/**
 *{"id":1151613,"sizeId":90392,"urgentType":1}
 */

data class UrgentItem(var id: Long? = null,
                      var sizeId: Long? = null,
                      var urgentType:Int? = null )
