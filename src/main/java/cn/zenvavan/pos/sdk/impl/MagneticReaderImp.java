/*
 * Reads magnetic stripe cards through an IMagneticService proxy fetched by name from the parent
 * WeiposImpl. It connects with the package name in init() and disconnects in destory(). Reads go
 * through commReadCard, which returns either processed bytes from readCard or raw bytes from
 * readCardOrg, and each read runs checkSelf() first so a dead binder is replaced before use.
 * getCardDecodeThreeTrackData chains decoders: on isPos2 it tries the bit-level MagUtil.decode,
 * then a type-length parser over the raw read, then MagUtil.decode again. Encrypted reads are
 * split by decodeFromTLV, while MagUtil turns packed bit streams into 5-bit and 7-bit characters
 * checked against mask tables.
 */
package cn.zenvavan.pos.sdk.impl;

import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.RemoteException;

import cn.zenvavan.pos.sdk.MagneticReader;
import cn.zenvavan.pos.sdk.execption.DeviceStatusException;
import cn.zenvavan.service.IWeiposService;
import cn.zenvavan.service.magnetic.IMagneticService;


import java.io.ByteArrayInputStream;
import java.util.Arrays;

final class MagneticReaderImp implements MagneticReader {

    static final String SERVICE_NAME = "service_magnetic";
    private IMagneticService mIMagneticService;
    private WeiposImpl parent;

    /**
     * The proxy is set up only when the parent service is available; otherwise checkSelf() retries
     * on later calls once it is.
     */
    protected MagneticReaderImp() throws DeviceStatusException {
        parent = (WeiposImpl) WeiposImpl.as();
        if (parent.checkWeiposService()) {
            init();
        }
    }

