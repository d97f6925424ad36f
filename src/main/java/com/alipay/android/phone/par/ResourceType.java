/*
 * Kinds of par content; readParBundle rejects a bundle whose type is null. Each constant's code is
 * its wire number, returned by getValue.
 */
package com.alipay.android.phone.par;

import com.squareup.wire.ProtoEnum;

public enum ResourceType implements ProtoEnum {

    Unknown(0),
    RecModel(1),
    /** Ant3D */
    Ant3D(2),
    /** Ant2D */
    Ant2D(3),
    /** 视频播放模型 */
    VideoEmbed(4),
    /** 在线播放视频模型 */
    VideoOnline(5),
    /** redirect */
    Redirect(6);

    public final int code;

    private ResourceType(int code) {
        this.code = code;
    }

    @Override
    public int getValue() {
        return code;
    }
}
