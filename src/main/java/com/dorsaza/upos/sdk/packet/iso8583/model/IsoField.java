/*
 * Pairs a field's raw bytes with its FieldAttr, where null data means the field has no value.
 * Constructors and setters store the given array and attribute as they are, without copying.
 */
package com.dorsaza.upos.sdk.packet.iso8583.model;

//Iso message field: byte[] data + message field attribute
public class IsoField
{
    private byte[] data;
    private FieldAttr fieldAttr;

    public IsoField(FieldAttr fieldAttr)
    {
        this.data = null;
        this.fieldAttr = fieldAttr;
    }

    public IsoField(FieldAttr fieldAttr, String data)
    {
        this.fieldAttr = fieldAttr;
        // The String is encoded with the platform charset, and a null String throws
        // NullPointerException.
        this.data = data.getBytes();
    }

    public IsoField(FieldAttr fieldAttr, byte[] data)
    {
        this.fieldAttr = fieldAttr;
        this.data = data;
    }
    
    public IsoField(byte[] data)
    {
        this.fieldAttr = null;
        this.data = data;
    }

    public FieldAttr getFieldAttr()
    {
        return fieldAttr;
    }

    public void setFieldAttr(FieldAttr fieldAttr)
    {
        this.fieldAttr = fieldAttr;
    }

    public byte[] getData()
    {
        return data;
    }

    public void setData(byte[] data)
    {
        this.data = data;
    }
}
