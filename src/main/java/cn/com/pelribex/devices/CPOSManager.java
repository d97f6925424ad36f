/*
 * Starts one shared device manager on first use and hands out the first printer, magnetic-stripe
 * reader or contactless reader it reports. Each getter starts the manager if needed, asks for
 * devices of type code 2, 1 or 0, and casts element zero; failures give null. The listener passed
 * at start sets a static connected flag from service events, and isConnected reads it. All state
 * is static, so every caller and instance shares one manager, one context and one flag.
 */
package cn.com.pelribex.devices;

import android.content.Context;
import android.widget.Toast;

import com.ixvivik.tunguska.cpos.device.ContactlessCardReader;
import com.ixvivik.tunguska.cpos.device.Device;
import com.ixvivik.tunguska.cpos.device.DeviceManager;
import com.ixvivik.tunguska.cpos.device.MagneticStripeCardReader;
import com.ixvivik.tunguska.cpos.device.Printer;

/**
 * 封装SDK的接口
 */
public class CPOSManager {
  private static DeviceManager mDeviceManager;
  static DeviceManager.DeviceManagerListener deviceManagerListener = new DeviceManager.DeviceManagerListener(){
    @Override
    public int serviceEventNotify(int message){
      // Codes other than 0, 1 and 2 change nothing, so connected stays false until the service
      // reports 0.
      if (message == 0) {
        connected = true; //连接状态变化：已连接
      } else if (message == 2) {
        Toast.makeText(mContext,"SDK Version is not compatable!!!",Toast.LENGTH_SHORT).show();
      } else if (message == 1) {
        connected = false; //连接状态变化：连接中断
      }
      return 0;
    }

    @Override
    public int deviceEventNotify(Device device, int message){
      return 0;
    }
  };

  /**
   * Creation and start happen only once. The first caller's context is kept for the toast, and
   * later contexts are ignored. Start registers the listener, which is the only source of
   * connection events.
   */
  private static DeviceManager getDeviceManager(Context context) {
    if (mDeviceManager == null) {
      mDeviceManager = DeviceManager.createInstance(context);
      mContext = context;
      mDeviceManager.start(deviceManagerListener);
    }
    
    return mDeviceManager;
  }

  private static boolean connected = false;

  private static Context mContext;
  /**
   * 获取设备连接状态
   * 如果false设备已断开
   * 如果true设备已连接
   */
  public boolean isConnected() {
    // Reads the shared static flag, so every instance returns the same value, and it stays false
    // until getDeviceManager has run and the service has reported code 0.
    return connected;
  }

  /**
   * The shown null check makes the manager start on the first getter call from any of the three
   * getters.
   */
  public static Printer getPrinter(Context context) {
    Printer printer = null;
    if (mDeviceManager == null) {
      getDeviceManager(context);
    }
    try {
      // 设备类型2：打印机
      Device[] printers= mDeviceManager.getDeviceByType(2);
      if (printers != null && printers.length > 0) {
        // A non-null but empty array is skipped here, since only SecurityException is
        // handled below.
        printer = (Printer)printers[0];
      }
    } catch (SecurityException ex) {

      ex.printStackTrace();
    }
    return printer;
  }

  public static MagneticStripeCardReader getMagneticCardReader(Context context) {
    MagneticStripeCardReader mcr = null;
    if (mDeviceManager == null) {
      getDeviceManager(context);
    }
    try {
      // 设备类型1：磁条卡读卡器
      Device[] mcrs= mDeviceManager.getDeviceByType(1);
      // An empty array throws at index zero. The catch below handles any Exception, so the reader
      // comes back null.
      if (mcrs != null) {
        mcr = (MagneticStripeCardReader)mcrs[0];
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return mcr;
  }

  public static ContactlessCardReader getRFCardReader(Context context) {
    ContactlessCardReader logonCardReader = null;
    if (mDeviceManager == null) {
      getDeviceManager(context);
    }
    try {
      // 设备类型0：非接触式读卡器
      Device[] logonCardReaders= mDeviceManager.getDeviceByType(0);
      // As with the magnetic reader, an empty array throws at index zero and the catch turns it
      // into a null return.
      if (logonCardReaders != null) {
        logonCardReader = (ContactlessCardReader)logonCardReaders[0];
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return logonCardReader;
  }
}
