/*
 * Room DAO over two local tables: tcb_seat holds real seats, and tcb_virtual_seat holds virtual
 * seats that point to a parent real seat through pid. Reads come in three shapes. Plain DbSeat
 * rows come from tcb_seat alone. Merged PointBean lists union both tables into one column set,
 * ordered so each real seat sits with its virtual children. Counts add the per-table counts
 * together. List reads return LiveData, so observers get fresh results when either table changes;
 * scalar reads and writes run synchronously on the caller's thread. Every write here changes
 * tcb_seat only, so virtual-seat rows are never modified through this interface.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import cn.com.pelribex.cy7.bean.PointBean;
import cn.com.pelribex.cy7.model.db.tables.DbSeat;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Room generates the implementation at build time and checks each query string against the entity
 * schema then. A renamed column in DbSeat, or one missing from PointBean's column set, fails the
 * build rather than the running app. Each merged query repeats the same projection, so a column
 * added to one branch must be added to every branch of every union, in the same position.
 */
@Dao
public interface SeatDao {
    //清空座位表
    @Query("delete from tcb_seat")
    void deleteAll();

    //根据区域查询座位及虚拟座位，排除指定点位
    @Query("select * from (select id ,code,name,displayName,pointState,defCapacity,maxCapacity," +
                   "areaId,peopleQty,lastTotal,isVIP,cardNo,seatId as tempid,0 as realSeatId," +
                   "addDuration,id as pid,upFoodQty,upFoodCount, deposit,bookingName,continuedBill," +
                   "callState,teamName,startTime,haveItems,advanceBalance,paymentStatus,openSxqhxt," +
                   "cancelBillPointFlg " +
                   " from tcb_seat s where areaId=:areaId " +
                   " and id!=:mfromPointId " +
                   "union " +
                   "select v.pointId as id,v.pointCode as code ,v.pointName as name,v.pointName as displayName," +
                   "v.pointState, v.defCapacity,v.maxCapacity,v.areaId,v.peopleQty,v.lastTotal," +
                   "v.isVIP,v.cardNo,s.seatId as tempid,v.seatId as realSeatId,v.addDuration,pid," +
                   "v.upFoodQty,v.upFoodCount, v.deposit,v.bookingName,v.continuedBill,v.callState ," +
                   "v.teamName,v.startTime,v.haveItems,v.advanceBalance,v.paymentStatus,v.openSxqhxt," +
                   "v.cancelBillPointFlg " +
                   " from tcb_virtual_seat v " +
                   " left join tcb_seat s on v.pid=s.id where v.areaId=:areaId and id!=:mfromPointId " +
                   ") a " +
                   " order by tempid,realSeatId,name")
    LiveData<List<PointBean>> getSeatsByAreaId(long areaId, long mfromPointId);

    //根据区域ID查询 所有字段信息
    //LiveData : 数据一变化，方法返回值也变了 ，就是观察Seat表上发生的一些改变
    @Query("select * from tcb_seat where areaId=:mAreaId")
    LiveData<List<DbSeat>> getSeatsByAreaId(long mAreaId);

    //根据区域及名称或编码模糊查询座位及虚拟座位
    @Query("select * from (select id ,code,name,displayName,pointState,defCapacity,maxCapacity," +
                   "areaId,peopleQty,lastTotal,isVIP,cardNo,seatId as tempid,0 as realSeatId," +
                   "addDuration,id as pid,upFoodQty,upFoodCount, deposit,bookingName,continuedBill," +
                   "callState,teamName,startTime,haveItems,advanceBalance,paymentStatus,openSxqhxt," +
                   "cancelBillPointFlg " +
                   " from tcb_seat s where areaId=:mAreaId " +
                   "union " +
                   "select v.pointId as id,v.pointCode as code ,v.pointName as name,v.pointName as displayName," +
                   "v.pointState, v.defCapacity,v.maxCapacity,v.areaId,v.peopleQty,v.lastTotal," +
                   "v.isVIP,v.cardNo,s.seatId as tempid,v.seatId as realSeatId,v.addDuration,pid," +
                   "v.upFoodQty,v.upFoodCount, v.deposit,v.bookingName,v.continuedBill,v.callState ," +
                   "v.teamName,v.startTime,v.haveItems,v.advanceBalance,v.paymentStatus,v.openSxqhxt," +
                   "v.cancelBillPointFlg " +
                   " from tcb_virtual_seat v " +
                   " left join tcb_seat s on v.pid=s.id where v.areaId=:mAreaId) a " +
                   " where name Like '%' || (:search)|| '%' or code Like '%' || (:search)|| '%'" +
                   " order by tempid,realSeatId,name")
    LiveData<List<PointBean>> getSeatsByAreaId1(long mAreaId, String search);

    //查询所有座位id
    @Query("select id from tcb_seat")
    List<Long> getAllSeatsId();

    //查询前台座位表里面的所有记录
    @Query("select * from tcb_seat")
    LiveData<List<DbSeat>> getAllSeats();

    /**
     * Lists every real and virtual seat whose name or code contains the search text, with no area
     * filter. The id!=:mfromPointId exclusion sits only in the real-seat branch, so a virtual row
     * whose pointId equals mfromPointId is still returned. The search text is wrapped as
     * '%'||search||'%' on the outer query, so it sees the virtual rows' pointName and pointCode
     * under the aliases name and code. SQLite's LIKE ignores ASCII case, and % or _ typed by the
     * user act as wildcards. A null search makes the concatenation null, so no row matches.
     */
    @Query("select * from (select id ,code,name,displayName,pointState,defCapacity,maxCapacity," +
                   "areaId,peopleQty,lastTotal,isVIP,cardNo,seatId as tempid,0 as realSeatId," +
                   "addDuration,id as pid,upFoodQty,upFoodCount, deposit,bookingName,continuedBill," +
                   "callState,teamName,startTime,haveItems,advanceBalance,paymentStatus,openSxqhxt," +
                   "cancelBillPointFlg " +
                   " from tcb_seat s where id !=:mfromPointId " +
                   "union " +
                   "select v.pointId as id,v.pointCode as code ,v.pointName as name,v.pointName as displayName," +
                   "v.pointState, v.defCapacity,v.maxCapacity,v.areaId,v.peopleQty,v.lastTotal," +
                   "v.isVIP,v.cardNo,s.seatId as tempid,v.seatId as realSeatId,v.addDuration,pid," +
                   "v.upFoodQty,v.upFoodCount, v.deposit,v.bookingName,v.continuedBill,v.callState ," +
                   "v.teamName,v.startTime,v.haveItems,v.advanceBalance,v.paymentStatus,v.openSxqhxt," +
                   "v.cancelBillPointFlg " +
                   " from tcb_virtual_seat v " +
                   " left join tcb_seat s on v.pid=s.id ) a " +
                   " where name Like '%' || (:search)|| '%' or code Like '%' || (:search)|| '%'" +
                   " order by tempid,realSeatId,name")
    LiveData<List<PointBean>> getAllSeats1(long mfromPointId, String search);

