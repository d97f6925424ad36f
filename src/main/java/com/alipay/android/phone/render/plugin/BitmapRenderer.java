/*
 * Draws a bitmap into a rectangle of a fixed-size offscreen texture. On first use drawBitmap
 * creates the target texture, a framebuffer around it and a 2D texture drawer, then keeps them
 * across calls. Each call uploads the bitmap as a temporary texture, clears the target, maps the
 * pixel rectangle to normalized device coordinates and draws it with a vertical flip, so only the
 * last bitmap drawn remains. getTextureId exposes the result and release frees the kept GL
 * objects; every method that touches GL needs a current GL context.
 */
package com.alipay.android.phone.render.plugin;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.alipay.render.FrameBuffer;
import com.alipay.render.GlTexture;
import com.alipay.render.GlUtil;
import com.alipay.render.ShaderProgram;
import com.alipay.render.TextureDrawer;

/**
 * render a bitmap to a texture
 */

public class BitmapRenderer {

  // texture to draw
  private GlTexture texture;
  private int width;
  private int height;

  // framebuffer to draw to
  private FrameBuffer framebuffer;

  // program to draw with
  private TextureDrawer program;

  public BitmapRenderer(int fixedWidth, int fixedHeight) {
    this.width = fixedWidth;
    this.height = fixedHeight;
  }

  public int getTextureId() {
    // Returns -1 until the first drawBitmap has created the target texture, and again after
    // release.
    return this.texture != null ? this.texture.getTextureId() : -1;
  }

  /**
   * rect is in pixels of the target texture, with its origin at the top-left and y growing
   * downward.
   */
  public void drawBitmap(Bitmap bitmap, Rect rect) {
    GlTexture bitmapTexture = new GlTexture(bitmap);

    if (null == this.texture) {
      this.texture = new GlTexture(GLES20.GL_TEXTURE_2D, this.width, this.height);
    }
    boolean newFramebuffer = false;
    if (null == this.framebuffer) {
      this.framebuffer = new FrameBuffer(this.texture.getTextureId());
      newFramebuffer = true;
    }
    if (null == this.program) {
      this.program = new TextureDrawer(new ShaderProgram(ShaderProgram.ProgramType.TEXTURE_2D));
    }

    float canvasWidth = rect.width();
    float canvasHeight = rect.height();
    int w = this.width;
    int h = this.height;

    float offsetX = rect.left;
    float offsetY = rect.top;

    // Converts pixels to NDC units, since NDC spans 2 units across the target; with width 200 and
    // rect (50, 20, 150, 70), dx = 0.01, so x runs from -0.5 to 0.5 and y from 0.8 down to 0.3.
    float dx = 2.0f / w;
    float dy = 2.0f / h;

    float left = -1.0f + offsetX * dx;
    float top = 1.0f - offsetY * dy;

    // Vertices are ordered bottom-left, bottom-right, top-left, top-right of the rectangle.
    float[] vertices = new float[] {
        left, top - canvasHeight * dy,
        left + canvasWidth * dx, top - canvasHeight * dy,
        left, top,
        left + canvasWidth * dx, top
    };
    //draw bitmap in framebuffer
    // render to offline frame buffer
    bindAndClear(framebuffer.getFramebufferId());
    // vertical flip
    float[] identity = new float[16];
    // The rotation negates y and the translation then adds 1, so the matrix maps y to 1 - y: 0
    // becomes 1 and 1 becomes 0.
    Matrix.setIdentityM(identity, 0);
    Matrix.translateM(identity, 0, 0, 1, 0);
    Matrix.rotateM(identity, 0, 180f, 1, 0, 0);
    if (newFramebuffer) {
      // a newly created framebuffer is drawn twice
      program.drawFrame(bitmapTexture.getTextureId(), identity, GlUtil.createFloatBuffer(vertices),
          vertices.length / 2);
    }
    program.drawFrame(bitmapTexture.getTextureId(), identity, GlUtil.createFloatBuffer(vertices),
        vertices.length / 2);
    // The bitmap texture lives only for this call; unbinding afterwards sends later GL drawing
    // back to the default framebuffer.
    bitmapTexture.release();
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
  }

  /**
   * Everything is nulled so the next drawBitmap rebuilds it; the framebuffer is released before
   * the texture it was built on.
   */
  public void release() {
    if (this.program != null) {
      this.program.release(true);
      this.program = null;
    }
    if (this.framebuffer != null) {
      this.framebuffer.release();
      this.framebuffer = null;
    }
    if (this.texture != null) {
      this.texture.release();
      this.texture = null;
    }
  }

  /**
   * bind and clear framebuffer
   *
   * @param framebuffer framebuffer to clear
   */
  private void bindAndClear(int framebuffer) {
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
    GLES20.glClearColor(0, 0, 0, 0);
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    GLES20.glViewport(0, 0, width, height);
  }
}
