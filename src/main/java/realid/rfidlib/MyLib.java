/*
 * Adapts a serial-port UHF RFID driver to the UHFManager interface, turning the driver's string
 * and integer replies into booleans, ints and arrays. Call powerOn first, which opens the port at
 * 115200 baud, and powerOff last, which closes it; both clear the per-session tag maps. For
 * inventory, startInventoryTag starts a continuous read, readTagFromBuffer is polled to decode one
 * buffered record per call, and stopInventory ends the read. setFasTidMode and setTidRepetition
 * set flags that readTagFromBuffer reads, and powerOn resets both. Many methods treat the replies
 * "-1000" and "-1020" as failure.
 */
package realid.rfidlib;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.com.example.rfid.driver.Driver;
import cn.com.example.rfid.driver.RfidDriver;

import com.daltavel.base.UHFManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 单模块库
 */
public class MyLib extends UHFManager {
    /**
     * Memory bank numbers 0 to 3; writeDataToEpc passes bank 1, the EPC value, to the driver.
     */
    public final int RESERVED = 0;
    public final int EPC = 1;
    public final int TID = 2;
    public final int USR = 3;
    /**
     * Every hardware call goes through this one driver instance, so calls share its open port.
     */
    private Driver driver = new RfidDriver();
    /**
     * Records the TIDs already returned while duplicate removal is on; only a key's presence
     * matters, and its value is always 1.
     */
    private Map<String, Integer> dataMap = new HashMap<String, Integer>();
    /**
     * First-seen timestamp per EPC, used for records that carry no TID; entries stay until powerOn
     * or powerOff clears them.
     */
    private Map<String, String> epcTimeMap = new HashMap<String, String>();
    /**
     * First-seen timestamp per TID. Together with epcTimeMap, a tag seen again keeps the time of
     * its first read.
     */
    private Map<String, String> tidTimeMap = new HashMap<String, String>();
    private boolean ifRemoveDuplicates = false;
    /**
     * Copied as text into slot 4 of each record that readTagFromBuffer returns.
     */
    private String ifFasTidMode = "0";

    public MyLib() {
    }

    public MyLib(Context context) {
        // Keeps the application context in the inherited field, not the caller's context.
        con = context.getApplicationContext();
    }

    @Override
    public boolean powerOn() {
        // Both steps always run, even if the base power-on fails, and the result is true only when
        // both succeed.
        boolean flag = super.powerOn();
        // initRFID reports success as 1000, unlike most other driver calls here, which use 1 or 0.
        boolean init = openSerialPort(mKeyInfo.getSerialPortName(), 115200);
        dataMap.clear();
        epcTimeMap.clear();
        tidTimeMap.clear();
        // Settings from setFasTidMode and setTidRepetition are reset here, so they must be applied
        // again after each powerOn.
        ifFasTidMode = "0";
        ifRemoveDuplicates = false;
        Log.e("UHFSDK", "init = " + init + " flag = " + flag + " portName = " + mKeyInfo.getSerialPortName());
        return init && flag;
    }

    public boolean powerOff() {
        // Clearing the maps means that after the next powerOn each tag gets a new first-seen time
        // and is no longer treated as a duplicate.
        dataMap.clear();
        epcTimeMap.clear();
        tidTimeMap.clear();
        // The base power-off runs first, and the port is closed whatever it returns.
        boolean off = super.powerOff();
        boolean freed = free();
        return off && freed;
    }

    private boolean openSerialPort(String com, int baudrate) {
        return 1000 == driver.initRFID(com, baudrate);
    }

    private boolean free() {
        return 0 == driver.Close_Com();
    }

    /**
     * 获取天线功率
     *
     * @return int
     */
    public int powerGet() {
        String str1 = driver.GetTxPower();

        if (!"-1000".equals(str1) && !"-1020".equals(str1)) {
            // Takes the text between the first ":" and the next ",". For example, a reply
            // "P:26,26" gives 26. A reply with no ":" throws.
            return Integer.valueOf(str1.split(":")[1].split(",")[0]);
        }
        return -1;
    }

    /**
     * 设置天线功率
     *
     * @param dBm 功率值
     * @return boolean
     */
    public boolean powerSet(int dBm) {
        int flag = driver.SetTxPower(dBm, dBm, 1, 1);
        return flag == 1;
    }