    @Insert
    void insert(DbSeat seat);

    /**
     * Room runs the whole list in one transaction, so a single duplicate key aborts the call and
     * none of the list is kept. An empty list inserts nothing and does not fail.
     */
    @Insert
    void insertAll(List<DbSeat> seats);

    /**
     * Same merged list and same real-only exclusion as getAllSeats1(long, String), but it matches
     * code exactly with = instead of LIKE, so a scanned or typed code returns only that point.
     * Code comparison with = is case-sensitive in SQLite. A null searchCode matches nothing
     * because code = NULL is never true.
     */
    @Query("select * from (select id ,code,name,displayName,pointState,defCapacity,maxCapacity," +
                   "areaId,peopleQty,lastTotal,isVIP,cardNo,seatId as tempid,0 as realSeatId," +
                   "addDuration,id as pid,upFoodQty,upFoodCount, deposit,bookingName,continuedBill," +
                   "callState,teamName,startTime,haveItems,advanceBalance,paymentStatus,openSxqhxt," +
                   "cancelBillPointFlg " +
                   " from tcb_seat s where id !=:mfromPointId " +
                   "union " +
                   "select v.pointId as id,v.pointCode as code ,v.pointName as name,v.pointName as displayName," +
                   "v.pointState, v.defCapacity,v.maxCapacity,v.areaId,v.peopleQty,v.lastTotal," +
                   "v.isVIP,v.cardNo,s.seatId as tempid,v.seatId as realSeatId,v.addDuration,pid," +
                   "v.upFoodQty,v.upFoodCount, v.deposit,v.bookingName,v.continuedBill,v.callState ," +
                   "v.teamName,v.startTime,v.haveItems,v.advanceBalance,v.paymentStatus,v.openSxqhxt," +
                   "v.cancelBillPointFlg " +
                   " from tcb_virtual_seat v " +
                   " left join tcb_seat s on v.pid=s.id ) a " +
                   " where code = (:searchCode)" +
                   " order by tempid,realSeatId,name")
    LiveData<List<PointBean>> getAllSeatsByCode(long mfromPointId, String searchCode);

    /**
     * Merged exact-code lookup limited to seats with pointState 2 and lastTotal above 0 in both
     * branches. Real and virtual seats get the same filter, so a virtual point with a bill
     * qualifies even when its parent real seat has none. Example: a virtual row with pointState 2
     * and lastTotal 35.0 matches; the same row with lastTotal 0 is dropped.
     */
    @Query("select * from (select id ,code,name,displayName,pointState,defCapacity,maxCapacity," +
                   "areaId,peopleQty,lastTotal,isVIP,cardNo,seatId as tempid,0 as realSeatId," +
                   "addDuration,id as pid,upFoodQty,upFoodCount, deposit,bookingName,continuedBill," +
                   "callState,teamName,startTime,haveItems,advanceBalance,paymentStatus,openSxqhxt," +
                   "cancelBillPointFlg " +
                   " from tcb_seat s where s.pointState = 2 and s.lastTotal >0 " +
                   "union " +
                   "select v.pointId as id,v.pointCode as code ,v.pointName as name,v.pointName as displayName," +
                   "v.pointState, v.defCapacity,v.maxCapacity,v.areaId,v.peopleQty,v.lastTotal," +
                   "v.isVIP,v.cardNo,s.seatId as tempid,v.seatId as realSeatId,v.addDuration,pid," +
                   "v.upFoodQty,v.upFoodCount, v.deposit,v.bookingName,v.continuedBill,v.callState ," +
                   "v.teamName,v.startTime,v.haveItems,v.advanceBalance,v.paymentStatus,v.openSxqhxt," +
                   "v.cancelBillPointFlg " +
                   " from tcb_virtual_seat v " +
                   " left join tcb_seat s on v.pid=s.id where v.pointState = 2 and v.lastTotal >0 ) a " +
                   " where code = (:searchCode)" +
                   " order by tempid,realSeatId,name")
    LiveData<List<PointBean>> getAllSeatsByCodeOnPay(String searchCode);

    /**
     * Unfiltered merged list narrowed only by the LIKE search on name or code. Each virtual row's
     * tempid is its parent's seatId, taken through the left join, so ordering by tempid then
     * realSeatId (0 for real seats) puts a real seat ahead of its virtual children with positive
     * seatId. Virtual rows with no matching parent get a null tempid, and SQLite sorts nulls first
     * in ascending order. UNION also removes rows that are identical across every selected column.
     */
    @Query("select * from (select id ,code,name,displayName,pointState,defCapacity,maxCapacity," +
                   "areaId,peopleQty,lastTotal,isVIP,cardNo,seatId as tempid,0 as realSeatId," +
                   "addDuration,id as pid,upFoodQty,upFoodCount, deposit,bookingName,continuedBill," +
                   "callState,teamName,startTime,haveItems,advanceBalance,paymentStatus,openSxqhxt," +
                   "cancelBillPointFlg " +
                   " from tcb_seat s " +
                   "union " +
                   "select v.pointId as id,v.pointCode as code ,v.pointName as name,v.pointName as displayName," +
                   "v.pointState, v.defCapacity,v.maxCapacity,v.areaId,v.peopleQty,v.lastTotal," +
                   "v.isVIP,v.cardNo,s.seatId as tempid,v.seatId as realSeatId,v.addDuration,pid," +
                   "v.upFoodQty,v.upFoodCount, v.deposit,v.bookingName,v.continuedBill,v.callState ," +
                   "v.teamName,v.startTime,v.haveItems,v.advanceBalance,v.paymentStatus,v.openSxqhxt," +
                   "v.cancelBillPointFlg " +
                   " from tcb_virtual_seat v " +
                   " left join tcb_seat s on v.pid=s.id) a " +
                   " where name Like '%' || (:search)|| '%' or code Like '%' || (:search)|| '%'" +
                   " order by tempid,realSeatId, name")
    LiveData<List<PointBean>> getAllSeats1(String search);

    /**
     * Exact-code variant of getAllSeats1(String), with no area, state or exclusion filter. It
     * returns a list rather than one row because a real and a virtual point may share a code, and
     * more than one point could carry the same code.
     */
    @Query("select * from (select id ,code,name,displayName,pointState,defCapacity,maxCapacity," +
                   "areaId,peopleQty,lastTotal,isVIP,cardNo,seatId as tempid,0 as realSeatId," +
                   "addDuration,id as pid,upFoodQty,upFoodCount, deposit,bookingName,continuedBill," +
                   "callState,teamName,startTime,haveItems,advanceBalance,paymentStatus,openSxqhxt," +
                   "cancelBillPointFlg " +
                   " from tcb_seat s " +
                   "union " +
                   "select v.pointId as id,v.pointCode as code ,v.pointName as name,v.pointName as displayName," +
                   "v.pointState, v.defCapacity,v.maxCapacity,v.areaId,v.peopleQty,v.lastTotal," +
                   "v.isVIP,v.cardNo,s.seatId as tempid,v.seatId as realSeatId,v.addDuration,pid," +
                   "v.upFoodQty,v.upFoodCount, v.deposit,v.bookingName,v.continuedBill,v.callState ," +
                   "v.teamName,v.startTime,v.haveItems,v.advanceBalance,v.paymentStatus,v.openSxqhxt," +
                   "v.cancelBillPointFlg " +
                   " from tcb_virtual_seat v " +
                   " left join tcb_seat s on v.pid=s.id) a " +
                   " where code = (:searchCode)" +
                   " order by tempid,realSeatId,name")
    LiveData<List<PointBean>> getAllSeatsByCode(String searchCode);

