/*
 * Lifecycle shared by ad material renderers: load material, create the view, start it, then pause,
 * resume, mute and finally release.
 */
package com.alipay.mapp.content.display2;

import android.content.Context;
import android.view.View;

public interface Displayer {
    View createView(Context context);
    
    void start();
    
    void load(Context context, String path, DisplayCallback callback);
    
    void setSoundEnabled(boolean soundEnabled);
    
    void pause();
    
    void resume();
    
    void release();
}
