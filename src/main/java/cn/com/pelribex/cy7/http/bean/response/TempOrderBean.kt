/*
 * Describes one row of a temporary order list and picks its layout type for a multi-type list
 * adapter. Real dishes are always SUB; other rows are MAIN or Tab, depending on the stored server
 * version.
 */
package cn.com.pelribex.cy7.http.bean.response

import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import com.chad.library.adapter.base.entity.MultiItemEntity

class TempOrderBean(var pointName: String//点菜岗位名称
                    , var pointId: Long? = null//点菜岗位id
                    , var scTempId: Long? = null
                    , var scTempCode: Long //临时id
                    , var time: String//时间
                    , var qty: Double//份数
                    , var money: Double//钱
                    , var userName: String//点菜人名称
                    , var remark: String//备注
                    , var isOrder: Boolean//是否是真实菜
) : MultiItemEntity {
    companion object {
        val MAIN: Int = 0
        val SUB: Int = 1
        val Tab: Int = 2
    }
    override fun getItemType(): Int {
        return if(isOrder){
            SUB
        }else{
            // MAIN is chosen when compareVersion of the saved server version against "1.2.8"
            // returns zero or more; any negative result falls through to Tab.
            if(StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.8") >= 0 ){
                MAIN
            }else{
                Tab
            }
        }
    }
}