    /**
     * The (areaId=:mAreaId or 0=:mAreaId) test makes 0 mean every area. Passing 0 reduces the area
     * condition to true, while passing 7 keeps only rows with areaId 7. Both branches also require
     * pointState 2 and lastTotal above 0 before the exact code match on the outer query.
     */
    @Query("select * from (select id ,code,name,displayName,pointState,defCapacity,maxCapacity," +
                   "areaId,peopleQty,lastTotal,isVIP,cardNo,seatId as tempid,0 as realSeatId," +
                   "addDuration,id as pid,upFoodQty,upFoodCount, deposit,bookingName,continuedBill," +
                   "callState,teamName,startTime,haveItems,advanceBalance,paymentStatus,openSxqhxt," +
                   "cancelBillPointFlg " +
                   " from tcb_seat s where (s.areaId=:mAreaId or 0=:mAreaId) and s.pointState = 2 and s.lastTotal >0 " +
                   "union " +
                   "select v.pointId as id,v.pointCode as code ,v.pointName as name,v.pointName as displayName," +
                   "v.pointState, v.defCapacity,v.maxCapacity,v.areaId,v.peopleQty,v.lastTotal," +
                   "v.isVIP,v.cardNo,s.seatId as tempid,v.seatId as realSeatId,v.addDuration,pid," +
                   "v.upFoodQty,v.upFoodCount, v.deposit,v.bookingName,v.continuedBill,v.callState ," +
                   "v.teamName,v.startTime,v.haveItems,v.advanceBalance,v.paymentStatus,v.openSxqhxt," +
                   "v.cancelBillPointFlg " +
                   " from tcb_virtual_seat v " +
                   " left join tcb_seat s on v.pid=s.id where (v.areaId=:mAreaId or 0=:mAreaId) and v.pointState = 2 and v.lastTotal >0 ) a " +
                   " where code = (:searchCode)" +
                   " order by tempid,realSeatId,name")
    LiveData<List<PointBean>> getSeatsByAreaIdByCodeOnPay(long mAreaId, String searchCode);

    /**
     * Same area-or-all, pointState 2 and lastTotal above 0 filter as getSeatsByAreaIdByCodeOnPay,
     * but it searches name or code with LIKE. Example: area 0 with search "A1" returns billed
     * seats named or coded A1, A10 or XA1 from every area.
     */
    @Query("select * from (select id ,code,name,displayName,pointState,defCapacity,maxCapacity," +
                   "areaId,peopleQty,lastTotal,isVIP,cardNo,seatId as tempid,0 as realSeatId," +
                   "addDuration,id as pid,upFoodQty,upFoodCount, deposit,bookingName,continuedBill," +
                   "callState,teamName,startTime,haveItems,advanceBalance,paymentStatus,openSxqhxt," +
                   "cancelBillPointFlg " +
                   " from tcb_seat s where (s.areaId=:mAreaId or 0=:mAreaId) and s.pointState = 2 and s.lastTotal >0 " +
                   "union " +
                   "select v.pointId as id,v.pointCode as code ,v.pointName as name,v.pointName as displayName," +
                   "v.pointState, v.defCapacity,v.maxCapacity,v.areaId,v.peopleQty,v.lastTotal," +
                   "v.isVIP,v.cardNo,s.seatId as tempid,v.seatId as realSeatId,v.addDuration,pid," +
                   "v.upFoodQty,v.upFoodCount, v.deposit,v.bookingName,v.continuedBill,v.callState ," +
                   "v.teamName,v.startTime,v.haveItems,v.advanceBalance,v.paymentStatus,v.openSxqhxt," +
                   "v.cancelBillPointFlg " +
                   " from tcb_virtual_seat v " +
                   " left join tcb_seat s on v.pid=s.id where (v.areaId=:mAreaId or 0=:mAreaId) and v.pointState = 2 and v.lastTotal >0) a " +
                   " where name Like '%' || (:search)|| '%' or code Like '%' || (:search)|| '%'" +
                   " order by tempid,realSeatId,name")
    LiveData<List<PointBean>> getSeatsByAreaIdOnPay(long mAreaId, String search);

    /**
     * Exact-code lookup inside one area. Unlike the OnPay variants, there is no 0-means-all
     * shortcut here: area 0 matches only rows whose areaId is actually 0.
     */
    @Query("select * from (select id ,code,name,displayName,pointState,defCapacity,maxCapacity," +
                   "areaId,peopleQty,lastTotal,isVIP,cardNo,seatId as tempid,0 as realSeatId," +
                   "addDuration,id as pid,upFoodQty,upFoodCount, deposit,bookingName,continuedBill," +
                   "callState,teamName,startTime,haveItems,advanceBalance,paymentStatus,openSxqhxt," +
                   "cancelBillPointFlg " +
                   " from tcb_seat s where areaId=:mAreaId " +
                   "union " +
                   "select v.pointId as id,v.pointCode as code ,v.pointName as name,v.pointName as displayName," +
                   "v.pointState, v.defCapacity,v.maxCapacity,v.areaId,v.peopleQty,v.lastTotal," +
                   "v.isVIP,v.cardNo,s.seatId as tempid,v.seatId as realSeatId,v.addDuration,pid," +
                   "v.upFoodQty,v.upFoodCount, v.deposit,v.bookingName,v.continuedBill,v.callState ," +
                   "v.teamName,v.startTime,v.haveItems,v.advanceBalance,v.paymentStatus,v.openSxqhxt," +
                   "v.cancelBillPointFlg " +
                   " from tcb_virtual_seat v " +
                   " left join tcb_seat s on v.pid=s.id where v.areaId=:mAreaId) a " +
                   " where code = (:searchCode)" +
                   " order by tempid,realSeatId,name")
    LiveData<List<PointBean>> getSeatsByAreaIdByCode(long mAreaId, String searchCode);

    /**
     * Reads real seats only, as entities, by area and state. The boxed parameters may be null, but
     * areaId = NULL is never true in SQL, so a null argument returns an empty list.
     */
    @Query("select * from tcb_seat where areaId=:areaId and pointState=:state ")
    LiveData<List<DbSeat>> getSeatsByIdAndState(Long areaId, Integer state);

