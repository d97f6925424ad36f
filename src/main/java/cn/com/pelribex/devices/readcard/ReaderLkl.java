/*
 * Reads an M1 card number or magnetic track 2 through a device service bound by intent in the
 * constructor; the ServiceConnection fills rfcard and magCardDev once the service connects.
 * MyHandler messages drive the reads. readM1 posts OPEN_READING after 500 ms, and openReading
 * retries every second until open succeeds, then posts READ_CARD. readCard polls every second
 * until a card is present, then authenticates and reads block 2. readMSG posts MAGREAD after one
 * second, and readMag starts a track search. Failures clear magSupport or rfSupport, and
 * notSupport fires once both are false.
 */
package cn.com.pelribex.devices.readcard;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.velrorio.cloudpos.aidl.AidlDeviceService;
import com.velrorio.cloudpos.aidl.magcard.AidlMagCard;
import com.velrorio.cloudpos.aidl.magcard.EncryptMagCardListener;
import com.velrorio.cloudpos.aidl.rfcard.AidlRFCard;
import com.velrorio.cloudpos.util.Debug;
import com.velrorio.cloudpos.util.HexUtil;

import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * lkl读卡
 */
public class ReaderLkl extends TcslReader {
	/**
	 * These are the message codes MyHandler dispatches to openReading, readCard and readMag.
	 */
	private static final int OPEN_READING = 3;
	private static final int READ_CARD  = 4;
	private static final int MAGREAD = 5;

	private MyHandler mHandler ;
	public AidlRFCard rfcard = null;
	public AidlMagCard magCardDev = null; //刷卡设备
	/**
	 * Both flags start true and are cleared only by failures; checkSupport reads them together.
	 */
	private boolean magSupport = true; //是否支持读取磁卡
	private boolean rfSupport = true; //是否支持读取M1卡

	public ReaderLkl(Context context){
		super(context);
		bindService();
		mHandler = new MyHandler(this);
	}

	@Override
	public void readM1() {
		// If onServiceConnected has not set rfcard when this message runs, the call in openReading
		// throws, and the catch marks RF as unsupported.
		mHandler.sendEmptyMessageDelayed(OPEN_READING, 500);
	}

	@Override
	public void readMSG() {
		// If magCardDev is still null when MAGREAD runs, readMag marks magnetic reading as
		// unsupported.
		mHandler.sendEmptyMessageDelayed(MAGREAD, 1000);
	}

	private void readMag() {
		if(magCardDev!=null){
			try {
				// The first argument is 1 * 60 * 1000 = 60000 ms, one minute.
				magCardDev.searchEncryptCard(1 * 60 * 1000, (byte) 0, (byte) 0,
					null, (byte) 0, new EncryptMagCardListener.Stub() {
						public void onTimeout() throws RemoteException {
							// 超时
						}

						/**
						 * 获取磁卡数据失败(不解密)
						 * @throws RemoteException
						 */
						public void onGetTrackFail() throws RemoteException {
							readError("刷卡失败");
						}

						/**
						 * 磁卡设备异常(无权限，aidl启动异常)
						 * @param errcode
						 * @throws RemoteException
						 */
						public void onError(int errcode) throws RemoteException {
							readError("刷卡错误");
						}

						public void onCanceled() throws RemoteException {
							// 此回调方法暂时可忽略
						}

						@Override
						public void onSuccess(String[] tracks) throws RemoteException {
							// tracks[1] is the second track. When it is null, no callback fires at
							// all.
							String trackTwoDatas = tracks[1];
							if(trackTwoDatas!=null)
								readOk(trackTwoDatas);
						}
					});
			} catch (RemoteException e) { //获取服务失败
				// A RemoteException while starting the search counts the magnetic reader as
				// unsupported.
				magSupport = false;
				checkSupport();
			}
		}else { //服务不存在
			magSupport = false;
			checkSupport();
		}
	}

	/**
	 * notSupport fires only when both paths have failed; if magnetic reading fails while RF still
	 * works, nothing is reported.
	 */
	private void checkSupport() {
		if(!(magSupport || rfSupport)){
			notSupport();
		}
	}
	  
	@Override
	public void cancel() {
		if(magCardDev != null){
			try{
				magCardDev.stopSearch();
			}catch (Exception e){
				//ignore
			}
		}
		// Removing all queued messages stops the one-second retry loops before the service is
		// unbound through mActivty.
		mHandler.removeCallbacksAndMessages(null);
	    mActivty.unbindService(conn);
	}

