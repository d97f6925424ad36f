/*
 * Receives load results with view geometry, forwarded render events and readiness from a
 * displayer, and supplies the session key used in reports.
 */
package com.alipay.mapp.content.display2;

import com.alipay.mapp.content.model.AdMaterial;

import java.util.Map;

public interface DisplayCallback {
    void onResult(boolean success, String msg, AdMaterial.MaterialType materialType,
            int left, int top, int width, int height);
    
    void onEvent(int eventCode, Map params);
    
    void onReady();
    
    String getSessionKey();
}
