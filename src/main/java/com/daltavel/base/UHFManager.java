/*
 * Picks and holds the one UHF implementation for the process and sets up the handheld's power and
 * serial settings for it. The first getUHFImplSigleInstance call records the module type and
 * builds MyLib, SLRLib or RMLib. Each constructor runs initInfo, which reads the device code from
 * a system property and maps it to power-on/off byte commands, a power-control node and a serial
 * port in the shared DeviceInfo. powerOn and powerOff then either write those bytes through
 * SerialPortControl.ioControl or, on trigger devices, send broadcasts through the static con.
 * clearConfigInfo must run before a different module type can be requested.
 */
package com.daltavel.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.cyd.serialport.SerialPortControl;
import com.daltavel.bean.DeviceInfo;

import realid.rfidlib.CommonUtil;
import realid.rfidlib.MyLib;

import rm.rfidlib.RMLib;

import slr.rfidlib.SLRLib;

/**
 * <p>
 * 模块接口抽象类，实现UHF模块核心及单例获取
 * 此类全部使用至静态变量，请活用静态方法\变量，请注意项目的内存开销，此类使用后请调用clearConfigInfo来释放内存
 */
public abstract class UHFManager implements UHFFunction
{
    /**
     * Log tag used by every Log.e call in this class.
     */
    public static final String TAG = "UHFSDK";

    /**
     * A25-R01/R02 型号 机器标识
     */
    private final String A25_Device = "A25V200";
    /**
     * A28-R00/R01 型号机器标识
     */
    private final String A28_Device = "A28V200";

    /**
     * A20 型号机器标识
     */
    private final String A20_Device = "A20V200";

    /**
     * M102-R01 型号机器标识
     */
    private final String M102_Device = "M102";

    /**
     * H102-R01 型号机器标识
     */
    private final String H102_Device = "H102";

    /**
     * M107-R02 型号机器标识
     */
    private final String M107_Device = "M107";

    /**
     * L107-R01 型号机器标识
     */
    private final String L107_Device = "L107";

    /**
     * M116-R01|R02 型号机器标识
     */
    private final String M116_Device = "M116";

    /**
     * V4G95 型号机器标识
     */
    private final String V4G95_Device = "KBA2KV100";

    /**
     * X118 型号机器标识
     */
    private final String X118_Device = "X118";

    /**
     * M118 型号机器标识
     */
    private final String M118_Device = "M118";

    /**
     * X108 型号机器标识
     */
    public final String X108_Device = "X108";
    /**
     * VR2_70 型号机器标识
     */
    private final String VR2_70Device = "70VR2V100";
    /**
     * NX2A5 V1型号机器标识
     */
    private final String NX2_A5V1Device = "KB3A5V100";
    private final String YF_70Device = "YFA7V100";
    /**
     * NX2A5 V2型号机器标识
     */
    public final String A5_Device = "A5VR2V100";
    /**
     * V4G 型号机器标识
     */
    public final String V4G_95Device = "KBA2KV100";

    /**
     * V5 型号机器标识
     */
    private final String V5_95VDevice = "KB172V100";

    /**
     * W4G 95的设备标识
     */
    private final String W4G_95Device = "95VR2V100";

    /**
     * M118的设备标识
     */
    private final String M118_S_Device = "iData_T2";


    /**
     * The one live implementation, shared by all callers until clearConfigInfo sets it back to
     * null.
     */
    private static UHFManager manager;
    /**
     * 继承此类的子类，都必须存在全局Context
     */
    public static Context con;

    /**
     * 区分是否为J06
     */
    private boolean ifJ06 = false;
    /**
     * Module type the live instance was built for; requests for any other type are rejected while
     * manager is set.
     */
    private static UHFModuleType type;

    /**
     * Because this runs at the start of every subclass constructor, the device code and power
     * settings are resolved before the subclass's own constructor body runs.
     */
    public UHFManager()
    {
        initInfo();
    }

    /**
     * 获得模块类型
     *
     * @return -
     */
    public static UHFModuleType getType()
    {
        return type;
    }

    /**
     * 清除一些配置
     */
    public static synchronized void clearConfigInfo()
    {
        // Only drops the two references, so the next getUHFImplSigleInstance call may pick any
        // type; it does not call powerOff or touch the hardware.
        type = null;
        manager = null;
    }

