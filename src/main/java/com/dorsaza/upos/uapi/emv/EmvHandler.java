/*
 * Declares the EMV operations a binder service exposes: loading and reading AID parameters and
 * CAPKs, configuration, starting a transaction or process with a callback, and raw data exchange
 * and verification. Every method throws RemoteException because a call may cross processes;
 * EmvHandlerStub dispatches incoming calls to these methods.
 */
package com.dorsaza.upos.uapi.emv;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface EmvHandler extends IInterface {

	int startTransaction(Bundle bundle, EmvCallback listener) throws RemoteException;
	
	int loadConfig(Bundle bundle) throws RemoteException;
	
	/**
	 * The stub builds each list element as an EmvAidPara through its CREATOR; loadCapks builds
	 * EmvCapk elements the same way.
	 */
	int loadAidParas(List aidParas) throws RemoteException;

	int loadCapks(List capks) throws RemoteException;

	List getAidParas() throws RemoteException;
	
	List getCapks() throws RemoteException;
	
	byte[] processData(byte[] data, int timeout) throws RemoteException;
	
	int verifyData(byte[] data, byte[] signature) throws RemoteException;
	
	int startProcess(int type, EmvCallback listener) throws RemoteException;

	int getStatus() throws RemoteException;
	
	int registerCallback(EmvCallback listener, int type) throws RemoteException;
	
	void setTransactionType(int type) throws RemoteException;
	
	void setDebugMode(boolean status) throws RemoteException;
	
	void setSupportContactless(boolean status) throws RemoteException;
	
	void setConfig(int type, Bundle bundle) throws RemoteException;
	
	void addAidPara(EmvAidPara aidPara) throws RemoteException;
	
	void addCapk(EmvCapk capk) throws RemoteException;
	
	void setLanguage(String language) throws RemoteException;
}
