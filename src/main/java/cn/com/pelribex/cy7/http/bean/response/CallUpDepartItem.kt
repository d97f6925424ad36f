package cn.com.pelribex.cy7.http.bean.response

import java.io.Serializable

/**
    extent: 基本数据List接口返回的数据
     *
 */
class CallUpDepartItem : Serializable {
    /**
    extent: 部门ID
     */
    var deptId: Long? = null
    /**
    extent: 部门名称
     */
    var deptName: String? = null
    /**
    extent: 该部门时候选中 用于设置编辑,添加部门
     */
    var isChecked: Boolean = false

    /**
    extent: 某个部门中，菜品的数量
     */
    var count: Double? = 0.0
}
