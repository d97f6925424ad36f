package com.sunmi.pay.hardware.aidl;

/** Stand-in for the Sunmi pay hardware constants (missing from the sources). */
public class AidlConstants {
    public enum CardType {
        MAGNETIC(1), MIFARE(8);

        private final int value;

        CardType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
