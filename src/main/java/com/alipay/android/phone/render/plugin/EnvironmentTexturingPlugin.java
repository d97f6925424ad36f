/*
 * Draws one external Texture, surface, into the framebuffer of every registered node, using a
 * RenderBatch aimed at a RenderTarget bound to that framebuffer. setEnvironmentTexturing adds or
 * removes nodes, sets their visibility in the engine, and turns the plugin on only while at least
 * one node remains. render replaces the base loop: it does not check the enabled flag or the
 * textures map, and draws nothing until setSurface has supplied a texture.
 */
package com.alipay.android.phone.render.plugin;

import com.alipay.android.phone.graphics.RenderTarget;
import com.alipay.android.phone.graphics.ViewPort;
import com.alipay.android.phone.gl.filter.RenderBatch;
import com.alipay.android.phone.texture.Texture;
import com.alipay.android.phone.util.Ant3DLog;

import java.util.Arrays;

/***
 * 将外部纹理绘制到节点上的环境纹理插件
 */
public class EnvironmentTexturingPlugin extends RenderNodePlugin {

    public String tag2;
    public Texture surface;
    public RenderBatch renderer2;
    public ViewPort params;
    public RenderTarget texture;

    public void setSurface(Texture surface) {
        this.surface = surface;
    }

    public void setEnvironmentTexturing(String[] nodes, boolean enable) {
        initEgl();
        for (String nodeId : nodes) {
            if (enable) {
                addNode(nodeId);
            } else {
                removeNode(nodeId);
            }
            // Visibility follows enable even when addNode could not get usable indices for the
            // node.
            engine.setNodeVisible(nodeId, enable);
        }
        // Derived from the whole remaining set, so disabling one node out of several keeps the
        // plugin enabled.
        boolean retEnable = !this.nodes.isEmpty();
        setEnabled(retEnable);
        Ant3DLog.info(tag2, "javaSetEnvironmentTexturing nodes = " + Arrays.toString(nodes)
                + " enable = " + enable + " retEnable = " + retEnable);
    }

    @Override
    public void render() {
        // The RenderBatch and RenderTarget are created once and reused for every node. A null
        // surface breaks out at the first node, so nothing is drawn.
        initEgl();
        for (String nodeId : this.nodes.keySet()) {
            NodeTexture node = nodes.get(nodeId);
            if (surface != null) {
                if (renderer2 == null) {
                    renderer2 = new RenderBatch();
                    // params is read here and resized below, so it must be assigned before render
                    // runs with a surface set.
                    texture = new RenderTarget(0, 0, params);
                }
                // Resized for each node so the viewport and target match that node's own width and
                // height.
                params.setSize(node.width, node.height);
                //直接绘制到node的framebuffer上
                texture.bind(node.framebuffer.getId(), node.textureId, params);
                renderer2.setViewport(params);
                renderer2.addTarget(texture);
                renderer2.setTextures(new Texture[]{surface});
                renderer2.draw();
            } else {
                break;
            }
        }
    }

    @Override
    public void release() {
        // The base release runs first, disabling the plugin, freeing node framebuffers and
        // bindings, and dropping the EGL objects; then this class's batch and target are released.
        super.release();
        if (renderer2 != null) {
            renderer2.release();
            renderer2 = null;
        }
        if (texture != null) {
            texture.release();
            texture = null;
        }
    }

    @Override
    public void drawNode(NodeTexture node, TextureBinding binding) {}

    /**
     * Passes a null engine, so engine must be assigned before setEnvironmentTexturing, whose
     * addNode and setNodeVisible calls go through it.
     */
    protected EnvironmentTexturingPlugin() {
        super(null);
    }
}