    /**
     * 设置频率模式
     *
     * @param type 频点范围
     * @return boolean
     */
    public boolean frequencyModeSet(int type) {
        // Turns the index 0 to 5 into the driver's region value: 1, 2, 4, 8, 0x16 or 0xFF. Any
        // other value goes to the driver unchanged.
        switch (type) {
            case 0:
                type = 1;
                break;
            case 1:
                type = 2;
                break;
            case 2:
                type = 4;
                break;
            case 3:
                type = 8;
                break;
            case 4:
                type = 0x16;
                break;
            case 5:
                type = 0xFF;
                break;
            default:
                break;
        }
        return 1 == driver.SetRegion(type);
    }

    /**
     * 获取频率模式(获取频点表/频点边界表)
     *
     * @return int
     */
    public int frequencyModeGet() {
        String freq = driver.GetFreqTable();
        // Parses everything after the first "}" as one decimal number. A value of 3 gives mode 4;
        // any other value asks the region instead.
        String str = freq.substring(freq.indexOf("}") + 1);

        int freqSetInt = Integer.valueOf(str);
        if (freqSetInt == 3) {
            freqSetInt = freqSetInt + 1;
        } else {
            freqSetInt = frequencyModeGetNotFixedFreq();
        }
        return freqSetInt;
    }

    /**
     * 获取频率模式(获取频点区域)
     *
     * @return int
     */
    public int frequencyModeGetNotFixedFreq() {
        int value = -1;
        String t = driver.getRegion();
        if ("-1000".equals(t) || "-1020".equals(t) || t.length() < 4) {
            return value;
        }

        // Characters 2 and 3 of the reply are read as one hex byte. For example, "0108" gives
        // 0x08, so mode 3. Codes outside 1, 2, 4, 8 and 255 give -1.
        String mrString = t.substring(2, 4);
        int regionCode = Integer.parseInt(mrString, 16);

        switch (regionCode) {
            case 1:
                value = 0;
                break;
            case 2:
                value = 1;
                break;
            case 4:
                value = 2;
                break;
            case 8:
                value = 3;
                break;
            case 255:
                value = 5;
                break;
        }
        return value;
    }

    // 盘存(多)标签
    public boolean startInventoryTag() {
        // Inventory starts only when readMore returns 1020. stopInventory returns true whatever
        // stopRead does.
        return 1020 == driver.readMore(0);
    }

    // 停止盘存(多)标签
    public boolean stopInventory() {
        driver.stopRead();
        return true;
    }

    // 从缓存中读取标签信息(返回元素为5的数组) 索引顺序：0-tid，1-epc，2-rssi，3-时间，4-快速tid标记
    public String[] readTagFromBuffer() {
        // Returns at most one decoded record per call, so callers poll this method between
        // startInventoryTag and stopInventory.
        String mb = driver.GetBufData();
        String[] tagData = null;
        if (!TextUtils.isEmpty(mb) && !mb.equals("-1000")) {
            String strO = mb.substring(0, 5);
            if (strO.equals("Temp:")) {
                //返回标签数据时，驱动板上温度
                return tagData;
            }
            tagData = new String[5];
            String EPC = mb.substring(4);
            String lent = mb.substring(0, 2);
            // The first hex byte gives the EPC size: (N / 8) * 4 hex characters. For example, "30"
            // is N = 48, so the EPC is 24 characters.
            int N = Integer.parseInt(lent, 16);
            // After the first four characters, the layout is EPC, then TID, then four RSSI
            // characters, then two trailing characters that are not used.
            int len = (N / 8) * 4;

            // Rejects records too short to hold the EPC plus the last six characters, so the
            // substrings below stay in range.
            if (len > EPC.length() - 6 || len > EPC.length()) {//不符合协议
                return null;
            }

            tagData[0] = EPC.substring(len, EPC.length() - 6);// tid
            tagData[1] = EPC.substring(0, len); // epc

            Log.e("UHFSDK", "buf.len = " + mb.length() + " epc = " + tagData[1] + "text =" + EPC);
            tagData[2] = EPC.substring(EPC.length() - 6, EPC.length() - 2);//d2,d1

            // A record with no TID gets its timestamp from the EPC map, and a record with a TID
            // gets it from the TID map.
            if (TextUtils.isEmpty(tagData[0])) {
                String time = epcTimeMap.get(tagData[1]);
                if (time == null) {
                    Date date = new Date();
                    // The pattern ends in "ss", so the last two digits are seconds.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                    String getTime = sdf.format(date);
                    epcTimeMap.put(tagData[1], getTime);
                    tagData[3] = getTime;
                } else {
                    tagData[3] = time;
                }
            } else {
                String time = tidTimeMap.get(tagData[0]);
                if (time == null) {
                    Date date = new Date();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                    String getTime = sdf.format(date);
                    tidTimeMap.put(tagData[0], getTime);
                    tagData[3] = getTime;
                } else {
                    tagData[3] = time;
                }
            }

            tagData[4] = ifFasTidMode;

            // Only records that carry a TID are filtered. Records without a TID are returned on
            // every read even when duplicate removal is on.
            if (ifRemoveDuplicates) {
                if (!TextUtils.isEmpty(tagData[0])) {
                    Integer getNum = dataMap.get(tagData[0]);
                    if (getNum != null) {
                        // A repeat TID returns null, the same as an empty buffer, so callers can't
                        // tell these cases apart.
                        tagData = null;
                    } else {
                        dataMap.put(tagData[0], 1);
                    }
                }
            }
        }
        return tagData;
    }

