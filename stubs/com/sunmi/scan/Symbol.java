package com.sunmi.scan;

/** Stand-in for a code found by the Sunmi scanner (missing from the sources). */
public class Symbol {
    private final String result;

    Symbol(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
