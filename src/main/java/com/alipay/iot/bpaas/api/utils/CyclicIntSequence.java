/*
 * Hands out the given int values in order through next(), which advances a shared atomic index
 * that starts at -1. Past the end it keeps returning the last value. Before the first next(), or
 * with no values at all, it returns the fallback, or 0 when the fallback is null.
 */
package com.alipay.iot.bpaas.api.utils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 按顺序获取Int数值，超出末尾后保持最后一个数值
 */
public class CyclicIntSequence {

    /** 当前索引 */
    private final AtomicInteger counter = new AtomicInteger(-1);

    private final int[] values;
    private Integer fallback;

    public CyclicIntSequence(int...values) {
        this.values = values;
    }

    /**
     * @return 下一个数值
     */
    public int next() {
        counter.incrementAndGet();
        return current();
    }

    /** @return 当前索引的数值 */
    public int current() {
        if (values==null || values.length<1) {
            return fallback != null ? fallback : 0;
        }

        int i = counter.get();
        if (i>=0) {
            // Example: with values {5, 7}, index 0 gives 5, index 1 gives 7, and index 3 still
            // gives 7; reset() goes back to the fallback.
            return i < values.length ? values[i] : values[values.length - 1];
        }

        return fallback != null ? fallback : 0;
    }

    /** @return 当前数值所在的索引 */
    public int position() {
        return counter.get();
    }

    /** 重置索引到初始位置 */
    public void reset() {
        counter.set(-1);
    }
}
