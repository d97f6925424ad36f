package android.serialport;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * Stand-in for the serial port library (missing from the sources): opens the device file for
 * reading and writing. Setting the line speed needs the library's native part, which is not here,
 * so the port keeps the speed the device file already has.
 */
public class SerialPort {
    private final FileInputStream in;
    private final FileOutputStream out;

    /** A missing or unreadable device file throws UncheckedIOException. */
    public SerialPort(File device, int baudRate, int flags) {
        try {
            in = new FileInputStream(device);
            out = new FileOutputStream(device);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public InputStream getInputStream() {
        return in;
    }

    public OutputStream getOutputStream() {
        return out;
    }

    public void close() {
        try {
            in.close();
            out.close();
        } catch (IOException ignored) {
        }
    }
}
