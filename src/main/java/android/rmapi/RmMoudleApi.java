/*
 * Provides a command-style API over one RfidReader created in the constructor. Every method except
 * the two read-mode ones forwards its arguments unchanged to a single reader method, along with
 * the caller's listener. Results therefore come back through the listener instead of return
 * values. The exceptions are setBaudRate and setPort, which return the reader's boolean.
 */
package android.rmapi;

import android.rmapi.listener.CallbackListener;
import android.rmapi.listener.RFID_Callbacklistener;
import android.rmapi.listener.Read_Callbacklistener;

import rfid.reader.RfidReader;

public class RmMoudleApi {

    /**
     * The constructor assigns this field and nothing reassigns it, so every command on one api
     * object goes to the same reader.
     */
    private RfidReader serialHelper;

    public RmMoudleApi() {
        serialHelper = new RfidReader();
    }

    /**
     * Returns the reader's answer unchanged; nothing here checks or retries a false result.
     */
    public boolean setBaudRate(int speed) {
        return serialHelper.setBaudRate(speed);
    }

    public boolean setPort(String dev) {
        return serialHelper.setDevicePath(dev);
    }

    public void open() {
        serialHelper.open();
    }

    public void close() {
        serialHelper.close();
    }

    /**
     * Takes only a listener, so the power level reaches the caller through the listener.
     */
    public void HSURM_Get_ANT_PWR(CallbackListener callback) {
        serialHelper.getRfPowerLevel(callback);
    }

    public void HSURM_Set_ANT_PWR(int power, CallbackListener callback) {
        serialHelper.setRfPowerLevel(power, callback);
    }

    /**
     * All four values, including the reserved string and the baud rate, reach the reader exactly
     * as given; no range or format check is done here.
     */
    public void HSURM_Multi_Set_Fre(int count, String reserved, int interval, int baudRate, CallbackListener callback) {
        serialHelper.setMultiFrequency(count, reserved, interval,baudRate,  callback);
    }

    public void HSURM_Multi_Get_Fre(CallbackListener callback) {
        serialHelper.getRfFrequency(callback);
    }

    public void GET_PROTO_MASK(CallbackListener callback) {
        serialHelper.getCurrentLimit(callback);
    }

    public void SET_PROTO_MASK(int proto, CallbackListener callback) {
        serialHelper.setCurrentLimit(proto, callback);
    }

    /**
     * Takes an RFID_Callbacklistener, a different listener type from the single-result commands,
     * so callers pass a listener built for inventory results.
     */
    public void HSURM_INVENTORYISO_CONTINUE(int useGB, int count, RFID_Callbacklistener callback) {
        serialHelper.setFrequencyHop(useGB, count, callback);
    }

    /**
     * Takes no listener, so the caller learns nothing from this call about whether restartReader
     * succeeded.
     */
    public void HSURM_STOP_INVENTORY() {
        serialHelper.restartReader();
    }

    public void HSURM_SELECTMASK(String mask, int maskPos, CallbackListener callback) {
        serialHelper.setTagMask(mask, maskPos, callback);
    }

    public void HSURM_LOCKISO_TAG(String pwd, int mem, int param, CallbackListener callback) {
        serialHelper.setTagLockState(pwd, mem, param, callback);
    }

    /**
     * The password, memory type, start, length and data string are passed through as given, with
     * no check that the data matches len.
     */
    public void HSURM_WRITEISO_TAG(String pwd, int mem, int start, int len, String data, CallbackListener callback) {
        serialHelper.writeIsoTagLegacy(pwd, mem, start, len, data, callback);
    }

    /**
     * Reads report through Read_Callbacklistener, unlike the write, lock and kill calls that use
     * CallbackListener.
     */
    public void HSURM_READ_TAG(String mem, int memType, int start, int count, Read_Callbacklistener callback) {
        serialHelper.readIsoTag(mem, memType, start, count, callback);
    }

    public void HSURM_KILLISO_TAG(String pwd, CallbackListener callback) {
        serialHelper.killTagUser(pwd, callback);
    }

    public void HSURM_GET_INFO(CallbackListener callback) {
        serialHelper.queryBaseInfo(callback);
    }

    public void IDATA_INVENTORY_MODEL_SET(int antennaId, CallbackListener callback) {
        serialHelper.setAntenna(antennaId, callback);
    }

    public void IDATA_INVENTORY_MODEL_GET(CallbackListener callback) {
        serialHelper.getLinkParams(callback);
    }

