package com.torderel.cashbox.minisdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Stand-in for the cashbox SDK factory (missing from the sources): binds the cashbox service of the
 * device (action "com.torderel.cashbox.service" in package "com.torderel.cashbox") and hands its manager to the callback.
 */
class CashboxServiceFactory {

    static ICashboxService getCashboxService(final Context context) {
        return new ICashboxService() {
            private ServiceConnection connection;

            @Override
            public void getCashboxManager(final CashboxProxy.GetCashboxManagerCallback callback) {
                connection = new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName name, IBinder service) {
                        ICashboxManager manager = ICashboxManager.Stub.asInterface(service);
                        if (manager == null) {
                            callback.getCashoboxManagerFail();
                        } else {
                            callback.getCashboxManagerSuccess(new CashboxManager(context, manager));
                        }
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {
                    }
                };
                Intent intent = new Intent("com.torderel.cashbox.service").setPackage("com.torderel.cashbox");
                if (!context.getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                    connection = null;
                    callback.getCashoboxManagerFail();
                }
            }

            @Override
            public void destory() {
                if (connection != null) {
                    context.getApplicationContext().unbindService(connection);
                    connection = null;
                }
            }
        };
    }
}
