/*
 * Drives a UHF tag reader module through RmMoudleApi over a serial port, turning the module's
 * asynchronous callback replies into blocking return values. Most methods set CmdType, send one
 * command with the shared callbackListener, sleep a fixed time, then read and reset the result
 * field that the matching callback case filled in. Tag lock, unlock, write, kill and read first
 * set a select mask through filterSet, then wait on writeType through awaitReply, and several of
 * them send an empty mask afterwards. Inventory runs on its own listener, which queues each tag
 * message in Alstr under lockobj; readTagFromBuffer takes them out oldest first. CmdType and the
 * result fields are shared, so commands must be issued one at a time: an overlapping call changes
 * how a pending reply is read.
 */
package rm.rfidlib;

import android.content.Context;
import android.os.SystemClock;
import android.rmapi.RmMoudleApi;
import android.rmapi.listener.CallbackListener;
import android.rmapi.listener.RFID_Callbacklistener;
import android.rmapi.listener.Read_Callbacklistener;
import android.util.Log;

import com.daltavel.base.UHFFunction;
import com.daltavel.base.UHFManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class RMLib extends UHFManager implements UHFFunction
{

    /**
     * Membank values that callers pass. Each tag method translates them into the bank code its own
     * command expects, and any other value passes through unchanged.
     */
    public final int RESERVED=0;
    public final int EPC=1;
    public final int TID=2;
    public final int USR=3;

    //模块
    private RmMoudleApi serialHelper = new RmMoudleApi();
    /**
     * Selects which case of callbackListener interprets the next reply. Every command method sets
     * it before sending, so the value set last decides how any reply arriving later is read.
     */
    private int CmdType=-1;//命令类型

    /**
     * The last known tag protocol. A value of 0 routes inventory, stop and the select mask to the
     * ISO commands, and any other value routes them to the GB ones. It changes only when a
     * protocol query answers with a value of 0 or more, or when setRFIDProtocolStandard runs.
     */
    private int protocolType=0;
    /**
     * Guards Alstr. The inventory callback adds to it on its own thread while readTagFromBuffer
     * and startInventoryTag remove from it or clear it.
     */
    Lock lockobj = new ReentrantLock();
    // set to 1 by the callbacks once a tag operation has answered; volatile, as a callback thread
    // sets it while the caller's thread waits for it
    private volatile int writeType=-1;
    // how long a lock, unlock, write, kill or read waits for the module's answer before it fails
    private static final long REPLY_TIMEOUT_MS=3000;

    /**
     * Each field from here down holds one command's reply. A callback case writes it, and the
     * method that sent the command reads it after its wait and then puts back the default (-1,
     * false, 0 or null) before returning.
     */
    private int getPower=-1;
    private boolean setPower=false;

    private boolean SetfrequencyMode=false;
    private int GetfrequencyMode=-1;

    private boolean filter=false;

    private boolean Lock=false;

    private boolean write=false;

    private boolean kill=false;

    /**
     * Set to 1 by the firmware upgrade callback when either the success text or the failure text
     * arrives. updateFirmwareRm waits on it, which is why it is volatile like writeType.
     */
    private volatile int Type=-1;
    private String hardwareVer;
    private String firmwareVer;
    private boolean ifUpgrade=false;

    private int[] getFrequenceRange;
    private int setFrequenceRange=0;
    private boolean setInventoryWaitTime=false;
    /**
     * Starts as a zeroed pair, but inventoryWaitTime_Get sets it to null after each read. So only
     * a first call can return this initial array when no reply arrives.
     */
    private int[] getInventoryWaitTime=new int[2];
    private int lossPower;
    private int[] getPowercompensationr;
    private String getTemp;
    private boolean setPowercompensationr=false;
    private int inventoryModel=-1;
    private String ReadBuf;
    private boolean setInventoryModel=false;
    private int getProtocolType=-1;
    private boolean setProtocolType=false;


    public RMLib()
    {

    }

    public RMLib(Context ctx)
    {
        // Only the application context is kept, which lives as long as the app rather than tying
        // this object to one activity.
        this.con=ctx.getApplicationContext();
    }

    // polls every pollMs until a callback sets writeType, or REPLY_TIMEOUT_MS has passed
    private void awaitReply(long pollMs){
        // Example: with pollMs 2 the loop checks writeType about every 2 ms. If no callback sets
        // it within 3000 ms, the loop ends and the caller reads the result flag it reset before
        // sending, so the call reports false or null.
        long deadline=SystemClock.uptimeMillis()+REPLY_TIMEOUT_MS;
        while(writeType<0&&SystemClock.uptimeMillis()<deadline){
            SystemClock.sleep(pollMs);
        }
    }

    @Override
    public boolean powerOn() {
        // The port name comes from the inherited mKeyInfo. The port is opened at 115200 baud
        // whatever the base call returned, and only that base result is passed back.
        boolean success= super.powerOn();
        serialHelper.setPort(mKeyInfo.getSerialPortName());
        serialHelper.setBaudRate(115200);
        serialHelper.open();
        return success;
    }


    @Override
    public boolean powerOff() {
        // Returns true once the port is closed, whatever the base power-off did.
        super.powerOff();
        serialHelper.close();
        return true;
    }

    @Override
    public int powerGet() {
        // Case 0 reads the reply after a fixed 100 ms. Only a successful message containing the
        // power marker sets getPower, from the number after the colon, so -1 means there was no
        // reply or it failed.
        CmdType=0;
        serialHelper.HSURM_Get_ANT_PWR(callbackListener);
        SystemClock.sleep(100);
        int power = getPower;
        getPower = -1;
        return power;
    }

    @Override
    public boolean powerSet(int dbm) {
        CmdType=1;
        serialHelper.HSURM_Set_ANT_PWR(dbm,callbackListener);
        SystemClock.sleep(100);
        boolean b = setPower;
        setPower = false;
        return b;
    }

    @Override
    public boolean frequencyModeSet(int mode) {
        CmdType=2;
        // Each supported mode sends a region code, a start frequency as text, a spacing value and
        // a channel count. For example, mode 2 sends region 4 from 865.700 with 600 and 4. Any
        // other mode sends nothing, so the 100 ms wait ends with the flag at its reset value.
        if(mode == 0){
            serialHelper.HSURM_Multi_Set_Fre(5,"840.125",250,20,callbackListener);
        }else if(mode==1){
            serialHelper.HSURM_Multi_Set_Fre(0,"920.125",250,20,callbackListener);
        }else if(mode==2){
            serialHelper.HSURM_Multi_Set_Fre(4,"865.700",600,4,callbackListener);
        }else if(mode==3){
            serialHelper.HSURM_Multi_Set_Fre(1,"902.750",500,50,callbackListener);
        }
        SystemClock.sleep(100);
        boolean b = SetfrequencyMode;
        SetfrequencyMode = false;
        return b;
    }

    @Override
    public int frequencyModeGet() {
        CmdType=3;
        return 0;
    }

    @Override
    public int frequencyModeGetNotFixedFreq() {
        CmdType=3;
        // Case 3 maps the region name in the reply to the mode numbers frequencyModeSet accepts,
        // and gives 4 for the custom-region text. The result is -1 when no recognised reply
        // arrives within 100 ms.
        serialHelper.HSURM_Multi_Get_Fre(callbackListener);
        SystemClock.sleep(100);
        int mode = GetfrequencyMode;
        GetfrequencyMode = -1;
        return mode;
    }

    /**
     * Queue of raw comma-separated tag messages, appended oldest first by rfid_callbacklistener
     * and consumed from the front by readTagFromBuffer.
     */
    private ArrayList<String> Alstr = new ArrayList<String>();
    @Override
    public boolean startInventoryTag() {
        lockobj.lock();
        // Clearing under the lock drops tags left over from an earlier inventory, so
        // readTagFromBuffer returns only this run's tags.
        Alstr.clear();
        lockobj.unlock();
        CmdType=21;
        // Resetting before the query lets the check below tell a fresh reply from a leftover one.
        // With no reply within 200 ms, the previous protocolType is kept.
        getProtocolType=-1;
        serialHelper.GET_PROTO_MASK(callbackListener);
        SystemClock.sleep(200);
        if(getProtocolType>=0){
            protocolType=getProtocolType;
        }
        getProtocolType=-1;
        // Tags from either inventory command arrive only through rfid_callbacklistener. The method
        // returns true without waiting for any confirmation from the module.
        if(protocolType==0){
            serialHelper.HSURM_INVENTORYISO_CONTINUE(2,0,rfid_callbacklistener);
        }else{
            serialHelper.IDATA_INVENTORY_GB(0,0,rfid_callbacklistener);
        }
        return true;
    }

    @Override
    public boolean stopInventory() {
        // Uses protocolType as it stands, so it picks the same stop command that startInventoryTag
        // used unless the protocol changed in between.
        if(protocolType==0){
            serialHelper.HSURM_STOP_INVENTORY();
        }else{
            serialHelper.IDATA_STOP_INVENTORY_GB();
        }
        SystemClock.sleep(100);
        return true;
    }

    @Override
    public String[] readTagFromBuffer() {
        String[] strings;
        // The size check, removal and split are all done under the lock.
        lockobj.lock();
        // Returns null when the queue is empty. Otherwise it removes the oldest message and
        // returns it split at every comma, so the caller reads the fields by position.
        if(Alstr.size() == 0){
            strings=null;
        }else{
            strings = Alstr.get(0).split(",");
            Alstr.remove(0);
        }
        lockobj.unlock();
        return strings;
    }

    @Override
    public boolean filterSet(int membank, int startAddr, int length, String maskData, int flag) {
        // Only membank and maskData reach the module; startAddr, length and flag are not used. The
        // protocol query (about 100 ms) runs first so the mask goes to the ISO or GB command that
        // matches the module; a failed query keeps the stored protocol.
        getProtocolType=-1;
        int queriedType = getRFIDProtocolStandard();
        if(queriedType>=0){
            protocolType=queriedType;
        }
        CmdType=4;
        if(protocolType==0){
            serialHelper.HSURM_SELECTMASK(maskData,membank,callbackListener);
        }else{
            serialHelper.IDATA_SET_SELECTMASK(maskData,membank,callbackListener);
        }
        // Case 4 stores success whatever the message text says, so any reply within 100 ms decides
        // the return value.
        SystemClock.sleep(100);
        boolean b = filter;
        filter = false;
        return b;
    }

    @Override
    public boolean lockMen(String password, int membank, int startAddr, int length, String maskData, int privilege, int actionType) {
        // Maps RESERVED..USR (0..3) to 8..11 for the select mask; for example, EPC 1 becomes 9.
        // Other values pass unchanged. The startAddr, length and actionType arguments are not
        // used.
        int newbank=membank;
        boolean result = false;
            switch (newbank) {
                case RESERVED:
                    newbank = 8;
                break;
                case EPC:
                    newbank = 9;
                break;
                case TID:
                    newbank = 10;
                break;
                case USR:
                    newbank = 11;
                break;
            }
        if(filterSet(newbank,0,0,maskData,0)){
            SystemClock.sleep(100);
            // writeType and Lock are cleared before sending, so a flag left by an earlier
            // operation can neither end the wait nor count as success.
            writeType=-1;
            CmdType=5;
            Lock=false;
            // The third argument is 2 here and 0 in unlockMen; apart from that, the two methods
            // send the same lock command.
            serialHelper.HSURM_LOCKISO_TAG(password,privilege,2,callbackListener);
            awaitReply(2);
            writeType=-1;
            result = Lock;
            Lock = false;
            // After the operation, an empty mask on bank 0 is sent so the selection made for this
            // tag is not left in place for later commands. Its result is ignored.
            filterSet(0,0,0,"",0);
        }
        return result;
    }

    @Override
    public boolean unlockMen(String password, int membank, int startAddr, int length, String maskData, int privilege, int actionType) {
        int newbank=membank;
        boolean result = false;
        // Same translation as lockMen, 0..3 to 8..11. The only other difference is the 50 ms pause
        // after the mask, against 100 ms there.
        switch (newbank) {
            case RESERVED:
                newbank = 8;
            break;
            case EPC:
                newbank = 9;
            break;
            case TID:
                newbank = 10;
            break;
            case USR:
                newbank = 11;
            break;
        }
        if(filterSet(newbank,0,0,maskData,0)){
            SystemClock.sleep(50);
            writeType=-1;
            CmdType=5;
            Lock=false;
            serialHelper.HSURM_LOCKISO_TAG(password,privilege,0,callbackListener);
            awaitReply(2);
            writeType=-1;
            result = Lock;
            Lock = false;
            filterSet(0,0,0,"",0);
        }
        return result;
    }

    @Override
    public boolean writeDataToEpc(String password, int startAddr, int wnum, String wdata) {
        boolean b = false;
        // Sets a mask of "0" on bank 0 instead of selecting a given tag. The write then passes 1
        // in the position where writeTag passes accesspwd, followed by startAddr, wnum and wdata.
        if(filterSet(0,0,0,"0",0)) {
            SystemClock.sleep(50);
            writeType = -1;
            write = false;
            CmdType = 6;
            serialHelper.HSURM_WRITEISO_TAG(password,1, startAddr, wnum, wdata, callbackListener);
            awaitReply(2);
            b = write;
            write = false;
            writeType = -1;
            filterSet(0,0,0,"",0);
        }
        return b;
    }

    @Override
    public boolean writeTag(String password, int membank, int startAddr, int flag, String maskData, int accesspwd, int length, int BWordCount, String BWdata) {
        boolean b;
        int newbank = membank;
        // Maps 0..3 to 12..15; for example, TID 2 becomes 14. The startAddr and flag arguments are
        // not used, and the write sends accesspwd, length, BWordCount and BWdata.
        switch (newbank) {
            case RESERVED:
                newbank = 12;
            break;
            case EPC:
                newbank = 13;
            break;
            case TID:
                newbank = 14;
            break;
            case USR:
                newbank = 15;
            break;
        }
        if (!filterSet(newbank, 0, 0, maskData, 0)) {
            b=false;
        } else {
            SystemClock.sleep(50);
            writeType = -1;
            write = false;
            CmdType = 6;
            serialHelper.HSURM_WRITEISO_TAG(password, accesspwd, length, BWordCount, BWdata, callbackListener);
            // Polls every 1 ms instead of 2. Case 6 sets write and writeType only for a reply
            // containing the write text, so any other reply leaves the wait running until the
            // timeout.
            awaitReply(1);
            b = write;
            Log.e("UHFSDK", "writeTag: "+write );
            write = false;
            writeType = -1;
            filterSet(0, 0, 0, "", 0);
        }
        return b;
    }

    @Override
    public String readTag(String password, int membank, int startAddr, int flag, String maskData, int accesspwd, int readLen, int readkey) {
        Log.e("UHFSDK", "readTag: "+membank );
        String Readrst=null;
        int newbank=membank;
        // Maps 0..3 to themselves, so the membank reaches filterSet unchanged for every value.
        switch (newbank) {
            case RESERVED:
                newbank = 0;
            break;
            case EPC:
                newbank = 1;
            break;
            case TID:
                newbank = 2;
            break;
            case USR:
                newbank = 3;
            break;
        }
        if(!filterSet(newbank,0,0,maskData,0)) {
            Readrst = null;
        }else{
            SystemClock.sleep(50);
            writeType = -1;
            ReadBuf = null;
            // The read answers on read_callbacklistener, not callbackListener. That listener sets
            // writeType on success and failure alike, so a failed read ends the wait at once and
            // returns null.
            serialHelper.HSURM_READ_TAG(password,accesspwd,readLen,readkey,read_callbacklistener);
            awaitReply(2);
            writeType=-1;
            Readrst = ReadBuf;
            ReadBuf = null;
            filterSet(0,0,0,"",0);
        }
        return Readrst;
    }


    @Override
    public boolean killTag(String dstKillPwd, int dstKillMemBank, int accesspwd, int operateTime, String maskData) {
        int newbank=dstKillMemBank;
        boolean b = false;
        // Maps 0..3 to 4..7; for example, USR 3 becomes 7. The accesspwd and operateTime arguments
        // are not used, and only dstKillPwd goes with the kill command.
        switch (newbank) {
            case RESERVED:
                newbank = 4;
            break;
            case EPC:
                newbank = 5;
            break;
            case TID:
                newbank = 6;
            break;
            case USR:
                newbank = 7;
            break;
        }
        if(filterSet(newbank,0,0,maskData,0)) {
            SystemClock.sleep(100);
            CmdType = 7;
            writeType = -1;
            write = false;
            serialHelper.HSURM_KILLISO_TAG(dstKillPwd, callbackListener);
            awaitReply(2);
            writeType = -1;
            // Case 7 sets kill only when the reply contains the kill text. The flag is read and
            // cleared here after the wait.
            b = kill;
            kill = false;
        }
        return b;
    }

    @Override
    public String hardwareVerGet() {
        // Both version getters send the same info command; CmdType 8 or 9 makes the callback keep
        // the first or second comma field. Example: a reply "HW:1.2,FW:3.4" gives "1.2" here and
        // "3.4" in firmwareVerGet.
        CmdType=8;
        serialHelper.HSURM_GET_INFO(callbackListener);
        SystemClock.sleep(100);
        String str = hardwareVer;
        hardwareVer=null;
        return str;

    }

    @Override
    public String firmwareVerGet() {
        // Returns null when the reply fails, has no comma, or has no colon in its second field.
        CmdType=9;
        serialHelper.HSURM_GET_INFO(callbackListener);
        SystemClock.sleep(100);
        String str = firmwareVer;
        firmwareVer=null;
        return str;
    }

    @Override
    public boolean updateFirmware(String fileName, String path) {
        return false;
    }

    @Override
    public boolean readTagModeSet(int antArry, int timeout, int ant_power, int ant_psersist) {
        // The ant_psersist argument is not sent. CmdType 20 is shared with inventoryModelSet, and
        // case 23 writes the same setInventoryModel flag, so these setters all read one field.
        CmdType = 20;
        serialHelper.IDATA_SET_READ_MODE(antArry,timeout,ant_power,callbackListener);
        SystemClock.sleep(200);
        boolean b = setInventoryModel;
        setInventoryModel = false;
        return b;
    }

    @Override
    public int readTagModeGet() {
        // Case 19 takes the number after the colon in a successful reply that holds the
        // inventory-mode text, and -1 otherwise. inventoryModelGet relies on the same case.
        CmdType = 19;
        serialHelper.IDATA_GET_READ_MODE(callbackListener);
        SystemClock.sleep(100);
        int inventoryModel1 = inventoryModel;
        inventoryModel = -1;
        return inventoryModel1;
    }

    @Override
    public boolean sessionModeSet(int mode) {
        CmdType = 23;
        // Only the mode goes out, as the third argument, with zeros in the other positions.
        serialHelper.IDATA_SET_QUERY(0,0,mode,0,callbackListener);
        SystemClock.sleep(100);
        boolean b = setInventoryModel;
        setInventoryModel = false;
        return b;
    }

    @Override
    public int sessionModeGet() {
        CmdType = 24;
        // Case 24 takes the third comma field of a successful reply; for example, "0,0,2" gives 2.
        // A failed reply leaves inventoryModel at -1. The wait here is 200 ms.
        serialHelper.IDATA_GET_QUERY(0,callbackListener);
        SystemClock.sleep(200);
        int inventoryModel1 = inventoryModel;
        inventoryModel = -1;
        return inventoryModel1;
    }

    @Override
    public boolean inventoryModelSet(int index,boolean value)
    {
        CmdType = 20;
        // Only index is sent; value is not used.
        serialHelper.IDATA_INVENTORY_MODEL_SET(index,callbackListener);
        SystemClock.sleep(100);
        boolean b = setInventoryModel;
        setInventoryModel = false;
        return b;
    }

    @Override
    public int inventoryModelGet()
    {
        CmdType = 19;
        serialHelper.IDATA_INVENTORY_MODEL_GET(callbackListener);
        SystemClock.sleep(200);
        int inventoryModel1 = inventoryModel;
        inventoryModel = -1;
        return inventoryModel1;
    }

    @Override
    public boolean slrInventoryModeSet(int link) {
        return false;
    }

    @Override
    public int slrInventoryModelGet() {
        return 0;
    }

    @Override
    public String getUHFModuleType() {
        return null;
    }

    @Override
    public boolean inventoryWaitTime_Set(int inventoriedFlag, int executeTimeMs, boolean cmd) {
        CmdType = 13;
        // Both values are capped at 5000 before sending. For example, 8000 and 300 go out as 5000
        // and 300, while smaller values, negatives included, pass unchanged.
        int on = inventoriedFlag>5000?5000:inventoriedFlag;
        int count = executeTimeMs>5000?5000:executeTimeMs;
        serialHelper.HSURM_SET_DUTY_CYCLE(on,count,cmd,callbackListener);
        SystemClock.sleep(100);
        boolean b1 = setInventoryWaitTime;
        setInventoryWaitTime = false;
        return b1;
    }

    @Override
    public int[] inventoryWaitTime_Get() {
        CmdType = 14;
        // Case 14 turns the first two comma fields of a successful reply into the array; for
        // example, "100,200" gives {100, 200}. The result is null when the reply fails or has no
        // comma.
        serialHelper.HSURM_GET_DUTY_CYCLE(callbackListener);
        SystemClock.sleep(100);
        int[] ints = getInventoryWaitTime;
        getInventoryWaitTime = null;
        return ints;
    }

    @Override
    public int frequenceRange_Set(int channelCount, int ChannelInterval, int[] channelData, int Mode) {
        CmdType = 12;
        // Sorts the caller's array in place, so the caller sees its channels in ascending order
        // afterwards; a null array throws here before anything is sent. The channelCount argument
        // is not sent.
        Arrays.sort(channelData);
        // Mode maps to the same region codes that frequencyModeSet uses: 0 to 5, 1 to 0, 2 to 4
        // and 3 to 1. Other values go through as given.
        switch (Mode){
            case 0:
                Mode = 5;
                break;
            case 1:
                Mode = 0;
                break;
            case 2:
                Mode =4;
                break;
            case 3:
                Mode = 1;
                break;
        }
        Log.e("UHFSDK", "frequenceRange_Set: "+ Arrays.toString(channelData));
        serialHelper.HSURM_SETFREQUENCY_POINT(channelData,ChannelInterval,Mode,callbackListener);
        SystemClock.sleep(100);
        // Returns 1 when case 12 saw a successful reply within 100 ms, and 0 otherwise.
        int b = setFrequenceRange;
        Log.e("UHFSDK", "frequenceRange_Set: "+b);
        setFrequenceRange = 0;
        return b;

    }

    @Override
    public int[] frequenceRange_Get() {
        CmdType = 11;
        // Waits 200 ms and returns null when no reply has filled the array by then.
        serialHelper.HSURM_GETFREQUENCY_POINT(callbackListener);
        SystemClock.sleep(200);
        int[] ints = getFrequenceRange;
        Log.e("UHFSDK", "frequenceRange_Set: "+ints);
        getFrequenceRange = null;
        return ints;
    }

    @Override
    public String getLibVer() {
        return null;
    }

    @Override
    public int getRFIDProtocolStandard() {
        // Case 21 parses the whole successful reply as the protocol number. With no reply within
        // 100 ms the reset value -1 comes back, which startInventoryTag and filterSet treat as
        // keeping the stored protocol.
        CmdType = 21;
        serialHelper.GET_PROTO_MASK(callbackListener);
        SystemClock.sleep(100);
        int protocolType = getProtocolType;
        getProtocolType = -1;
        return protocolType;
    }

    @Override
    public boolean setRFIDProtocolStandard(int protocol) {
        CmdType = 22;
        // protocolType is updated before any reply, so later ISO or GB routing follows the
        // requested protocol even when the module reports failure.
        protocolType = protocol;
        serialHelper.SET_PROTO_MASK(protocol,callbackListener);
        SystemClock.sleep(100);
        boolean b = setProtocolType;
        setProtocolType = false;
        return b;
    }

    @Override
    public boolean updateFirmwareRm(String path, String filePath) {
        CmdType=10;
        // filePath goes first, then path. The loop has no deadline: it returns only after case 10
        // sees the success or failure text and sets Type.
        serialHelper.HSURM_Down_LoadFw(filePath,path,callbackListener);
        while(Type<0){
           SystemClock.sleep(100);
        }
        Type=-1;
        boolean ifUpgrade1 = ifUpgrade;
        ifUpgrade=false;
        return ifUpgrade1;
    }

    @Override
    public boolean filterSetGB(int membank,String maskData)
    {
        // The protocol query still runs (about 100 ms), but its result is not used; the GB select
        // mask is sent in every case.
        getRFIDProtocolStandard();
        CmdType=4;
        serialHelper.IDATA_SET_SELECTMASK(maskData,membank,callbackListener);
        SystemClock.sleep(100);
        boolean b = filter;
        filter = false;
        return b;
    }
    @Override
    public boolean lockGBTag(String password, int operateTime, int lockLen, int membank, String maskData, int maskLen, int maskFlag, int bank) {
        boolean flag;
        // The operateTime argument, second like the filter bank of the other GB calls (readGBTag,
        // writeGBTag, killGBTag), is passed as the membank for filterSet.
        if (!filterSet(operateTime, 0, 0, maskData, 0)) {
            flag = false;
        } else {
            SystemClock.sleep(100);
            writeType=-1;
            CmdType=5;
            Lock=false;
            // Sends password, maskLen, maskFlag and bank. The lockLen and membank arguments are
            // not used, and the result comes through case 5 as in lockMen.
            serialHelper.IDATA_LOCK_GB_TAG(password,maskLen,maskFlag,bank,callbackListener);
            awaitReply(2);
            writeType=-1;
            flag = Lock;
            Lock = false;
        }
        return flag;
    }
    @Override
    public boolean unlockGBTag(String password,int operateTime, int membank, int startAddr, String maskData, int maskLen,int accesspwd, int bank) {
        return false;
    }
    @Override
    public String readGBTag(String password, int membank, int startAddr, int wnum, String maskData, int accesspwd, int flag, int bank) {
        String Readrst=null;
        // Unlike readTag, the bank goes to filterSet with no translation. The startAddr and wnum
        // arguments are not sent, and the reply comes through read_callbacklistener, so a failure
        // also ends the wait early.
        if(!filterSet(membank,0,0,maskData,0)) {
            Readrst = null;
        }else{
            SystemClock.sleep(100);
            writeType=-1;
            ReadBuf = null;
            serialHelper.IDATA_READ_GB_TAG(password,accesspwd,flag,bank,read_callbacklistener);
            awaitReply(2);
            writeType=-1;
            Readrst = ReadBuf;
            ReadBuf = null;
        }
        return Readrst;
    }

    @Override
    public boolean writeGBTag(String password, int membank, int startAddr, int wnum, String wdata, int accesspwd, int flag, int bank, String maskData) {
        boolean b;
        // As in UHFFunction.writeGBTag and writeTag, the fifth argument (wdata) is the select mask
        // and the last (maskData) is the data passed to the write command.
        if (!filterSet(membank, 0, 0, wdata, 0)) {
            b=false;
        } else {
            SystemClock.sleep(100);
            writeType = -1;
            write = false;
            CmdType = 6;
            // The write sends password, accesspwd, flag, bank and the data; startAddr and wnum are
            // not used.
            serialHelper.IDATA_WRITE_GB_TAG(password,accesspwd, flag, bank, maskData, callbackListener);
            awaitReply(1);
            b = write;
            Log.e("UHFSDK", "writeTag: "+write );
            write = false;
            writeType = -1;
        }
        return b;
    }

    @Override
    public boolean killGBTag(String password, int membank, int wordCount, int ifSwitch, String maskData) {
        boolean b;
        // The wordCount and ifSwitch arguments are not used. The bank goes to filterSet
        // untranslated, and the result comes through case 7 as in killTag.
        if(filterSet(membank,0,0,maskData,0)) {
            SystemClock.sleep(100);
            CmdType = 7;
            writeType = -1;
            write = false;
            serialHelper.IDATA_KILL_GB_TAG(password, callbackListener);
            awaitReply(2);
            writeType = -1;
            b = kill;
            kill = false;
        }else{
            b=false;
        }
        return b;
    }

    @Override
    public int getLossPower(int index) {
        CmdType=15;
        // Case 15 parses the whole successful reply as the loss value. A failed reply, or none
        // within 200 ms, gives 0, which looks the same as a real reading of 0.
        serialHelper.HSURM_LOSSPOWER_TEST(index,callbackListener);
        SystemClock.sleep(200);
        int lossPower1 = lossPower;
        lossPower = 0;
        return lossPower1;
    }

    @Override
    public int[] getPowerCompensationr() {
        CmdType=16;
        // Case 16 fills a six-element array from the first six comma fields of a successful reply;
        // otherwise the result is null.
        serialHelper.HSURM_POWER_SCALE_GET_TEST(callbackListener);
        SystemClock.sleep(200);
        int[] ints = getPowercompensationr;
        getPowercompensationr = null;
        return ints;
    }

    @Override
    public boolean setPowerCompensationr(int antNum, int freq, int val, int beginFreq, int endFreq, int freqStep) {
        CmdType=17;
        // All six values go to the module as given, and case 17 stores success whatever the
        // message says.
        serialHelper.HSURM_POWER_SCALE_SET_TEST(antNum,freq,val,beginFreq,endFreq,freqStep,callbackListener);
        SystemClock.sleep(200);
        boolean b = setPowercompensationr;
        setPowercompensationr = false;
        return b;
    }

    @Override
    public boolean setWriteMode(int mode) {
        return false;
    }

    @Override
    public boolean setFasTidMode(int isOn) {
        return false;
    }

    @Override
    public boolean setTidRepetition(boolean isOn) {
        return false;
    }

    @Override
    public String getModuleTemp() {
        CmdType=18;
        // Case 18 keeps the text after the colon, as a string, when the reply carries the
        // temperature marker. The result is null on failure or for any other message.
        serialHelper.HSURM_TEMPERATURE_GET(callbackListener);
        SystemClock.sleep(200);
        String getTemp1 = getTemp;
        getTemp = null;
        return getTemp1;
    }

    /**
     * Shared by every command method except the tag reads, and the switch on CmdType decides how a
     * reply is read. So a reply is credited to whichever command set CmdType last. Some cases
     * check for marker text before storing; cases 4, 12, 17, 20, 22 and 23 take success alone.
     */
    CallbackListener callbackListener = new CallbackListener() {
        @Override
        public void callback(boolean success, String message) {
            switch (CmdType){
                case 0:
                    // Example: a successful reply with the marker followed by ":27" sets getPower
                    // to 27. A failed or unmarked reply leaves it at -1.
                    if(message.contains("功率")){
                        if(success){
                            String[] split = message.split(":");
                            getPower = Integer.parseInt(split[1]);
                        }
                    }
                    break;
                case 1:
                    if(message.contains("设置天线")){
                        setPower = success;
                    }
                    break;
                case 2:
                    if(message.contains("设置射频工作频率")){
                        SetfrequencyMode = success;
                    }
                    break;
                case 3:
                    if(message.contains("地域索引")){
                        if(success){
                            // The checks run in order and each later match overwrites the earlier
                            // one, so a message naming several regions ends with the last check
                            // that matches.
                            if(message.contains("CHINA-2"))
                                GetfrequencyMode=1;
                            if(message.contains("CHINA-1"))
                                GetfrequencyMode=0;
                            if(message.contains("FCC"))
                                GetfrequencyMode=3;
                            if(message.contains("ETSI"))
                                GetfrequencyMode=2;
                            if(message.contains("自定义"))
                                GetfrequencyMode=4;
                        }
                    }
                    break;
                case 4:
                    filter = success;
                    break;
                case 5:
                    // Cases 5 to 7 also set writeType, which ends awaitReply in the waiting
                    // method. A reply without the expected text leaves both the flag and writeType
                    // untouched.
                    if(message.contains("锁定解锁")){
                        Lock = success;
                        writeType=1;
                    }
                    break;
                case 6:
                    if(message.contains("写入")){
                        write = success;
                        writeType=1;
                    }
                    break;
                case 7:
                    if(message.contains("灭活")){
                        kill = success;
                        writeType=1;
                    }
                    break;
                case 8:
                    if(success){
                        if(message.contains(",")){
                            String[] split = message.split(",");
                            if(split[0].contains(":")){
                                String[] split1 = split[0].split(":");
                                hardwareVer = split1[1];
                            }else{
                                hardwareVer = null;
                            }
                        }else{
                            hardwareVer = null;
                        }

                    }else{
                        hardwareVer = null;
                    }
                    break;
                case 9:
                    if(success){
                        if(message.contains(",")){
                            String[] split = message.split(",");
                            if(split[1].contains(":")){
                                String[] split1 = split[1].split(":");
                                firmwareVer = split1[1];
                            }else{
                                firmwareVer = null;
                            }
                        }else{
                            firmwareVer = null;
                        }

                    }else{
                        firmwareVer = null;
                    }
                    break;
                case 10:
                    // Any other progress message leaves Type at -1, so updateFirmwareRm keeps
                    // waiting.
                    if(message.contains("升级失败")){
                        ifUpgrade=false;
                        Type=1;
                    }else if(message.contains("升级成功")){
                        ifUpgrade=true;
                        Type=1;
                    }
                    break;
                case 11:
                    if (success) {
                        if (message.contains(",")) {
                            String[] split = message.split(",");
                            // Each comma-separated number becomes one channel entry. RfidReader ends
                            // every channel with a comma, so a single channel gives one entry and
                            // only an empty reply, without a comma, yields null.
                            getFrequenceRange = new int[split.length];
                            for (int i = 0; i < split.length; i++) {
                                getFrequenceRange[i] = Integer.parseInt(split[i]);
                            }
                        }else{
                            getFrequenceRange = null;
                        }
                    }else{
                        getFrequenceRange = null;
                    }
                    break;
                case 12:
                    if(success){
                        setFrequenceRange = 1;
                    }else{
                        setFrequenceRange = 0;
                    }
                    break;
                case 13:
                    if(message.contains("占空比")){
                        setInventoryWaitTime=success;
                    }
                    break;
                case 14:
                    Log.e("UHFSDK", "callback: "+message);
                    if(success){
                        if(message.contains(",")){
                            getInventoryWaitTime = new int[2];
                            String[] strings = message.split(",");
                            getInventoryWaitTime[0] = Integer.valueOf(strings[0]);
                            getInventoryWaitTime[1] = Integer.valueOf(strings[1]);
                        }else{
                            getInventoryWaitTime = null;
                        }
                    }else{
                        getInventoryWaitTime = null;
                    }
                    break;
                case 15:
                    if(success){
                        lossPower = Integer.valueOf(message);
                    }else{
                        lossPower = 0;
                    }
                    break;
                case 16:
                    if(success){
                        if(message.contains(",")){
                            getPowercompensationr=new int[6];
                            String[] strings = message.split(",");
                            Log.e("UHFSDK", "callback: "+ Arrays.toString(strings));
                            getPowercompensationr[0] = Integer.valueOf(strings[0]);
                            getPowercompensationr[1] = Integer.valueOf(strings[1]);
                            getPowercompensationr[2] = Integer.valueOf(strings[2]);
                            getPowercompensationr[3] = Integer.valueOf(strings[3]);
                            getPowercompensationr[4] = Integer.valueOf(strings[4]);
                            getPowercompensationr[5] = Integer.valueOf(strings[5]);
                        }else{
                            getPowercompensationr = null;
                        }
                    }else{
                        getPowercompensationr = null;
                    }
                    break;
                case 17:
                    setPowercompensationr = success;
                    break;
                case 18:
                    if(success){
                        if(message.contains("获取温度:")){
                            String[] strings = message.split(":");
                            getTemp = strings[1];
                        }else{
                            getTemp = null;
                        }
                    }else{
                        getTemp = null;
                    }
                    break;
                case 19:
                    if(success){
                        if(message.contains("盘点模式:")){
                            inventoryModel = Integer.parseInt(message.split(":")[1]);
                        }else{
                            inventoryModel = -1;
                        }
                    }else{
                        inventoryModel = -1;
                    }
                    break;
                case 20:
                    setInventoryModel = success;
                    break;
                case 21:
                    // A failed reply leaves getProtocolType at the -1 its caller set before
                    // sending.
                    if(success)
                        getProtocolType = Integer.parseInt(message);
                    break;
                case 22:
                    setProtocolType = success;
                    break;
                case 23:
                    setInventoryModel = success;
                    break;
                case 24:
                    if(success){
                        inventoryModel = Integer.parseInt(message.split(",")[2]);
                    }
                    break;
            }
        }
    };

    Read_Callbacklistener read_callbacklistener = new Read_Callbacklistener() {
        @Override
        public void read_Callback(Boolean success, String data) {
            // writeType is set on both branches, so a failed read also ends the caller's wait,
            // with ReadBuf left null.
            if(success){
                ReadBuf = data;
                writeType=1;
            }else{
                ReadBuf = null;
                writeType=1;
            }
        }
    };

    RFID_Callbacklistener rfid_callbacklistener = new RFID_Callbacklistener() {
        @Override
        public void rfid_Callback(boolean success, String message) {
            if (success) {
                // The end-of-inventory message is dropped, as are failed callbacks, so only tag
                // messages reach the queue.
                if (!message.contains("盘点结束")) {
                    lockobj.lock();
                    Alstr.add(message);
                    lockobj.unlock();
                }
            }
        }
    };

}
