/*
 * Connects the EMV kernel's native functions to binder clients through a single stub that passes
 * each call straight to its native method. Ownership is tied to DeviceManagerCore: initialize
 * registers the caller as the kernel's holder before it stores the listener and starts the native
 * kernel, and close releases that claim before it shuts the reader down. Events go back to the
 * client through the stored listener. DeviceManagerCore also calls the outer close directly when
 * the holding client unregisters or dies.
 */
package com.ixvivik.tunguska.cpos.device.core;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.ixvivik.tunguska.cpos.device.impl.aidl.IEmvKernel;
import com.ixvivik.tunguska.cpos.device.impl.aidl.IEmvKernelListener;

public class EmvKernelWrapper {
	private static final String TAG = "CPos" + EmvKernelWrapper.class.getSimpleName();
	private Context mContext;
	private DeviceManagerCore mHolder = null;
	/**
	 * Created on the first request and then shared by every client that asks for the EMV
	 * interface.
	 */
	private EmvKernelImpl mEmvKernelImpl = null;
	private native void emv_kernel_initialize();

	private native int emv_kernel_get_card_type();

	private native int emv_kernel_card_transmit(byte[] datain, byte[] dataout);

	private native int emv_kernel_open_readers(int types);

	private native void emv_kernel_close_reader(int type);

	private native int emv_kernel_get_card_atr(byte[] bResponseBuffer);
	
	private native int emv_is_tag_present(int nTag);
	
	private native int emv_get_tag_data(int nTag, byte[] TagData);
	
	private native int emv_get_tag_list_data(int[] TagListData, int nTagListLen, byte[] TagValueDolData);

	private native int emv_set_tag_data(int nTag, byte[] TagData);

	private native int emv_preprocess_qpboc();
	
	private native void emv_trans_initialize();
	
	private native String emv_get_version_string();
	
	private native int emv_set_trans_amount(byte[] bTrsAmount);
	
	private native int emv_set_other_amount(byte[] bOtherAmount);
	
	private native int emv_set_trans_type(byte transType);

	private native int emv_set_kernel_type(byte bKernelType);

	private native int emv_process_next();

	private native int emv_is_need_advice();

	private native int emv_is_need_signature();

	private native int emv_set_force_online(int iOnline);

	private native int emv_get_card_record(byte[] p_card_record);

	private native int emv_get_candidate_list(byte[] bCandidateList);

	private native int emv_set_candidate_list_result(int nIndex);

	private native int emv_set_id_check_result(int nResult);

	private native int emv_set_online_pin_entered(int bIsOnlinePinEntered);

	private native int emv_set_pin_bypass_confirmed(int bIsConfirmed);

	private native int emv_set_online_result(int iResult, byte[] p_script_result, byte[] p_script_result_len);
	
	private native int  emv_aidparam_clear();

	private native int emv_aidparam_add(byte[] p_aidparam);

	private native int emv_capkparam_clear();

	private native int emv_capkparam_add(byte[] p_capkparam);

	private native int emv_terminal_param_set(byte[] p_terminalparam);
	
	private native int emv_exception_file_clear();

	private native int emv_exception_file_add(byte[] p_excep_file);

	private native int emv_revoked_cert_clear();

	private native int emv_revoked_cert_add(byte[] p_revoked_cert);

	/**
	 * Set only after a successful ownership claim in initialize, and cleared by close, so events
	 * go only to the current holder.
	 */
	private IEmvKernelListener mListener;

	public EmvKernelWrapper(Context context, DeviceManagerCore holder) {
		mContext = context;
		mHolder = holder;
	}

	/**
	 * Returns the same stub each time; the caller's registration is checked by
	 * DeviceManagerCore.getEmvKernelInterface, not here.
	 */
	public IBinder getEmvInterfaceBinder() {
		if (mEmvKernelImpl == null) {
			mEmvKernelImpl = new EmvKernelImpl();
		}
		return mEmvKernelImpl;
	}

	/**
	 * data must hold at least two bytes, because the log line reads data[0] and data[1] before the
	 * listener is called. Failures in the listener are swallowed so that a dead client can't break
	 * the caller.
	 */
	void emvCallback(byte[] data) {
		Log.e(TAG, "emvCallback,status=" + data[0] + " retcode=" + data[1]);
		try {
			if (mListener != null)
				mListener.emvCallback(data);
		} catch (Exception ex) {
		}
	}

	/**
	 * Forwards a card event status to the listener when one is set, ignoring any exception it
	 * throws.
	 */
	void emvCardEventCallback(int status) {
		Log.e(TAG, "emvCardEventCallback "+status);
		try {
			if (mListener != null)
				mListener.emvCardEventCallback(status);
		} catch (Exception ex) {
		}
	}
	
	/**
	 * Drops the listener before closing the reader so that no further events reach the old client;
	 * reader type 0 is passed as a fixed value.
	 */
	public int close() {
		mListener = null;
		emv_kernel_close_reader(0);
		return 0;
	}

	private class EmvKernelImpl extends IEmvKernel.Stub {

		@Override
		public int openReaders(int types) throws RemoteException {
			return emv_kernel_open_readers(types);
		}

		@Override
		public void closeReader(int type) throws RemoteException {
			emv_kernel_close_reader(type);
		}

		@Override
		public int getCardType() throws RemoteException {
			return emv_kernel_get_card_type();
		}

		@Override
		public int getCardATR(byte[] OUTresponse) throws RemoteException {
			int ret = -1;
			
			ret = emv_kernel_get_card_atr(OUTresponse);
			
			return ret;
		}
		@Override
		public int transmit(byte[] INcommands, byte[] OUTresponse)
				throws RemoteException{
			int ret = -1;
			ret = emv_kernel_card_transmit(INcommands, OUTresponse);
			return ret;
		}

