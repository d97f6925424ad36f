/*
 * Room queries for tcb_remark; reads rename the name column to bsRemark so rows map onto the
 * Remark bean instead of the DbBillRemark entity used for inserts.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.http.bean.request.Remark;
import cn.com.pelribex.cy7.model.db.tables.DbBillRemark;

import java.util.List;

@Dao
public interface BillRemarkDao {

    @Insert
    public void insertAll(List<DbBillRemark> dbBillRemark);

    @Query("delete from tcb_remark")
    public void deleteAll();

    @Query("select id,name as bsRemark from tcb_remark")
    public List<Remark> selectAll();

    @Query("select id,name as bsRemark from tcb_remark where id=:id")
    public Remark selectById(long id);
}
