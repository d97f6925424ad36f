package com.ant.phone.xmedia.params;

// Stand-in for Ant's vision engine (xmedia; not rebuilt here): a labelled, boxed detection.
public class XMediaDetectResult extends XMediaResult {
    public String mLabel;
    public float mConfidence;
    public BoundingBox mBoundingBox;
}
