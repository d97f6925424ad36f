/*
 * Wraps the list of labels to add in one request object.
 */
package cn.com.pelribex.cy7.http.bean

data class AddMemberLabelRequest(var addLabels: List<String>)
