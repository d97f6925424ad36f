package com.dorsaza.upos.uapi.device.reader.icc;

/** Stand-in for the UPOS device service card type names (missing from the sources). */
public class IccCardTypes {
    public static final String TYPE_INDUSTRYCARD = "INDUSTRYCARD";
}
