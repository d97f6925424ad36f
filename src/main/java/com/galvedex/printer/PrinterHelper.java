/*
 * Singleton front end that binds to the printer service and forwards each printing command to it
 * over AIDL. bind stores the context and starts binding through FunctionAdapter. When the
 * connection arrives, the anonymous PrinterServiceConnection stores the service, opens a channel
 * for this app and notifies the listener. Every later call checks that the service is present,
 * passes mClientId from that channel, and swallows RemoteException after printing its stack trace,
 * so calls made before connection or after disconnect do nothing.
 */
package com.galvedex.printer;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

public class PrinterHelper {
    private static PrinterHelper sInstance = new PrinterHelper();
    /**
     * Static and shared by all callers; it is set on connect and cleared on disconnect, and every
     * forwarding method checks it.
     */
    private static NeoPrinterService sService;
    /**
     * Channel id from openChannel. It stays 0 until a session opens and keeps its previous value
     * if openChannel throws.
     */
    int mClientId;
    private Context mContext;
    private static ConnectionListener sListener;

    PrinterServiceConnection mConnection = new PrinterServiceConnection() {

        @Override
        protected void onConnected(NeoPrinterService neoPrinterService) {
            PrinterHelper.sService = neoPrinterService;
            Log.d("NeoPrinterLibrary_PrinterHelper", "绑定AIDL服务成功");
            // Uses mContext, which bind sets before binding starts. The session opens before the
            // listener hears onConnected.
            PrinterHelper.this.openSession(PrinterHelper.this.mContext.getApplicationContext().getPackageName(), null);
            if (PrinterHelper.sListener != null) {
                PrinterHelper.sListener.onConnected();
            }
        }

        @Override
        protected void onDisconnected() {
            PrinterHelper.sService = null;
            if (PrinterHelper.sListener != null) {
                PrinterHelper.sListener.onDisconnected();
            }
            Log.d("NeoPrinterLibrary_PrinterHelper", "AIDL服务已断开");
        }
    };

    private PrinterHelper() {
    }

    public static PrinterHelper getInstance() {
        return sInstance;
    }

    public boolean bind(Context context) {
        this.mContext = context;
        boolean bindSuc = FunctionAdapter.getInstance().bind(context, this.mConnection);
        Log.d("NeoPrinterLibrary_PrinterHelper", bindSuc ? "绑定服务成功" : "绑定服务失败");
        return bindSuc;
    }

    public void unbind(Context context) {
        FunctionAdapter.getInstance().unbind(context, this.mConnection);
        if (sListener != null) {
            // Dropping the listener means a disconnect after unbinding notifies no one.
            sListener = null;
        }
    }

    public void openSession(String packageName, PrintCallbackStub callback) {
        // The logged boolean is true when the check below will skip opening the channel.
        Log.d("NeoPrinterLibrary_PrinterHelper", "绑定服务成功" + (sService == null || packageName == null || packageName.equals("") || packageName.length() == 0) + "    " + packageName);
        // Requires a connected service and a non-empty package name; otherwise mClientId is left
        // unchanged.
        if (sService != null && packageName != null && !packageName.equals("") && packageName.length() != 0) {
            try {
                this.mClientId = sService.openChannel(packageName, callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public int getStatus() {
        // Returns -1 when no service is connected or the remote call throws; otherwise returns the
        // value from the service's getCount.
        int status = -1;
        if (sService != null) {
            try {
                status = sService.getCount(this.mClientId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return status;
    }

    public void setEnabled(boolean enabled) {
        if (sService != null) {
            try {
                sService.setEnabled(this.mClientId, enabled);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void setVisible(boolean visible) {
        if (sService != null) {
            try {
                // The visible flag goes to the service's setAutoCut. Several methods here forward
                // to a service method of a different name, so check the call, not the wrapper's
                // name, when changing behavior.
                sService.setAutoCut(this.mClientId, visible);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void setCallback(PrintCallbackStub callback) {
        if (sService != null) {
            try {
                sService.queryHead(this.mClientId, callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void setSpeed(int speed) {
        if (sService != null) {
            try {
                sService.setRetry(this.mClientId, speed);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void commit() {
        if (sService != null) {
            try {
                // commit sends the service's pause call for this channel.
                sService.pause(this.mClientId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void setPosition(int x, int y) {
        if (sService != null) {
            try {
                sService.setRegion(this.mClientId, x, y);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void setAutoCut(boolean isAuto) {
        if (sService != null) {
            try {
                sService.setDebug(this.mClientId, isAuto);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void setPaperType(int type) {
        if (sService != null) {
            try {
                sService.setCodeMode(this.mClientId, type);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void printLabel(String json, PrintCallbackStub callback) {
        if (sService != null) {
            try {
                sService.printText(this.mClientId, json, callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void setCopies(int copies) {
        if (sService != null) {
            try {
                sService.setErrorMode(this.mClientId, copies);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void setMode(int mode) {
        if (sService != null) {
            try {
                sService.setWarningMode(this.mClientId, mode);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void printWithCallback(String json, int mode, PrintCallbackStub callback) {
        if (sService != null) {
            try {
                // Passes the json, the mode and the callback along with the channel id; as
                // elsewhere, nothing happens without a connected service.
                sService.printTextRow(this.mClientId, json, mode, callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void printBarcode(String data, int flag, int align, int channel, PrinterCallback cb) {
        if (sService != null) {
            try {
                // Calls the six-argument printText overload, distinct from the three-argument one
                // printLabel uses. cb is the plain PrinterCallback type rather than
                // PrintCallbackStub.
                sService.printText(this.mClientId, data, flag, align, channel, cb);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
