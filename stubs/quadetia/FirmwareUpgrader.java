package quadetia;

import android.content.Context;

import java.io.IOException;

/**
 * Stand-in for the firmware upgrader (missing from the sources): sends a firmware file to the
 * reader module with the transfer protocol of QuadetiaPacket. The module asks to start with 'C';
 * the file's first packet (name, size, version) goes first, then one block per ACK, then EOT and
 * an empty packet; NAK sends the last packet again and CAN aborts.
 */
public class FirmwareUpgrader {
    private static final byte ACK = 0x06, NAK = 0x15, CAN = 0x18, START = 0x43;

    private enum Stage { WAIT_START, FIRST, DATA, EOT, END, DONE }

    private final Context context;
    private final String filePath;
    private final String version;
    private final TransferCallback callback;
    private FileSender sender;
    private Stage stage = Stage.WAIT_START;
    private byte[] last;
    private int total;
    private int sent;

    private FirmwareUpgrader(UpgradeBuilder b) {
        context = b.context;
        filePath = b.filePath;
        version = b.version;
        callback = b.callback;
    }

    /** Puts the module into upgrade mode; the transfer then follows what the module answers to {@link #receive}. */
    public void start() {
        send(QuadetiaPacket.getHeader());
    }

    public synchronized void receive(byte[] answer) {
        if (answer == null || answer.length == 0 || stage == Stage.DONE) {
            return;
        }
        byte code = answer[answer.length - 1];
        try {
            if (code == CAN) {
                fail("cancelled by the module");
            } else if (code == NAK && last != null) {
                send(last);
            } else if (stage == Stage.WAIT_START && code == START) {
                sender = new FileSender(context, filePath, new FileSender.BlockListener() {
                    @Override
                    public void onBlock(byte[] block) {
                        sent++;
                        callback.onProgress(total, sent);
                        send(block);
                    }

                    @Override
                    public void onComplete() {
                        synchronized (FirmwareUpgrader.this) {
                            stage = Stage.EOT;
                            send(QuadetiaPacket.buildEotPacket());
                        }
                    }
                });
                total = (sender.getFileSize() + QuadetiaPacket.DATA_SIZE_1KB - 1) / QuadetiaPacket.DATA_SIZE_1KB;
                stage = Stage.FIRST;
                send(QuadetiaPacket.buildFirstPacket(filePath.substring(filePath.lastIndexOf('/') + 1),
                        sender.getFileSize(), version));
            } else if (code == ACK && stage == Stage.FIRST) {
                stage = Stage.DATA;
                sender.start();
            } else if (code == ACK && stage == Stage.DATA) {
                sender.resumeSending();
            } else if (code == ACK && stage == Stage.EOT) {
                stage = Stage.END;
                send(QuadetiaPacket.buildEmptyPacket());
            } else if (code == ACK && stage == Stage.END) {
                stage = Stage.DONE;
                callback.onEnd();
            }
        } catch (IOException e) {
            fail(e.getMessage());
        }
    }

    private void send(byte[] packet) {
        last = packet;
        callback.onData(packet);
    }

    private void fail(String message) {
        stage = Stage.DONE;
        if (sender != null) {
            sender.cancel();
        }
        callback.onError(message);
    }

    public static class UpgradeBuilder {
        private Context context;
        private String filePath;
        private String version;
        private TransferCallback callback;

        public UpgradeBuilder context(Context context) {
            this.context = context;
            return this;
        }

        public UpgradeBuilder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public UpgradeBuilder version(String version) {
            this.version = version;
            return this;
        }

        public UpgradeBuilder checksum(String checksum) {
            return this;
        }

        public UpgradeBuilder callback(TransferCallback callback) {
            this.callback = callback;
            return this;
        }

        public FirmwareUpgrader build() {
            return new FirmwareUpgrader(this);
        }
    }
}
