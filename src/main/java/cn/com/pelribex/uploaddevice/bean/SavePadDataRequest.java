/*
 * Holds the fields Gson turns into the device upload body; Gson reads the private fields directly,
 * so their names become the JSON keys and only setters are needed.
 */
package cn.com.pelribex.uploaddevice.bean;

/**
 * Device information that the app reports once a day per shop.
 */
public class SavePadDataRequest {
    /**
     * Boxed, so while unset it stays null and Gson's default leaves it out of the JSON, where a
     * primitive long would send 0.
     */
    private Long shopId;
    private String machineId;
    private String programName;
    private String version;
    private String canal;
    private String machineCode;

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setCanal(String canal) {
        this.canal = canal;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }
}
