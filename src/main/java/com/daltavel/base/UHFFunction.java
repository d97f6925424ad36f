package com.daltavel.base;

/**
 * 超高频模块功能接口
 */
public interface UHFFunction {
    /**
     * Rerserved (保留区)
     */
    int RESERVED = 0;

    /**
     * EPC (EPC区)
     */
    int EPC = 1;

    /**
     * TID (TID区)
     */
    int TID = 2;

    /**
     * USR (USR区)
     */
    int USR = 3;

    /**
     * 获取当前模块的库版本号
     */
    String getLibVer();

    /**
     * 设置写模式 (单点写/过滤写),这个函数多用于调整多标签下某一个标签的数据的使用
     * 设置mode =1 时，这意味着可以对单个标签的数据做出修改
     * 警告!!!模块默认为多点写模式，如果使用不当可能造成多标签同时被写，请谨慎操作
     *
     * @param mode=0, 单点写
     * @param mode=1, 过滤写, 先检测epc匹配，然后再进行相应数据区写入
     * @return
     */
    boolean setWriteMode(int mode);

    /**
     * 获取读卡模块的信号强度
     *
     * @param index 数据由 @{@link #readTagFromBuffer()}函数输出，index则对应tags[index]
     * @return
     */
    int getLossPower(int index);

    /**
     * 获取模块温度
     */
    String getModuleTemp();

    /**
     * 启动读卡函数
     *
     * @return
     */
    boolean startInventoryTag();

    /**
     * 读取标签函数
     *
     * @param pwd     访问密码
     * @param enBank  标签的目标区域
     *                预留区  RESERVED    0
     *                EPC区 EPC      1
     *                TID区 TID      2
     *                用户区 USR  3
     * @param addr    目标数据写入起始地址
     * @param len     目标数据写入长度,不能大于255，若len大于255， 则会自动控制为最大值：len = 255
     * @param cnt     选择要匹配的数据区
     *                保留区 RESERVED   0
     *                EPC区 EPC         1
     *                TID区 TID         2
     *                用户区 USR        3
     * @param ptr     匹配数据起始地址
     * @param mlen    匹配数据长度
     * @param maskStr 匹配的数据
     * @return
     */
    String readTag(String pwd, int enBank, int addr, int len, String cnt, int ptr, int mlen, int maskStr);

    /**
     * 写标签函数 , 密码长度为8个16进制数 ，与读区数据的区别在于没有读区长度，而是要写入新的数据
     * 警告!!!模块默认为多点写模式，如果使用不当可能造成多标签同时被写，请谨慎操作
     * 需要使用 @{@link #readTag(String, int, int, int, String, int, int, int)}判断唯一标签
     * ,并使用setWriteMode(int mode)设置写模式
     *
     * @param pwd     访问密码
     * @param enBank  标签的目标区域
     *                预留区  RESERVED    0
     *                EPC区 EPC      1
     *                TID区 TID      2
     *                用户区 USR  3
     * @param addr    目标数据写入起始地址
     * @param len     目标数据写入长度
     * @param cnt     选择要匹配的数据区
     *                保留区 RESERVED   0
     *                EPC区 EPC         1
     *                TID区 TID         2
     *                用户区 USR        3
     * @param ptr     匹配数据起始地址
     * @param mlen    匹配数据长度
     * @param edMsg   要写入的新数据
     * @param maskStr 要匹配的旧数据
     * @return
     */
    boolean writeTag(String pwd, int enBank, int addr, int len, String cnt, int ptr, int mlen, int maskStr, String edMsg);


    /**
     * 写EPC数据函数,密码长度需要8个16进制数
     * 警告!!!模块默认为多点写模式，如果使用不当可能造成多标签同时被写，请谨慎操作
     * 需要使用 @{@link #readTag(String, int, int, int, String, int, int, int)}判断唯一标签
     * ,并使用setWriteMode(int mode)设置写模式
     *
     * @param pwd           访问密码
     * @param addr          EPC区的起始地址
     * @param len           写入长度
     * @param wDt_hexstring 要写入的新数据
     * @return
     */
    boolean writeDataToEpc(String pwd, int addr, int len, String wDt_hexstring);

    /**
     * 杀死标签
     *
     * @param pwd     访问密码
     * @param enBank  杀死区域
     *                预留区 RESERVED 000
     *                EPC区 EPC 01
     *                TID区 TID 10
     *                用户区 USR 11
     * @param addr    起始地址
     * @param len     杀死长度
     * @param cnt     数据选定区
     *                预留区 RESERVED 000
     *                EPC区 EPC 01
     *                TID区 TID 10
     *                用户区 USR 11
     * @return
     */
    boolean killTag(String pwd, int enBank, int addr, int len, String cnt);

