/*
 * Holds the fields of one industry card exchange: cla, ins, p1 and p2, lc and le, a 256-byte input
 * buffer, a 256-byte output buffer with dataOutLen, and swa and swb. IndustryCardManager.exchange
 * passes the whole object to IndustryExchangeAction.
 */
package com.dorsaza.upos.sdk.card.industry;

import com.dorsaza.upos.sdk.PrinterSdkProvider;

public class IndustryCardApdu implements PrinterSdkProvider {
    /**
     * Both arrays are created once at 256 bytes and never swapped out. Setters copy into them, and
     * getters hand back the arrays themselves, so changes made through a returned array show up
     * here.
     */
    private byte[] dataIn = new byte[256];
    private byte[] dataOut = new byte[256];
    private byte p1;
    private byte p2;
    private int lc;
    private int le;
    private byte ins;
    private byte cla;
    private byte swa;
    private byte swb;
    private int dataOutLen;

    /**
     * Copies the smaller of src.length and dest.length, starting at index 0. For example, 300
     * source bytes fill all 256 slots, while 10 source bytes replace slots 0 to 9 and leave slots
     * 10 to 255 unchanged. A null source is ignored.
     */
    private void copyData(byte[] src, byte[] dest) {
        if (null != src) {
            System.arraycopy(src, 0, dest, 0, src.length > dest.length ? dest.length : src.length);
        }
    }

    public byte getP1() {
        return p1;
    }

    public void setP1(byte p1) {
        this.p1 = p1;
    }

    public byte getP2() {
        return p2;
    }

    public void setP2(byte p2) {
        this.p2 = p2;
    }

    public int getLc() {
        return lc;
    }

    public void setLc(int lc) {
        this.lc = lc;
    }

    public int getLe() {
        return le;
    }

    public void setLe(int le) {
        this.le = le;
    }

    public byte getIns() {
        return ins;
    }

    public void setIns(byte ins) {
        this.ins = ins;
    }

    public byte getCla() {
        return cla;
    }

    public void setCla(byte cla) {
        this.cla = cla;
    }

    public byte getSwa() {
        return swa;
    }

    public void setSwa(byte swa) {
        this.swa = swa;
    }

    public byte getSwb() {
        return swb;
    }

    public void setSwb(byte swb) {
        this.swb = swb;
    }

    public int getDataOutLen() {
        return dataOutLen;
    }

    public void setDataOutLen(int dataOutLen) {
        this.dataOutLen = dataOutLen;
    }

    public byte[] getDataIn() {
        return dataIn;
    }

    public void setDataIn(byte[] dataIn) {
        copyData(dataIn, this.dataIn);
    }

    public byte[] getDataOut() {
        return dataOut;
    }

    public void setDataOut(byte[] dataOut) {
        copyData(dataOut, this.dataOut);
    }
}
