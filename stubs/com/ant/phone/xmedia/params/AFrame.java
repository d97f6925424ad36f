package com.ant.phone.xmedia.params;

// Stand-in for Ant's vision engine (xmedia; not rebuilt here): an input frame.
public class AFrame {
}