    /**
     * Same as the two-argument form, but it also drops the seat whose id equals mfromPointId. This
     * keeps the point the user is acting from out of the choices offered.
     */
    @Query("select * from tcb_seat where areaId=:areaId and pointState=:state and id!=:mfromPointId ")
    LiveData<List<DbSeat>> getSeatsByIdAndState(Long areaId, Integer state,long mfromPointId);

    /**
     * Merged area-and-state list that applies the mfromPointId exclusion in both branches. This
     * differs from the all-area variants, where only real seats are excluded. The virtual branch's
     * id test is unqualified, so which table's id it reads depends on the two tables' columns.
     * Ordering follows the shared tempid, realSeatId, name rule.
     */
    @Query("select * from (select id ,code,name,displayName,pointState,defCapacity,maxCapacity," +
                   "areaId,peopleQty,lastTotal,isVIP,cardNo,seatId as tempid,0 as realSeatId," +
                   "addDuration,id as pid,upFoodQty,upFoodCount, deposit,bookingName,continuedBill," +
                   "callState,teamName,startTime,haveItems,advanceBalance,paymentStatus,openSxqhxt," +
                   "cancelBillPointFlg " +
                   " from tcb_seat s where areaId=:areaId and pointState=:state  and id!=:mfromPointId " +
                   "union " +
                   "select v.pointId as id,v.pointCode as code ,v.pointName as name,v.pointName as displayName," +
                   "v.pointState, v.defCapacity,v.maxCapacity,v.areaId,v.peopleQty,v.lastTotal," +
                   "v.isVIP,v.cardNo,s.seatId as tempid,v.seatId as realSeatId,v.addDuration,pid," +
                   "v.upFoodQty,v.upFoodCount, v.deposit,v.bookingName,v.continuedBill,v.callState ," +
                   "v.teamName,v.startTime,v.haveItems,v.advanceBalance,v.paymentStatus,v.openSxqhxt," +
                   "v.cancelBillPointFlg " +
                   " from tcb_virtual_seat v " +
                   " left join tcb_seat s on v.pid=s.id where v.areaId=:areaId and v.pointState=:state and id!=:mfromPointId" +
                   ") a " +
                   " order by tempid,realSeatId,name")
    LiveData<List<PointBean>> getSeatsByIdAndState1(Long areaId,Integer state,long mfromPointId);


    /**
     * Merged area-and-state list with the LIKE search on name or code and no exclusion of a source
     * point. The filter runs after the union, so a virtual seat is kept or dropped by its own
     * pointName and pointCode, not its parent's.
     */
    @Query("select * from (select id ,code,name,displayName,pointState,defCapacity,maxCapacity," +
                   "areaId,peopleQty,lastTotal,isVIP,cardNo,seatId as tempid,0 as realSeatId," +
                   "addDuration,id as pid,upFoodQty,upFoodCount, deposit,bookingName,continuedBill," +
                   "callState,teamName,startTime,haveItems,advanceBalance,paymentStatus,openSxqhxt," +
                   "cancelBillPointFlg " +
                   " from tcb_seat s where areaId=:areaId and pointState=:state " +
                   "union " +
                   "select v.pointId as id,v.pointCode as code ,v.pointName as name,v.pointName as displayName," +
                   "v.pointState, v.defCapacity,v.maxCapacity,v.areaId,v.peopleQty,v.lastTotal," +
                   "v.isVIP,v.cardNo,s.seatId as tempid,v.seatId as realSeatId,v.addDuration,pid," +
                   "v.upFoodQty,v.upFoodCount, v.deposit,v.bookingName,v.continuedBill,v.callState ," +
                   "v.teamName,v.startTime,v.haveItems,v.advanceBalance,v.paymentStatus,v.openSxqhxt," +
                   "v.cancelBillPointFlg " +
                   " from tcb_virtual_seat v " +
                   " left join tcb_seat s on v.pid=s.id where v.areaId=:areaId and v.pointState=:state) a " +
                   " where name Like '%' || (:search)|| '%' or code Like '%' || (:search)|| '%'" +
                   " order by tempid,realSeatId,name")
    LiveData<List<PointBean>> getSeatsByIdAndState1(Long areaId, Integer state, String search);

    /**
     * Exact-code form of the area-and-state merged query. A null area or state yields no rows, as
     * with the other boxed-parameter queries.
     */
    @Query("select * from (select id ,code,name,displayName,pointState,defCapacity,maxCapacity," +
                   "areaId,peopleQty,lastTotal,isVIP,cardNo,seatId as tempid,0 as realSeatId," +
                   "addDuration,id as pid,upFoodQty,upFoodCount, deposit,bookingName,continuedBill," +
                   "callState,teamName,startTime,haveItems,advanceBalance,paymentStatus,openSxqhxt," +
                   "cancelBillPointFlg " +
                   " from tcb_seat s where areaId=:areaId and pointState=:state " +
                   "union " +
                   "select v.pointId as id,v.pointCode as code ,v.pointName as name,v.pointName as displayName," +
                   "v.pointState, v.defCapacity,v.maxCapacity,v.areaId,v.peopleQty,v.lastTotal," +
                   "v.isVIP,v.cardNo,s.seatId as tempid,v.seatId as realSeatId,v.addDuration,pid," +
                   "v.upFoodQty,v.upFoodCount, v.deposit,v.bookingName,v.continuedBill,v.callState ," +
                   "v.teamName,v.startTime,v.haveItems,v.advanceBalance,v.paymentStatus,v.openSxqhxt," +
                   "v.cancelBillPointFlg " +
                   " from tcb_virtual_seat v " +
                   " left join tcb_seat s on v.pid=s.id where v.areaId=:areaId and v.pointState=:state) a " +
                   " where code = (:searchCode)" +
                   " order by tempid,realSeatId,name")
    LiveData<List<PointBean>> getSeatsByIdAndStateByCode(Long areaId, Integer state, String searchCode);

    /**
     * Reads real seats only, as entities, in one state across every area. Virtual seats in that
     * state are not included; use getSeatsByState1 for the merged view.
     */
    @Query("select * from tcb_seat where  pointState=:mState")
    LiveData<List<DbSeat>> getSeatsByState(int mState);