    /**
     * 收集厂商   Impl实例完成单例获取
     *
     * @return UHFManager instance
     */
    public static synchronized UHFManager getUHFImplSigleInstance(UHFModuleType type)
    {
        if (type == null)
        {
            throw new RuntimeException("UHFModuleType can't not be null");
        }

        // The implementation is created lazily on the first call; later calls with the same type
        // return that object.
        if (manager == null)
        {
            synchronized (UHFManager.class)
            {
                // The type is stored here so the else branch can compare later requests against
                // it.
                UHFManager.type = type;
                Log.e(TAG, " getUHFImplSigleInstance type =  " + type);
                // Each enum value maps to one implementation class, for example SLR_MODULE to
                // SLRLib; any other value throws.
                switch (type)
                {
                    //todo 收集厂商
                    case UM_MODULE:
                        manager = new MyLib();
                        break;
                    case SLR_MODULE:
                        manager = new SLRLib();
                        break;
                    case RM_MODULE:
                        manager = new RMLib();
                        break;
                    default:
                        throw new RuntimeException("UnKnown UHFModuleType instance ,please use the correct object");
                }
            }
        } else
        {
            // Enums are compared by identity. For example, after a first call with SLR_MODULE, a
            // call with RM_MODULE throws until clearConfigInfo has run.
            if (type != UHFManager.type)
            {
                throw new RuntimeException("Please use the 'clearConfigInfo' function to clear the current instance first");
            }
        }


        return manager;
    }

    /**
     * 返回超高频控制类的实例，相当于单例模式，整个程序都是只存在一个超高频控制类的实例
     *
     * @return UM, SLR or RM 实例
     */
    public static synchronized UHFManager getUHFImplSigleInstance(UHFModuleType type, Context context)
    {
        if (type == null)
        {
            throw new RuntimeException("UHFModuleType can't not be null");
        }
        // The context reaches the implementation constructor only when the instance is first
        // created; if one already exists, this context is ignored.
        if (manager == null)
        {
            synchronized (UHFManager.class)
            {
                UHFManager.type = type;
                switch (type)
                {
                    //todo 收集厂商
                    case UM_MODULE:
                        manager = new MyLib(context);
                        break;
                    case SLR_MODULE:
                        manager = new SLRLib(context);
                        break;
                    case RM_MODULE:
                        manager = new RMLib(context);
                        break;
                    default:
                        throw new RuntimeException("UnKnown UHFModuleType instance ,please use the correct object");
                }
            }
        } else
        {
            if (type != UHFManager.type)
            {
                throw new RuntimeException("Please use the 'clearConfigInfo' function to clear the current instance first");
            }
        }
        return manager;
    }

    /**
     * Taken from DeviceInfo.getInstance(), so the device code and power settings are shared with
     * anything else that uses that object.
     */
    protected DeviceInfo mKeyInfo;


