package rfid.reader;

import android.util.Log;

/** Stand-in for the RFID reader's log (missing from the sources). */
class Logger2 {
    static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
