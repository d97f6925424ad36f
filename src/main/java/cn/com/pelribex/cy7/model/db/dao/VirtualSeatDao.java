/*
 * Declares Room access to tcb_virtual_seat, where each row carries a parent pid and its own
 * pointId. Rows are added singly or in bulk, and removed by the pid and pointId pair, by parent,
 * or all at once. Update queries overwrite a fixed set of columns. Reads return a state, a count,
 * a parent's rows, or a Flowable of one row.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.model.db.tables.DbVirtualSeat;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 虚拟桌位（拼台产生的子台位）
 */
@Dao
public interface VirtualSeatDao {
    @Insert
    void insert(DbVirtualSeat virtualSeat);

    @Insert
    void insertAll(List<DbVirtualSeat> virtualSeats);

    @Query("delete from tcb_virtual_seat")
    void deleteAll();

    @Query("delete from tcb_virtual_seat where pid=:pid and pointId=:pointId")
    void deleteBy(long pid, long pointId);

    /**
     * This update matches on pointId alone, so every row with that pointId is changed whatever its
     * pid. All nine columns are overwritten, and a null string argument writes NULL.
     */
    @Query("update tcb_virtual_seat set teamName=:teamName ,startTime=:startTime,haveItems=:haveItems,deposit=:deposit,bookingName=:bookingName,continuedBill=:continuedBill,callState=:callState,advanceBalance=:advanceBalance,paymentStatus=:paymentStatus where pointId=:pointId")
    void updateLocationInfo(long pointId, String teamName, String startTime, int haveItems, double deposit,
                            String bookingName, int continuedBill, String callState, String advanceBalance,
                            int paymentStatus);

    @Query("update tcb_virtual_seat set pointState=:pointState where pointId=:pointId")
    void updateStateById(long pointId, Integer pointState);

    /**
     * This update matches on both pointId and pid. A null boxed argument writes NULL into its
     * column.
     */
    @Query("update tcb_virtual_seat set pointState=:pointState ,peopleQty=:peopleQty ,lastTotal=:lastTotal ,cardNo =:cardNo,addDuration=:addDuration,isVIP=:isVIP,upFoodCount=:upFoodCount,upFoodQty=:upFoodQty where pointId=:pointId and pid=:pid")
    void updateState(long pid, long pointId, Integer pointState, Integer peopleQty, Double lastTotal, String cardNo,
                     Integer addDuration, Integer isVIP, double upFoodCount, double upFoodQty);

    @Query("DELETE FROM tcb_virtual_seat where pid=:pid")
    void deleteByParent(Long pid);

    /**
     * There is no order by, so which row LIMIT 1 returns is left to SQLite.
     */
    @Query("SELECT * FROM tcb_virtual_seat LIMIT 1")
    Flowable<DbVirtualSeat> getSeat();

    @Query("select pointState from tcb_virtual_seat where pointId=:pointId")
    int getStateById(long pointId);

    @Query("select count(*) from tcb_virtual_seat where pid=:pid and pointId=:pointId")
    int countBy(long pid, long pointId);

    @Query("SELECT * FROM tcb_virtual_seat where pid=:pid")
    List<DbVirtualSeat> getSeatsByParent(Long pid);
}
