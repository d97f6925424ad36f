/*
 * Keeps the registry of client processes bound to a payment-terminal device service and gives each
 * device type to at most one client at a time. A client registers through the binder stub returned
 * by onBind, keyed by its calling pid, and a death link on its listener makes a crashed client
 * release its devices like an explicit unregister. Device wrappers report opens and closes through
 * addOpenedDevice, removeOpenedDevice, addEmvKernel and removeEmvKernel, which check ownership in
 * mOpenedDevices. Clients reach the wrappers' binders through getDeviceBinderByType and
 * getEmvKernelInterface. Every change to the two maps happens while holding the lock on this
 * object.
 */
package com.ixvivik.tunguska.cpos.device.core;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteException;
import android.util.Log;

import com.ixvivik.tunguska.cpos.device.Device;
import com.ixvivik.tunguska.cpos.device.impl.aidl.IDeviceManagerService;
import com.ixvivik.tunguska.cpos.device.impl.aidl.IDeviceManagerServiceListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class DeviceManagerCore {

    static {
    	// Loads the native server library and initialises it when the class is first used; an
    	// Error such as a missing library is logged here instead of stopping the class from
    	// loading.
    	try{
    		System.loadLibrary("cposdeviceserver");
    		native_initLibraries();
    	} catch (Error e) {
    		Log.e("CPosDeviceServer", "fail to load native so:"+e.getMessage());
    	}
    }
    
    private static final String TAG = "CPos" + DeviceManagerCore.class.getSimpleName();
     
    /**
     * One wrapper per device kind, all created by createDevices on the first bind, and each given
     * this core as its holder.
     */
    private SmartCardReaderWrapper m_smartCardReader;
    private ContactlessCardReaderWrapper m_contaclessCardReader;
    private MagStripeCardReaderWrapper m_magStripeCardReader;
    private PinPadWrapper m_pinPadWrapper;
    private SerialPortDeviceWrapper m_serialDeviceWrapper;
    private PrinterWrapper m_printerWrapper;
    private EmvKernelWrapper m_EmvKernelWrapper;
    private MoneyBoxWrapper m_moneyBoxWrapper;
    private Context mContext;
     
	/**
	 * Created on the first onBind and returned to every later bind, so all clients talk to the
	 * same stub.
	 */
	private IDeviceManagerService.Stub mDeviceManagerServiceImpl = null;
	private String mVersion="2.0.0";
	/**
	 * Registered clients keyed by the pid they called from; a process can hold at most one entry.
	 */
	private HashMap <Integer, ClientObject> mRegisteredClient = null;
	private static DeviceManagerCore gDeviceManagerCore = null;
	/**
	 * Maps a device type to the client that holds it; an entry here is what keeps a second client
	 * from opening the same device.
	 */
	private HashMap <Integer, ClientObject> mOpenedDevices = null;
	// key under which the EMV kernel holder is kept in mOpenedDevices
	private final int EMV_TYPE = -134217729;
	/**
	 * Private so that instances come only from getInstance.
	 */
	private DeviceManagerCore(Context paramContext, String version)
    {
		mContext  = paramContext;
    	mRegisteredClient = new HashMap<Integer, ClientObject>();
    	mOpenedDevices = new HashMap<Integer, ClientObject>();
    	mVersion = version;
    }
	 /**
	  * Runs both for an explicit unregister and for a binder death; the client leaves the registry
	  * first, then every device and EMV kernel it held is closed and freed in mOpenedDevices. An
	  * unknown pid does nothing.
	  */
	 private synchronized void handleClientDied(int clientPid)
	    {
	    	ClientObject clientObj = mRegisteredClient.get(clientPid);
	 	   if(clientObj != null)
	 	   {
	 		  removeClient(clientPid);
	 		  clientObj.closeAllOpendedDevices();
	 	   }  
	    }
		/**
		 * Returns false if the pid is already registered or the death link can't be made; in both
		 * cases the map is not changed.
		 */
		private synchronized boolean  addClient(IDeviceManagerServiceListener client, int pid, String packageName)
	    {
			boolean ret = true;
			
	    	ClientObject clientObj = mRegisteredClient.get(pid);
	    	if(clientObj!=null)
	    	{
	    		Log.e(TAG, "Calling pid "+ pid +" already registers as a client");
	    		ret = false;
	    	}
	    	else
	    	{
	    		try 
		    	{
		    		Log.e(TAG, "Calling pid "+ pid +" registers itself as a client");
		    		clientObj = new ClientObject(pid,client, packageName);
		    		// The link is made before the put, so a listener whose process has already
		    		// died never enters the registry.
		    		client.asBinder().linkToDeath(clientObj, 0);
		    		mRegisteredClient.put(pid, clientObj);
				}
		    	catch (Exception e) 
		    	{
					Log.e(TAG, "add client for  pid "+ pid +" failed:"+e.getMessage());
					e.printStackTrace();
					ret = false;
				}
	    	}
	    	
	    	return ret;
	    }
		
		private synchronized void  removeClient(int pid)
	    {
	    	ClientObject clientObj = mRegisteredClient.get(pid);
	    	if(clientObj==null)
	    	{
	    		Log.e(TAG, "Warning:no client registered...");
	    	}
	    	else
	    	{
	    		if(pid != clientObj.pid)
	    		{
	    			Log.e(TAG, String.format("calling pid[%d] is not the same with registered pid[%d]", pid, clientObj.pid));
	    		}
	    		
				// The entry is removed before the unlink, so the client is unregistered even if
				// the unlink throws.
				mRegisteredClient.remove(pid);
	    		try 
		    	{
		    		IBinder iBinder = clientObj.client.asBinder();
		    		iBinder.unlinkToDeath(clientObj,0);
		    		
				} 
		    	catch (Exception e)
				{
					Log.e(TAG, "Unlink Client Death notifier failed:"+e.getMessage());
				}
	    		Log.e(TAG, String.format("Client[%d] unregister itself", clientObj.pid));
	    	}
	    }
		
		/**
		 * Each wrapper is built only if its field is still null, so repeated calls keep the
		 * existing instances.
		 */
		private void createDevices() 
	    {
	    	if(m_smartCardReader == null)
	    	{
	    		m_smartCardReader = new SmartCardReaderWrapper(mContext, this);
	    	}
	    	
	    	if(m_contaclessCardReader == null)
	    	{
	    		m_contaclessCardReader = new ContactlessCardReaderWrapper(mContext, this);
	    	}
	    	
	    	if(m_magStripeCardReader == null)
	    	{
	    		m_magStripeCardReader = new MagStripeCardReaderWrapper(mContext, this);
	    	}
	    	
	    	if(m_pinPadWrapper == null)
	    	{
	    		m_pinPadWrapper = new PinPadWrapper(mContext, this);
	    	}
	    	
	    	if(m_printerWrapper == null)
	    	{
	    		m_printerWrapper = new PrinterWrapper(mContext, this);
	    	}
	    	
	    	if(m_EmvKernelWrapper == null)
	    	{
	    		m_EmvKernelWrapper = new EmvKernelWrapper(mContext, this);
	    	}
	    	if(m_moneyBoxWrapper == null)
	    	{
	    		m_moneyBoxWrapper =  new MoneyBoxWrapper(mContext, this);
	    	}
	    	
	    	if(m_serialDeviceWrapper == null)
	    	{
	    		m_serialDeviceWrapper =  new SerialPortDeviceWrapper(mContext, this);
	    	}
	    }
		
		/**
		 * When the binder reports pid 0, the service's own pid is used instead, so calls made
		 * inside this process still map to a client entry.
		 */
		public static int getCallingPid() {
			int pid = Binder.getCallingPid();
			if (pid == 0) {
				Log.w(TAG, "callingpid is 0, use owner pid instead");
				pid = Process.myPid();
			}
			return pid;
		}
		
		/**
		 * Reads a system property through reflection on android.os.SystemProperties; any failure,
		 * such as the class or method being unavailable, returns defaultValue.
		 */
		public static  String getSystemProperty(String key,String defaultValue)
		{
				String value = defaultValue;
				try {
					Class<?> c = Class.forName("android.os.SystemProperties");
					Method get = c.getDeclaredMethod("get",String.class,String.class);
					value = (String) (get.invoke(null,key, defaultValue ));
				} catch (Exception e) {
				}
				return value;
		}
		
		/**
		 * Returns 0 on success and -1 for an unknown type, an unregistered pid or a device held by
		 * another client. Example: if client A holds type 2, a call from B for type 2 returns -1,
		 * while a repeat call from A only adds dev to A's set.
		 */
		public int addOpenedDevice(int pid, Device dev)
		{
			synchronized(this)
			{
				int devId =dev.getDeviceType(); 
				if(devId == -1)
				{
					Log.e(TAG, "device type is unknow? "+dev.toString());
					return -1;
				}
				ClientObject clientObj = mRegisteredClient.get(pid);
				if(clientObj==null)
				{
					Log.e(TAG, "no registered client,cannot add device:"+devId);
					return -1;
				}
				
				ClientObject holdWrapper = mOpenedDevices.get(devId);
				if( holdWrapper != clientObj)
				{
					if(holdWrapper == null)
					{
						clientObj.addOpenedDevice(dev);
						mOpenedDevices.put(devId, clientObj);
					}
					else
	    			{
						Log.e(TAG, "Pkg:"+holdWrapper.mClientPackageName+" hold device "+Device.DEVICE_NAME[devId]);
						return -1;
	    			}
				}
				else
				{
					clientObj.addOpenedDevice(dev);
				}
			}
			
			return 0;
		}
		
		/**
		 * Works like addOpenedDevice but uses the fixed EMV_TYPE key, so only one client at a time
		 * can own the EMV kernel.
		 */
		public int addEmvKernel(int pid)
		{
			synchronized(this)
			{
				ClientObject clientObj = mRegisteredClient.get(pid);
				if(clientObj==null)
				{
					Log.e(TAG, "No registered client,cannot add emvkernel");
					return -1;
				}
				
				ClientObject holdWrapper = mOpenedDevices.get(EMV_TYPE);
				if( holdWrapper != clientObj)
				{
					if(holdWrapper == null)
					{
						clientObj.addEmvInterface(m_EmvKernelWrapper);
						mOpenedDevices.put(EMV_TYPE, clientObj);
					}
					else
	    			{
						Log.e(TAG, "Pkg:"+holdWrapper.mClientPackageName+" hold emvkernel ");
						return -1;
	    			}
				}
				else
				{
					clientObj.addEmvInterface(m_EmvKernelWrapper);
				}
			}
			
			return 0;	
		}
		
		
		/**
		 * Returns -1 only when another client holds the kernel. It returns 0 without changes when
		 * the caller is unregistered or nothing is held, and releases the entry only when the
		 * caller is the holder.
		 */
		public int removeEmvKernel(int pid)
		{
			synchronized(this)
			{
				ClientObject clientObj = mRegisteredClient.get(pid);
				ClientObject holdWrapper = mOpenedDevices.get(EMV_TYPE);
				if(holdWrapper != null && holdWrapper != clientObj)
				{
					Log.e(TAG, "Pkg:"+holdWrapper.mClientPackageName+" hold emvkernel ");
					return -1;
				}
				if(clientObj==null)
				{
					Log.e(TAG, "No registered client,cannot remove emvkernel");
					return 0;
				}
				
				if( holdWrapper == clientObj)
				{
					clientObj.removeEmvKernel();
					
					mOpenedDevices.remove(EMV_TYPE);
					Log.e(TAG, "Pkg:"+holdWrapper.mClientPackageName+" release emvKernel ");
				}
			}
			
			return 0;
		}
		/**
		 * Follows the same rules as removeEmvKernel, applied to the device's own type.
		 */
		public int removeOpenedDevice(int pid, Device dev)
		{
			synchronized(this)
			{
				int devType =dev.getDeviceType(); 
				if(devType == -1)
				{
					Log.e(TAG, "something wrong..."+dev.toString());
					return -1;
				}
				ClientObject clientObj = mRegisteredClient.get(pid);
				ClientObject holdWrapper = mOpenedDevices.get(devType);
				// If this check passes and holdWrapper is not null, then holdWrapper is the
				// caller's own entry, so the release below always frees the caller's device.
				if(holdWrapper != null && holdWrapper != clientObj)
				{
					Log.e(TAG, "Pkg:"+holdWrapper.mClientPackageName+" hold device "+Device.DEVICE_NAME[devType]);
					return -1;
				}
				if(clientObj==null)
				{
					Log.e(TAG, "No registered client,cannot close device:"+devType);
					return 0;
				}
				
				if( holdWrapper == null)
				{
					return 0;
				}
				else
				{
					clientObj.removeClosedDevice(dev);
					Log.e(TAG, "Pkg:"+holdWrapper.mClientPackageName+" release device "+Device.DEVICE_NAME[devType]);
	    			mOpenedDevices.remove(devType);
	    		}
			}
			
			return 0;
		}
	 
	    /**
	     * Building the stub runs createDevices, so the device wrappers exist only after the first
	     * bind.
	     */
	    public IBinder onBind(Intent paramIntent)
	    {
	    	if (mDeviceManagerServiceImpl==null)
	    	{
	    		mDeviceManagerServiceImpl=new DeviceManagerServiceImpl();
	    	}
	    	return mDeviceManagerServiceImpl;
	    }


		/**
		 * Only the first call builds the instance; on later calls the context and version are
		 * ignored until destroyInstance clears it.
		 */
		public static DeviceManagerCore getInstance(Context mContext, String version) {
			if (gDeviceManagerCore == null) {
				gDeviceManagerCore = new  DeviceManagerCore(mContext, version);
			}
			return gDeviceManagerCore;
		}

		/**
		 * Releases every client's devices before dropping the instance, so a later getInstance
		 * starts with empty maps.
		 */
		public static void destroyInstance() {
			if (gDeviceManagerCore != null) {
				gDeviceManagerCore.shutDown();  
			}
			gDeviceManagerCore = null;
		}

		/**
		 * Unregisters all clients and releases the devices they hold.
		 */
		private void shutDown() {
			synchronized(this)
			{
				// Iterates over a copy of the keys because handleClientDied removes entries from
				// mRegisteredClient during the loop.
				for(Integer key:new ArrayList<Integer>(mRegisteredClient.keySet()))
				{
					handleClientDied(key);
				}
		    }
	    }
		
	    /**
	     * The binder stub that clients call; every method works out the caller's pid itself and
	     * never takes it as an argument.
	     */
	    private final class DeviceManagerServiceImpl extends IDeviceManagerService.Stub
	    {
	    	public DeviceManagerServiceImpl()
	    	{
	    		createDevices();
	    	}
	    	
	    	@Override
	    	public boolean registerClient(IDeviceManagerServiceListener client, String pkgName) throws RemoteException
	    	{
	    		boolean ret = false;
	    		
	    		if(client == null )
	    		{
	    			Log.e(TAG, "client is null!");
	    			ret = false;
	    		}
	    		else
	    		{
	    	    	int pid = DeviceManagerCore.getCallingPid();
		    		ret = addClient(client, pid, pkgName);
	    		}
		
	    		return ret;
	    	}
	    	
	    	@Override
	    	public void unregisterClient() throws RemoteException 
	    	{
	       		// Unregistering goes through the same path as a death, so the caller's devices are
	       		// closed too.
	       		int pid = DeviceManagerCore.getCallingPid();
	    		handleClientDied(pid);
	    	}
	    	
	    	/**
	    	 * The registration check holds the lock, but the binder is fetched after the lock is
	    	 * released.
	    	 */
	    	@Override
			public IBinder getEmvKernelInterface()
					throws RemoteException {
	    		int pid = 0;
	    		ClientObject client = null;
	    		synchronized(DeviceManagerCore.this)
	    		{
	    			pid = DeviceManagerCore.getCallingPid();
	    			client = mRegisteredClient.get(pid);
	    			if(client==null)
	    			{
	    				Log.e(TAG, "No registered client, cannot getEmvKernelInterface");
	    				return null;
	    			}
	    		}
				
				return m_EmvKernelWrapper.getEmvInterfaceBinder();
			}
			@Override
			public IBinder getDeviceBinderByType(int type)
					throws RemoteException 
	    	{
	    		int pid = 0;
	    		ClientObject client = null;
	    		// Accepts only types 0 to 9; types 6, 7 and 8 pass this check but reach the
	    		// default branch and return null.
	    		if(type <=-1 || type > 9)
	    		{
	    			Log.e(TAG, "No device type "+type+" exist");
	    			return null;
	    		}
	    		synchronized(DeviceManagerCore.this)
	    		{
	    			pid = DeviceManagerCore.getCallingPid();
	    			client = mRegisteredClient.get(pid);
	    			if(client==null)
	    			{
	    				Log.e(TAG, "No registered client, cannot getCPosDeviceServerBinder");
	    				return null;
	    			}
	    		}

	    		switch(type)
	    		{
		    		case 0:
		    			return m_contaclessCardReader.getDeviceBinder();
		    		case 1:
		    			return m_magStripeCardReader.getDeviceBinder();
		    			
		    		case 2:
		    			return m_printerWrapper.getDeviceBinder();
		    			
		    		case 3:
		    			return m_smartCardReader.getDeviceBinder();
		    			
		    		case 4:
		    			return m_serialDeviceWrapper.getDeviceBinder();
		    			
		    		case 5:
		    			return m_pinPadWrapper.getDeviceBinder();
		    			
		    		case 9:
		    		{
		    			return m_moneyBoxWrapper.getDeviceBinder();
		    		}
		    			
	    			default:
	    				break;
	    		}
	    		
				return null;
				
			}
		        
			@Override
			public String getServerVersion()
					throws RemoteException {
				return mVersion;
			}
	    }
	    
	    /**
	     * Per-client state: the devices and EMV kernel the client holds. It also acts as the death
	     * recipient that addClient links to the client's listener binder.
	     */
	    private final class ClientObject implements IBinder.DeathRecipient
	    {
	    	int pid;
	    	IDeviceManagerServiceListener client;
	    	HashSet<Device> mClientOpenedDevices = null;
	    	String mClientPackageName;
	    	EmvKernelWrapper  mAccessedEmvKernel;
	    	
	    	public ClientObject(int pidp, IDeviceManagerServiceListener clientp, String packageName)
	    	{
	    		pid = pidp;
	    		client = clientp;
	    		mClientOpenedDevices =  new HashSet<Device>();
	    		mClientPackageName = packageName;
	    		mAccessedEmvKernel = null;
	    	}
	    	
	    	@Override
			public void binderDied() 
			{
				Log.e(TAG, "client pid: "+pid+" died");
				handleClientDied(pid);
			}
	    	
	    	/**
	    	 * A device that throws while closing is skipped so the rest still close; its
	    	 * mOpenedDevices entry has already been removed by then. It is called from
	    	 * handleClientDied, which holds the core's lock.
	    	 */
	    	public void closeAllOpendedDevices()
	    	{
	    		for(Device dev: mClientOpenedDevices)
	    		{
	    				try
	    				{
	    					int devtype=dev.getDeviceType();
	    					mOpenedDevices.remove(devtype);
	    					dev.close();
	    				} 
	    				catch (Exception e) 
						{
	    					
						}
	    		}
	    		// After this the set is gone, so the object is meant to be discarded once it has
	    		// been cleaned up.
	    		mClientOpenedDevices.clear();
	    		mClientOpenedDevices = null;
	    		if(mAccessedEmvKernel != null)
	    		{
	    			mOpenedDevices.remove(EMV_TYPE);
	    			mAccessedEmvKernel.close();
	    			mAccessedEmvKernel = null;
	    		}
	    	}
	    	
	    	public void addOpenedDevice(Device dev)
	    	{
	    		if(!mClientOpenedDevices.contains(dev))
	    		{
	    			mClientOpenedDevices.add(dev);
	    		}
	    	}
	    	
	    	/**
	    	 * Keeps the first kernel it is given; later calls leave the field unchanged.
	    	 */
	    	public void addEmvInterface(EmvKernelWrapper emv)
	    	{
	    		if(mAccessedEmvKernel==null)
	    		{
	    			mAccessedEmvKernel=emv;
	    		}

	    	}
	    	public void removeEmvKernel()
	    	{
	    		mAccessedEmvKernel=null;
	    	}
	    	
	    	public void removeClosedDevice(Device dev)
	    	{
	    		mClientOpenedDevices.remove(dev);
	    	}
	    	
	    }

	private static native int native_initLibraries();
}
