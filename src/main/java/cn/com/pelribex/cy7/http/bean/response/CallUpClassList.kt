package cn.com.pelribex.cy7.http.bean.response

import java.io.Serializable

/**
    extent: 基本数据List接口返回的数据
     *
 */
data class CallUpClassList(
        /**
        extent: 小分类名字
         */
        val smallClassName: String?,
        /**
        extent: 这个小分类中的菜品数量
         */
        val count: Double?,
        /**
        extent: 小分类ID
         */
        val smallClassId: Long?) : Serializable
