/*
 * Builds the error results of a contactless card read: getErrorResult maps each of the four codes
 * to a fixed message, and it is the only place the private constructor is called. Any other code,
 * including zero or a positive one, throws IllegalArgumentException.
 */
package cn.com.pelribex.devices.readcard;

/**
 * 非接读卡（M1卡）结果，与 {@link MagResult} 相同的结构
 */
public class NfcResult {
    /**
     * The codes are negative and not contiguous, so -2, -4 and -5 have no case and also throw in
     * getErrorResult.
     */
    public static final int CODE_WRONG_TYPE = -7;
    public static final int CODE_OPEN_FAILED = -6;
    public static final int CODE_AUTH_FAILED = -3;
    public static final int CODE_READ_FAILED = -1;

    public final int code;
    public final String msg;

    private NfcResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public static NfcResult getErrorResult(int code) {
        switch (code) {
            case CODE_READ_FAILED:
                return new NfcResult(code, "读卡失败");
            case CODE_AUTH_FAILED:
                return new NfcResult(code, "卡片认证失败");
            case CODE_OPEN_FAILED:
                return new NfcResult(code, "打开读卡器失败");
            case CODE_WRONG_TYPE:
                return new NfcResult(code, "卡类型不正确");
            default:
                throw new IllegalArgumentException("未知读卡结果");
        }
    }
}
