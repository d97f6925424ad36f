/*
 * Declares the UHF module's driver commands as bare signatures; RfidDriver in this package
 * implements each of them.
 */
package cn.com.example.rfid.driver;

/** Stand-in for the UM7 UHF module driver interface (missing from the sources), with the commands MyLib sends. */
public interface Driver {
    int initRFID(String port, int baudRate);

    int Close_Com();

    String GetTxPower();

    int SetTxPower(int readPower, int writePower, int antenna, int save);

    int SetRegion(int region);

    String GetFreqTable();

    String getRegion();

    int readMore(int mode);

    int stopRead();

    String GetBufData();

    int Set_Filter_Data(int area, int address, int length, String value, int mode);

    int Lock_Tag_Data(String password, int mem, int lockMem, int lockType, String epc, int panValue, int overTime);

    int unLock_Tag_Data(String password, int mem, int lockMem, int lockType, String epc, int panValue, int overTime);

    int Write_Data_Tag(String password, int filterArea, int filterAddress, int filterLength, String filterData,
                       int bank, int start, int length, String data);

    String Read_Data_Tag(String password, int filterArea, int filterAddress, int filterLength, String filterData,
                         int bank, int start, int length);

    int Kill_Tag(String password, int filterArea, int filterAddress, int filterLength, String filterData);

    String readUM7hwOnce();

    String readUM7fwOnce();

    int Down_LoadFw(String filePath, String filter);

    boolean Read_Tag_Mode_Set(int flag1, int flag2, int mode, int antenna);

    String Read_Tag_Mode_Get();

    String GetGen2Para();

    int SetGen2Para(int save, int[] params);

    boolean Inventory_Model_Set(int mode, boolean doubleAntenna);

    int Inventory_Model_Get();

    boolean ScanWaitTime_Set(int interval, int value, boolean repeat);

    String ScanWaitTime_Get();

    int SetFreqTable(int high, int low, int[] frequencies);

    float Get_Temp();

    int SetFastIDStatus(int on);
}
