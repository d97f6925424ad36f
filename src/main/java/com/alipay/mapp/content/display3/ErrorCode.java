/*
 * Error codes reported to result callbacks as text: codes in the 1000s cover SDK, service and
 * display failures, 2001 covers speech download and 3001 covers the speech session.
 */
package com.alipay.mapp.content.display3;

public enum ErrorCode {
    SDK_NOT_INIT(1000, "sdk not initialized"),
    INVALID_PARAM(1001, "invalid param"),
    BIND_CONTENTSERVICE_FAIL(1002, "bind content service fail"),
    INVOKE_CONTENTSERVICE_FAIL(1003, "invoke content service fail"),
    NETWORK_RPC_INIT_FAIL(1004, "network rpc init fail"),
    NETWORK_MQTT_INIT_FAIL(1005, "network mqtt init fail"),
    NETWORK_LOGGER_INIT_FAIL(1006, "network logger init fail"),
    IOTSDK_INIT_FAIL(1007, "alipay unisdk init fail"),
    INCOMPATIBLE_SERVICE(1008, "incompatible client and service"),
    INVOKE_MODE_ERROR(1009, "invoke mode error"),
    CONTENT_NOT_AVAILABLE(1010, "content not available"),
    DISPLAY_FAIL(1011, "display fail"),

    SPEECH_PLAY_DOWNLOAD_FAIL(2001, "speech download fail"),

    SPEECH_SESSION_FAIL(3001, "start speech session fail")
    ;

    public int code;
    public String message;

    ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        // The text form is the code and message in parentheses; for example, INVALID_PARAM gives
        // "(1001, invalid param)", and callers pass this string as the error.
        return String.format("(%d, %s)", this.code, this.message);
    }
}