    /**
     * 过滤条件设置
     *
     * @param area   数据区
     * @param addr   起始块地址
     * @param len    长度（字数）
     * @param value  标签值
     * @param mode   模式
     * @return boolean
     */
    public boolean filterSet(int area, int addr, int len, String value, int mode) {
        return 1 == driver.Set_Filter_Data(area, addr, len, value, mode);
    }

    public boolean lockMen(String psd, int mem, int lockMen, int lockType, String EPC, int panValue,
                           int overTime) {
        // Lock, unlock, write and kill report success as 0 from the driver.
        return 0 == driver.Lock_Tag_Data(psd, mem, lockMen, lockType, EPC, panValue, overTime);
    }

    public boolean unlockMen(String psd, int mem, int lockMen, int lockType, String EPC, int panValue,
                             int overTime) {
        return 0 == driver.unLock_Tag_Data(psd, mem, lockMen, lockType, EPC, panValue, overTime);
    }

    /**
     * 默认向EPC中写数据
     *
     * @param psd          锁码
     * @param writeAddress 写数据起始地址
     * @param writeLen     长度(字数)
     * @param data         要写的数据
     * @return boolean
     */
    public boolean writeDataToEpc(String psd, int writeAddress, int writeLen, String data) {
        // Uses no filter (area, address and length are 0, data is empty) and writes to bank 1.
        return 0 == driver.Write_Data_Tag(psd, 0, 0, 0, "", 1, writeAddress, writeLen, data);
    }

    // 写1kbit数据(pwd:锁码，data:待写入的数据)
    public boolean write1KData(String pwd, int filterArea, int filterAddress, int length,
                               String filterData, int bank, int startAddress, int writeLen, String data) {
        return 0 == driver.Write_Data_Tag(pwd, filterArea, filterAddress, length, filterData,
                bank, startAddress, writeLen, data);
    }

    /**
     * 写标签数据(userPwd:锁码 bufStr:要写的数据)
     */
    public boolean writeTag(String userPwd, int filterArea, int filterAddress, int length,
                            String filterData, int lockArea, int lockNum, int lockNumType, String bufStr) {
        return 0 == driver.Write_Data_Tag(userPwd, filterArea, filterAddress, length, filterData,
                lockArea, lockNum, lockNumType, bufStr);
    }

    /**
     * mem;模式 start:起始地址 length:长度
     */
    public String readTag(String psd, int filterArea, int filterAddress, int length, String filterData,
                          int mem, int start, int len) {
        // Returns the driver's reply as it is, with no check for failure strings.
        return driver.Read_Data_Tag(psd, filterArea, filterAddress, length, filterData, mem, start, len);
    }

    /*
     * kill标签(kill后标签不可恢复使用)
     */
    public boolean killTag(String Password, int filterArea, int filterAddress, int len, String filterData) {
        return driver.Kill_Tag(Password, filterArea, filterAddress, len, filterData) == 0;
    }

    /**
     * 获取硬件版本号
     *
     * @return String
     */
    public String hardwareVerGet() {
        String versionStr = driver.readUM7hwOnce();
        if ("-1000".equals(versionStr) || "-1020".equals(versionStr)) {
            return "";
        }
        return getDesignatedDecimalData(versionStr);
    }

