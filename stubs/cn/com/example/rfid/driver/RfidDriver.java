package cn.com.example.rfid.driver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the UM7 UHF module driver (missing from the sources). No serial link here (initRFID
 * does not answer 1000) and every command fails: -1, false or null; the tag buffer (GetBufData)
 * holds the tags the run has put in front of the antenna with {@link #tagsInField}, one record
 * (PC word, EPC, RSSI, antenna) per read, in turn. The SLR module's stand-in reads the same field.
 */
public class RfidDriver implements Driver {
    private static final List<String> field = Collections.synchronizedList(new ArrayList<String>());
    private static int next;

    /** Puts tags (their EPCs in hex) in front of the antenna, replacing any there before. */
    public static void tagsInField(String... epcs) {
        synchronized (field) {
            field.clear();
            Collections.addAll(field, epcs);
        }
    }

    @Override
    public int initRFID(String port, int baudRate) {
        return -1;
    }

    @Override
    public int Close_Com() {
        return -1;
    }

    @Override
    public String GetTxPower() {
        return null;
    }

    @Override
    public int SetTxPower(int readPower, int writePower, int antenna, int save) {
        return -1;
    }

    @Override
    public int SetRegion(int region) {
        return -1;
    }

    @Override
    public String GetFreqTable() {
        return null;
    }

    @Override
    public String getRegion() {
        return null;
    }

    @Override
    public int readMore(int mode) {
        return -1;
    }

    @Override
    public int stopRead() {
        return -1;
    }

    /** The EPC of the next tag read in front of the antenna (each in turn), or null when none is there. */
    public static String nextInField() {
        synchronized (field) {
            return field.isEmpty() ? null : field.get(next++ % field.size());
        }
    }

    @Override
    public String GetBufData() {
        String epc = nextInField();
        if (epc == null) {
            return null;
        }
        // the PC word gives the EPC's length in 16-bit words (bits 15-11)
        return String.format("%04X", (epc.length() / 4) << 11) + epc + "C8D1" + "01";
    }

    @Override
    public int Set_Filter_Data(int area, int address, int length, String value, int mode) {
        return -1;
    }

    @Override
    public int Lock_Tag_Data(String password, int mem, int lockMem, int lockType, String epc, int panValue, int overTime) {
        return -1;
    }

    @Override
    public int unLock_Tag_Data(String password, int mem, int lockMem, int lockType, String epc, int panValue, int overTime) {
        return -1;
    }

    @Override
    public int Write_Data_Tag(String password, int filterArea, int filterAddress, int filterLength, String filterData,
                              int bank, int start, int length, String data) {
        return -1;
    }

    @Override
    public String Read_Data_Tag(String password, int filterArea, int filterAddress, int filterLength, String filterData,
                                int bank, int start, int length) {
        return null;
    }

    @Override
    public int Kill_Tag(String password, int filterArea, int filterAddress, int filterLength, String filterData) {
        return -1;
    }

    @Override
    public String readUM7hwOnce() {
        return null;
    }

    @Override
    public String readUM7fwOnce() {
        return null;
    }

    @Override
    public int Down_LoadFw(String filePath, String filter) {
        return -1;
    }

    @Override
    public boolean Read_Tag_Mode_Set(int flag1, int flag2, int mode, int antenna) {
        return false;
    }

    @Override
    public String Read_Tag_Mode_Get() {
        return null;
    }

    @Override
    public String GetGen2Para() {
        return null;
    }

    @Override
    public int SetGen2Para(int save, int[] params) {
        return -1;
    }

    @Override
    public boolean Inventory_Model_Set(int mode, boolean doubleAntenna) {
        return false;
    }

    @Override
    public int Inventory_Model_Get() {
        return -1;
    }

    @Override
    public boolean ScanWaitTime_Set(int interval, int value, boolean repeat) {
        return false;
    }

    @Override
    public String ScanWaitTime_Get() {
        return null;
    }

    @Override
    public int SetFreqTable(int high, int low, int[] frequencies) {
        return -1;
    }

    @Override
    public float Get_Temp() {
        return 0;
    }

    @Override
    public int SetFastIDStatus(int on) {
        return -1;
    }
}
