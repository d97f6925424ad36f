/*
 * Printer over PrinterBaseImpl, which supplies mIPrintService, checkSelf and sendEventMsg. This
 * class names the service and forwards each print call to the proxy. Failures are not thrown; they
 * are reported through sendEventMsg with code 0, and a DeadObjectException gets its own message.
 */
package cn.zenvavan.pos.sdk.impl;

import android.os.DeadObjectException;
import android.os.RemoteException;

import cn.zenvavan.pos.sdk.IPrint;
import cn.zenvavan.pos.sdk.Printer;


/**
 * @see Printer
 */
final class PrinterImp extends PrinterBaseImpl implements Printer {

	static final String SERVICE_NAME = "service_print";

	@Override
	String getServiceName() {
		return SERVICE_NAME;
	}

	@Override
	public void destory() {
		super.destory();
	}

	/**
	 * A null text is reported before checkSelf, so no rebind happens. The enums are sent as
	 * ordinals, so their declaration order must match the numbering the service expects. A null
	 * enum argument throws a NullPointerException inside the try, and the Exception branch reports
	 * it.
	 */
	@Override
	public void printText(String text, FontFamily ff, FontSize fs, FontStyle fstyle, IPrint.Gravity align) {
		if (text == null) {
			sendEventMsg(0, "打印内容为空！ ");
			return;
		}
		checkSelf();
		if (mIPrintService != null) {
			try {
				mIPrintService.printText(text, ff.ordinal(), fs.ordinal(), fstyle.ordinal(), align.ordinal());
			} catch (DeadObjectException e) {
				e.printStackTrace();
				sendEventMsg(0, "服务异常，请稍后调用！ " + e.getMessage());
			} catch (Exception e) {
				e.printStackTrace();
				sendEventMsg(0, "调用函数printText异常！ " + e.getMessage());
			}
		}
	}

	@Override
	public void goBlackLabel() {
		checkSelf();
		if (mIPrintService != null) {
			try {
				mIPrintService.goBlackLabel();
			} catch (RemoteException e) {
				e.printStackTrace();
				sendEventMsg(0, "调用函数goBlackLabel异常！ " + e.getMessage());
			}
		}
	}

	/**
	 * DeadObjectException extends RemoteException, so it must be caught first to get the
	 * service-unavailable message.
	 */
	@Override
	public void writeData(byte[] buff, int size) {
		checkSelf();
		if (mIPrintService != null) {
			try {
				mIPrintService.writeData(buff, size);
			} catch (DeadObjectException e) {
				e.printStackTrace();
				sendEventMsg(0, "服务异常，请稍后调用！ " + e.getMessage());
			} catch (RemoteException e) {
				e.printStackTrace();
				sendEventMsg(0, "调用函数writeData异常！ " + e.getMessage());
			}
		}
	}

    /**
     * Returns the byte count reported by the service. It returns 0 when no proxy exists or the
     * call failed, so 0 does not show which case happened.
     */
    @Override
    public int readData(byte[] buff, int size) {
        int resultReadSize = 0;
        checkSelf();
        if (mIPrintService != null) {
            try {
                resultReadSize = mIPrintService.readData(buff, size);
            } catch (DeadObjectException e) {
                e.printStackTrace();
                sendEventMsg(0, "服务异常，请稍后调用！ " + e.getMessage());
            } catch (RemoteException e) {
                e.printStackTrace();
                sendEventMsg(0, "调用函数readData异常！ " + e.getMessage());
            }
        }
        return resultReadSize;
    }
}