    private void init() throws DeviceStatusException {
        IWeiposService weiPosService = parent.getWeiposService();
        try {
            IBinder ib = weiPosService.getService(SERVICE_NAME);
            if (ib != null) {
                mIMagneticService = IMagneticService.Stub.asInterface(ib);
                if (mIMagneticService != null) {
                    // Registers the calling package with the service; destory() undoes this with
                    // disconnect.
                    mIMagneticService.connect(parent.getPkgName());
                }
            } else {
                if (WeiposImpl.isZh(parent.getContext())) {
                    parent.sendInitErr(String.format("不支持 %s能力！", "MagneticReader"));
                } else {
                    parent.sendInitErr(String.format("Does not support the ability to %1$s !", "MagneticReader"));
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            parent.sendInitErr(e.getMessage());
        }
    }

    @Override
    public void destory() {
        // Once the proxy is cleared, the next read's checkSelf() sees null and runs init() again,
        // which reconnects.
        if (mIMagneticService != null) {
            try {
                mIMagneticService.disconnect(parent.getPkgName());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            mIMagneticService = null;
        }
    }

    private void checkSelf() {
        if (parent.checkWeiposService()) {
            if (mIMagneticService != null) {
                IBinder ib = mIMagneticService.asBinder();
                if (ib.isBinderAlive() && ib.pingBinder()) {
                    return;
                }
            }
            // 服务失效时重新初始化
            mIMagneticService = null;
            // init() runs on a null field, so a failed lookup leaves it null and is logged below.
            init();
            if (mIMagneticService == null) {
                parent.logCanNotFoundSubService(getClass().getName());
            }
        }
    }

    @Override
    public byte[] readCard() {
        return commReadCard(false);
    }

    /**
     * original selects the raw readCardOrg over readCard; any exception from either call yields
     * null.
     */
    private byte[] commReadCard(boolean original) {
        byte[] res = null;
        checkSelf();
        if (mIMagneticService != null) {
            try {
                if (original) {
                    res = mIMagneticService.readCardOrg();
                } else {
                    res = mIMagneticService.readCard();
                }
            } catch(DeadObjectException e){
                // A dead service is handled like any other failure: the trace is printed and null
                // is returned.
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    @Override
    public String getCardDecodeData() {
        String res = null;
        // Only the 5-bit block at bytes 90 to 177 of the read is decoded. The result is null if
        // the read is shorter than 270 bytes or no ';'-led run of at least four characters is
        // found.
        byte[] data = readCard();
        if (data != null) {
            res = MagUtil.decodeIdByMagcardData(data);
        }
        return res;
    }

    @Override
    public String[] getCardDecodeThreeTrackData() {
        String[] res = null;
        // On isPos2 devices the processed read is tried first, and it is returned whenever
        // MagUtil.decode gives an array, even if all three slots are null.
        if(WeiposImpl.isPos2()){
            byte[] datas = readCard();
            if(datas != null && datas.length > 0){
                res = MagUtil.decode(datas);
                if(res != null){
                    return res;
                }
            }
        }
        // 先按TLV格式解码原始磁道数据，失败时回退到位流解码
        byte[] datas = readCardOrg();
        // decodeMagcardPos3 always returns a three-slot array, so res is null here only when the
        // raw read was null or empty.
        if (datas != null && datas.length > 0) {
            res = decodeMagcardPos3(datas);
        }
        // Falls back to the bit-level decode when the raw parse found no track. If that second
        // read is non-empty but shorter than 270 bytes, res becomes null.
        if (res == null || (res[0] == null && res[1] == null && res[2] == null)) {
            datas = readCard();
            if (datas != null && datas.length > 0) {
                res = MagUtil.decode(datas);
            }
        }
        return res;
    }


    /**
     * Parses records made of a track number 1 to 3, a length byte, then that many UTF-8 bytes,
     * stored at index track-1. Example: {2, 3, '1', '2', '3'} sets res[1] to "123"; then read()
     * returns -1 at the end of input, type becomes -2 and the loop stops.
     */
    private String[] decodeFromTLV(byte[] data) {
        String[] res = new String[3];
        // Type	byte	磁道号。
        // Length	byte	磁道数据长度。
        // Value	Length个字节	磁道原始数据，使用UTF8编码。
        try {
            ByteArrayInputStream bai = new ByteArrayInputStream(data);
            while (true) {
                // Subtracting one maps track numbers 1..3 to indexes 0..2, and any other track
                // byte ends the loop through the range check below.
                int type = bai.read() - 1;
                int len = bai.read();
                if (type < 0 || type > 2 || len < 0) {
                    break;
                }
                byte[] dat = new byte[len];
                // A short read means a truncated record; it ends parsing and keeps the tracks
                // already filled. Later records for the same track overwrite earlier ones.
                if (len == bai.read(dat)) {
                    res[type] = new String(dat, "UTF8");
                } else {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    @Override
    public String[] getEncrypt3TrackData(byte encryptionMothod) {
        String[] res = null;
        byte[] data;
        checkSelf();
        if (mIMagneticService != null) {
            try {
                // The encryption method byte is passed straight to the service, and the reply is
                // parsed as type-length records.
                data = mIMagneticService.readEncryptCard(encryptionMothod);
                if (data != null) {
                    res = decodeFromTLV(data);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // null when the service is unavailable or the remote call fails or returns null; otherwise
        // an array whose slots stay null for tracks not present.
        return res;
    }

    @Override
    public byte[] readCardOrg() {
        return commReadCard(true);
    }

    /**
     * Uses the same record layout as decodeFromTLV, but decodes each value with the platform
     * default charset. A track number outside 1..3 or the end of input stops the loop.
     */
    static String[] decodeMagcardPos3(byte[] data) {
        String[] res = new String[3];
        ByteArrayInputStream bai = new ByteArrayInputStream(data);
        while (true) {
            try {
                int t = bai.read() - 1;
                int len = bai.read();
                if (t < 0 || t > 2 || len < 0) {
                    break;
                }
                byte[] dat = new byte[len];
                bai.read(dat);
                res[t] = new String(dat);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    /**
     * Bit-level decoder for raw stripe dumps: it inverts the captured bytes, cuts the bit stream
     * into 5-bit or 7-bit groups and maps each group that passes its check to a character from CS5
     * or CS7.
     */
    static class MagUtil {
        /**
         * Indexed by the low four bits of a 5-bit group.
         */
        static final char[] CS5 = "0123456789:;<=>?".toCharArray();
        /**
         * Indexed by the low six bits of a 7-bit group; it holds 64 characters.
         */
        static final char[] CS7 = " !\"#$%&'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_".toCharArray();

        /**
         * Indexed by the low four bits; check() requires the group's fifth bit to equal the entry.
         */
        private static final byte[] mask = {
                0x01, 0x00, 0x00, 0x01, 0x00, 0x01, 0x01, 0x00,
                0x00, 0x01, 0x01, 0x00, 0x01, 0x00, 0x00, 0x01};


        /**
         * Indexed by the low six bits; check7() requires the group's seventh bit to equal the
         * entry.
         */
        private static final byte[] mask7 = {
                0x01, 0x00, 0x00, 0x01, 0x00, 0x01, 0x01, 0x00,
                0x00, 0x01, 0x01, 0x00, 0x01, 0x00, 0x00, 0x01,
                0x00, 0x01, 0x01, 0x00, 0x01, 0x00, 0x00, 0x01,
                0x01, 0x00, 0x00, 0x01, 0x00, 0x01, 0x01, 0x00,
                0x00, 0x01, 0x01, 0x00, 0x01, 0x00, 0x00, 0x01,
                0x01, 0x00, 0x00, 0x01, 0x00, 0x01, 0x01, 0x00,
                0x01, 0x00, 0x00, 0x01, 0x00, 0x01, 0x01, 0x00,
                0x00, 0x01, 0x01, 0x00, 0x01, 0x00, 0x00, 0x01};


        private static final byte[] keys5;

        static {
            keys5 = new byte[mask.length];
            for (int i = 0; i < mask.length; ++i) {
                keys5[i] = (byte) ((mask[i] << 4) | i);
            }
        }

        /**
         * b is a 5-bit value from getBit5, so b >> 4 is its top bit. Example: b = 11 has top bit 0
         * and mask[11] is 0, so it passes and getChar gives CS5[11], which is ';'.
         */
        private static boolean check(int b) {
            int y = b >> 4;
            int x = mask[b & 0xf];
            return y == x;
        }

        /**
         * 0 marks a group that fails the check; the length scans and the decode loops stop on it.
         */
        private static char getChar(int b) {
            return check(b) ? CS5[b & 0xf] : 0;
        }

        private static boolean check7(int b) {
            int y = b >> 6;
            int x = mask7[b & 0x3f];
            return y == x;
        }

        private static char getChar7(int b) {
            return check7(b) ? CS7[b & 0x3f] : 0;
        }

        /**
         * Returns the index of the first pair of adjacent stopFlag bytes, which is the length of
         * the data before them, or 0 when there is no pair. Example: {a, b, c, d, e, f, -1, -1}
         * gives 6.
         */
        private static int getDataLen(byte[] data, byte stopFlag) {
            for (int i = 0; i < data.length - 1; ++i) {
                if (data[i] == stopFlag && data[i + 1] == stopFlag) {
                    return i;
                }
            }
            return 0;
        }

        /**
         * Reads groups of 7 bits, taking bits within each byte from the most significant down, and
         * the first bit read becomes bit 0 of the group. With start <= end it reads forward from
         * bit start; otherwise it reads backward from bit start-1. The group count is
         * |end-start|/7 rounded down, and leftover bits are ignored.
         */
        private static byte[] getBit7(byte[] data, int start, int end) {
            byte[] res;
            if (start <= end) {
                res = new byte[(end - start) / 7];
                for (int j = 0; j < res.length; ++j) {
                    int p = start + j * 7;
                    int s = 0;
                    for (int i = 0; i < 7; ++i) {
                        s |= (data[(p + i) >> 3] >> (7 - ((p + i) & 7)) & 1) << i;
                    }
                    res[j] = (byte) s;
                }
            } else {
                res = new byte[(start - end) / 7];
                for (int j = 0; j < res.length; ++j) {
                    int p = start - j * 7 - 1;
                    int s = 0;
                    for (int i = 0; i < 7; ++i) {
                        s |= (data[(p - i) >> 3] >> (7 - ((p - i) & 7)) & 1) << i;
                    }
                    res[j] = (byte) s;
                }
            }
            return res;
        }

        /**
         * Works like getBit7 but with 5-bit groups. Example: data {0xD0}, start 0, end 8 gives one
         * group; its bits 1,1,0,1,0 in reading order become 1+2+8 = 11.
         */
        private static byte[] getBit5(byte[] data, int start, int end) {
            byte[] res;
            if (start <= end) {
                res = new byte[(end - start) / 5];
                for (int j = 0; j < res.length; ++j) {
                    int p = start + j * 5;
                    int s = 0;
                    for (int i = 0; i < 5; ++i) {
                        s |= (data[(p + i) >> 3] >> (7 - ((p + i) & 7)) & 1) << i;
                    }
                    res[j] = (byte) s;
                }
            } else {
                res = new byte[(start - end) / 5];
                for (int j = 0; j < res.length; ++j) {
                    int p = start - j * 5 - 1;
                    int s = 0;
                    for (int i = 0; i < 5; ++i) {
                        s |= (data[(p - i) >> 3] >> (7 - ((p - i) & 7)) & 1) << i;
                    }
                    res[j] = (byte) s;
                }
            }
            return res;
        }

        /**
         * Counts the leading groups that pass check(), which is the index of the first invalid
         * group, or the full length if every group passes.
         */
        private static int getDataLen(byte[] data) {
            int res = data.length;
            for (int i = 0; i < data.length; ++i) {
                if (getChar(data[i]) == 0) {
                    return i;
                }
            }
            return res;
        }

        private static int getDataLen7(byte[] data) {
            int res = data.length;
            for (int i = 0; i < data.length; ++i) {
                if (getChar7(data[i]) == 0) {
                    return i;
                }
            }
            return res;
        }

        /**
         * Inverts every bit in place; callers pass a copy so their input stays unchanged.
         */
        private static void not(byte[] data) {
            for (int i = 0; i < data.length; ++i) {
                data[i] ^= -1;
            }
        }

        /**
         * Takes the bytes before the first pair of 0xFF bytes, inverts them, and searches for a
         * run starting with ';'. It reads the stream backward from each of 8 bit offsets at the
         * end and keeps the longest run, and tries once forward from bit 0 only if that run has 4
         * characters or fewer. Characters after ';' are collected until an invalid group or '?',
         * and results under 4 characters become null.
         */
        private static String decodeIdByMagcardTrackBData(byte[] data) {
            String res = null;
            int len = getDataLen(data, (byte) -1);
            // More than 4 bytes means at least 33 bits remain at the largest offset, so b holds at
            // least 6 groups and b[0], b[1] exist. Example: len 6 gives 48 bits, so 9 groups at k
            // = 0 and 8 at k = 7.
            if (len > 4) {
                byte[] d = Arrays.copyOf(data, len);
                not(d);
                res = "";
                String r;
                // Each k moves the group boundaries by one bit, so the framing is tried at every
                // bit offset within a byte.
                for (int k = 0; k < 8; ++k) {
                    byte[] b = getBit5(d, d.length * 8 - k, 0);
                    if (getChar(b[0]) == ';' && getChar(b[1]) != 0) {
                        int l = getDataLen(b);
                        StringBuilder sb = new StringBuilder();
                        for (int i = 1; i < l; ++i) {
                            char c = getChar(b[i]);
                            if (c == 0 || c == '?') {
                                break;
                            } else {
                                sb.append(c);
                            }
                        }
                        r = sb.toString();
                        if (res.length() < r.length()) {
                            res = r;
                        }
                    }
                }
                // The forward pass replaces res only if its first group is ';'; otherwise the
                // short result stays and is dropped below when it is under 4 characters.
                if (res.length() <= 4) {
                    byte[] b = getBit5(d, 0, d.length * 8);
                    if (getChar(b[0]) == ';' && getChar(b[1]) != 0) {
                        int l = getDataLen(b);
                        StringBuilder sb = new StringBuilder();
                        for (int i = 1; i < l; ++i) {
                            char c = getChar(b[i]);
                            if (c == 0 || c == '?') {
                                break;
                            } else {
                                sb.append(c);
                            }
                        }
                        res = sb.toString();
                    }
                }
                if (res != null && res.length() < 4) {
                    res = null;
                }
            }
            return res;
        }

        /**
         * Runs the same search as decodeIdByMagcardTrackBData, but on 7-bit groups with '%' as the
         * leading character.
         */
        private static String decodeIdByMagcardTrackBData7(byte[] data) {
            String res = null;
            int len = getDataLen(data, (byte) -1);
            if (len > 4) {
                byte[] d = Arrays.copyOf(data, len);
                not(d);
                res = "";
                String r;
                for (int k = 0; k < 8; ++k) {
                    byte[] b = getBit7(d, d.length * 8 - k, 0);
                    if (getChar7(b[0]) == '%' && getChar7(b[1]) != 0) {
                        int l = getDataLen7(b);
                        StringBuilder sb = new StringBuilder();
                        for (int i = 1; i < l; ++i) {
                            char c = getChar7(b[i]);
                            if (c == 0 || c == '?') {
                                break;
                            } else {
                                sb.append(c);
                            }
                        }
                        r = sb.toString();
                        if (res.length() < r.length()) {
                            res = r;
                        }
                    }
                }
                if (res.length() <= 4) {
                    byte[] b = getBit7(d, 0, d.length * 8);
                    if (getChar7(b[0]) == '%' && getChar7(b[1]) != 0) {
                        int l = getDataLen7(b);
                        StringBuilder sb = new StringBuilder();
                        for (int i = 1; i < l; ++i) {
                            char c = getChar7(b[i]);
                            if (c == 0 || c == '?') {
                                break;
                            } else {
                                sb.append(c);
                            }
                        }
                        res = sb.toString();
                    }
                }
                if (res != null && res.length() < 4) {
                    res = null;
                }
            }
            return res;
        }


        /**
         * Needs at least 270 input bytes and decodes only the 5-bit block at bytes 90 to 177.
         */
        private static String decodeIdByMagcardData(byte[] data) {
            String res = null;
            if (data.length >= 270) {
                res = decodeIdByMagcardTrackBData(Arrays.copyOfRange(data, 90, 178));
            }
            return res;
        }

        /**
         * Returns null for null input or input under 270 bytes; otherwise it splits the input into
         * three 88-byte blocks at offsets 2, 90 and 178, and bytes 0-1 and 266 onward are not
         * decoded. The middle block is always read as 5-bit into slot 1. If the first block yields
         * a 7-bit result, the third block is read as 5-bit into slot 2; otherwise the roles swap,
         * with the first block read as 5-bit into slot 2 and the third as 7-bit into slot 0.
         */
        public static String[] decode(byte[] in) {
            String[] ret = null;
            if (in != null && in.length >= 270) {
                ret = new String[3];
                ret[1] = decodeIdByMagcardTrackBData(Arrays.copyOfRange(in, 90, 178));
                ret[0] = decodeIdByMagcardTrackBData7(Arrays.copyOfRange(in, 2, 90));
                if (ret[0] != null) {
                    ret[2] = decodeIdByMagcardTrackBData(Arrays.copyOfRange(in, 178, 266));
                } else {
                    ret[2] = decodeIdByMagcardTrackBData(Arrays.copyOfRange(in, 2, 90));
                    ret[0] = decodeIdByMagcardTrackBData7(Arrays.copyOfRange(in, 178, 266));
                }
            }
            return ret;
        }
    }
}
