/*
 * Callback that receives the chosen plan id and the auth code entered with it.
 */
package cn.com.pelribex.cy7.activity.settle.preferential;

public interface PlanSelectListener {
    void onPlanSelected(Long id, String authCode);
}
