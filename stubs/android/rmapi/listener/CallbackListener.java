package android.rmapi.listener;

/** Stand-in for the RFID module API callback (missing from the sources): whether a command succeeded, and its message. */
public interface CallbackListener {
    void callback(boolean success, String message);
}
