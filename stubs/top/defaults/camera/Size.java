/* Stand-in for top.defaults camera's Size (no registry serves it): a preview size in pixels. */
package top.defaults.camera;

public class Size implements Comparable<Size> {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public int compareTo(Size other) {
        return width * height - other.width * other.height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
