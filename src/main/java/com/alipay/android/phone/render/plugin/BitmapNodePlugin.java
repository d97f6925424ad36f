/*
 * Uploads a Bitmap as a GL 2D texture tied to a node, then during render draws it flipped
 * vertically into that node's framebuffer. setBitmap calls initEgl first so that texture creation
 * runs with the plugin's EGL surface current.
 */
package com.alipay.android.phone.render.plugin;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.alipay.android.phone.alice.AliceGameProcessor;
import com.alipay.android.phone.util.Ant3DLog;
import com.alipay.android.phone.texture.BitmapTexture;
import com.alipay.render.GlUtil;
import com.alipay.render.gl.TextureRenderer;
import com.alipay.render.gl.TextureTarget;

import java.util.Arrays;

public class BitmapNodePlugin extends RenderNodePlugin {
    public float[] flipMatrix;

    public BitmapNodePlugin(AliceGameProcessor engine) {
        super(engine);
        // The identity matrix is copied so that scaleM does not alter the shared
        // GlUtil.IDENTITY_MATRIX, which the bindings below also use.
        flipMatrix = Arrays.copyOf(GlUtil.IDENTITY_MATRIX, GlUtil.IDENTITY_MATRIX.length);
        //y轴上下镜像
        Matrix.scaleM(flipMatrix, 0, 1f, -1f, 1f);
    }

    /**
     * Null or already recycled bitmaps are skipped. The bitmap is recycled once uploaded, so
     * callers must not use it afterwards. The binding is stored even if addNode found no ready
     * node; render then skips that id until a ready node exists.
     */
    public void setBitmap(String nodeId, Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            initEgl();
            addNode(nodeId);
            //创建一个新纹理
            BitmapTexture texture = new BitmapTexture(bitmap);
            Ant3DLog.info("BitmapNodePlugin", "setBitmap bitmap = " + bitmap + " nodeId = " + nodeId);
            putTexture(nodeId, new TextureBinding(texture.getTextureId(), GlUtil.IDENTITY_MATRIX,
                    GLES20.GL_TEXTURE_2D));
            bitmap.recycle();
        }
    }

    @Override
    public void drawNode(NodeTexture node, TextureBinding binding) {
        // Created on first draw, when the plugin's GL context is current.
        if (renderer == null) {
            renderer = new TextureRenderer(new TextureTarget(TextureTarget.Kind.TEXTURE_2D));
        }
        //绑定到framebuffer上去绘制
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, node.framebuffer.getId());
        //清除
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        //设置渲染区域
        GLES20.glViewport(0, 0, node.width, node.height);

        //上下镜像
        renderer.drawTexture(binding.textureId, binding.matrix, flipMatrix);
        //恢复到屏幕帧缓冲区
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }
}
