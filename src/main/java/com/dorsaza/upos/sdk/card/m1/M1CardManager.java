/*
 * Turns M1 card requests for authority, block read, block write and block operation into Action
 * objects that run through the shared MainAction singleton. Each public method applies the same
 * gate before doing anything: MainAction must exist and report LOGINED, and its card reader must
 * be non-null, otherwise it logs and throws SdkException. It then checks its own arguments, builds
 * exactly one action, runs execute(null) and unboxes getRet() as an Integer result code. The
 * manager keeps no fields, so nothing in this class ties one call to another.
 */
package com.dorsaza.upos.sdk.card.m1;

import android.util.Log;

import com.dorsaza.upos.sdk.PrinterSdkProvider;
import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.ActionStatus;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.action.m1.AuthorityAction;
import com.dorsaza.upos.sdk.action.m1.OperateBlockAction;
import com.dorsaza.upos.sdk.action.m1.ReadBlockAction;
import com.dorsaza.upos.sdk.action.m1.WriteBlockAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;

public class M1CardManager implements PrinterSdkProvider
{
	private static final String TAG = "M1CardManager";

	public M1CardManager() { }

	public int authority(AuthEntity authEntity) throws SdkException, CallServiceException
	{
		// Fails before any card work when there is no logged-in session; the inner log of the
		// state runs only when an instance exists, so reading the state cannot dereference null.
		if (MainAction.getInstance() == null || 
				(MainAction.getInstance() != null && MainAction.getInstance().getLoginState() != ActionStatus.LOGINED)) {
				Log.e(TAG, "main action is " + MainAction.getInstance() + " in " + "M1CardManager" + " authority"); //$NON-NLS-1$
				if (MainAction.getInstance() != null) {
					Log.e(TAG, "main action status is " + MainAction.getInstance().getLoginState());
				}

				throw new SdkException();
			}

		// A logged-in session is not enough, because a reader must also be attached before any M1
		// command is sent.
		if (MainAction.getInstance().getCardReader() == null) {
			Log.e(TAG, "failed to get reader when auth m1 card");
			throw new SdkException();
		}

		// Block 0 is accepted, since only negative numbers are refused; pwd is checked for null
		// but not for length.
		if (authEntity == null || authEntity.getBlkNo() < 0 || authEntity.getPwd() == null) {
			Log.e(TAG, "params in authority error");
			throw new SdkException();
		}

		Action action = new AuthorityAction(authEntity);
		action.execute(null);

		// The value AuthorityAction stored is cast to Integer and unboxed, so the action must
		// leave an Integer there or this line throws instead of returning.
		return ((Integer)action.getRet()).intValue();
	}

	public int readBlock(BlockEntity blockEntity) throws SdkException, CallServiceException
	{
		if (MainAction.getInstance() == null || 
				(MainAction.getInstance() != null && MainAction.getInstance().getLoginState() != ActionStatus.LOGINED)) {
				Log.e(TAG, "main action is " + MainAction.getInstance() + " in " + "M1CardManager" + " readBlock"); //$NON-NLS-1$
				if (MainAction.getInstance() != null) {
					Log.e(TAG, "main action status is " + MainAction.getInstance().getLoginState());
				}

				throw new SdkException();
			}

		if (MainAction.getInstance().getCardReader() == null) {
			Log.e(TAG, "failed to get reader when auth m1 card");
			throw new SdkException();
		}

		// blkData is checked only for null and not for size, so an empty array passes this guard.
		if (blockEntity == null || blockEntity.getBlkNo() < 0 ||
				blockEntity.getBlkData() == null) {
				Log.e(TAG, "params in readBlock error");
				throw new SdkException();
			}

		Action action = new ReadBlockAction(blockEntity);
		action.execute(null);

		return ((Integer)action.getRet()).intValue();
	}

	public int writeBlock(BlockEntity blockEntity) throws SdkException, CallServiceException
	{
		if (MainAction.getInstance() == null || 
				(MainAction.getInstance() != null && MainAction.getInstance().getLoginState() != ActionStatus.LOGINED)) {
				Log.e(TAG, "main action is " + MainAction.getInstance() + " in " + "M1CardManager" + " writeBlock"); //$NON-NLS-1$
				if (MainAction.getInstance() != null) {
					Log.e(TAG, "main action status is " + MainAction.getInstance().getLoginState());
				}

				throw new SdkException();
			}

		if (MainAction.getInstance().getCardReader() == null) {
			Log.e(TAG, "failed to get reader when auth m1 card");
			throw new SdkException();
		}

		if (blockEntity == null || blockEntity.getBlkNo() < 0 ||
				blockEntity.getBlkData() == null) {
				Log.e(TAG, "params in writeBlock error");
				throw new SdkException();
			}

		Action action = new WriteBlockAction(blockEntity);
		action.execute(null);

		return ((Integer)action.getRet()).intValue();
	}

	/**
	 * Unlike the other calls, this one takes loose arguments and passes opType, blkNo, value and
	 * dstBlock straight into OperateBlockAction.
	 */
	public int operateBlock(OperateTypeEnum opType, int blkNo, int value, byte[] dstBlock)
			throws SdkException, CallServiceException
	{
		if (MainAction.getInstance() == null || 
				(MainAction.getInstance() != null && MainAction.getInstance().getLoginState() != ActionStatus.LOGINED)) {
				Log.e(TAG, "main action is " + MainAction.getInstance() + " in " + "M1CardManager" + " operateBlock"); //$NON-NLS-1$
				if (MainAction.getInstance() != null) {
					Log.e(TAG, "main action status is " + MainAction.getInstance().getLoginState());
				}

				throw new SdkException();
			}

		if (MainAction.getInstance().getCardReader() == null) {
			Log.e(TAG, "failed to get reader when auth m1 card");
			throw new SdkException();
		}

		// value must be zero or more and dstBlock must be non-null; opType is not checked here, so
		// null reaches the action as it is.
		if (blkNo < 0 || value < 0 ||
				dstBlock == null) {
				Log.e(TAG, "params in operateBlock error");
				throw new SdkException();
			}

		Action action = new OperateBlockAction(opType, blkNo, value, dstBlock);
		action.execute(null);

		return ((Integer)action.getRet()).intValue();
	}
}
