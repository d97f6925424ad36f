package android.zyapi;

/** Stand-in for the handheld's GPIO and serial control (missing from the sources): no pins here, so setting them does nothing. */
public class CommonApi {
    public int setGpioDir(int pin, int direction) {
        return 0;
    }

    public int setGpioOut(int pin, int value) {
        return 0;
    }

    public void closeCom(int handle) {
    }
}
