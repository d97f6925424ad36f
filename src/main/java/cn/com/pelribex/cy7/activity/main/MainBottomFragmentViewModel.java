/*
 * Computes the seat counts that the bottom status bar shows for one area, reading them from the
 * local database through seatDao and publishing each one as a string ObservableField for data
 * binding. When table management is on and the reserved seat id list is non-empty, every query is
 * limited to those ids; otherwise the whole area is counted. The area comes from setAreaId, and
 * until that is called the queries use area 0. Values change only when refreshSeatCounts runs.
 */
package cn.com.pelribex.cy7.activity.main;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.StringUtils2;
import cn.com.pelribex.cy7.utils.ConfigStore;

import com.orhanobut.logger.Logger;

import java.util.List;

public class MainBottomFragmentViewModel extends BaseViewModel {
    /**
     * Each field holds a count as a decimal string. totalSeats counts all seats, and the others
     * use state codes: free 1, booked 2, occupied 3, closing 4, cleaning 5, locked 6, reserved 8.
     * partPaySeats and allPaySeats are set only when supportsPaymentStatus() is true and otherwise
     * keep their previous value, which starts as null.
     */
    public ObservableField<String> totalSeats = new ObservableField<>();
    public ObservableField<String> freeSeats = new ObservableField<>();
    public ObservableField<String> bookedSeats = new ObservableField<>();
    public ObservableField<String> occupiedSeats = new ObservableField<>();
    public ObservableField<String> closingSeats = new ObservableField<>();
    public ObservableField<String> cleaningSeats = new ObservableField<>();
    public ObservableField<String> lockedSeats = new ObservableField<>();
    public ObservableField<String> partPaySeats = new ObservableField<>();
    public ObservableField<String> allPaySeats = new ObservableField<>();
    public ObservableField<String> reservedSeats = new ObservableField<>();

    private long areaId;

