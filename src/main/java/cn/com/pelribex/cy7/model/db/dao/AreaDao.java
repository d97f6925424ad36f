/*
 * Declares the Room queries over the tcb_area table: bulk insert, full delete, a live list sorted
 * by code, and two lookups that join areas to seats to read one area setting for a given point.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.model.db.tables.DbArea;

import java.util.List;

@Dao
public interface AreaDao {

  @Insert
  public void insertAll(List<DbArea> list);

  @Query("delete from tcb_area")
  public void deleteAll();

  @Query("select  * from tcb_area order by code asc")
  public LiveData<List<DbArea>> getAllAreas();

  /**
   * Reads priceFlag from the area of the seat whose id equals pointId; when no seat matches, the
   * caller gets 0.
   */
  @Query("select priceFlag from tcb_area a left join tcb_seat s on a.id=s.areaId where s.id=:pointId")
  public int getPriceFlg(long pointId);

  /**
   * Looks in both real seats (by seat id) and virtual seats (by their pointId); UNION drops
   * repeated values.
   */
  @Query("select a.isAddServiceWhenAddorder from tcb_area a left join tcb_seat s on a.id=s.areaId where s.id=:pointId union select a.isAddServiceWhenAddorder from tcb_area a left join tcb_virtual_seat vs on a.id=vs.areaId where vs.pointId=:pointId")
  public boolean isAddServiceWhenAddorder(long pointId);
}
