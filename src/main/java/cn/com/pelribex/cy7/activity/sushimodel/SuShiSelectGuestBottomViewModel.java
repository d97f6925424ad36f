/*
 * Holds the seat counts of the bottom bar as ObservableField strings for data binding.
 * refreshSeatCounts fills them by querying the seat DAO per state for the point id given at
 * construction. When isNewVersionEnabled holds, it also splits the state-2 count into deposit,
 * unpaid and remaining occupied. The bottom fragment calls it each time the shared points list
 * changes.
 */
package cn.com.pelribex.cy7.activity.sushimodel;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.StringUtils2;
import cn.com.pelribex.cy7.utils.ConfigStore;

import com.orhanobut.logger.Logger;

public class SuShiSelectGuestBottomViewModel extends BaseViewModel {

    public ObservableField<String> totalSeats = new ObservableField<>();
    public ObservableField<String> emptySeats = new ObservableField<>();
    public ObservableField<String> occupiedSeats = new ObservableField<>();
    public ObservableField<String> mdSeats = new ObservableField<>();
    public ObservableField<String> orderedSeats = new ObservableField<>();
    public ObservableField<String> lockedSeats = new ObservableField<>();
    public ObservableField<String> cleaningSeats = new ObservableField<>();
    public ObservableField<String> depositSeats = new ObservableField<>();
    public ObservableField<String> unpaidSeats = new ObservableField<>();
    public ObservableField<String> yufuSeats = new ObservableField<>();

    /**
     * Given by the constructor and passed to every query in refreshSeatCounts.
     */
    private long fromPointId;

    public SuShiSelectGuestBottomViewModel(@NonNull Application application, long fromPointId) {
        super(application);
        this.fromPointId = fromPointId;
    }

    public void refreshSeatCounts() {
        // Counts for states 1 to 3 are read and written to the debug log before the fields are
        // set.
        final String freeNum = getDatabase().seatDao().getSeatNumByState2(1, fromPointId) + "";
        String occupyNum = getDatabase().seatDao().getSeatNumByState2(2, fromPointId) + "";
        String mdNum = getDatabase().seatDao().getSeatNumByState2(3, fromPointId) + "";
        Logger.d("数据发生了变化"+freeNum + "," + occupyNum + "," + mdNum);
        // Each count becomes text by appending it to an empty string, because the fields hold
        // String.
        totalSeats.set(getDatabase().seatDao().getAllSeatsNum(fromPointId) + "");
        emptySeats.set(getDatabase().seatDao().getSeatNumByState2(1, fromPointId) + "");
        occupiedSeats.set(getDatabase().seatDao().getSeatNumByState2(2, fromPointId) + "");
        mdSeats.set(getDatabase().seatDao().getSeatNumByState2(3, fromPointId) + "");
        orderedSeats.set(getDatabase().seatDao().getSeatNumByState2(4, fromPointId) + "");
        lockedSeats.set(getDatabase().seatDao().getSeatNumByState2(5, fromPointId) + "");
        cleaningSeats.set(getDatabase().seatDao().getSeatNumByState2(6, fromPointId) + "");
        // depositSeats and unpaidSeats stay unset unless the new mode below is on.
        yufuSeats.set(getDatabase().seatDao().getSeatNumByState2(8, fromPointId) + "");

        // The new mode overwrites occupiedSeats with the state-2 total minus the deposit and
        // unpaid counts; for example, 10 seats in state 2 with 3 and 2 gives "5".
        // supportPaymentStatusEnabled decides which pair of DAO queries supplies those two counts.
        if (isNewVersionEnabled()) {
            int bfSeatCount = getDatabase().seatDao().getSeatNumByState2(2, fromPointId);
            int pointBookCount;
            int pointNoBookCount;
            if (ConfigStore.instance.supportPaymentStatusEnabled()) {
                pointBookCount = getDatabase().seatDao().getBfSeatNumNoSelfByPaymentStatus2(fromPointId);
                pointNoBookCount = getDatabase().seatDao().getDeSeatNumNoSelfByPaymentStatus2(fromPointId);
            } else {
                pointBookCount = getDatabase().seatDao().getBfSeatNumNoSelf2(fromPointId);
                pointNoBookCount = getDatabase().seatDao().getDeSeatNumNoSelf2(fromPointId);
            }
            depositSeats.set(pointBookCount + "");
            unpaidSeats.set(pointNoBookCount + "");
            occupiedSeats.set((bfSeatCount - pointBookCount - pointNoBookCount) + "");
        }
    }

    /**
     * Evaluated on every call, so a change in configuration or in the stored server version is
     * seen at the next refresh. It requires multiple settlement to be enabled and a server version
     * of at least 1.3.9.
     */
    public Boolean isNewVersionEnabled() {
        return ConfigStore.instance.multipleSettlementEnabled() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.9") >= 0;
    }

}
