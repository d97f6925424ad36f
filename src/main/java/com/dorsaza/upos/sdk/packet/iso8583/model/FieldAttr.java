/*
 * Holds the layout settings of one ISO 8583 field: bit number, type, length, padding direction and
 * character, and the data formats for sending and receiving. It is a plain mutable holder, and
 * Iso8583Message wraps each one taken from a field map in an IsoField.
 */
package com.dorsaza.upos.sdk.packet.iso8583.model;

import com.dorsaza.upos.sdk.packet.iso8583.quadetia.DataFormat;
import com.dorsaza.upos.sdk.packet.iso8583.quadetia.FieldType;
import com.dorsaza.upos.sdk.packet.iso8583.quadetia.PadDirection;

public class FieldAttr
{
    /**
     * These are string names for each attribute; nothing in this class reads them.
     */
    public static final String KEY_BIT_NO = "BitNo";
    public static final String KEY_TYPE = "Type";
    public static final String KEY_LENGTH = "Length";
    public static final String KEY_PADDING_DIRECT = "Padding-Direct";
    public static final String KEY_PADDING_CHAR = "Padding-Char";
    public static final String KEY_SEND_FMT = "sendFmt";
    public static final String KEY_RECV_FMT = "recvFmt";

    private int bitNo; // bitmap number
    private FieldType type;
    private int length;
    private PadDirection padDirection;
    private String padChar;
    private DataFormat sendFmt;
    private DataFormat recvFmt;
    /**
     * Leaves the four enum fields and padChar null, and both ints at 0, until the setters run.
     */
    public FieldAttr()
    {
        
    }

    public int getBitNo()
    {
        return bitNo;
    }

    public void setBitNo(int bitNo)
    {
        this.bitNo = bitNo;
    }

    public FieldType getType()
    {
        return type;
    }

    public void setType(FieldType type)
    {
        this.type = type;
    }

    public int getLength()
    {
        return length;
    }

    public void setLength(int length)
    {
        this.length = length;
    }

    public PadDirection getPadDirection()
    {
        return padDirection;
    }

    public void setPadDirection(PadDirection padDirection)
    {
        this.padDirection = padDirection;
    }

    public String getPadChar()
    {
        return padChar;
    }

    public void setPadChar(String padChar)
    {
        this.padChar = padChar;
    }

    public DataFormat getSendFmt()
    {
        return sendFmt;
    }

    public void setSendFmt(DataFormat sendFmt)
    {
        this.sendFmt = sendFmt;
    }

    public DataFormat getRecvFmt()
    {
        return recvFmt;
    }

    public void setRecvFmt(DataFormat recvFmt)
    {
        this.recvFmt = recvFmt;
    }

    @Override
    public String toString()
    {
        // Calls name() on type, padDirection, sendFmt and recvFmt, so it throws
        // NullPointerException while any of them is still unset. The labels use prefixed names
        // such as iBitNo and strType rather than the field names.
        return "Iso8583FieldAttr [iBitNo=" + bitNo + ", strType=" + type.name()
                + ", iLength=" + length + ", strPadDir="
                + padDirection.name() + ", strPadChar=" + padChar + ", strSendFmt="
                + sendFmt.name() + ", strRecvFmt=" + recvFmt.name() + "]";
    }

}
