package cn.zenvavan.pos.sdk;

/** Stand-in for the WangPOS SDK print basics (missing from the sources): alignment and the print result event (3 is done). */
public interface IPrint {
    enum Gravity {
        LEFT, CENTER, RIGHT
    }

    interface OnEventListener {
        void onEvent(int event, String message);
    }
}
