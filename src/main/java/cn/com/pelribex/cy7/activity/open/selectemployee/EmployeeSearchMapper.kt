/*
 * Builds the search result list by scanning the employee list held in the shared
 * SelectEmployeeViewModel and keeping only normal rows that match the typed text.
 */
package cn.com.pelribex.cy7.activity.open.selectemployee

import cn.com.pelribex.cy7.bean.EmployeeItemBean
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

internal class EmployeeSearchMapper(private val ref: Ref.ObjectRef<SelectEmployeeViewModel>) : Function<CharSequence, ArrayList<EmployeeItemBean>> {
    override fun apply(t: CharSequence)= filterEmployees(t)

    /**
     * The result is a new list in source order; type 1 title rows are never included, and the
     * match is case-sensitive on either code or name.
     */
    fun filterEmployees(search : CharSequence): ArrayList<EmployeeItemBean>{
        var list  :ArrayList<EmployeeItemBean> = ArrayList()
        // Throws if the ObjectRef is still empty or the employee list has no value yet.
        val employeeItems = ref.element!!.employeeItems.value
        employeeItems!!.let {
            for (k in 0 until it.size) {
                val employeeItem = it[k]
                if (employeeItem.itemType == 2) {
                    if (employeeItem.code.contains(search)
                        || employeeItem.name.contains(search)
                    ) {
                        list.add(employeeItem)
                    }
                }
            }
        }
        return list
    }
}
