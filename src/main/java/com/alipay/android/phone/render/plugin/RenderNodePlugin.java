/*
 * Base class for plugins that draw a source texture into a framebuffer owned by an engine node.
 * nodes maps a node id to its target texture, size and framebuffer, built from
 * engine.queryIndices; textures maps the same id to the source TextureBinding. render makes the
 * plugin's 1x1 FixedSizeRenderer current through initEgl, pairs the two maps by id and hands each
 * ready pair to the subclass's drawNode. release tears down node framebuffers, GL textures, the
 * surface, the context wrapper and the renderer in that order.
 */
package com.alipay.android.phone.render.plugin;

import android.opengl.GLES20;

import com.alipay.android.phone.alice.AliceGameProcessor;
import com.alipay.android.phone.util.Ant3DLog;
import com.alipay.render.gl.EglContextWrapper;
import com.alipay.render.FrameBuffer;
import com.alipay.render.FixedSizeRenderer;
import com.alipay.render.gl.TextureRenderer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

/**
 * 将纹理绘制到节点帧缓冲的插件基类
 */
public abstract class RenderNodePlugin {
    public String tag = RenderNodePlugin.class.getSimpleName();
    public AliceGameProcessor engine;
    public FixedSizeRenderer renderSurface;
    public EglContextWrapper eglContext;
    public TextureRenderer renderer;
    public HashMap<String, NodeTexture> nodes = new HashMap<>();
    public HashMap<String, TextureBinding> textures = new HashMap<>();
    /**
     * Only this flag is atomic; both maps are plain HashMaps with no locking.
     */
    public AtomicBoolean enabled = new AtomicBoolean(true);

    public static class NodeTexture {
        public int textureId;
        public FrameBuffer framebuffer;
        public String nodeId;
        public int width;
        public int height;

        /**
         * The framebuffer is created only for a ready texture. Otherwise it stays null, and
         * isReady keeps render from using it.
         */
        public NodeTexture(String id, int texId, int width, int height) {
            nodeId = id;
            textureId = texId;
            this.width = width;
            this.height = height;
            if (isReady()) {
                framebuffer = new FrameBuffer(textureId);
            }
        }

        public boolean isReady() {
            return textureId != 0 && width > 0 && height > 0;
        }

        public void release() {
            if (framebuffer != null) {
                framebuffer.release();
            }
        }
    }

    public class TextureBinding {
        public int textureId;
        public float[] matrix;
        public int target;

        public TextureBinding(int textureId, float[] matrix, int target) {
            this.textureId = textureId;
            this.matrix = matrix;
            this.target = target;
        }

        public boolean isValid() {
            // A textureId of 0 is treated as no texture, so delete() does not call
            // glDeleteTextures for it.
            return textureId > 0;
        }

        public void delete() {
            if (isValid()) {
                GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            }
        }
    }

    public RenderNodePlugin(AliceGameProcessor engine) {
        this.engine = engine;
    }

    /**
     * 增加一个node
     */
    public NodeTexture addNode(String nodeId) {
        NodeTexture node = null;
        try {
            node = nodes.get(nodeId);
            if (node != null && node.isReady()) {
                return node;
            }
            int[] tex = engine.queryIndices(nodeId);
            Ant3DLog.info(tag, "addNode tex = " + Arrays.toString(tex) + " nodeId = " + nodeId);
            if (tex != null && tex.length == 3 && tex[0] != 0 && tex[1] != 0 && tex[2] != 0) {
                node = new NodeTexture(nodeId, tex[0], tex[1], tex[2]);
                nodes.put(nodeId, node);
            }
            return node;
        } catch (Throwable e) {
            Ant3DLog.error(tag, "addNode error = " + e);
        }
        return node;
    }

    /**
     * 初始化egl
     */
    public void initEgl() {
        if (eglContext == null) {
            EGL10 egl10 = (EGL10) EGLContext.getEGL();
            // Wraps whatever EGL context is current on the calling thread at the first call, so
            // the first initEgl must run on a thread where the engine's GL context is current.
            eglContext = new EglContextWrapper(egl10.eglGetCurrentContext(), 0);
        }
        if (renderSurface == null) {
            renderSurface = new FixedSizeRenderer(eglContext, 1, 1);
        }
        // Runs on every call so that the GL calls that follow target this plugin's surface.
        renderSurface.makeCurrent();
    }

    public void putTexture(String nodeId, TextureBinding binding) {
        // Keyed by node id; render draws it only while a ready node with the same id is in nodes.
        textures.put(nodeId, binding);
    }

    /**
     * 设置是否开启绘制
     */
    public void setEnabled(boolean flag) {
        this.enabled.set(flag);
    }

    /**
     * 渲染所有节点
     */
    public void render() {
        if (enabled.get()) {
            try {
                initEgl();
                for (String nodeId : nodes.keySet()) {
                    RenderNodePlugin.NodeTexture node = nodes.get(nodeId);
                    TextureBinding binding = textures.get(nodeId);
                    if (node != null && binding != null && node.isReady() && binding.isValid()) {
                        drawNode(node, binding);
                    }
                }
            } catch (Throwable e) {
                Ant3DLog.error(tag, "render error = " + e);
            }
        }
    }

    /**
     * 移除nodeTexture
     */
    public void removeNode(String nodeId) {
        // Releases the node's framebuffer; any binding in textures for the same id is left in
        // place.
        NodeTexture node = nodes.remove(nodeId);
        if (node != null) {
            node.release();
        }
    }

    public TextureBinding getTexture(String nodeId) {
        return textures.get(nodeId);
    }

    public boolean isEnabled() {
        return enabled.get();
    }

    /**
     * 释放相关资源
     */
    public void release() {
        // Disabling first makes later render calls do nothing until setEnabled(true). Nulling the
        // surface and context makes the next initEgl build them again.
        setEnabled(false);
        if (nodes != null) {
            for (NodeTexture node : nodes.values()) {
                node.release();
            }
            nodes.clear();
        }

        if (textures != null) {
            for (TextureBinding binding : textures.values()) {
                // Deletes the GL source textures, so this must run with a GL context current.
                binding.delete();
            }
            textures.clear();
        }
        if (renderSurface != null) {
            renderSurface.refresh();
            renderSurface = null;
        }
        if (eglContext != null) {
            eglContext.release();
            eglContext = null;
        }
        if (renderer != null) {
            renderer.release(true);
        }
    }

    /**
     * Called from render only with a ready node and a valid binding, with the plugin's surface
     * already current.
     */
    public abstract void drawNode(NodeTexture node, TextureBinding textureBinding);
}
