package com.alipay.render;

// Stand-in for Alipay's GL render library (a renderer, not rebuilt here): a shader program of one kind.
public class ShaderProgram {
    public enum ProgramType {
        TEXTURE_2D, TEXTURE_EXT, TEXTURE_EXT_TRANSPARENT, TEXTURE_EXT_CLEAR_BACK
    }

    public final ProgramType type;

    public ShaderProgram(ProgramType type) {
        this.type = type;
    }
}
