package android.rmapi.listener;

/** Stand-in for the RFID module API inventory callback (missing from the sources): each tag read, as "tid = ...,epc,crc,count". */
public interface RFID_Callbacklistener {
    void rfid_Callback(boolean success, String message);
}
