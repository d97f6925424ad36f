package android.rmapi.listener;

/** Stand-in for the RFID module API tag data callback (missing from the sources). */
public interface Read_Callbacklistener {
    void read_Callback(Boolean success, String data);
}
