/*
 * Drives an RFID reader module over a serial port by encoding requests as hex command frames and
 * decoding the module's binary replies. Command methods register a static result listener, set the
 * shared mode field that decides which parser will handle the next reply, and call sendCommand,
 * which appends an XOR checksum. A background ReadThread polls the input stream and feeds bytes to
 * parseStream, which rebuilds 0xBD-headed frames, checks the checksum and passes each frame to
 * dispatchFrame for routing by mode. While a firmware upgrade runs, incoming bytes go to the
 * FirmwareUpgrader instead, and its outgoing chunks are written raw. setDevicePath and setBaudRate
 * must be called before open(), and open() must come before any command.
 */
package rfid.reader;

import android.content.Context;
import android.os.SystemClock;
import android.rmapi.listener.CallbackListener;
import android.rmapi.listener.RFID_Callbacklistener;
import android.rmapi.listener.Read_Callbacklistener;
import android.serialport.SerialPort;
import android.text.TextUtils;


import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import quadetia.FirmwareUpgrader;
import quadetia.TransferCallback;

/**
 * Both listener interfaces are implemented only with empty bodies; replies are delivered to the
 * static listeners passed into each command method, not to this object.
 */
public class RfidReader implements RFID_Callbacklistener, CallbackListener {

    /**
     * Created by open() from devicePath and baudRate; close() closes it and sets it to null.
     */
    private SerialPort serialPort;
    /**
     * Written by sendCommand and writeRaw; it is null until open() runs, so those calls need an
     * open port.
     */
    private OutputStream outputStream;
    /**
     * Polled by ReadThread; a null value makes the thread return.
     */
    private InputStream inputStream;
    /**
     * Started by open() and interrupted by close(); the loop in ReadThread checks the interrupt
     * flag before each poll.
     */
    private ReadThread readThread;
    /**
     * True between open() and close(); while it is true, setBaudRate and setDevicePath refuse
     * changes, so the stored settings match the open port.
     */
    private boolean opened;
    private int baudRate;
    private String devicePath;
    /**
     * Selects the reply parser in dispatchFrame: 0 settings, 1 inventory, 2 lock/kill, 3 write, 4
     * read, 5 erase. The start* methods set it before each command is sent.
     */
    private int mode = 0;
    private ArrayList<Object> pendingCommands = new ArrayList<>();
    private ArrayList<String> pendingTexts = new ArrayList<>();
    /**
     * Set true by selectTag and setTagMask; flipped by the settings parser when a select reply
     * (code 75 or 107) reports a failure.
     */
    private boolean multiSelect = false;
    /**
     * Scratch value for ReadThread: first the estimate from available(), then the count that
     * read() actually returned.
     */
    private int bytesAvailable;
    /**
     * parseStream sets this to 1 just before it dispatches a checksum-valid frame; dispatchFrame
     * ignores frames while it is 0 and clears it after routing.
     */
    private int frameReady = 0;
    /**
     * Static, so it is shared by every instance; readTagData and readIsoTag overwrite it, and the
     * most recent caller gets all later read results.
     */
    private static Read_Callbacklistener readCallbackListener;
    /**
     * Static and shared across instances; each settings, write, lock or upgrade call replaces it,
     * so a reply goes to whichever listener was registered last.
     */
    private static CallbackListener callbackListener;
    /**
     * Frame assembly state: 1 means bytes are discarded until a 0xBD header, 2 means bytes are
     * being collected into frameBuffer.
     */
    private int parseState = 1;
    /**
     * Bytes of the frame being assembled, starting with its 0xBD header; it persists across reads
     * so a frame split over several chunks still completes.
     */
    private List<Byte> frameBuffer = new ArrayList<>();
    /**
     * Static, shared by all instances; set by setFrequencyPoint and setFrequencyHop and used by
     * the inventory parser.
     */
    private static RFID_Callbacklistener rfidCallbackListener;
    /**
     * Accumulates whole erase replies until the end marker arrives; rxLength is the fill level and
     * is only ever advanced.
     */
    private byte[] rxBuffer;
    private int rxLength;
    /**
     * Cursor state used by parseEraseFrame while it walks the accumulated bytes frame by frame.
     */
    private int frameLength;
    private int scanOffset;
    /**
     * Reassembly area for settings replies; startSetupMode replaces it with a fresh buffer and
     * sets msgLength to 0.
     */
    private byte[] msgBuffer;
    private int msgLength;
    /**
     * Created by upgradeFirmware; ReadThread hands it incoming bytes while updating is true.
     */
    private FirmwareUpgrader updater;
    /**
     * While true, ReadThread bypasses frame parsing entirely; the upgrade callbacks clear it on
     * completion or error.
     */
    private boolean updating;

    /**
     * Allocates the fixed reassembly buffers, 1,024,000 bytes for erase replies and 10,240 for
     * settings replies; the port fields stay unset until the setters and open() run.
     */
    public RfidReader() {
        ArrayList<Object> pendingBytes = new ArrayList<>();
        this.rxBuffer = new byte[1024000];
        this.rxLength = 0;
        this.frameLength = 0;
        this.scanOffset = 0;
        this.msgBuffer = new byte[10240];
        this.msgLength = 0;
        this.updating = false;
    }

    /**
     * devicePath must be set first, because new File(null) throws NullPointerException. The reader
     * thread starts before opened becomes true, so bytes that arrive at once are parsed right
     * away.
     */
    public void open() {
        this.serialPort = new SerialPort(new File(this.devicePath), this.baudRate, 0);
        this.outputStream = this.serialPort.getOutputStream();
        this.inputStream = this.serialPort.getInputStream();
        this.readThread = new ReadThread();
        this.readThread.start();
        this.opened = true;
    }