	/**
	 * The weak reference lets the reader be garbage collected while delayed messages are still
	 * queued; such messages are then dropped.
	 */
	public static class MyHandler extends Handler {
		private final WeakReference<ReaderLkl> mActivity;
		
		MyHandler(ReaderLkl activity) {
			mActivity = new WeakReference<ReaderLkl>(activity);
	    }
		 
		@Override
	    public void handleMessage(Message msg) {
			ReaderLkl activity = mActivity.get();
			if (activity != null) {
				if(msg.what == READ_CARD){
					// Queued duplicates are removed so that only one READ_CARD or OPEN_READING
					// loop runs. MAGREAD gets no such removal.
					removeMessages(READ_CARD);
					activity.readCard();
				}else if(msg.what == OPEN_READING){
					removeMessages(OPEN_READING);
					activity.openReading();
				}else if(msg.what == MAGREAD){
					activity.readMag();
				}
			}
		}
	}
	  
	/**
	 * 绑定读卡服务
	 */
	public void bindService(){
	     Intent intent = new Intent();
	     intent.setAction("lkl_cloudpos_mid_service");
	     intent.setPackage("com.lklcloudpos.midservice");
	     // A true result only means the bind request was accepted; rfcard and magCardDev are set
	     // later, in conn.
	     boolean bindResult=mContext.bindService(intent,conn, Context.BIND_AUTO_CREATE);
	     if(bindResult){
	    	 Log.d(TAG, "服务绑定成功");
	     }else{
	    	 Log.d(TAG, "服务绑定失败");
	     }
	}
	  
	@SuppressLint("NewApi")
	private void openReading() {
		try {
			// When open returns false, the open is retried every second with no limit until cancel
			// clears the queue.
			if (rfcard.open()) {
				mHandler.sendEmptyMessageDelayed(READ_CARD, 1000);
			} else {
				mHandler.sendEmptyMessageDelayed(OPEN_READING, 1000);
			}
		} catch (Exception e) { //获取服务失败
			rfSupport = false;
			checkSupport();
		}
	}
	  
	public void readCard(){
		try {
			if (rfcard.isExist()) {
				int cardType = rfcard.getCardType();
				// reset returns the card serial, which auth needs together with the key.
				byte[] cardSn = rfcard.reset(cardType);
				
				byte block = 2;
				byte type = 1;
				byte[] key = { (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,
						(byte) 0xFF, (byte) 0xFF, (byte) 0xFF };
				// This uses key type 1, block 2 and six 0xFF bytes; a result of 0 means success.
				int authResult  = rfcard.auth(type, block, key, cardSn);
				if (authResult == 0) {
					byte[] res = new byte[1024];
					int iret =rfcard.readBlock(block, res);
					if (iret == 0) {
						// The first 8 bytes of the block are decoded as BCD. On every branch the
						// card is halted and closed before anything is reported.
						byte[] bytesCardNo = Arrays.copyOf(res, 8);
						rfcard.halt();
						rfcard.close();
						readOk(HexUtil.bcd2str(bytesCardNo));
					} else {
						rfcard.halt();
						rfcard.close();
						readError("读取会员卡号失败");
					}
				}else{
					rfcard.halt();
					rfcard.close();
					readError("会员卡认证失败");
				}
			} else {
				mHandler.sendEmptyMessageDelayed(READ_CARD, 1000);
			}
		} catch (Exception e) {
			// Any exception closes the card and restarts the whole cycle from OPEN_READING after
			// one second.
			try {
				rfcard.close();
				mHandler.sendEmptyMessageDelayed(OPEN_READING, 1000);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
	}
  
    /**
     * Both device handles are taken from the one AidlDeviceService. A RemoteException leaves them
     * null, and the later reads then fail as unsupported.
     */
    private ServiceConnection conn = new ServiceConnection() {
		public void onServiceConnected(ComponentName name, IBinder service) {
			if(service!=null){
				AidlDeviceService aidilService=AidlDeviceService.Stub.asInterface(service);
			    try {
			    	rfcard =  AidlRFCard.Stub.asInterface(aidilService.getRFIDReader());
			    	magCardDev = AidlMagCard.Stub.asInterface(aidilService.getMagCardReader());
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}
		public void onServiceDisconnected(ComponentName name) {
			 Debug.d("AidlService服务断开了");
		}
	};
	
}
