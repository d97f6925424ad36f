/*
 * Plain stand-in for top.defaults camera's PhotographerFactory (no registry serves it): the photographer it makes
 * works the device's first camera (android.hardware.Camera): the preview opens it, a shot saves the camera's JPEG in
 * the folder PhotographerHelper gives and reports its path; with no camera a shot is answered with an error.
 */
package top.defaults.camera;

import android.app.Activity;
import android.hardware.Camera;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class PhotographerFactory {
    private PhotographerFactory() {
    }

    public static Photographer createPhotographerWithCamera2(Activity activity, CameraView preview) {
        return new CameraPhotographer(activity.getFilesDir().getPath());
    }

    static final class CameraPhotographer implements Photographer {
        private OnEventListener listener;
        private int flash;
        private Camera camera;
        /** Where shots are saved (PhotographerHelper.setFileDir). */
        String fileDir;

        CameraPhotographer(String fileDir) {
            this.fileDir = fileDir;
        }

        @Override
        public void setOnEventListener(OnEventListener listener) {
            this.listener = listener;
        }

        @Override
        public void setPreviewSizeSelector(SizeSelector selector) {
        }

        @Override
        public void startPreview() {
            if (camera != null || Camera.getNumberOfCameras() == 0) return;
            camera = Camera.open(0);
            camera.startPreview();
            if (listener != null) listener.onPreviewStarted();
        }

        @Override
        public void stopPreview() {
            if (camera == null) return;
            camera.stopPreview();
            camera.release();
            camera = null;
            if (listener != null) listener.onPreviewStopped();
        }

        @Override
        public void takePicture() {
            if (camera == null) {
                if (listener != null) listener.onError(new Error("No camera device"));
                return;
            }
            camera.takePicture(null, null, (jpeg, c) -> {
                File shot = new File(fileDir, System.currentTimeMillis() + ".jpg");
                shot.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(shot)) {
                    out.write(jpeg);
                } catch (IOException e) {
                    if (listener != null) listener.onError(new Error(e.toString()));
                    return;
                }
                if (listener != null) listener.onShotFinished(shot.getPath());
            });
        }

        @Override
        public int getFlash() {
            return flash;
        }

        @Override
        public void setFlash(int flash) {
            this.flash = flash;
        }
    }
}
