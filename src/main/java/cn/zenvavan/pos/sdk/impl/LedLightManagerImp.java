/*
 * Drives LED lights through an ILedlightService proxy fetched by name from the parent WeiposImpl's
 * IWeiposService. The constructor connects only when the parent service is available. Every call
 * runs checkSelf(), which keeps the proxy while its binder is alive and answers a ping, and
 * otherwise drops it and tries init() again. When the service cannot be found, init() reports a
 * localized error through sendInitErr, and the calls only log, with flash returning false.
 */
package cn.zenvavan.pos.sdk.impl;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import cn.zenvavan.pos.sdk.LedLightManager;
import cn.zenvavan.pos.sdk.execption.DeviceStatusException;
import cn.zenvavan.service.IWeiposService;
import cn.zenvavan.service.leds.ILedlightService;


final class LedLightManagerImp implements LedLightManager {

	static final String SERVICE_NAME = "service_leds";
    private ILedlightService mILedlightService;
    private WeiposImpl parent;

    LedLightManagerImp(){
        parent = (WeiposImpl)WeiposImpl.as();
        if(parent.checkWeiposService()){
            init();
        }
	}

    /**
     * A null binder is reported as an unsupported capability, with the message language chosen by
     * isZh on the parent's context.
     */
    private void init() throws DeviceStatusException {
        IWeiposService weiPosService = parent.getWeiposService();

        try {
            IBinder ib = weiPosService.getService(SERVICE_NAME);
            if(ib != null){
                mILedlightService = ILedlightService.Stub.asInterface(ib);
            } else {
                if(WeiposImpl.isZh(parent.getContext())){
                    parent.sendInitErr(String.format("不支持 %s能力！", "LedLightManager"));
                } else {
                    parent.sendInitErr(String.format("Does not support the ability to %1$s !", "LedLightManager"));
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            parent.sendInitErr(e.getMessage());
        }
    }

    private void checkSelf() {
        if(parent.checkWeiposService()){
            if(mILedlightService != null){
                IBinder ib = mILedlightService.asBinder();
                // Both checks must pass for the proxy to be reused; otherwise it is rebuilt below.
                if(ib.isBinderAlive() && ib.pingBinder()){
                    return;
                }
            }
            // 服务失效时重新初始化
            mILedlightService = null;
            // The field was nulled just before, so a failed lookup leaves it null and the check
            // below logs it.
            init();
            if(mILedlightService == null){
                parent.logCanNotFoundSubService(getClass().getName());
            }
        }
    }

    @Override
    public void setLedlightState(int light, boolean isOpen) {
        checkSelf();
        if (mILedlightService != null) {
			try {
				mILedlightService.setLedlightState(light, isOpen);
			} catch (RemoteException e) {
                e.printStackTrace();
			}
		} else {
            // A missing service throws nothing; the call is dropped after this log line.
            Log.e("Weipos_SDK","LED灯服务未准备好，请稍后再试！");
		}
	}

    @Override
	public boolean flash(int lightId, int lastTime, int count) {
		checkSelf();// 检查是否有效
		if (mILedlightService != null) {
			try {
				return mILedlightService.flash(lightId, lastTime, count);
			} catch (RemoteException e) {
                e.printStackTrace();
			}
		} else {
            Log.e("Weipos_SDK","LED灯服务未准备好，请稍后再试！");
		}
		// false covers both an unavailable service and a failed remote call.
		return false;
	}


	@Override
	public void destory() {
    }
}
