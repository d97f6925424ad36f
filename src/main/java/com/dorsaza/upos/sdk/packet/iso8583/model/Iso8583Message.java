/*
 * Holds one ISO 8583 message as an optional header plus a HashMap from Integer bit number to
 * IsoField. Construction takes the keys of a field-attribute map, given either by the caller or by
 * the Iso8583Packer for a context and config path, and gives each key an IsoField with no data.
 * Callers then fill or clear bits, and bit 0 carries the message code.
 */
package com.dorsaza.upos.sdk.packet.iso8583.model;

import android.content.Context;

import com.dorsaza.upos.sdk.PrinterSdkProvider;
import com.dorsaza.upos.sdk.core.base.exception.CoreException;
import com.dorsaza.upos.sdk.packet.iso8583.Iso8583Packer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/*
 * bit data  : index is bit no, data is byte[], null indicate the bit is closed
  */
public class Iso8583Message implements PrinterSdkProvider
{
    private byte[] packHead;
    /**
     * getIsoFields returns this same map object, so changes made through it change the message.
     */
    private HashMap fields;

    public Iso8583Message(Map msgFields) throws CoreException
    {
        initFields(msgFields);
    }
    
    public Iso8583Message(Map msgFields, byte[] packHeader) throws CoreException
    {
        this.packHead = packHeader;
        initFields(msgFields);
    }
    
    public Iso8583Message(Context context, String cfgPathAndName) throws CoreException
    {
        Iso8583Packer packer = Iso8583Packer.getInstance(context, cfgPathAndName);
        initFields(packer.getIso8583MsgAttr().getIso8583FieldAttrs());
    }
    
    public Iso8583Message(byte[] packHeader, Context context, String cfgPathAndName) throws CoreException
    {
        Iso8583Packer packer = Iso8583Packer.getInstance(context, cfgPathAndName);
        this.packHead = packHeader;
        initFields(packer.getIso8583MsgAttr().getIso8583FieldAttrs());
    }
    
    private void initFields(Map msgFields)
    {
        fields = new HashMap();
        
        Iterator itr = msgFields.keySet().iterator();
        Integer bitNo = 0;

        while (itr.hasNext())
        {
            // Keys must be Integer and values FieldAttr, or the casts throw ClassCastException.
            // Each IsoField shares the FieldAttr object held in the map.
            bitNo = (Integer)itr.next();            
            fields.put(bitNo, new IsoField((FieldAttr)msgFields.get(bitNo)));
        }
    }
    
    public byte[] getPackHead()
    {
        return packHead;
    }
    
    public void setPackHead(byte[] packHeader)
    {
        this.packHead = packHeader;
    }
    
    public String getMsgCode()
    {
        // Needs an entry for bit 0 with its data set, otherwise NullPointerException follows. The
        // bytes are decoded with the platform charset.
        return new String(((IsoField)fields.get(0)).getData());
    }
    
    public void setMsgCode(String msgCode)
    {
        ((IsoField)fields.get(0)).setData(msgCode.getBytes());
    }

    public void setBitData(Integer bitNo, String bitData)
    {
        // Null and empty strings both clear the bit. As in the byte[] form, the bit must already
        // have an entry, or the call throws NullPointerException.
        if ((bitData != null) && (bitData.length() > 0))
        {
            ((IsoField)fields.get(bitNo)).setData(bitData.getBytes());
        }
        else
        {
            ((IsoField)fields.get(bitNo)).setData((byte[])null);
        }
    }

    public void setBitData(Integer bitNo, byte[] bitData)
    {
        ((IsoField)fields.get(bitNo)).setData(bitData);
    }

    public void setBitData(Integer bitNo, FieldAttr msgField, String bitData)
    {
        // Replaces any entry for bitNo with a new IsoField, so this form also works for bits
        // absent from the config.
        if (bitData == null)
        {
            fields.put(bitNo, new IsoField(msgField));
        }
        else
        {
            fields.put(bitNo, new IsoField(msgField, bitData.getBytes()));
        }
    }

    public void setBitData(Integer bitNo, FieldAttr msgField, byte[] bitData)
    {
        if (bitData == null)
        {
            fields.put(bitNo, new IsoField(msgField));
        }
        else
        {
            fields.put(bitNo, new IsoField(msgField, bitData));
        }
    }

    public void setBitData(Integer bitNo, IsoField bitField)
    {
        fields.put(bitNo, bitField);
    }
    
    public HashMap getIsoFields()
    {
        return fields;
    }

    /**
     * Keeps the entry and only drops its data, so a later setBitData without a FieldAttr still
     * works.
     */
    public void clrBitData(Integer bitNo)
    {
        ((IsoField)fields.get(bitNo)).setData((byte[])null);
    }
}
