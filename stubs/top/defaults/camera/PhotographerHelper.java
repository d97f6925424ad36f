/* Plain stand-in for top.defaults camera's PhotographerHelper (no registry serves it): sets the folder its photographer saves shots in. */
package top.defaults.camera;

public class PhotographerHelper {
    private final Photographer photographer;

    public PhotographerHelper(Photographer photographer) {
        this.photographer = photographer;
    }

    public void setFileDir(String fileDir) {
        if (photographer instanceof PhotographerFactory.CameraPhotographer) ((PhotographerFactory.CameraPhotographer) photographer).fileDir = fileDir;
    }
}
