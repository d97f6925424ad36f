/*
 * Carries a required point id and a nullable bsId, neither with a default.
 */
package cn.com.pelribex.cy7.http.bean.request

class GetYaZuoCrmInfoRequest(var pointId: Long, var bsId: Long?)
