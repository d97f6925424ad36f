package com.ant.phone.xmedia.params;

// Stand-in for Ant's vision engine (xmedia; not rebuilt here): one detection result.
public class XMediaResult {
}
