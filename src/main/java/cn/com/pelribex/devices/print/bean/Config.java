/*
 * Plain holder of nullable boxed flags and strings; toString prints every field except
 * pollingType.
 */
package cn.com.pelribex.devices.print.bean;

public class Config {
    /**
     * Boxed Booleans may be null when unset, so unboxing them needs a null check.
     */
    public Boolean processDisplay;
    //是否开启交易结果展示
    public Boolean resultDisplay;
    //是否打印凭条
    public Boolean printTicket;
    //打印机类型
    public String printIdType;
    //是否开启语音播报
    public Boolean voiceBroadcast;

    public String remarks;
    public String pollingType;

    @Override
    public String toString() {
        return "Config{" +
                "processDisplay=" + processDisplay +
                ", resultDisplay=" + resultDisplay +
                ", printTicket=" + printTicket +
                ", printIdType='" + printIdType + '\'' +
                ", voiceBroadcast=" + voiceBroadcast +
                ", remarks='" + remarks + '\'' +
                '}';
    }

}
