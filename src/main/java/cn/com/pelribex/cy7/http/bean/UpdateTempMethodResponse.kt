/*
 * Holds a reassignable list of Method values.
 */
package cn.com.pelribex.cy7.http.bean

class UpdateTempMethodResponse(var methodList: List<Method>)
