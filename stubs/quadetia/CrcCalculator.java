package quadetia;

/** Stand-in for the transfer protocol's checksum (missing from the sources): CRC-16/XMODEM (polynomial 0x1021, start 0). */
public class CrcCalculator {
    public int calculate(byte[] data) {
        int crc = 0;
        for (byte b : data) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xFFFF;
    }
}
