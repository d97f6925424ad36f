/*
 * Callback interface that hands an Android Intent result to its implementer.
 */
package cn.com.pelribex.cy7.activity.changeitem;

import android.content.Intent;

public interface IntentCallback {
    void onIntentResult(Intent data);
}
