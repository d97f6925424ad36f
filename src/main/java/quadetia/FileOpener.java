/*
 * Opens a filesystem path as an input stream buffered in 0x8000-byte chunks; a path that cannot be
 * opened throws FileNotFoundException.
 */
package quadetia;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class FileOpener {

    InputStream openStream(Context context, String path) throws FileNotFoundException {
        InputStream input = null;
        // Open data file
        FileInputStream fs = new FileInputStream(path);
        // Add buffer
        input = new BufferedInputStream(fs, 0x8000);
        return input;
    }
}
