/*
 * Declares the Room queries on tcb_function_more: a bulk insert that replaces conflicting rows,
 * two reads per type ordered by orderId, and updates of the state or used column by id.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.model.db.tables.DbFunctionMore;

import java.util.List;

/**
 * 购物车更多功能（type 区分所在界面）
 */
@Dao
public interface FunctionMoreDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<DbFunctionMore> list);

    /**
     * Only rows whose used column is exactly 1 are returned, and the LiveData emits again after
     * writes to this table.
     */
    @Query("select * from tcb_function_more where type=:type and used=1 order by orderId")
    LiveData<List<DbFunctionMore>> getAllFunctionMoresUsed(String type);

    @Query("select * from tcb_function_more where type=:type order by orderId")
    List<DbFunctionMore> getAllFunctionMoresbyType(String type);

    @Query("update tcb_function_more set state=:state where id=:id")
    void updateFunctionState(int id, int state);

    @Query("update tcb_function_more set used=:used where id=:id")
    void updateFunctionUsed(int id, boolean used);
}