    /**
     * 初始化设备数据
     */
    protected void initInfo()
    {
        // A device code already stored in DeviceInfo is reused; the system property is read only
        // when the code is empty.
        mKeyInfo = DeviceInfo.getInstance();
        if (TextUtils.isEmpty(mKeyInfo.getDeviceCode()))
        {
            // Below Android P (API 28) the code comes from persist.idata.device.code, and from
            // ro.idata.product.hardware on later releases.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P)
            {
                String name = CommonUtil.getSystemProp("persist.idata.device.code");
                mKeyInfo.setDeviceCode(name);
            } else
            {
                String name = CommonUtil.getSystemProp("ro.idata.product.hardware");
                mKeyInfo.setDeviceCode(name);
            }
        }
        // An empty device code makes initKeyInfo throw; the exception is only printed, so
        // construction still succeeds and powerOn later returns false.
        try
        {
            initKeyInfo(mKeyInfo.getDeviceCode());
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * True only after initKeyInfo has seen A25V200, A28V200 or A20V200.
     */
    public boolean ifJ06()
    {
        return ifJ06;
    }

    public DeviceInfo getDeviceInfo()
    {
        return mKeyInfo;
    }

    /**
     * 初始化设备参数
     */
    protected void initKeyInfo(String deviceCode) throws Exception
    {

        // The defaults stay empty for device codes that the first switch does not assign.
        byte[] powerOnCMD = new byte[]{};
        byte[] powerOffCMD = new byte[]{};
        String powerManagerName = "";
        String serialPortName = "";
        if (TextUtils.isEmpty(deviceCode))
        {
            throw new Exception("DeviceCode is null ");
        } else
        {

            Log.e(TAG, "deviceCode = " + deviceCode);

            //设置上下电的cmd指令的管脚编号
            switch (deviceCode)
            {
                case "KBA2KV100":
                    powerOnCMD = new byte[]{3, 21};
                    powerOffCMD = new byte[]{4, 22};
                    powerManagerName = "/dev/scandev";
                    serialPortName = "/dev/ttyMT2";
                    break;
                case "A25V200":
                case "A28V200":
                case "A20V200":
                    ifJ06 = true;
                    powerOnCMD = new byte[]{34, 36};
                    powerOffCMD = new byte[]{37, 35};
                    powerManagerName = "/dev/scandev";
                    serialPortName = "/dev/ttyMT0";
                    break;
                case "M107":
                    powerOnCMD = new byte[]{5};
                    powerOffCMD = new byte[]{6};
                    powerManagerName = "/dev/idata_uhf";
                    serialPortName = "/dev/ttyS0";
                    break;
                case "L107":
                    powerOnCMD = new byte[]{5};
                    powerOffCMD = new byte[]{6};
                    powerManagerName = "/dev/idata_uhf";
                    serialPortName = "/dev/ttyS0";
                    break;
                case "X108":
                    powerOnCMD = new byte[]{5};
                    powerOffCMD = new byte[]{6};
                    powerManagerName = "/dev/idata_uhf";
                    serialPortName = "/dev/ttyS0";
                    break;
                case "M116":
                    powerOnCMD = new byte[]{5};
                    powerOffCMD = new byte[]{6};
                    powerManagerName = "/dev/idata_uhf";
                    serialPortName = "/dev/ttyS1";
                    break;
                case "X118":
                case "M118":
                case "iData_T2":
                    powerOnCMD = new byte[]{1};
                    powerOffCMD = new byte[]{0};
                    powerManagerName = "/dev/uhf_dev";
                    serialPortName = "/dev/ttyS1";
                    break;
                case "M102":
                case "H102":
                    // These two models are marked as having a trigger; the ternary is false for
                    // them, so the port becomes /dev/ttyS1.
                    mKeyInfo.setIfHaveTrigger(true);
                    mKeyInfo.setSerialPortName(!deviceCode.equals("M102") && !deviceCode.equals("H102") ? "/dev/ttyMT2" : "/dev/ttyS1");
                    break;
                default:
                    // Any unrecognised code is treated as a trigger device; because it is neither
                    // M102 nor H102, the port is /dev/ttyMT2.
                    mKeyInfo.setIfHaveTrigger(true);
                    mKeyInfo.setSerialPortName(!deviceCode.equals("M102") && !deviceCode.equals("H102") ? "/dev/ttyMT2" : "/dev/ttyS1");


            }
            // 仅对有上下电指令的机型写入配置
            switch (deviceCode)
            {
                case "KBA2KV100":
                case "A25V200":
                case "A28V200":
                case "A20V200":
                case "M107":
                case "L107":
                case "X108":
                case "M116":
                case "X118":
                case "M118":
                case "iData_T2":
                    mKeyInfo.setPowerOnCMD(powerOnCMD);
                    mKeyInfo.setPowerOffCMD(powerOffCMD);
                    mKeyInfo.setPowerManagerName(powerManagerName);
                    mKeyInfo.setSerialPortName(serialPortName);
                    break;
            }
        }
    }

    public void changeConfig(boolean ifTypeA)
    {

        String deviceCode = mKeyInfo.getDeviceCode();
        if (!TextUtils.isEmpty(deviceCode))
        {
            // Only M102 devices change anything here; every other code returns without effect.
            if (deviceCode.equals(M102_Device))
            {
                // The camera type comes from the persist property and falls back to the ro
                // property when that is blank.
                String camType = CommonUtil.replaceBlank(CommonUtil.getSystemProp("persist.idata.camtype"));
                if (TextUtils.isEmpty(camType))
                {
                    camType = CommonUtil.replaceBlank(CommonUtil.getSystemProp("ro.idata.camtype"));
                }
                // Only used for logging. The value is true when camType is empty or outside 1..9;
                // a non-numeric value makes Integer.parseInt throw NumberFormatException.
                boolean isHardwareDecode =
                        (TextUtils.isEmpty(camType) || Integer.parseInt(camType) < 1 || Integer.parseInt(camType) > 9);
                Log.e(TAG, " UHFManager changeConfig   camType = " + camType);
                Log.e(TAG, " UHFManager changeConfig   isHardwareDecode = " + isHardwareDecode);
                // The scan service switch receives the inverse of ifTypeA, and needs con to be
                // set.
                CommonUtil.switchIScan(con, !ifTypeA);
                String deviceName = CommonUtil.getSystemProp("persist.idata.device.code");
                Log.e(TAG, " UHFManager changeConfig   name = " + deviceName);
                // The key-code remapping applies only to this one device name.
                if (deviceName.equals("50S-V01-R01"))
                {
                    CommonUtil.changKeyCodeMapping(con, ifTypeA);
                }
            }
        }

    }

    /**
     * UHF Power on
     */
    public boolean powerOn()
    {
        // Trigger devices start with flag true. Other devices get their result from the loop, so
        // an empty power-on array leaves flag false.
        boolean flag = mKeyInfo.isIfHaveTrigger();
        if (TextUtils.isEmpty(mKeyInfo.getDeviceCode()))
        {
            flag = false;
        } else
        {
            if (!flag)
            {
                // Bytes are sent in array order and the loop stops at the first failure. For
                // KBA2KV100, 3 and then 21 go to /dev/scandev, and the result of the last call is
                // returned.
                for (byte b : mKeyInfo.getPowerOnCMD())
                {
                    flag = SerialPortControl.ioControl(mKeyInfo.getPowerManagerName(), b);
                    Log.e(TAG, "powerOn: ioVla = " + b + " flag = " + flag);
                    if (!flag)
                    {
                        return false;
                    }
                }
            } else
            {
                // On trigger devices the UART is enabled before power is requested, both through
                // broadcasts that need con to be set; the method then returns true without
                // checking either.
                enableUartComm_UHF(true);
                setPowerState_UHF(true);
            }
        }
        return flag;
    }

    /**
     * UHF Power off
     *
     * @return flag
     */
    public boolean powerOff()
    {
        boolean flag;
        if (TextUtils.isEmpty(mKeyInfo.getDeviceCode()))
        {
            flag = false;
        } else
        {
            // Unlike powerOn, flag starts true here, so a non-trigger device with an empty
            // power-off array reports success.
            flag = true;
            if (!mKeyInfo.isIfHaveTrigger())
            {
                // Each power-off byte goes to the same power-control node, and the first failed
                // write returns false immediately.
                for (byte b : mKeyInfo.getPowerOffCMD())
                {
                    if (!SerialPortControl.ioControl(mKeyInfo.getPowerManagerName(), b))
                    {
                        return false;
                    }
                }
            } else
            {
                enableUartComm_UHF(false);
                setPowerState_UHF(false);
            }
        }

        return flag;
    }

    /**
     * 启用或停用UHF串口通信
     *
     * @param isOn 是否启用
     */
    protected void enableUartComm_UHF(boolean isOn)
    {
        // Sends arg1 as 1 to enable UART communication and 0 to disable it; con must be non-null
        // before this is called.
        Intent i = new Intent("android.intent.extra.EMSH_REQUEST");
        i.putExtra("cmd", "emsh.REQUEST_ENABLE_UHF_COMM");
        i.putExtra("arg1", isOn ? 1 : 0);
        con.sendBroadcast(i);
    }

    /**
     * 设置UHF电源的开启关闭
     *
     * @param isSet 是否开启电源
     */
    protected void setPowerState_UHF(boolean isSet)
    {
        Intent i = new Intent("android.intent.extra.EMSH_REQUEST");
        i.putExtra("cmd", "emsh.REQUEST_SET_POWER_MODE");
        // Sends power mode 2 to switch on and 0 to switch off.
        i.putExtra("arg1", isSet ? 2 : 0);
        con.sendBroadcast(i);
    }

    /**
     * 打开节能风扇
     */
    public boolean openFan()
    {
        boolean flag = false;
        // Only M118, X118 and iData_T2 run this; every other device code returns false without any
        // I/O.
        if (mKeyInfo.getDeviceCode().equals(M118_Device) || mKeyInfo.getDeviceCode().equals(X118_Device)
                || mKeyInfo.getDeviceCode().equals(M118_S_Device))
        {
            // Byte 6 is written to the power-control node to switch the fan on.
            byte[] openFan = new byte[]{6};
            for (byte b : openFan)
            {
                flag = SerialPortControl.ioControl(mKeyInfo.getPowerManagerName(), b);
                Log.e(TAG, "openFan: ioVla = " + b + " flag = " + flag);
                if (!flag)
                {
                    return false;
                }
            }
        }
        return flag;
    }

    /**
     * 关闭节能风扇
     */
    public boolean closeFan()
    {
        boolean flag = false;
        if (mKeyInfo.getDeviceCode().equals(M118_Device) || mKeyInfo.getDeviceCode().equals(X118_Device)
                || mKeyInfo.getDeviceCode().equals(M118_S_Device))
        {
            // Byte 5 is written to switch the fan off; other device codes return false, as in
            // openFan.
            byte[] closeFan = new byte[]{5};
            for (byte b : closeFan)
            {
                flag = SerialPortControl.ioControl(mKeyInfo.getPowerManagerName(), b);
                Log.e(TAG, "closeFan: ioVla = " + b + " flag = " + flag);
                if (!flag)
                {
                    return false;
                }
            }

        }
        return flag;
    }


}