    /**
     * Merged list of one state across all areas, excluding mfromPointId in both branches. As in
     * getSeatsByIdAndState1, the virtual branch's id test is unqualified.
     */
    @Query("select * from (select id ,code,name,displayName,pointState,defCapacity,maxCapacity," +
                   "areaId,peopleQty,lastTotal,isVIP,cardNo,seatId as tempid,0 as realSeatId," +
                   "addDuration,id as pid,upFoodQty,upFoodCount, deposit,bookingName,continuedBill," +
                   "callState,teamName,startTime,haveItems,advanceBalance,paymentStatus,openSxqhxt," +
                   "cancelBillPointFlg " +
                   " from tcb_seat s where pointState=:mState " +
                   " and id!=:mfromPointId " +
                   "union " +
                   "select v.pointId as id,v.pointCode as code ,v.pointName as name,v.pointName as displayName," +
                   "v.pointState, v.defCapacity,v.maxCapacity,v.areaId,v.peopleQty,v.lastTotal," +
                   "v.isVIP,v.cardNo,s.seatId as tempid,v.seatId as realSeatId,v.addDuration,pid," +
                   "v.upFoodQty,v.upFoodCount, v.deposit,v.bookingName,v.continuedBill,v.callState ," +
                   "v.teamName,v.startTime,v.haveItems,v.advanceBalance,v.paymentStatus,v.openSxqhxt," +
                   "v.cancelBillPointFlg " +
                   " from tcb_virtual_seat v " +
                   " left join tcb_seat s on v.pid=s.id where v.pointState=:mState " +
                   " and id!=:mfromPointId ) a " +
                   " order by tempid,realSeatId,name")
    LiveData<List<PointBean>> getSeatsByState1(int mState, long mfromPointId);

    /**
     * Merged list of one state across all areas, narrowed by the LIKE search. Nothing is excluded,
     * so the source point itself can appear.
     */
    @Query("select * from (select id ,code,name,displayName,pointState,defCapacity,maxCapacity," +
                   "areaId,peopleQty,lastTotal,isVIP,cardNo,seatId as tempid,0 as realSeatId," +
                   "addDuration,id as pid,upFoodQty,upFoodCount, deposit,bookingName,continuedBill," +
                   "callState,teamName,startTime,haveItems,advanceBalance,paymentStatus,openSxqhxt," +
                   "cancelBillPointFlg " +
                   " from tcb_seat s where pointState=:mState " +
                   "union " +
                   "select v.pointId as id,v.pointCode as code ,v.pointName as name,v.pointName as displayName," +
                   "v.pointState, v.defCapacity,v.maxCapacity,v.areaId,v.peopleQty,v.lastTotal," +
                   "v.isVIP,v.cardNo,s.seatId as tempid,v.seatId as realSeatId,v.addDuration,pid," +
                   "v.upFoodQty,v.upFoodCount, v.deposit,v.bookingName,v.continuedBill,v.callState ," +
                   "v.teamName,v.startTime,v.haveItems,v.advanceBalance,v.paymentStatus,v.openSxqhxt," +
                   "v.cancelBillPointFlg " +
                   " from tcb_virtual_seat v " +
                   " left join tcb_seat s on v.pid=s.id where v.pointState=:mState) a " +
                   " where name Like '%' || (:search)|| '%' or code Like '%' || (:search)|| '%'" +
                   " order by tempid,realSeatId,name")
    LiveData<List<PointBean>> getSeatsByState1(int mState, String search);

    /**
     * Exact-code form of the state-only merged query, with no area restriction and no exclusion.
     */
    @Query("select * from (select id ,code,name,displayName,pointState,defCapacity,maxCapacity," +
                   "areaId,peopleQty,lastTotal,isVIP,cardNo,seatId as tempid,0 as realSeatId," +
                   "addDuration,id as pid,upFoodQty,upFoodCount, deposit,bookingName,continuedBill," +
                   "callState,teamName,startTime,haveItems,advanceBalance,paymentStatus,openSxqhxt," +
                   "cancelBillPointFlg " +
                   " from tcb_seat s where pointState=:mState " +
                   "union " +
                   "select v.pointId as id,v.pointCode as code ,v.pointName as name,v.pointName as displayName," +
                   "v.pointState, v.defCapacity,v.maxCapacity,v.areaId,v.peopleQty,v.lastTotal," +
                   "v.isVIP,v.cardNo,s.seatId as tempid,v.seatId as realSeatId,v.addDuration,pid," +
                   "v.upFoodQty,v.upFoodCount, v.deposit,v.bookingName,v.continuedBill,v.callState ," +
                   "v.teamName,v.startTime,v.haveItems,v.advanceBalance,v.paymentStatus,v.openSxqhxt," +
                   "v.cancelBillPointFlg " +
                   " from tcb_virtual_seat v " +
                   " left join tcb_seat s on v.pid=s.id where v.pointState=:mState) a " +
                   " where code = (:searchCode)" +
                   " order by tempid,realSeatId,name")
    LiveData<List<PointBean>> getSeatsByStateByCode(int mState, String searchCode);

    /**
     * Reads one real seat as an entity and never looks at virtual seats. Room returns null when no
     * row has this id, so callers must null-check before touching fields.
     */
    @Query("select * from tcb_seat where id=:pointId limit 1")
    DbSeat getRealSeatById(Long pointId);

    /**
     * Resolves a point id against both tables and maps it to a PointBean: a real seat by its id,
     * or a virtual seat by its pointId. limit 1 keeps a single row for the single return value.
     * There is no ORDER BY, so if both tables held the same id, the row returned is whichever
     * SQLite yields first. Returns null when neither table matches.
     */
    @Query("select * from (select id ,code,name,displayName,pointState,defCapacity,maxCapacity," +
                   "areaId,peopleQty,lastTotal,isVIP,cardNo,seatId as tempid,0 as realSeatId," +
                   "addDuration,id as pid,upFoodQty,upFoodCount, deposit,bookingName,continuedBill," +
                   "callState,teamName,startTime,haveItems,advanceBalance,paymentStatus,openSxqhxt," +
                   "cancelBillPointFlg " +
                   " from tcb_seat s where id=:pointId " +
                   " union " +
                   " select v.pointId as id,v.pointCode as code ,v.pointName as name,v.pointName as displayName," +
                   "v.pointState, v.defCapacity,v.maxCapacity,v.areaId,v.peopleQty,v.lastTotal," +
                   "v.isVIP,v.cardNo,s.seatId as tempid,v.seatId as realSeatId,v.addDuration,pid," +
                   "v.upFoodQty,v.upFoodCount, v.deposit,v.bookingName,v.continuedBill,v.callState ," +
                   "v.teamName,v.startTime,v.haveItems,v.advanceBalance,v.paymentStatus,v.openSxqhxt," +
                   "v.cancelBillPointFlg " +
                   " from tcb_virtual_seat v " +
                   " left join tcb_seat s on v.pid=s.id where v.pointId=:pointId) a " +
                   " limit 1 ")
    PointBean getSeatById(Long pointId);

    /**
     * In SQLite, the trailing limit 1 applies to the whole compound select, not just the virtual
     * branch. At most one code comes back, from either the real seat or the virtual point. Returns
     * null when neither exists.
     */
    @Query("select code from tcb_seat where id=:pointId union select pointCode as code " +
                   " from tcb_virtual_seat where pointId=:pointId limit 1")
    String getSeatCodeById(Long pointId);

