/*
 * Immutable request listing the labels to add to a member and those to remove.
 */
package cn.com.pelribex.cy7.http.bean

data class BindLabelRequest(
    val memberId: String,
    val addLabels: List<Label>,
    val delLabels: List<Label>
)
