package com.dorsaza.upos.sdk.packet.iso8583.model;

import com.dorsaza.upos.sdk.PrinterSdkProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * Contains attributes for iso8583 message: 
 * base config (head length, head format), map of FieldAttr
 * 
 *
 */
public class Iso8583MessageAttr implements PrinterSdkProvider
{

    /**
     * Both members are created in the constructor, so a new instance never returns null from its
     * getters unless a setter stores null.
     */
    private MessageBaseConfig baseCfg;
    /**
     * key is field id, value is FieldAttr 
     */
    private Map fieldAttrs;

    public Iso8583MessageAttr()
    {
        baseCfg = new MessageBaseConfig();
        fieldAttrs = new HashMap();
    }

    public Map getIso8583FieldAttrs()
    {
        return fieldAttrs;
    }

    public void setIso8583FieldAttrs(Map fieldAttrs)
    {
        this.fieldAttrs = fieldAttrs;
    }

    public MessageBaseConfig getBaseCfg()
    {
        return baseCfg;
    }

    public void setBaseCfg(MessageBaseConfig baseCfg)
    {
        this.baseCfg = baseCfg;
    }

}
