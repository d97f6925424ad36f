/*
 * Pairs bill-level amounts, lastTotal and takeMoney, with a list of QrPayWay entries, each
 * carrying its own payway ids, amounts and an isDeposit flag. Everything is set through setters
 * after the no-arg constructor. isWuuPosPreSettle starts true, devType starts at 4, and paywayList
 * stays null until set.
 */
package cn.com.pelribex.cy7.http.bean.request;

import java.util.List;

public class QueryQrRequest {

    private long bsId;
    private long pointId;
    /**
     * lastTotal and takeMoney are doubles; nothing here checks that they match the sums of the
     * QrPayWay amounts.
     */
    private double lastTotal;
    private double takeMoney;
    /**
     * The setter keeps the caller's list reference, so entries the caller adds later are included.
     */
    private List<QrPayWay> paywayList;
    /**
     * Starts true, so a caller must call setWuuPosPreSettle(false) to clear it.
     */
    private boolean isWuuPosPreSettle = true;
    private int devType = 4;

    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public double getLastTotal() {
        return lastTotal;
    }

    public void setLastTotal(double lastTotal) {
        this.lastTotal = lastTotal;
    }

    public double getTakeMoney() {
        return takeMoney;
    }

    public void setTakeMoney(double takeMoney) {
        this.takeMoney = takeMoney;
    }

    public List<QrPayWay> getPaywayList() {
        return paywayList;
    }

    public void setPaywayList(List<QrPayWay> paywayList) {
        this.paywayList = paywayList;
    }

    public boolean isWuuPosPreSettle() {
        return isWuuPosPreSettle;
    }

    public void setWuuPosPreSettle(boolean wuuPosPreSettle) {
        isWuuPosPreSettle = wuuPosPreSettle;
    }

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    /**
     * Static nested, so entries can be created without an outer QueryQrRequest instance.
     */
    public static class QrPayWay {

        private long paywayId;
        private long paywayTypeId;
        private double takeMoney;
        private double payMoney;


        /**
         * An int flag starting at 0; the setter accepts any int.
         */
        private int isDeposit = 0;

        public long getPaywayId() {
            return paywayId;
        }

        public void setPaywayId(long paywayId) {
            this.paywayId = paywayId;
        }

        public long getPaywayTypeId() {
            return paywayTypeId;
        }

        public void setPaywayTypeId(long paywayTypeId) {
            this.paywayTypeId = paywayTypeId;
        }

        public double getTakeMoney() {
            return takeMoney;
        }

        public void setTakeMoney(double takeMoney) {
            this.takeMoney = takeMoney;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }

        public int getIsDeposit() {
            return isDeposit;
        }

        public void setIsDeposit(int isDeposit) {
            this.isDeposit = isDeposit;
        }
    }
}
