package sunmi.paylib;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2;

/**
 * Stand-in for the Sunmi pay kernel (missing from the sources): binds the pay hardware service of the
 * device (action "sunmi.intent.action.PAY_HARDWARE" in package "com.sunmi.pay.hardware_v3") and exposes its card reader once connected.
 */
public class SunmiPayKernel {
    private static final SunmiPayKernel instance = new SunmiPayKernel();

    public ReadCardOptV2 mReadCardOptV2;
    private Context context;
    private ServiceConnection connection;

    public static SunmiPayKernel getInstance() {
        return instance;
    }

    public void initPaySDK(Context context, final ConnectCallback callback) {
        this.context = context.getApplicationContext();
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mReadCardOptV2 = ReadCardOptV2.Stub.asInterface(service);
                callback.onConnectPaySDK();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mReadCardOptV2 = null;
                callback.onDisconnectPaySDK();
            }
        };
        this.context.bindService(new Intent("sunmi.intent.action.PAY_HARDWARE").setPackage("com.sunmi.pay.hardware_v3"), connection, Context.BIND_AUTO_CREATE);
    }

    public void destroyPaySDK() {
        if (connection != null) {
            context.unbindService(connection);
            connection = null;
            mReadCardOptV2 = null;
        }
    }

    public interface ConnectCallback {
        void onConnectPaySDK();

        void onDisconnectPaySDK();
    }
}
