package cn.zenvavan.pos.sdk;

/** Stand-in for the WangPOS SDK swipe reader (missing from the sources): the three decoded tracks of the last card, or null. */
public interface MagneticReader {
    String[] getCardDecodeThreeTrackData();
}
