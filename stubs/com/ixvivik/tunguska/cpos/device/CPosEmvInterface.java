package com.ixvivik.tunguska.cpos.device;

import android.os.Handler;

/** Stand-in for the CPOS SDK interface CPosEmvInterface (missing from the sources), with the operations CPosEmvInterfaceImpl implements. */
public abstract class CPosEmvInterface {
    public abstract int openReaders(int mode);

    public abstract int setTransAmount(String amount);

    public abstract int setOtherAmount(String amount);

    public abstract int waitForCard(int timeout);

    public abstract void closeReader(int mode);

    public abstract int getCardType();

    public abstract int getCardATR(byte[] atr);

    public abstract int transmit(byte[] cmdApdu, byte[] respApdu);

    public abstract void initialize(Handler handler);

    public abstract int isTagPresent(int tag);

    public abstract int getTagData(int tag, byte[] value);

    public abstract int getTagListData(int[] tagList, int length, byte[] value);

    public abstract int setTagData(int tag, byte[] value);

    public abstract int preprocessQPBOC();

    public abstract void transInitialize();

    public abstract String getVersionString();

    public abstract int setTransAmount(byte[] transAmount);

    public abstract int setOtherAmount(byte[] otherAmount);

    public abstract int setTransType(byte transType);

    public abstract int setKernelType(byte kernelType);

    public abstract byte getKernelType();

    public abstract int processNext();

    public abstract int isNeedAdvice();

    public abstract int isNeedSignature();

    public abstract int setForceOnline(int forceOnineTag);

    public abstract int getCardRecord(byte[] cardRecord);

    public abstract int getCardCandidateList(byte[] cardCandidateList);

    public abstract int setCardCandidateListResult(int index);

    public abstract int setIdCheckResult(int checkResult);

    public abstract int setOnlinePinEntered(int isEntered);

    public abstract int setPinByPassConfirmed(int isConfirmed);

    public abstract int setOnlineResult(int onlineResult, byte[] onlineResponce, byte[] issuerScript);

    public abstract int clearAidParam();

    public abstract int addAidParam(byte[] aidParam);

    public abstract int clearCAPKParam();

    public abstract int addCAPKParam(byte[] capkParam);

    public abstract int setTerminalParam(byte[] terminalParam);

    public abstract int clearExceptionFile();

    public abstract int addExceptionFile(byte[] exceptionFile);

    public abstract int clearRevokedCert();

    public abstract int addRevokedCert(byte[] revokedCert);
    public abstract int close();
}
