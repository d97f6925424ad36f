/*
 * Holds the legend's seat counts as strings in ObservableFields that the layout binds to.
 * refreshSeatCounts asks the seat DAO, state by state, for counts under bsId and stores each
 * result. When isFeatureEnabled is true, it also loads two extra counts and subtracts them from
 * the occupied figure. The fragment reads isFeatureEnabled as well, to decide which legend groups
 * to show.
 */
package cn.com.pelribex.cy7.activity.main.deposit.guest;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.StringUtils2;
import cn.com.pelribex.cy7.utils.ConfigStore;

import com.orhanobut.logger.Logger;

public class DepositSelectGuestBottomViewModel extends BaseViewModel {
    public ObservableField<String> allSeatCount = new ObservableField<>();
    public ObservableField<String> freeSeatCount = new ObservableField<>();
    public ObservableField<String> occupiedSeatCount = new ObservableField<>();
    public ObservableField<String> bookedSeatCount = new ObservableField<>();
    public ObservableField<String> closeAccountSeatCount = new ObservableField<>();
    public ObservableField<String> cleanUpSeatCount = new ObservableField<>();
    public ObservableField<String> lockedSeatCount = new ObservableField<>();
    /**
     * bfSeatCount and deSeatCount are set only when isFeatureEnabled holds; otherwise they stay
     * null.
     */
    public ObservableField<String> bfSeatCount = new ObservableField<>();
    public ObservableField<String> deSeatCount = new ObservableField<>();
    //部分付清客位数
    public ObservableField<String> partPaySeatCount = new ObservableField<>();

    /**
     * Fixed at construction; every count query is scoped by it.
     */
    private long bsId;
    public DepositSelectGuestBottomViewModel(@NonNull Application application, long bsId) {
        super(application);
        this.bsId = bsId;
    }
    //根据数据库中各状态的客位数刷新底部统计
    public void refreshSeatCounts() {


      // These three counts only feed the log line. The stored values below query the DAO again.
      String freeSeats=  getDatabase().seatDao().getSeatNumByState1(1, bsId)+"";
        String occupiedSeats=  getDatabase().seatDao().getSeatNumByState1(2, bsId)+"";
        String bookedSeats=   getDatabase().seatDao().getSeatNumByState1(3, bsId)+"";
        Logger.d("数据发生了变化"+freeSeats+","+occupiedSeats+","+bookedSeats);

        // Each int becomes text through concatenation with "", so a count of 0 shows as "0".
        allSeatCount.set(getDatabase().seatDao().getAllSeatsNum(bsId) + "");
        freeSeatCount.set(getDatabase().seatDao().getSeatNumByState1(1, bsId) + "");
        occupiedSeatCount.set(getDatabase().seatDao().getSeatNumByState1(2, bsId) + "");
        bookedSeatCount.set(getDatabase().seatDao().getSeatNumByState1(3, bsId) + "");
        closeAccountSeatCount.set(getDatabase().seatDao().getSeatNumByState1(4, bsId) + "");
        cleanUpSeatCount.set(getDatabase().seatDao().getSeatNumByState1(5, bsId) + "");
        lockedSeatCount.set(getDatabase().seatDao().getSeatNumByState1(6, bsId) + "");
        //部分付清
        partPaySeatCount.set(getDatabase().seatDao().getSeatNumByState1(8, bsId) + "");
        // The occupied figure shown excludes the two extra groups. For example, 10 occupied, 3 bf
        // and 2 de shows 5. The occupied count is queried again as an int, because the field above
        // holds a String.
        if (isFeatureEnabled()) {

            int occupiedCount = getDatabase().seatDao().getSeatNumByState1(2, bsId);

            int bfCount, deCount;
            // The ConfigStore switch picks the payment-status-based queries or the plain ones;
            // both results are used the same way.
            if (ConfigStore.instance.supportPaymentStatusEnabled()) {
                bfCount = getDatabase().seatDao().getBfSeatNumNoSelfByPaymentStatus(bsId);
                deCount = getDatabase().seatDao().getDeSeatNumNoSelfByPaymentStatus(bsId);
            } else {
                bfCount = getDatabase().seatDao().getBfSeatNumNoSelf(bsId);
                deCount = getDatabase().seatDao().getDeSeatNumNoSelf(bsId);
            }
            bfSeatCount.set("" + bfCount);
            deSeatCount.set("" + deCount);
            occupiedSeatCount.set(occupiedCount - bfCount - deCount + "");
        }
    }

    /**
     * Both conditions are checked on every call, so a changed switch or server version applies
     * from the next refresh. Callers unbox the returned Boolean.
     */
    public Boolean isFeatureEnabled() {
        // Needs both the config switch and server version 1.3.9 or later.
        return  ConfigStore.instance.multipleSettlementEnabled() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.9") >= 0;
    }



}
