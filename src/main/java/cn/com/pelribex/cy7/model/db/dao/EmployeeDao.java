/*
 * Room DAO for tcb_employee: bulk insert, clear, look-ups by code or id, and the employees of one
 * duty as list items.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.bean.EmployeeItemBean;
import cn.com.pelribex.cy7.model.db.tables.DbEmployee;

import java.util.List;

/**
 * 员工
 */
@Dao
public interface EmployeeDao {
    @Insert
    void insertAll(List<DbEmployee> list);

    @Query("delete from tcb_employee")
    void deleteAll();

    /**
     * limit 1 returns a single row even if codes repeat, and no match gives null.
     */
    @Query("select * from tcb_employee where code=:code limit 1")
    DbEmployee queryByCode(String code);

    @Query("select code from tcb_employee where id=:id")
    String queryCodeById(long id);

    @Query("select name from tcb_employee where code=:code limit 1")
    String queryNameByCode(String code);

    /**
     * The left join adds the duty name, which is null when no tcb_duty row matches. itemType is
     * the constant 2 on every row.
     */
    @Query("select e.id,e.code,e.name,e.dutyId,d.name as dutyName,2 as itemType from tcb_employee e left join tcb_duty d on e.dutyId=d.id where e.dutyId=:dutyId order by e.code")
    List<EmployeeItemBean> getEmployeeByDuty(long dutyId);
}