    /**
     * 锁定标签
     *
     * @param enBank   数据存储区
     *                 预留区 RESERVED 00
     *                 EPC区 EPC 01
     *                 TID区 TID 10
     *                 用户区 USR 11
     * @param l        LockState
     *                 00锁状态 1011
     *                 01锁状态 1010
     *                 10锁状态 11x1
     *                 11锁状态 11x0
     * @param p        LockState
     *                 00锁状态 0111
     *                 01锁状态 1111
     *                 10锁状态 01x1
     *                 11锁状态 00x0
     * @param pwd
     * @param cnt      数据选定区
     * @param ptr
     * @param mlen
     * @return
     */
    boolean lockMen(String pwd, int enBank, int l, int p, String cnt, int ptr, int mlen);

    /**
     * 解锁标签
     *
     * @param pwd
     * @param enBank
     * @param l      LockState
     * @param p      LockState
     * @param cnt
     * @param ptr
     * @param mlen
     * @return
     */
    boolean unlockMen(String pwd, int enBank, int l, int p, String cnt, int ptr, int mlen);

    /**
     * 设置想要的过滤条件
     *
     * @param filterMode   0为清除过滤，1为过滤写，2过滤读
     * @param filterBank   过滤匹配的区
     * @param filterPtr    过滤匹配起始位
     * @param filterdCnt   匹配内容
     * @param filterdCntLen 过滤信息的数据长度（0 < filterdCntLen < 128）
     * @return
     */
    boolean filterSet(int filterMode, int filterBank, int filterPtr, String filterdCnt, int filterdCntLen);

    /**
     * 停止读卡
     *
     * @return
     */
    boolean stopInventory();

    /**
     * 模块内置缓冲器读取标签
     *
     * @return
     */
    String[] readTagFromBuffer();

    /**
     * 设置模块使用的射频标准
     *
     * @param protocol >0 代表 1：fcc  2:etsi  3:china1 else : user
     * @return
     */
    boolean setRFIDProtocolStandard(int protocol);

    /**
     * 设置模块读卡功率
     *
     * @param pwr 模块功率值
     * @return
     */
    boolean powerSet(int pwr);

    /**
     * @return 拿到当前UHF 设定的读卡功率值
     */
    int powerGet();


    /**
     * @return 获取固件版本号
     */
    String firmwareVerGet();

    /**
     * @return 获取硬件版本号
     */
    String hardwareVerGet();

    /**
     * 升级固件
     *
     * @param bin_file_name 升级包的路径
     * @param firm_hex_end  B0/B1 R0/R1 不区分大小写，注意，不能是错误的版本号，不能随便输入
     * @return
     */
    boolean updateFirmware(String bin_file_name, String firm_hex_end);

    /**
     * 升级固件
     *
     * @param bin_file_name 升级包的路径
     * @param firm_hex_end  B0/B1 R0/R1
     * @return
     */
    boolean updateFirmwareRm(String bin_file_name, String firm_hex_end);


    /**
     * 设置使用的标签读取模式
     *
     * @param antArry      天线配置参考 0x01 0x02 0x04 0x08介质进行组合
     * @param timeout      超时时间
     * @param ant_power    每个天线的读取功率
     * @param ant_psersist 每根天线的读标签次数
     * @return
     */
    boolean readTagModeSet(int antArry, int timeout, int ant_power, int ant_psersist);

    /**
     * @return 获取当前使用的标签读取模式
     */
    int readTagModeGet();

    /**
     * @return 获取当前使用的协议栈
     */
    int getRFIDProtocolStandard();

    /**
     * 锁标签
     *
     * @param pwd
     * @param user_lock
     * @param EPC_lock
     * @param TID_lock
     * @param Security_lock
     * @param user_Len
     * @param EPC_Len
     * @param TID_Len
     * @return
     */
    boolean lockGBTag(String pwd,
                      int user_lock, int EPC_lock, int TID_lock, String Security_lock,
                      int user_Len, int EPC_Len, int TID_Len);

    /**
     * 锁标签
     *
     * @param pwd
     * @param user_lock
     * @param EPC_lock
     * @param TID_lock
     * @param Security_lock
     * @param user_Len
     * @param EPC_Len
     * @param TID_Len
     */
    boolean unlockGBTag(String pwd,
                        int user_lock, int EPC_lock, int TID_lock, String Security_lock,
                        int user_Len, int EPC_Len, int TID_Len);

