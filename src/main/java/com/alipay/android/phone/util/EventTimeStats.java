/*
 * Accumulates per-frame durations of five stages. Every interval calls, it logs their averages
 * under the fixed EventTime tag and starts a new window. The constructor argument only sets the
 * label that prefixes the message.
 */
package com.alipay.android.phone.util;

public class EventTimeStats {

    public final String tag = "EventTime";

    public final boolean enabled = true;

    public EventTimeStats(String tag) {
        this.label = tag;
    }

    public EventTimeStats(String tag, int interval) {
        this.label = tag;
        this.interval = interval;
    }

    public String label = "Default";

    /**
     * Window size in calls. A value of 0 makes the modulo in record throw ArithmeticException.
     */
    public int interval = 300;

    public long totalTime = 0;
    public long ryuvTime = 0;
    public long trackTime = 0;
    public long drawTime = 0;
    public long rfboTime = 0;
    public int count;

    public void record(long total, long ryuv, long track, long draw, long rfbo) {

        if (!enabled) {
            return;
        }

        // count reaches interval once per window; with the default, the 300th call logs and
        // resets.
        count++;

        totalTime += total;
        ryuvTime += ryuv;
        trackTime += track;
        drawTime += draw;
        rfboTime += rfbo;

        // Averages use float division, so fractions are kept: 1000 total
        // over 300 calls gives 3.33, not 3.0.
        if (count % interval == 0) {
            // A window whose total sums to 0 is not logged but is still reset.
            if (totalTime != 0 && count != 0) {
                float total1 = (float) totalTime / count;
                float ryuv1 = (float) ryuvTime / count;
                float track1 = (float) trackTime / count;
                float draw1 = (float) drawTime / count;
                float rfbo1 = (float) rfboTime / count;

                Ant3DLog.info(tag, label + " average Time, " + "total = " + total1 + " ryuv = " + ryuv1
                        + " trackT = " + track1 + " draw = " + draw1 + " rfbo = " + rfbo1);
            }

            //reset
            count = 0;
            totalTime = 0;
            ryuvTime = 0;
            trackTime = 0;
            drawTime = 0;
            rfboTime = 0;
        }

    }

}
