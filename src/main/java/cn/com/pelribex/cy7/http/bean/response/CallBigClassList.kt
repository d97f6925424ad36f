package cn.com.pelribex.cy7.http.bean.response

import java.io.Serializable

/**
    extent: 基本数据List接口返回的数据
     *
 */
data class CallBigClassList(
        /**
        extent: 大分类名字
         */
        val bigClassName: String?,
        /**
        extent: 这个大分类中的菜品数量
         */
        val bigClassCount: Double?,
        /**
        extent: 大分类ID
         */
        val bigClassId: Long?) : Serializable