    /**
     * 数据写标签
     *
     * @param pwd      密码
     * @param area     存储区
     *                 00 kill password区
     *                 01 EPC区
     *                 10 TID区
     *                 11 user区
     * @param startAdr 起始地址
     * @param byteLen  字节长度
     * @param user     权限密码
     * @param EPC      匹配标签
     * @param EPCLen   EPC长度
     * @param TID      匹配TID标签
     * @param data     写入标签的数据
     * @return
     */
    boolean writeGBTag(String pwd, int area, int startAdr, int byteLen, String user,
                       int EPC, int EPCLen, int TID, String data);

    /**
     * 对标签进行数据读取
     *
     * @param pwd      密码
     * @param area     区域 00 kill password区01 EPC区10 TID区11 user区
     * @param startAdr 起始地址
     * @param byteLen  读取长度
     * @param user     权限密码
     * @param EPC      匹配标签
     * @param EPCLen   EPC长度
     * @param TID      匹配TID标签
     * @return
     */
    String readGBTag(String pwd, int area, int startAdr, int byteLen, String user,
                     int EPC, int EPCLen, int TID);

    /**
     * 销毁标签
     *
     * @param pwd     密码
     * @param EPC     匹配标签
     * @param EPCLen  EPC长度
     * @param TID     TID标签
     * @param killPwd kill密码
     * @return
     */
    boolean killGBTag(String pwd, int EPC, int EPCLen,
                      int TID, String killPwd);

    /**
     * 设置查询会话模式
     * S0   MODE -> 0  Flag -> 0
     * S1   MODE -> 0  Flag -> 1
     * S2   MODE -> 1  Flag -> 0
     * S3   MODE -> 1  Flag -> 1
     *
     * @param mode
     * @param flag true 代表 a ，false 为b
     */
    boolean inventoryModelSet(int mode, boolean flag);

    /**
     * 设置天线链路配置
     * 只针对f6图标 IP65图标
     *
     * @param link
     */
    boolean slrInventoryModeSet(int link);

    /**
     * 获取天线链路配置
     *
     * @return
     */
    int slrInventoryModelGet();

    /**
     * 获取查询会话模式
     *
     * @return 获取当前设定的会话模式
     */
    int inventoryModelGet();

    /**
     * 设置会话模式
     *
     * @param mode
     */
    boolean sessionModeSet(int mode);

    /**
     * 获取会话模式
     */
    int sessionModeGet();

    /**
     * 设置快速模式
     *
     * @param isOn
     */
    boolean setFasTidMode(int isOn);

    /**
     * 设置目标进行管理
     *
     * @param inventoriedFlag
     * @param executeTimeMs   >0 50ms 的整数倍
     * @param cmd             0 B 到 A 1 A 到 B 2 反转翻转
     */
    boolean inventoryWaitTime_Set(int inventoriedFlag, int executeTimeMs, boolean cmd);

    /**
     * 获取 查询等待时间设置参数
     */
    int[] inventoryWaitTime_Get();

    /**
     * 设置tid的重复数据读取
     *
     * @param isOn
     */
    boolean setTidRepetition(boolean isOn);

    /**
     * SetCheckAntConnect 设置模块读取标签时是否已开始的方式读取
     *
     * @param mode = 0:模块使用无开始的读取模式
     *            1：模块使用有开始符的读取模式
     *            2：模块使用无开始符，结尾是ok的通讯模式
     */
    boolean frequencyModeSet(int mode);

    /**
     * 设置模块读取标签时是否已开始的方式读取
     * <p>
     * mode  :模块使用无开始的读取模式
     * :模块使用有开始符的读取模式
     * :模块使用无开始符，结尾是ok的通讯模式
     *
     * @return
     */
    int frequencyModeGet();

    /**
     * readerModuleType 用于读取模块型号
     */
    String getUHFModuleType();

    /**
     * Get the current frequency mode, which mode can be set but not a fixed frequency.
     */
    int frequencyModeGetNotFixedFreq();


    /**
     * 读取频率范围
     *
     * @return
     */
    int[] frequenceRange_Get();

    /**
     * 设置频率
     *
     * @param type
     * @param maxreal
     * @param minreal
     * @param region
     */
    int frequenceRange_Set(int type, int maxreal, int[] minreal, int region);

    /**
     * 获取补偿功率，补偿公式为: 上报标签功率 = 实际功率 + 补偿功率
     * 警告!!! 泛用性bug修复函数，非必要请不要使用
     */
    int[] getPowerCompensationr();

    /**
     * 设置补偿功率，补偿公式为: 上报标签功率 = 实际功率 + 补偿功率
     *
     * @param antNum
     * @param freq
     * @param val
     * @param beginFreq
     * @param endFreq
     * @param freqStep
     * @return
     */
    boolean setPowerCompensationr(int antNum, int freq, int val, int beginFreq, int endFreq, int freqStep);

    /**
     * 设置过滤匹配字符串 GB
     */
    boolean filterSetGB(int mode, String data);
}
