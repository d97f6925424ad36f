package quadetia;

import android.content.Context;


import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads the file on its own thread and hands one data packet at a time to the listener; after each
 * block it waits until resumeSending() asks for the next one.
 */
public class FileSender extends Thread {

    public interface BlockListener {
        void onBlock(byte[] block);
        void onComplete();
    }

    private String path;
    private Context context;
    private BlockListener listener;
    private InputStream input = null;
    private AtomicBoolean reading = new AtomicBoolean(false);
    private volatile boolean running = false;
    private final Object streamLock = new Object();
    private int fileSize = 0;

    public FileSender(Context context, String path, BlockListener listener) {
        this.context = context;
        this.path = path;
        this.listener = listener;
    }

    public int getFileSize() {
        // fileSize is reset to 0 when a transfer ends, so this reopens the file and refreshes the
        // size on the next query.
        if(0 == fileSize || input == null) {
            openFile();
        }
        return fileSize;
    }

    @Override
    public void run() {
        try {
            transfer();
        } catch(IOException ex) {
            ex.printStackTrace();
        }
    }

    private void transfer() throws IOException {
        // Start from block 1
        byte packetId = 1;
        // Opens the file only if getFileSize() has not already opened it.
        openFile();
        if (input == null) {
            throw new IOException("Unable to open " + path);
        }
        byte[] buffer = new byte[QuadetiaPacket.DATA_SIZE_1KB];
        int bytesRead;
        reading.set(true);
        running = true;
        while(running) {
            // Wait until the next block is requested, re-checking the running flag
            if (!reading.get()) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                continue;
            }
            synchronized (streamLock) {
                if (!running) {
                    break;
                }
                bytesRead = input.read(buffer);
            }
            // If the bytesRead is not -1 then more packets available to send
            if (bytesRead != -1){
                byte[] packet = QuadetiaPacket.buildDataPacket(buffer, bytesRead, packetId);
                if (listener != null){
                    listener.onBlock(packet);
                }
                // Byte overflow wraps the id from 127 to -128; the header takes the low byte, so
                // the sequence continues modulo 256.
                packetId = (byte)(packetId + 1);
                // Blocks until resumeSending(); without this every block would be sent back to back.
                reading.set(false);
            }
            else {
                // Resetting before onComplete closes the stream, so a listener that queries
                // the size reopens a fresh one. The stream is closed whether or not a listener
                // is set.
                reset();
                if(null != listener) {
                    listener.onComplete();
                }
                break;
            }
        }
    }

    public void resumeSending() {
        reading.set(true);
    }

    public void cancel() {
        reset();
        // Clearing the listener stops any further onBlock or onComplete calls from the running
        // loop.
        listener = null;
    }

    private void reset() {
        running = false;
        reading.set(false);
        fileSize = 0;
        closeStream();
    }

    private void openFile() {
        if(null == input) {
            try {
                // Open data file
                input = QuadetiaPacket.openFile(context, path);
                // available() is taken as the file length; for a file just opened this is the full
                // byte count.
                fileSize = input.available();
                QuadetiaLog.logInfo("fileByteSize = " + fileSize);
            } catch(IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    private void closeStream() {
        synchronized (streamLock) {
            if(null != input) {
                try {
                    input.close();
                    input = null;
                } catch(IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

}
