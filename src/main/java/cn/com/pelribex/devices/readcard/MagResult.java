/*
 * Builds card-read result objects from a fixed set of status codes, each paired with a preset
 * message. Callers use the two static factories, and both go through getResult. getResult picks
 * the message, keeps the card number only on success, and throws IllegalArgumentException for any
 * code without a case. The constructor sets success from the sign of the code, which is why every
 * failure constant is negative.
 */
package cn.com.pelribex.devices.readcard;

/**
 * 读卡结果，包括读卡成功与否
 *
 */
public class MagResult {
    /**
     * No constant is -3, so getErrorResult(-3) falls to the default branch and throws rather than
     * returning a result.
     */
    public static final int CODE_WRONG_TYPE = -7;
    public static final int CODE_OPEN_FAILED = -6;
    public static final int CODE_NOT_SUPPORT = -5;
    public static final int CODE_TIME_OUT = -4;
    public static final int CODE_NO_READER = -2;
    public static final int CODE_READ_FAILED = -1;
    public static final int CODE_READ_SUCCESS = 0;

    /**
     * 操作是否成功。
     */
    public boolean success;
    /**
     * 操作结果代码。
     */
    public int code;
    /**
     * 操作结果信息。
     */
    public String msg;
    /**
     * 返回卡数据。
     */
    public String cardNo;

    /**
     * A code of 0 or above gives success true; for example -4 gives false and 0 gives true.
     */
    private MagResult(int code, String msg, String cardNo) {
        super();
        if (code < 0) {
            this.success = false;
        } else {
            this.success = true;
        }
        this.code = code;
        this.msg = msg;
        this.cardNo = cardNo;
    }

    /**
     * The cardNo argument is used only in the success case; every failure case stores null even if
     * a number is passed.
     */
    private static MagResult getResult(int code, String cardNo) {
        MagResult result = null;
        switch (code) {
            case MagResult.CODE_READ_SUCCESS:
                result = new MagResult(MagResult.CODE_READ_SUCCESS, "读卡成功", cardNo);
                break;
            case MagResult.CODE_READ_FAILED:
                result = new MagResult(MagResult.CODE_READ_FAILED, "读卡失败", null);
                break;
            case MagResult.CODE_NO_READER:
                result = new MagResult(MagResult.CODE_NO_READER, "找不到读卡器", null);
                break;
            case MagResult.CODE_TIME_OUT:
                result = new MagResult(MagResult.CODE_TIME_OUT, "读卡超时", null);
                break;
            case MagResult.CODE_NOT_SUPPORT:
                result = new MagResult(MagResult.CODE_NOT_SUPPORT, "不支持读卡", null);
                break;
            case MagResult.CODE_OPEN_FAILED:
                result = new MagResult(MagResult.CODE_OPEN_FAILED, "打开读卡器失败", null);
                break;
            case CODE_WRONG_TYPE:
                result = new MagResult(CODE_WRONG_TYPE, "卡类型不正确", null);
                break;
            default:
                throw new IllegalArgumentException("未知读卡结果");
        }
        return result;
    }

    /**
     * Passing CODE_READ_SUCCESS here returns a success result whose card number is null.
     */
    public final static MagResult getErrorResult(int code) {
        return getResult(code, null);
    }

    public final static MagResult getSuccessResult(String cardNo) {
        return getResult(MagResult.CODE_READ_SUCCESS, cardNo);
    }

    @Override
    public String toString() {
        return "MagResult{" +
                "success=" + success +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                ", cardNo='" + cardNo + '\'' +
                '}';
    }
}
