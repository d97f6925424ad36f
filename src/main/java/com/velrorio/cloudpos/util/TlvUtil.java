/*
 * Parses BER-TLV bytes into a map from tag to value, both turned to text by BCDUtil.bcdToStr. Tags
 * are one or two bytes, and the loop reads tag, length and value in order until the data ends.
 * Nested values are stored whole, not parsed.
 */
package com.velrorio.cloudpos.util;

import java.util.HashMap;
import java.util.Map;

public class TlvUtil {
    public static Map<String,String> tlvToMap(String str) {
        // Converts the hex string with HexUtil.hexStringToByte and parses the resulting bytes.
        return tlvToMap(HexUtil.hexStringToByte(str));
    }

    public static Map<String,String> tlvToMap(byte[] data) {
        Map<String,String> tlvMap = new HashMap<String,String>();
        int position = 0;
        while (position<data.length) {
            // A first byte with its low five bits all set marks a two-byte tag such as 9F 26;
            // otherwise the tag is one byte, such as 57.
            if ((data[position]&0x1f) == 0x1f) {
                byte[] tag = new byte[2];
                System.arraycopy(data, position, tag, 0, 2);
                position +=2;
                int length = 0;
                // Bytes are signed, so >>7 is 0 only when the high bit is clear, giving a short
                // length of 0 to 127.
                if ((data[position]>>7) == 0) {
                    length = data[position];
                    position +=1;
                }else {
                    int lengthLen = data[position]&0x7f;
                    position +=1;
                    for (int i = 0;i < lengthLen;i++) {
                        // Long form builds the length big-endian, so 82 01 00 gives 256.
                        length = (length<<8) + (data[position]&0xff);
                        position +=1;
                    }
                }
                byte[] value = new byte[length];
                System.arraycopy(data, position, value, 0, length);
                position +=length;
                // A repeated tag overwrites the earlier entry in the HashMap.
                tlvMap.put(BCDUtil.bcdToStr(tag), BCDUtil.bcdToStr(value));
            }else{
                byte[] tag = new byte[1];
                System.arraycopy(data, position, tag, 0, 1);
                position +=1;
                int length = 0;
                if ((data[position]>>7) == 0) {
                    length = data[position];
                    position +=1;
                }else {
                    int lengthLen = data[position]&0x7f;
                    position +=1;
                    for (int i = 0;i < lengthLen;i++) {
                        length = (length<<8) + (data[position]&0xff);
                        position +=1;
                    }
                }
                byte[] value = new byte[length];
                System.arraycopy(data, position, value, 0, length);
                position +=length;
                tlvMap.put(BCDUtil.bcdToStr(tag), BCDUtil.bcdToStr(value));
            }
        }
        return tlvMap;
    }
}
