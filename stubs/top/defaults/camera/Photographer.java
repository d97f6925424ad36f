/* Stand-in for top.defaults camera's Photographer (no registry serves it): the camera as the screen drives it. */
package top.defaults.camera;

import java.util.SortedSet;

public interface Photographer {
    void setOnEventListener(OnEventListener listener);

    void setPreviewSizeSelector(SizeSelector selector);

    void startPreview();

    void stopPreview();

    void takePicture();

    int getFlash();

    void setFlash(int flash);

    interface SizeSelector {
        Size select(SortedSet<Size> sizes);
    }

    interface OnEventListener {
        void onDeviceConfigured();

        void onPreviewStarted();

        void onZoomChanged(float zoom);

        void onPreviewStopped();

        void onStartRecording();

        void onFinishRecording(String filePath);

        void onShotFinished(String filePath);

        void onError(Error error);
    }
}
