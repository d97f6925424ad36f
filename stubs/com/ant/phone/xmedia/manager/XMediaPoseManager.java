package com.ant.phone.xmedia.manager;

import com.ant.phone.xmedia.params.AFrame;
import com.ant.phone.xmedia.params.XMediaResponse;
import java.util.HashMap;

// Stand-in for Ant's vision engine (xmedia; not rebuilt here): the detector; with no engine nothing is detected.
public class XMediaPoseManager {
    public XMediaResponse gestureDetect(AFrame frame, Object extra, int orientation, HashMap<String, Object> params) {
        return null;
    }

    public XMediaResponse poseDetect(AFrame frame, Object extra, int orientation, HashMap<String, Object> params) {
        return null;
    }

    public boolean smileDetect(AFrame frame, Object extra, int orientation, HashMap<String, Object> params) {
        return false;
    }
}
