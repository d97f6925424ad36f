/* Plain stand-in for top.defaults camera's PhotographerHelper (no registry serves it): keeps the folder shots would go to. */
package top.defaults.camera;

public class PhotographerHelper {
    private String fileDir;

    public PhotographerHelper(Photographer photographer) {
    }

    public void setFileDir(String fileDir) {
        this.fileDir = fileDir;
    }
}
