/*
 * Loads each duty that has at least one employee, once at creation, and publishes two lists. One
 * holds the duties; the other is flat, with each duty contributing a type 1 header row followed by
 * its employees. The lookup methods map between the two lists by duty id.
 */
package cn.com.pelribex.cy7.activity.open.selectemployee

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.bean.EmployeeItemBean
import cn.com.pelribex.cy7.model.db.tables.DbDuty
import cn.com.pelribex.cy7.utils.AppPrefs

class SelectEmployeeViewModel(
    application: Application,
    employee: String
) : BaseViewModel(application) {

    private val employeeCode: String = employee

    val duties = MutableLiveData<List<DbDuty>>()
    val employeeItems = MutableLiveData<List<EmployeeItemBean>>()

    init {
        loadDuties()
    }

    /**
     * Queries the database on the calling thread during init; postValue delivers the results on
     * the main thread later, so reads right after creation may still see null.
     */
    private fun loadDuties() {
        AppPrefs.getChoseShowItems()
        val dutyList = ArrayList<DbDuty>()
        val employeeItemList = ArrayList<EmployeeItemBean>()
        val dutyDao = getmDatabase().dutyDao()
        val duties = dutyDao.allDuty
        for (duty in duties) {
            val employeeDao = getmDatabase().employeeDao()
            val employees = employeeDao.getEmployeeByDuty(duty.id)
            // Duties without employees are left out of both lists, keeping duty indexes and header
            // order aligned.
            if (employees.size > 0) {
                dutyList.add(duty)
                //每个职责先加一个标题项（类型1）
                employeeItemList.add(
                    EmployeeItemBean(
                        duty.id,
                        duty.name,
                        duty.id,
                        1
                    )
                )
                employeeItemList.addAll(employees)
            }
        }
        this.duties.postValue(dutyList)
        this.employeeItems.postValue(employeeItemList)
    }

    /**
     * Returns the index of the header whose id equals the duty's id. With duty A having two
     * employees and duty B one, the list is A header, a1, a2, B header, b1, so B gives 3. Returns
     * 0 before any list is posted and -1 when no header matches.
     */
    fun findPositionOfDuty(data: DbDuty): Int {
        val employeeItems = employeeItems.value
        if (null != employeeItems) {
            var i = 0
            for (employeeItem in employeeItems) {
                if (employeeItem.itemType == 1) {
                    if (employeeItem.id == data.id) {
                        return i
                    }
                }
                i++
            }
        } else return 0
        return -1
    }

    /**
     * Returns the duty's index in the duties list, 0 before any list is posted, and -1 for a null
     * id or no match.
     */
    fun findDutyPositionById(dutyId: Long?): Int {
        var i = 0
        val duties = duties.value
        if (null != duties) {
            for (employeeItem in duties) {
                val id = employeeItem.id
                if (null != dutyId && id == dutyId) {
                    return i
                }
                i++
            }
        } else return 0
        return -1
    }

    class SelectEmployeeViewModelFactory(
        private val employee: String
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(SelectEmployeeViewModel::class.java)) {
                return SelectEmployeeViewModel(MyApplication.getInstance(), employee) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
