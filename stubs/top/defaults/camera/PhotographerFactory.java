/*
 * Plain stand-in for top.defaults camera's PhotographerFactory (no registry serves it; this build
 * has no camera device): the photographer it makes previews nothing, keeps the flash mode, and
 * answers a shot with an error.
 */
package top.defaults.camera;

import android.app.Activity;

public final class PhotographerFactory {
    private PhotographerFactory() {
    }

    public static Photographer createPhotographerWithCamera2(Activity activity, CameraView preview) {
        return new Photographer() {
            private OnEventListener listener;
            private int flash;

            @Override
            public void setOnEventListener(OnEventListener listener) {
                this.listener = listener;
            }

            @Override
            public void setPreviewSizeSelector(SizeSelector selector) {
            }

            @Override
            public void startPreview() {
            }

            @Override
            public void stopPreview() {
            }

            @Override
            public void takePicture() {
                if (listener != null) {
                    listener.onError(new Error("No camera device"));
                }
            }

            @Override
            public int getFlash() {
                return flash;
            }

            @Override
            public void setFlash(int flash) {
                this.flash = flash;
            }
        };
    }
}
