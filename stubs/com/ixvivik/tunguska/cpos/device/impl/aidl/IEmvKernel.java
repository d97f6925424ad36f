package com.ixvivik.tunguska.cpos.device.impl.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the CPOS device service interface IEmvKernel (AIDL, missing from the sources), as EmvKernelWrapper.java uses it. */
public interface IEmvKernel extends IInterface {
    int openReaders(int types) throws RemoteException;

    void closeReader(int type) throws RemoteException;

    int getCardType() throws RemoteException;

    int getCardATR(byte[] OUTresponse) throws RemoteException;

    int transmit(byte[] INcommands, byte[] OUTresponse) throws RemoteException;

    void initialize(IEmvKernelListener listener) throws RemoteException;

    int isTagPresent(int nTag) throws RemoteException;

    int getTagData(int nTag, byte[] TagData) throws RemoteException;

    int getTagListData(int[] TagListData, int nTagListLen, byte[] TagValueDolData) throws RemoteException;

    int setTagData(int nTag, byte[] TagData) throws RemoteException;

    int preprocessQPBOC() throws RemoteException;

    void transInitialize() throws RemoteException;

    String getVersionString() throws RemoteException;

    int setTransAmount(byte[] bTrsAmount) throws RemoteException;

    int setOtherAmount(byte[] bOtherAmount) throws RemoteException;

    int setTransType(byte bTransType) throws RemoteException;

    int setKernelType(byte bKernelType) throws RemoteException;

    int processNext() throws RemoteException;

    int isNeedAdvice() throws RemoteException;

    int isNeedSignature() throws RemoteException;

    int setForceOnline(int iOnline) throws RemoteException;

    int getCardRecord(byte[] p_card_record) throws RemoteException;

    int getCardCandidateList(byte[] bCandidateList) throws RemoteException;

    int setCardCandidateListResult(int nIndex) throws RemoteException;

    int setIdCheckResult(int nResult) throws RemoteException;

    int setOnlinePinEntered(int bIsOnlinePinEntered) throws RemoteException;

    int setPinByPassConfirmed(int bIsConfirmed) throws RemoteException;

    int setOnlineResult(int iResult, byte[] p_script_result, byte[] p_script_result_len) throws RemoteException;

    int clearAidParam() throws RemoteException;

    int addAidParam(byte[] p_aidparam) throws RemoteException;

    int clearCAPKParam() throws RemoteException;

    int addCAPKParam(byte[] p_capkparam) throws RemoteException;

    int setTerminalParam(byte[] p_terminalparam) throws RemoteException;

    int clearExceptionFile() throws RemoteException;

    int addExceptionFile(byte[] p_excep_file) throws RemoteException;

    int clearRevokedCert() throws RemoteException;

    int addRevokedCert(byte[] p_revoked_cert) throws RemoteException;

    int close() throws RemoteException;

    /** Base of an implementation in this process; asInterface gives null for a remote one, since none runs elsewhere here. */
    abstract class Stub extends Binder implements IEmvKernel {
        private static final String DESCRIPTOR = "com.ixvivik.tunguska.cpos.device.impl.aidl.IEmvKernel";

        /**
         * Unlike AIDL-generated stubs, this class has no onTransact override, so a call from
         * another process gets only Binder's default handling, which runs none of the IEmvKernel
         * methods.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Generated AIDL code wraps a binder with no local match in a proxy that forwards each
         * call through transact; this stub has no proxy class.
         */
        public static IEmvKernel asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IEmvKernel ? (IEmvKernel) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
