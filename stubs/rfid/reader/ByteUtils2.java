package rfid.reader;

/** Stand-in for the RFID reader's byte helpers (missing from the sources); hex is upper case, numbers big-endian. */
class ByteUtils2 {
    static String byteToHex(byte b) {
        return String.format("%02X", b & 0xFF);
    }

    static Integer byteToInt(byte b) {
        return b & 0xFF;
    }

    static String bytesToHex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) {
            s.append(byteToHex(b));
        }
        return s.toString();
    }

    static int bytesToInt(byte[] bytes, int length) {
        int value = 0;
        for (int i = 0; i < length; i++) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    static byte[] hexToBytes(String hex) {
        String h = formatHex(hex);
        byte[] out = new byte[h.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(h.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    /** The value in `bytes` bytes of hex digits, e.g. (10, 1) gives "0A". */
    static String intToHex(int value, int bytes) {
        String hex = Integer.toHexString(value).toUpperCase();
        StringBuilder s = new StringBuilder();
        for (int i = hex.length(); i < bytes * 2; i++) {
            s.append('0');
        }
        return s.append(hex).substring(s.length() - bytes * 2);
    }

    /** Hex text without spaces, in upper case. */
    static String formatHex(String hex) {
        return hex.replace(" ", "").toUpperCase();
    }

    static String formatHex(byte[] bytes) {
        return bytesToHex(bytes);
    }

    /** The bytes up to the first 0. */
    static byte[] trimBytes(byte[] bytes) {
        int n = 0;
        while (n < bytes.length && bytes[n] != 0) {
            n++;
        }
        byte[] out = new byte[n];
        System.arraycopy(bytes, 0, out, 0, n);
        return out;
    }
}
