/*
 * Gives RSA key generation, public-key export, decryption, signing and key storage through a
 * remote service. AbstractBaseImp drives binding: this class gives it the service name, turns the
 * binder into the proxy in setService and returns the proxy from getService. Each operation runs
 * only when canInvoke() is true. Null inputs, a refused check and a RemoteException all give null,
 * or false for saveSecretKeys.
 */
package cn.zenvavan.pos.sdk.impl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import cn.zenvavan.pos.sdk.RSAManager;
import cn.zenvavan.service.rsa.IRSAService;


public class RSAManagerImp extends AbstractBaseImp implements RSAManager {

    private static final String SERVICE_RSA = "service_rsa";
    private IRSAService irsaService;

    @Override
    String getServiceName() {
        return SERVICE_RSA;
    }

    /**
     * Clears the field before converting, so a null binder leaves the proxy null and not stale.
     */
    @Override
    void setService(IBinder service) {
        irsaService = null;
        if (service != null) {
            irsaService = IRSAService.Stub.asInterface(service);
        }
    }

    @Override
    IInterface getService() {
        return irsaService;
    }

    @Override
    void initExt() {

    }

    /**
     * keysize is passed to the service unchanged; null means the call was not made or failed.
     */
    @Override
    public byte[] generateKeyRSA(int keysize) {
        if (canInvoke()) {
            try {
                return irsaService.generateKeyRSA(keysize);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public byte[] getPublicKey() {
        if (canInvoke()) {
            try {
                return irsaService.getPublicKey();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * A null input returns null before canInvoke runs, so it never triggers the base class check.
     */
    @Override
    public byte[] decrypt(byte[] encryptDatas) {
        if (encryptDatas != null && canInvoke()) {
            try {
                return irsaService.decrypt(encryptDatas);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public byte[] sign(byte[] dataMd5Sum) {
        if (dataMd5Sum != null && canInvoke()) {
            try {
                return irsaService.sign(dataMd5Sum);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Both arrays must be non-null. The service's boolean is returned, and false also covers a
     * skipped or failed call.
     */
    @Override
    public boolean saveSecretKeys(byte[] encryptPublicKey, byte[] encryptPrivateKey) {
        if (encryptPublicKey != null && encryptPrivateKey != null && canInvoke()) {
            try {
                return irsaService.saveSecretKeys(encryptPublicKey, encryptPrivateKey);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
