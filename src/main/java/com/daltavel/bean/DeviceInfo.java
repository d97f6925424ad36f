/*
 * Holds one process-wide set of device settings: power on and power off command bytes, serial port
 * name, power manager name, device code and a trigger flag. The nested holder class creates the
 * single instance the first time getInstance runs, because the JVM initialises a class only once.
 * The private constructor stops any other instance from being made.
 */
package com.daltavel.bean;

public class DeviceInfo {
    /**
     * The setters store the passed array reference itself, so later changes the caller makes to
     * that array show through the getters.
     */
    private byte[] powerOnCMD;
    private byte[] powerOffCMD;
    private String serialPortName;
    private String powerManagerName;
    private String deviceCode;
    private boolean ifHaveTrigger;

    public boolean isIfHaveTrigger() {
        return ifHaveTrigger;
    }

    public void setIfHaveTrigger(boolean ifHaveTrigger) {
        this.ifHaveTrigger = ifHaveTrigger;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public byte[] getPowerOnCMD() {
        return powerOnCMD;
    }

    public void setPowerOnCMD(byte[] powerOnCMD) {
        this.powerOnCMD = powerOnCMD;
    }

    public byte[] getPowerOffCMD() {
        return powerOffCMD;
    }

    public void setPowerOffCMD(byte[] powerOffCMD) {
        this.powerOffCMD = powerOffCMD;
    }

    public String getSerialPortName() {
        return serialPortName;
    }

    public void setSerialPortName(String serialPortName) {
        this.serialPortName = serialPortName;
    }

    public String getPowerManagerName() {
        return powerManagerName;
    }

    public void setPowerManagerName(String powerManagerName) {
        this.powerManagerName = powerManagerName;
    }

    private static class MySingleton {
        static final DeviceInfo singleton = new DeviceInfo();
    }

    private DeviceInfo() {

    }

    public static DeviceInfo getInstance() {
        return MySingleton.singleton;
    }

}
