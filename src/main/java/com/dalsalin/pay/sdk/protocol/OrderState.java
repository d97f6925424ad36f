/*
 * Maps an integer order-state code to a short Chinese description for display. getDesc wraps the
 * code in a private OrderState, whose constructor keeps any of the nine known codes and turns
 * every other number into a private undefined marker, then switches on that value.
 */
package com.dalsalin.pay.sdk.protocol;

public class OrderState {
    public static final int FAILED = 0;                           //失败
    public static final int PART_SUCCESS = 1;                     //部分成功
    public static final int SUCCEED = 2;                          //全部成功
    public static final int UNKNOWN = 3;                          //未知

    public static final int REVOKED = 4;                          //撤销
    public static final int CLOSE = 5;                            //关闭
    public static final int RETURN = 6;                           //退货
    public static final int CORRECT = 7;                          //冲正

    public static final int FINISHED = 8;                         //完成
    /**
     * Sits far outside the public 0 to 8 range, so an unrecognised input always reaches getDesc's
     * default branch.
     */
    private static final int NOTDEFINED=1000000;                  //未定义状态
    public int value=UNKNOWN;

    /**
     * Only getDesc creates instances; every branch overwrites the UNKNOWN initialiser.
     */
    private OrderState(int value) {
        if (value == FAILED){
            this.value = FAILED;
        }else if (value == PART_SUCCESS){
            this.value = PART_SUCCESS;
        }else if (value == SUCCEED){
            this.value = SUCCEED;
        }else if (value == UNKNOWN){
            this.value = UNKNOWN;
        }else if (value == REVOKED){
            this.value = REVOKED;
        }else if (value == CLOSE){
            this.value = CLOSE;
        }else if (value == RETURN){
            this.value = RETURN;
        }else if (value == CORRECT){
            this.value = CORRECT;
        }else if (value == FINISHED){
            this.value = FINISHED;
        }else {
            this.value = NOTDEFINED;
        }
    }

    public static String getDesc(int state){
        String str = "";
        switch (new OrderState(state).value){
            // CLOSE shares the failure text with FAILED, and PART_SUCCESS below shares the success
            // text with SUCCEED, so the text alone cannot tell those pairs apart.
            case FAILED: case CLOSE:
                str ="失败";
                break;
            case PART_SUCCESS: case SUCCEED:
                str ="成功";
                break;
            case UNKNOWN:
                str ="未知状态";
                break;
            case REVOKED:
                str ="撤消";
                break;
            case RETURN:
                str ="退货";
                break;
            case CORRECT:
                str ="冲正";
                break;
            case FINISHED:
                str ="完成";
                break;
            // Example: getDesc(42) stores the marker, no case matches, and the undefined-state
            // text is returned.
            default:
                str ="未定义状态";
                break;
        }
        return str;
    }
}
