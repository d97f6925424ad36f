/*
 * Forwards gas-card operations (open, close, check, block read, password verify, block write) to a
 * remote IGasCardService proxy. Each public call first asks canInvoke() from AbstractBaseImp and
 * only then crosses the Binder. When that check fails or a RemoteException is thrown, the int
 * calls return -1 and readCardInfo returns null. The getServiceName, setService and getService
 * overrides supply the service name and hold the proxy that these calls use.
 */
package cn.zenvavan.pos.sdk.impl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import cn.zenvavan.pos.sdk.GasCardManager;
import cn.zenvavan.service.gasCard.IGasCardService;


public class GasCardManagerImp extends AbstractBaseImp implements GasCardManager {
    static final String SERVICE_NAME = "service_gascard";
    /**
     * Null until setService receives a non-null binder, and cleared again whenever it receives
     * null.
     */
    IGasCardService iGasCardService;

    @Override
    public int open() {
        if(canInvoke()){
            try {
                return iGasCardService.open();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // -1 is returned both for a refused canInvoke() and for a failed remote call, so a caller
        // cannot tell the two apart from the result.
        return -1;
    }


    @Override
    public int close() {
        if(canInvoke()){
            try {
                return iGasCardService.close();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    @Override
    public int check() {
        if(canInvoke()){
            try {
                return iGasCardService.check();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    @Override
    public byte[] readCardInfo(int sector, int block) {
        if(canInvoke()){
            try {
                return iGasCardService.readCardInfo(sector, block);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // null here covers both an unusable service and a failed remote read.
        return null;
    }

    @Override
    public int verify(byte[] pwd) {
        if(canInvoke()){
            try {
                return iGasCardService.verify(pwd);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    @Override
    public int write(byte[] pwd, int block, byte[] data) {
        if(canInvoke()){
            try {
                return iGasCardService.write(pwd, block, data);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    @Override
    String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    void setService(IBinder service) {
        // The field is cleared first so a null binder leaves no stale proxy behind.
        iGasCardService = null;
        if(service != null){
            iGasCardService = IGasCardService.Stub.asInterface(service);
        }
    }

    @Override
    IInterface getService() {
        return iGasCardService;
    }

    /**
     * This service needs no extra setup.
     */
    @Override
    void initExt() {
    }
}
