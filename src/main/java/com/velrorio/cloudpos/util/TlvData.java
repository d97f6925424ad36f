/*
 * Looks up tags in a hex string of BER-TLV data, returning a tag's value or its position, and
 * trims the data for the IC field. Both constructors fill the single tlv field. Both lookups walk
 * that field the same way: read a one- or two-byte tag, decode a short or long form length, then
 * jump past the value. Offsets count hex characters, two per byte.
 */
package com.velrorio.cloudpos.util;

/**
 * 提取tlv 数据
 */
public class TlvData {

    /**
     * Hex characters of the TLV data. It stays empty when the input is too short, and then the
     * lookups return null or -1.
     */
    private  String tlv = "";

    /**
     * Drops the first 42 characters and keeps the rest; data of 42 characters or fewer leaves tlv
     * empty.
     */
    public TlvData(String data) {
        if (data.length() > 42) {
            tlv = data.substring(42);
        }
    }

    /**
     * isAll keeps the whole string instead of dropping the first 42 characters.
     */
    public TlvData(String data, boolean isAll){
        if (isAll) {
            tlv = data;
        } else if (data.length() > 42) {
            tlv = data.substring(42);
        }
    }

    public String getValueByTag(String tagStr) {
        if (!tlv.equals("")) {
            for (int index = 0; index < tlv.length(); ) {
                int tagCount = 2;
                String lenLowString;

                // A first tag byte whose low five bits are all set marks a two-byte tag. So 9F26
                // takes four characters (0x9F & 0x1F = 0x1F), while 57 takes two.
                if ((Integer.parseInt(tlv.substring(index, index + 2), 16) & Integer.valueOf("00011111", 2))
                        == Integer.valueOf("00011111", 2)) {
                    tagCount = tagCount * 2;
                }
                int ff = Integer.parseInt(tlv.substring(index + tagCount, index + tagCount + 2), 16);
                //以下代码为获取TLV长度及值的偏移值
                int lenPrefixLength = 1;
                String lenPrefix = String.valueOf(ff & 0x80);
                if (lenPrefix.equals("0")) {
                    lenPrefixLength = 1;
                } else {
                    // In long form the low seven bits count the length bytes that follow, so 81
                    // gives lenPrefixLength 2 with one length byte.
                    int lenFitstInt = Integer.parseInt("01111111", 2) & ff;
                    lenPrefixLength = 1 + lenFitstInt;
                }

                int lenAppend = 0;
                if (lenPrefixLength > 1) {
                    lenAppend = 1;
                }
                int lenLow = 0;
                if (lenAppend == 1) {
                    lenLow = (lenPrefixLength - 1) * 2;
                } else {
                    lenLow = 2;
                }
                // 长格式时长度字节位于首字节(2个十六进制字符)之后
                lenLowString = tlv.substring(index + tagCount + 2 * lenAppend, index + tagCount + 2 * lenAppend + lenLow);

                // For 9F26 81 A0 the length characters are A0 and dataLength is 160 bytes; a short
                // form 08 gives 8.
                int dataLength = Integer.parseInt(lenLowString, 16);

                //以下代码为比较Tag并返回Tag对应值
                if (tagStr.equals(tlv.substring(index, index + tagStr.length())) &&
                        tagStr.length() == tagCount) {
                    // A match needs equal text and equal tag width, so "9F" never matches the
                    // start of 9F26. The exact string compare also makes hex case matter.
                    return tlv.substring(index + tagStr.length() + 2 * lenPrefixLength, index + tagStr.length()
                            + 2 * lenPrefixLength + 2 * dataLength);
                }
                index = index + tagCount + 2 * lenPrefixLength + 2 * dataLength;
            }
        }
        return null;
    }

    /**
     * Walks the data exactly as getValueByTag does and returns the character offset of the first
     * matching tag, or -1.
     */
    public int getTagIndex(String tagStr) {
        if (!tlv.equals("")) {
            for (int index = 0; index < tlv.length(); ) {
                int tagCount = 2;
                String lenLowString;

                if ((Integer.parseInt(tlv.substring(index, index + 2), 16)
                        & Integer.parseInt("00011111", 2)) == Integer.parseInt("00011111", 2)) {
                    tagCount = tagCount * 2;
                }
                int ff = Integer.parseInt(tlv.substring(index + tagCount, index + tagCount + 2), 16);
                //以下代码为获取TLV长度及值的偏移值
                int lenPrefixLength = 1;
                String lenPrefix = String.valueOf(ff & 0x80);
                if (lenPrefix.equals("0")) {
                    lenPrefixLength = 1;
                } else {
                    int lenFitstInt = Integer.parseInt("01111111", 2) & ff;
                    lenPrefixLength = 1 + lenFitstInt;
                }

                int lenAppend = 0;
                if (lenPrefixLength > 1) {
                    lenAppend = 1;
                }
                int lenLow = 0;
                if (lenAppend == 1) {
                    lenLow = (lenPrefixLength - 1) * 2;
                } else {
                    lenLow = 2;
                }
                // 长格式时长度字节位于首字节(2个十六进制字符)之后
                lenLowString = tlv.substring(index + tagCount + 2 * lenAppend, index + tagCount + 2 * lenAppend + lenLow);

                int dataLength = Integer.parseInt(lenLowString, 16);

                //以下代码为比较Tag并返回Tag位置
                if (tagStr.equals(tlv.substring(index, index + tagStr.length())) &&
                        tagStr.length() == tagCount) {
                    return index;
                }
                index = index + tagCount + 2 * lenPrefixLength + 2 * dataLength;
            }
        }
        return -1;
    }

    /**
     * If tag 57 is found, returns the tail starting at tag 9F26, or all the data when 9F26 is
     * absent.
     */
    public String getIc55() {
        if (getTagIndex("57") == -1) {
            //这里55域没有被整理过.直接返回55域全部内容即可
            return tlv;
        }
        int start = getTagIndex("9F26");
        return start == -1 ? tlv : tlv.substring(start);
    }
}
