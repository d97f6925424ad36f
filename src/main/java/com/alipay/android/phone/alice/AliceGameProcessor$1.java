/*
 * Runnable that, when its processor still holds a camera plugin, hands the stored paths and flag
 * to that plugin's environment texturing setup.
 */
package com.alipay.android.phone.alice;

public class AliceGameProcessor$1 implements Runnable {
    public AliceGameProcessor processor;
    public String[] paths;
    public boolean enabled;

    @Override
    public void run() {
        if (AliceGameProcessor.getCameraProcessor(processor) != null) {
            AliceGameProcessor.getCameraProcessor(processor).setEnvironmentTexturing(paths, enabled);
        }
    }
}