    /**
     * Real seats answer with displayName, while virtual points answer with pointName, since they
     * have no separate display name here. UNION drops a duplicate when both branches return the
     * same text, and limit 1 covers the whole compound. Returns null when no row matches.
     */
    @Query("select displayName from tcb_seat where id=:pointId union select pointName " +
                   " from tcb_virtual_seat where pointId=:pointId limit 1")
    String getSeatNameById(Long pointId);

    /**
     * Reads state from tcb_seat only, so a virtual point id finds nothing. With no row, Room's
     * generated code returns the primitive default 0 instead of throwing, and 0 cannot be told
     * apart from a stored state of 0.
     */
    @Query("select pointState from tcb_seat where id=:id")
    int getStateById(long id);

    /**
     * Changes only tcb_seat, so a virtual point's state is not touched by this call. A null
     * pointState writes NULL. That row then fails every pointState = n filter in the queries above
     * until it is set again.
     */
    @Query("update tcb_seat set pointState=:pointState where id=:id")
    void updateStateById(long id, Integer pointState);

    /**
     * Writes the billing-related columns of one real seat in a single statement, so they change
     * together and observers see one update instead of several. Boxed arguments passed as null
     * store NULL. For lastTotal, NULL also fails the lastTotal>0 tests used by the OnPay lists and
     * counts. Rows with no matching id are left alone and no error is raised.
     */
    @Query("update tcb_seat set pointState=:pointState ,peopleQty=:peo ,lastTotal=:money ," +
                   "cardNo =:cardNo,addDuration=:addDuration,isVIP=:isVIP,upFoodCount=:upFoodCount," +
                   "upFoodQty=:upFoodQty,cancelBillPointFlg=:cancelBillPointFlg where id=:id")
    void updateState(long id, Integer pointState, Integer peo, Double money, String cardNo, Integer addDuration, Integer isVIP, double upFoodCount, double upFoodQty,Integer cancelBillPointFlg);

    /**
     * Room matches the entity by primary key and overwrites every mapped column, including ones
     * the caller did not mean to change. A seat not yet in the table is silently skipped rather
     * than inserted.
     */
    @Update
    void updateSeat(DbSeat seat);

    /**
     * Room applies the whole list inside one transaction. Entities whose key is absent are
     * skipped, and an empty list changes nothing.
     */
    @Update
    void updateSeats(List<DbSeat> seats);

    /**
     * Each inner select returns exactly one row, even when zero rows match, so sum(cnt) is never
     * null. UNION ALL is required: with plain UNION, two equal counts such as 3 and 3 would
     * collapse into one row and sum to 3 instead of 6. Only real seats are checked against
     * mfromPointId; virtual points in the state are all counted. Only rows with cancelBillPointFlg
     * 0 are included.
     */
    @Query("select sum(cnt) " +
                   "from(select count(id) as cnt from tcb_seat where pointState=:mState and id!=:mfromPointId " +
                   "and cancelBillPointFlg=0 " +
                   " union all select count(pointId) as cnt from tcb_virtual_seat where pointState=:mState " +
                   "and cancelBillPointFlg=0 " +
                   ")")
    int getSeatNumByState1(int mState,long mfromPointId);

    /**
     * Same sum of two counts as getSeatNumByState1(int, long), but it keeps rows with
     * cancelBillPointFlg 1. Rows holding any other flag value, including NULL, appear in neither
     * count.
     */
    @Query("select sum(cnt) " +
                   "from(select count(id) as cnt from tcb_seat where pointState=:mState and id!=:mfromPointId " +
                   "and cancelBillPointFlg=1 " +
                   " union all select count(pointId) as cnt from tcb_virtual_seat where pointState=:mState " +
                   "and cancelBillPointFlg=1 " +
                   ")")
    int getSeatNumByState2(int mState,long mfromPointId);

    /**
     * Counts real seats whose id is in choseIds, plus virtual points whose parent pid is in
     * choseIds. A managed real seat therefore brings its virtual children into the count. Room
     * expands the list into one placeholder per element; an empty list gives in () with no
     * matches, so the result is 0. Area 0 means every area.
     */
    @Query("select sum(cnt)  " +
                   "from (select count(id) as cnt from tcb_seat where pointState=:mState and " +
                   " id in (:choseIds) and (areaId=:mAreaId or 0=:mAreaId)" +
                   "union all select count(pointId) as cnt  " +
                   "from tcb_virtual_seat where pointState=:mState and " +
                   " pid in (:choseIds) and (areaId=:mAreaId or 0=:mAreaId)" +
                   ")")
    int getSeatNumByStateWithManager(long mAreaId,int mState,List<Long> choseIds);

    /**
     * Total in one state for an area, or every area when mAreaId is 0, across both tables. UNION
     * ALL keeps equal per-table counts from merging. Example: 4 real and 2 virtual seats in state
     * 1 for area 3 give 6.
     */
    @Query("select sum(cnt) from (select count(id) as cnt from tcb_seat where pointState=:mState " +
                   "and (areaId=:mAreaId or 0=:mAreaId)" +
                   "union all select count(pointId) from tcb_virtual_seat  where pointState=:mState " +
                   "and (areaId=:mAreaId or 0=:mAreaId)" +
                   "  " +
                   ") ")
    int getSeatNumByState1(long mAreaId,int mState);

    //根据管理人员所管理的区域查询座位数量
    @Query("select sum(cnt) " +
                   "from (select count(id) as cnt from tcb_seat where id in(:choseIds) " +
                   "and (areaId=:mAreaId or 0=:mAreaId)" +
                   "union all select count(pointId) from tcb_virtual_seat " +
                   " where pid in(:choseIds) and (areaId=:mAreaId or 0=:mAreaId)" +
                   ") ")
    int getAllSeatsNumWithManager(long mAreaId, List<Long> choseIds);

    /**
     * All points, real plus virtual, in one area, or everywhere when mAreaId is 0. The second
     * count's column has no alias, but the outer sum(cnt) still works because a compound select
     * takes its column names from the first branch.
     */
    @Query("select sum(cnt) from (select count(id) as cnt from tcb_seat " +
                   "where (areaId =:mAreaId or 0=:mAreaId)" +
                   "union all select count(pointId) from tcb_virtual_seat " +
                   "where (areaId =:mAreaId or 0=:mAreaId)" +
                   ")")
    int getAllSeatsNum1(long mAreaId);

    //查询座位表的记录数
    @Query("select count(id) from tcb_seat")
    int getAllSeatsNum();

    //查询除自己之外的座位数量
    @Query("select sum(cnt) from " +
                   "(select count(id) as cnt from tcb_seat where id!=:mfromPointId union all " +
                   "select count(pointId) " +
                   "from tcb_virtual_seat  where pid!=:mfromPointId" +
                   ") ")
    int getAllSeatsNum(long mfromPointId);

