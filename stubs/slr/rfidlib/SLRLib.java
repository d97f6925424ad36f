package slr.rfidlib;

import android.content.Context;

import cn.com.example.rfid.driver.RfidDriver;

import com.daltavel.base.UHFManager;

/**
 * Stand-in for the SLR UHF module library (missing from the sources). No UHF module is attached
 * here, so every command fails as it does without the module: false, -1 or null; its tag buffer
 * (readTagFromBuffer) gives the tags the run puts in front of the antenna
 * ({@link RfidDriver#tagsInField}), one read at a time as the UM module's does: TID (none), EPC, RSSI.
 */
public class SLRLib extends UHFManager {
    public SLRLib() {
    }

    public SLRLib(Context context) {
    }

    @Override
    public String getLibVer() {
        return null;
    }

    @Override
    public boolean setWriteMode(int mode) {
        return false;
    }

    @Override
    public int getLossPower(int index) {
        return -1;
    }

    @Override
    public String getModuleTemp() {
        return null;
    }

    @Override
    public boolean startInventoryTag() {
        return false;
    }

    @Override
    public String readTag(String pwd, int enBank, int addr, int len, String cnt, int ptr, int mlen, int maskStr) {
        return null;
    }

    @Override
    public boolean writeTag(String pwd, int enBank, int addr, int len, String cnt, int ptr, int mlen, int maskStr, String edMsg) {
        return false;
    }

    @Override
    public boolean writeDataToEpc(String pwd, int addr, int len, String wDt_hexstring) {
        return false;
    }

    @Override
    public boolean killTag(String pwd, int enBank, int addr, int len, String cnt) {
        return false;
    }

    @Override
    public boolean lockMen(String pwd, int enBank, int l, int p, String cnt, int ptr, int mlen) {
        return false;
    }

    @Override
    public boolean unlockMen(String pwd, int enBank, int l, int p, String cnt, int ptr, int mlen) {
        return false;
    }

    @Override
    public boolean filterSet(int filterMode, int filterBank, int filterPtr, String filterdCnt, int filterdCntLen) {
        return false;
    }

    @Override
    public boolean stopInventory() {
        return false;
    }

    @Override
    public String[] readTagFromBuffer() {
        String epc = RfidDriver.nextInField();
        return epc == null ? null : new String[] {"", epc, "C8D1"};
    }

    @Override
    public boolean setRFIDProtocolStandard(int protocol) {
        return false;
    }

    @Override
    public boolean powerSet(int pwr) {
        return false;
    }

    @Override
    public int powerGet() {
        return -1;
    }

    @Override
    public String firmwareVerGet() {
        return null;
    }

    @Override
    public String hardwareVerGet() {
        return null;
    }

    @Override
    public boolean updateFirmware(String bin_file_name, String firm_hex_end) {
        return false;
    }

    @Override
    public boolean updateFirmwareRm(String bin_file_name, String firm_hex_end) {
        return false;
    }

    @Override
    public boolean readTagModeSet(int antArry, int timeout, int ant_power, int ant_psersist) {
        return false;
    }

    @Override
    public int readTagModeGet() {
        return -1;
    }

    @Override
    public int getRFIDProtocolStandard() {
        return -1;
    }

    @Override
    public boolean lockGBTag(String pwd, int user_lock, int EPC_lock, int TID_lock, String Security_lock, int user_Len, int EPC_Len, int TID_Len) {
        return false;
    }

    @Override
    public boolean unlockGBTag(String pwd, int user_lock, int EPC_lock, int TID_lock, String Security_lock, int user_Len, int EPC_Len, int TID_Len) {
        return false;
    }

    @Override
    public boolean writeGBTag(String pwd, int area, int startAdr, int byteLen, String user, int EPC, int EPCLen, int TID, String data) {
        return false;
    }

    @Override
    public String readGBTag(String pwd, int area, int startAdr, int byteLen, String user, int EPC, int EPCLen, int TID) {
        return null;
    }

    @Override
    public boolean killGBTag(String pwd, int EPC, int EPCLen, int TID, String killPwd) {
        return false;
    }

    @Override
    public boolean inventoryModelSet(int mode, boolean flag) {
        return false;
    }

    @Override
    public boolean slrInventoryModeSet(int link) {
        return false;
    }

    @Override
    public int slrInventoryModelGet() {
        return -1;
    }

    @Override
    public int inventoryModelGet() {
        return -1;
    }

    @Override
    public boolean sessionModeSet(int mode) {
        return false;
    }

    @Override
    public int sessionModeGet() {
        return -1;
    }

    @Override
    public boolean setFasTidMode(int isOn) {
        return false;
    }

    @Override
    public boolean inventoryWaitTime_Set(int inventoriedFlag, int executeTimeMs, boolean cmd) {
        return false;
    }

    @Override
    public int[] inventoryWaitTime_Get() {
        return null;
    }

    @Override
    public boolean setTidRepetition(boolean isOn) {
        return false;
    }

    @Override
    public boolean frequencyModeSet(int mode) {
        return false;
    }

    @Override
    public int frequencyModeGet() {
        return -1;
    }

    @Override
    public String getUHFModuleType() {
        return null;
    }

    @Override
    public int frequencyModeGetNotFixedFreq() {
        return -1;
    }

    @Override
    public int[] frequenceRange_Get() {
        return null;
    }

    @Override
    public int frequenceRange_Set(int type, int maxreal, int[] minreal, int region) {
        return -1;
    }

    @Override
    public int[] getPowerCompensationr() {
        return null;
    }

    @Override
    public boolean setPowerCompensationr(int antNum, int freq, int val, int beginFreq, int endFreq, int freqStep) {
        return false;
    }

    @Override
    public boolean filterSetGB(int mode, String data) {
        return false;
    }
}
