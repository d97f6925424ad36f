/*
 * Lattice printer front end that forwards text printing, raw data writes, line spacing, key-press
 * checks and the submit command to mIPrintService, inherited from PrinterBaseImpl. Each method
 * calls checkSelf() and touches the service only if the proxy is non-null, so an unavailable
 * service makes the call do nothing here. Failures are reported through sendEventMsg with code 0:
 * a DeadObjectException gets a "service abnormal, try later" message, and other failures name the
 * method that failed. Font family, size and style enums go across as their ordinal(), so their
 * declaration order is the contract with the service.
 */
package cn.zenvavan.pos.sdk.impl;

import android.os.DeadObjectException;
import android.os.RemoteException;

import cn.zenvavan.pos.sdk.LatticePrinter;


final class LatticePrinterImp extends PrinterBaseImpl implements LatticePrinter {

    /**
     * Name returned by getServiceName() for looking up this printer service.
     */
    static final String SERVICE_NAME = "service_lattice_print";


    /**
	 * 打印控制指令，提交打印
	 */
	@Override
    public void submitPrint() {
		// checkSelf() may leave mIPrintService null, which is why the call is guarded by the null
		// check below.
		checkSelf();// 检查是否有效
		if (mIPrintService != null) {
			try {
				// DeadObjectException is a subclass of RemoteException, so it must be caught first
				// to get its own message.
				mIPrintService.submitPrint();
			} catch (DeadObjectException e) {
                e.printStackTrace();
				sendEventMsg(0,
						"服务异常，请稍后调用！ " + e.getMessage());

			} catch (RemoteException e) {
                e.printStackTrace();
				sendEventMsg(0,
						"调用函数submitPrint异常！ " + e.getMessage());
			}
		}
	}

    @Override
    public void printText(String text, FontFamily fontFamily, FontSize fontSize,
                          FontStyle fontStyle) {
        // A null text is reported as an event instead of being sent to the service.
        if (text == null) {
			sendEventMsg(0, "打印内容为空！ ");
		} else {
			checkSelf();// 检查是否有效
			if (mIPrintService != null) {
				try {
					// Enums travel as ordinal() values, so reordering FontFamily, FontSize or
					// FontStyle changes what the service receives. The handler below catches any
					// Exception, so a NullPointerException from a null enum is also reported as an
					// event rather than thrown.
					mIPrintService.printText(text, fontFamily.ordinal(),
                            fontSize.ordinal(),
							fontStyle.ordinal(), 0);
				} catch (DeadObjectException e) {
                    e.printStackTrace();
					sendEventMsg(0,
							"服务异常，请稍后调用！ " + e.getMessage());

				} catch (Exception e) {
                    e.printStackTrace();
					sendEventMsg(0,
							"调用函数printText异常！ " + e.getMessage());
				}
			}
		}
    }

	@Override
	String getServiceName() {
        return SERVICE_NAME;
	}

	@Override
	public void setLineSpacing(double param) {
		checkSelf();// 检查是否有效
		if (mIPrintService != null) {
			try {
				mIPrintService.setLineSpacing(param);
			} catch (DeadObjectException e) {
                e.printStackTrace();
				sendEventMsg(0,
						"服务异常，请稍后调用！ " + e.getMessage());

			} catch (RemoteException e) {
                e.printStackTrace();
				sendEventMsg(0,
						"调用函数setLineSpacing异常！ " + e.getMessage());
			}
		}

	}

    @Override
    public int[] getTextFontSize(String text, FontFamily fontFamily, FontSize fontSize,
                                 FontStyle fontStyle) {
        // Stays null when text is null, when the service is unavailable or when the remote call
        // fails; otherwise it holds the array the service returns.
        int[] res = null;
        if (text == null) {
            sendEventMsg(0, "内容为空！ ");
        } else {
            checkSelf();// 检查是否有效
            if (mIPrintService != null) {
                try {
                    res = mIPrintService.getTextFontSize(text,
                            fontFamily.ordinal(),
                            fontSize.ordinal(),
                            fontStyle.ordinal());
                } catch (DeadObjectException e) {
                    e.printStackTrace();
                    sendEventMsg(0,
                            "服务异常，请稍后调用！ " + e.getMessage());

                } catch (RemoteException e) {
                    e.printStackTrace();
                    sendEventMsg(0,
                            "调用函数getTextFontSize异常！ " + e.getMessage());
                }
            }
        }
        return res;
    }

    @Override
    public void checkKeyPress() {
        checkSelf();
        if (mIPrintService != null) {
            try {
                mIPrintService.checkKeyPress();
            } catch (Exception e) {
                e.printStackTrace();
                sendEventMsg(0,
                        "调用函数checkKeyPress异常！ " + e.getMessage());
            }
        }
    }

    @Override
	public void writeData(byte[] data, int i) {
		checkSelf();// 检查是否有效
		if (mIPrintService != null) {
			try {
				// data and i are passed through unchanged.
				mIPrintService.writeData(data, i);
			} catch (DeadObjectException e) {
                e.printStackTrace();
				sendEventMsg(0,
						"服务异常，请稍后调用！ " + e.getMessage());

			} catch (RemoteException e) {
                e.printStackTrace();
				sendEventMsg(0,
						"调用函数writeData异常！ " + e.getMessage());
			}
		}
	}

	@Override
	public void destory() {
        // No printer-specific cleanup; all teardown is left to PrinterBaseImpl.
        super.destory();
	}

}
