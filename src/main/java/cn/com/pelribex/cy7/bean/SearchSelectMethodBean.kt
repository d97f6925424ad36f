/*
 * Carries an optional type and an optional mutable list of MakeMethod; both default to null, so it
 * can be built with no arguments.
 */
package cn.com.pelribex.cy7.bean

import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod

class SearchSelectMethodBean(var type: Int?=null,var methodList:ArrayList<MakeMethod>?=null)
