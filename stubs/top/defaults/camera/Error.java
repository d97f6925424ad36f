/* Stand-in for top.defaults camera's Error (no registry serves it): a camera failure with its cause. */
package top.defaults.camera;

public class Error extends Exception {
    public Error(String message) {
        super(message);
    }
}
