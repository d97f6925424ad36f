package cn.com.pelribex.devices.readcard;

/**
 * 读卡结果回调
 * <p>
 * 1、读卡成功
 * 2、读卡出错
 * 3、不支持读卡
 */
public interface OnReadCardInterface {
    /**
     * 读卡成功，回传读取卡号
     *
     * @param cardNo 卡号
     */
    void reaOk(String cardNo);

    /**
     * Receives a readable error message.
     */
    void readError(String error);

    void notSupport();
}
