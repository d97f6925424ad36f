package com.dorsaza.upos.sdk.utils.common;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the UPOS SDK stream helper (missing from the sources). */
class StreamUtils {
    /** Fills the whole buffer from the stream, then closes it; a stream that ends first is an error. */
    static void readFully(InputStream in, byte[] buffer) throws IOException {
        try {
            int n = 0;
            while (n < buffer.length) {
                int read = in.read(buffer, n, buffer.length - n);
                if (read < 0) {
                    throw new IOException("unexpected end of stream");
                }
                n += read;
            }
        } finally {
            in.close();
        }
    }
}