    /**
     * 获取固件版本号
     *
     * @return String
     */
    public String firmwareVerGet() {
        String versionStr = driver.readUM7fwOnce();
        if ("-1000".equals(versionStr) || "-1020".equals(versionStr)) {
            return "";
        }
        return getDesignatedDecimalData(versionStr);
    }

    private String getDesignatedDecimalData(String versionStr) {
        StringBuilder sb = new StringBuilder();
        int stepLen = 0;
        for (int i = 0; i < 3; i++) {
            // Reads the first six hex characters as three bytes in decimal. For example, "010A03"
            // gives "1.10.3".
            String str = versionStr.substring(stepLen, stepLen + 2);
            int n = Integer.parseInt(str, 16);
            String v = (i < 2) ? (n + ".") : (n + "");
            sb.append(v);
            stepLen += 2;
        }
        return sb.toString();
    }

    /**
     * 升级固件
     *
     * @param filePathName 升级包路径+名称
     * @return boolean
     */
    public boolean updateFirmware(String filePathName, String filterStr) {
        // Firmware download reports success as 1.
        return 1 == driver.Down_LoadFw(filePathName, filterStr);
    }

    @Override
    public boolean updateFirmwareRm(String filePathName, String filterStr) {
        return false;
    }

    public boolean readTagModeSet(int flag1, int flag2, int mode, int ant) {
        return driver.Read_Tag_Mode_Set(flag1, flag2, mode, ant);
    }

    public int readTagModeGet() {
        String str = driver.Read_Tag_Mode_Get();
        // Parses the reply as a decimal int. A failure reply such as "-1000" comes back as that
        // number, not as -1.
        return Integer.valueOf(str);
    }

    /**
     * 设置session模式(0-3)
     *
     * @param mode 用于设置session模式
     * @return boolean
     */

    public boolean sessionModeSet(int mode) {
        boolean flag = false;
        if (mode < 0 || mode > 3)
            return false;
        int[] setGen2Pars = new int[10];
        String sp = driver.GetGen2Para();
        int len = 8;
        // The Gen2 reply must hold at least 16 hex characters. Only eight bytes are filled and the
        // last two slots stay zero; a shorter reply, such as an error string like "-1000", returns false.
        if (sp == null || sp.length() < len * 2)
            return false;
        for (int i = 0; i < len; i++) {
            String str = sp.substring(i * 2, (i + 1) * 2);
            setGen2Pars[i] = Integer.parseInt(str, 16);
        }
        // Clears bits 4 and 5 of the fourth Gen2 byte, then puts the session in them. For example,
        // 0x35 with mode 1 gives 0x05 + 0x10 = 0x15.
        setGen2Pars[3] = (setGen2Pars[3]) & 0xCF;
        setGen2Pars[3] = setGen2Pars[3] + (mode << 4);
        // Every reply except -1000 and 0 counts as success.
        int temp = driver.SetGen2Para(1, setGen2Pars);

        if (-1000 != temp && 0 != temp)
            flag = true;

        return flag;
    }

    public int sessionModeGet() {
        String get = driver.GetGen2Para();
        if (get.equals("-1000") || get.equals("-1020"))
            return -1;
        // Character 6 is the high hex digit of the fourth byte, and its low two bits are the
        // session written by sessionModeSet.
        get = get.substring(6, 7);
        return Integer.parseInt(get, 16) & 0x03;
    }

    public boolean inventoryModelSet(int mainModel, boolean isDoubleAnt) {
        return driver.Inventory_Model_Set(mainModel, isDoubleAnt);
    }

    public int inventoryModelGet() {
        int result = driver.Inventory_Model_Get();
        if (result == -1000 || result == -1020) {
            return -1;
        }
        return result;
    }

    /**
     * 设置盘存等待时间
     *
     * @return boolean
     */
    public boolean inventoryWaitTime_Set(int InterIdent, int v, boolean CisRep) {
        return driver.ScanWaitTime_Set(InterIdent, v, CisRep);
    }