    //查询区域内已预付但未付清的座位数量
    @Query("select sum(cnt) from (" +
                   "select count(id) as cnt from tcb_seat " +
                   "where (areaId=:mAreaId or 0=:mAreaId) and pointState = 2 and lastTotal>0 " +
                   "and (advanceBalance+0) > 0.0 and lastTotal!=(advanceBalance+0)" +
                   " union all select count(pointId) from tcb_virtual_seat " +
                   " where (areaId=:mAreaId or 0=:mAreaId) and pointState = 2 and lastTotal>0" +
                   " and (advanceBalance+0) > 0.0 and lastTotal!=(advanceBalance+0))")
    int getBfSeatNum(long mAreaId);

    //根据管理人员所管理的区域查询已预付但未付清的座位数量
    @Query("select sum(cnt)  " +
                   "from (select count(id) as cnt from tcb_seat where  pointState = 2 and lastTotal >0 " +
                   "and (advanceBalance+0)>0.0 and (advanceBalance+0)!=lastTotal " +
                   "and  id in (:choseIds) and (areaId=:mAreaId or 0=:mAreaId)" +
                   "union all select count(pointId) as cnt  " +
                   "from tcb_virtual_seat where pointState = 2 and lastTotal >0 " +
                   "and (advanceBalance+0)>0.0 and (advanceBalance+0)!=lastTotal " +
                   "and  pid in (:choseIds) and (areaId=:mAreaId or 0=:mAreaId)" +
                   ")")
    int getBfSeatNumByManagerOnPay(long mAreaId, List<Long> choseIds);

    //查询区域内支付状态为1的座位数量
    @Query("select sum(cnt) from (" +
                   "select count(id) as cnt from tcb_seat " +
                   "where (areaId=:mAreaId or 0=:mAreaId) and pointState = 2 and paymentStatus==1" +
                   " union all select count(pointId) from tcb_virtual_seat " +
                   " where (areaId=:mAreaId or 0=:mAreaId) and pointState = 2 and paymentStatus==1" + ")")
    int getBfSeatNumByPaymentStatus(long mAreaId);

    //根据管理人员所管理的区域查询支付状态为1的座位数量
    @Query("select sum(cnt)  " +
                   "from (select count(id) as cnt from tcb_seat where  pointState = 2 and paymentStatus==1 " +
                   "and id in (:choseIds) and (areaId=:mAreaId or 0=:mAreaId)" +
                   "union all select count(pointId) as cnt  " +
                   "from tcb_virtual_seat where pointState = 2 and paymentStatus==1 " +
                   "and pid in (:choseIds) and (areaId=:mAreaId or 0=:mAreaId)" +
                   ")")
    int getBfSeatNumByPaymentStatus(long mAreaId, List<Long> choseIds);

    //查询除自己之外已预付但未付清的座位数量
    @Query("select sum(cnt) from (" +
                   "select count(id) as cnt from tcb_seat " +
                   "where id!=:mfromPointId and pointState = 2 and lastTotal>0 " +
                   "and (advanceBalance+0)>0.0 " +
                   "and lastTotal!=(advanceBalance+0) " +
                   " union all select count(pointId) from tcb_virtual_seat " +
                   " where pid!=:mfromPointId and pointState = 2 and lastTotal>0" +
                   " and (advanceBalance+0)>0.0 and lastTotal!=(advanceBalance+0) " +
                   ") ")
    int getBfSeatNumNoSelf(long mfromPointId);

    //查询除自己之外已预付但未付清且cancelBillPointFlg为1的座位数量
    @Query("select sum(cnt) from (" +
                   "select count(id) as cnt from tcb_seat " +
                   "where id!=:mfromPointId and pointState = 2 and lastTotal>0 " +
                   "and (advanceBalance+0)>0.0 " +
                   "and lastTotal!=(advanceBalance+0) and cancelBillPointFlg=1" +
                   " union all select count(pointId) from tcb_virtual_seat " +
                   " where pid!=:mfromPointId and pointState = 2 and lastTotal>0" +
                   " and (advanceBalance+0)>0.0 and lastTotal!=(advanceBalance+0)" +
                   " and cancelBillPointFlg=1)")
    int getBfSeatNumNoSelf2(long mfromPointId);

    //查询除自己之外支付状态为1的座位数量
    @Query("select sum(cnt) from (" +
                   "select count(id) as cnt from tcb_seat " +
                   "where id!=:mfromPointId and pointState = 2 and paymentStatus==1" +
                   " union all select count(pointId) from tcb_virtual_seat " +
                   " where pid!=:mfromPointId and pointState = 2 and paymentStatus==1" + " ) ")
    int getBfSeatNumNoSelfByPaymentStatus(long mfromPointId);

    //查询除自己之外支付状态为1且cancelBillPointFlg为1的座位数量
    @Query("select sum(cnt) from (" +
                   "select count(id) as cnt from tcb_seat " +
                   "where id!=:mfromPointId and pointState = 2 and paymentStatus==1 " +
                   " and cancelBillPointFlg=1" +
                   " union all select count(pointId) from tcb_virtual_seat " +
                   " where pid!=:mfromPointId and pointState = 2 and  paymentStatus==1" +
                   " and cancelBillPointFlg=1)")
    int getBfSeatNumNoSelfByPaymentStatus2(long mfromPointId);

    //查询区域内有消费且预付为0的座位数量
    @Query("select sum(cnt) from (" +
                   "select count(id) as cnt from tcb_seat " +
                   "where (areaId=:mAreaId or 0=:mAreaId) and pointState = 2 and lastTotal>0" +
                   " and (advanceBalance+0)=0.0 " +
                   " union all select count(pointId) from tcb_virtual_seat " +
                   " where (areaId=:mAreaId or 0=:mAreaId) and pointState = 2 and lastTotal>0" +
                   " and (advanceBalance+0)=0.0 " +
                   ") ")
    int getDeSeatNum(long mAreaId);

    //根据管理人员所管理的区域查询有消费且预付为0的座位数量
    @Query("select sum(cnt)  " +
                   "from (select count(id) as cnt from tcb_seat where  pointState = 2 and lastTotal >0 " +
                   "and (advanceBalance+0)=0.0 and  id in (:choseIds) and (areaId=:mAreaId or 0=:mAreaId)" +
                   "union all select count(pointId) as cnt  " +
                   "from tcb_virtual_seat where pointState = 2 and lastTotal >0 " +
                   "and (advanceBalance+0)=0.0 and  pid in (:choseIds) and (areaId=:mAreaId or 0=:mAreaId)" +
                   ")")
    int getDeSeatNumByManagerOnPay(long mAreaId, List<Long> choseIds);

    //查询区域内支付状态为2的座位数量
    @Query("select sum(cnt) from (" +
                   "select count(id) as cnt from tcb_seat " +
                   "where (areaId=:mAreaId or 0=:mAreaId) and pointState = 2 and paymentStatus==2" +
                   " union all select count(pointId) from tcb_virtual_seat " +
                   " where (areaId=:mAreaId or 0=:mAreaId) and pointState = 2 and paymentStatus==2" + ") ")
    int getDeSeatNumByPaymentStatus(long mAreaId);

