/*
 * Connects to the shared pool, fetches the printer binder for key -1 and sends it the package name
 * of the current uid through setPackageName.
 */
package jalrarix.sdk4.client;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.RemoteException;

import jalrarix.sdk4.base.PrinterStub;

public class PackageRegistrar extends BinderPoolConnector {
    private Context context;
    private String packageName = "";

    public PackageRegistrar(Context c) {
        super();

        this.context = c;
        BinderPoolConnector.getInstance(c);
        printer = PrinterStub.PrinterProxy.asInterface(getBinder(-1));

        PackageManager manager = context.getPackageManager();
        // Outside an incoming binder call, getCallingUid returns this process's own uid, so the
        // name looked up is for this app's own uid.
        int uid = Binder.getCallingUid();
        packageName = manager.getNameForUid(uid);

        try {
            printer.setPackageName(packageName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }
}
