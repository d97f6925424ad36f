/*
 * Builds framed packets for a block file transfer. Each frame is a kind byte, a sequence byte, its
 * bitwise complement, the data and a big-endian 16-bit CRC. Packet 0 carries the file name, size
 * and modified text, while FileSender numbers data blocks from 1. A single EOT byte and an empty
 * zero block are built separately.
 */
package quadetia;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class QuadetiaPacket {

    /**
     * buildDataPacket marks a packet as full only when the array is exactly this long.
     */
    public static final int DATA_SIZE_1KB = 0x400;

    private static final byte[] header = { (byte)0xBD, 0x00, 0x15, 0x00, (byte)0xA8};
    private static CrcCalculator crcCalculator = new CrcCalculator();

    public static byte[] getHeader() {
        return header;
    }

    public static byte[] buildFirstPacket(String fileName, int fileSize, String fileModified) throws IOException {
        // The size travels as decimal text, e.g. 1500 becomes the four bytes '1','5','0','0'.
        String byteSizeString = fileSize +"";
        byte[] byteFileSize = byteSizeString.getBytes();
        QuadetiaLog.logInfo("byteFileSize = " + Arrays.toString(byteFileSize));
        // File name packet
        byte[]fileNameBytes = fileName.getBytes();
        // A zero byte separates the name, the size digits and the modified text.
        byte[]dot = { 0x00 };
        byte[]concat = concat(fileNameBytes, dot, byteFileSize);
        concat = concat(concat, dot, fileModified.getBytes());
        // Pads with zeros or truncates to exactly 1024 bytes, so an overlong name and date are cut
        // off.
        concat = Arrays.copyOf(concat, DATA_SIZE_1KB);
        return buildDataPacket(concat, DATA_SIZE_1KB, (byte)0);
    }

    public static byte[] buildDataPacket(byte[] data, int dataSize, byte packetId) throws IOException {
        // The kind byte follows the array length, not dataSize. FileSender's 1024-byte buffer
        // therefore gets 0x02 even on a short final read.
        byte[] packetHeader = buildPacket(packetId, data.length == DATA_SIZE_1KB ? (byte)0x02 : (byte)0x01);
        // File data packet
        // Fill not enough part of packet with CTRL-Z
        if(dataSize < data.length) {
            for(int i = dataSize; i< data.length; i++) {
                data[i] = 0x1A;
            }
        }
        // CRC of the data packet
        short crc = (short)crcCalculator.calculate(data);
        ByteArrayOutputStream crcStream = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(crcStream);
        // writeShort puts the high byte first.
        dos.writeShort(crc);
        dos.close();
        return concat(packetHeader, data, crcStream.toByteArray());
    }

    public static byte[] buildEotPacket(){
        // EOT
        return new byte[] {0x04};
    }

    public static byte[] buildEmptyPacket() throws IOException {
        return buildDataPacket(new byte[DATA_SIZE_1KB], DATA_SIZE_1KB, (byte)0);
    }

    public static InputStream openFile(Context context, String path) throws FileNotFoundException {
        return new FileOpener().openStream(context, path);
    }

    private static byte[] buildPacket(byte packetId, byte cmdId) {
        // packetId is a byte in -128..127, so % 598 leaves it unchanged. The sequence wraps from
        // 127 to -128, and e.g. seq0 1 gives seq1 0xFE.
        byte seq0 = (byte)(packetId % 598);
        byte seq1 = (byte)~seq0;
        return concat(new byte[] { cmdId }, new byte[] { seq0 }, new byte[] { seq1 });
    }

    private static byte[] concat(byte[] a1, byte[] a2, byte[] a3) {
        int al1 = a1.length;
        int al2 = a2.length;
        int al3 = a3.length;
        byte[] result = new byte[al1+al2+al3];
        System.arraycopy(a1, 0, result, 0, al1);
        System.arraycopy(a2, 0, result, al1, al2);
        System.arraycopy(a3, 0, result, al1+al2, al3);
        return result;
    }
}