    public void HSURM_SET_DUTY_CYCLE(int onTime, int offTime, boolean loop, CallbackListener callback) {
        serialHelper.setSelectFilter(onTime, offTime, loop, callback);
    }

    public void HSURM_GET_DUTY_CYCLE(CallbackListener callback) {
        serialHelper.getSelectFilter(callback);
    }

    /**
     * The table and frequencyCount are forwarded separately, so nothing here ties the count to
     * table.length.
     */
    public void HSURM_SETFREQUENCY_POINT(int[] table, int frequencyCount, int feedbackLossAttn, CallbackListener callback) {
        serialHelper.setFrequencyTable(table, frequencyCount, feedbackLossAttn, callback);
    }

    public void HSURM_GETFREQUENCY_POINT(CallbackListener callback) {
        serialHelper.getFrequencyPoint(callback);
    }

    /**
     * The path and version strings go to upgradeFirmware unchanged, and any outcome is reported
     * through the listener.
     */
    public void HSURM_Down_LoadFw(String path, String version, CallbackListener callback) {
        serialHelper.upgradeFirmware(path, version, callback);
    }

    public void HSURM_LOSSPOWER_TEST(int param1, CallbackListener callback) {
        serialHelper.setRfParam(param1, callback);
    }

    public void HSURM_POWER_SCALE_GET_TEST(CallbackListener callback) {
        serialHelper.getModuleInfo(callback);
    }

    public void HSURM_POWER_SCALE_SET_TEST(int param1, int param2, int param3, int param4, int param5, int param6, CallbackListener callback) {
        serialHelper.setReaderParams(param1, param2, param3, param4, param5, param6, callback);
    }

    public void HSURM_TEMPERATURE_GET(CallbackListener callback) {
        serialHelper.getReaderConfig(callback);
    }

    /**
     * Like the other inventory call, this one uses an RFID_Callbacklistener rather than a
     * CallbackListener.
     */
    public void IDATA_INVENTORY_GB(int param1, int param2, RFID_Callbacklistener callback) {
        serialHelper.setFrequencyPoint(param1, param2, callback);
    }

    /**
     * Takes no listener, so resetReader's outcome is not reported to the caller.
     */
    public void IDATA_STOP_INVENTORY_GB() {
        serialHelper.resetReader();
    }

    public void IDATA_SET_SELECTMASK(String mask, int maskPos, CallbackListener callback) {
        serialHelper.selectTag(mask, maskPos, callback);
    }

    public void IDATA_READ_GB_TAG(String mem, int memType, int start, int count, Read_Callbacklistener callback) {
        serialHelper.readTagData(mem, memType, start, count, callback);
    }

    public void IDATA_WRITE_GB_TAG(String mem, int memType, int start, int count, String data, CallbackListener callback) {
        serialHelper.writeIsoTag(mem, memType, start, count, data, callback);
    }

    public void IDATA_LOCK_GB_TAG(String pwd, int mem, int param, int state, CallbackListener callback) {
        serialHelper.lockTag(pwd, mem, param, state, callback);
    }

    public void IDATA_KILL_GB_TAG(String pwd, CallbackListener callback) {
        serialHelper.killTag(pwd, callback);
    }

    public void IDATA_SET_SELECT(int target, int action, int memType, int start, int count, int truncFlag, String mask, CallbackListener callback) {
        serialHelper.setTagParams(target, action, memType, start, count, truncFlag, mask, callback);
    }

    public void IDATA_GET_SELECT(int memType, CallbackListener callback) {
        serialHelper.setTagFilter(memType, callback);
    }

    public void IDATA_SET_QUERY(int sel, int session, int target, int qValue, CallbackListener callback) {
        serialHelper.setWorkMode(sel, session, target, qValue, callback);
    }

    public void IDATA_GET_QUERY(int param, CallbackListener callback) {
        serialHelper.setRssiThreshold(param, callback);
    }

    /**
     * The reader has no read-mode command, so the mode is never set.
     */
    public void IDATA_SET_READ_MODE(int mode, int param1, int param2, CallbackListener callback) {
        // All arguments are ignored. The listener is called at once on the calling thread with
        // false and a fixed message, so a null callback throws NullPointerException.
        callback.callback(false, "不支持读取模式设置");
    }

    /**
     * Answers immediately with false and a fixed message instead of asking the reader; a null
     * callback throws here too.
     */
    public void IDATA_GET_READ_MODE(CallbackListener callback) {
        callback.callback(false, "不支持读取模式查询");
    }
}
