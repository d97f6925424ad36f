package cn.com.pelribex.cy7;

public final class DeviceData {
    /**
     * Parallel to defaultCodes: the label at each index names the code at the same index.
     */
    public static final String[] defaultLabels = {"无"};

    public static final int[] defaultCodes = {0};
}
