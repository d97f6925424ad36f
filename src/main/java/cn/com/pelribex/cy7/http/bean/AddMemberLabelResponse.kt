/*
 * Response data carrying the list of labels added to a member.
 */
package cn.com.pelribex.cy7.http.bean

data class AddMemberLabelResponse(
    var addLabels: List<Label>
)
