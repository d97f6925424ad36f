/*
 * Wraps one linked GL shader program: the constructor links it through
 * DeviceVersionInfo.createProgram, and attribute and uniform locations are looked up by name once
 * and cached per instance. use() must come before any setUniform call, because glUniform only
 * affects the program currently in use. delete() frees the GL object and zeroes programId.
 */
package com.alipay.android.phone.gl.filter;

import com.alipay.android.phone.gl.DeviceVersionInfo;

import java.nio.Buffer;
import java.util.HashMap;

import static android.opengl.GLES20.*;

public class GlProgram {
    /**
     * Name-to-location caches; a name the program lacks is stored as -1 too, so GL is queried only
     * once per name.
     */
    public HashMap<String, Integer> uniformLocations = new HashMap<>();
    public HashMap<String, Integer> attribLocations = new HashMap<>();
    public int programId;

    /**
     * The cached value stays valid for the life of programId, because the program is linked once
     * in the constructor and never relinked.
     */
    private int getUniformLocation(String name) {
        Integer loc = uniformLocations.get(name);
        if (loc == null) {
            loc = glGetUniformLocation(programId, name);
            uniformLocations.put(name, loc); // caching
        }
        return loc;
    }

    private int getAttribLocation(String name) {
        Integer loc = attribLocations.get(name);
        if (loc == null) {
            loc = glGetAttribLocation(programId, name);
            attribLocations.put(name, loc); // caching
        }
        return loc;
    }

    public GlProgram(String vertexSource, String fragmentSource) {
        programId = DeviceVersionInfo.createProgram(vertexSource, fragmentSource);
    }

    /**
     * program use
     */
    public void use() {
        DeviceVersionInfo.checkGlError("before glUseProgram");
        glUseProgram(programId);
        DeviceVersionInfo.checkGlError("glUseProgram");
    }

    /**
     * program unuse
     */
    public void unuse() {
        glUseProgram(0);
    }

    /**
     * glDeleteProgram and reset id
     */
    public void delete() {
        // Zeroing the id turns repeated delete calls into no-ops, for example when the same
        // program is released by more than one owner.
        if (programId > 0){
            glDeleteProgram(programId);
            programId = 0;
        }
    }

    /**
     * setVertexAttribPointer
     * @param attributeName the name set to shader
     * @param size vertex size
     * @param buffer vertex Buffer
     */
    public void setVertexAttribPointer(String attributeName, int size, Buffer buffer) {
        int location = getAttribLocation(attributeName);
        glEnableVertexAttribArray(location);
        // Unbinding the array buffer makes GL read vertices from the client-side Buffer instead of
        // treating it as an offset into a bound VBO.
        glBindBuffer(GL_ARRAY_BUFFER, 0);
        // Stride 0 means tightly packed floats, so size 2 reads consecutive x,y pairs.
        glVertexAttribPointer(location, size, GL_FLOAT, false, 0, buffer);
    }

    /**
     * glDisableVertexAttribArray
     * @param attributeName name set to shader
     */
    public void disableVertexAttrib(String attributeName) {
        glDisableVertexAttribArray(getAttribLocation(attributeName));
    }

    //region setUniformXX

    public void setUniform1f(String uniformName, float data) {
        // The location is applied to whichever program is current, so use() must have been called
        // on this instance first.
        int location = getUniformLocation(uniformName);
        DeviceVersionInfo.checkUniformLocation(location, uniformName);
        glUniform1f(location, data);
    }

    public void setUniform1i(String uniformName, int data) {
        int location = getUniformLocation(uniformName);
        DeviceVersionInfo.checkUniformLocation(location, uniformName);
        glUniform1i(location, data);
    }

    public void setUniformMatrix4(String uniformName, float[] data) {
        int location = getUniformLocation(uniformName);
        DeviceVersionInfo.checkUniformLocation(location, uniformName);
        glUniformMatrix4fv(location, 1, false, data, 0);
    }
    //endregion
}
