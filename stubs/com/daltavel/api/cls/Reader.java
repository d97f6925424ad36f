package com.daltavel.api.cls;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Stand-in for the UHF reader SDK (missing from the sources). No reader hardware here: an
 * inventory finds the tags the run has put in front of the antenna with {@link #tagsInField}.
 */
public class Reader {
    private static final List<byte[]> field = Collections.synchronizedList(new ArrayList<byte[]>());
    private final LinkedList<byte[]> found = new LinkedList<>();
    private boolean open;

    public enum READER_ERR {
        MT_OK_ERR, MT_CMD_FAILED_ERR, MT_IO_ERR
    }

    public enum Mtr_Param {
        MTR_PARAM_RF_ANTPOWER
    }

    /** Puts tags (their EPC bytes) in front of the antenna, replacing any there before. */
    public static void tagsInField(byte[]... epcs) {
        synchronized (field) {
            field.clear();
            Collections.addAll(field, epcs);
        }
    }

    public static String bytes_Hexstr(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) {
            s.append(String.format("%02X", b & 0xFF));
        }
        return s.toString();
    }

    public READER_ERR InitReader_Notype(String address, int antennaCount) {
        open = true;
        return READER_ERR.MT_OK_ERR;
    }

    public void CloseReader() {
        open = false;
    }

    public READER_ERR ParamSet(Mtr_Param param, Object value) {
        return open ? READER_ERR.MT_OK_ERR : READER_ERR.MT_IO_ERR;
    }

    /** Reads the tags in the field in a round that lasts its timeout (ms), as the antenna listens that long; their
     *  count goes to tagCount[0], the tags to {@link #GetNextTag}. */
    public synchronized READER_ERR TagInventory_Raw(int[] antennas, int antennaCount, short timeout, int[] tagCount) {
        if (!open) {
            return READER_ERR.MT_IO_ERR;
        }
        try {
            Thread.sleep(timeout);
        } catch (InterruptedException e) {
            return READER_ERR.MT_IO_ERR;
        }
        found.clear();
        synchronized (field) {
            found.addAll(field);
        }
        tagCount[0] = found.size();
        return READER_ERR.MT_OK_ERR;
    }

    public synchronized READER_ERR GetNextTag(TAGINFO info) {
        byte[] epc = found.poll();
        if (epc == null) {
            return READER_ERR.MT_CMD_FAILED_ERR;
        }
        info.EpcId = epc;
        info.Epclen = (short) epc.length;
        return READER_ERR.MT_OK_ERR;
    }

    public class TAGINFO {
        public byte[] EpcId;
        public short Epclen;
    }

    public class AntPower {
        public int antid;
        public short readPower;
        public short writePower;
    }

    public class AntPowerConf {
        public int antcnt;
        public AntPower[] Powers = new AntPower[16];
    }
}
