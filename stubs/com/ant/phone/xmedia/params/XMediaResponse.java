package com.ant.phone.xmedia.params;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Ant's vision engine (xmedia; not rebuilt here): a detection response.
public class XMediaResponse {
    public ErrorInfo mErrInfo;
    public List<XMediaResult> mResult = new ArrayList<>();
}