		/**
		 * If addEmvKernel refuses because another client holds the kernel, the call returns
		 * quietly, leaving the listener and the native kernel untouched.
		 */
		@Override
		public void initialize(IEmvKernelListener listener)
				throws RemoteException {
			if (mHolder.addEmvKernel(DeviceManagerCore.getCallingPid()) == 0) {
				mListener = listener;
				emv_kernel_initialize();
			}
		}

		@Override
		public int isTagPresent(int nTag) throws RemoteException {
			return emv_is_tag_present(nTag);
		}

		@Override
		public int getTagData(int nTag, byte[] TagData) throws RemoteException {
			return emv_get_tag_data(nTag, TagData);
		}

		@Override
		public int getTagListData(int[] TagListData, int nTagListLen, byte[] TagValueDolData)
				throws RemoteException {
			return emv_get_tag_list_data(TagListData, nTagListLen, TagValueDolData);
		}

		@Override
		public int setTagData(int nTag, byte[] TagData) throws RemoteException {
			return emv_set_tag_data(nTag, TagData);
		}

		@Override
		public int preprocessQPBOC() throws RemoteException {
			return emv_preprocess_qpboc();
		}

		@Override
		public void transInitialize() throws RemoteException {
			emv_trans_initialize();
		}

		@Override
		public String getVersionString() throws RemoteException {
			return emv_get_version_string();
		}

		@Override
		public int setTransAmount(byte[] bTrsAmount) throws RemoteException {
			return emv_set_trans_amount(bTrsAmount);
		}

		@Override
		public int setOtherAmount(byte[] bOtherAmount) throws RemoteException {
			return emv_set_other_amount(bOtherAmount);
		}

		@Override
		public int setTransType(byte bTransType) throws RemoteException {
			return emv_set_trans_type(bTransType);
		}

		@Override
		public int setKernelType(byte bKernelType) throws RemoteException {
			return emv_set_kernel_type(bKernelType);
		}
		
		@Override
		public int processNext() throws RemoteException {
			return emv_process_next();
		}

		@Override
		public int isNeedAdvice() throws RemoteException {
			return emv_is_need_advice();
		}

		@Override
		public int isNeedSignature() throws RemoteException {
			return emv_is_need_signature();
		}

		@Override
		public int setForceOnline(int iOnline) throws RemoteException {
			return emv_set_force_online(iOnline);
		}
		
		@Override
		public int getCardRecord(byte[] p_card_record) throws RemoteException {
			int ret = -1;
			ret = emv_get_card_record(p_card_record);
			return ret;
		}


		@Override
		public int getCardCandidateList(byte[] bCandidateList)
				throws RemoteException {
			int ret = -1;
			ret = emv_get_candidate_list(bCandidateList);
			return ret;
		}

		@Override
		public int setCardCandidateListResult(int nIndex)
				throws RemoteException {
			int ret = -1;
			ret = emv_set_candidate_list_result(nIndex);
			return ret;
		}

		@Override
		public int setIdCheckResult(int nResult) throws RemoteException {
			int ret = -1;
			ret = emv_set_id_check_result(nResult);
			return ret;
		}

		@Override
		public int setOnlinePinEntered(int bIsOnlinePinEntered)
				throws RemoteException {
			return emv_set_online_pin_entered(bIsOnlinePinEntered);
		}

		@Override
		public int setPinByPassConfirmed(int bIsConfirmed)
				throws RemoteException {
			return emv_set_pin_bypass_confirmed(bIsConfirmed);
		}

		/**
		 * Hands the online authorisation result and both script buffers to the native kernel as
		 * they are.
		 */
		@Override
		public int setOnlineResult(int iResult, byte[] p_script_result,
				byte[] p_script_result_len) throws RemoteException {
			return emv_set_online_result(iResult, p_script_result, p_script_result_len);
		}
		
		@Override
		public int clearAidParam() throws RemoteException {
			return emv_aidparam_clear();
		}
		
		@Override
		public  int addAidParam(byte[] p_aidparam) throws RemoteException {
			return emv_aidparam_add(p_aidparam);
		}

		@Override
		public int clearCAPKParam() throws RemoteException {
			return emv_capkparam_clear();
		}
		
		@Override
		public int addCAPKParam(byte[] p_capkparam) throws RemoteException {
			return emv_capkparam_add(p_capkparam);
		}

		@Override
		public int setTerminalParam(byte[] p_terminalparam) throws RemoteException {
			return emv_terminal_param_set(p_terminalparam);
		}
		
		@Override
		public  int clearExceptionFile() throws RemoteException {
			return emv_exception_file_clear();
		}
		
		@Override
		public  int addExceptionFile(byte[] p_excep_file) throws RemoteException {
			return emv_exception_file_add(p_excep_file);
		}

		@Override
		public  int clearRevokedCert() throws RemoteException {
			return emv_revoked_cert_clear();
		}
		
		@Override
		public  int addRevokedCert(byte[] p_revoked_cert) throws RemoteException {
			return emv_revoked_cert_add(p_revoked_cert);
		}
		
		/**
		 * The local shutdown runs only when DeviceManagerCore returns 0. That happens when the
		 * caller holds the kernel, holds nothing, or is unregistered; if another client holds it,
		 * -1 is returned and nothing is closed.
		 */
		@Override
		public int close() throws RemoteException {
			int ret = mHolder.removeEmvKernel(DeviceManagerCore.getCallingPid());
			if (ret == 0) {
				EmvKernelWrapper.this.close();
			}
			return ret;
		}

    }

}