    //根据管理人员所管理的区域查询支付状态为2的座位数量
    @Query("select sum(cnt)  " +
                   "from (select count(id) as cnt from tcb_seat where  pointState = 2 and paymentStatus==2 " +
                   " and id in (:choseIds) and (areaId=:mAreaId or 0=:mAreaId)" +
                   "union all select count(pointId) as cnt  " +
                   "from tcb_virtual_seat where pointState = 2 and paymentStatus==2 " +
                   " and  pid in (:choseIds) and (areaId=:mAreaId or 0=:mAreaId)" +
                   ")")
    int getDeSeatNumByPaymentStatus(long mAreaId, List<Long> choseIds);

    //查询除本身自己之外有消费且预付为0的座位数量
    @Query("select sum(cnt) from (" +
                   "select count(id) as cnt from tcb_seat " +
                   "where id!=:mfromPointId and pointState = 2 and lastTotal>0" +
                   " and (advanceBalance+0)=0.0 " +
                   " union all select count(pointId) from tcb_virtual_seat " +
                   " where pid!=:mfromPointId and pointState = 2 and lastTotal>0" +
                   " and (advanceBalance+0)=0.0 " +
                   ") ")
    int getDeSeatNumNoSelf(long mfromPointId);

    //查询除本身自己之外有消费、预付为0且cancelBillPointFlg为1的座位数量
    @Query("select sum(cnt) from (" +
                   "select count(id) as cnt from tcb_seat " +
                   "where id!=:mfromPointId and pointState = 2 and lastTotal>0" +
                   " and (advanceBalance+0)=0.0 " +
                   "and cancelBillPointFlg=1" +
                   " union all select count(pointId) from tcb_virtual_seat " +
                   " where pid!=:mfromPointId and pointState = 2 and lastTotal>0" +
                   " and (advanceBalance+0)=0.0 " +
                   "and cancelBillPointFlg=1" +
                   ") ")
    int getDeSeatNumNoSelf2(long mfromPointId);

    //查询除本身自己之外支付状态为2的座位数量
    @Query("select sum(cnt) from (" +
                   "select count(id) as cnt from tcb_seat " +
                   "where id!=:mfromPointId and pointState = 2 and paymentStatus==2" +
                   " union all select count(pointId) from tcb_virtual_seat " +
                   " where pid!=:mfromPointId and pointState = 2 and paymentStatus==2" + " ) ")
    int getDeSeatNumNoSelfByPaymentStatus(long mfromPointId);

    //查询除本身自己之外支付状态为2且cancelBillPointFlg为1的座位数量
    @Query("select sum(cnt) from (" +
                   "select count(id) as cnt from tcb_seat " +
                   "where id!=:mfromPointId and pointState = 2 and paymentStatus==2" +
                   " and cancelBillPointFlg=1" +
                   " union all select count(pointId) from tcb_virtual_seat " +
                   " where pid!=:mfromPointId and pointState = 2 and paymentStatus==2" +
                   " and cancelBillPointFlg=1" +") ")
    int getDeSeatNumNoSelfByPaymentStatus2(long mfromPointId);

    /**
     * Reads the openSxqhxt column of a real seat only. When no seat has this id, Room's generated
     * code returns 0, which cannot be told apart from a stored 0.
     */
    @Query("select openSxqhxt from tcb_seat where id=:id")
    int getOpenSxqhxtById(long id);

    /**
     * Adds one to addDuration on every real seat in a single statement; each call advances the
     * counter by one unit, and the caller's schedule sets what that unit means. A value of -1
     * marks a seat whose counter is frozen. Example: 5 becomes 6, while -1 stays -1. A NULL
     * addDuration also stays unchanged, because NULL != -1 is not true in SQL. Virtual points are
     * not advanced.
     */
    @Query("update tcb_seat set addDuration=addDuration+1 where addDuration!=-1")
    void updateTime();

    /**
     * Existence check for a real seat: 0 means the id is absent from tcb_seat. Virtual point ids
     * always give 0 here.
     */
    @Query("select count(*) from  tcb_seat where id=:id")
    int getPointCount(long id);

    //返回点位的 pointGroupId
    @Query("select pointGroupId from (" +
                   "select pointGroupId " +
                   " from tcb_seat s where id=:pointId " +
                   " union " +
                   " select pointGroupId " +
                   " from tcb_virtual_seat v " +
                   " where v.pointId=:pointId" + ") " +
                   " a " +
                   "limit 1 ")
    Long getPointGroupIdById(Long pointId);

    //返回点位的 isAddServiceWhenAddorder 标志
    @Query("select isAddServiceWhenAddorder from " +
                   "tcb_seat where id=:id " +
                   "union select isAddServiceWhenAddorder  " +
                   " from tcb_virtual_seat where pointId=:id limit 1")
    boolean isAddServiceWhenAddorder(long id);

    //返回点位的 cancelBillPointFlg 标志
    @Query("select cancelBillPointFlg from " +
                   "tcb_seat where id=:id " +
                   "union select cancelBillPointFlg  " +
                   " from tcb_virtual_seat where pointId=:id limit 1")
    boolean isCancelBillPointFlg(long id);

    /**
     * Room's Flowable re-runs the query whenever tcb_seat changes and emits the first row. When
     * the table is empty, Room emits nothing rather than null, so a subscriber waiting on the
     * first item keeps waiting until a seat is inserted.
     */
    @Query("select * from tcb_seat limit 1 ")
    Flowable<DbSeat> getSeat();

    /**
     * advanceBalance arrives as a String and is stored as given. The count queries compare it as
     * (advanceBalance+0), which makes SQLite convert numeric text before comparing. Example:
     * '12.5' becomes 12.5, so a seat with lastTotal 12.5 counts as fully prepaid, while lastTotal
     * 20 counts as partly prepaid. Only tcb_seat rows are updated.
     */
    @Query("update tcb_seat set teamName=:teamName ,startTime=:startTime,haveItems=:haveItems " +
                   ",deposit=:deposit,bookingName=:bookingName,continuedBill=:continueBill," +
                   "callState=:callState,advanceBalance=:advanceBalance," +
                   "paymentStatus=:paymentStatus where id=:id")
    void updateLocationInfo(long id, String teamName, String startTime, int haveItems, double deposit, String bookingName, int continueBill, String callState, String advanceBalance, int paymentStatus);

    /**
     * A real point answers with its own waiterID. A virtual point has no row in tcb_seat under its
     * pointId, so the second branch reads the waiterID of its parent real seat through pid. limit
     * 1 applies to the whole compound select. When nothing matches, Room returns the primitive
     * default 0.
     */
    @Query("select waiterID from tcb_seat a where a.id=:mPointId " +
                   "union select waiterID from tcb_seat where id in (select pid from tcb_virtual_seat where pointId=:mPointId)" +
                   "limit 1")
    long getWaiterId(long mPointId);//获取服务员id

}