    public MainBottomFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The DAO calls return their counts directly, so the fields are updated on the calling thread,
     * which for MainBottomFragment's observer is the thread delivering LiveData changes.
     */
    public void refreshSeatCounts() {
        // Concatenating an int with this empty string turns each count into its text.
        final String EMPTY = "";
        List<Long> seatIds = loadSeatIds();
        // When table management is on but the reserved list is null or empty, the counts fall back
        // to the whole-area queries in the else branch.
        if (AppPrefs.isManageTable() && seatIds != null && !seatIds.isEmpty()) {
            totalSeats.set(EMPTY + getDatabase().seatDao().getAllSeatsNumWithManager(areaId, seatIds));
            freeSeats.set(EMPTY + getDatabase().seatDao().getSeatNumByStateWithManager(areaId, 1, seatIds));
            bookedSeats.set(EMPTY + getDatabase().seatDao().getSeatNumByStateWithManager(areaId, 2, seatIds));
            occupiedSeats.set(EMPTY + getDatabase().seatDao().getSeatNumByStateWithManager(areaId, 3, seatIds));
            closingSeats.set(EMPTY + getDatabase().seatDao().getSeatNumByStateWithManager(areaId, 4, seatIds));
            cleaningSeats.set(EMPTY + getDatabase().seatDao().getSeatNumByStateWithManager(areaId, 5, seatIds));
            lockedSeats.set(EMPTY + getDatabase().seatDao().getSeatNumByStateWithManager(areaId, 6, seatIds));
            reservedSeats.set(EMPTY + getDatabase().seatDao().getSeatNumByStateWithManager(areaId, 8, seatIds));
            //需要支持分单账单
            if (supportsPaymentStatus()) {
                // The booked figure set above is replaced by booked minus partly paid minus fully
                // paid; for example, 10 booked, 3 partly paid and 2 fully paid shows 5 booked.
                int bookSS = getDatabase().seatDao().getSeatNumByStateWithManager(areaId, 2, seatIds);
                int bfSS;//部分支付数量
                int deSS;//全部支付数量
                // This configuration flag chooses which pair of DAO queries supplies the partly
                // paid and fully paid counts.
                if (ConfigStore.Companion.supportPaymentStatusEnabled()) {
                    bfSS = getDatabase().seatDao().getBfSeatNumByPaymentStatus(areaId, seatIds);
                    deSS = getDatabase().seatDao().getDeSeatNumByPaymentStatus(areaId, seatIds);
                } else {
                    bfSS = getDatabase().seatDao().getBfSeatNumByManagerOnPay(areaId, seatIds);
                    deSS = getDatabase().seatDao().getDeSeatNumByManagerOnPay(areaId, seatIds);
                }
                partPaySeats.set(EMPTY + bfSS);
                allPaySeats.set(EMPTY + deSS);
                bookedSeats.set(EMPTY + (bookSS - bfSS - deSS));
            }
        } else {

            // These three strings are used only in the log line below.
            String freeCount = EMPTY + getDatabase().seatDao().getSeatNumByState1(areaId, 1);
            String bookedCount = EMPTY + getDatabase().seatDao().getSeatNumByState1(areaId, 2);
            String occupiedCount = EMPTY + getDatabase().seatDao().getSeatNumByState1(areaId, 3);
            Logger.d("数据发生了变化" + freeCount + "," + bookedCount + "," + occupiedCount);
            totalSeats.set(EMPTY + getDatabase().seatDao().getAllSeatsNum1(areaId));
            freeSeats.set(EMPTY + getDatabase().seatDao().getSeatNumByState1(areaId, 1));
            bookedSeats.set(EMPTY + getDatabase().seatDao().getSeatNumByState1(areaId, 2));
            occupiedSeats.set(EMPTY + getDatabase().seatDao().getSeatNumByState1(areaId, 3));
            closingSeats.set(EMPTY + getDatabase().seatDao().getSeatNumByState1(areaId, 4));
            cleaningSeats.set(EMPTY + getDatabase().seatDao().getSeatNumByState1(areaId, 5));
            lockedSeats.set(EMPTY + getDatabase().seatDao().getSeatNumByState1(areaId, 6));
            reservedSeats.set(EMPTY + getDatabase().seatDao().getSeatNumByState1(areaId, 8));
            //需要支持分单账单
            if (supportsPaymentStatus()) {
                // Same subtraction as in the restricted branch, but using the area-wide queries.
                int bookSS = getDatabase().seatDao().getSeatNumByState1(areaId, 2);
                int bfSS;//部分支付数量
                int deSS;//全部支付数量
                if (ConfigStore.Companion.supportPaymentStatusEnabled()) {
                    bfSS = getDatabase().seatDao().getBfSeatNumByPaymentStatus(areaId);
                    deSS = getDatabase().seatDao().getDeSeatNumByPaymentStatus(areaId);
                } else {
                    bfSS = getDatabase().seatDao().getBfSeatNum(areaId);
                    deSS = getDatabase().seatDao().getDeSeatNum(areaId);
                }
                partPaySeats.set(EMPTY + bfSS);
                allPaySeats.set(EMPTY + deSS);
                bookedSeats.set(EMPTY + (bookSS - bfSS - deSS));
            }
        }
    }

    /**
     * Takes effect only on the next refreshSeatCounts call.
     */
    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    /**
     * Returns the reserved points from preferences when table management is on, and otherwise
     * every seat id in the database.
     */
    private List<Long> loadSeatIds() {
        if (AppPrefs.isManageTable()) {
            return AppPrefs.getReservePoints();
        } else {
            return getDatabase().seatDao().getAllSeatsId();
        }
    }

    /**
     * True only when multiple settlement is enabled in the configuration and the server is at
     * version 1.3.9 or later.
     */
    public Boolean supportsPaymentStatus() {
        // Version parts are compared as numbers, so multi-digit parts order correctly.
        return ConfigStore.Companion.multipleSettlementEnabled() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.9") >= 0;
    }
}