    public int[] inventoryWaitTime_Get() {
        int[] param = null;
        String s = driver.ScanWaitTime_Get();
        if (s == null || "-1000".equals(s) || "-1020".equals(s))
            return param;
        // Skips two characters, then reads two 16-bit big-endian values. For example, "..00640032"
        // gives [100, 50].
        String subS = s.substring(2);
        param = new int[2];
        param[0] = Integer.parseInt(subS.substring(0, 2), 16) * 256 + Integer.parseInt(subS.substring(2, 4), 16);
        param[1] = Integer.parseInt(subS.substring(4, 6), 16) * 256 + Integer.parseInt(subS.substring(6, 8), 16);
        return param;
    }


    // 设置频率范围
    public int frequenceRange_Set(int high, int low, int[] fres, int times) {
        // Passes high, low and fres to the driver and returns its raw code.
        return driver.SetFreqTable(high, low, fres);
    }

    /**
     * 获取每个频点
     */

    public int[] frequenceRange_Get() {
        String msg = driver.GetFreqTable();
        int[] ret = null;
        if (msg == null || msg.isEmpty() || "-1000".equals(msg) || "-1020".equals(msg)) {
            return ret;
        }
        int start = msg.indexOf("=");
        int end = msg.indexOf("}");

        String freqNumber = msg.substring(end + 1);
        // When the text between "=" and the character just before "}" is "0", there is no list to
        // return, so the result is null.
        if (msg.substring(start + 1, end - 1).equals("0")) {
            return ret;
        }
        // The comma-separated decimals after "}" become the array. For example, "...}915,920"
        // gives [915, 920].
        String[] freqNumArr = freqNumber.split(",");
        ret = new int[freqNumArr.length];
        for (int i = 0; i < freqNumArr.length; i++) {
            ret[i] = Integer.valueOf(freqNumArr[i]);
        }
        return ret;
    }

    @Override
    public String getLibVer() {
        return "1.4.02";
    }

    /**
     * 获取模块温度
     *
     * @return String
     */
    public String getModuleTemp() {
        String tempStr = null;
        float temp = driver.Get_Temp();
        // Returns null when the reading equals either failure value, and the reading as text
        // otherwise.
        if (temp == -1000f || temp == -1020f)
            return tempStr;

        return String.valueOf(temp);
    }

    public int getLossPower(int moudle) {
        // Returns fixed values without calling the driver, as do the other methods below except
        // setFasTidMode and setTidRepetition.
        return 0;
    }

    @Override
    public boolean setPowerCompensationr(int isEnablePcs, int refPwr, int antMod, int antNum, int terAntMod, int loss) {
        return false;
    }

    public int[] getPowerCompensationr() {
        return new int[0];
    }

    @Override
    public boolean setWriteMode(int value) {
        return false;
    }

    @Override
    public boolean setFasTidMode(int value) {
        // The flag is stored before the driver call, so records show the new value even if the
        // driver rejects it.
        ifFasTidMode = String.valueOf(value);
        return driver.SetFastIDStatus(value) == 1;
    }

    @Override
    public boolean setTidRepetition(boolean value) {
        // Takes effect on the next readTagFromBuffer call. dataMap is not cleared, so TIDs seen
        // earlier stay suppressed until the next power cycle.
        ifRemoveDuplicates = value;
        return true;
    }

    @Override
    public int getRFIDProtocolStandard() {
        return 0;
    }

    @Override
    public boolean setRFIDProtocolStandard(int protocol) {
        return false;
    }

    @Override
    public boolean filterSetGB(int mode, String data) {
        return false;
    }

    @Override
    public boolean lockGBTag(String userPwd, int filterArea, int filterAddress, int len, String filterData,
                             int lockArea, int lockNum, int lockNumType) {
        return false;
    }

    @Override
    public boolean unlockGBTag(String userPwd, int filterArea, int filterAddress, int len, String filterData,
                               int lockArea, int lockNum, int lockNumType) {
        return false;
    }

    @Override
    public String readGBTag(String userPwd, int filterArea, int filterAddress, int length, String filterData,
                            int mem, int start, int len) {
        return null;
    }

    @Override
    public boolean writeGBTag(String userPwd, int filterArea, int filterAddress, int len, String filterData,
                              int lockArea, int lockNum, int lockNumType, String bufStr) {
        return false;
    }

    @Override
    public boolean killGBTag(String pwd, int EPC, int EPCLen, int TID, String killPwd) {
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
    public String getUHFModuleType() {
        return null;
    }


}