    /**
     * The thread is interrupted first so it stops polling at its next loop check. If it is in the
     * middle of a poll while the streams close, its catch-all logs whatever it hits. Close errors
     * are only printed, so close() always finishes and marks the reader as not opened.
     */
    public void close() {
        if (this.readThread != null) {
            this.readThread.interrupt();
            this.readThread = null;
        }
        if (this.inputStream != null) {
            try {
                this.inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (this.outputStream != null) {
            try {
                this.outputStream.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        if (this.serialPort != null) {
            this.serialPort.close();
            this.serialPort = null;
        }
        this.opened = false;
    }

    /**
     * Returns false and keeps the old rate while the port is open; a new rate only takes effect at
     * the next open().
     */
    public boolean setBaudRate(int baudRate) {
        if (this.opened) {
            return false;
        }
        this.baudRate = baudRate;
        return true;
    }

    /**
     * Returns false while the port is open; the path is read only by open().
     */
    public boolean setDevicePath(String devicePath) {
        if (this.opened) {
            return false;
        }
        this.devicePath = devicePath;
        return true;
    }

    /**
     * Converts the hex text to bytes and appends one XOR byte over all of them, header included.
     * For example, "BD000500" gives BD 00 05 00, and BD^00^05^00 = B8, so the bytes sent are BD 00
     * 05 00 B8. Needs open() first, because outputStream is null before that.
     */
    public void sendCommand(String hexString) {
        byte[] dataBytes = ByteUtils2.hexToBytes(hexString);
        int dataLength = dataBytes.length;
        byte[] sendBytes = new byte[dataLength+1];
        System.arraycopy(dataBytes, 0 ,sendBytes ,0 ,dataLength );
        sendBytes[dataLength] = xorChecksum(dataBytes);
        try {
            // An IOException is only printed; the caller and its listener get no signal that the
            // write failed, so they simply never receive a reply.
            this.outputStream.write(sendBytes);
            this.outputStream.flush();
            Logger2.log("串口发送",ByteUtils2.bytesToHex(sendBytes));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the bytes unchanged, with no checksum appended; the firmware upgrader's onData
     * callback uses it, since that transfer has its own framing.
     */
    public void writeRaw(byte[] data) {
        byte[] buffer = new byte[data.length];
        System.arraycopy(data, 0, buffer, 0, data.length);
        try {
            this.outputStream.write(buffer);
            this.outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Frames start with 0xBD; byte 3 holds the payload length, the last byte is an XOR checksum.
    private void parseStream(byte[] inputBytes) {
        // A null chunk is ignored. Otherwise every byte moves the state machine forward, and
        // parseState and frameBuffer survive between calls, so one frame may span several reads.
        if (inputBytes == null) {
            return;
        }
        for (int i = 0; i < inputBytes.length; i++) {
            if (this.parseState != 1) {
                if (this.parseState == 2) {
                    this.frameBuffer.add(Byte.valueOf(inputBytes[i]));
                    // The length byte sits at index 3, so nothing can be judged until four bytes
                    // are in.
                    if (this.frameBuffer.size() > 3) {
                        int declaredLength = ByteUtils2.byteToInt(this.frameBuffer.get(3)).intValue();
                        // A declared length of 0 drops the frame. After the clear, neither size
                        // test below can match, so a zero-payload reply is never dispatched.
                        if (declaredLength == 0) {
                            this.frameBuffer.clear();
                            this.parseState = 1;
                        }
                        // A frame is complete at header, two command bytes, length byte, L payload
                        // bytes and checksum, which is L+5 bytes. For example, BD 00 05 01 1E xx
                        // has L=1 and is dispatched at its sixth byte.
                        if (this.frameBuffer.size() == declaredLength + 5) {
                            byte[] frameBytes = new byte[this.frameBuffer.size()];
                            for (int k = 0; k < this.frameBuffer.size(); k++) {
                                frameBytes[k] = this.frameBuffer.get(k).byteValue();
                            }
                            byte[] checksumInput = new byte[frameBytes.length - 1];
                            System.arraycopy(frameBytes, 0, checksumInput, 0, frameBytes.length - 1);
                            // The last byte must equal the XOR of every earlier byte, which is the
                            // same rule sendCommand applies to outgoing frames.
                            if (xorChecksum(checksumInput) == frameBytes[frameBytes.length - 1]) {
                                byte[] outputBytes = new byte[frameBytes.length];
                                this.frameBuffer.clear();
                                // The flag is set before the call because dispatchFrame does
                                // nothing while it is 0.
                                this.frameReady = 1;
                                this.parseState = 1;
                                dispatchFrame(frameBytes);
                            } else {
                                this.frameBuffer.clear();
                                this.parseState = 1;
                                Logger2.log("ContentValues", "RecieveInputStreamData: currentMsg.clear");
                            }
                        } else if (this.frameBuffer.size() > declaredLength + 5) {
                            this.frameBuffer.clear();
                            this.parseState = 1;
                            Logger2.log("ContentValues", "RecieveInputStreamData: currentMsg.clear3");
                        }
                    }
                }
            } else if (inputBytes[i] == -67) {
                this.frameBuffer.clear();
                this.frameBuffer.add(Byte.valueOf(inputBytes[i]));
                this.parseState = 2;
            }
        }
    }

    private void resetFrameFlag() {
        this.frameReady = 0;
    }

    /**
     * Runs on ReadThread. It picks the parser from mode as it stands when the frame completes, so
     * a reply is matched to the kind of command last issued rather than to its own command byte.
     * Any mode outside 0 to 5 drops the frame.
     */
    private void dispatchFrame(byte[] frame) {
        int i = this.frameReady;
        if (i > 0) {
            if (this.mode == 1) {
                Logger2.log("盘点", "Data: " + ByteUtils2.bytesToHex(frame));
                parseInventoryFrame(frame);
            } else if (this.mode == 0) {
                Logger2.log("设置", "Data: " + ByteUtils2.bytesToHex(frame));
                parseSettingFrame(frame);
            } else if (this.mode == 2) {
                parseLockFrame(frame);
                Logger2.log("锁定灭活标签", "Data: " + ByteUtils2.bytesToHex(frame));
            } else if (this.mode == 3) {
                parseWriteFrame(frame);
                Logger2.log("写标签", "Data: " + ByteUtils2.bytesToHex(frame));
            } else if (this.mode == 4) {
                parseReadFrame(frame);
                Logger2.log("读标签数据", "Data: " + ByteUtils2.bytesToHex(frame));
            } else if (this.mode == 5) {
                parseEraseFrame(frame);
                Logger2.log("擦除标签数据", "Data: " + ByteUtils2.bytesToHex(frame));
            }
            // Clears the flag so that only the next verified frame from parseStream passes the
            // guard above.
            resetFrameFlag();
        }
    }


    /**
     * Also puts the assembler back into header search, so any partly collected frame is abandoned;
     * frameBuffer is cleared when the next 0xBD arrives.
     */
    private void startInventory() {
        mode=1;
        parseState = 1;
    }
    /**
     * Handles replies to setFrequencyHop (0x5C) and setFrequencyPoint (0x3C), which share one
     * layout: byte 4 is the status, byte 6 is a count, bytes 7 and 8 are reported as crc, byte 15
     * is the tag-data length, and tag data starts at byte 16.
     */
    private void parseInventoryFrame(byte[] receivedBytes) {
        if (receivedBytes == null) {
            return;
        }
        byte[] buffer = new byte[receivedBytes.length];
        System.arraycopy(receivedBytes, 0, buffer, 0, receivedBytes.length);
        if (buffer[2] == 0x5C) {
            // A frame whose length byte disagrees with its real size is ignored without a
            // callback.
            if (buffer[3] + 5 != buffer.length) {
                return;
            } else if (buffer[4] == 0) {
                byte[] dataCount = new byte[1];
                System.arraycopy(buffer, 6, dataCount, 0, 1);
                int count =ByteUtils2.bytesToInt(dataCount,1);

                byte[] crc = new byte[2];
                System.arraycopy(buffer, 7, crc, 0, 2);

                // The tag-data length must equal L-12, so that the data ends just before the
                // checksum. For example, with L=20 the data is 8 bytes at indexes 16 to 23, the
                // checksum is at 24, and the frame is 25 bytes long.
                int tidLength=buffer[15]&0xFF;
                if (tidLength == 0 || tidLength != buffer[3] - 12) {
                    rfidCallbackListener.rfid_Callback(false, "盘点失败");
                    return;
                } else {
                    byte[] tid = new byte[tidLength];
                    System.arraycopy(buffer, 16, tid, 0, tidLength);
                    System.arraycopy(buffer, 13, new byte[2], 0, 2);
                    // The report is comma-separated: the literal text null, the tag data in hex,
                    // the two crc bytes in hex, and the count in decimal.
                    rfidCallbackListener.rfid_Callback(true, "tid = " + "null" + "," + ByteUtils2.formatHex(ByteUtils2.bytesToHex(tid)) + "," + ByteUtils2.formatHex(ByteUtils2.bytesToHex(crc)) + "," + count);
                    return;
                }
            } else if (buffer[4] == 0x12) {
                rfidCallbackListener.rfid_Callback(true, "盘点结束");
                return;
            } else {
                rfidCallbackListener.rfid_Callback(false, "盘点失败");
                return;
            }
        } else if (buffer[2] == 0x3C) {
            if (buffer[3] + 5 != buffer.length) {
                return;
            } else if (buffer[4] == 0) {
                byte[] dataCount = new byte[1];
                System.arraycopy(buffer, 6, dataCount, 0, 1);
                int count =ByteUtils2.bytesToInt(dataCount,1);

                byte[] crc = new byte[2];
                System.arraycopy(buffer, 7, crc, 0, 2);

                int tidLength=buffer[15]&0xFF;
                if (tidLength == 0 || tidLength != buffer[3] - 12) {
                    rfidCallbackListener.rfid_Callback(false, "盘点失败");
                    return;
                } else {
                    byte[] tid = new byte[tidLength];
                    System.arraycopy(buffer, 16, tid, 0, tidLength);
                    rfidCallbackListener.rfid_Callback(true, "tid = " + "null" + "," + ByteUtils2.formatHex(ByteUtils2.bytesToHex(tid)) + "," + ByteUtils2.formatHex(ByteUtils2.bytesToHex(crc)) + "," + count);
                    return;
                }
            } else if (buffer[4] == 0x12) {
                rfidCallbackListener.rfid_Callback(true, "盘点结束");
                return;
            } else {
                rfidCallbackListener.rfid_Callback(false, "盘点失败");
                return;
            }
        } else {
            return;
        }
    }


    /**
     * Only switches the parser; unlike startInventory, it leaves parseState unchanged.
     */
    private void startReadMode() {
        mode = 4;
    }

    /**
     * Handles replies to readIsoTag (0x5E) and readTagData (0x3E). The length byte is masked here,
     * so payload lengths up to 255 pass the size check.
     */
    private void parseReadFrame(byte[] receivedBytes) {
        if (receivedBytes == null) {
            return;
        }
        byte[] buffer = new byte[receivedBytes.length];
        System.arraycopy(receivedBytes, 0, buffer, 0, receivedBytes.length);
        if (buffer[2] == 0x5E) {
            if ((buffer[3] & 0xFF) + 5 != buffer.length) {
                return;
            } else if (buffer[4] == 0) {
                // Byte 5 equal to 0xFF (-1) means data follows; 0x12 is reported as a failure, and
                // any other value is ignored.
                if (buffer[5] == -1) {
                    // Thirteen bytes guarantee that the EPC length at index 11 and, for an empty
                    // EPC, the word count at index 12 are present.
                    if (buffer.length < 13) {
                        readCallbackListener.read_Callback(false, "读取失败");
                        return;
                    }
                    // Layout: the EPC length is at index 11, the word count is at index 12+EPC
                    // length, and the data (two bytes per word) starts at 13+EPC length. For
                    // example, an EPC length of 12 with word count 2 at index 24 means data at
                    // indexes 25 to 28, which needs at least 29 bytes.
                    int epcLenth=buffer[11]&0xFF;
                    if (epcLenth + 12 >= buffer.length) {
                        readCallbackListener.read_Callback(false, "读取失败");
                        return;
                    }
                    int dataLength=buffer[epcLenth+12]&0xFF;
                    // Rejects a word count that would run past the end of the frame, so the copy
                    // below stays in bounds.
                    if (epcLenth + 13 + dataLength * 2 > buffer.length) {
                        readCallbackListener.read_Callback(false, "读取失败");
                        return;
                    }

                    byte[] data1=new byte[dataLength*2];
                    System.arraycopy(buffer, epcLenth+13, data1, 0, dataLength*2);
                    readCallbackListener.read_Callback(true, ByteUtils2.formatHex(ByteUtils2.bytesToHex(data1)));
                    return;
                } else if (buffer[5] == 0x12) {
                    readCallbackListener.read_Callback(false, "读取失败");
                    return;
                } else {
                    return;
                }
            } else {
                readCallbackListener.read_Callback(false, "读取失败");
                return;
            }
        } else if (buffer[2] == 0x3E) {
            if ((buffer[3] & 0xFF) + 5 != buffer.length) {
                return;
            } else if (buffer[4] == 0) {
                if (buffer[5] == -1) {
                    if (buffer.length < 13) {
                        readCallbackListener.read_Callback(false, "读取失败");
                        return;
                    }
                    int epcLenth=buffer[11]&0xFF;
                    if (epcLenth + 12 >= buffer.length) {
                        readCallbackListener.read_Callback(false, "读取失败");
                        return;
                    }
                    int dataLength=buffer[epcLenth+12]&0xFF;
                    if (epcLenth + 13 + dataLength * 2 > buffer.length) {
                        readCallbackListener.read_Callback(false, "读取失败");
                        return;
                    }

                    byte[] data1=new byte[dataLength*2];
                    System.arraycopy(buffer, epcLenth+13, data1, 0, dataLength*2);
                    readCallbackListener.read_Callback(true, ByteUtils2.formatHex(ByteUtils2.bytesToHex(data1)));
                    return;
                } else if (buffer[5] == 0x12) {
                    readCallbackListener.read_Callback(false, "读取失败");
                    return;
                } else {
                    return;
                }
            } else {
                readCallbackListener.read_Callback(false, "读取失败");
                return;
            }
        }
    }

    // Collects frames until the end marker BD 00 45 01 12 EB arrives, then reports each collected frame.
    private void parseEraseFrame(byte[] rfidCallbackBytes) {
        // Each verified frame is appended whole, so the buffer holds back-to-back complete frames.
        // Their total before the end marker must fit in the 1,024,000-byte buffer, since rxLength
        // only grows.
        System.arraycopy(rfidCallbackBytes, 0 ,this.rxBuffer, this.rxLength, rfidCallbackBytes.length);
        this.rxLength = this.rxLength + rfidCallbackBytes.length;
        // Tests whether the last six bytes are BD 00 45 01 12 EB, written as signed values. Until
        // the marker arrives nothing is reported and frames keep accumulating.
        if (this.rxBuffer[(this.rxLength)- 6] == -67 && this.rxBuffer[(this.rxLength) - 5] == 0 && this.rxBuffer[(this.rxLength) - 4] == 69 && this.rxBuffer[(this.rxLength) - 3] == 1 && this.rxBuffer[(this.rxLength) - 2] == 18 && this.rxBuffer[(this.rxLength) - 1] == -21)
        {
            // If the marker is all that was collected, a single failure is reported.
            if (this.rxLength > 6) {
                byte[] arrayBytes = new byte[(this.rxLength) - 6];
                System.arraycopy(this.rxBuffer, 0, arrayBytes, 0, arrayBytes.length);
                this.scanOffset = 0;
                // Walks the frames before the marker using each frame's own length byte. It stops
                // when fewer than 4 bytes remain, when a length is under 6 (zero payload) or when
                // a frame would run past the end. For example, two 7-byte frames are read at
                // offsets 0 and 7, and the walk stops at 14.
                while(this.scanOffset < arrayBytes.length) {
                    if (this.scanOffset + 4 > arrayBytes.length) {
                        break;
                    }
                    this.frameLength = (arrayBytes[scanOffset + 3]&0xFF) + 5;
                    if (this.frameLength < 6 || this.scanOffset + this.frameLength > arrayBytes.length) {
                        break;
                    }
                    byte[] frame = new byte[frameLength];
                    System.arraycopy(arrayBytes, this.scanOffset, frame, 0, frameLength);
                    // A frame counts as erased when its status is 0 and its tag status is 0 or
                    // 0xFF; otherwise both codes are appended to the failure message in hex.
                    if (frame[4] == (byte) 0 && (frame[5] == (byte) 0 | frame[5] == (byte) -1)) {
                        if (callbackListener != null) {
                            callbackListener.callback(true, "擦除标签成功");
                        }
                        scanOffset = scanOffset + frameLength;
                    } else {
                        callbackListener.callback(false, "擦除标签失败" + "Status异常码：" + ByteUtils2.byteToHex(frame[4]) +"TagStatus异常码："+ByteUtils2.byteToHex(frame[5]));
                        scanOffset = scanOffset + frameLength;
                    }
                }
                return;
            } else if (callbackListener != null) {
                callbackListener.callback(false, "擦除标签失败");
            }
            return;
        }
    }

    /**
     * Switches replies to parseLockFrame; pendingCommands is emptied as well.
     */
    private void startLockMode() {
        this.pendingCommands.clear();
        mode = 2;
    }

    /**
     * Covers lock/unlock (0x60 from setTagLockState, 0x41 from lockTag) and kill (0x61 from
     * killTagUser, 0x42 from killTag). Success requires a matching length, status 0 and byte 5
     * equal to (byte) 255, which is -1. Any other command code gets a combined failure.
     */
    private void parseLockFrame(byte[] receivedBytes) {
        if(receivedBytes==null) return;
        byte[] buffer = new byte[receivedBytes.length];
        System.arraycopy(receivedBytes, 0, buffer, 0, receivedBytes.length);
        if (buffer[2] == 0x60) {
            if (buffer[3] + 5 != buffer.length)
            {
                callbackListener.callback(false, "锁定解锁失败");
            } else if (buffer[4] == (byte) 0) {
                if (buffer[5] == (byte) 255) {
                    callbackListener.callback(true, "锁定解锁成功");
                } else {
                    callbackListener.callback(false, "锁定解锁失败");
                }
            } else {
                callbackListener.callback(false, "锁定解锁失败");
            }
        } else if (buffer[2] == 0x61) {
            if (buffer[3] + 5 != buffer.length)
            {
                callbackListener.callback(false, "灭活失败");
            } else if (buffer[4] == (byte) 0) {
                if (buffer[5] == (byte) 255) {
                    callbackListener.callback(true, "灭活成功");
                } else {
                    callbackListener.callback(false, "灭活失败");
                }
            } else {
                callbackListener.callback(false, "灭活失败");
            }
        } else if (buffer[2] == 0x41) {
            if (buffer[3] + 5 != buffer.length)
            {
                callbackListener.callback(false, "锁定解锁失败");
            } else if (buffer[4] == (byte) 0) {
                if (buffer[5] == (byte) 255) {
                    callbackListener.callback(true, "锁定解锁成功");
                } else {
                    callbackListener.callback(false, "锁定解锁失败");
                }
            } else {
                callbackListener.callback(false, "锁定解锁失败");
            }
        } else if (buffer[2] == 0x42) {
            if (buffer[3] + 5 != buffer.length) {
                callbackListener.callback(false, "灭活失败");
            } else if (buffer[4] == (byte) 0) {
                if (buffer[5] == (byte) 255) {
                    callbackListener.callback(true, "灭活成功");
                } else {
                    callbackListener.callback(false, "灭活失败");
                }
            } else {
                callbackListener.callback(false, "灭活失败");
            }
        } else {
            callbackListener.callback(false, "锁定解锁灭活失败");
        }
        // Sleeps on the calling thread, which is ReadThread, so polling pauses for 2 ms after
        // every lock or kill reply.
        SystemClock.sleep(2L);
    }

    /**
     * Switches replies to parseWriteFrame; pendingTexts is emptied as well.
     */
    private void startWriteMode() {
        this.pendingTexts.clear();
        mode = 3;
    }

    /**
     * Covers writeIsoTagLegacy (0x5F) and writeIsoTag (0x3F) with the same rule as the lock
     * parser: matching length, status 0 and byte 5 equal to 0xFF mean success, and everything
     * else, including other command codes, is a failure.
     */
    private void parseWriteFrame(byte[] rfidCallbackBytes) {
        if(rfidCallbackBytes==null) return;
        byte[] buffer = new byte[rfidCallbackBytes.length];
        System.arraycopy(rfidCallbackBytes, 0, buffer, 0, rfidCallbackBytes.length);

        if (buffer[2] == 0x5F) {
            if (buffer[3] + 5 != buffer.length)
            {
                callbackListener.callback(false, "写入失败");
            } else if (buffer[4] == (byte) 0) {
                if (buffer[5] == (byte) 255) {
                    callbackListener.callback(true, "写入成功");
                } else {
                    callbackListener.callback(false, "写入失败");
                }
            } else {
                callbackListener.callback(false, "写入失败");
            }
        } else if (buffer[2] == 0x3F) {
            if (buffer[3] + 5 != buffer.length)
            {
                callbackListener.callback(false, "写入失败");
            } else if (buffer[4] == (byte) 0) {
                if (buffer[5] == (byte) 255) {
                    callbackListener.callback(true, "写入成功");
                } else {
                    callbackListener.callback(false, "写入失败");
                }
            } else {
                callbackListener.callback(false, "写入失败");
            }
        } else {
            callbackListener.callback(false, "写入失败");
        }
        // Like the lock parser, it blocks ReadThread for 2 ms after each write reply.
        SystemClock.sleep(2L);
    }

    /**
     * A fresh buffer and a zero length discard any partial settings reply, so the next reply is
     * assembled from offset 0.
     */
    private void startSetupMode() {
        this.msgBuffer = new byte[10240];
        this.msgLength = 0;
        mode = 0;
    }

    // Setting replies may arrive in pieces; they are collected until the declared length is reached.
    private void parseSettingFrame(byte[] receivedBytes) {
        if (receivedBytes == null) {
            return;
        }
        // The bytes are appended at msgLength; the accumulated total must stay within the
        // 10,240-byte buffer.
        System.arraycopy(receivedBytes, 0, msgBuffer, this.msgLength, receivedBytes.length);
        this.msgLength += receivedBytes.length;
        // Complete once the total reaches the length byte of the first fragment plus 5. Because
        // parseStream delivers only whole verified frames, a single call normally completes here.
        if (this.msgLength == ByteUtils2.byteToInt(msgBuffer[3]) + 5) {
            byte[] buff = new byte[this.msgLength];
            System.arraycopy(msgBuffer, 0, buff, 0, buff.length);
            // Only the length is reset; the old bytes stay in msgBuffer, which case 23 reads
            // directly.
            this.msgLength = 0;
            // The switch uses the signed command byte, so codes of 0x80 and above appear as
            // negatives, for example -120 for 0x88 and -6 for 0xFA.
            switch (buff[2]) {

                // Reply to queryBaseInfo (0x01): hardware version in bytes 5 to 36, firmware
                // version in 37 to 68 and serial number in 69 to 88, each run through
                // ByteUtils2.trimBytes and read as ASCII.
                case 1:
                    if (buff[4] == 0)
                    {
                        byte[] HardVerHex = new byte[32];
                        System.arraycopy(buff, 5, HardVerHex, 0, 32);

                        byte[] FirmVerHex = new byte[32];
                        System.arraycopy(buff, 37, FirmVerHex, 0, 32);

                        byte[] SN_codeHex = new byte[20];
                        System.arraycopy(buff, 69, SN_codeHex, 0, 20);

                        byte[] MACHex = new byte[6];

                        String s1=new String(ByteUtils2.trimBytes(HardVerHex), StandardCharsets.US_ASCII);
                        String s2=new String(ByteUtils2.trimBytes(FirmVerHex), StandardCharsets.US_ASCII);
                        String s3=new String(ByteUtils2.trimBytes(SN_codeHex), StandardCharsets.US_ASCII);
                        callbackListener.callback(true, "HardVer:"+s1+",FirmVer:"+s2+",SN_code:"+s3+",MAC:"+ByteUtils2.bytesToHex(MACHex));
                        return;
                    } else
                    {
                        callbackListener.callback(false, "读取模块INFO"+errorText(buff[4]));
                        return;
                    }
                case 3:
                    if (buff[4] == 0) {
                        if (callbackListener != null) {
                            callbackListener.callback(true, "重启成功");
                        }
                        return;
                    }
                    callbackListener.callback(false, "重启" + errorText(buff[4]));
                    return;
                // Reply to setRfPowerLevel (0x04).
                case 4:
                    if (buff[4] == 0) {
                        if (callbackListener != null) {
                            callbackListener.callback(true, " 设置天线功率成功");
                        }
                        return;
                    }
                    callbackListener.callback(false, "设置天线" + errorText(buff[4]));
                    return;
                // Reply to getRfPowerLevel (0x05); byte 5 is printed as a signed byte.
                case 5:
                    if (buff[4] == 0) {
                        byte Power = buff[5];
                        if (callbackListener != null) {
                            callbackListener.callback(true, "功率为:" + Power);
                        }
                        return;

                    }
                    callbackListener.callback(false, "获取天线功率" + errorText(buff[4]));
                    return;
                // Reply to setMultiFrequency (0x06).
                case 6:
                    if (buff[4] == 0) {
                        if (callbackListener != null) {
                            callbackListener.callback(true, " 设置射频工作频率成功");
                        }
                        return;
                    }
                    callbackListener.callback(false, "设置射频工作频率" + errorText(buff[4]));
                    return;
                // Reply to getRfFrequency (0x07); byte 5 is a region index, and indexes not listed
                // below produce no callback.
                case 7:
                    if (buff[4] == 0) {
                        if (callbackListener != null) {
                            switch (buff[5]) {
                                case 0:
                                    callbackListener.callback(true, "地域索引：CHINA-2");
                                    return;
                                case 1:
                                    callbackListener.callback(true, "地域索引：FCC");
                                    return;
                                case 4:
                                    callbackListener.callback(true, "地域索引：ETSI");
                                    return;
                                case 5:
                                    callbackListener.callback(true, "地域索引：CHINA-1");
                                    return;
                                case 6:
                                    callbackListener.callback(true, "地域索引：自定义");
                                    return;
                                default:
                                    return;
                            }
                        }
                        return;
                    }
                    callbackListener.callback(false, "读取射频工作频率" + errorText(buff[4]));
                    return;
                case 8:
                case 9:
                    if (buff[4] == 0) {
                        if (callbackListener != null) {
                            callbackListener.callback(true, " 天线操作成功");
                        }
                        return;
                    }
                    callbackListener.callback(false, "天线操作" + errorText(buff[4]));
                    return;
                // Byte 5 selects the meaning: 1 reports the result of a set, and 2 reports the
                // value in byte 6. setCurrentLimit sends sub-byte 01 and getCurrentLimit sends 02
                // under this command code. Other values give no callback.
                case 11:
                    if (buff[5] == 1) {
                        if (buff[4] == 0) {
                            if (callbackListener != null) {
                                callbackListener.callback(true, "协议掩码设置成功");
                            }
                        } else {
                            callbackListener.callback(false, "协议掩码设置失败");
                        }
                    } else if (buff[5] == 2) {
                        if (buff[4] == 0) {
                            callbackListener.callback(true, "" + ((int) buff[6]));
                        } else {
                            callbackListener.callback(false, "协议掩码获取失败");
                        }
                    }
                    return;
                case 14:
                    if (buff[4] == 0) {
                        if (callbackListener != null) {
                            callbackListener.callback(true, "保存参数成功");
                            return;
                        }
                        return;
                    }
                    callbackListener.callback(false, "保存参数" + errorText(buff[4]));
                    return;
                case 15:
                    if (buff[4] == 0) {
                        if (callbackListener != null) {
                            callbackListener.callback(true, "恢复出厂设置成功");
                            return;
                        }
                        return;
                    }
                    callbackListener.callback(false, "恢复出厂设置" + errorText(buff[4]));
                    return;
                case 16:
                    if (buff[4] == 0) {
                        callbackListener.callback(true, "盘点占空比设置成功");
                    } else {
                        callbackListener.callback(false, "设置盘点占空比" + errorText(buff[4]));
                    }
                    return;


                // Byte 5 is the empty-round count, and bytes 6 to 9 form a big-endian 32-bit
                // delay. For example, 00 00 01 F4 gives 500 ms.
                case 17:
                    if (buff[4] == 0) {
                        int registor = ((buff[6] & 255) << 24) + ((buff[7] & 255) << 16) + ((buff[8] & 255) << 8) + (buff[9] & 255);
                        if (callbackListener != null) {
                            callbackListener.callback(true, "盘点轮空间隔次数:" + ((int) buff[5]) + "\r\n盘点轮空延时:" + registor + "ms");
                        }
                    } else {
                        callbackListener.callback(false, "获取盘点占空比" + errorText(buff[4]));
                    }
                    return;
                // Reply to getReaderConfig (0x14). Byte 5 is reported as a signed temperature, and
                // a nonzero status produces no callback.
                case 20:
                    if (buff[4] == 0) {
                        if (callbackListener != null) {
                            callbackListener.callback(true, "获取温度:" + String.valueOf(buff[5]));
                            return;
                        }
                        return;
                    }
                    return;
                case 19:
                    if (buff[4] == 0) {
                        if (callbackListener != null) {
                            callbackListener.callback(true, " 温度设置成功");
                        }
                        return;
                    }
                    callbackListener.callback(false, "温度设置失败，模块不支持该值");
                    return;
                // Byte 4 is passed to firmwareStatusText and the result is always reported as
                // success text.
                case 18:
                    if (callbackListener != null) {
                        callbackListener.callback(true, " 固件" + firmwareStatusText(buff[4]));
                    }
                    return;
                case 22:
                    if (buff[4] == 0)
                    {
                        callbackListener.callback(true, "占空比设置成功");
                    } else
                    {
                        callbackListener.callback(false, "占空比设置失败");
                    }
                    return;
                // Reads two big-endian 2-byte values from bytes 5 to 8 of msgBuffer, which still
                // holds the same bytes as buff.
                case 23:
                    if (buff[4] == 0)
                    {
                        byte[] addressBytes = new byte[2];
                        byte[] lengthBytes = new byte[2];
                        System.arraycopy(msgBuffer, 5, addressBytes, 0, 2);
                        System.arraycopy(msgBuffer, 7, lengthBytes, 0, 2);
                        callbackListener.callback(true, String.valueOf(ByteUtils2.bytesToInt(addressBytes, 2)) + "," + String.valueOf(ByteUtils2.bytesToInt(lengthBytes, 2)));
                    } else
                    {
                        callbackListener.callback(false, "占空比获取失败");
                    }
                    return;
                // Reply to setFrequencyTable (0x1B).
                case 27:
                    if (buff[4] == 0)
                    {
                        callbackListener.callback(true, "频点设置成功");
                    } else
                    {
                        callbackListener.callback(false, "频点设置失败");
                    }
                    return;
                // Reply to getFrequencyPoint (0x1C). The payload is one status byte followed by
                // 4-byte entries, so the count is (L-1)/4.
                case 28:
                    if (buff[4] == 0)
                    {
                        int FreLength = ((ByteUtils2.byteToInt(buff[3]) - 1) / 4);
                        String s="";
                        for (int k = 0; k < FreLength; k++)
                        {
                            byte[] fre=new byte[2];
                            byte[] fre2=new byte[2];
                            System.arraycopy(buff, 5+k*4,fre,0,2);
                            System.arraycopy(buff, 7+k*4,fre2,0,2);
                            // Each entry is a 2-byte MHz part followed by a 2-byte kHz part padded
                            // to three decimal digits. For example, 03 98 00 7D gives "920125",
                            // which is the value setFrequencyTable would have encoded.
                            String s1=String.valueOf(ByteUtils2.bytesToInt(fre,2))+String.format(Locale.US, "%03d", ByteUtils2.bytesToInt(fre2,2));
                            s+=(s1+",");
                        }
                        callbackListener.callback(true, s);
                    } else
                    {
                        callbackListener.callback(false, "频点获取失败");
                    }
                    return;

                // Reply to setAntenna (0x1D).
                case 29:

                    if (buff[4] == 0)
                    {
                        callbackListener.callback(true, "设置成功");
                    } else
                    {
                        callbackListener.callback(false, "设置失败");
                    }

                    return;
                // Replies to selectTag (0x4B) and setTagMask (0x6B); a failure also flips
                // multiSelect.
                case 75:
                case 107:
                    if (buff[4] == 0)
                    {
                        if (callbackListener != null) {
                            callbackListener.callback(true, "选择标签成功");
                        }
                    } else
                    {
                        this.multiSelect = !this.multiSelect;
                        callbackListener.callback(false, "操作标签" + errorText(buff[4]));
                    }

                    return;
                // Only a successful stop is reported; a nonzero status produces no callback.
                case 93:
                    if (buff[4] == 0) {
                        callbackListener.callback(true, "已停止");
                    }
                    return;
                // Command 0x88, the code setTagFilter sends: reports bytes 5 to 9 as unsigned
                // decimals, separated by commas.
                case -120:
                    if (buff[4] == 0)
                    {
                        callbackListener.callback(true, String.valueOf(buff[5]&0xFF)+","+String.valueOf(buff[6]&0xFF)+","+String.valueOf(buff[7]&0xFF)+","+String.valueOf(buff[8]&0xFF)+","+String.valueOf(buff[9]&0xFF));
                    } else
                    {
                        callbackListener.callback(false, "失败");
                    }
                    return;
                // Commands 0x87 (setTagParams) and 0x89 (setWorkMode) report only success or
                // failure.
                case -121:
                case -119:
                    if (buff[4] == 0)
                    {
                        callbackListener.callback(true, "成功");
                    } else
                    {
                        callbackListener.callback(false, "失败");
                    }
                    return;
                // Command 0x8A, the code setRssiThreshold sends: reports bytes 5 to 8 as unsigned
                // decimals.
                case -118:
                    if (buff[4] == 0)
                    {
                        callbackListener.callback(true, String.valueOf(buff[5]&0xFF)+","+(buff[6]&0xFF)+","+(buff[7]&0xFF)+","+(buff[8]&0xFF));
                    } else
                    {
                        callbackListener.callback(false, "失败");
                    }
                    return;
                // Log reading, command 0xDD: status 0xFF means no more data, 0 carries a block
                // whose length is in byte 5, and 1 means a bad parameter.
                case -35:
                    switch (buff[4])
                    {
                        case -1:
                            if (callbackListener != null) {
                                callbackListener.callback(true, " 日志没有更多日志数据了");
                                return;
                            }
                            return;
                        case 0:
                            if (callbackListener != null) {
                                // Rejects a negative length or one that would read past the frame,
                                // so the copy below stays in bounds.
                                if (buff[5] < 0 || 6 + buff[5] > buff.length) {
                                    return;
                                }
                                byte[] data =new byte[buff[5]];
                                System.arraycopy(buff, 6, data, 0, data.length);
                                callbackListener.callback(true, " 日志"+ ByteUtils2.bytesToHex(data));
                            }
                            return;
                        case 1:
                            if (callbackListener != null) {
                                callbackListener.callback(true, " 日志参数值错误或越界");
                                return;
                            }
                            return;
                        default:
                            return;
                    }

                // Reply to getLinkParams (0x1F); byte 5 is reported as an unsigned mode value.
                case 31:
                    if (buff[4] == 0)
                    {
                        callbackListener.callback(true, "盘点模式:" + String.valueOf(buff[5]&0xFF));
                    } else
                    {
                        callbackListener.callback(false, "盘点模式获取失败");
                    }
                    return;

                // Reply to setRfParam (0xE6); bytes 5 and 6 are reported as one 2-byte value.
                case -26:
                    if (buff[4] == 0)
                    {
                        byte[] losstBytes=new byte[2];
                        System.arraycopy(buff, 5, losstBytes, 0, 2);
                        callbackListener.callback(true, String.valueOf(ByteUtils2.bytesToInt(losstBytes,2)));
                    } else
                    {
                        callbackListener.callback(false, "回波损耗获取失败");
                    }
                    return;
                // Command 0x83: on success, byte 5 names the protocol, and unknown codes give no
                // callback.
                case -125:
                    if (buff[4] == 0) {
                        switch (buff[5]) {
                            case 0:
                                callbackListener.callback(true, "设置成功，协议代码：ISO 18000-63");
                                return;
                            case 1:
                                callbackListener.callback(true, "设置成功，协议代码：GB/T 29768");
                                return;
                            case 2:
                                callbackListener.callback(true, "设置成功，协议代码：GJB 7377.1");
                                return;
                            default:
                                return;
                        }
                    }
                    callbackListener.callback(false, "设置链路参数" + errorText(buff[4]));
                    return;
                // Command 0x84: byte 5 is the protocol and byte 6 the link-mode index;
                // combinations not listed return without a callback.
                case -124:
                    if (buff[4] == 0)
                    {
                        if (buff[5] == 0)
                        {
                            switch (buff[6])
                            {
                                case 0:
                                    callbackListener.callback(true, "协议代码：ISO 18000-63链路模式索引:160 KHz, FM0，Tari = 12.5 us");
                                    return;
                                case 1:
                                    callbackListener.callback(true, "协议代码：ISO 18000-63链路模式索引:160 Khz Miller8，Tari = 12.5 us");
                                    return;
                                case 2:
                                    callbackListener.callback(true, "协议代码：ISO 18000-63链路模式索引:250 Khz FM0，Tari = 12.5 us");
                                    return;
                                case 3:
                                    callbackListener.callback(true, "协议代码：ISO 18000-63链路模式索引:320 Khz Miller4，Tari = 6.25 us");
                                    return;
                                default:
                                    return;
                            }
                        } else if (buff[5] == 2)
                        {
                            switch (buff[6])
                            {
                                case 0:
                                    callbackListener.callback(true, "协议代码：GJB 7737.1链路模式索引:160KHz,FM0，Tari=6.25us");
                                    return;
                                case 1:
                                    callbackListener.callback(true, "协议代码：GJB 7737.1链路模式索引:320KHz,Miller4，Tari=12.5us");
                                    return;
                                default:
                                    return;
                            }
                        } else
                        {
                            return;
                        }
                    } else
                    {
                        callbackListener.callback(false, "获取链路参数" + errorText(buff[4]));
                        return;
                    }
                // Reply to setReaderParams (0xF9).
                case -7:
                    if (buff[4] == 0)
                    {
                        callbackListener.callback(true, "设置成功");
                    } else
                    {
                        callbackListener.callback(false, "设置失败");
                    }
                    return;
                // Reply to getModuleInfo (0xFA): bytes 5 to 10 are reported as six unsigned
                // decimals.
                case -6:
                    if (buff[4] == 0)
                    {
                        callbackListener.callback(true, (buff[5]&0xFF) + "," + (buff[6]&0xFF) + "," + (buff[7]&0xFF) + "," + (buff[8]&0xFF) + "," + (buff[9]&0xFF) + "," + (buff[10]&0xFF));
                    } else
                    {
                        callbackListener.callback(false, "获取失败");
                    }
                    return;
                // Unknown command codes are dropped without a callback.
                default:
                    return;
            }
        }
    }
    /**
     * Maps firmware status codes 0 to 5 to text and returns null for any other code.
     */
    private String firmwareStatusText(byte status)
    {
        switch (status)
        {
            case 0:
                return "固件升级成功";
            case 1:
                return "固件太大";
            case 2:
                return "固件写入错误";
            case 3:
                return "传输已取消";
            case 4:
                return "传输数据丢失";
            case 5:
                return "固件接收失败";
        }
        return null;
    }

    /**
     * XORs every byte in the array, so the array must hold at least one byte, because data[0] is
     * read first. Both sendCommand and parseStream use it, which keeps outgoing and incoming
     * checks consistent.
     */
    public static byte xorChecksum(byte[] data) {
        int i=1;
        byte getXorResult= data[0];

        for(;i<data.length;i++)
        {
            getXorResult^=data[i];
        }
        return getXorResult;
    }

    /**
     * Non-static inner class, so it reads and writes the enclosing reader's streams, buffers and
     * flags directly.
     */
    private class ReadThread extends Thread {
        private ReadThread() {
        }

        @Override
        public void run() {
            // Thread.run has nothing to run here, because no Runnable was passed in.
            super.run();
            // Polls available() with no pause, so the loop spins for as long as the port is open
            // and the thread is not interrupted.
            while (true) {
                if (isInterrupted()) {
                    break;
                }
                try {
                    if (inputStream == null) {
                        return;
                    }
                    bytesAvailable = inputStream.available();
                    if (bytesAvailable != 0) {
                        byte[] bytes = new byte[bytesAvailable];
                        // Reads only what available() reported, so the read should return without
                        // waiting for more input.
                        bytesAvailable = inputStream.read(bytes, 0, bytesAvailable);
                        if (bytesAvailable > 0) {
                            Logger2.log("初始", "Data: " + ByteUtils2.bytesToHex(bytes));
                            // During an upgrade, every byte goes to the updater and none reach the
                            // frame parser; bytes that arrive before the updater is assigned are
                            // dropped.
                            if (updating) {
                                if (updater != null) {
                                    updater.receive(bytes);
                                }
                            } else {
                                parseStream(bytes);
                            }
                        }
                    }
                } catch (Throwable e) {
                    Logger2.log("error", String.valueOf(e));
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Empty: command results go to the listeners passed into each method.
     */
    @Override
    public void callback(boolean success, String msg) {

    }

    @Override
    public void rfid_Callback(boolean success, String msg) {

    }


    /**
     * The reply arrives under mode 1 and is decoded by parseInventoryFrame (0x3C). choose 0 sends
     * sub-byte 00 plus the value; choose 1 sends sub-byte 03 with a zero value; any other choose
     * sends nothing and produces no callback.
     */
    public void setFrequencyPoint(int choose,int value,RFID_Callbacklistener listener )
    {
        startInventory();
            rfidCallbackListener = listener;
            String HexString = Integer.toHexString(value);
            if (choose==0)
            {
                // Left-pads the hex to 8 digits to make the 4-byte field. For example, 1000 is
                // "3e8", which becomes "000003e8", so the command is "BD003C0500000003e8".
                switch (HexString.length())
                {
                    case 1:HexString="0000000"+HexString;break;
                    case 2:HexString="000000"+HexString;break;
                    case 3:HexString="00000"+HexString;break;
                    case 4:HexString="0000"+HexString;break;
                    case 5:HexString="000"+HexString;break;
                    case 6:HexString="00"+HexString;break;
                    case 7:HexString="0"+HexString;break;
                }
                sendCommand("BD003C0500" +HexString );
            }else if (choose==1)
            {
                sendCommand("BD003C050300000000");
            }

    }



    /**
     * Runs every start* method to reset each parser's state, then leaves mode at 1, so the reply
     * to 0x3D goes to the inventory parser.
     */
    public void resetReader() {
        startSetupMode();
        startReadMode();
        startWriteMode();
        startLockMode();
        startInventory();
        frameBuffer.clear();
        parseState = 1;
        mode=1;
        sendCommand("BD003D00");
    }


    /**
     * The mask length in bits is the mask byte count times 8, and the payload length is the mask
     * bytes plus 3 (00, matching type, bit count). For example, mask "E2801160" with type 1 gives
     * "BD004B07000120E2801160".
     */
    public void selectTag(String hexString, int MatchingType, CallbackListener listener) {
        startSetupMode();
        multiSelect = true;
        callbackListener = listener;
        String sa;
        int MaskBit = hexString.length() / 2 * 8;
        String MaskBitHex;
        if (Integer.toHexString(MaskBit).length() == 1) {
            MaskBitHex = "0" + Integer.toHexString(MaskBit);
        } else {
            MaskBitHex = Integer.toHexString(MaskBit);
        }
                if (Integer.toHexString(hexString.length() / 2 + 3).length() == 1) {
                    sa = "0" + Integer.toHexString(hexString.length() / 2 + 3);
                } else {
                    sa = Integer.toHexString(hexString.length() / 2 + 3);
                }
                String MatchingTypeHex = Integer.toHexString(MatchingType);
        // Adding the int 0 to a String concatenates "0", so one hex digit is padded to two.
        if (MatchingTypeHex.length() == 1) MatchingTypeHex = 0 + MatchingTypeHex;

        // A zero bit count happens when the mask text has fewer than two characters; the mask is
        // then left off, so a single stray digit is not sent.
        if (MaskBit==0)
        {
            sendCommand("BD004B"+sa +"00"+ MatchingTypeHex+MaskBitHex);
        } else {
            sendCommand("BD004B"+sa +"00"+ MatchingTypeHex+MaskBitHex + hexString );
        }

    }

    /**
     * Builds command 0x3E with payload length 9: 00, a 4-byte password, the bank byte, a 2-byte
     * start address and a 1-byte word count. accessPassword must therefore be 8 hex characters;
     * nothing here checks it.
     */
    public void readTagData(String accessPassword, int savePartition, int startAddr, int length, Read_Callbacklistener readCallback)
    {

        readCallbackListener = readCallback;
        startReadMode();
        String sa3 = Integer.toHexString(startAddr);
        String sb3 = "";
        // Maps banks 0 to 2 to "00", "10" and "20". Banks 3 and up become "3" followed by the hex
        // of bank-3, so bank 4 becomes "31". A negative value sends an empty field.
        if (savePartition == 0) {
            sb3 = "00";
        } else if (savePartition == 1) {
            sb3 = "10";
        } else if (savePartition == 2) {
            sb3 = "20";
        } else if (savePartition >= 3)
        {
            sb3 = "3" + Integer.toHexString(savePartition - 3);
        }
        // Pads the start address to four hex digits; values needing more digits are sent as they
        // are.
        int c3 = 4 - sa3.length();
        for (int k = 0; k < c3; k++) {
            sa3 = "0" + sa3;
        }
        String sc3 = Integer.toHexString(length);
        if (sc3.length() == 1) sc3 = "0" + sc3;
        sendCommand("BD003E0900" + accessPassword + sb3 + sa3 + sc3);
    }

    /**
     * Command 0x3F. The payload is 9 fixed bytes plus the data. For example, 4 data bytes give a
     * length of 13 ("0d"), and with an 8-character password the whole command is 17 bytes.
     */
    public void writeIsoTag(String accessPassword, int savePartition, int startAddr, int length, String dataBytes, CallbackListener callback)
    {
        startWriteMode();
        callbackListener = callback;
        dataBytes = ByteUtils2.formatHex(dataBytes);
        String sLen;
        int dataLen = 9 + (dataBytes.length() / 2);
        if (Integer.toHexString(dataLen).length() == 1) {
            sLen = "0" + Integer.toHexString(dataLen);
        } else {
            sLen = Integer.toHexString(dataLen);
        }
        String sb = "";
        if (savePartition == 0) {
            sb = "00";
        } else if (savePartition == 1) {
            sb = "10";
        } else if (savePartition == 2) {
            sb = "20";
        } else if (savePartition >= 3) {
            sb = "3" + Integer.toHexString(savePartition - 3);
        }
        String sa = Integer.toHexString(startAddr);
        int b = 4 - sa.length();
        for (int k = 0; k < b; k++) {
            sa = "0" + sa;
        }
        String sc = Integer.toHexString(length);
        if (sc.length() == 1) sc = "0" + sc;
        String WriteComd = "BD003F" + sLen + "00" + accessPassword + sb + sa + sc + dataBytes;
        // Compares the real byte count with the declared length plus 4 header bytes. A password or
        // field of the wrong width is reported to the listener and logged, and nothing is sent.
        if (dataLen + 4 != WriteComd.length() / 2)
        {
            callbackListener.callback(false, "写入参数传入错误");
            Logger2.log("ContentValues", "HSURM_WRITEISO_TAG: " + WriteComd + "len+4=" + dataLen + "WriteComd.length() = " + WriteComd.length());
        } else {
            this.sendCommand(WriteComd);
        }
    }

    /**
     * Command 0x41 with a 7-byte payload: password, bank, lock choice and lock value. A choose
     * outside 0 and 1, or a negative bank, leaves a field empty and is rejected before sending.
     */
    public void lockTag(String accessPassword, int savePartition, int choose, int wordLock, CallbackListener callback)
    {
        startLockMode();
        callbackListener = callback;
        String EpcLock = "BD004107" + accessPassword;
        String BankLock = "";
        if (savePartition == 0) {
            BankLock = "00";
        } else if (savePartition == 1) {
            BankLock = "10";
        } else if (savePartition == 2) {
            BankLock = "20";
        } else if (savePartition >= 3) {
            BankLock = "3" + Integer.toHexString(savePartition - 3);
        }
        String ChoseLock = "";
        if (choose == 0) {
            ChoseLock = "00";
        } else if (choose == 1) {
            ChoseLock = "01";
        }
        String sc = Integer.toHexString(wordLock);
        if (sc.length() == 1) sc = "0" + sc;
        String WriteComd = EpcLock + BankLock + ChoseLock + sc;
        // The whole command must be 11 bytes, which holds only with an 8-character password and
        // two-digit fields.
        if (WriteComd.length() / 2 != 11 || TextUtils.isEmpty(ChoseLock) || TextUtils.isEmpty(sc) || TextUtils.isEmpty(BankLock)) {
            callbackListener.callback(false, "锁定解锁失败");
        } else {
            this.sendCommand(WriteComd);
        }
    }

    /**
     * Command 0x42: "BD004204" plus the password must come to exactly 8 bytes, so only an
     * 8-character password is sent; anything else fails at once.
     */
    public void killTag(String accessPassword, CallbackListener callback)
    {

        startLockMode();
        callbackListener = callback;
        String WriteComd = "BD004204" + accessPassword;
        if (WriteComd.length() / 2 != 8) {
            callbackListener.callback(false, "灭活失败");
        } else {
            this.sendCommand(WriteComd);
        }
    }

    /**
     * Sets updating before the updater exists, so ReadThread stops parsing frames right away. The
     * updater's outgoing chunks go out through writeRaw, and its end and error callbacks clear the
     * flag and report to the listener. No mode change is made.
     */
    public void upgradeFirmware(String file,String version, CallbackListener callback) {
        updating = true;
        callbackListener = callback;
        updater = new FirmwareUpgrader.UpgradeBuilder()
                .context((Context) null)
                .filePath(file)
                .version(version)
                .checksum("")
                .callback(new TransferCallback() {
                    @Override
                    public void onProgress(int total, int current) {
                    }

                    @Override
                    public void onData(byte[] data) {
                        // Chunks are written without the XOR byte that sendCommand would add.
                        writeRaw(data);
                    }

                    @Override
                    public void onEnd() {
                        // Clearing the flag sends later incoming bytes back through parseStream.
                        updating = false;
                        Logger2.log("ContentValues", "onSuccess: success");
                        callbackListener.callback(true, "升级成功");
                    }

                    @Override
                    public void onError(String message) {
                        updating = false;
                        callbackListener.callback(false, "升级失败");
                    }
                }).build();
        updater.start();
    }


    /**
     * Command 0xE6 with one value byte; the reply is handled in the settings parser as code -26.
     */
    public void setRfParam( int RF_parsm, CallbackListener listener)
    {
        callbackListener = listener;
        startSetupMode();
        String data=Integer.toHexString(RF_parsm);
        if (data.length()==1) data="0"+data;
        sendCommand("BD00E601"+data);
    }

    /**
     * Command 0xF9 with six one-byte fields. Each value becomes one byte only when it is 0 to 255,
     * so that 10 becomes "0a"; larger values lengthen the string and shift the later fields.
     */
    public void setReaderParams(int l_rel, int l_time, int a_time, int a_dc, int l_ext_times, int l_rf_limit, CallbackListener listener)
    {

        callbackListener = listener;
        startSetupMode();
        String sa = Integer.toHexString(l_rel);
        if (sa.length() == 1) sa = "0" + sa;

        String sb = Integer.toHexString(l_time);
        if (sb.length() == 1) sb = "0" + sb;

        String sc = Integer.toHexString(a_time);
        if (sc.length() == 1) sc = "0" + sc;

        String sd = Integer.toHexString(a_dc);
        if (sd.length() == 1) sd = "0" + sd;

        String se = Integer.toHexString(l_ext_times);
        if (se.length() == 1) se = "0" + se;

        String sf = Integer.toHexString(l_rf_limit);
        if (sf.length() == 1) sf = "0" + sf;

        sendCommand("BD00F906" + sa + sb + sc + sd + se + sf);
    }






    /**
     * Command 0xFA with an empty payload; the reply is decoded as code -6.
     */
    public void getModuleInfo(CallbackListener listener)
    {
        callbackListener = listener;
        startSetupMode();
        sendCommand("BD00FA00");
    }

    /**
     * Command 0x1D with one antenna byte; the reply is handled as case 29.
     */
    public void setAntenna( int antenna,  CallbackListener listener)
    {
        callbackListener = listener;
        startSetupMode();
        String str = Integer.toHexString(antenna);
        if (str.length() == 1) str = "0" + str;
        sendCommand("BD001D01" + str);
    }
    /**
     * Command 0x1F with an empty payload; the reply is handled as case 31.
     */
    public void getLinkParams(CallbackListener listener)
    {
        callbackListener = listener;
        startSetupMode();
        this.sendCommand("BD001F00");

    }

    /**
     * Command 0x87. The payload length starts at 8, for one byte each of the first five fields,
     * two for inv_a and one marker byte, given the widths passed to intToHex. A non-empty filter
     * adds its byte count and sets the marker to 14 hex; an empty one sends marker 00 and no
     * filter.
     */
    public void setTagParams(int BMO,int memBank, int start,int dataLength, int dr_th,int inv_a,String dr_filter, CallbackListener listener)
    {
        callbackListener = listener;
        startSetupMode();
        String str0=ByteUtils2.intToHex(BMO,1);
        String str1=ByteUtils2.intToHex(memBank,1);
        String str2=ByteUtils2.intToHex(start,1);
        String str3=ByteUtils2.intToHex(dataLength,1);
        String str4=ByteUtils2.intToHex(dr_th,1);
        String str5=ByteUtils2.intToHex(inv_a,2);
        String str6="14";
        int lenght=8;
        if (TextUtils.isEmpty(dr_filter))
        {
            str6="00";
            dr_filter="";
        }else
        {
            lenght=lenght+(dr_filter.length()/2);
        }
        sendCommand("BD0087"+ByteUtils2.intToHex(lenght,1)+str0+str1+str2+str3+str4+str5+str6+dr_filter);

    }

    /**
     * Command 0x88 with one byte; the reply is handled as code -120.
     */
    public void setTagFilter(int filterTime, CallbackListener listener)
    {
        callbackListener = listener;
        startSetupMode();
        sendCommand("BD008801"+ByteUtils2.intToHex(filterTime,1));
    }

    /**
     * Command 0x89 with four one-byte fields; the reply is handled as code -119.
     */
    public void setWorkMode(int workM_hop,int hop_M, int FH_ENABLE,int RF_ATT, CallbackListener listener)
    {
        callbackListener = listener;
        startSetupMode();
        sendCommand("BD008904"+ByteUtils2.intToHex(workM_hop,1)+ByteUtils2.intToHex(hop_M,1)+ByteUtils2.intToHex(FH_ENABLE,1)+ByteUtils2.intToHex(RF_ATT,1));
    }



    /**
     * Command 0x8A with one byte; the reply is handled as code -118.
     */
    public void setRssiThreshold(int value, CallbackListener listener)
    {
        callbackListener = listener;
        startSetupMode();
        sendCommand("BD008A01"+ByteUtils2.intToHex(value,1));
    }

    /**
     * Command 0x01 with an empty payload; the reply carries the version and serial strings decoded
     * in case 1.
     */
    public void queryBaseInfo(CallbackListener listener)
    {
        callbackListener = listener;
        startSetupMode();
        sendCommand("BD000100");
    }


    /**
     * Command 0x16 with a 5-byte payload: 2-byte address, 2-byte length and a flag byte (01 when
     * filterClose). Both numbers are padded to four hex digits, so address 16 becomes "0010".
     */
    public void setSelectFilter(int address, int length, boolean filterClose, CallbackListener listener)
    {
        callbackListener = listener;
        startSetupMode();
        String str = Integer.toHexString(address);
        switch (str.length())
        {
            case 1:
                str="000"+str;
                break;
            case 2:
                str="00"+str;
                break;
            case 3:
            str="0"+str;
            break;}
        String str1 = Integer.toHexString(length);
        switch (str1.length())
        {
            case 1:
                str1="000"+str1;
                break;
            case 2:
                str1="00"+str1;
                break;
            case 3:
                str1="0"+str1;
                break;

        }
        String str2="00";
        if (filterClose) str2="01";
        sendCommand("BD001605"+str+str1+str2);
    }

    public void getSelectFilter( CallbackListener listener)
    {
        callbackListener = listener;
        startSetupMode();
        sendCommand("BD001700");
    }

    /**
     * Command 0x0B with payload length 2: sub-byte 01 followed by the value byte.
     */
    public void setCurrentLimit(int valule, CallbackListener listener)
    {
        callbackListener = listener;
        startSetupMode();
        String str = Integer.toHexString(valule);
        if (str.length() == 1) str = "0" + str;
        sendCommand("BD000B0201" + str);
    }

    /**
     * Command 0x0B with payload length 1 and sub-byte 02; the settings parser treats byte 5 equal
     * to 2 as a value report.
     */
    public void getCurrentLimit(CallbackListener listener)
    {
        startSetupMode();
        callbackListener = listener;
        sendCommand("BD000B0102");
    }
    /**
     * Command 0x5C, decoded by parseInventoryFrame. choose 0 and 1 send sub-bytes 00 and 01 with
     * the value padded to 8 hex digits; choose 2 sends 03 with zeros; other values send nothing.
     */
    public void setFrequencyHop(int choose,int value, RFID_Callbacklistener listener )
    {
        startInventory();
        rfidCallbackListener = listener;
        String HexString = Integer.toHexString(value);
        if (choose==0)
        {
            switch (HexString.length())
            {
                case 1:HexString="0000000"+HexString;break;
                case 2:HexString="000000"+HexString;break;
                case 3:HexString="00000"+HexString;break;
                case 4:HexString="0000"+HexString;break;
                case 5:HexString="000"+HexString;break;
                case 6:HexString="00"+HexString;break;
                case 7:HexString="0"+HexString;break;
            }
            sendCommand("BD005C0500" +HexString );
        }else if (choose==1)
        {
            switch (HexString.length())
            {
                case 1:HexString="0000000"+HexString;break;
                case 2:HexString="000000"+HexString;break;
                case 3:HexString="00000"+HexString;break;
                case 4:HexString="0000"+HexString;break;
                case 5:HexString="000"+HexString;break;
                case 6:HexString="00"+HexString;break;
                case 7:HexString="0"+HexString;break;
            }
            sendCommand("BD005C0501" +HexString );
        }else if (choose==2)
        {
            sendCommand("BD005C050300000000");
        }

    }





    /**
     * Same state reset as resetReader, but it sends 0x5D; since mode ends at 1, the reply goes to
     * the inventory parser rather than to case 93.
     */
    public void restartReader() {
        startSetupMode();
        startReadMode();
        startWriteMode();
        startLockMode();
        startInventory();
        frameBuffer.clear();
        parseState = 1;
        mode = 1;
        sendCommand("BD005D00");

    }


    /**
     * Only 10 to 33 are sent, as command 0x04 with the power byte and a trailing 00. Values 10 to
     * 15 have one hex digit and are padded, so 12 becomes "0c" while 30 is "1e". Out-of-range
     * values are reported as failures without sending.
     */
    public void setRfPowerLevel(int power, CallbackListener listener)
    {
        startSetupMode();
        callbackListener = listener;
        String LimitHex = Integer.toHexString(power);
        if (power > 9 && power < 34)
        {
            if (LimitHex.length() == 1) {
                String str = "0" + LimitHex;
                sendCommand("BD000402" + str + "00");
            } else if (LimitHex.length() == 2) {
                sendCommand("BD000402" + LimitHex + "00");
            }
        } else {
            callbackListener.callback(false, "设置功率超出范围值");
        }
    }

    /**
     * Command 0x05 with an empty payload; the reply's byte 5 is reported as the power.
     */
    public void getRfPowerLevel(CallbackListener listener)
    {
        startSetupMode();
        callbackListener = listener;
        this.sendCommand("BD000500");
    }

    /**
     * Command 0x06 with an 8-byte payload: priority, a 2-byte MHz part and a 2-byte kHz part, a
     * 2-byte spacing and a count byte. For example, priority 1, "920.5", spacing 250 and count 16
     * give "BD000608010398" then "01f400fa10".
     */
    public void setMultiFrequency(int Priority,String frequency,int frequencySpacing,int frequencyNumber, CallbackListener listener)
    {
        callbackListener = listener;
        startSetupMode();

        String _Priority = "0" + Integer.toHexString(Priority);
        String _Frequency;
        if (frequency.contains(".")) {
            // The fraction is padded with zeros to three digits and cut to three, so ".5" means
            // 500 kHz and ".1255" means 125. Text that is not numeric makes Integer.parseInt throw
            // NumberFormatException to the caller.
            String[] split = frequency.split("\\.", 2);
            Integer valueOf = Integer.parseInt(split[0]);
            String Str = Integer.toHexString(valueOf);
            if (Str.length() == 1) {
                Str = "000" + Str;
            } else if (Str.length() == 2) {
                Str = "00" + Str;
            } else if (Str.length() == 3) {
                Str = "0" + Str;
            } else {
                Str = null;
            }

            Integer valueOf2 = Integer.parseInt((split[1] + "000").substring(0, 3));
            String Str2 = Integer.toHexString(valueOf2);
            if (Str2.length() == 1) {
                Str2 = "000" + Str2;
            } else if (Str2.length() == 2) {
                Str2 = "00" + Str2;
            } else if (Str2.length() == 3) {
                Str2 = "0" + Str2;
            } else {
                Str2 = null;
            }
            // A part needing more than four hex digits becomes null, which string concatenation
            // turns into "null"; the length check below then blocks sending.
            _Frequency = Str + Str2;
        } else {
            Integer valueOf3 = Integer.parseInt(frequency);
            String Str3 = Integer.toHexString(valueOf3);
            if (Str3.length() == 1) {
                Str3 = "000" + Str3;
            } else if (Str3.length() == 2) {
                Str3 = "00" + Str3;
            } else if (Str3.length() == 3) {
                Str3 = "0" + Str3;
            } else {
                Str3 = null;
            }
            _Frequency = Str3 + "0000";
        }
        String frequency_spacing;
        String str5 = Integer.toHexString(frequencySpacing);
        if (str5.length() == 1) {
            frequency_spacing = "000" + str5;
        } else if (str5.length() == 2) {
            frequency_spacing = "00" + str5;
        } else if (str5.length() == 3) {
            frequency_spacing = "0" + str5;
        } else {
            frequency_spacing = null;
        }
        String quantity_frequency;
        String str7 = Integer.toHexString(frequencyNumber);
        if (str7.length() == 1) {
            quantity_frequency = "0" + str7;
        } else {
            quantity_frequency = Integer.toHexString(frequencyNumber);
        }
        String str9 = "BD000608" + _Priority + _Frequency + frequency_spacing + quantity_frequency;
        Logger2.log("ContentValues", "HSURM_Multi_Set_Fre: " + str9);
        // Only a 24-character command (12 bytes) is sent; anything else is logged and the listener
        // is not called.
        if (str9.length() == 24) {
            this.sendCommand(str9);
        } else {
            Logger2.log("ContentValues", "HSURM_Multi_Set_Fre: 数据格式错误");
        }

    }

    /**
     * Command 0x07 with an empty payload; the reply index is mapped to a region name in case 7.
     */
    public void getRfFrequency( CallbackListener listener)
    {
        callbackListener = listener;
        startSetupMode();
        this.sendCommand("BD000700");
    }


    /**
     * Same layout as selectTag, but it uses command 0x6B; the reply is handled in the same
     * settings case.
     */
    public void setTagMask(String hexString, int MatchingType, CallbackListener listener)  {
        startSetupMode();
        multiSelect = true;
        callbackListener = listener;
        String sa;
        int MaskBit=hexString.length()/2*8;
        String MaskBitHex;
        if (Integer.toHexString(MaskBit).length()==1)MaskBitHex="0"+Integer.toHexString(MaskBit);
        else
            MaskBitHex=Integer.toHexString(MaskBit);

        if (Integer.toHexString(hexString.length()/2+3).length()==1)
            sa="0"+Integer.toHexString(hexString.length()/2+3);
        else
            sa=Integer.toHexString(hexString.length()/2+3);
                String MatchingTypeHex = Integer.toHexString(MatchingType);
        if (MatchingTypeHex.length() == 1) MatchingTypeHex = 0 + MatchingTypeHex;

        if (MaskBit==0)
        {
            sendCommand("BD006B"+sa +"00"+ MatchingTypeHex+MaskBitHex);
        } else {
            sendCommand("BD006B"+sa +"00"+ MatchingTypeHex+MaskBitHex + hexString );
        }
    }

    /**
     * Command 0x1C with an empty payload; case 28 decodes the returned frequency list.
     */
    public void getFrequencyPoint(CallbackListener listener)
    {
        startSetupMode();
        callbackListener=listener;
        sendCommand("BD001C00");
    }

    // Each frequency (in kHz) is sent as a 2-byte MHz part followed by a 2-byte kHz part.
    public void setFrequencyTable(int[] frequencyTable,int frequencyCount,int FeedbackLossAttn, CallbackListener listener)
    {

        callbackListener=listener;
        startSetupMode();
        // Payload length is 4 bytes per frequency plus a count byte and a loss byte; 2 frequencies
        // give 10, sent as "0a". frequencyCount must not exceed the array length.
        String FreCount = Integer.toHexString((frequencyCount*4)+2);
        if (FreCount.length()==1) FreCount="0"+FreCount;
        Logger2.log("ContentValues","HSURM_SETFREQUENCY_POINT: "+frequencyTable);
        int i=0;
        String finFreHex="";
        while (i<frequencyCount)
        {
            // Splits a kHz value into MHz and kHz, each padded to four hex digits. For example,
            // 920125 becomes "0398" followed by "007d".
            String mhzHex=Integer.toHexString(frequencyTable[i]/1000);
            String khzHex=Integer.toHexString(frequencyTable[i]%1000);
            switch (khzHex.length())
            {
                case 1:khzHex="000"+khzHex;break;
                case 2:khzHex="00"+khzHex;break;
                case 3:khzHex="0"+khzHex;break;
            }
            switch (mhzHex.length())
            {
                case 1:mhzHex="000"+mhzHex;break;
                case 2:mhzHex="00"+mhzHex;break;
                case 3:mhzHex="0"+mhzHex;break;
            }
            finFreHex=finFreHex+mhzHex+khzHex;
            i++;
        }
        String countHex=Integer.toHexString(frequencyCount);
        if (countHex.length()==1) countHex="0"+countHex;
        Logger2.log("ContentValues","HSURM_SETFREQUENCY_POINT: "+finFreHex);
        String lossHex=Integer.toHexString(FeedbackLossAttn);
        if (lossHex.length()==1) lossHex="0"+lossHex;
        sendCommand("BD001B"+FreCount+countHex+finFreHex+lossHex);
    }


    /**
     * Command 0x5E, decoded by parseReadFrame. Unlike readTagData, the bank is sent as its plain
     * hex value with no mapping. hexString fills the 4-byte password slot, so it needs 8
     * characters for the declared length 9.
     */
    public void readIsoTag(String hexString, int Mem_Bank, int Word_Offset, int Word_Count, Read_Callbacklistener listener)
    {
        readCallbackListener = listener;
        startReadMode();

        String sa = Integer.toHexString(Word_Offset);
        String sb = Integer.toHexString(Mem_Bank);
        if (sb.length() == 1) sb = "0" + sb;

        for (int k = sa.length(); k < 4; k++) {
            sa = "0" + sa;
        }
        String sc = Integer.toHexString(Word_Count);
        if (sc.length() == 1) sc = "0" + sc;
        sendCommand("BD005E0900" + hexString + sb + sa + sc);
    }

    /**
     * Command 0x5F with the same length rule and pre-send check as writeIsoTag; the bank is sent
     * as its plain hex value.
     */
    public void writeIsoTagLegacy(String hexString, int Mem_Bank, int Word_Offset, int Word_Count, String dataStr, CallbackListener listener)
    {
        startWriteMode();
        callbackListener = listener;
        dataStr = ByteUtils2.formatHex(dataStr);
        String sLen;
        int dataLen = 9 + (dataStr.length() / 2);
        if (Integer.toHexString(dataLen).length() == 1) {
            sLen = "0" + Integer.toHexString(dataLen);
        } else {
            sLen = Integer.toHexString(dataLen);
        }
        String sb = Integer.toHexString(Mem_Bank);
        if (sb.length() == 1) sb = "0" + sb;


        String sa = Integer.toHexString(Word_Offset);
        int b = 4 - sa.length();
        for (int k = 0; k < b; k++) {
            sa = "0" + sa;
        }
        String sc = Integer.toHexString(Word_Count);
        if (sc.length() == 1) sc = "0" + sc;
        String WriteComd = "BD005F" + sLen + "00" + hexString + sb + sa + sc + dataStr;
        if (dataLen + 4 != WriteComd.length() / 2)
        {
            callbackListener.callback(false, "写入参数传入错误");
            Logger2.log("ContentValues", "HSURM_WRITEISO_TAG: " + WriteComd + "len+4=" + dataLen + "WriteComd.length() = " + WriteComd.length());
        } else {
            this.sendCommand(WriteComd);
        }

    }


    /**
     * Command 0x60 with password, bank and lock value; the whole command must be 10 bytes. A "0"
     * is always prefixed to the bank and the lock value.
     */
    public void setTagLockState(String accessPassword, int savePartition, int wordLock, CallbackListener callback)
    {
        startLockMode();
        callbackListener = callback;
        String sb = "0" + Integer.toHexString(savePartition);
        String sa = "0" + Integer.toHexString(wordLock);
        String WriteComd = "BD006006" + accessPassword + sb + sa;
        if (WriteComd.length() / 2 != 10)
        {
            callbackListener.callback(false, "锁定解锁失败");
        } else {
            this.sendCommand(WriteComd);
        }
    }

    /**
     * Command 0x61: the 8-byte total allows only an 8-character password; anything else fails
     * without sending.
     */
    public void killTagUser(String accessPassword, CallbackListener callback)
    {
        startLockMode();
        callbackListener = callback;
        String WriteComd = "BD006104" + accessPassword;
        if (WriteComd.length() / 2 != 8)
        {
            callbackListener.callback(false, "灭活失败");
        } else {
            this.sendCommand(WriteComd);
        }
    }

    /**
     * Command 0x14 with an empty payload; its reply is handled by settings case 20.
     */
    public void getReaderConfig(CallbackListener listener)
    {
        startSetupMode();
        callbackListener = listener;
        sendCommand("BD001400");
    }
    /**
     * Maps a status byte to text that other messages have appended; code 18 is completion, and
     * unlisted codes share one generic message.
     */
    private String errorText(byte s) {
        switch (s) {
            case 0:
                return "成功";
            case 1:
                return "失败：参数值错误";
            case 2:
                return "失败：硬件平台内部错误";
            case 18:
                return "命令执行完成";
            case 22:
                return "失败：模块未连接";
            case 23:
                return "失败：数据超出串口最大传输长度";
            default:
                return "错误参数异常";
        }
    }



}
