/*
 * Keeps one process-wide registry that maps each SDK capability interface to its implementation
 * class and creates each implementation on first request. getService looks in the instance cache
 * first. Otherwise it instantiates the mapped class through its no-argument constructor and caches
 * it, so later calls for the same interface get the same object. clear empties only that cache:
 * the mapping stays, and the next request builds a fresh instance.
 */
package cn.zenvavan.pos.sdk.impl;

import cn.zenvavan.pos.sdk.AuthorizationManager;
import cn.zenvavan.pos.sdk.BeepManager;
import cn.zenvavan.pos.sdk.BizServiceInvoker;
import cn.zenvavan.pos.sdk.BizServiceProvider;
import cn.zenvavan.pos.sdk.BlueBoxManager;
import cn.zenvavan.pos.sdk.DataChannel;
import cn.zenvavan.pos.sdk.DockPictureManager;
import cn.zenvavan.pos.sdk.GasCardManager;
import cn.zenvavan.pos.sdk.LatticePrinter;
import cn.zenvavan.pos.sdk.LedLightManager;
import cn.zenvavan.pos.sdk.MagneticReader;
import cn.zenvavan.pos.sdk.MiniLightManager;
import cn.zenvavan.pos.sdk.Photograph;
import cn.zenvavan.pos.sdk.Printer;
import cn.zenvavan.pos.sdk.PsamManager;
import cn.zenvavan.pos.sdk.RSAManager;
import cn.zenvavan.pos.sdk.Scanner;
import cn.zenvavan.pos.sdk.ServiceManager;
import cn.zenvavan.pos.sdk.Sonar;


import java.util.HashMap;
import java.util.Iterator;

final class ServiceLoader {

    private static ServiceLoader instance = null;

    /**
     * Interface to created instance; filled only by getService.
     */
    private final HashMap<Class<?>, Object> services = new HashMap<Class<?>, Object>();
    /**
     * Interface to implementation class, fixed in the constructor. Each implementation needs a
     * no-argument constructor reachable by reflection from this package.
     */
    private final HashMap<Class<?>, Class<?>> configs = new HashMap<Class<?>, Class<?>>();

    private ServiceLoader() {
        configs.put(GasCardManager.class, GasCardManagerImp.class);
        configs.put(MiniLightManager.class, MiniLightManagerImp.class);
        configs.put(DockPictureManager.class, DockPictureManagerImp.class);
        configs.put(BlueBoxManager.class, BlueBoxManagerImp.class);
        configs.put(RSAManager.class, RSAManagerImp.class);
        configs.put(BizServiceProvider.class, BizServiceProviderImp.class);
        configs.put(BeepManager.class, BeepManagerImp.class);
        configs.put(LedLightManager.class, LedLightManagerImp.class);
        configs.put(AuthorizationManager.class, AuthorizationManagerImp.class);
        configs.put(Sonar.class, SonarImp.class);
        configs.put(BizServiceInvoker.class, BizServiceInvokerImp.class);
        configs.put(ServiceManager.class, ServiceManagerImp.class);
        configs.put(PsamManager.class, PsamManagerImp.class);
        configs.put(MagneticReader.class, MagneticReaderImp.class);
        configs.put(LatticePrinter.class, LatticePrinterImp.class);
        configs.put(Printer.class, PrinterImp.class);
        configs.put(Photograph.class, PhotographImp.class);
        configs.put(Scanner.class, ScannerImp.class);
        configs.put(DataChannel.class, DataChannelImp.class);
    }

    /**
     * Creates the single instance on the first call and returns that same one afterwards.
     */
    static final ServiceLoader as() {
        if (instance == null) {
            instance = new ServiceLoader();
        }
        return instance;
    }

    final <T> T getService(Class<?> clazz) {
        Object obj = services.get(clazz);
        if (obj == null) {
            // Two failures land in the catch: an interface missing from configs (null config), or
            // a constructor that throws, for example DeviceStatusException. In both cases nothing
            // is cached, null is returned, and the next call tries again.
            final Class<?> config = configs.get(clazz);
            try {
                obj = config.newInstance();
                services.put(clazz, obj);
            } catch (Exception e) {
            	e.printStackTrace();
            }
        }
        // The unchecked cast lets the caller pick T; a mismatched type shows up as a
        // ClassCastException where the result is assigned.
        return (T) obj;
    }

    final Iterator<Object> getServices() {
        return services.values().iterator();
    }

    final void clear() {
        services.clear();
    }
}
