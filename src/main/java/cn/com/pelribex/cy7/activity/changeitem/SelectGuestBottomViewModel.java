/*
 * Counts the seats in each state for one origin point from the local database and publishes the
 * counts as strings in ObservableFields for data binding. The origin id is fixed when the factory
 * builds the model. refreshCounts runs every query again and must be called whenever seat data
 * changes; the bottom fragment calls it when the point list updates. Under new payment, two
 * payment subgroups are counted apart and taken out of the occupied count.
 */
package cn.com.pelribex.cy7.activity.changeitem;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.StringUtils2;
import com.orhanobut.logger.Logger;

public class SelectGuestBottomViewModel extends BaseViewModel {
    /**
     * All counts are held as text so layouts can bind them directly; they stay null until
     * refreshCounts first runs.
     */
    public ObservableField<String> totalSeats = new ObservableField<>();
    public ObservableField<String> freeSeats = new ObservableField<>();
    public ObservableField<String> occupiedSeats = new ObservableField<>();
    public ObservableField<String> bookedSeats = new ObservableField<>();
    public ObservableField<String> closingSeats = new ObservableField<>();
    public ObservableField<String> lockedSeats = new ObservableField<>();
    public ObservableField<String> cleaningSeats = new ObservableField<>();
    public ObservableField<String> bfSeats = new ObservableField<>();
    public ObservableField<String> deSeats = new ObservableField<>();
    public ObservableField<String> dirtySeats = new ObservableField<>();

    private long fromPointId;

    public SelectGuestBottomViewModel(@NonNull Application application, long fromPointId) {
        super(application);
        this.fromPointId = fromPointId;
    }

    public void refreshCounts() {
        // These three queries feed only the debug log; the published values are queried again
        // below.
        String freeNum = "" + getDatabase().seatDao().getSeatNumByState1(1, fromPointId);
        String occupyNum = "" + getDatabase().seatDao().getSeatNumByState1(2, fromPointId);
        String bookNum = "" + getDatabase().seatDao().getSeatNumByState1(3, fromPointId);

        Logger.d("数据发生了变化" + freeNum + "," + occupyNum + "," + bookNum);

        // Each setter pairs a state code with its field; for example, code 4 fills closingSeats.
        // bfSeats and deSeats are set only in the new-payment branch.
        totalSeats.set("" + getDatabase().seatDao().getAllSeatsNum(fromPointId));
        freeSeats.set("" + getDatabase().seatDao().getSeatNumByState1(1, fromPointId));
        occupiedSeats.set("" + getDatabase().seatDao().getSeatNumByState1(2, fromPointId));
        bookedSeats.set("" + getDatabase().seatDao().getSeatNumByState1(3, fromPointId));
        closingSeats.set("" + getDatabase().seatDao().getSeatNumByState1(4, fromPointId));
        lockedSeats.set("" + getDatabase().seatDao().getSeatNumByState1(5, fromPointId));
        cleaningSeats.set("" + getDatabase().seatDao().getSeatNumByState1(6, fromPointId));
        dirtySeats.set("" + getDatabase().seatDao().getSeatNumByState1(8, fromPointId));


        // The two subgroups are subtracted from the occupied total: 10 occupied with 3 bf and 2 de
        // publishes 5.
        if (canUseNewPayment()) {
            int occupied = getDatabase().seatDao().getSeatNumByState1(2, fromPointId);
            int bf, de;
            // The payment-status setting picks which pair of DAO queries counts the two subgroups.
            if (ConfigStore.instance.supportPaymentStatusEnabled()) {
                bf = getDatabase().seatDao().getBfSeatNumNoSelfByPaymentStatus(fromPointId);
                de = getDatabase().seatDao().getDeSeatNumNoSelfByPaymentStatus(fromPointId);
            } else {
                bf = getDatabase().seatDao().getBfSeatNumNoSelf(fromPointId);
                de = getDatabase().seatDao().getDeSeatNumNoSelf(fromPointId);
            }
            bfSeats.set("" + bf);
            deSeats.set("" + de);
            //使用新功能 占用时去除以下的状态
            occupied = occupied - bf - de;
            occupiedSeats.set("" + occupied);

        }
    }

    /**
     * Needs the multiple-settlement config and a server version of at least "1.3.9", compared
     * part by part as numbers.
     */
    public Boolean canUseNewPayment() {
        return ConfigStore.instance.multipleSettlementEnabled() &&
                 StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.9") >= 0;
    }
}
