/*
 * Holds one selectable label; two labels are equal when labelId and labelTypeId match, and labels
 * of type 6 or 7 cannot be edited.
 */
package cn.com.pelribex.cy7.http.bean

class Label(val id: String, labelId: String, labelName: String?, val labelTypeId: Long) {

    var labelId: String = labelId
    var isSelected = false
    var labelName: String? = labelName

    var name: String? = null
        set(value) {
            field = value
            labelName = value
        }

    override fun equals(obj: Any?): Boolean {
        if (obj !is Label) {
            return false
        }
        return labelId == obj.labelId && labelTypeId == obj.labelTypeId
    }

    override fun hashCode(): Int {
        return((17*31+labelId.hashCode())*31+labelTypeId.hashCode())
    }

    fun canEdit(): Boolean {
        return !(labelTypeId == 6L || labelTypeId == 7L)
    }
}
